/*
 * A process-wide cache sits in front of Manga's static load, save, delete and existence calls, and
 * one instance is shared. Single lookups fill the cache one entry at a time. getAllMangaAsync
 * loads the full list once under a lock, replaces the cache contents and sets a flag so later
 * calls are served from memory. Saves and deletes touch the cache only after the store reports
 * success. Category, search, status and recency queries all filter that full list, and clearCache
 * resets the flag so the next full request reloads.
 */
package com.belmenia.app.data.manager

import android.content.Context
import com.belmenia.app.data.model.Manga
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

/**
 * 漫画管理器类
 * 提供漫画数据的统一管理和访问
 */
class MangaManager private constructor(private val context: Context) {
    
    companion object {
        @Volatile
        private var INSTANCE: MangaManager? = null
        
        /**
         * This uses double-checked locking on the volatile field, so at most one instance is
         * built. Keeping the application context rather than the caller's stops the singleton from
         * holding a short-lived context.
         */
        fun getInstance(context: Context): MangaManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: MangaManager(context.applicationContext).also { INSTANCE = it }
            }
        }
    }
    
    // 内存缓存
    private val mangaCache = ConcurrentHashMap<Int, Manga>()
    @Volatile
    private var isAllMangaLoaded = false
    
    /**
     * 获取指定ID的漫画
     */
    suspend fun getMangaAsync(mangaId: Int): Manga? = withContext(Dispatchers.IO) {
        // 先查缓存
        mangaCache[mangaId]?.let { return@withContext it }
        
        // 缓存未命中时加载
        val manga = Manga.getManga(context, mangaId)
        // A null result is not cached, so each request for a missing ID goes to the store again.
        if (manga != null) {
            mangaCache[mangaId] = manga
        }
        
        manga
    }
    
    /**
     * 异步获取所有漫画
     */
    suspend fun getAllMangaAsync(): List<Manga> = withContext(Dispatchers.IO) {
        // The lock stops concurrent callers from loading the full list more than once. Clearing
        // first drops single entries loaded earlier, so the cache holds exactly the loaded list at
        // that moment.
        synchronized(mangaCache) {
            if (!isAllMangaLoaded) {
                val mangaList = Manga.getAllManga(context)
                mangaCache.clear()
                mangaList.forEach { manga ->
                    mangaCache[manga.manhuaid] = manga
                }
                isAllMangaLoaded = true
            }
        }
        
        // The map has no defined order, so results are copied and sorted by ID to give callers a
        // stable order.
        mangaCache.values.toList().sortedBy { it.manhuaid }
    }
    
    /**
     * 保存漫画
     */
    suspend fun saveMangaAsync(manga: Manga): Boolean = withContext(Dispatchers.IO) {
        val success = Manga.saveManga(context, manga)
        if (success) {
            mangaCache[manga.manhuaid] = manga
        }
        success
    }
    
    /**
     * 批量保存漫画
     */
    suspend fun saveMangaBatch(mangaList: List<Manga>): Int = withContext(Dispatchers.IO) {
        var successCount = 0
        mangaList.forEach { manga ->
            if (Manga.saveManga(context, manga)) {
                mangaCache[manga.manhuaid] = manga
                successCount++
            }
        }
        successCount
    }
    
    /**
     * 删除漫画
     */
    suspend fun deleteMangaAsync(mangaId: Int): Boolean = withContext(Dispatchers.IO) {
        val success = Manga.deleteManga(context, mangaId)
        if (success) {
            mangaCache.remove(mangaId)
        }
        success
    }
    
    /**
     * 检查漫画是否存在
     */
    fun mangaExists(mangaId: Int): Boolean {
        // The cache is checked first. On a miss, the store's answer is returned but not cached.
        return mangaCache.containsKey(mangaId) || Manga.mangaExists(context, mangaId)
    }
    
    /**
     * 获取漫画分类列表
     */
    suspend fun getAllCategoriesAsync(): List<String> = withContext(Dispatchers.IO) {
        val mangaList = getAllMangaAsync()
        val categories = mutableSetOf<String>()
        
        mangaList.forEach { manga ->
            val mangaCategories = manga.fenlei.split(" ")
            mangaCategories.forEach { category ->
                if (!category.isBlank()) {
                    categories.add(category.trim())
                }
            }
        }
        
        categories.toList().sorted()
    }
    
    /**
     * 按分类获取漫画
     */
    suspend fun getMangaByCategoryAsync(category: String): List<Manga> = withContext(Dispatchers.IO) {
        if (category.isBlank()) return@withContext emptyList()
        
        // This is a substring match, not a whole-category match, so "Act" also selects a manga
        // whose fenlei is "Action Drama".
        getAllMangaAsync().filter { manga ->
            manga.fenlei.contains(category, ignoreCase = true)
        }
    }
    
    /**
     * 搜索漫画
     */
    suspend fun searchMangaAsync(keyword: String): List<Manga> = withContext(Dispatchers.IO) {
        if (keyword.isBlank()) return@withContext emptyList()
        
        getAllMangaAsync().filter { manga ->
            manga.manhuaming.contains(keyword, ignoreCase = true) ||
            manga.zuozhe.contains(keyword, ignoreCase = true) ||
            manga.description.contains(keyword, ignoreCase = true)
        }
    }
    
    /**
     * 获取按状态分类的漫画
     */
    suspend fun getOngoingMangaAsync(): List<Manga> = withContext(Dispatchers.IO) {
        getAllMangaAsync().filter { manga ->
            manga.zhuangtai.contains("连载", ignoreCase = true)
        }
    }
    
    /**
     * A status containing either of the two strings counts as completed.
     */
    suspend fun getCompletedMangaAsync(): List<Manga> = withContext(Dispatchers.IO) {
        getAllMangaAsync().filter { manga ->
            manga.zhuangtai.contains("完结", ignoreCase = true) ||
            manga.zhuangtai.contains("完成", ignoreCase = true)
        }
    }
    
    /**
     * 获取最近更新的漫画
     */
    suspend fun getRecentlyUpdatedMangaAsync(limit: Int = 10): List<Manga> = withContext(Dispatchers.IO) {
        // If limit is larger than the list, the whole sorted list is returned. A negative limit
        // makes take throw.
        getAllMangaAsync()
            .sortedByDescending { it.updatedtime }
            .take(limit)
    }
    
    /**
     * 清除缓存
     */
    fun clearCache() {
        mangaCache.clear()
        // Resetting the flag makes the next getAllMangaAsync call reload from the store instead of
        // returning an empty list.
        isAllMangaLoaded = false
    }
    
    /**
     * 获取缓存大小
     */
    fun getCacheSize(): Int = mangaCache.size
}
