/*
 * Stores recent search queries as one JSON array string, reading the whole list and writing it
 * back on every change.
 */
package com.belmenia.app.utils

import android.content.Context
import org.json.JSONArray

/** The local search history, newest first, at most [MAX] queries, kept in shared preferences. */
class SearchHistoryManager(context: Context) {
    private val prefs = context.getSharedPreferences("search_history", Context.MODE_PRIVATE)

    fun getHistory(): List<String> {
        // A missing key reads as an empty array.
        val json = JSONArray(prefs.getString(KEY, "[]"))
        return (0 until json.length()).map { json.getString(it) }
    }

    /**
     * Moves a repeated query to the front instead of listing it twice: with [b, a, c], adding a
     * gives [a, b, c].
     */
    fun add(query: String) = save(listOf(query) + (getHistory() - query))

    fun addSearchHistory(query: String) = add(query)

    fun remove(query: String) = save(getHistory() - query)

    fun clear() = save(emptyList())

    private fun save(history: List<String>) {
        // Trims to MAX on every write, so a 21st query pushes out the oldest.
        prefs.edit().putString(KEY, JSONArray(history.take(MAX)).toString()).apply()
    }

    private companion object {
        const val KEY = "history"
        const val MAX = 20
    }
}
