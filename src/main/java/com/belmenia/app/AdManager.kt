package com.belmenia.app

import android.app.Activity
import app.config.AppConfigHelper

/**
 * The interstitial of the search screens: [AdRewardManager]'s full-screen ad, shown at most as
 * often as the config's `interstitial` count allows in a run of the app.
 */
class AdManager private constructor() {
    private val ads get() = AdRewardManager.getInstance()
    /**
     * Counts for this process only and is never reset.
     */
    private var shown = 0

    /**
     * Needs both allowance left and a loaded ad; a configured count of zero or less turns
     * interstitials off.
     */
    fun canShow(activity: Activity): Boolean =
        shown < AppConfigHelper.getInterstitialCount(activity) && ads.fullScreenVideoAd != null

    fun showAd(activity: Activity): Boolean {
        if (!canShow(activity)) return false
        ads.showFullScreenAd(activity)
        return true
    }

    /**
     * showAd does not count; the allowance is used up only when this is called.
     */
    fun onInterstitialShown() {
        shown++
    }

    fun loadInterstitial(activity: Activity) = ads.loadFullScreenAd(activity)

    fun isInterstitialAvailable(activity: Activity) = canShow(activity)

    fun showInterstitial(activity: Activity) = showAd(activity)

    fun markInterstitialShown() = onInterstitialShown()

    fun preloadInterstitial(activity: Activity) = loadInterstitial(activity)

    companion object {
        private val instance = AdManager()

        fun getInstance(): AdManager = instance
    }
}
