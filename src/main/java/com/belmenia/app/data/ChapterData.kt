/*
 * Wraps a ChapterInfo with page count, global index and load state; the id, name and sort getters
 * read straight from chapterInfo.
 */
package com.belmenia.app.data

import com.belmenia.app.data.model.ChapterInfo

data class ChapterData(
    val chapterInfo: ChapterInfo,
    val pageCount: Int,
    val globalChapterIndex: Int,
    val isLoaded: Boolean = false,
    val loadingProgress: Float = 0f
) {
    val chapterId: Int get() = chapterInfo.chapterId
    val chapterName: String get() = chapterInfo.chapterName
    val sortId: Int get() = chapterInfo.sortId
}
