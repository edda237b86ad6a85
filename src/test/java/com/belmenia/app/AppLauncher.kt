package com.belmenia.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.StubServer

/**
 * The app in its host (README: "Start the app"): the stub server on the default port the shipped
 * config names, the app from its launcher intent, each activity it starts, and what the screen it
 * reaches shows. Not part of the test suite (surefire runs *Test classes).
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        val server = StubServer("stubs/server/videos.tsv")
        server.start(18080)
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen: Activity? = null
        // Each activity is built from the intent its predecessor started, until one starts
        // nothing.
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val next = Robolectric.buildActivity(cls, intent).setup().get()
            println("started ${cls.simpleName}")
            // Finishing activities and ResplashActivity are passed over, so screen ends as the
            // last one that stays open.
            if (!next.isFinishing && cls != ResplashActivity::class.java) screen = next
            intent = shadowOf(next).nextStartedActivity
        }
        // time for the screen to load from the stub server
        runCatching { StubEnv.awaitMain(5_000) { false } }
        // Fails here if every started activity finished.
        println("screen: ${screen!!.javaClass.simpleName}")
        fun dump(v: View) {
            // Hidden views and everything under them are skipped; only visible, non-blank text is
            // printed.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) println("  " + v.text)
            if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i))
        }
        dump(screen.window.decorView)
        server.stop()
    }
}
