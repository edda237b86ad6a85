package com.belmenia.app.data.manager

import android.content.Context
import com.belmenia.app.data.model.BookshelfItem
import com.google.gson.Gson

/** The favourites shelf, newest first: one JSON entry per video in the `bookshelf` preferences. */
class BookshelfManager private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("bookshelf", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun getAllBookshelfItems(): List<BookshelfItem> =
        prefs.all.values.mapNotNull { (it as? String)?.let { s -> gson.fromJson(s, BookshelfItem::class.java) } }
            .sortedByDescending { it.addedTime }

    fun isInBookshelf(mangaId: String): Boolean = prefs.contains(mangaId)

    fun addToBookshelf(item: BookshelfItem) {
        prefs.edit().putString(item.mangaId, gson.toJson(item)).apply()
    }

    fun removeFromBookshelf(mangaId: String): Boolean = prefs.edit().remove(mangaId).commit()

    /** Makes the shelf exactly [items]; true when that changed it. */
    fun replaceAll(items: List<BookshelfItem>): Boolean {
        if (getAllBookshelfItems().toSet() == items.toSet()) return false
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
