package episode

import android.content.Context
import app.episode.ActiveEpisode
import app.episode.OfflineEpisodeStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

/**
 * The download queue: one [ActiveEpisode] per (video, episode), kept as JSON in the
 * `active_episodes` preferences so a queue survives the process. A new entry waits; the
 * application's work observer starts waiting entries one at a time.
 */
object ActiveEpisodeStore {
    private val gson = Gson()
    private val listType = object : TypeToken<List<ActiveEpisode>>() {}.type

    private fun prefs(context: Context) = context.getSharedPreferences("active_episodes", Context.MODE_PRIVATE)

    /**
     * Must match each entry's key, since add and update compare against it. For example, video 12,
     * episode 3 gives "12_3".
     */
    fun keyOf(videoId: Int, ji: Int) = "${videoId}_$ji"

    /**
     * Synchronized on the object, so reads and the read-modify-write of update and add never
     * interleave.
     */
    @Synchronized
    fun getEpisodes(context: Context): List<ActiveEpisode> =
        prefs(context).getString("queue", null)?.let { gson.fromJson<List<ActiveEpisode>>(it, listType) } ?: emptyList()

    @Synchronized
    private fun save(context: Context, list: List<ActiveEpisode>) {
        // commit writes before returning, unlike apply.
        prefs(context).edit().putString("queue", gson.toJson(list)).commit()
    }

    @Synchronized
    private fun update(context: Context, videoId: Int, ji: Int, change: (ActiveEpisode) -> ActiveEpisode?) {
        val key = keyOf(videoId, ji)
        // A null from change drops the entry. All other entries keep their order.
        save(context, getEpisodes(context).mapNotNull { if (it.key == key) change(it) else it })
    }

    /** Queues an episode (waiting), unless it is already queued. */
    @Synchronized
    fun add(context: Context, episode: ActiveEpisode) {
        val list = getEpisodes(context)
        if (list.none { it.key == episode.key }) {
            // A new entry always waits with no work bound, whatever state the caller passed.
            save(context, list + episode.copy(workId = "", isWaiting = true, isPaused = false, isStarting = false, ts = System.currentTimeMillis()))
        }
    }

    /** A finished download leaves the queue and is recorded as downloaded. */
    fun markCompleted(context: Context, videoId: Int, ji: Int) {
        remove(context, videoId, ji)
        OfflineEpisodeStore.markDownloaded(context, videoId, ji)
    }

    fun setPaused(context: Context, videoId: Int, ji: Int, paused: Boolean) =
        update(context, videoId, ji) { it.copy(isPaused = paused, isWaiting = !paused && it.workId.isEmpty(), workId = if (paused) "" else it.workId) }

    fun remove(context: Context, videoId: Int, ji: Int) = update(context, videoId, ji) { null }

    fun setStarting(context: Context, videoId: Int, ji: Int, starting: Boolean) =
        update(context, videoId, ji) { it.copy(isStarting = starting) }

    fun listEpisodes(context: Context) = getEpisodes(context)

    /** An episode's download folder: offline/<video name, else id>/ep_<ji>. */
    fun episodeDir(context: Context, videoId: Int, videoName: String?, ji: Int): File {
        // Falls back to internal storage when external storage is unavailable.
        val root = context.getExternalFilesDir("offline") ?: File(context.filesDir, "offline")
        // A '/' in the name would add a folder level, so it becomes '_'. A blank or missing name
        // falls back to the id: video 7, episode 2 gives offline/7/ep_2.
        return File(File(root, videoName?.replace('/', '_')?.takeIf { it.isNotBlank() } ?: videoId.toString()), "ep_$ji")
    }

    fun removeEpisodeFiles(context: Context, videoId: Int, ji: Int) {
        // The folder name comes from the queued entry. Once the entry is gone, the id-named folder
        // is used instead.
        val name = getEpisodes(context).firstOrNull { it.videoId == videoId && it.episodeJi == ji }?.videoName
        episodeDir(context, videoId, name, ji).deleteRecursively()
    }

    /** Stops an episode's work and keeps it queued: paused, or else waiting for its turn. */
    fun markDownloaded(context: Context, videoId: Int, ji: Int, paused: Boolean) =
        update(context, videoId, ji) { it.copy(workId = "", isPaused = paused, isWaiting = !paused, isStarting = false) }

    /**
     * waiting true means not paused.
     */
    fun clearDownloads(context: Context, videoId: Int, ji: Int, waiting: Boolean) = markDownloaded(context, videoId, ji, !waiting)

    /** Drops an episode from the queue, and its partial files unless it finished. */
    fun removeDownload(context: Context, videoId: Int, ji: Int) {
        // Files are deleted before the entry is removed, because the folder name is read from the
        // entry.
        if (!OfflineEpisodeStore.isDownloaded(context, videoId, ji)) removeEpisodeFiles(context, videoId, ji)
        remove(context, videoId, ji)
    }

    fun bindWorkId(context: Context, videoId: Int, ji: Int, workId: String) =
        update(context, videoId, ji) { it.copy(workId = workId, isPaused = false, isWaiting = false, isStarting = false) }

    /** The episode now runs under this work: it no longer waits. */
    fun setWorkId(context: Context, videoId: Int, ji: Int, workId: String) =
        update(context, videoId, ji) { it.copy(workId = workId, isWaiting = false, isStarting = false) }
}
