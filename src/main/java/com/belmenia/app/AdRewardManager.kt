/*
 * Wraps one ad SDK session for the app. initSdk stores the application context and starts the SDK,
 * and the load methods use that context, so initSdk must run first. Full-screen and reward ads are
 * loaded into cached fields and shown from them. When nothing is cached, a show call only starts a
 * load, so the caller must try again later; closing an ad clears its cache. Full-screen shows
 * record their start time, which isAdAvailable uses for its 5-second gap, and add their duration
 * to totalWatchTime.
 */
package com.belmenia.app

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * The constructor is private, so every caller gets the one lazily created instance and shares its
 * cached ads and timers.
 */
class AdRewardManager private constructor() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first accesses still create a
         * single object.
         */
        val instance: AdRewardManager by lazy { AdRewardManager() }

        /** The form the screens call; its JVM name steps aside for the `instance` getter. */
        @JvmName("shared")
        fun getInstance(): AdRewardManager = instance
        /**
         * Time of the last full-screen show in epoch milliseconds; 0 means nothing has shown yet,
         * which isAdAvailable treats as available.
         */
        private var lastShowTimeMillis = 0L
    }

    @Volatile
    var sdkReady = false
        private set

    /**
     * Set by initSdk; the load methods dereference it with !!, so a call made before initSdk
     * throws inside their try and loads nothing.
     */
    private var context: Context? = null
    /**
     * Holds a splash ad only after it renders; preloadSplash skips loading while this is set, and
     * isSplashAdReady reports it.
     */
    private var splashAd: CSJSplashAd? = null
    private var onSplashFinished: (() -> Unit)? = null

    /**
     * Set by the load callbacks and cleared on close or error; loadRewardAd does nothing while it
     * is set.
     */
    var rewardVideoAd: TTRewardVideoAd? = null
        private set
    /**
     * At most one cached full-screen ad; loadFullScreenAd returns early while this is non-null.
     */
    var fullScreenVideoAd: TTFullScreenVideoAd? = null
        private set

    // 已累计的广告展示时间（毫秒）
    private var adShowStartTime: Long? = null
    /**
     * Sum of full-screen display spans in milliseconds; a show at 10_000 closed at 25_000 adds
     * 15_000.
     */
    var totalWatchTime: Long = 0L
        private set
    var sessionTime: Long = 0L

    // ==================== 开屏广告 ====================

    fun initSdk(ctx: Context) {
        // Keeping the application context, not the caller's, stops this singleton from holding an
        // activity alive.
        context = ctx.applicationContext
        TTAdSdk.init(context, buildAdConfig(context!!))

        // Once start has succeeded, a repeat call only preloads the splash ad and does not start
        // the SDK again.
        if (sdkReady) {
            preloadSplash()
            return
        }

        try {
            // The outcome arrives later through the callback, so sdkReady stays false until
            // success; an exception from start is swallowed and leaves the flag unchanged.
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    sdkReady = true
                }
                override fun fail(code: Int, msg: String?) {
                    sdkReady = false
                }
            })
        } catch (_: Exception) {
        }
    }

    /**
     * Loads a splash ad with no timeout and does not show it; the ad is kept only once it renders.
     */
    private fun preloadSplash() {
        if (splashAd != null) return
        try {
            val adNative = TTAdSdk.getAdManager().createAdNative(context!!)
            val adSlot = buildSplashSlot()
            adNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadSuccess(ad: CSJSplashAd) {}
                override fun onSplashLoadFail(error: CSJAdError?) {
                    // Clearing on any failure keeps isSplashAdReady false until a later render
                    // succeeds.
                    splashAd = null
                }
                override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                    splashAd = ad
                }
                override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                    splashAd = null
                }
            })
        } catch (_: Exception) {
        }
    }

    /**
     * Requests a new splash ad, passing timeoutMs as the load timeout, and does not reuse the
     * preloaded one; load failure, render failure, a thrown exception and the close event each end
     * in onFinished.
     */
    fun showSplash(activity: Activity, container: ViewGroup, onFinished: () -> Unit, timeoutMs: Int) {
        onSplashFinished = onFinished

        try {
            val adNative = TTAdSdk.getAdManager().createAdNative(activity)
            adNative.loadSplashAd(buildSplashSlot(), object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadSuccess(ad: CSJSplashAd) {}
                override fun onSplashLoadFail(error: CSJAdError?) {
                    onFinished()
                }
                override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                    splashAd = ad
                    try {
                        // 将容器传给 showSplashView（穿山甲会在容器内填充展示）
                        container.removeAllViews()
                        // The listener is attached before showSplashView, so the close event
                        // reaches onFinished.
                        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                            override fun onSplashAdShow(shownAd: CSJSplashAd?) {}
                            override fun onSplashAdClick(clickedAd: CSJSplashAd?) {}
                            override fun onSplashAdClose(closedAd: CSJSplashAd?, closeType: Int) {
                                onFinished()
                                // Dropping the stored ad after close makes isSplashAdReady false
                                // and lets preloadSplash load again.
                                splashAd = null
                            }
                        })
                        ad.showSplashView(container)
                    } catch (_: Exception) {
                        onFinished()
                    }
                }
                override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                    onFinished()
                }
            }, timeoutMs)
        } catch (_: Exception) {
            onFinished()
        }
    }

    // ==================== 全屏视频广告 ====================

    fun loadFullScreenAd(activity: Activity) {
        if (fullScreenVideoAd != null) return
        try {
            val adNative = TTAdSdk.getAdManager().createAdNative(context!!)
            adNative.loadFullScreenVideoAd(buildFullScreenSlot(), object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, msg: String?) {}
                override fun onFullScreenVideoCached() {}
                // Both this and the cached callback store the ad, so whichever arrives first makes
                // it showable, and the later one replaces it with the ad it carries.
                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                    fullScreenVideoAd = ad
                }

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                    fullScreenVideoAd = ad
                }
            })
        } catch (_: Exception) {
        }
    }

    /**
     * With no cached ad this only starts a load and returns, so nothing shows on this call.
     */
    fun showFullScreenAd(activity: Activity) {
        val ad = fullScreenVideoAd ?: run {
            loadFullScreenAd(activity)
            return
        }

        ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                // Any exception from the InstanceFactory call is swallowed, so the timestamps
                // below are still recorded.
                try { InstanceFactory.getInstance().onAdShown() } catch (_: Exception) {}
                val now = System.currentTimeMillis()
                // Read by isAdAvailable to enforce the gap between shows.
                lastShowTimeMillis = now
                adShowStartTime = now
                val manager = ad.mediationManager
                if (manager != null && manager.showEcpm != null) {
                    val ecpm = manager.showEcpm.ecpm
                    val sdkName = manager.showEcpm.sdkName
                    val slotId = manager.showEcpm.slotId
                }
            }
            override fun onAdVideoBarClick() {}
            override fun onAdClose() {
                try { InstanceFactory.getInstance().onAdClosed() } catch (_: Exception) {}
                adShowStartTime?.let { start ->
                    val duration = System.currentTimeMillis() - start
                    // The positive check drops a zero or negative span, which can occur if the
                    // wall clock moves back while the ad is up.
                    if (duration > 0) {
                        totalWatchTime += duration
                    }
                }
                adShowStartTime = null
                // The cache must be cleared before loadNextAd, because loadFullScreenAd returns at
                // once while an ad is still held.
                fullScreenVideoAd = null
                loadNextAd(activity)
            }
            override fun onSkippedVideo() {}
            override fun onVideoComplete() {}
        })

        ad.showFullScreenVideoAd(activity)
    }

    fun loadNextAd(activity: Activity) {
        loadFullScreenAd(activity)
    }

    // ==================== 激励视频 ====================

    fun loadRewardAd(activity: Activity) {
        // At most one reward ad is cached; a call while one is held does nothing.
        if (rewardVideoAd != null) return
        try {
            val adNative = TTAdSdk.getAdManager().createAdNative(context!!)
            adNative.loadRewardVideoAd(buildRewardSlot(), object : TTAdNative.RewardVideoAdListener {
                // An error clears the cache so that the next showRewardVideo starts a new load.
                override fun onError(code: Int, msg: String?) { rewardVideoAd = null }
                override fun onRewardVideoCached() {}
                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                    rewardVideoAd = ad
                }
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                    rewardVideoAd = ad
                }
            })
        } catch (_: Exception) {
        }
    }

    /**
     * True when no full-screen ad has shown yet or 5,000 ms have passed; with a last show at
     * 100_000, now 104_999 gives false and 105_000 gives true. Only full-screen shows update the
     * time.
     */
    fun isAdAvailable(): Boolean {
        val last = lastShowTimeMillis
        return last == 0L || (System.currentTimeMillis() - last) >= 5_000
    }

    fun isSdkInitialized(ctx: Context): Boolean {
        // Becomes true only after the start callback reports success.
        return sdkReady
    }

    fun getAppId(ctx: Context): String {
        return try {
            val info = ctx.packageManager.getApplicationInfo(
                ctx.packageName, PackageManager.GET_META_DATA
            )
            // A missing meta-data bundle, a missing key, an empty value or an exception all yield
            // the same default string.
            info.metaData?.getString("BUGLY_APPID", "")?.ifEmpty { "your_app_id" } ?: "your_app_id"
        } catch (_: Exception) {
            "your_app_id"
        }
    }

    fun getAppName(ctx: Context): String {
        return try {
            // Any exception falls back to a fixed label.
            ctx.applicationInfo.loadLabel(ctx.packageManager).toString()
        } catch (_: Exception) {
            "未知"
        }
    }

    /**
     * True only while a reward ad is cached; it turns false after close or a video error.
     */
    fun isRewardLoaded(): Boolean = rewardVideoAd != null

    // ==================== 开屏页（ResplashActivity）====================

    private var activityRef: java.lang.ref.WeakReference<Activity>? = null

    /** The splash screen registers itself; a ready SDK starts loading its splash ad. */
    fun register(activity: Activity) {
        setActivity(activity)
        if (sdkReady) preloadSplash()
    }

    fun setActivity(activity: Activity) {
        // A weak reference lets the activity be collected even though this singleton lives on.
        activityRef = java.lang.ref.WeakReference(activity)
    }

    fun isSplashAdReady(): Boolean = splashAd != null

    /**
     * Fixes the splash load timeout at 3000 ms.
     */
    fun showSplashAd(activity: Activity, container: ViewGroup, onFinished: () -> Unit) =
        showSplash(activity, container, onFinished, 3000)

    fun showRewardVideo(activity: Activity, onReward: (Boolean) -> Unit) {
        // With no cached ad this starts a load and returns without calling onReward.
        val ad = rewardVideoAd ?: run {
            loadRewardAd(activity)
            return
        }

        // A fresh flag for each show. Only an onRewardVerify call with a true verify result sets it.
        // onReward is called only with true, on close, and is not called at all when no verify
        // arrived.
        var verified = false
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {}
            override fun onAdVideoBarClick() {}
            override fun onAdClose() {
                // The cache is cleared before onReward runs, so that callback can call
                // loadRewardAd and get a new load.
                rewardVideoAd = null
                if (verified) onReward(true)
            }
            override fun onVideoComplete() {}
            override fun onVideoError() { rewardVideoAd = null }
            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?,
                                      errorCode: Int, errorMsg: String?) {
                if (rewardVerify) verified = true
            }
            override fun onSkippedVideo() {}
            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {}
        })

        ad.showRewardVideoAd(activity)
    }

    // ==================== 穿山甲 Slot 工厂 ====================

    private fun buildAdConfig(ctx: Context): TTAdConfig {
        // App id and name come from getAppId and getAppName, using the context passed to initSdk.
        return TTAdConfig.Builder()
            .customController(createCustomController())
            .appId(getAppId(ctx))
            .appName(getAppName(ctx))
            .useTextureView(true)
            .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_LIGHTEN)
            .allowShowNotify(true)
            .allowShowPageWhenScreenLock(true)
            .debug(false)
            .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G)
            .supportMultiProcess(true)
            .build()
    }

    /**
     * Requests a vertical splash with an accepted image size of 1080 by 1920.
     */
    private fun buildSplashSlot(): AdSlot = AdSlot.Builder()
        .setCodeId(ChannelConfig.AD_CODE_ID_SPLASH)
        .setOrientation(TTAdConstant.VERTICAL)
        .setImageAcceptedSize(1080, 1920)
        .build()

    private fun buildFullScreenSlot(): AdSlot = AdSlot.Builder()
        .setCodeId(ChannelConfig.AD_CODE_ID_FULLSCREEN)
        .setOrientation(TTAdConstant.VERTICAL)
        .build()

    private fun buildRewardSlot(): AdSlot = AdSlot.Builder()
        .setCodeId(ChannelConfig.AD_CODE_ID_REWARD)
        .setOrientation(TTAdConstant.VERTICAL)
        .setRewardAmount(1)
        .setRewardName("金币")
        .build()

    private fun createCustomController(): TTCustomController {
        return object : TTCustomController() {
            override fun alist(): Boolean = false
            override fun userPrivacyConfig(): MutableMap<String, String> {
                val config = mutableMapOf<String, String>()
                config["mcod"] = "0"
                config["installUninstallListen"] = "0"
                return config
            }
        }
    }

}
