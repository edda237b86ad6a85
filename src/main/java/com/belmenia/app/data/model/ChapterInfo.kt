/*
 * Holds one chapter's id, display name and sort position as plain values.
 */
package com.belmenia.app.data.model

data class ChapterInfo(val chapterId: Int, val chapterName: String, val sortId: Int)
