/*
 * Polls, through the given Handler every `intervalMs`, for a loaded reward video. It re-posts
 * itself until the ad is ready, `timeoutMs` has passed since `startTime`, or the activity is
 * finishing or destroyed. Every exit hides `btn`; each ongoing tick refreshes the countdown text.
 */
package com.belmenia.app

import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.Toast

/**
 * 激励视频等待倒计时：广告就绪则展示，超时则提示并改为展示全屏广告。
 */
class RewardTimerRunnable(
    private val activity: AdFreeActivity,
    private val btn: View?,
    private val startTime: Long,
    private val callback: (Boolean) -> Unit,
    private val timeoutMs: Long,
    private val countdownText: TextView?,
    private val handler: Handler,
    private val intervalMs: Long
) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) {
            btn?.visibility = View.GONE
            return
        }

        val elapsed = System.currentTimeMillis() - startTime

        // Readiness is checked before the timeout, so an ad that loads by the final tick is still
        // shown rather than the fallback.
        if (AdRewardManager.getInstance().isRewardLoaded()) {
            btn?.visibility = View.GONE
            AdRewardManager.getInstance().showRewardVideo(activity, callback)
            return
        }
        if (elapsed >= timeoutMs) {
            btn?.visibility = View.GONE
            Toast.makeText(activity, "激励视频广告未准备好，请稍后再试", Toast.LENGTH_SHORT).show()
            AdRewardManager.getInstance().showFullScreenAd(activity)
            return
        }

        // Rounding up keeps the display above zero while waiting. With a 5000 ms timeout and 4100
        // ms elapsed, 900 ms remain, which shows "1s...".
        val remainingSeconds = Math.ceil((timeoutMs - elapsed) / 1000.0).toInt()
        countdownText?.text = "${remainingSeconds}s..."
        handler.postDelayed(this, intervalMs)
    }
}
