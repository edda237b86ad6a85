/*
 * Animation listener that hides a TextView when its animation ends and ignores start and repeat
 * events.
 */
package com.belmenia.app.ui.fragment

import android.view.View

/**
 * 文本淡出动画监听器
 * 动画结束后将TextView设为GONE
 */
private class HideOnAnimationEnd(private val textView: android.widget.TextView) : android.view.animation.Animation.AnimationListener {
    override fun onAnimationStart(animation: android.view.animation.Animation?) {}
    /**
     * GONE keeps the text, so making the view visible again shows it unchanged.
     */
    override fun onAnimationEnd(animation: android.view.animation.Animation?) {
        // 动画结束后只隐藏视图，不清空文本
        textView.visibility = View.GONE
    }
    override fun onAnimationRepeat(animation: android.view.animation.Animation?) {}
}
