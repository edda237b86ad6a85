/*
 * Every public entry point, including the nested CornerShapes aliases, ends in applyRoundCorners
 * with a 6 dp radius, which is read afresh on each call.
 */
package com.belmenia.app.ui.module

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel

/** Rounds the corners of cover images, under each name the lists call it by. */
object ImageShapeHelper {
    private val radius get() = 6.dp.toFloat()

    fun show(view: View) = applyRoundCorners(view)

    fun applyTo(view: View) = applyRoundCorners(view)

    fun applyRoundCorners(view: View) {
        // A ShapeableImageView gets a shape model instead of an outline clip, which replaces any
        // shape it had before.
        if (view is ShapeableImageView) {
            view.shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(radius).build()
            return
        }
        view.outlineProvider = object : ViewOutlineProvider() {
            // The outline is computed from the view's current size each time it is asked for, so
            // it follows later resizes; clipToOutline makes it clip the content.
            override fun getOutline(v: View, outline: Outline) = outline.setRoundRect(0, 0, v.width, v.height, radius)
        }
        view.clipToOutline = true
    }

    object CornerShapes {
        fun apply(view: View) = applyRoundCorners(view)

        fun applyTo(view: View) = applyRoundCorners(view)
    }
}
