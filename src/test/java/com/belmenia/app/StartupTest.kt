/*
 * Checks what QingManApplication did at launch under Robolectric with ad SDKs that never fill:
 * config loaded, a device id obtained, Pangle initialised, and no splash or reward ad ready. It
 * then follows SplashActivity into MainActivity, whose bottom tabs are compared with the expected
 * titles. It also checks that ResplashActivity closes by itself when no ad comes. No stub server
 * is started in this file.
 */
package com.belmenia.app

import android.os.Looper
import app.device.AppConfigManager
import app.device.DeviceIdCache
import com.bytedance.sdk.openadsdk.TTAdSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    /**
     * The cast fails the test if Robolectric's application is not QingManApplication.
     */
    private val app = RuntimeEnvironment.getApplication() as QingManApplication

    @Test
    fun startUpDutiesRanAndAdsReportNoFill() {
        assertNotNull(AppConfigManager.getInstance(app).getConfig())
        // The device id arrives asynchronously, so this waits for it for up to the default 10 s.
        StubEnv.awaitMain { DeviceIdCache.getInstance().getDeviceId() != null }
        // In the stub, this is true once TTAdSdk.init ran with a non-null context and config.
        assertTrue(TTAdSdk.isInitSuccess())
        assertTrue(AdRewardManager.getInstance().sdkReady)
        assertFalse(AdRewardManager.getInstance().isSplashAdReady())
    }

    @Test
    fun theLauncherReachesTheMainScreenWithTheConfigTabs() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash screen starts MainActivity and finishes itself; the started intent is reused
        // to build the main screen.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.bottom_tabs)
        assertEquals(listOf("首页", "榜单", "福利", "分享", "我的"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // the splash-ad screen goes over it and, with no ad, closes itself
        val resplash = Robolectric.buildActivity(ResplashActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Advances the simulated clock by 4 s so the screen's no-ad path can close it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        assertTrue(resplash.isFinishing)
    }

    @Test
    fun noRewardIsGrantedWhileNoAdFilled() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var granted: Boolean? = null
        // The stub posts a no-fill error to the main looper instead of an ad.
        AdRewardManager.getInstance().showRewardVideo(activity) { granted = it }
        shadowOf(Looper.getMainLooper()).idle()
        // After the looper has run, the callback was never called: granted stays null, neither
        // true nor false.
        assertNull(granted)
        assertFalse(AdRewardManager.getInstance().isRewardLoaded())
    }
}
