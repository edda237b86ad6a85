/*
 * Loads empty-search results for the page after cfCurrentPage, then suspends the calling coroutine
 * before the hint.
 */
package com.belmenia.app.ui.fragment

import kotlinx.coroutines.delay

internal suspend fun CategoryFragment.delayedFilterHint() {
    val emptySearchPage = cfCurrentPage + 1
    loadEmptySearchResults(emptySearchPage, false)
    
    // 延迟 800ms 后显示筛选提示栏
    delay(800)
    showFilterHintBar()
}
