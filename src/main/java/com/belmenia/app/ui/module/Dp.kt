package com.belmenia.app.ui.module

import android.content.res.Resources

/** Density-independent pixels to pixels, in both the property and the call form the views use. */
val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * The +0.5f rounds: 6 at density 2.75 is 16.5 + 0.5, which gives 17.
 */
fun Int.dp(): Int = dp
