/*
 * Keeps an ordered, mutable window of chapters and a current-chapter pointer, and maps one flat
 * list of display positions onto them for continuous reading. Each chapter takes pageCount + 2
 * consecutive positions: its title, then its pages, then an end item. getChapterAndPageIndex,
 * getGlobalPosition, getItemInfo and getTotalItemCount all work from that layout. Appending past
 * the size limit may drop the first chapter. Removals shift currentChapterIndex so that it keeps
 * pointing at the same chapter where it can.
 */
package com.belmenia.app.data

/**
 * 多章节容器，支持多章连续展示
 * 
 * 功能：
 * - 管理已加载的多个章节
 * - 维护全局页面索引到章节页面的映射
 * - 章节数超过上限时移除最早的章节
 */
data class MultiChapterContainer(
    private val chapters: MutableList<ChapterData> = mutableListOf(),
    var currentChapterIndex: Int = 0
) {
    companion object {
        /**
         * Only appendChapter checks this limit, and the trim can be skipped, so the list may still
         * hold more chapters than this.
         */
        private const val MAX_CHAPTERS = 5  // 章节数超过此值时尝试移除最早的章节
        private const val TAG = "MultiChapterContainer"
    }
    
    /**
     * 获取章节数据
     */
    fun getChapter(index: Int): ChapterData? {
        // Out-of-range indices, including negative ones, return null rather than throwing.
        return if (index in 0 until chapters.size) {
            chapters[index]
        } else null
    }
    
    /**
     * 获取当前章节
     */
    fun getCurrentChapter(): ChapterData? {
        return getChapter(currentChapterIndex)
    }
    
    /**
     * 获取章节总数
     */
    fun getChapterCount(): Int = chapters.size
    
    /**
     * 添加新章节（在末尾）
     */
    fun appendChapter(chapterData: ChapterData) {
        chapters.add(chapterData)
        
        // 如果章节数超过最大值，移除最早的章节
        if (chapters.size > MAX_CHAPTERS) {
            removeOldestChapter()
        }
    }
    
    /**
     * 移除最早的章节（章节数超过上限时调用）
     */
    private fun removeOldestChapter() {
        if (chapters.size > 1) {
            val oldestChapter = chapters.firstOrNull()
            if (oldestChapter != null) {
                // 只有存在更靠后且已加载的章节时才移除第一个章节
                if (chapters.any { it.globalChapterIndex > oldestChapter.globalChapterIndex && it.isLoaded }) {
                    chapters.removeAt(0)
                    // 移除了前面的章节，当前章节索引前移
                    if (currentChapterIndex > 0) {
                        currentChapterIndex--
                    }
                }
            }
        }
    }
    
    /**
     * 检查指定索引的章节是否存在
     */
    fun hasChapter(index: Int): Boolean {
        return index in 0 until chapters.size
    }
    
    /**
     * 检查当前章节之后是否还有章节
     */
    fun hasNextChapter(): Boolean {
        return currentChapterIndex < chapters.size - 1
    }
    
    /**
     * 检查当前章节之前是否还有章节
     */
    fun hasPreviousChapter(): Boolean {
        return currentChapterIndex > 0
    }
    
    /**
     * 根据全局位置获取章节索引和章节内位置（包括章节标题、页面、章节结束信息）
     * 返回 (chapterIndex, 章节内位置)，超出范围时返回 null
     */
    fun getChapterAndPageIndex(contentPosition: Int): Pair<Int, Int>? {
        var currentPos = 0
        for ((chapterIdx, chapter) in chapters.withIndex()) {
            val chapterItemCount = chapter.pageCount + 2  // +1 for title, +1 for end info
            // Example: page counts 3 and 2 give blocks of 5 and 4. Position 6 lies past the first
            // block (0..4), so the result is (1, 1).
            if (contentPosition < currentPos + chapterItemCount) {
                return Pair(chapterIdx, contentPosition - currentPos)
            }
            currentPos += chapterItemCount
        }
        // Reached for positions at or beyond getTotalItemCount(), and for every position when no
        // chapters are held.
        return null
    }
    
    /**
     * 获取指定章节和页面索引的全局位置
     */
    fun getGlobalPosition(chapterIndex: Int, pageIndex: Int): Int {
        // This is the inverse of getChapterAndPageIndex: pageIndex is the offset inside the
        // chapter block, with 0 being the title. With the blocks above, (1, 1) gives 5 + 1 = 6.
        // Chapter indices past the list add nothing.
        var position = 0
        for (i in 0 until chapterIndex) {
            if (i < chapters.size) {
                position += chapters[i].pageCount + 2
            }
        }
        position += pageIndex
        return position
    }
    
    /**
     * 从全局位置获取内容类型和索引
     */
    fun getItemInfo(position: Int): ItemInfo {
        // Positions outside every block are reported as CHAPTER_END of chapter 0 instead of
        // failing.
        val (chapterIdx, innerPos) = getChapterAndPageIndex(position) ?: return ItemInfo(ItemType.CHAPTER_END, 0)
        val chapter = getChapter(chapterIdx)
        
        return when {
            innerPos == 0 -> ItemInfo(ItemType.CHAPTER_TITLE, chapterIdx)
            // Inner offsets 1..pageCount become zero-based page indices, so offset 1 is page 0.
            innerPos <= (chapter?.pageCount ?: 0) -> ItemInfo(ItemType.PAGE, chapterIdx, innerPos - 1)
            innerPos == (chapter?.pageCount ?: 0) + 1 -> ItemInfo(ItemType.CHAPTER_END, chapterIdx)
            else -> ItemInfo(ItemType.CHAPTER_END, chapterIdx)
        }
    }
    
    /**
     * 获取总项目数（所有章节的总页数+额外项）
     */
    fun getTotalItemCount(): Int {
        return chapters.sumOf { it.pageCount + 2 }
    }
    
    /**
     * 内容项类型
     */
    enum class ItemType {
        CHAPTER_TITLE,      // 章节标题
        PAGE,               // 普通页
        CHAPTER_END         // 章节结束信息
    }
    
    /**
     * 内容项信息
     */
    data class ItemInfo(
        val itemType: ItemType,
        val chapterIndex: Int,
        val pageIndex: Int = -1  // 仅 PAGE 类型使用
    )
    
    /**
     * 返回当前所有章节
     */
    fun getAllChapters(): List<ChapterData> {
        /**
         * Returns a new list, so later adds and removes in the container do not show up in it.
         */
        return chapters.toList()
    }
    
    /**
     * 获取总章节数
     */
    fun getTotalChapters(): Int {
        return chapters.size
    }
    
    /**
     * 清空所有数据
     */
    fun clear() {
        chapters.clear()
        currentChapterIndex = 0
    }
    
    /**
     * 按索引插入章节
     */
    fun insertChapter(index: Int, chapterData: ChapterData) {
        // Out-of-range indices are ignored. currentChapterIndex is not shifted, so an insert at or
        // before it makes it point at a different chapter.
        if (index >= 0 && index <= chapters.size) {
            chapters.add(index, chapterData)
        }
    }
    
    /**
     * 按索引移除章节
     */
    fun removeChapter(index: Int): Boolean {
        return if (index in 0 until chapters.size) {
            chapters.removeAt(index)
            // 移除了当前章节之前的章节，当前章节索引前移
            if (index < currentChapterIndex) {
                // Example: with current 2, removing index 0 moves current to 1. Removing the
                // current chapter when it is last clamps current to the new last index.
                currentChapterIndex--
            }
            // 当前章节索引越界时调整currentChapterIndex
            if (currentChapterIndex >= chapters.size && chapters.isNotEmpty()) {
                currentChapterIndex = chapters.size - 1
            } else if (chapters.isEmpty()) {
                currentChapterIndex = 0
            }
            true
        } else {
            false
        }
    }
    
    /**
     * 将指定章节标记为未加载并重置进度
     */
    fun clearChapterResources(chapterIndex: Int) {
        if (chapterIndex in 0 until chapters.size) {
            val chapter = chapters[chapterIndex]
            // Only isLoaded and loadingProgress change. pageCount is kept, so positions and item
            // counts stay the same.
            chapters[chapterIndex] = chapter.copy(
                isLoaded = false,
                loadingProgress = 0f
            )
        }
    }
    
    /**
     * 检查是否已加载指定全局章节索引的章节
     */
    fun hasChapterWithGlobalIndex(globalIndex: Int): Boolean {
        // Matches on globalChapterIndex, not list position, and ignores the loaded state.
        return chapters.any { it.globalChapterIndex == globalIndex }
    }
}
