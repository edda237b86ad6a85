/*
 * Stores the latest watch position per video as Gson JSON keyed by the video id in one preferences
 * file, and reads all entries back sorted newest first by last-read time. One instance serves the
 * process, bound to the application context.
 */
package com.belmenia.app.data.manager

import android.content.Context
import com.belmenia.app.data.model.ReadingHistory
import com.google.gson.Gson

/** Watch history, newest first: one JSON entry per video in the `watch_history` preferences. */
class HistoryManager private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("watch_history", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun getAllHistories(): List<ReadingHistory> =
        prefs.all.values.mapNotNull { (it as? String)?.let { s -> gson.fromJson(s, ReadingHistory::class.java) } }
            .sortedByDescending { it.lastReadTime }

    fun getRecentHistories(limit: Int): List<ReadingHistory> = getAllHistories().take(limit)

    fun getHistoryByMangaId(id: Int): ReadingHistory? =
        prefs.getString(id.toString(), null)?.let { gson.fromJson(it, ReadingHistory::class.java) }

    /** Records where a video was left; a later save of the same video replaces it. */
    fun saveHistory(history: ReadingHistory) {
        prefs.edit().putString(history.manhuaid.toString(), gson.toJson(history)).apply()
    }

    fun deleteHistory(id: Int): Boolean {
        // Returns false without writing when there is no entry, so false means either absent or
        // not stored.
        if (!prefs.contains(id.toString())) return false
        return prefs.edit().remove(id.toString()).commit()
    }

    companion object {
        @Volatile
        private var instance: HistoryManager? = null

        fun getInstance(context: Context): HistoryManager = instance ?: synchronized(this) {
            instance ?: HistoryManager(context.applicationContext).also { instance = it }
        }
    }
}
