/*
 * Starts the app's services at process start and keeps a single episode download running through
 * WorkManager. On startup, `onCreate` runs a fixed sequence of analytics, ad, download, keep-alive
 * and media-loader setup, and each step swallows its own exceptions so later steps still run. A
 * proxy cache server is built lazily on first use and then used to rewrite media URLs. The
 * download observer watches work tagged "episode_download" and copies finished or cancelled
 * results back into `ActiveEpisodeStore`. It then enqueues waiting episodes until one is active.
 * The store is the shared state: an episode's `workId` links it to its WorkManager request, and
 * its starting flag marks it as already being enqueued.
 */
package com.belmenia.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bykv.vk.component.ttvideo.medialoader.MediaLoaderWrapper
import com.belmenia.app.download.EpisodeDownloadWorker
import com.umeng.commonsdk.UMConfigure
import app.config.AppConfigHelper
import app.episode.ActiveEpisode
import episode.ActiveEpisodeStore
import keepalive.KeepAliveManager
import proxycache.ProxyCacheServer

class QingManApplication : Application() {

    companion object {
    }

    /**
     * Null until `getProxyCache` first builds it; nothing in this class resets it afterwards.
     */
    private var proxyCache: ProxyCacheServer? = null

    /**
     * Builds the server through `createProxyCache` on the first call and returns the same instance
     * on every later call.
     */
    fun getProxyCache(): ProxyCacheServer {
        var c = proxyCache
        if (c == null) {
            c = createProxyCache()
            proxyCache = c
        }
        return c
    }

    /**
     * Returns "" for null or empty input; if building the server or rewriting the URL throws, the
     * original URL is returned unchanged.
     */
    fun proxyUrl(originalUrl: String?): String {
        if (originalUrl.isNullOrEmpty()) return ""
        return try {
            getProxyCache().getProxyUrl(originalUrl)
        } catch (e: Throwable) {
            originalUrl
        }
    }

