package com.belmenia.app

import android.os.Looper
import app.episode.ActiveEpisode
import app.episode.OfflineEpisodeStore
import app.device.AppConfigManager
import app.device.DeviceIdCache
import com.bytedance.sdk.openadsdk.TTAdSdk
import episode.ActiveEpisodeStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    private val app = RuntimeEnvironment.getApplication() as QingManApplication

    @Test
    fun startUpDutiesRanAndAdsReportNoFill() {
        assertNotNull(AppConfigManager.getInstance(app).getConfig())
        StubEnv.awaitMain { DeviceIdCache.getInstance().getDeviceId() != null }
        assertTrue(TTAdSdk.isInitSuccess())
        assertTrue(AdRewardManager.getInstance().sdkReady)
        assertFalse(AdRewardManager.getInstance().isSplashAdReady())
    }
}
