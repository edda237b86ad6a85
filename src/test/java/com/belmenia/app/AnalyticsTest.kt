package com.belmenia.app

import android.os.Looper
import com.prinoto.analytics.Analytics
import com.prinoto.analytics.db.EventDatabase
import com.prinoto.analytics.db.EventEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The events waiting for upload (read off the main thread, as Room requires). */
    private fun storedRows() = java.util.concurrent.Executors.newSingleThreadExecutor().submit<List<EventEntity>> {
        EventDatabase.getInstance(app).eventDao().getUnuploadedEvents()
    }.get()
    private fun stored() = storedRows().map { it.eventName }

    @Test
    fun aTrackedEventIsStoredAndUploadedAndAFailedUploadKeepsItForTheNextTry() {
        val server = StubEnv.start(app)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup() // the app started (SdkManager initialised the SDK)
        assertTrue(Analytics.isInitialized())
        val url = "http://127.0.0.1:${server.port}/api/track"

        Analytics.updateServerUrl("http://127.0.0.1:1/api/track") // nothing listens there
        Analytics.trackEvent("play", mapOf("videoId" to 2001))
        StubEnv.awaitMain { Thread.sleep(50); "play" in stored() }

        Analytics.updateServerUrl(url)
        Analytics.trackEvent("favourite", mapOf("videoId" to 1003))
        StubEnv.awaitMain { server.analyticsEvents.any { it.contains("\"favourite\"") } }
        assertTrue(server.analyticsEvents.any { it.contains("\"play\"") && it.contains("2001") })
        StubEnv.awaitMain { Thread.sleep(50); stored().isEmpty() }
        assertEquals(1, server.analyticsEvents.count { it.contains("\"eventName\":\"play\"") })

        // Going to the background stores the time in front; the next upload round sends it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        splash.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Analytics.trackEvent("share", mapOf("videoId" to 2001))
        StubEnv.awaitMain { server.onlineTimes.any { it.contains("\"durationMs\"") } }

        // A crash on the main thread is stored before the previous handler ends the process, as an
        // exception (2): its stack runs through Looper.loop like every main-thread stack.
        Analytics.updateServerUrl("http://127.0.0.1:1/api/track")
        val crash = NullPointerException("no item").apply {
            stackTrace = arrayOf(StackTraceElement("android.os.Looper", "loop", "Looper.java", 288))
        }
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
        assertTrue(storedRows().single { it.eventName == "error" }.properties.contains("\"errorType\":2"))
    }
}
