/*
 * Provides a process-wide singleton bound to the private "chapter_cache" SharedPreferences file
 * and a Gson instance; it defines no reads or writes.
 */
package app.device

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

class ChapterCache(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("chapter_cache", Context.MODE_PRIVATE)
    private val gson = Gson()

    companion object {
        @Volatile
        private var instance: ChapterCache? = null

        fun getInstance(context: Context): ChapterCache {
            return instance ?: synchronized(this) {
                instance ?: ChapterCache(context.applicationContext).also { instance = it }
            }
        }
    }

}
