/*
 * Exercises the video detail screen against the stub server, with setUp saving user "7" before
 * each test. Each test calls open() with one video id and checks what the screen shows, stores
 * locally or sends to the server.
 */
package com.belmenia.app

import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmenia.app.data.MangaItem
import com.belmenia.app.data.manager.BookshelfManager
import com.belmenia.app.data.manager.HistoryManager
import com.belmenia.app.utils.ThemeHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class DetailTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubEnv.start(app)
        ThemeHelper.getInstance(app).saveUser("tester", "7")
    }

    /**
     * The extra holds a MangaItem built from the id alone. The screen loads the title and episodes
     * itself, so the first test waits for the title to appear.
     */
    private fun open(id: Int) = Robolectric.buildActivity(
        VideoPlayerDetailActivity::class.java,
        Intent(app, VideoPlayerDetailActivity::class.java).putExtra("extra_item", MangaItem(id))
    ).setup().get()

    @Test
    fun theDetailShowsTheVideoAndPlayingFetchesThroughTheHlsProxy() {
        val activity = open(2001)
        StubEnv.awaitMain { activity.findViewById<TextView>(R.id.pa).text == "长街烟火" }
        assertEquals(4, activity.findViewById<RecyclerView>(R.id.e6).adapter!!.itemCount)
        // The stub server must see the playlist and a segment request for episode 1 of video 2001.
        // The 20 second limit gives playback time to start.
        StubEnv.awaitMain(20_000) { server.requests.any { it.startsWith("/hls/2001/1/seg") } }
        assertTrue(server.requests.contains("/hls/2001/1/index.m3u8"))
    }

    @Test
    fun favouriteAndWatchHistoryAreRecorded() {
        val activity = open(1003)
        StubEnv.awaitMain { HistoryManager.getInstance(app).getHistoryByMangaId(1003) != null }
        // Opening the screen records history before any playback, with a title ending in the
        // position "00:00".
        assertEquals("正片--00:00", HistoryManager.getInstance(app).getHistoryByMangaId(1003)!!.currentChapterTitle)
        activity.findViewById<android.view.View>(R.id.i3).performClick()
        // The first click updates the local shelf before the click returns, while the server gets
        // the change later. The second click removes the video from the server's list.
        assertTrue(BookshelfManager.getInstance(app).isInBookshelf("1003"))
        StubEnv.awaitMain { server.favorites["7"]?.contains(1003) == true }
        activity.findViewById<android.view.View>(R.id.i3).performClick()
        StubEnv.awaitMain { server.favorites["7"]?.isEmpty() == true }
    }

    @Test
    fun shareOpensTheQrDialogAndTheDescriptionOpensAndFolds() {
        val activity = open(1003)
        val details = activity.findViewById<TextView>(R.id.x8)
        activity.findViewById<android.view.View>(R.id.o3).performClick()
        // After the first click maxLines is Int.MAX_VALUE, which means no limit. Clicking the text
        // itself sets it back to 3.
        assertEquals(Int.MAX_VALUE, details.maxLines)
        details.performClick()
        assertEquals(3, details.maxLines)
        activity.findViewById<android.view.View>(R.id.B3).performClick()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.qr_code_image) != null)
    }

    @Test
    fun aPlaybackProblemReportReachesTheServer() {
        val activity = open(3001)
        activity.findViewById<android.view.View>(R.id.c5).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<CheckBox>(R.id.P4).performClick()
        dialog.findViewById<android.view.View>(R.id.R).performClick()
        StubEnv.awaitMain { server.feedback.isNotEmpty() }
        // The report is matched by the video id in its JSON body.
        assertTrue(server.feedback[0].contains("\"videoId\":3001"))
    }
}
