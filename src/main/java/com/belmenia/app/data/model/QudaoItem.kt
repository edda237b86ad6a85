package com.belmenia.app.data.model

/** A distribution channel named in the config. */
data class QudaoItem(val name: String? = null, val url: String? = null)
