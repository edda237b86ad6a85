/*
 * Shows the episode download queue and the finished offline videos as two pages of a ViewPager2.
 * Downloads run as WorkManager requests for EpisodeDownloadWorker tagged "episode_download", and
 * ActiveEpisodeStore keeps each queued episode and the work id bound to it. A LiveData observer on
 * that tag feeds progress into maps keyed by work id, reacts to succeeded or cancelled work,
 * starts the next waiting episode when none is running, and rebuilds the queue list. Two
 * main-thread handlers tick once a second while the activity is resumed: one handles downloads
 * stuck near completion, the other refreshes the storage line. The completedTab flag decides which
 * page refreshList and the observer rebuild.
 */
package com.belmenia.app.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.view.View
import android.view.WindowInsetsController
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.material.tabs.TabLayout
import com.belmenia.app.R
import com.belmenia.app.download.EpisodeDownloadWorker
import com.belmenia.app.utils.ThemeHelper
import app.config.AppConfigHelper
import app.episode.ActiveEpisode
import episode.ActiveEpisodeStore
import app.episode.OfflineEpisodeStore
import feedback.OfflineDownloadingItem as CacheItem
import feedback.CompletedVideoAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale
import java.util.UUID

class OfflineCacheActivity : AppCompatActivity() {
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var tvStorageInfo: TextView
    private lateinit var btnEdit: TextView
    private lateinit var bottomBarCompleted: View
    private lateinit var btnSelectAll: TextView
    private lateinit var btnDeleteCompleted: TextView
    /**
     * True while the completed page is in multi-select mode; onEditClicked toggles it, and leaving
     * page 1 or finishing a delete resets it to false.
     */
    private var editing: Boolean = false
    /**
     * Set by the page callback to true only for position 1; it picks the refreshList branch, stops
     * purgeFinished, and stops the observer from rebuilding the queue list.
     */
    private var completedTab: Boolean = false
    /**
     * Last progress percent per WorkManager work id string; seeded with 0 when a click enqueues
     * work, overwritten by the observer, and read when queue items are built.
     */
    private val progressMap = mutableMapOf<String, Int>()
    /**
     * Speed per work id, stored by the observer only when the reported value is above zero and
     * dropped when the item is deleted.
     */
    private val speedMap = mutableMapOf<String, Int>()
    /**
     * Thread count per work id, stored only for positive values and dropped on delete.
     */
    private val threadsMap = mutableMapOf<String, Int>()
    /**
     * Time of the last observer pass that went on to rebuild; used for the 500 ms throttle.
     */
    private var lastUpdateTime = 0L
    /**
     * Work id mapped to the time its progress first reached 99 or more; a later report below 99
     * removes it, and purgeFinished acts once the entry is 5000 ms old.
     */
    private val finishedTimes = mutableMapOf<String, Long>()
    private val refreshHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 1000 ms; onResume starts the chain and onPause and onDestroy remove it,
     * so there is one chain at a time.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            purgeFinished()
            refreshHandler.postDelayed(this, 1000)
        }
    }
    private val storageHandler = Handler(Looper.getMainLooper())
    /**
     * Same once-a-second chain as refreshRunnable, started and stopped in the same places, but it
     * refreshes the storage text.
     */
    private val storageRunnable = object : Runnable {
        override fun run() {
            loadStorageInfo()
            storageHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Uses 1024-based thresholds checked from largest down, with the precision set per unit: 1536
     * gives "2 KB", 5242880 gives "5.0 MB", 1610612736 gives "1.50 G" and 512 gives "512 B".
     */
    private fun formatSize(bytes: Long): String {
        return when {
            bytes >= 1024L * 1024 * 1024 -> {
                val gb = bytes / (1024.0 * 1024 * 1024)
                String.format(Locale.US, "%.2f G", gb)
            }
            bytes >= 1024 * 1024 -> {
                val mb = bytes / (1024.0 * 1024)
                String.format(Locale.US, "%.1f MB", mb)
            }
            bytes >= 1024 -> {
                val kb = bytes / 1024.0
                String.format(Locale.US, "%.0f KB", kb)
            }
            else -> "$bytes B"
        }
    }

    /**
     * Click handling has three paths. A waiting item takes over the slot of the running entry. A
     * paused item is started only when nothing is running; otherwise its queue entry is cleared. A
     * running item is cancelled. Any throw ends the handler silently.
     */
    internal val cacheAdapter = feedback.DownloadTaskAdapter(onClick = { item ->
        try {
            val list = ActiveEpisodeStore.listEpisodes(this)
            if (item.paused || item.waiting) {
                if (item.waiting) {
                    // The first entry that is neither paused nor waiting and has a work id counts
                    // as the running one; its work is cancelled and its store entry and files are
                    // handled before the clicked item is enqueued.
                    list.firstOrNull { !it.isPaused && !it.isWaiting && it.workId.isNotEmpty() }?.let { replaced ->
                        try { WorkManager.getInstance(this).cancelWorkById(UUID.fromString(replaced.workId)) } catch (_: Throwable) { }
                        ActiveEpisodeStore.markDownloaded(this, replaced.videoId, replaced.episodeJi, true)
                        ActiveEpisodeStore.removeEpisodeFiles(this, replaced.videoId, replaced.episodeJi)
                    }
                    // A missing config value becomes an empty base_api string.
                    val baseApi = AppConfigHelper.getOtherUrlValue(this) ?: ""
                    // The entry is flagged as starting before any work id exists, because the
                    // observer's auto-start only picks waiting entries that are not starting and
                    // have no work id. This keeps the same episode from being enqueued twice.
                    ActiveEpisodeStore.setStarting(this, item.videoId, item.episodeJi, true)
                    // The same input keys are built in three places in this class; they must stay
                    // in step with each other.
                    val inputData = androidx.work.Data.Builder()
                        .putInt("video_id", item.videoId)
                        .putString("video_name", item.videoName)
                        .putString("episode_name", item.episodeName)
                        .putInt("episode_index", item.episodeIndex)
                        .putInt("episode_ji", item.episodeJi)
                        .putBoolean("is_ji_id", item.isJiId)
                        .putInt("clarity_index", item.clarityIndex)
                        .putString("base_api", baseApi)
                        .putString("video_newchapter", item.episodeBeizhu)
                        .apply {
                            // direct_url is added only when non-empty, so the worker receives no
                            // such key otherwise.
                            if (item.directUrl.isNotEmpty()) putString("direct_url", item.directUrl)
                        }
                        .build()
                    val request = OneTimeWorkRequestBuilder<EpisodeDownloadWorker>()
                        .setInputData(inputData)
                        .addTag("episode_download")
                        .build()
                    WorkManager.getInstance(this).enqueue(request)
                    // Binding the request id to the store entry lets the observer match WorkInfo
                    // ids back to episodes.
                    ActiveEpisodeStore.bindWorkId(this, item.videoId, item.episodeJi, request.id.toString())
                    // Seeding 0 shows the item as running at zero rather than -1 until the first
                    // progress report arrives.
                    progressMap[request.id.toString()] = 0
                    refreshList()
                } else {
                    // With at least one running entry, a paused item is not started. Its downloads
                    // and files are cleared through the store, and its starting flag is reset to
                    // false.
                    val activeCount = list.count { !it.isPaused && !it.isWaiting && it.workId.isNotEmpty() }
                    if (activeCount >= 1) {
                        ActiveEpisodeStore.clearDownloads(this, item.videoId, item.episodeJi, true)
                        ActiveEpisodeStore.removeEpisodeFiles(this, item.videoId, item.episodeJi)
                        ActiveEpisodeStore.setStarting(this, item.videoId, item.episodeJi, false)
                        refreshList()
                    } else {
                        val baseApi = AppConfigHelper.getOtherUrlValue(this) ?: ""
                        ActiveEpisodeStore.setStarting(this, item.videoId, item.episodeJi, true)
                        val inputData = androidx.work.Data.Builder()
                            .putInt("video_id", item.videoId)
                            .putString("video_name", item.videoName)
                            .putString("episode_name", item.episodeName)
                            .putInt("episode_index", item.episodeIndex)
                            .putInt("episode_ji", item.episodeJi)
                            .putBoolean("is_ji_id", item.isJiId)
                            .putInt("clarity_index", item.clarityIndex)
                            .putString("base_api", baseApi)
                            .putString("video_newchapter", item.episodeBeizhu)
                            .apply {
                                if (item.directUrl.isNotEmpty()) putString("direct_url", item.directUrl)
                            }
                            .build()
                        val request = OneTimeWorkRequestBuilder<EpisodeDownloadWorker>()
                            .setInputData(inputData)
                            .addTag("episode_download")
                            .build()
                        WorkManager.getInstance(this).enqueue(request)
                        ActiveEpisodeStore.bindWorkId(this, item.videoId, item.episodeJi, request.id.toString())
                        progressMap[request.id.toString()] = 0
                        refreshList()
                    }
                }
            } else {
                // UUID.fromString throws on a malformed id; the outer catch then skips every
                // remaining step of this path.
                if (item.workId.isNotEmpty()) {
                    WorkManager.getInstance(this).cancelWorkById(UUID.fromString(item.workId))
                }
                progressMap.remove(item.workId)
                ActiveEpisodeStore.markDownloaded(this, item.videoId, item.episodeJi, true)
                ActiveEpisodeStore.removeEpisodeFiles(this, item.videoId, item.episodeJi)
                refreshList()
            }
        } catch (_: Throwable) { }
    }, onDelete = { item ->
        try {
            // The per-work maps are cleaned only when a work id exists; removeDownload runs for
            // every item.
            if (item.workId.isNotEmpty()) {
                // The cancel has its own catch so that a bad id still lets the map cleanup and
                // store removal run.
                try { WorkManager.getInstance(this).cancelWorkById(UUID.fromString(item.workId)) } catch (_: Throwable) { }
                progressMap.remove(item.workId)
                speedMap.remove(item.workId)
                threadsMap.remove(item.workId)
                finishedTimes.remove(item.workId)
            }
            ActiveEpisodeStore.removeDownload(this, item.videoId, item.episodeJi)
            refreshList()
        } catch (_: Throwable) { }
    })

    /**
     * Tapping a completed group opens LocalCacheActivity with that group's directory path, video
     * id and name as extras.
     */
    internal val selectionHelper = CompletedVideoAdapter { v ->
        val intent = Intent(this, LocalCacheActivity::class.java)
        intent.putExtra("videoDir", v.dir.absolutePath)
        intent.putExtra("videoId", v.videoId)
        intent.putExtra("videoName", v.videoName)
        startActivity(intent)
    }

    /**
     * An episode directory counts as done only if it has video.json and either index_local.m3u8 or
     * any other regular file apart from .nomedia. Names are compared lowercased. For example,
     * video.json plus seg0.ts gives true, while video.json plus .nomedia alone gives false.
     */
    private fun hasDownloadedContent(dir: File): Boolean {
        if (!File(dir, "video.json").exists()) return false
        if (File(dir, "index_local.m3u8").exists()) return true
        dir.listFiles()?.forEach { f ->
            if (f.isFile) {
                val name = f.name.lowercase(Locale.US)
                if (name != "index_local.m3u8" && name != "video.json" && name != ".nomedia") {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The counter advances only when the scan's callback runs, so the scan is attempted on each
     * onCreate until that callback has run twice.
     */
    private fun migrateLegacyDownloads() {
        val prefs = getSharedPreferences("app_prefs", MODE_PRIVATE)
        val runCount = prefs.getInt("legacy_download_migrate", 0)
        if (runCount >= 2) return
        OfflineEpisodeStore.scanOfflineDownloads(this) {
            prefs.edit().putInt("legacy_download_migrate", runCount + 1).apply()
        }
    }

    private fun setTabTitle(tab: com.google.android.material.tabs.TabLayout.Tab, position: Int) {
        // Position 0 gets the queue label and every other position gets the completed label.
        tab.text = if (position == 0) "正在缓存" else "已完成"
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    /**
     * Switches edit mode and keeps the button text, the bottom bar and the adapter's selection
     * mode matching it; leaving edit mode also resets the select-all label.
     */
    private fun onEditClicked(v: View) {
        editing = !editing
        btnEdit.text = if (editing) "取消" else "编辑"
        bottomBarCompleted.visibility = if (editing) View.VISIBLE else View.GONE
        selectionHelper.selectionMode = editing
        if (!editing) btnSelectAll.text = "全选"
    }

    private fun onSelectAllClicked(v: View) {
        // A single button toggles between selecting everything and clearing the selection, and its
        // label shows the action the next tap will take.
        if (selectionHelper.isAllSelected()) {
            selectionHelper.selectNone()
            btnSelectAll.text = "全选"
        } else {
            selectionHelper.selectAll()
            btnSelectAll.text = "取消全选"
        }
    }

    /**
     * An empty selection shows a toast and returns. Otherwise deletion happens only from the
     * dialog's positive button, and the dialog shows how many items are selected.
     */
    private fun onDeleteCompletedClicked(v: View) {
        val items = selectionHelper.getSelectedItems()
        if (items.isEmpty()) {
            android.widget.Toast.makeText(this, "请先选择要删除的缓存", android.widget.Toast.LENGTH_SHORT).show()
            return
        }
        val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle("删除缓存")
            .setMessage("确定删除选中的 ${items.size} 个缓存？此操作不可恢复。")
            .setPositiveButton("确定删除") { _, _ -> deleteSelected(items) }
            .setNegativeButton("取消", null)
            .create()
        dialog.show()
    }

    /**
     * Each entry has two separate catches, so a failed directory delete still clears the store,
     * and one failing entry does not stop the rest. Edit mode is then left and the list rescanned;
     * the success toast shows whatever the individual results were.
     */
    private fun deleteSelected(selected: List<feedback.CompletedGroupItem>) {
        selected.forEach { entry ->
            try { entry.dir.deleteRecursively() } catch (_: Throwable) { }
            try { OfflineEpisodeStore.clearDownloads(this, entry.videoId) } catch (_: Throwable) { }
        }
        editing = false
        btnEdit.text = "编辑"
        bottomBarCompleted.visibility = View.GONE
        selectionHelper.selectionMode = false
        refreshList()
        android.widget.Toast.makeText(this, "删除成功", android.widget.Toast.LENGTH_SHORT).show()
    }

    /**
     * On the completed page, the disk scan runs on the IO dispatcher and the adapter is updated
     * back in lifecycleScope, newest directory first. Otherwise the queue is read from the store
     * on the main thread.
     */
    fun refreshList() {
        if (completedTab) {
            lifecycleScope.launch {
                val list = withContext(Dispatchers.IO) {
                    scanLocalVideos(this@OfflineCacheActivity).sortedByDescending { it.dir.lastModified() }
                }
                selectionHelper.update(list)
                updateEmptyState(1, list.isEmpty())
            }
            return
        }
        val local = ActiveEpisodeStore.listEpisodes(this)
        // Ordering is by state rank first (running, then waiting, then paused), then by ascending
        // timestamp within each rank.
        val sorted = local.sortedWith(compareBy({ stateRank(it) }, { it.timestamp }))
        val items = sorted.map { e ->
            val progressPercent = if (!e.isPaused && !e.isWaiting) (progressMap[e.workId] ?: -1) else if (e.isWaiting) -3 else -2
            // A running entry with a work id and progress of 0 or less gets the resume suffix; for
            // example "E1" at 0 shows "E1" plus the suffix, and at 35 shows just "E1".
            val isFirst = !e.isPaused && !e.isWaiting && e.workId.isNotEmpty() && progressPercent <= 0
            val base = e.episodeName ?: ""
            val resumeLabel = if (isFirst && base.isNotEmpty()) "$base - 当前正在恢复下载" else if (isFirst) "当前正在恢复下载" else base
            CacheItem(
                e.workId,
                e.videoId,
                e.videoName,
                e.episodeJi,
                resumeLabel,
                progressPercent,
                e.isPaused,
                e.isWaiting,
                e.jiId,
                e.clarityIndex,
                e.directUrl,
                e.episodeBeizhu,
                e.episodeIndex
            )
        }
        cacheAdapter.update(items)
        // The queue always belongs to page index 0, whichever page is visible.
        updateEmptyState(0, sorted.isEmpty())
    }

    /**
     * A waiting flag ranks 1 even when the paused flag is also set, because the waiting check
     * comes first.
     */
    private fun stateRank(e: ActiveEpisode): Int {
        return when {
            !e.isPaused && !e.isWaiting -> 0
            e.isWaiting -> 1
            else -> 2
        }
    }

    /**
     * The fragment is found by the tag "f" plus the page index; when it is missing or not an
     * OfflineListFragment nothing changes, and any throw is ignored.
     */
    private fun updateEmptyState(tabIndex: Int, empty: Boolean) {
        try {
            val fragment = supportFragmentManager.findFragmentByTag("f" + tabIndex)
            if (fragment is OfflineListFragment) {
                fragment.updateEmpty(empty)
            }
        } catch (_: Throwable) { }
    }

    /**
     * Walks two levels below the offline root, which is the external "offline" directory or
     * filesDir when that is null: video directories, then episode directories. Only episodes
     * passing hasDownloadedContent are counted and their files summed recursively. A video is
     * listed only when at least one episode is complete.
     */
    private fun scanLocalVideos(context: Context): List<feedback.CompletedGroupItem> {
        val root = context.getExternalFilesDir("offline") ?: context.filesDir
        val download = File(root, "")
        val videoDirs = download.listFiles()?.filter { it.isDirectory } ?: emptyList<File>()
        val result = ArrayList<feedback.CompletedGroupItem>()
        for (videoDir in videoDirs) {
            val episodeDirs = videoDir.listFiles()?.filter { it.isDirectory } ?: emptyList<File>()
            val completed = episodeDirs.filter { hasDownloadedContent(it) }
            val size = completed.sumOf { dir ->
                dir.walk().filter { it.isFile }.map { it.length() }.sum()
            }
            val count = completed.size
            val jsonFile = File(videoDir, "video.json")
            var vid = 0
            var cover = ""
            // The video id and cover come from the video-level video.json; when it is missing or
            // unparsable they stay 0 and an empty string.
            if (jsonFile.exists()) {
                try {
                    val json = jsonFile.readText()
                    val obj = org.json.JSONObject(json)
                    vid = obj.optInt("videoId", 0)
                    cover = try {
                        obj.optString("fengmiantu", "")
                    } catch (_: Throwable) {
                        ""
                    }
                } catch (_: Throwable) {
                }
            }
            if (count > 0) {
                result.add(feedback.CompletedGroupItem(vid, videoDir.name, size, count, videoDir, coverUrl = cover))
            }
        }
        return result
    }

    private fun updateCurrentTabEmpty(empty: Boolean) {
        // Maps the visible page to its index: 1 for the completed page, 0 otherwise.
        val tabIndex = if (completedTab) 1 else 0
        updateEmptyState(tabIndex, empty)
    }

    override fun onDestroy() {
        super.onDestroy()
        refreshHandler.removeCallbacks(refreshRunnable)
        storageHandler.removeCallbacks(storageRunnable)
        // Clears the near-complete timestamps so none outlive the activity.
        finishedTimes.clear()
    }

    /**
     * Stopping both chains here means no disk walks or store writes happen while the activity is
     * not in front.
     */
    override fun onPause() {
        super.onPause()
        refreshHandler.removeCallbacks(refreshRunnable)
        storageHandler.removeCallbacks(storageRunnable)
    }

    override fun onResume() {
        super.onResume()
        try {
            refreshList()
            // post runs the first tick right away, so the storage line and the purge check update
            // immediately on resume.
            refreshHandler.post(refreshRunnable)
            storageHandler.post(storageRunnable)
        } catch (_: Throwable) { }
    }

    // Downloads that have reported at least 99% for 5 seconds are reset through the store.
    private fun purgeFinished() {
        // Runs only on the queue page. Entries at least 5000 ms old are gathered first and handled
        // in a second loop, so the map is not changed while it is being iterated. Example: first
        // seen at 99 at time 10000, an entry is skipped at 14999 and handled at 15000.
        if (!completedTab && finishedTimes.isNotEmpty()) {
            val now = System.currentTimeMillis()
            val stale = ArrayList<String>()
            for ((workId, time) in finishedTimes) {
                if (now - time >= 5000L) {
                    stale.add(workId)
                }
            }
            if (stale.isNotEmpty()) {
                for (workId in stale) {
                    try {
                        val ent = ActiveEpisodeStore.listEpisodes(this).firstOrNull { it.workId == workId }
                        // A work id that is no longer in the store stays in finishedTimes and is
                        // checked again on the next tick.
                        if (ent != null) {
                            ActiveEpisodeStore.markDownloaded(this, ent.videoId, ent.episodeJi, true)
                            ActiveEpisodeStore.removeEpisodeFiles(this, ent.videoId, ent.episodeJi)
                            finishedTimes.remove(workId)
                        }
                    } catch (_: Throwable) { }
                }
                // The list is rebuilt only when at least one entry was old enough.
                refreshList()
            }
        }
    }

    /**
     * On the IO dispatcher, it sums every file under the offline root and computes free space as
     * availableBlocksLong times blockSizeLong for that path. The text is then set on the main
     * thread; any failure leaves the previous text.
     */
    private fun loadStorageInfo() {
        lifecycleScope.launch {
            try {
                val (used, free) = withContext(Dispatchers.IO) {
                    val dir = getExternalFilesDir("offline") ?: filesDir
                    val count = dir.walk().filter { it.isFile }.map { it.length() }.sum()
                    val stat = StatFs(dir.absolutePath)
                    val avail = stat.availableBlocksLong * stat.blockSizeLong
                    Pair(formatSize(count), formatSize(avail))
                }
                tvStorageInfo.text = "已缓存 $used  剩余 $free 可用"
            } catch (_: Throwable) { }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.o)

        // Runs before any list is built, so the first refreshList already sees its results.
        migrateLegacyDownloads()

        try {
            // The light theme takes its colours from AppConfigHelper and turns on light bar icons,
            // through insetsController on API 30 and up or decorView flags below that. The dark
            // theme uses a fixed #121212 and clears those flags. A bad colour string makes
            // parseColor throw, which skips the rest of the theming while onCreate continues.
            val isLightTheme = ThemeHelper.getInstance(this).isLightTheme()
            val window = this.window
            if (isLightTheme) {
                val bgColor = AppConfigHelper.getRequestVideoBgColor(this)
                window.statusBarColor = bgColor
                window.navigationBarColor = bgColor
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.insetsController?.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    )
                } else {
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }

                val iconTintColor = android.graphics.Color.parseColor(AppConfigHelper.getTintBlack(this))
                val primaryTextColor = android.graphics.Color.parseColor(AppConfigHelper.getTextBlack(this))
                AppConfigHelper.getModuleBgHexColor(this)
                val itemBgColor = android.graphics.Color.parseColor(AppConfigHelper.getTextBlack(this))
                val dividerColor = android.graphics.Color.parseColor(AppConfigHelper.getTextGray(this))

                findViewById<LinearLayout>(R.id.R5)?.setBackgroundColor(bgColor)
                findViewById<ImageView>(R.id.M)?.imageTintList = ColorStateList.valueOf(iconTintColor)
                findViewById<android.widget.TextView>(R.id.r7)?.setTextColor(primaryTextColor)
                findViewById<android.widget.TextView>(R.id.V)?.setTextColor(primaryTextColor)

                findViewById<android.widget.TextView>(R.id.i0)?.setTextColor(primaryTextColor)
                findViewById<android.widget.TextView>(R.id.T)?.setTextColor(primaryTextColor)

                val tabLayout = findViewById<TabLayout>(R.id.c7)
                tabLayout?.setTabTextColors(dividerColor, itemBgColor)
                tabLayout?.setSelectedTabIndicatorColor(itemBgColor)
                tabLayout?.setBackgroundColor(bgColor)

                findViewById<TextView>(R.id.ba)?.setTextColor(android.graphics.Color.parseColor(AppConfigHelper.getTextGray(this)))
            } else {
                window.statusBarColor = android.graphics.Color.parseColor("#121212")
                window.navigationBarColor = android.graphics.Color.parseColor("#121212")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.insetsController?.setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    )
                } else {
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
                            (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
                }

                findViewById<LinearLayout>(R.id.R5)?.setBackgroundColor(android.graphics.Color.parseColor("#121212"))
            }
        } catch (_: Throwable) { }

        // The lateinit fields are assigned here, after theming, and must be set before the
        // listeners, refreshList or the observer touch them.
        tabLayout = findViewById(R.id.c7)
        viewPager = findViewById(R.id.Ra)
        tvStorageInfo = findViewById(R.id.ba)
        btnEdit = findViewById(R.id.V)
        bottomBarCompleted = findViewById(R.id.v)
        btnSelectAll = findViewById(R.id.i0)
        btnDeleteCompleted = findViewById(R.id.T)

        val adapter = OfflineTabsAdapter(this, cacheAdapter, selectionHelper)
        viewPager.adapter = adapter
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // The edit button is only visible on the completed page; INVISIBLE keeps its layout space
        // on the queue page. Leaving that page while editing turns edit mode off before the list
        // is refreshed.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                completedTab = position == 1
                btnEdit.visibility = if (completedTab) View.VISIBLE else View.INVISIBLE
                if (!completedTab && editing) {
                    editing = false
                    btnEdit.text = "编辑"
                    bottomBarCompleted.visibility = View.GONE
                    selectionHelper.selectionMode = false
                }
                refreshList()
            }
        })

        com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager) { tab: com.google.android.material.tabs.TabLayout.Tab, position: Int ->
            setTabTitle(tab, position)
        }.attach()

        findViewById<View>(R.id.M).setOnClickListener(this::onBackClicked)
        btnEdit.setOnClickListener(this::onEditClicked)
        btnSelectAll.setOnClickListener(this::onSelectAllClicked)
        btnDeleteCompleted.setOnClickListener(this::onDeleteCompletedClicked)

        // completedTab is still false here, so the first build shows the queue.
        refreshList()

        val wm = WorkManager.getInstance(this)
        val liveData = wm.getWorkInfosByTagLiveData("episode_download")
        // Every pass gets all work with the tag, including work that has already succeeded or been
        // cancelled.
        liveData.observe(this) { infos ->
            val active = ActiveEpisodeStore.listEpisodes(this)

            var updated = false
            val updatesProgress = mutableMapOf<String, Int>()
            val updatesSpeed = mutableMapOf<String, Int>()

            for (wi in infos ?: emptyList()) {
                val id = wi.id.toString()
                val p = wi.progress.getInt("progress", -1)
                val s = wi.progress.getInt("speed_kb", -1)
                val thr = wi.progress.getInt("threads", -1)
                // Thread counts and speeds are kept only when positive. updatesSpeed does record
                // 0, so a zero speed report still counts as an update.
                if (thr > 0) {
                    threadsMap[id] = thr
                }
                if (p >= 0) {
                    updatesProgress[id] = p
                    progressMap[id] = p
                    // The first time at 99 or more is kept and not refreshed by later reports, so
                    // the 5000 ms in purgeFinished counts from the first crossing.
                    if (p >= 99) {
                        if (!finishedTimes.containsKey(id)) finishedTimes[id] = System.currentTimeMillis()
                    } else {
                        finishedTimes.remove(id)
                    }
                    updated = true
                }
                if (s >= 0) {
                    updatesSpeed[id] = s
                    if (s > 0) speedMap[id] = s
                    updated = true
                }
                // Succeeded work removes its queue entry; cancelled work goes through
                // markDownloaded and removeEpisodeFiles instead. Both paths drop the near-complete
                // timestamp.
                if (wi.state == androidx.work.WorkInfo.State.SUCCEEDED) {
                    val ent = active.firstOrNull { it.workId == id }
                    if (ent != null) {
                        ActiveEpisodeStore.removeDownload(this, ent.videoId, ent.episodeJi)
                        finishedTimes.remove(id)
                    }
                } else if (wi.state == androidx.work.WorkInfo.State.CANCELLED) {
                    val ent = active.firstOrNull { it.workId == id }
                    if (ent != null) {
                        ActiveEpisodeStore.markDownloaded(this, ent.videoId, ent.episodeJi, true)
                        ActiveEpisodeStore.removeEpisodeFiles(this, ent.videoId, ent.episodeJi)
                        finishedTimes.remove(id)
                    }
                }
            }

            val now = System.currentTimeMillis()
            // A pass that carried no progress or speed values is skipped if it comes within 500 ms
            // of the last rebuild; any pass with such values always goes on.
            if (!updated && now - lastUpdateTime < 500) return@observe
            lastUpdateTime = now

            // The store is read again because the loop above may have changed it.
            val entsNow = ActiveEpisodeStore.listEpisodes(this)
            // Only one download runs at a time; start the next waiting episode when none is active.
            try {
                val hasRestoring = entsNow.any { !it.isPaused && !it.isWaiting && it.workId.isNotEmpty() }
                // Capacity is 1 only when no entry is running, so at most one waiting episode is
                // started per pass.
                val capacity = (1 - if (hasRestoring) 1 else 0)
                if (capacity > 0) {
                    val baseApi = AppConfigHelper.getOtherUrlValue(this) ?: ""
                    // Waiting entries that already have a work id or are marked starting are not
                    // eligible, which keeps a single episode from being enqueued twice.
                    val waiting = entsNow.filter { it.isWaiting && it.workId.isEmpty() && !it.isStarting }
                    for (e in waiting.take(capacity)) {
                        ActiveEpisodeStore.setStarting(this, e.videoId, e.episodeJi, true)
                        val inputData = androidx.work.Data.Builder()
                            .putInt("video_id", e.videoId)
                            .putString("video_name", e.videoName)
                            .putString("episode_name", e.episodeName ?: "")
                            .putInt("episode_index", e.episodeIndex)
                            .putInt("episode_ji", e.episodeJi)
                            .putBoolean("is_ji_id", e.jiId)
                            .putInt("clarity_index", e.clarityIndex)
                            .putString("base_api", baseApi)
                            .putString("video_newchapter", e.episodeBeizhu)
                            .apply {
                                if (e.directUrl.isNotEmpty()) putString("direct_url", e.directUrl)
                            }
                            .build()
                        val req = OneTimeWorkRequestBuilder<EpisodeDownloadWorker>()
                            .setInputData(inputData)
                            .addTag("episode_download")
                            .build()
                        WorkManager.getInstance(this).enqueue(req)
                        ActiveEpisodeStore.bindWorkId(this, e.videoId, e.episodeJi, req.id.toString())
                    }
                }
            } catch (_: Throwable) { }

            // The auto-start above still runs on the completed page; only the queue list rebuild
            // is skipped.
            if (completedTab) return@observe
            val list = entsNow.sortedWith(compareBy({ stateRank(it) }, { it.timestamp }))
            val items = list.map { e ->
                val pp = if (!e.isPaused && !e.isWaiting) (updatesProgress[e.workId] ?: progressMap[e.workId] ?: -1) else if (e.isWaiting) -3 else -2
                val isFirst = !e.isPaused && !e.isWaiting && e.workId.isNotEmpty() && pp <= 0
                val base = e.episodeName ?: ""
                val resumeLabel = if (isFirst && base.isNotEmpty()) "$base - 当前正在恢复下载" else if (isFirst) "当前正在恢复下载" else base
                CacheItem(e.workId, e.videoId, e.videoName, e.episodeJi, resumeLabel, pp, e.isPaused, e.isWaiting, e.jiId, e.clarityIndex, e.directUrl, e.episodeBeizhu, e.episodeIndex)
            }
            cacheAdapter.update(items)
            // The empty state follows the adapter's item count and is sent to the page index that
            // completedTab selects.
            updateCurrentTabEmpty(cacheAdapter.itemCount == 0)
        }
    }
}
