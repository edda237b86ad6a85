/*
 * Fetches one item's detail record on a background coroutine, decrypts and parses it, and keeps a
 * copy on disk so later loads can fall back to it. loadDetail and loadDetailWithCallback launch
 * the work, writeDetailFile stores each response that parsed successfully, and readDetailFile
 * rereads that copy on every load. Results always reach the caller on the main thread, as null
 * when neither the network nor the stored copy yields an item.
 */
package app.api

import android.content.Context
import app.config.AppConfigHelper
import app.config.ResponseDecryptor
import com.google.gson.Gson
import com.belmenia.app.data.MangaItem
import com.belmenia.app.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

object DetailApi {
    /**
     * Same as loadDetailWithCallback with no error callback, so decryption failures are never
     * reported separately.
     */
    fun loadDetail(context: Context, id: Int, callback: (MangaItem?) -> Unit) {
        loadDetailWithCallback(context, id, callback, null)
    }

    fun loadDetailWithCallback(context: Context, id: Int, callback: (MangaItem?) -> Unit, onErrorCallback: Runnable?) {
        GlobalScope.launch(
            Dispatchers.IO) {
            // Groups ids into folders of 1000 by integer division: id 12345 gives folder 12, so
            // the URL ends in /cache/videos/12/12345.json.
            val dir = (id / 1000)
            try {
                val urlText = AppConfigHelper.getTextUrl(context) + "/cache/videos/" + dir + "/" + id + ".json"

                val networkUtils = NetworkUtils
                val response = networkUtils.getText(urlText)

                var mangaItem: MangaItem? = null
                var decryptFailed = false

                // A failed status or empty body leaves mangaItem null and decryptFailed false, so
                // only the cached copy is used and the error callback is not run.
                if (response.isSuccess() && response.hasBody()) {
                    val responseText = response.getBody()

                    val decryptedText = ResponseDecryptor.decrypt(responseText)
                    if (decryptedText == null) {
                        decryptFailed = true
                    }
                    if (decryptedText != null) {
                        logLongMessage("DetailApiService", "DetailApiService 解密后数据始", decryptedText)
                        try {
                            val gson = Gson()
                            mangaItem = gson.fromJson(decryptedText, MangaItem::class.java)
                            if (mangaItem != null) {
                                // Only text that parsed into a non-null item overwrites the stored
                                // copy, so an unparsable response never replaces a good one.
                                writeDetailFile(context, id, decryptedText)
                            }
                        } catch (e: Exception) {
                            // A parse error is treated like a missing response, and the cached
                            // copy read below supplies the result.
                            mangaItem = null
                        }
                    }
                }

                // The cached copy is read in every case and used when nothing fresh was parsed
                val localMangaItem = readDetailFile(context, id)
                val finalMangaItem = mangaItem ?: localMangaItem
                withContext(Dispatchers.Main) {
                    try {
                        // Report an error only when decryption failed and no cached copy exists
                        if (decryptFailed && localMangaItem == null && onErrorCallback != null) {
                            onErrorCallback.run()
                        }
                        callback.invoke(finalMangaItem)
                    } catch (e: Exception) {
                        android.util.Log.e("DetailApiService", "回调执行异常", e)
                    }
                }

            } catch (e: Exception) {
                // Any exception above, including one from building the URL or making the request,
                // falls back to the stored copy without the error callback, and exceptions thrown
                // by the callback here are swallowed.
                val localMangaItem = readDetailFile(context, id)
                withContext(Dispatchers.Main) {
                    try {
                        callback.invoke(localMangaItem)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Returns null when the file is missing, unreadable or not valid JSON for MangaItem.
     */
    private fun readDetailFile(context: Context, id: Int): MangaItem? {
        try {
            val filename = "detail_" + id + ".json"
            val cacheDir = File(context.getFilesDir(), "detail_cache")
            val file = File(cacheDir, filename)
            if (!file.exists()) return null

            val content = file.readText(Charsets.UTF_8)

            val gson = Gson()
            return gson.fromJson(content, MangaItem::class.java)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Creates the detail_cache folder under the app's internal files on first use, and ignores
     * write failures, which leaves any older copy in place.
     */
    private fun writeDetailFile(context: Context, id: Int, jsonContent: String) {
        try {
            val filename = "detail_" + id + ".json"
            val cacheDir = File(context.getFilesDir(), "detail_cache")
            if (!cacheDir.exists()) cacheDir.mkdirs()

            val file = File(cacheDir, filename)
            file.writeText(jsonContent, Charsets.UTF_8)
        } catch (e: Exception) {
        }
    }

    /**
     * Walks the message in slices of at most 3000 characters while counting parts: 7000 characters
     * give slices ending at 3000, 6000 and 7000.
     */
    private fun logLongMessage(tag: String, prefix: String, message: String) {
        val maxLogLength = 3000
        val totalLength = message.length
        var start = 0
        var partIndex = 0
        while (start < totalLength) {
            val end = Math.min(start + maxLogLength, totalLength)

            start = end
            partIndex++
        }
    }
}
