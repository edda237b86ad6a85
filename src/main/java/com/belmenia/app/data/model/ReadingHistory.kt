package com.belmenia.app.data.model

import com.belmenia.app.data.MangaItem

/**
 * One watched video: the episode (index and "title--positionMs") and when it was last watched.
 */
data class ReadingHistory(
    val manhuaid: Int,
    val manhuaming: String = "",
    val zuozhe: String = "",
    val zhuangtai: String = "",
    val description: String = "",
    val fengmiantu: String = "",
    val fenlei: String = "",
    val currentChapterIndex: Int = 0,
    val currentChapterTitle: String = "",
    val lastReadTime: Long = System.currentTimeMillis()
) {
    /**
     * Only the title's own fields carry over; the episode index, episode title and last watch time
     * are dropped.
     */
    fun toMangaItem() = MangaItem(
        manhuaid, manhuaming, zuozhe = zuozhe, fengmiantu = fengmiantu, zhuangtai = zhuangtai,
        description = description, fenlei = fenlei
    )
}
