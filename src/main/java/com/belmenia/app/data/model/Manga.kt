/*
 * Stores titles as JSON strings in the private manga_store preferences, keyed by the id's decimal
 * text, with Gson converting both ways. Each method opens the preferences afresh from the given
 * context, and an id with no entry reads as null.
 */
package com.belmenia.app.data.model

import android.content.Context
import com.google.gson.Gson

/** A title kept on the device, one JSON entry per id in the `manga_store` preferences. */
data class Manga(
    val manhuaid: Int,
    val manhuaming: String = "",
    val zuozhe: String = "",
    val description: String = "",
    val zhuangtai: String = "",
    val fenlei: String = "",
    val updatedtime: String = ""
) {
    companion object {
        private val gson = Gson()
        private fun prefs(context: Context) = context.getSharedPreferences("manga_store", Context.MODE_PRIVATE)

        fun getManga(context: Context, id: Int): Manga? =
            prefs(context).getString(id.toString(), null)?.let { gson.fromJson(it, Manga::class.java) }

        /**
         * Parses each String value in the store and skips values of any other type; the order is
         * the preferences map's order, not the ids'.
         */
        fun getAllManga(context: Context): List<Manga> =
            prefs(context).all.values.mapNotNull { (it as? String)?.let { s -> gson.fromJson(s, Manga::class.java) } }

        /**
         * Writes synchronously with commit and returns its result. Saving an id that already
         * exists replaces its entry, so each id has at most one title.
         */
        fun saveManga(context: Context, manga: Manga): Boolean =
            prefs(context).edit().putString(manga.manhuaid.toString(), gson.toJson(manga)).commit()

        fun deleteManga(context: Context, id: Int): Boolean = prefs(context).edit().remove(id.toString()).commit()

        fun mangaExists(context: Context, id: Int): Boolean = prefs(context).contains(id.toString())
    }
}
