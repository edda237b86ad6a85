/*
 * doWork takes the episode's url from the input or, failing that, from the video's detail. It
 * picks the HLS or the plain path by whether the url contains .m3u8. Only when that path returns
 * true does it write the marker files, report 100 and mark the episode completed. Both paths add
 * the bytes they write to downloadedBytes, which speedKb divides by the time since the worker was
 * built. Every progress report carries threads, which applyThreadCount sets. A false result or an
 * exception from either path goes to retryOrFail.
 */
package com.belmenia.app.download

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.api.DetailApi
import episode.ActiveEpisodeStore
import com.belmenia.app.data.MangaItem
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.File
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref.IntRef

/**
 * Downloads one episode for offline play into getExternalFilesDir("offline")/<video name>/ep_<ji>/:
 * an HLS episode as its key(s), segments and an index_local.m3u8 that points at them, any other
 * media as one file fetched in ranges. Each folder gets the video.json that
 * [app.episode.OfflineEpisodeStore] scans. Progress is reported as `progress`, `speed_kb`, `threads`.
 */
class EpisodeDownloadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    class SegmentTask(val url: String, val file: File)

    /**
     * Used by fetchText, downloadSegment and downloadRange for every request this worker makes.
     */
    val httpClient: OkHttpClient = ClientFactory()
    /**
     * Bytes written so far by downloadSegment and downloadRange; atomic so that concurrent writers
     * can add to it. speedKb reads it.
     */
    val downloadedBytes = AtomicLong()
    /**
     * Read by every progress report; volatile so a value set by applyThreadCount is seen on other
     * threads.
     */
    @Volatile
    private var threads = 1
    /**
     * Start time for speedKb. It is taken when the worker object is built, so each retry, which
     * gets a new worker, averages from its own start.
     */
    private val startedAt = System.currentTimeMillis()

    override suspend fun doWork(): Result {
        val videoId = inputData.getInt("video_id", 0)
        val ji = inputData.getInt("episode_ji", 0)
        // A missing or non-positive video_id fails at once without a retry, since the input would
        // be the same next time.
        if (videoId <= 0) return Result.failure()
        // A non-empty direct_url skips the detail lookup. Otherwise resolveUrl runs, and a null
        // from it retries or fails.
        val url = inputData.getString("direct_url")?.takeIf { it.isNotEmpty() } ?: resolveUrl(videoId, ji)
            ?: return retryOrFail()
        val dir = ActiveEpisodeStore.episodeDir(applicationContext, videoId, inputData.getString("video_name"), ji).apply { mkdirs() }
        // The video folder is the episode folder's parent; the !! throws if that folder has none.
        val videoDir = dir.parentFile!!
        // Exceptions from either path, such as an HTTP error thrown by fetchText or a malformed
        // URL, become false, so they reach retryOrFail rather than ending the worker.
        val ok = try {
            if (url.contains(".m3u8")) downloadHls(url, dir) else downloadFile(url, dir)
        } catch (e: Exception) {
            false
        }
        if (!ok) return retryOrFail()
        // The video-level video.json holds only the id and name, and each finished episode writes
        // it again.
        File(videoDir, "video.json").writeText(
            JSONObject().put("videoId", videoId).put("videoName", inputData.getString("video_name") ?: "").toString()
        )
        // .nomedia keeps the media scanner from indexing the episode's files.
        File(dir, ".nomedia").createNewFile()
        // episode_ji and episode_name are what LocalCacheActivity reads for its labels and
        // ordering.
        File(dir, "video.json").writeText(
            JSONObject().put("videoId", videoId).put("episode_ji", ji)
                .put("episode_name", inputData.getString("episode_name") ?: "").toString()
        )
        // Only here does progress reach 100; the part reports cap it at 99.
        setProgress(workDataOf("progress" to 100, "speed_kb" to speedKb(), "threads" to threads))
        // Recorded here, not by an observer of the work: the offline screen's observer drops finished entries.
        ActiveEpisodeStore.markCompleted(applicationContext, videoId, ji)
        return Result.success()
    }

    /**
     * runAttemptCount starts at 0, so the first two failures retry and the third fails; a stopped
     * worker fails at once.
     */
    private fun retryOrFail() = if (runAttemptCount < 2 && !isStopped) Result.retry() else Result.failure()

    /** The episode's play url from the video's detail: by episode number, else by position. */
    private suspend fun resolveUrl(videoId: Int, ji: Int): String? {
        // loadDetail answers through a callback, and the deferred lets this coroutine suspend
        // until it fires.
        val detail = CompletableDeferred<MangaItem?>()
        DetailApi.loadDetail(applicationContext, videoId) { detail.complete(it) }
        val urls = detail.await()?.playUrl ?: return null
        val byJi = urls.firstOrNull { it.ji == ji }
        // An exact ji match always wins. With is_ji_id set and no match, play is null and the
        // method returns null instead of using episode_index. Example: ji 5 with urls for ji 1 to
        // 4 and episode_index 2 takes the third url, unless is_ji_id is true.
        val play = if (inputData.getBoolean("is_ji_id", false) || byJi != null) byJi
        else urls.getOrNull(inputData.getInt("episode_index", 0))
        val url = play?.url ?: return null
        // A relative url is joined to base_api with exactly one slash: base "b/" and url "/v.m3u8"
        // give "b/v.m3u8". "https" urls also pass the startsWith check.
        return if (url.startsWith("http")) url else inputData.getString("base_api").orEmpty().trimEnd('/') + "/" + url.trimStart('/')
    }

    /**
     * Reads the whole response as text on the IO dispatcher; a non-2xx status throws.
     */
    private suspend fun fetchText(url: String): String = withContext(Dispatchers.IO) {
        httpClient.newCall(Request.Builder().url(url).build()).execute().use { resp ->
            if (!resp.isSuccessful) throw java.io.IOException("HTTP ${resp.code} for $url")
            resp.body!!.string()
        }
    }

    private suspend fun downloadHls(playlistUrl: String, dir: File): Boolean {
        var url = playlistUrl
        var text = fetchText(url)
        if (text.contains("#EXT-X-STREAM-INF")) {
            // A master playlist: the chosen clarity's variant, counted in the listed order.
            val variants = text.lines().filter { it.isNotBlank() && !it.startsWith("#") }
            // url becomes the variant's absolute url, so the keys and segments below resolve
            // against the variant, not the master.
            url = URL(URL(url), variants[inputData.getInt("clarity_index", 0).coerceIn(0, variants.lastIndex)]).toString()
            text = fetchText(url)
        }
        // Each key's absolute url and its local file key_<n>.key, in playlist order.
        val keys = ArrayList<Pair<Any?, Pair<String, File>>>()
        val parts = ArrayList<Pair<Any?, SegmentTask>>()
        // The fetched playlist rebuilt with local names in place of key uris and segment lines;
        // every other line is copied as is.
        val local = StringBuilder()
        val keyUri = Regex("URI=\"([^\"]+)\"")
        for (line in text.lines()) {
            when {
                // Only key lines that carry a URI attribute are rewritten. A key line without one,
                // such as METHOD=NONE, falls through to the copy branch.
                line.startsWith("#EXT-X-KEY") && keyUri.containsMatchIn(line) -> {
                    val name = "key_${keys.size}.key"
                    keys.add(null to (URL(URL(url), keyUri.find(line)!!.groupValues[1]).toString() to File(dir, name)))
                    local.append(line.replace(keyUri, "URI=\"$name\"")).append('\n')
                }
                // Any other non-comment line is a segment uri, resolved against the playlist url.
                // Segments are numbered in order, so the third is seg_2.ts.
                line.isNotBlank() && !line.startsWith("#") -> {
                    val name = "seg_${parts.size}.ts"
                    parts.add(null to SegmentTask(URL(URL(url), line.trim()).toString(), File(dir, name)))
                    local.append(name).append('\n')
                }
                else -> local.append(line).append('\n')
            }
        }
        // A playlist with no segments counts as a failure.
        if (parts.isEmpty()) return false
        val ok = parallelDownloadParts(keys, this, parts, AtomicInteger(), parts.size, IntRef())
        // The local playlist is written only on success. A folder holding index_local.m3u8 is
        // therefore one whose parts all reported success, and LocalCacheActivity relies on that
        // file.
        if (ok) File(dir, "index_local.m3u8").writeText(local.toString())
        return ok
    }

    /** Non-HLS media: in parallel ranges of 2 MB where the server takes ranges, else in one go. */
    private suspend fun downloadFile(url: String, dir: File): Boolean {
        // The extension is the text after the last dot with any query cut off, kept only when it
        // is 2 to 4 characters long. "a/b.mkv?t=1" gives video.mkv; a url with no usable extension
        // gives video.mp4.
        val out = File(dir, "video" + (url.substringAfterLast('.', "").substringBefore('?').takeIf { it.length in 2..4 }?.let { ".$it" } ?: ".mp4"))
        val (size, rangeOk) = probeRange(url, this)
        // If the server takes no ranges or the size is unknown, the file is fetched whole with
        // downloadSegment.
        if (!rangeOk || size <= 0) return downloadSegment(url, out)
        val chunk = 2L * 1024 * 1024
        // Ceiling division: a 5 MB file makes 3 ranges, 0–2097151, 2097152–4194303 and
        // 4194304–5242879.
        val ranges = (0 until ((size + chunk - 1) / chunk).toInt()).map { i ->
            val start = i * chunk
            val end = minOf(size, start + chunk) - 1
            RangeTask(i, start, end, File(dir, "part_$i"), end - start + 1)
        }
        // The configured thread count, at least 1, sizes the semaphore that is passed to
        // rangeBatchBlock on the next line.
        applyThreadCount(app.config.AppConfigHelper.getDownloadThreads(applicationContext))
        val ok = rangeBatchBlock(ranges, Semaphore(threads), this, AtomicInteger(), ranges.size, IntRef(), url)
        if (!ok) return false
        // Parts are appended in index order, which restores the byte order, and each part file is
        // deleted once it has been copied.
        out.outputStream().use { os -> ranges.forEach { r -> r.partFile.inputStream().use { it.copyTo(os) }; r.partFile.delete() } }
        return true
    }

    suspend fun downloadKey(url: String, out: File) {
        downloadSegment(url, out)
    }

    /** One whole resource to a file, through a .tmp so a broken transfer leaves nothing behind. */
    suspend fun downloadSegment(url: String, file: File): Boolean = withContext(Dispatchers.IO) {
        httpClient.newCall(Request.Builder().url(url).build()).execute().use { resp ->
            if (!resp.isSuccessful) return@withContext false
            // The target file appears only through the rename.
            val tmp = File(file.path + ".tmp")
            tmp.outputStream().use { os -> downloadedBytes.addAndGet(resp.body!!.byteStream().copyTo(os)) }
            // Success needs both the rename and a non-empty file, so an empty 200 response counts
            // as a failure.
            tmp.renameTo(file) && file.length() > 0
        }
    }

    /**
     * A blocking call on the caller's thread. Only 206 is accepted, because a 200 would carry the
     * whole file, and the part must hold exactly end - start + 1 bytes, such as 2097152 for a full
     * 2 MB range.
     */
    fun downloadRange(url: String, part: File, start: Long, end: Long): Boolean {
        val req = Request.Builder().url(url).header("Range", "bytes=$start-$end").build()
        httpClient.newCall(req).execute().use { resp ->
            if (resp.code != 206) return false
            part.outputStream().use { os -> downloadedBytes.addAndGet(resp.body!!.byteStream().copyTo(os)) }
        }
        return part.length() == end - start + 1
    }

    fun applyThreadCount(n: Int) {
        threads = n.coerceAtLeast(1)
    }

    /**
     * Average KB/s since the worker started: 10485760 bytes over 5000 ms is 10240 KB × 1000 / 5000
     * = 2048. The elapsed time is at least 1 ms.
     */
    private fun speedKb(): Long = downloadedBytes.get() / 1024 * 1000 / (System.currentTimeMillis() - startedAt).coerceAtLeast(1)

    fun reportSegmentProgress(count: Int, total: Int) {
        // Integer percent capped at 99: 3 of 7 segments gives 42.
        setProgressAsync(workDataOf("progress" to (count * 100 / total).coerceIn(0, 99), "speed_kb" to speedKb(), "threads" to threads))
    }

    /** Reports and returns the percent, capped at 99 until the parts are joined. */
    fun reportRangeProgress(done: Int, total: Int, last: Int): Int {
        // total is raised to at least 1, so zero parts give 0 rather than a division by zero; 7 of
        // 10 gives 70.
        val percent = (done * 100 / total.coerceAtLeast(1)).coerceIn(0, 99)
        // Reports only when the percent differs from last, which the caller passes back from the
        // previous call.
        if (percent != last) setProgressAsync(workDataOf("progress" to percent, "speed_kb" to speedKb(), "threads" to threads))
        return percent
    }
}
