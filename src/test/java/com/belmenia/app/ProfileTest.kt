/*
 * Drives the fifth bottom tab of MainActivity under Robolectric against a StubEnv server. A
 * logged-out tap on a profile entry goes to LoginActivity, and the test logs in there as a user it
 * seeded on the server. It then saves a history entry, checks the name, UID and history strip, and
 * resumes playback from the strip's row. Last, it taps each remaining entry and checks the screen
 * it opens. The steps depend on order: the user must be in server.users before login, and the
 * activity is paused and resumed only after login and saving, before anything is read.
 */
package com.belmenia.app

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmenia.app.data.manager.HistoryManager
import com.belmenia.app.data.model.ReadingHistory
import com.belmenia.app.ui.activity.HistoryActivity
import com.belmenia.app.ui.activity.LoginActivity
import com.belmenia.app.ui.activity.OfflineCacheActivity
import com.belmenia.app.ui.activity.ShareActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theProfileTabLogsInShowsTheUserAndHistoryAndOpensEachScreen() {
        val server = StubEnv.start(app)
        // The array holds the password and then the UID; the "UID: 1001" checked below comes from
        // its second slot.
        server.users["bob"] = arrayOf("secret", "1001")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.findViewById<TabLayout>(R.id.bottom_tabs).getTabAt(4)!!.select()
        // Each call consumes the next started intent, and the !! fails the test if nothing was
        // started.
        val opened = { shadowOf(main).nextStartedActivity.component!!.className }
        // Drains every pending started intent until nextStartedActivity gives null, so later
        // opened() calls see only what the clicks start.
        generateSequence { shadowOf(main).nextStartedActivity }.toList() // the splash-ad screen

        main.findViewById<View>(R.id.q4).performClick() // favourites, logged out
        assertEquals(LoginActivity::class.java.name, opened())
        main.findViewById<View>(R.id.U3).performClick()
        // The login screen is built from the intent the main screen started, so it gets whatever
        // extras that intent carries.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        login.findViewById<EditText>(R.id.Ia).setText("bob")
        login.findViewById<EditText>(R.id.W4).setText("secret")
        login.findViewById<View>(R.id.W3).performClick()
        // Runs the main looper until the login screen finishes itself, because the login request
        // hops between threads.
        StubEnv.awaitMain { login.isFinishing }

        // The 30,000 ms start position checked below matches the 00:30 after "--" in this chapter
        // title.
        HistoryManager.getInstance(app).saveHistory(ReadingHistory(2001, "长街烟火", fenlei = "电视剧", currentChapterIndex = 1, currentChapterTitle = "第2集--00:30"))
        controller.pause().resume()
        assertEquals("bob", main.findViewById<TextView>(R.id.Fa).text)
        assertEquals("UID: 1001", main.findViewById<TextView>(R.id.Ga).text)
        val strip = main.findViewById<RecyclerView>(R.id.f6)
        // Each pass advances the clock one 16 ms frame so the RecyclerView lays out its row;
        // childCount counts laid-out rows, not adapter items.
        StubEnv.awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); strip.childCount == 1 }
        strip.getChildAt(0).performClick()
        val resume = shadowOf(main).nextStartedActivity
        assertEquals(VideoPlayerDetailActivity::class.java.name, resume.component!!.className)
        assertEquals(30_000L, resume.getLongExtra("extra_start_position_ms", -1))

        // Each click's intent is consumed by opened(), so every check sees only the screen started
        // by its own entry.
        mapOf(
            R.id.s4 to HistoryActivity::class.java, R.id.p4 to OfflineCacheActivity::class.java, R.id.r4 to FeedbackActivity::class.java,
            R.id.x4 to SettingsActivity::class.java, R.id.w0 to ShareActivity::class.java
        ).forEach { (entry, screen) ->
            main.findViewById<View>(entry).performClick()
            assertEquals(screen.name, opened())
        }
    }
}
