package com.belmenia.app.data.model

/** A favourite on the shelf. */
data class BookshelfItem(
    val mangaId: String,
    val mangaTitle: String = "",
    val lastReadChapter: String = "",
    val addedTime: Long = System.currentTimeMillis(),
    val mangaRegion: String = "",
    val mangaUpdatedTime: String = "",
    val mangaDescription: String = "",
    val mangaCover: String = "",
    val fenlei: String = ""
)
