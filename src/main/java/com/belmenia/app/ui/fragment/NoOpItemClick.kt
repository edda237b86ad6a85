/*
 * A MangaItem click handler that does nothing when invoked.
 */
package com.belmenia.app.ui.fragment

import com.belmenia.app.data.MangaItem

private val noOpItemClick: (MangaItem) -> Unit = {}
