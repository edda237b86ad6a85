/*
 * Handles the result of a reward video for one button index of an `AdFreeActivity`. On a granted
 * reward it drives the activity's static helpers, saves the Long returned by `w` as
 * "last_rewarded_timestamp", and notifies `VideoPlayerDetailActivity`. Otherwise it shows a
 * full-screen ad.
 */
package com.belmenia.app

    class RewardGrantCallback(private val index: Int, private val activity: AdFreeActivity) : (Boolean) -> Unit {
        override fun invoke(rewarded: Boolean) {
            if (rewarded) {
                AdFreeActivity.y(activity, 1)

                // 优先选择第一个未完成的按钮，全部完成时使用传入的索引
                val states = AdFreeActivity.v(activity)
                val firstIncomplete = states.indexOfFirst { !it }
                // For states [true, false, true] the target is 1; when all are true, the
                // constructor's index is used.
                val targetIndex = if (firstIncomplete == -1) index else firstIncomplete
                AdFreeActivity.x(activity, targetIndex)
    
                AdFreeActivity.z(activity, System.currentTimeMillis())

                val prefs = AdFreeActivity.u(activity)
                prefs.edit().putLong("last_rewarded_timestamp", AdFreeActivity.w(activity)).apply()

                // Each notification is guarded on its own, so a failure in one still lets the
                // other and `t` run.
                try {
                    VideoPlayerDetailActivity.clearPendingRewardTag(activity)
                } catch (e: Exception) {
                }

                try {
                    VideoPlayerDetailActivity.onAdRewarded(activity)
                } catch (e: Exception) {
                }

                AdFreeActivity.t(activity)
            }
// Runs only when no reward was granted.
if (!rewarded) AdRewardManager.getInstance().showFullScreenAd(activity)
        }
        
    }
