/*
 * Downloads a URL's text into the shared raw JSON cache, keyed by category name.
 */
package com.belmenia.app.ui.fragment

import com.belmenia.app.utils.NetworkUtils

private suspend fun cacheRawJson(url: String, fragment: CategoryFragment) {
    try {
        val result = NetworkUtils.getText(url)

        // Other results and any exception leave the cache unchanged.
        if (result.isSuccess && result.code == 200 && result.body.isNotEmpty()) {
            // 将JSON添加到缓存
            CategoryFragment.rawJsonCache.put(fragment.categoryName, result.body)
        }
    } catch (_: Exception) {
    }
}
