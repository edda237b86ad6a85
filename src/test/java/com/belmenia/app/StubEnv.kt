package com.belmenia.app

import android.content.Context
import android.os.Looper
import app.device.AppConfigManager
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stub.StubServer

/** The stub server on a free loopback port, and the app's config pointed at it. */
object StubEnv {
    fun start(context: Context, config: (String) -> String = { it }): StubServer {
        val server = StubServer("stubs/server/videos.tsv")
        // Port 0 lets the server take a free port, so tests don't clash on a fixed one.
        val port = server.start(0)
        val shipped = context.assets.open("index.json").bufferedReader().use { it.readText() }
        AppConfigManager.getInstance(context).updateFromJson(config(shipped).replace("127.0.0.1:18080", "127.0.0.1:$port"))
        return server
    }

    /** Runs the main looper until [done], for work that hops between IO and Main. */
    fun awaitMain(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep lets IO threads progress between runs of the main looper.
            Thread.sleep(10)
        }
        // done() is checked once more after the deadline, so a late success still passes.
        assertTrue("timed out", done())
    }
}
