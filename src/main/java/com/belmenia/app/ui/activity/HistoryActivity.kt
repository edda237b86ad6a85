/*
 * Shows the reading history screen: a ViewPager2 of history tab fragments, with tab titles taken
 * from the config manager's layout list, an edit mode for selecting and deleting entries, and a
 * theme pass on every resume. onCreate binds views and managers before setupTabs creates the pager
 * adapter, which forEachTabFragment and the click handlers depend on. Tab fragments are looked up
 * by their "f" plus index tag, so refresh, edit-mode switching and removal reach only pages the
 * pager has already created. The editMode flag is the main shared state: back, the manage text and
 * the bottom bar all branch on it.
 */
package com.belmenia.app.ui.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.belmenia.app.R
import com.belmenia.app.VideoPlayerDetailActivity
import app.bookshelf.HistoryPagerAdapter
import com.belmenia.app.data.manager.HistoryManager
import com.belmenia.app.data.model.ReadingHistory
import app.device.AppConfigManager
import app.device.ChapterCache
import app.api.GsonHolder
import app.config.AppConfigHelper
import com.belmenia.app.ui.fragment.HistoryTabFragment
import com.belmenia.app.utils.ThemeHelper
import kotlinx.coroutines.launch

class HistoryActivity : AppCompatActivity() {

    companion object {

    }

    private var selectedTabPosition = 0
    /**
     * True between enterEditMode and exitEditMode; back leaves edit mode instead of finishing
     * while it is set.
     */
    private var editMode = false

    private lateinit var btnBack: ImageView
    private lateinit var btnRefresh: ImageView
    private lateinit var manageToggleText: TextView

    private lateinit var editBottomBar: LinearLayout
    private lateinit var selectAllCheckbox: CheckBox
    private lateinit var cancelHistoryAction: TextView
    private lateinit var editDoneAction: TextView

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2

    private lateinit var historyManager: HistoryManager
    private lateinit var gsonHolder: GsonHolder
    private lateinit var chapterCache: ChapterCache
    private lateinit var configManager: AppConfigManager

    private lateinit var historyPagerAdapter: HistoryPagerAdapter
    /**
     * Assigned in setupTabs before the mediator is attached, because the tab label callback
     * indexes into it by position.
     */
    private var tabTitles: List<String> = emptyList()
    /**
     * Order matters: views and managers must exist before setupTabs reads the layout list, and the
     * adapter must exist before listeners and refreshAllTabs iterate over it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.i)

        initViews()
        initManagers()
        setupTabs()
        bindClickListeners()
        refreshAllTabs()
    }

    private fun initViews() {
        btnBack = findViewById(R.id.M)
        btnRefresh = findViewById(R.id.e0)

        manageToggleText = findViewById(R.id.Z3)

        tabLayout = findViewById(R.id.c7)
        viewPager = findViewById(R.id.Sa)

        editBottomBar = findViewById<LinearLayout>(R.id.Y1)
        selectAllCheckbox = findViewById<CheckBox>(R.id.z6)
        cancelHistoryAction = findViewById<TextView>(R.id.u0)
        editDoneAction = findViewById(R.id.Z1)
    }

    private fun initManagers() {
        historyManager = HistoryManager.getInstance(this)
        gsonHolder = GsonHolder()
        chapterCache = ChapterCache.getInstance(this)
        configManager = AppConfigManager.getInstance(this)

    }

    /**
     * Loops over the adapter's item count and silently skips any index whose fragment has not been
     * created yet or is not a HistoryTabFragment.
     */
    private fun forEachTabFragment(action: (HistoryTabFragment) -> Unit) {
        for (i in 0 until historyPagerAdapter.itemCount) {
            (supportFragmentManager.findFragmentByTag("f$i") as? HistoryTabFragment)?.let(action)
        }
    }

