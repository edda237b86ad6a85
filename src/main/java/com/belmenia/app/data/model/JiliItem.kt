package com.belmenia.app.data.model

/** One reward button: a rewarded video earns this many ad-free hours. */
data class JiliItem(val title: String? = null, val hours: Int? = null)
