/*
 * Holds one process-wide app configuration parsed with Gson. It loads from the cached index.json
 * in the files directory first, or from the bundled asset of the same name if that cache is absent
 * or empty, then refreshes from the network on an IO coroutine scope. A successful network result
 * replaces the in-memory config, overwrites the cache file and is passed to registered listeners
 * on the main thread. Until refresh or updateFromJson has set a config, the accessors return their
 * fixed defaults or empty lists.
 */
package app.device

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.belmenia.app.data.model.AdvertisementConfig
import com.belmenia.app.data.model.AppConfigData
import com.belmenia.app.data.model.QudaoItem
import com.belmenia.app.utils.NetworkUtils

import java.io.File
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppConfigManager(private val context: Context) {

    /**
     * Lives as long as the manager; SupervisorJob keeps one failed launch from cancelling the
     * scope for later refreshes.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    @Volatile
    private var config: AppConfigData? = null
    private val listeners = mutableListOf<(AppConfigData) -> Unit>()
    private val gson = Gson()
    private val indexFile = File(context.filesDir, "index.json")

    companion object {
        @Volatile
        private var instance: AppConfigManager? = null

        fun getInstance(context: Context): AppConfigManager {
            return instance ?: synchronized(this) {
                // Keeps the application context, so the singleton does not hold the caller's
                // Activity alive.
                instance ?: AppConfigManager(context.applicationContext).also { instance = it }
            }
        }
    }

    // ==================== 配置数据访问器 ====================

    fun getConfig(): AppConfigData? = config
    fun getLayout(): List<String> = config?.layout ?: emptyList()
    fun getChannel(): List<String> = config?.channel ?: emptyList()
    fun getRanks(): List<String> = config?.ranks ?: emptyList()
    fun getTishi(): String = config?.tishi ?: "为了让本APP更好的让您快速的看影视,请您更新下载最新版"
    fun getQianggeng(): Int = config?.qianggeng ?: 0
    /**
     * Default is 259200 seconds, that is 3 days (259200 / 3600 = 72 hours).
     */
    fun getCacheSeconds(): Int = config?.huancun ?: 259200
    fun getQudao(): List<QudaoItem> = config?.qudao ?: emptyList()
    fun getLatestVersion(): String = config?.apiUrl?.latestVersion ?: ""
    /**
     * Only the first advertisement entry is exposed; an empty or missing list gives null.
     */
    fun getAdvertisement(): AdvertisementConfig? = config?.advertisements?.firstOrNull()

    // ==================== 监听器 ====================

    fun addListener(listener: (AppConfigData) -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: (AppConfigData) -> Unit) {
        listeners.remove(listener)
    }

    // ==================== 配置加载 ====================

    fun refresh(bol: Boolean = false) {
        // 1. 立即加载本地配置
        val hadCache = indexFile.exists() && indexFile.length() > 0L
        loadLocalConfig()

        // 2. 启动网络更新协程；bol 为 true 时仅在缓存文件不存在或为空时从网络加载
        scope.launch {
            if (bol) {
                // The cache is checked before the local load, which may create it from the asset; an existing non-empty cache skips the network.
                if (!hadCache || !indexFile.exists() || indexFile.readText().isEmpty()) {
                    fetchRemoteConfig()
                }
            } else {
                fetchRemoteConfig()
            }
        }

    }

    /**
     * A non-empty cache file wins and returns early, so the asset is read only when the cache is
     * missing or empty. If the cache JSON is malformed, the file is deleted and this call leaves
     * config unchanged; the next load falls back to the asset.
     */
    private fun loadLocalConfig() {
        try {
            if (indexFile.exists()) {
                indexFile.readText().takeIf { it.isNotEmpty() }?.let {
                    config = gson.fromJson(it, AppConfigData::class.java)
                    return
                }
            }
            context.assets.open("index.json").bufferedReader().use {
                it.readText()
            }.takeIf { it.isNotEmpty() }?.let {
                config = gson.fromJson(it, AppConfigData::class.java)
                saveToCache(it)
            }
        } catch (e: JsonSyntaxException) {
            if (indexFile.exists()) {
                indexFile.delete()
            }
        } catch (e: IOException) {
            e.message
        }
    }

    fun loadConfigAsync() {
        scope.launch {
            fetchRemoteConfig()
        }
    }

    private fun saveToCache(content: String) {
        try {
            indexFile.writeText(content)
        } catch (e: IOException) {
        }
    }

    /**
     * Parses before saving, so text that Gson rejects is never written to the cache. Unlike the
     * network path, listeners are not notified.
     */
    fun updateFromJson(jsonContent: String) {
        try {
            if (jsonContent.isNotEmpty()) {
                val newConfig = gson.fromJson(jsonContent, AppConfigData::class.java)
                saveToCache(jsonContent)
                config = newConfig
            }
        } catch (_: Exception) {
        }
    }

    /**
     * A non-success response or empty body leaves both config and the cache file unchanged.
     */
    private suspend fun fetchRemoteConfig() {
        try {
            val url = "https://config.example/cache/index/com.example.app.json"

            val httpClient = NetworkUtils
            val response = httpClient.getText(url)

            if (response.isSuccess && response.body.isNotEmpty()) {
                val json = response.body
                val newConfig = gson.fromJson(json, AppConfigData::class.java)
                saveToCache(json)
                config = newConfig
                withContext(Dispatchers.Main) {
                    listeners.forEach {
                        // Each listener is guarded separately, so one throwing does not stop the
                        // rest from receiving the new config.
                        try {
                            it.invoke(newConfig)
                        } catch (_: Exception) {
                        }
                    }
                }
            } else {
                response.code
                response.body
            }
        } catch (_: Exception) {
        }
    }
}
