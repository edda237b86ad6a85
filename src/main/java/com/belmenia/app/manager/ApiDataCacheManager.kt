package com.belmenia.app.manager

import android.content.Context
import app.config.AppConfigHelper
import java.io.File
import java.security.MessageDigest

/**
 * Keeps API answers on disk by URL (cacheDir/api_cache), fresh for the config's cache lifetime,
 * so a channel opens from disk while it is fresh.
 */
class ApiDataCacheManager private constructor(private val context: Context) {
    private val dir = File(context.cacheDir, "api_cache")

    private fun fileFor(url: String): File {
        // The lowercase MD5 hex of the url (32 characters) names the file, so one url always maps
        // to one file.
        val md5 = MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
        return File(dir, md5)
    }

    /** The cached body, or null when there is none or it is older than the cache lifetime. */
    fun get(url: String): String? {
        val file = fileFor(url)
        // The config value is in seconds; freshness is judged by the file's modification time, and
        // a value of 0 or less makes nothing fresh.
        val maxAgeMs = AppConfigHelper.getAdVersion(context) * 1000L
        return if (file.exists() && System.currentTimeMillis() - file.lastModified() < maxAgeMs) file.readText() else null
    }

    fun put(url: String, body: String) {
        dir.mkdirs()
        fileFor(url).writeText(body)
    }

    fun clearCache(url: String) {
        fileFor(url).delete()
    }

    companion object {
        @Volatile
        private var instance: ApiDataCacheManager? = null

        /**
         * Holds the application context, so no activity is kept alive by the singleton.
         */
        fun getInstance(context: Context): ApiDataCacheManager = instance ?: synchronized(this) {
            instance ?: ApiDataCacheManager(context.applicationContext).also { instance = it }
        }
    }
}