    /** 初始化友盟统计 */
    fun initAnalytics() {
        try {
            UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "default")
        } catch (e: Exception) { /* 不影响启动 */ }
    }

    /** 主动回收内存 */
    fun reclaimMemory() {
        try {
            val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memInfo = ActivityManager.MemoryInfo()
            am.getMemoryInfo(memInfo)
            System.gc()
        } catch (e: Exception) { /* 不影响启动 */ }
    }

    /** 初始化广告 SDK */
    fun initAdSdk() {
        try {
            SdkManager.getInstance().init(this)
        } catch (e: Exception) { /* 不影响启动 */ }
    }

    /** 初始化缓存代理（延迟加载） */
    fun createProxyCache(): ProxyCacheServer {
        return ProxyCacheServer.Builder(this)
            .maxCacheSize(150L * 1024 * 1024 * 1024) // 150GB Global Cache
            .build()
    }

    /**
     * Kept so that repeated `scheduleEpisodeDownloads` calls reuse one tag query instead of
     * creating a new LiveData each time.
     */
    private var downloadInfos: androidx.lifecycle.LiveData<List<WorkInfo>>? = null

    /** 处理下载任务状态，并恢复排队中的剧集下载 (called again, it replaces its observer, which then runs at once) */
    fun scheduleEpisodeDownloads() {
        try {
            val workManager = WorkManager.getInstance(this)
            val infos = downloadInfos ?: workManager.getWorkInfosByTagLiveData("episode_download").also { downloadInfos = it }
            // Observers are bound to the process lifecycle, so LiveData delivers work updates only
            // while some activity of the app is started.
            infos.removeObservers(ProcessLifecycleOwner.get())
            infos.observe(ProcessLifecycleOwner.get()) { workInfoList ->
                try {
                    // Snapshot taken before reconciling; each `WorkInfo` id string is matched
                    // against an episode's stored `workId`.
                    val mgr = ActiveEpisodeStore.getEpisodes(this)
                    val safeList: List<WorkInfo> = workInfoList ?: emptyList()
                    for (wi in safeList) {
                        val wid = wi.id.toString()
                        if (wi.state == WorkInfo.State.SUCCEEDED) {
                            var removed: ActiveEpisode? = null
                            for (ep in mgr) {
                                if (ep.workId == wid) { removed = ep; break }
                            }
                            removed?.let {
                                ActiveEpisodeStore.markCompleted(this, it.videoId, it.episodeJi)
                            }
                        } else if (wi.state == WorkInfo.State.CANCELLED) {
                            // Cancelled work pauses the matching episode and then removes it from
                            // the store, so it is neither counted active nor resumed below.
                            var removed: ActiveEpisode? = null
                            for (ep in mgr) {
                                if (ep.workId == wid) { removed = ep; break }
                            }
                            removed?.let {
                                ActiveEpisodeStore.setPaused(this, it.videoId, it.episodeJi, true)
                                ActiveEpisodeStore.remove(this, it.videoId, it.episodeJi)
                            }
                        }
                    }
                    // Re-read after reconciliation so that completions and removals are reflected
                    // in the slot count.
                    val current = ActiveEpisodeStore.getEpisodes(this)
                    var activeCount = 0
                    if (current.isNotEmpty()) {
                        for (e in current) {
                            // An episode holds a slot only if it has a work id and is neither
                            // paused nor waiting.
                            if (!e.isPaused && !e.isWaiting && e.workId.isNotEmpty()) {
                                activeCount++
                            }
                        }
                    }
                    val maxActive = 1
                    // For example, with one active episode `toStart` is 0 and nothing is enqueued;
                    // with none it is 1, so one waiting episode starts.
                    val toStart = maxActive - activeCount
                    if (toStart > 0) {
                        val base = AppConfigHelper.getOtherUrlValue(this) ?: ""
                        val waitingList = ArrayList<ActiveEpisode>()
                        for (e in current) {
                            // Eligible episodes are waiting, have no work id yet, and are not
                            // already marked as starting by an earlier pass.
                            if (e.isWaiting && e.workId.isEmpty() && !e.isStarting) {
                                waitingList.add(e)
                            }
                        }
                        // `take` keeps the store's order, so the earliest listed waiting episodes
                        // start first.
                        val toResume = waitingList.take(toStart)
                        for (e in toResume) {
                            // Marked before enqueueing so that a pass running before `setWorkId`
                            // completes still skips this episode.
                            ActiveEpisodeStore.setStarting(this, e.videoId, e.episodeJi, true)
                            val builder = Data.Builder()
                                .putInt("video_id", e.videoId)
                                .putString("video_name", e.videoName)
                                .putString("episode_name", e.episodeName ?: "")
                                .putInt("episode_index", e.episodeIndex)
                                .putInt("episode_ji", e.episodeJi)
                                .putBoolean("is_ji_id", e.isJiId)
                                .putInt("clarity_index", e.clarityIndex)
                                .putString("base_api", base)
                                .putString("video_newchapter", e.episodeBeizhu)
                            // The `direct_url` key is omitted entirely when there is no direct
                            // URL, rather than stored as an empty string.
                            if (e.directUrl.isNotEmpty()) {
                                builder.putString("direct_url", e.directUrl)
                            }
                            val data = builder.build()
                            val request = OneTimeWorkRequest.Builder(EpisodeDownloadWorker::class.java)
                                .setInputData(data).addTag("episode_download").build()
                            WorkManager.getInstance(this).enqueue(request)
                            // Recording the request id lets the next observer pass match this
                            // episode's `WorkInfo` and count it as active.
                            ActiveEpisodeStore.setWorkId(this, e.videoId, e.episodeJi, request.id.toString())
                        }
                    }
                } catch (_: Throwable) {}
            }
        } catch (e: Exception) { /* 不影响启动 */ }
    }

    /** 初始化后台保活管理器 */
    fun initModules() {
        try {
            KeepAliveManager.initialize(this)
        } catch (e: Exception) { /* 不影响启动 */ }
    }

    /**
     * Order of the steps: the download observer registered here first fires once the process
     * lifecycle reaches STARTED.
     */
    override fun onCreate() {
        super.onCreate()
        initAnalytics()
        reclaimMemory()
        initAdSdk()
        scheduleEpisodeDownloads()
        initModules()

        // 启动原生缓存服务
        try {
            MediaLoaderWrapper.getDataLoader().start()
        } catch (e: Exception) { /* 不影响启动 */ }
    }
}
