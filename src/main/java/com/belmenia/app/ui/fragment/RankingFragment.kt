/*
 * Hosts the ranking tab pager and styles its header, tab bar and pages. onViewCreated takes tab
 * titles from the config's rank list, or eight built-in categories when it is empty, and links the
 * TabLayout to the ViewPager through TabLayoutMediator. onResume re-applies colours on every
 * resume. In day mode it uses remote config colours and a header image from loadRankBg; otherwise
 * it uses fixed dark colours and a local header. loadRankBg reuses a cached file while its
 * timestamp in shared preferences is younger than a TTL, or else downloads it on the IO dispatcher
 * and applies it on Main, showing the fallback image on any failure.
 */
package com.belmenia.app.ui.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.belmenia.app.R
import com.belmenia.app.databinding.FragmentRankingBinding
import com.belmenia.app.utils.ThemeHelper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.bookshelf.RankingPagerAdapter
import app.config.AppConfigHelper
import app.device.AppConfigManager

/** 排行榜 Tab 容器：页签来自 App 配置，为空时使用默认分类 */
class RankingFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView, so background work must test this field
     * rather than use binding.
     */
    private var _binding: FragmentRankingBinding? = null
    /**
     * Throws if read after onDestroyView has cleared the backing field.
     */
    private val binding get() = _binding!!
    /**
     * Assigned before the mediator is attached, because its tab callback reads titles from here by
     * position.
     */
    private var categories: List<String> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRankingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. A download still running afterwards sees null and skips its
        // UI update.
        _binding = null
    }

    /** 加载 rank_bg 图片（带缓存），显示到 header 背景 */
    private fun loadRankBg() {
        val ctx = context ?: return
        val baseUrl = AppConfigHelper.getCoverImageUrl(ctx)
        val rankBg = AppConfigHelper.getRankBg(ctx)
        // Base and file name are joined with no separator added, and both must be non-empty or the
        // fallback image is shown.
        val url = if (baseUrl.isNotEmpty() && rankBg.isNotEmpty()) "$baseUrl$rankBg" else ""
        if (url.isEmpty()) {
            binding.header.setBackgroundResource(R.mipmap.rank_bg_fallback)
            return
        }

        val cacheFile = getRankBgCacheFile(ctx)
        // A file without a valid timestamp is ignored and overwritten by a fresh download.
        if (cacheFile.exists() && isRankBgCacheValid(ctx)) {
            loadBgFromFile(cacheFile)
            return
        }

        downloadRankBg(url, cacheFile, ctx)
    }

    /** 后台下载并缓存 */
    private fun downloadRankBg(url: String, cacheFile: File, ctx: Context) {
        // Tied to the fragment's lifecycle, so the download is cancelled when the fragment is
        // destroyed. Network and file work stay off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val conn = URL(url).openConnection() as HttpURLConnection
                conn.connectTimeout = 15000
                conn.readTimeout = 15000
                conn.doInput = true
                conn.connect()
                val input = conn.inputStream
                // Both streams are closed by use. The timestamp is written only after a complete
                // copy, so a failed copy never marks the file as fresh.
                input.use { stream ->
                    cacheFile.outputStream().use { output -> stream.copyTo(output) }
                }
                // 记录缓存时间
                ctx.getSharedPreferences("rank_bg_cache", Context.MODE_PRIVATE).edit()
                    .putLong("cache_time", System.currentTimeMillis()).apply()
                // 在主线程应用背景
                withContext(Dispatchers.Main) {
                    // The view may have been destroyed while the download ran.
                    if (_binding != null) loadBgFromFile(cacheFile)
                }
            } catch (_: Exception) {
                // 下载失败，回退到本地默认图片
                withContext(Dispatchers.Main) {
                    // Reached on a connect or read failure, an error status from the server, or a
                    // file write error.
                    _binding?.header?.setBackgroundResource(R.mipmap.rank_bg_fallback)
                }
            }
        }
    }

    private fun getRankBgCacheFile(ctx: Context): File {
        val cacheDir = ctx.cacheDir ?: return File("")
        val dir = File(cacheDir, "rank_bg")
        // Creates the subdirectory before any write, since the output stream does not create
        // parent directories.
        if (!dir.exists()) dir.mkdirs()
        return File(dir, "rank_bg.webp")
    }

    private fun isRankBgCacheValid(ctx: Context): Boolean {
        val prefs = ctx.getSharedPreferences("rank_bg_cache", Context.MODE_PRIVATE)
        val cacheTime = prefs.getLong("cache_time", 0L)
        if (cacheTime == 0L) return false
        // The TTL is in seconds. For example, a file saved 3600 s ago with a TTL of 7200 is
        // reused, and a TTL of 0 makes every cache entry stale.
        val ttl = AppConfigHelper.getAdVersion(ctx).toLong()
        return (System.currentTimeMillis() - cacheTime) / 1000 < ttl
    }

    private fun loadBgFromFile(file: File) {
        val ctx = context ?: return
        try {
            // Returns null for a partial or undecodable file, which leads to the fallback image.
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            if (bitmap != null) {
                binding.header.background = BitmapDrawable(ctx.resources, bitmap)
            } else {
                binding.header.setBackgroundResource(R.mipmap.rank_bg_fallback)
            }
        } catch (_: Exception) {
            binding.header.setBackgroundResource(R.mipmap.rank_bg_fallback)
        }
    }

    override fun onResume() {
        super.onResume()
        val ctx = context ?: return

        // Checked on each resume, so a theme switch restyles the screen when the user returns to
        // it.
        val day = ThemeHelper.getInstance(ctx).isDayMode()

        if (day) {
            // 使用远程配置颜色 + 加载远程背景图片
            loadRankBg()
            // 页签栏背景色
            val bgHex = AppConfigHelper.getModuleBgHexColor(ctx)
            binding.tabLayout.setBackgroundColor(bgHex)
            // The ripple uses the bar's own colour, so it blends into the background.
            binding.tabLayout.setTabRippleColor(ColorStateList.valueOf(bgHex))
            // viewPager 背景
            val moduleBgColor = AppConfigHelper.getModuleBgColor(ctx)
            binding.viewPager.setBackgroundColor(moduleBgColor)
            // text_black — 选中 tab 字体色 + 指示器色
            val textBlack = AppConfigHelper.getTextBlack(ctx)
            // An empty or malformed hex value falls back to black.
            val textBlackColor = try { Color.parseColor(textBlack) } catch (_: Exception) { Color.BLACK }
            // text_gray — 未选中 tab 字体色
            val textGray = AppConfigHelper.getTextGray(ctx)
            // An invalid grey value falls back to #BCBCBC.
            val textGrayColor = try { Color.parseColor(textGray) } catch (_: Exception) { Color.parseColor("#BCBCBC") }
            binding.tabLayout.setSelectedTabIndicatorColor(textBlackColor)
            // Arguments are the unselected colour, then the selected colour.
            binding.tabLayout.setTabTextColors(textGrayColor, textBlackColor)
        } else {
            // 本地默认主题
            binding.header.setBackgroundResource(R.mipmap.rank_header_bg)
            // 背景色 #1B1B1B
            binding.tabLayout.setBackgroundColor(Color.parseColor("#1B1B1B"))
            // An alpha of 00 makes the ripple fully transparent.
            binding.tabLayout.setTabRippleColor(ColorStateList.valueOf(Color.parseColor("#003E3E3E")))
            // viewPager 背景 Black
            binding.viewPager.setBackgroundColor(Color.BLACK)
            // 选中 tab 字体色 + 指示器色
            val white = Color.parseColor("#A6A6A6")
            binding.tabLayout.setSelectedTabIndicatorColor(white)
            // 未选中 tab 字体色 #BCBCBC
            binding.tabLayout.setTabTextColors(Color.parseColor("#BCBCBC"), white)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mgr = AppConfigManager.getInstance(requireContext())
        // The adapter and the titles share one list, so the page count always matches the title
        // count.
        val list = mgr.getRanks().ifEmpty { listOf("热播榜", "飙升榜", "热搜榜", "新片榜", "电视剧", "电影", "综艺", "动漫") }
        categories = list

        val adapter = RankingPagerAdapter(this, list)
        binding.viewPager.adapter = adapter
        // Keeps one neighbouring page alive on each side of the current page.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.isUserInputEnabled = true

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = categories[position]
        }.attach()
    }
}
