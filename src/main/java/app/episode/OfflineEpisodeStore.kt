/*
 * Keeps a per-video record of downloaded episode numbers in the "episode_downloads" preferences,
 * as a comma-joined set under a "vid_<id>" key. isDownloaded, markDownloaded, unmarkDownloaded and
 * clearDownloads each read or rewrite that string directly. scanOfflineDownloads runs on an IO
 * coroutine and walks the offline folder to rebuild the sets. Episodes without a trusted number
 * are checked against the server list from loadPlayUrls, and the results are merged into
 * preferences before onComplete runs on the main thread. The scan only adds to stored sets and
 * never removes entries.
 */
package app.episode

import android.content.Context
import app.api.DetailApi
import com.belmenia.app.data.PlayUrl
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object OfflineEpisodeStore {

    /**
     * Turns the callback-based DetailApi call into a suspend call: PlayUrlCallback completes the
     * deferred and await suspends until then. Any thrown error gives null, the same result as a
     * missing detail.
     */
    private suspend fun loadPlayUrls(context: Context, videoId: Int): List<PlayUrl>? {
        return try {
            val deferred = CompletableDeferred<List<PlayUrl>?>()
            DetailApi.loadDetail(context, videoId, PlayUrlCallback(deferred))
            deferred.await()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * An episode folder counts only with video.json plus index_local.m3u8 or at least one other
     * regular file. For example, a folder holding just video.json and .nomedia returns false.
     */
    private fun hasMediaFiles(dir: File): Boolean {
        val videoJson = File(dir, "video.json")
        if (!videoJson.exists()) return false
        if (File(dir, "index_local.m3u8").exists()) return true
        // listFiles gives null for an unreadable folder, which is treated as having no media.
        val files = dir.listFiles() ?: return false
        for (f in files) {
            if (!f.isFile) continue
            val n = f.name.lowercase(Locale.US)
            // Names are lowercased, so a differently cased playlist name that was missed by the
            // exact check above is still skipped here.
            if (n == "index_local.m3u8") continue
            if (n == "video.json") continue
            if (n == ".nomedia") continue
            return true
        }
        return false
    }

    /**
     * An absent key reads as "", which splits to a single empty entry and is filtered out, so the
     * result is false.
     */
    fun isDownloaded(context: Context, videoId: Int, ji: Int): Boolean {
        val prefs = context.getSharedPreferences("episode_downloads", 0)
        val key = videoKey(videoId)
        val set = (prefs.getString(key, "") ?: "")
            .split(",")
            .filter { it.isNotEmpty() }
        return set.any { it == ji.toString() }
    }

    private fun videoKey(videoId: Int): String = "vid_$videoId"

    /**
     * The set drops duplicates and keeps insertion order, so marking the same episode twice stores
     * it once. apply writes asynchronously.
     */
    fun markDownloaded(context: Context, videoId: Int, ji: Int) {
        val prefs = context.getSharedPreferences("episode_downloads", 0)
        val key = videoKey(videoId)
        val current = (prefs.getString(key, "") ?: "")
            .split(",")
            .filter { it.isNotEmpty() }
            .toMutableSet()
        current.add(ji.toString())
        prefs.edit().putString(key, current.joinToString(",")).apply()
    }

    /**
     * Holds a downloaded folder whose number is not trusted, together with the names and the
     * folder-digit number used to match it against the server list later.
     */
    data class UncertainEpisode(
        val jiDir: File,
        val dirName: String,
        val episodeName: String?,
        val fallbackJi: Int?
    )

    fun scanOfflineDownloads(context: Context, onComplete: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
            // Falls back to internal storage when external files are unavailable.
            val offlineRoot = context.getExternalFilesDir("offline") ?: context.filesDir

            val videoDirs = File(offlineRoot, "").listFiles()?.filter { it.isDirectory } ?: emptyList()
            val valid = LinkedHashMap<Int, MutableSet<String>>()
            val uncertain = LinkedHashMap<Int, MutableList<UncertainEpisode>>()
            var totalScanned = 0

            for (vDir in videoDirs) {
                val videoJson = File(vDir, "video.json")
                val videoId = if (videoJson.exists()) {
                    runCatching {
                        JSONObject(videoJson.readText()).optInt("videoId", 0)
                    }.getOrDefault(0)
                } else 0
                // Video folders without a positive videoId in video.json are skipped along with
                // all their episodes.
                if (videoId <= 0) continue

                val episodeDirs = vDir.listFiles()?.filter {
                    it.isDirectory && hasMediaFiles(it)
                } ?: emptyList()

                for (eDir in episodeDirs) {
                    val epJson = File(eDir, "video.json")
                    var ji: Int? = null
                    var episodeName: String? = null
                    if (epJson.exists()) {
                        runCatching {
                            val j = JSONObject(epJson.readText())
                            if (j.has("episode_ji")) {
                                // Stored numbers below 1000 are not trusted as episode numbers
                                val v = j.optInt("episode_ji", -1)
                                // For example, a stored 12 becomes null and takes the fallback
                                // path, while 1003 is kept.
                                ji = v.takeIf { it >= 1000 }
                            }
                            episodeName = j.optString("episode_name", null)
                        }
                    }
                    if (ji == null) {
                        // Fall back to the digits of the folder name until the server list resolves it
                        val digits = eDir.name.replace(Regex("[^0-9]"), "")
                        val fallbackJi = digits.takeIf { it.isNotEmpty() }?.toIntOrNull()
                        uncertain.getOrPut(videoId) { mutableListOf() }.add(
                            UncertainEpisode(eDir, eDir.name, episodeName, fallbackJi)
                        )
                        // The folder number is counted provisionally, so the episode still shows
                        // as downloaded if the server lookup fails.
                        if (fallbackJi != null) {
                            valid.getOrPut(videoId) { mutableSetOf() }.add(fallbackJi.toString())
                            totalScanned++
                        }
                    } else {
                        valid.getOrPut(videoId) { mutableSetOf() }.add(ji.toString())
                        totalScanned++
                    }
                }
            }

            // Runs one server lookup per video, one after another. A failed or empty lookup leaves
            // the provisional numbers in place.
            for ((videoId, dirs) in uncertain) {
                try {
                    val episodes = loadPlayUrls(context, videoId) ?: continue
                    if (episodes.isEmpty()) continue

                    for (dirInfo in dirs) {
                        // Match by stored episode name, then folder name, then folder number
                        val matched = episodes.firstOrNull { ep ->
                            !dirInfo.episodeName.isNullOrEmpty() && ep.name == dirInfo.episodeName
                        } ?: episodes.firstOrNull { ep ->
                            ep.name == dirInfo.dirName
                        } ?: episodes.firstOrNull { ep ->
                            dirInfo.fallbackJi != null && ep.ji == dirInfo.fallbackJi
                        }
                        // Unmatched or negative episodes keep their provisional number.
                        val realJi = matched?.ji ?: continue
                        if (realJi < 0) continue

                        valid.getOrPut(videoId) { mutableSetOf() }.apply {
                            // Swaps the provisional number for the server's. For example, folder
                            // "ep3" with server ji 1003 drops "3" and adds "1003".
                            dirInfo.fallbackJi?.let { remove(it.toString()) }
                            add(realJi.toString())
                        }

                        // Writes the resolved number back so the next scan trusts it directly.
                        // Write failures are ignored.
                        runCatching {
                            val json = File(dirInfo.jiDir, "video.json")
                            if (json.exists()) {
                                val j = JSONObject(json.readText())
                                j.put("episode_ji", realJi)
                                json.writeText(j.toString())
                            }
                        }
                    }
                } catch (e: Throwable) {
                }
            }

            // Scanned sets are merged into the stored ones rather than replacing them.
            if (valid.isNotEmpty()) {
                val prefs = context.getSharedPreferences("episode_downloads", 0)
                val editor = prefs.edit()
                for ((videoId, jiSet) in valid) {
                    val key = videoKey(videoId)
                    val current = (prefs.getString(key, "") ?: "")
                        .split(",")
                        .filter { it.isNotEmpty() }
                        .toMutableSet()
                    current.addAll(jiSet)
                    editor.putString(key, current.joinToString(","))
                }
                // commit writes synchronously, which is acceptable here because this code runs on
                // the IO dispatcher.
                editor.commit()
            }
        } catch (e: Exception) {
        } finally {
            // onComplete always runs on the main thread, even after an exception.
            withContext(Dispatchers.Main) { onComplete() }
        }
        }
    }

    /**
     * Removes the whole record for one video.
     */
    fun clearDownloads(context: Context, videoId: Int) {
        context.getSharedPreferences("episode_downloads", 0).edit().remove(videoKey(videoId)).apply()
    }

    /**
     * Removing an episode that is absent still rewrites the key, and an emptied set is stored as
     * "".
     */
    fun unmarkDownloaded(context: Context, videoId: Int, ji: Int) {
        val prefs = context.getSharedPreferences("episode_downloads", 0)
        val key = videoKey(videoId)
        val current = (prefs.getString(key, "") ?: "")
            .split(",")
            .filter { it.isNotEmpty() }
            .toMutableSet()
        current.remove(ji.toString())
        prefs.edit().putString(key, current.joinToString(",")).apply()
    }
}
