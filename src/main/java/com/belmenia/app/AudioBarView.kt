/*
 * Draws three orange bars of fixed relative heights, spaced evenly across the view and standing on
 * its bottom edge.
 */
package com.belmenia.app

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The small "now playing" bars beside the episode that is playing. */
class AudioBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFF6F00.toInt() }
    private val heights = floatArrayOf(0.5f, 1f, 0.7f)

    override fun onDraw(canvas: Canvas) {
        // Three bars and two equal gaps share the width, so each slot is width/5: a 50px view
        // gives 10px bars starting at x 0, 20 and 40.
        val barWidth = width / (heights.size * 2f - 1)
        heights.forEachIndexed { i, h ->
            val left = i * 2 * barWidth
            // Each height is a fraction of the view's height measured up from the bottom: 0.7 on a
            // 40px view puts the bar's top at 12.
            canvas.drawRect(left, height * (1 - h), left + barWidth, height.toFloat(), paint)
        }
    }
}
