/*
 * After a 200 ms pause, asks the fragment to load the empty-search page that follows
 * cfCurrentPage.
 */
package com.belmenia.app.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 延迟加载空搜索结果的下一页数据
 */
private suspend fun CoroutineScope.delayedEmptySearch(fragment: CategoryFragment) {
    delay(200)
    fragment.loadEmptySearchResults(fragment.cfCurrentPage + 1, false)
}
