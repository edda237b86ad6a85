package com.belmenia.app.ui.module

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.belmenia.app.data.CategoryResponse
import com.belmenia.app.data.ModuleData
import com.belmenia.app.manager.ApiDataCacheManager
import com.belmenia.app.utils.NetworkUtils
import com.google.gson.Gson

/**
 * A channel's modules: fetched as `{"modules": [...]}` (cached by [ApiDataCacheManager]) and each
 * turned into the module view whose type matches its `mokuaiming`.
 */
class ModuleManager private constructor(private val context: Context) {
    private val gson = Gson()

    /** Every module view, by the module type it draws. */
    private val factories: Map<String, (Context) -> BaseModuleView> = listOf<(Context) -> BaseModuleView>(
        ::GridModuleView, ::Grid2xallModuleView1, ::Grid2x4ModuleView, ::ImageTextRowModuleView, ::RecentReadingModuleView
    ).associateBy { it(context).getModuleType() }

    /** The channel's modules, from the cache while fresh; a failed fetch throws, to show the error. */
    suspend fun loadModulesFromNetwork(url: String): List<ModuleData> {
        val cache = ApiDataCacheManager.getInstance(context)
        // A fresh cache entry skips the network; a fetched body is stored only when the request
        // succeeded.
        val body = cache.get(url) ?: NetworkUtils.getText(url).let { result ->
            if (!result.isSuccess) throw java.io.IOException("HTTP ${result.code} ${result.message}")
            result.body.also { cache.put(url, it) }
        }
        // A body that Gson reads as null, such as an empty one, gives no modules.
        return gson.fromJson(body, CategoryResponse::class.java)?.modules.orEmpty()
    }

    /** The module's view, or null for a type no view draws. */
    fun createModuleView(context: Context, module: ModuleData, listener: BaseModuleView.ItemActionListener?): View? {
        // Looked up by the module's name; an unknown type is dropped by buildModuleViews.
        val moduleView = factories[module.moduleName]?.invoke(context) ?: return null
        moduleView.setOnItemClickListener(listener)
        return moduleView.createView(module, null)
    }

    fun buildModuleViews(modules: List<ModuleData>, container: ViewGroup, listener: BaseModuleView.ItemActionListener?): List<View> =
        modules.mapNotNull { createModuleView(container.context, it, listener) }

    companion object {
        @Volatile
        private var instance: ModuleManager? = null

        /**
         * Keeps the application context, so no activity is held by the singleton.
         */
        fun getInstance(context: Context): ModuleManager = instance ?: synchronized(this) {
            instance ?: ModuleManager(context.applicationContext).also { instance = it }
        }
    }
}
