/*
 * Sealed item type with two cases: a data class wrapping one MangaItem and a data-less placeholder
 * singleton.
 */
package com.belmenia.app.ui.module

import com.belmenia.app.data.MangaItem

sealed class ShelfItem {
    data class MangaCarouselItem(val mangaItem: MangaItem) : ShelfItem()
    object ShelfPlaceholder : ShelfItem()
}
