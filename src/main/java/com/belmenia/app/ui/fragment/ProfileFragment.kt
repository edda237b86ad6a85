/*
 * Builds the profile screen: the login state, a horizontal preview of up to ten history entries,
 * menu entries that open other activities, an unread-feedback dot and day/night colouring.
 * onCreateView inflates the binding, and onViewCreated sets up the ThemeHelper instance, the
 * cached colours, the click listeners and the feedback listener. onResume then refreshes the user
 * labels, history, theme and dot each time the screen returns. The theme and history skip work
 * when nothing has changed, by comparing against lastAppliedDayMode and cachedHistories.
 * onDestroyView resets both so that a recreated view is fully repainted.
 */
package com.belmenia.app.ui.fragment

import app.bookshelf.HistoryAdapter
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmenia.app.AdFreeActivity
import com.belmenia.app.FeedbackActivity
import com.belmenia.app.R
import com.belmenia.app.SettingsActivity
import com.belmenia.app.VideoPlayerDetailActivity
import com.belmenia.app.data.manager.HistoryManager
import com.belmenia.app.data.model.ReadingHistory
import com.belmenia.app.databinding.FragmentProfileBinding
import com.belmenia.app.ui.activity.BookshelfActivity
import com.belmenia.app.ui.activity.HistoryActivity
import com.belmenia.app.ui.activity.LoginActivity
import com.belmenia.app.ui.activity.OfflineCacheActivity
import com.belmenia.app.ui.activity.RequestVideoActivity
import com.belmenia.app.ui.activity.ShareActivity
import com.belmenia.app.utils.AppInitializer
import com.belmenia.app.utils.ThemeHelper
import app.config.AppConfigHelper
import kotlinx.coroutines.launch

/**
 * 个人中心Fragment
 */
class ProfileFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException, which several methods below catch and ignore.
     */
    private var _binding: FragmentProfileBinding? = null
    private val binding get() = _binding!!

    // Manager
    private lateinit var userManager: ThemeHelper

    // Adapter
    private lateinit var historyAdapter: HistoryAdapter

    // 缓存与状态
    private var lastAppliedDayMode: Boolean? = null
    /**
     * Holds the last list handed to the adapter, so a reload with equal contents can return early
     * without rebinding the preview.
     */
    private var cachedHistories: List<ReadingHistory> = emptyList()

    // 缓存主题颜色
    private var cachedDayTintColor = Color.BLACK
    /**
     * Both day colours are parsed once in preloadThemeColors; they stay black when the configured
     * value is missing or fails to parse.
     */
    private var cachedDayTextColor = Color.BLACK



    // ==================== 生命周期方法 ====================

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters here: userManager and historyAdapter must be assigned before onResume runs,
     * because updateUserInfo, loadHistoryData and applyThemeIfChanged use them without checks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化Manager
        userManager = ThemeHelper.getInstance(requireContext())

        // 预加载并缓存主题颜色
        preloadThemeColors()

        // 初始化UI
        setupUI()

        // 开启监听
        AppInitializer.addListener(unreadListener)
        // The listener only fires on later changes, so the dot is set once here from the current
        // unread state.
        refreshFeedbackDot()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // 移除监听
        AppInitializer.removeListener(unreadListener)

        // After this, binding throws; the try/catch wrappers in refreshFeedbackDot and
        // applyThemeIfChanged absorb calls that arrive after the view is gone.
        _binding = null
        // Resetting both caches forces the next onResume to rebind history and reapply the theme
        // to the new view, even if the data and mode are unchanged.
        cachedHistories = emptyList()
        lastAppliedDayMode = null
    }


    /**
     * Runs on every return from the launched activities, where the login, history or day/night
     * mode may have changed.
     */
    override fun onResume() {
        super.onResume()
        // 刷新用户信息
        updateUserInfo()
        // 加载历史记录
        loadHistoryData()

        // 只在白夜切换时设置资源
        applyThemeIfChanged()

        // 刷新未读红点
        refreshFeedbackDot()
    }


    // ==================== UI初始化 ====================

    private fun setupUI() {
        // 初始化历史记录
        historyAdapter = HistoryAdapter { history -> onHistoryItemClick(history) }
        // Horizontal orientation, not reversed, so the first history entry appears at the left.
        binding.rvHistoryPreview.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvHistoryPreview.adapter = historyAdapter

        // 为TextView应用渐变效果
        applyGradientToTextView(binding.tvAdPrivilege)
        // Each gradient spans the text width measured at this moment; it is not recomputed if the
        // text changes later.
        applyGradientToTextView(binding.tvPromoteReward)

        // 分享推广
        binding.cardAdFree.setOnClickListener {
            startActivity(Intent(requireContext(), ShareActivity::class.java))
        }

        // 登录/退出按钮
        binding.loginButton.setOnClickListener {
            // The same button toggles between logging out and opening the login screen, and its
            // label is kept in sync by updateUserInfo.
            if (userManager.isLoggedIn()) {
                // 已登录
                userManager.logout()
                // Refreshes the labels immediately, because logging out does not leave the
                // fragment and so onResume does not run.
                updateUserInfo()
            } else {
                // 未登录
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }
        //历史记录
        binding.menuHistory.setOnClickListener {
            startActivity(Intent(requireContext(), HistoryActivity::class.java))
        }
        //历史记录2
        binding.history.setOnClickListener {
            startActivity(Intent(requireContext(), HistoryActivity::class.java))
        }

        // 书架入口：需登录
        binding.menuFavorite.setOnClickListener {
            // These gated entries check only that the token is non-null and non-blank; any other
            // token value opens the target screen.
            val token = userManager.getToken()
            if (token.isNullOrBlank()) {
                Toast.makeText(requireContext(), "请登录后再使用完整的收藏功能~", Toast.LENGTH_SHORT).show()
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), BookshelfActivity::class.java))
            }
        }

        // 分享推广按钮：点击无操作
        binding.sharePromotionButton.setOnClickListener {

        }

        // 意见反馈：需登录
        binding.menuFeedback.setOnClickListener {
            val token = userManager.getToken()
            if (token.isNullOrBlank()) {
                Toast.makeText(requireContext(), "请登录后再使用完整的意见反馈功能~", Toast.LENGTH_SHORT).show()
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), FeedbackActivity::class.java))
            }
        }

        // 设置
        binding.menuSettings.setOnClickListener {
            startActivity(Intent(requireContext(), SettingsActivity::class.java))
        }


        // 免广告
        binding.menuAdFree.setOnClickListener {
            startActivity(Intent(requireContext(), AdFreeActivity::class.java))
        }

        // 隐私政策条目
        binding.menuYinsi.setOnClickListener {
            openPrivacyPolicy()
        }

        // 用户协议条目
        binding.menuYonghu.setOnClickListener {
            openUserAgreement()
        }

        // 求片入口：需登录
        binding.menuWantVideo.setOnClickListener {
            val token = userManager.getToken()
            if (token.isNullOrBlank()) {
                Toast.makeText(requireContext(), "请登录后再使用完整的求片功能~", Toast.LENGTH_SHORT).show()
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), RequestVideoActivity::class.java))
            }
        }

        // 离线缓存
        binding.menuDownload.setOnClickListener {
            startActivity(Intent(requireContext(), OfflineCacheActivity::class.java))
        }
    }

    /**
     * Kept as a single field instance so that removeListener in onDestroyView receives the same
     * object that addListener registered. The ids passed in are ignored; visibility is recomputed
     * from hasUnreadFeedback.
     */
    private val unreadListener = object : AppInitializer.OnFeedbackChangeListener {
        override fun onFeedbackChanged(ids: Set<Int>) {
            refreshFeedbackDot()
        }
    }

    private fun refreshFeedbackDot() {
        try {
            // Looks the dot up by id and returns quietly if the layout has no such view; any
            // exception, including binding being null, is swallowed.
            val dot = binding.root.findViewById<View>(R.id.r2) ?: return
            dot.visibility = if (AppInitializer.hasUnreadFeedback()) View.VISIBLE else View.GONE
        } catch (_: Exception) {}
    }


    /**
     * 更新用户信息显示：使用 userManager 获取昵称和UID
     */
    private fun updateUserInfo() {
        // When logged in, a missing nickname or UID falls back to placeholder text instead of
        // showing null.
        if (userManager.isLoggedIn()) {
            val nickname = userManager.getNickname() ?: "用户"
            val uid = userManager.getUid() ?: "未知"
            binding.userGreeting.text = nickname
            binding.userId.text = "UID: $uid"
            binding.loginButton.text = "退出"
        } else {
            binding.userGreeting.text = "游客"
            binding.userId.text = "登录后享受更多..."
            binding.loginButton.text = "登录"
        }
    }

    /**
     * 加载历史记录数据：仅取前10条用于预览
     */
    private fun loadHistoryData() {
        // Runs in the fragment's lifecycleScope; any failure, including the binding or context
        // being unavailable, is caught and only printed.
        lifecycleScope.launch {
            try {
                val manager = HistoryManager.getInstance(requireContext())
                val all = manager.getAllHistories()
                // take returns the whole list when there are fewer than ten entries, and an empty
                // list stays empty.
                val first10 = all.take(10)
                // 如果和上次内容相同，则跳过更新
                if (first10 == cachedHistories) return@launch
                // Stored before the visibility branch, so an empty result is also cached and
                // repeat empty loads return early.
                cachedHistories = first10

                // On an empty list the preview is hidden, but the adapter keeps whatever items it
                // had before.
                if (first10.isNotEmpty()) {
                    binding.rvHistoryPreview.visibility = View.VISIBLE
                    historyAdapter.updateHistories(first10)
                } else {
                    binding.rvHistoryPreview.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 点击历史记录项：跳转到播放页
     */
    private fun onHistoryItemClick(history: ReadingHistory) {
        try {
            val mangaItem = history.toMangaItem()

            // 从历史记录中获取章节索引
            val chapterIndex = history.currentChapterIndex

            // 从历史记录中获取播放位置（"--" 之后的时间文本）
            val lastProgressText = history.currentChapterTitle?.substringAfter("--", "") ?: ""
            // The text after the first "--" in the chapter title is parsed as a time. For example,
            // "Ep 3--12:34" yields "12:34", which becomes 754000 ms. A title with no "--", or a
            // null title, yields "" and so 0.
            val playbackPositionMs = parseTimeToMs(lastProgressText)

            // 在VideoPlayerDetailActivity中播放视频，并传递播放位置
            VideoPlayerDetailActivity.startAtPosition(
                requireContext(),
                mangaItem,
                chapterIndex,
                false,
                playbackPositionMs
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 打开隐私政策页面：优先使用后台配置的地址，否则回落到默认地址
     */
    private fun openPrivacyPolicy() {
        try {
            val base = AppConfigHelper.getOtherUrlValue(requireContext())
            // A non-empty configured base gets the page path appended; a null or empty base uses
            // the built-in address.
            val url = if (!base.isNullOrEmpty()) "$base/api/yinsi.html" else "https://pages.example/api/yinsi.html"

            val intent = Intent(requireContext(), com.belmenia.app.WebViewActivity::class.java).apply {
                putExtra("extra_url", url)
                putExtra("extra_title", "隐私政策")
            }
            startActivity(intent)
        } catch (e: Exception) {
            // On any failure, the error message is shown and the web view is still opened, using a
            // fixed fallback address with the same title.
            Toast.makeText(requireContext(), "打开隐私政策失败: ${e.message}", Toast.LENGTH_SHORT).show()
            val fallback = Intent(requireContext(), com.belmenia.app.WebViewActivity::class.java).apply {
                putExtra("extra_url", "https://www.baidu.com")
                putExtra("extra_title", "隐私政策")
            }
            startActivity(fallback)
        }
    }

    /**
     * 打开用户协议页面：优先使用后台配置的地址，否则回落到默认地址
     */
    private fun openUserAgreement() {
        try {
            val base = AppConfigHelper.getOtherUrlValue(requireContext())
            // Same base-or-default rule as the privacy page, with only the page path and title
            // differing.
            val url = if (!base.isNullOrEmpty()) "$base/api/yonghu.html" else "https://pages.example/api/yonghu.html"

            val intent = Intent(requireContext(), com.belmenia.app.WebViewActivity::class.java).apply {
                putExtra("extra_url", url)
                putExtra("extra_title", "用户协议")
            }
            startActivity(intent)
        } catch (e: Exception) {
            // Mirrors the privacy fallback: a toast with the message, then the web view with a
            // fixed address.
            Toast.makeText(requireContext(), "打开用户协议失败: ${e.message}", Toast.LENGTH_SHORT).show()
            val fallback = Intent(requireContext(), com.belmenia.app.WebViewActivity::class.java).apply {
                putExtra("extra_url", "https://www.baidu.com")
                putExtra("extra_title", "用户协议")
            }
            startActivity(fallback)
        }
    }

    /**
     * 将时间字符串转换为毫秒
     * 支持格式: "mm:ss" 或 "hh:mm:ss"
     */
    private fun parseTimeToMs(timeString: String): Long {
        // Blank input, including the empty string from a title without "--", means start from the
        // beginning.
        if (timeString.isBlank()) return 0L

        // Example: "1:02:03" splits into 3 parts, so (1*3600 + 2*60 + 3) * 1000 = 3723000 ms. Any
        // count other than 2 or 3 parts gives 0.
        val parts = timeString.trim().split(":")

        return try {
            when (parts.size) {
                2 -> {
                    val minutes = parts[0].toInt()
                    val seconds = parts[1].toInt()
                    ((minutes * 60L) + seconds) * 1000L
                }
                3 -> {
                    val hours = parts[0].toInt()
                    val minutes = parts[1].toInt()
                    val seconds = parts[2].toInt()
                    ((hours * 3600L) + (minutes * 60L) + seconds) * 1000L
                }
                else -> 0L
            }
        } catch (e: Exception) {
            // A part that is not an integer, such as "1:xx", makes toInt throw and gives 0 instead
            // of failing the click.
            0L
        }
    }

    /**
     * 预加载主题颜色：并缓存
     */
    private fun preloadThemeColors() {
        try {
            // Each value is parsed separately, so one bad colour string falls back to black
            // without affecting the other.
            val tintValue = AppConfigHelper.getTintBlack(requireContext())
            cachedDayTintColor = try {
                Color.parseColor(tintValue)
            } catch (e: Exception) {
                Color.BLACK
            }
            val textValue = AppConfigHelper.getTextBlack(requireContext())
            cachedDayTextColor = try {
                Color.parseColor(textValue)
            } catch (e: Exception) {
                Color.BLACK
            }
        } catch (_: Exception) { /* 静默 */ }
    }

    /**
     * 仅在白夜切换时应用主题
     */
    private fun applyThemeIfChanged() {
        try {
            // lastAppliedDayMode starts as null, so the first call after view creation always
            // applies one of the two branches.
            val isDay = userManager.isDayMode()
            if (lastAppliedDayMode == isDay) return // 未变化不需要重新设置
            lastAppliedDayMode = isDay

            if (isDay) {
                // The day branch uses the configured page background and the cached config
                // colours; the night branch uses fixed greys and dark backgrounds.
                binding.topUserArea.setBackgroundResource(R.mipmap.profile_top_bg_day)
                val bg = AppConfigHelper.getMineBgColor(requireContext())
                binding.rootScroll.setBackgroundColor(bg)
                applyDayThemeColors(cachedDayTintColor, cachedDayTextColor)
                binding.btnComplete.setCardBackgroundColor(Color.parseColor("#ffffffff"))
                binding.profileFunctionListContainer.setBackgroundResource(R.drawable.profile_function_list_bg_day)
                binding.loginButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.login_button_end_icon_day, 0)
            } else {
                binding.topUserArea.setBackgroundResource(R.mipmap.profile_top_bg_night)
                binding.rootScroll.setBackgroundColor(Color.parseColor("#121212"))
                applyNightThemeColors(Color.parseColor("#B6B6B6"), Color.parseColor("#B6B6B6"))
                binding.btnComplete.setCardBackgroundColor(Color.parseColor("#202020"))
                binding.profileFunctionListContainer.setBackgroundResource(R.drawable.profile_function_list_bg_night)
                binding.loginButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.login_button_end_icon_night, 0)
            }

            // 历史列表刷新
            if (::historyAdapter.isInitialized && cachedHistories.isNotEmpty()) {
                // A full rebind lets the visible history items redraw; it is skipped before
                // setupUI has created the adapter or while there is nothing shown.
                historyAdapter.notifyDataSetChanged()
            }
        } catch (_: Exception) { /* 静默 */ }
    }

    /**
     * 应用日间主题颜色
     */
    private fun applyDayThemeColors(tintColor: Int, textColor: Int) {
        // 遍历并设置所有菜单图标和文字颜色
        arrayOf(
            binding.history,
            binding.menuAdFree,
            binding.menuFavorite,
            binding.menuDownload,
            binding.menuFeedback,
            binding.menuWantVideo,
            binding.menuSettings
        ).forEach { menuItem ->
            updateIconTints(menuItem, tintColor)
        }

        // The text pass also covers topUserArea, which the icon pass above leaves out, so the
        // header text follows the theme while its images keep their colours.
        arrayOf(
            binding.topUserArea,
            binding.history,
            binding.menuAdFree,
            binding.menuFavorite,
            binding.menuDownload,
            binding.menuFeedback,
            binding.menuWantVideo,
            binding.menuSettings
        ).forEach { container ->
            updateTextColors(container, textColor)
        }
    }

    /**
     * 应用夜间主题颜色
     */
    private fun applyNightThemeColors(tintColor: Int, textColor: Int) {
        // 遍历并设置所有菜单图标和文字颜色
        arrayOf(
            binding.history,
            binding.menuAdFree,
            binding.menuFavorite,
            binding.menuDownload,
            binding.menuFeedback,
            binding.menuWantVideo,
            binding.menuSettings
        ).forEach { menuItem ->
            updateIconTints(menuItem, tintColor)
        }

        // Same container list as the day version; only the colours passed in differ.
        arrayOf(
            binding.topUserArea,
            binding.history,
            binding.menuAdFree,
            binding.menuFavorite,
            binding.menuDownload,
            binding.menuFeedback,
            binding.menuWantVideo,
            binding.menuSettings
        ).forEach { container ->
            updateTextColors(container, textColor)
        }
    }

    /**
     * 更新图标颜色
     */
    private fun updateIconTints(view: View, tintColor: Int) {
        // Walks the whole subtree depth-first: ImageViews are tinted, ViewGroups recurse into
        // every child, and all other views are left alone.
        when (view) {
            is ImageView -> {
                try {
                    view.imageTintList = ColorStateList.valueOf(tintColor)
                    view.setColorFilter(tintColor)
                } catch (_: Exception) {
                    // 静默失败
                }
            }
            is ViewGroup -> {
                for (i in 0 until view.childCount) {
                    updateIconTints(view.getChildAt(i), tintColor)
                }
            }
        }
    }

    /**
     * 更新文字颜色
     */
    private fun updateTextColors(view: View, textColor: Int) {
        // Any TextView subclass matches the first branch; since TextView is not a ViewGroup, the
        // recursion only descends through containers.
        when (view) {
            is TextView -> {
                try {
                    view.setTextColor(textColor)
                } catch (_: Exception) {
                    // 静默失败
                }
            }
            is ViewGroup -> {
                for (i in 0 until view.childCount) {
                    updateTextColors(view.getChildAt(i), textColor)
                }
            }
        }
    }

    /**
     * 为TextView应用蓝到绿的渐变效果
     */
    private fun applyGradientToTextView(textView: TextView) {
        try {
            // The shader runs horizontally from x=0 to the measured text width, blue to green;
            // CLAMP repeats the edge colours beyond that range.
            val textWidth = textView.paint.measureText(textView.text.toString())
            val lg = LinearGradient(
                0f, 0f, textWidth, 0f,
                intArrayOf(
                    Color.parseColor("#2196F3"), // 蓝色
                    Color.parseColor("#4CAF50")  // 绿色
                ),
                null,
                Shader.TileMode.CLAMP
            )
            textView.paint.shader = lg
        } catch (e: Exception) {
            e.printStackTrace()
            // 失败不中断功能
        }
    }
}
