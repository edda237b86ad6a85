/*
 * Runs one download end to end against the stub server. An episode queued from the detail screen
 * downloads segment by segment, is paused and resumed on the offline screen, plays from its local
 * playlist and is deleted in edit mode. The offline screen is then recreated to check the restored
 * completed tab. The server's segmentLimit stops the download part way so the paused state can be
 * seen.
 */
package com.belmenia.app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.episode.OfflineEpisodeStore
import com.belmenia.app.data.MangaItem
import com.belmenia.app.ui.activity.LocalCacheActivity
import com.belmenia.app.ui.activity.OfflineCacheActivity
import com.google.android.material.tabs.TabLayout
import episode.ActiveEpisodeStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import xyz.doikki.videoplayer.player.VideoView
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OfflineTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Waits with the clock moving, so the lists lay out their changes. */
    private fun await(done: () -> Boolean) = StubEnv.awaitMain(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); done() }

    @Test
    fun anEpisodeQueuedFromTheDetailDownloadsPausesResumesPlaysLocallyAndIsDeleted() {
        // Three threads ask for all three segments at once, so the held ones take no turn from the first.
        val server = StubEnv.start(app) { it.replace("\"xiazaixiancheng\": 2", "\"xiazaixiancheng\": 3") }
        // With three segments and only one served, the first row's status reads one of three,
        // shown as 33%.
        server.segmentLimit = 1 // the first segment only, for now
        val detail = Robolectric.buildActivity(
            VideoPlayerDetailActivity::class.java, Intent(app, VideoPlayerDetailActivity::class.java).putExtra("extra_item", MangaItem(2001))
        ).setup().get()
        await { detail.findViewById<RecyclerView>(R.id.e6).adapter!!.itemCount == 4 }
        detail.findViewById<View>(R.id.c3).performClick()
        assertEquals(1, ActiveEpisodeStore.getEpisodes(app).single().episodeJi)

        val offlineScreen = Robolectric.buildActivity(OfflineCacheActivity::class.java).setup()
        val offline = offlineScreen.get()
        // Finds a tab's page by the fragment tag "f" plus its index and yields null until that
        // page exists, so the await lambdas can poll it.
        val rows = { tab: Int -> offline.supportFragmentManager.findFragmentByTag("f$tab")?.view?.findViewById<RecyclerView>(R.id.z5) }
        // The status text of the first row in tab 0, or null while no row is laid out.
        val status = { rows(0)?.getChildAt(0)?.findViewById<TextView>(R.id.j5)?.text?.toString() }
        await { status() == "33%" }
        rows(0)!!.getChildAt(0).performClick() // pause
        await { status() == "已暂停" }
        // Raised before resuming, so the server can send the remaining two segments.
        server.segmentLimit = Int.MAX_VALUE
        rows(0)!!.getChildAt(0).performClick() // resume
        await { OfflineEpisodeStore.isDownloaded(app, 2001, 1) }

        offline.findViewById<TabLayout>(R.id.c7).getTabAt(1)!!.select()
        // The single downloaded episode is expected as one row; its title and size text are
        // checked next.
        await { rows(1)?.childCount == 1 }
        val group = rows(1)!!.getChildAt(0)
        assertEquals("长街烟火", group.findViewById<TextView>(R.id.o7).text)
        assertTrue(group.findViewById<TextView>(R.id.G6).text.endsWith(" MB"))
        group.performClick()
        // Builds LocalCacheActivity from the intent the offline screen started when the group was
        // clicked.
        val local = Robolectric.buildActivity(LocalCacheActivity::class.java, shadowOf(offline).nextStartedActivity).setup().get()
        val episodes = local.findViewById<RecyclerView>(R.id.local_episodes)
        await { episodes.childCount == 1 }
        episodes.getChildAt(0).performClick()
        // The download folder is named after the title checked above.
        val dir = File(app.getExternalFilesDir("offline"), "长街烟火")
        // Reads the player's private mUrl field by reflection to see which source it was given.
        val url = xyz.doikki.videoplayer.player.BaseVideoView::class.java.getDeclaredField("mUrl").apply { isAccessible = true }.get(local.findViewById(R.id.local_video_view))
        assertEquals(android.net.Uri.fromFile(File(dir, "ep_1/index_local.m3u8")).toString(), url)

        // In edit mode, selecting the group and confirming the dialog through its positive button
        // removes the group's folder and its downloaded mark.
        offline.findViewById<View>(R.id.V).performClick() // edit
        group.performClick()
        offline.findViewById<View>(R.id.T).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        await { !dir.exists() }
        assertFalse(OfflineEpisodeStore.isDownloaded(app, 2001, 1))

        // Rotated, the tabs come back from saved state, each with its own list and empty text.
        val page = offlineScreen.recreate().get().supportFragmentManager.findFragmentByTag("f1")!!.requireView()
        assertEquals("暂无已缓存的视频", page.findViewById<TextView>(R.id.a2).text)
        // The restored page must get the activity's completed adapter rather than stay without
        // one.
        assertTrue(page.findViewById<RecyclerView>(R.id.z5).adapter is feedback.CompletedVideoAdapter)
    }
}
