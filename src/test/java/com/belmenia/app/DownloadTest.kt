/*
 * Queues one episode and schedules the downloads. It checks that the files are written to the
 * offline folder, the queue is emptied and the key was fetched. After clearing the episode's
 * record, it checks that a disk scan finds the episode again.
 */
package com.belmenia.app

import app.episode.ActiveEpisode
import app.episode.OfflineEpisodeStore
import episode.ActiveEpisodeStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private val app = RuntimeEnvironment.getApplication() as QingManApplication

    @Test
    fun aQueuedEpisodeIsDownloadedIntoTheOfflineFolder() {
        val server = StubEnv.start(app)
        Robolectric.buildActivity(ResplashActivity::class.java).setup() // the process comes to the front
        ActiveEpisodeStore.add(app, ActiveEpisode(ActiveEpisodeStore.keyOf(2001, 2), "", 2001, "长街烟火", 2, "第2集",
            false, 0, false, true, false, 0L, "", "", 1))
        app.scheduleEpisodeDownloads()
        StubEnv.awaitMain(20_000) { OfflineEpisodeStore.isDownloaded(app, 2001, 2) }
        // Files land in the external "offline" folder, in a directory named after the title with a
        // subfolder of "ep_" plus the episode number.
        val dir = File(app.getExternalFilesDir("offline"), "长街烟火/ep_2")
        // The local playlist refers to local segment names, and three .ts files must be on disk.
        assertTrue(File(dir, "index_local.m3u8").readText().contains("seg_2.ts"))
        assertEquals(3, dir.listFiles()!!.count { it.name.endsWith(".ts") })
        assertTrue(ActiveEpisodeStore.getEpisodes(app).isEmpty())
        assertTrue(server.requests.contains("/hls/2001/2/key.key"))

        // the offline store finds it again on disk
        OfflineEpisodeStore.clearDownloads(app, 2001)
        var scanned = false
        OfflineEpisodeStore.scanOfflineDownloads(app) { scanned = true }
        StubEnv.awaitMain { scanned }
        assertTrue(OfflineEpisodeStore.isDownloaded(app, 2001, 2))
        server.stop()
    }
}
