/*
 * Keeps the user's favourite videos locally, each stored as Gson JSON under its video id in one
 * preferences file, and rebuilds the list on each read sorted by time added. It can also fetch the
 * server's favourites as items that keep the local last chapter and added time, which replaceAll
 * then writes over the shelf when the two differ. One instance serves the process, bound to the
 * application context.
 */
package com.belmenia.app.data.manager

import android.content.Context
import app.config.AppConfigHelper
import com.belmenia.app.data.model.BookshelfItem
import com.belmenia.app.utils.NetworkUtils
import com.google.gson.Gson
import org.json.JSONObject

/** The favourites shelf, newest first: one JSON entry per video in the `bookshelf` preferences. */
class BookshelfManager private constructor(private val context: Context) {
    private val prefs = context.getSharedPreferences("bookshelf", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun getAllBookshelfItems(): List<BookshelfItem> =
        prefs.all.values.mapNotNull { (it as? String)?.let { s -> gson.fromJson(s, BookshelfItem::class.java) } }
            .sortedByDescending { it.addedTime }

    fun isInBookshelf(mangaId: String): Boolean = prefs.contains(mangaId)

    fun addToBookshelf(item: BookshelfItem) {
        // Saving the same id again overwrites the earlier entry, so each video appears once.
        prefs.edit().putString(item.mangaId, gson.toJson(item)).apply()
    }

    /**
     * commit writes synchronously and reports whether the removal was stored.
     */
    fun removeFromBookshelf(mangaId: String): Boolean = prefs.edit().remove(mangaId).commit()

    /** The user's favourites on the server, newest first; null when they can't be had. */
    suspend fun fetchBookshelfItemsFromServer(userId: String): List<BookshelfItem>? {
        val url = AppConfigHelper.getApiBaseUrl(context) + "/vc/api/user/get-favorites?uid=" + java.net.URLEncoder.encode(userId, "UTF-8")
        // A network or parse failure, a code other than 0 or a missing data array all give null,
        // which callers can tell apart from an empty shelf.
        val root = runCatching { JSONObject(NetworkUtils.getText(url).body) }.getOrNull() ?: return null
        if (root.optInt("code", -1) != 0) return null
        val data = root.optJSONArray("data") ?: return null
        val local = getAllBookshelfItems().associateBy { it.mangaId }
        val now = System.currentTimeMillis()
        return (0 until data.length()).map { i ->
            val v = data.getJSONObject(i)
            val id = v.optInt("videoId").toString()
            BookshelfItem(
                id, v.optString("videoName"), local[id]?.lastReadChapter.orEmpty(), local[id]?.addedTime ?: (now - i),
                v.optString("region"), v.optString("updatedtime"), v.optString("blurb"), v.optString("fengmiantu"), v.optString("typeName")
            )
        }
    }

    /** Makes the shelf exactly [items]; true when that changed it. */
    fun replaceAll(items: List<BookshelfItem>): Boolean {
        // Compared as sets, so a difference in order alone is never a change.
        if (getAllBookshelfItems().toSet() == items.toSet()) return false
        // Clearing and writing go through one editor, so the shelf is replaced in a single apply.
        prefs.edit().clear().apply { items.forEach { putString(it.mangaId, gson.toJson(it)) } }.apply()
        return true
    }

    companion object {
        @Volatile
        private var instance: BookshelfManager? = null

        fun getInstance(context: Context): BookshelfManager = instance ?: synchronized(this) {
            instance ?: BookshelfManager(context.applicationContext).also { instance = it }
        }
    }
}