    private fun setupTabs() {

        tabTitles = configManager.getLayout()

        // An empty layout list still yields one tab, so the pager never has zero pages.
        if (tabTitles.isEmpty()) {
            tabTitles = listOf("全部")
        }

        tabLayout.removeAllTabs()

        historyPagerAdapter = HistoryPagerAdapter(this, tabTitles)
        viewPager.adapter = historyPagerAdapter
        viewPager.isUserInputEnabled = true
        // Keeps one page on each side alive, so neighbouring tabs usually exist and receive
        // refresh and edit-mode calls.
        viewPager.offscreenPageLimit = 1

        // Position 0 is always labelled with the fixed all-items title, whatever the first entry
        // of tabTitles is; other positions use their list entry.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.setText(
                if (position == 0) "全部" else tabTitles[position]
            )
        }.attach()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTabPosition = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // Tapping the already selected tab scrolls that tab's list back to the first item;
            // nothing happens if its fragment or view is gone.
            override fun onTabReselected(tab: TabLayout.Tab) {
                // 滚动到顶部
                val fragment = supportFragmentManager.findFragmentByTag("f${tab.position}") as? HistoryTabFragment
                fragment?.view?.findViewById<RecyclerView>(R.id.j7)?.scrollToPosition(0)
            }
        })

        selectedTabPosition = 0
    }

    private fun bindClickListeners() {
        btnBack.setOnClickListener {
            if (editMode) exitEditMode() else finish()
        }

        btnRefresh.setOnClickListener {
            refreshAllTabs()
        }

        bindEditListeners()

        manageToggleText.setOnClickListener {
            if (editMode) {
                exitEditMode()
            } else {
                // Null means edit mode starts with nothing pre-selected.
                enterEditMode(null)
            }
        }
    }

    private fun bindEditListeners() {
        // Applies select-all only to the tab currently shown, not to the other created tabs.
        selectAllCheckbox.setOnCheckedChangeListener { _, isChecked ->
            val fragment = getCurrentTabFragment()
            fragment?.setSelectAll(isChecked)
        }

        cancelHistoryAction.setOnClickListener {
            // Despite the field name, this action opens the delete confirmation for the current
            // tab's selection.
            showDeleteConfirm()
        }

        editDoneAction.setOnClickListener {
            exitEditMode()
        }
    }

    // ==================== 数据操作 ====================

    private fun refreshAllTabs() {
        forEachTabFragment { it.refreshHistories() }
    }

    /**
     * Opens the video detail screen at the saved episode, resuming at the playback time stored
     * after "--" in the chapter title, for example "x--01:30" resumes at 90000 ms.
     */
    fun jumpToHistory(history: ReadingHistory) {
        try {
            val manga = history.toMangaItem()
            val chapterIndex = history.currentChapterIndex
            var startMs = 0L
            try {
                // A missing title or one without "--" gives an empty string, which parses to 0, so
                // playback starts from the beginning.
                val posStr = history.currentChapterTitle ?: ""
                // 取 "--" 之后的播放位置
                startMs = parseDurationMillis(posStr.substringAfter("--", ""))
            } catch (_: Exception) {
            }
            // The return skips the failure toast; only an exception from toMangaItem or from
            // starting the screen reaches it.
            VideoPlayerDetailActivity.startAtPosition(this, manga, chapterIndex, autoPlay = false, startPositionMs = startMs)
            return
        } catch (_: Exception) {
        }
        Toast.makeText(this, "跳转失败", Toast.LENGTH_SHORT).show()
    }

    // ==================== 编辑模式 ====================

    fun enterEditModeFor(history: ReadingHistory) {
        enterEditMode(history.manhuaid)
    }

    /**
     * When already editing, a given id only toggles that item in the current tab; the mode is not
     * entered again.
     */
    private fun enterEditMode(itemId: Int?) {
        if (editMode) {
            itemId?.let { getCurrentTabFragment()?.toggleSelection(it) }
            return
        }
        editMode = true
        editBottomBar.visibility = View.VISIBLE
        // Every created tab enters edit mode before the item is toggled, so the toggle lands in a
        // fragment that is already showing selection state.
        forEachTabFragment { it.setEditMode(true) }

        itemId?.let { getCurrentTabFragment()?.toggleSelection(it) }

        manageToggleText.text = "退出"
    }

    /**
     * Unchecking select-all while the tabs are still in edit mode fires the checkbox listener,
     * which calls setSelectAll(false) on the current tab before the tabs leave edit mode.
     */
    private fun exitEditMode() {
        editMode = false
        editBottomBar.visibility = View.GONE
        selectAllCheckbox.isChecked = false

        forEachTabFragment { it.setEditMode(false) }

        manageToggleText.text = "管理"
    }

    private fun getCurrentTabFragment(): HistoryTabFragment? {
        return supportFragmentManager.findFragmentByTag("f${viewPager.currentItem}") as? HistoryTabFragment
    }

    // ==================== 删除 ====================

    private fun showDeleteConfirm() {
        val fragment = getCurrentTabFragment()
        // Only the visible tab's selection is deleted; a missing fragment is treated as an empty
        // selection.
        val selectedIds = fragment?.getSelectedIds() ?: emptyList()

        if (selectedIds.isEmpty()) {
            Toast.makeText(this, "请先选择要删除的历史记录", Toast.LENGTH_SHORT).show()
            return
        }

        AlertDialog.Builder(this)
            .setTitle("删除历史")
            .setMessage("确定删除选中的${selectedIds.size}条历史记录吗？")
            .setPositiveButton("确定") { _, _ ->
                lifecycleScope.launch {
                    var deletedCount = 0
                    selectedIds.forEach { mangaId ->
                        try {
                            // Each id is deleted on its own, and a false result or an exception
                            // skips it, so with 3 selected and one failure the toast reports 2.
                            if (historyManager.deleteHistory(mangaId)) {
                                // 同步所有标签页数据
                                forEachTabFragment { it.removeByMangaId(mangaId) }
                                deletedCount++
                            }
                        } catch (_: Exception) {
                        }
                    }

                    // 检查当前数据是否为空
                    if (fragment != null && fragment.getHistoryCount() == 0) {
                        fragment.view?.findViewById<RecyclerView>(R.id.j7)?.visibility = View.GONE
                        fragment.view?.findViewById<View>(R.id.e7)?.visibility = View.VISIBLE
                    }

                    // Runs after all deletes, also clearing select-all and leaving edit mode in
                    // every tab.
                    exitEditMode()
                    Toast.makeText(this@HistoryActivity, "已删除${deletedCount}条历史记录", Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton("取消", null)
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a day or night change made elsewhere is applied on return; any
        // exception, such as a bad colour string, silently stops the rest of the styling.
        try {
            val isDay = ThemeHelper.getInstance(this).isDayMode()

            val content = findViewById<LinearLayout>(R.id.O5)
            val topBar = findViewById<LinearLayout>(R.id.q7)
            val title = findViewById<TextView>(R.id.r7)
            val rightText = findViewById<TextView>(R.id.Z3)
            val bottomBar = findViewById<LinearLayout>(R.id.Y1)

            // Day mode takes colours from AppConfigHelper, while the other branch uses fixed dark
            // colours and light text.
            if (isDay) {
                // 日间模式
                val bgColor = AppConfigHelper.getModuleBgColor(this)

                // 设置背景色
                content?.setBackgroundColor(bgColor)
                topBar?.setBackgroundColor(bgColor)
                bottomBar?.setBackgroundColor(bgColor)

                window.statusBarColor = bgColor
                window.navigationBarColor = bgColor

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Passing the same flags as value and mask turns those appearance bits on; the
                    // dark branch passes 0 as value with the same mask to clear them.
                    window.insetsController?.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or 0x00000010, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or 0x00000010
                    )
                } else {
                    @Suppress("DEPRECATION") window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }

                // These helpers return colour strings that Color.parseColor must accept, or the
                // catch ends the styling here.
                val tintColor = Color.parseColor(AppConfigHelper.getTintBlack(this))
                btnBack.imageTintList = ColorStateList.valueOf(tintColor)

                val textWhite: Int = Color.parseColor(AppConfigHelper.getTextBlack(this))
                title?.setTextColor(textWhite)
                rightText?.setTextColor(textWhite)

                val moduleBLackColor = AppConfigHelper.getModuleBgHexColor(this)
                tabLayout.setBackgroundColor(moduleBLackColor)
                tabLayout.setTabRippleColor(ColorStateList.valueOf(moduleBLackColor))

                val blackColor = Color.parseColor(AppConfigHelper.getTextBlack(this))
                val grayColor = Color.parseColor(AppConfigHelper.getTextGray(this))
                tabLayout.setTabTextColors(grayColor, blackColor)
                tabLayout.setSelectedTabIndicatorColor(blackColor)
            } else {
                // 白天模式
                content?.setBackgroundColor(Color.parseColor("#121212"))
                topBar?.setBackgroundColor(Color.parseColor("#121212"))

                window.statusBarColor = Color.parseColor("#121212")
                window.navigationBarColor = Color.parseColor("#121212")

                // 状态栏和导航栏设置为白天模式
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Pre-R devices get the matching legacy light-bar flags cleared through
                    // systemUiVisibility below.
                    window.insetsController?.setSystemBarsAppearance(
                        0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or 0x00000010
                    )
                } else {
                    @Suppress("DEPRECATION") window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                }

                // Fixed light grey tint for the back icon and texts on the dark background.
                btnBack.imageTintList = ColorStateList.valueOf(Color.parseColor("#d9d9d9"))

                title?.setTextColor(Color.parseColor("#d9d9d9"))
                rightText?.setTextColor(Color.parseColor("#d9d9d9"))

                bottomBar?.setBackgroundColor(Color.parseColor("#ffffff"))

                tabLayout.setBackgroundColor(Color.parseColor("#000000"))
                tabLayout.setTabRippleColor(ColorStateList.valueOf(Color.parseColor("#ff121212")))

                val textBlack = Color.parseColor("#ffffff")
                val textGray = ContextCompat.getColor(this, R.color.m)
                tabLayout.setTabTextColors(textGray, textBlack)
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"))
            }
        } catch (_: Exception) {
        }
    }

    // 解析 "mm:ss" 或 "hh:mm:ss" 为毫秒
    private fun parseDurationMillis(input: String?): Long {
        // Null, empty or blank input gives 0, which callers use as start from the beginning.
        if (input.isNullOrBlank()) return 0L
        val s = input.trim()
        val parts = s.split(":")
        return try {
            // Two parts are minutes and seconds, e.g. "05:30" is 330000 ms; three parts add hours,
            // e.g. "1:02:03" is 3723000 ms; any other count gives 0.
            when (parts.size) {
                2 -> {
                    val m = parts[0].toInt()
                    val sec = parts[1].toInt()
                    ((m * 60L + sec) * 1000L)
                }

                3 -> {
                    val h = parts[0].toInt()
                    val m = parts[1].toInt()
                    val sec = parts[2].toInt()
                    ((h * 3600L + m * 60L + sec) * 1000L)
                }

                else -> 0L
            }
        } catch (_: Exception) {
            // A non-numeric part makes toInt throw, which is mapped to 0 instead of failing the
            // jump.
            0L
        }
    }
}
