/*
 * Drives the account screens under Robolectric against the stub server that StubEnv.start returns.
 * The first test registers a user, then logs in with a wrong password and then the right one. The
 * second favourites a video and removes it in the bookshelf's edit mode. The third seeds two
 * history entries and checks tab filtering, resuming and deleting.
 */
package com.belmenia.app

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.belmenia.app.data.MangaItem
import com.belmenia.app.data.manager.BookshelfManager
import com.belmenia.app.data.manager.HistoryManager
import com.belmenia.app.data.model.ReadingHistory
import com.belmenia.app.ui.activity.BookshelfActivity
import com.belmenia.app.ui.activity.HistoryActivity
import com.belmenia.app.ui.activity.LoginActivity
import com.belmenia.app.ui.activity.RegisterActivity
import com.belmenia.app.utils.ThemeHelper
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Clicks the positive button of the most recently shown dialog, so a dialog must already be
     * open when it is called.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()

    @Test
    fun registerThenLogInStoresTheUserAndAWrongPasswordIsRefused() {
        val server = StubEnv.start(app)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.E5).performClick()
        // The register screen is built from the intent that the login screen started, as a real
        // launch would pass it.
        val register = Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        register.findViewById<EditText>(R.id.Ia).setText("amy")
        register.findViewById<EditText>(R.id.W4).setText("secret1")
        register.findViewById<EditText>(R.id.A1).setText("secret1")
        register.findViewById<View>(R.id.F5).performClick()
        StubEnv.awaitMain { register.isFinishing }
        // The server stores each user as a list. Entry 0 is the password and entry 1 is the user
        // id, which the last assertion compares with the saved id.
        assertEquals("secret1", server.users["amy"]!![0])

        login.findViewById<EditText>(R.id.Ia).setText("amy")
        login.findViewById<EditText>(R.id.W4).setText("wrong")
        login.findViewById<View>(R.id.W3).performClick()
        // The test waits for the error toast and also for the login view to be enabled again, so
        // the next click reaches an enabled view. The null user id then shows that the failed
        // login stored nothing.
        StubEnv.awaitMain { ShadowToast.getTextOfLatestToast() == "用户名或密码错误" && login.findViewById<View>(R.id.W3).isEnabled }
        assertNull(ThemeHelper.getInstance(app).getUserId())

        login.findViewById<EditText>(R.id.W4).setText("secret1")
        login.findViewById<View>(R.id.W3).performClick()
        StubEnv.awaitMain { login.isFinishing }
        assertEquals(server.users["amy"]!![1], ThemeHelper.getInstance(app).getUserId())
    }

    @Test
    fun aFavouriteShowsInTheBookshelfAndEditModeRemovesIt() {
        val server = StubEnv.start(app)
        ThemeHelper.getInstance(app).saveUser("tester", "7")
        val detail = Robolectric.buildActivity(
            VideoPlayerDetailActivity::class.java, Intent(app, VideoPlayerDetailActivity::class.java).putExtra("extra_item", MangaItem(1003))
        ).setup().get()
        detail.findViewById<View>(R.id.i3).performClick()
        StubEnv.awaitMain { server.favorites["7"]?.contains(1003) == true }
        // Once the local shelf is emptied, the single row the list later shows can only be built
        // from the server's favourites.
        BookshelfManager.getInstance(app).replaceAll(emptyList()) // the shelf comes back from the server

        val shelf = Robolectric.buildActivity(BookshelfActivity::class.java).setup().get()
        // The list sits in the child fragment tagged "f0" of the shelf's first fragment. It is
        // looked up anew on every poll, because that view may not exist yet.
        val list = { shelf.supportFragmentManager.fragments[0].childFragmentManager.findFragmentByTag("f0")?.view?.findViewById<RecyclerView>(R.id.tab_recycler_view) }
        StubEnv.awaitMain { list()?.childCount == 1 }
        shelf.findViewById<View>(R.id.manage_toggle_text).performClick()
        list()!!.getChildAt(0).performClick()
        shelf.findViewById<View>(R.id.cancel_favorite_action).performClick()
        confirm()
        StubEnv.awaitMain { server.favorites["7"]!!.isEmpty() }
        assertEquals(emptyList<Any>(), BookshelfManager.getInstance(app).getAllBookshelfItems())
    }

    @Test
    fun theHistoryListsWatchedVideosByTabResumesThemAndDeletesSelectedOnes() {
        StubEnv.start(app)
        val history = HistoryManager.getInstance(app)
        // The entries differ in fenlei, which the tabs filter on: tab 0 lists both entries, and
        // tab 2 lists only 2001.
        history.saveHistory(ReadingHistory(1001, "山海之间", fenlei = "电影", currentChapterTitle = "正片--00:10"))
        history.saveHistory(ReadingHistory(2001, "长街烟火", fenlei = "电视剧", currentChapterIndex = 2, currentChapterTitle = "第3集--01:05"))
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        // Each tab's page is a fragment tagged "f" followed by the tab's index.
        val list = { tab: Int -> activity.supportFragmentManager.findFragmentByTag("f$tab")?.view?.findViewById<RecyclerView>(R.id.j7) }
        StubEnv.awaitMain { list(0)?.childCount == 2 }
        activity.findViewById<TabLayout>(R.id.c7).getTabAt(2)!!.select() // 电视剧
        StubEnv.awaitMain { list(2)?.childCount == 1 }

        list(2)!!.getChildAt(0).performClick()
        val resume = shadowOf(activity).nextStartedActivity
        // The resume intent carries the stored chapter index 2 and the position taken from the
        // title's "01:05". One minute and five seconds is 65,000 ms.
        assertEquals(2, resume.getIntExtra("extra_chapter_index", -1))
        assertEquals(65_000L, resume.getLongExtra("extra_start_position_ms", -1))

        // After a long click on the row, the next click and the confirmation delete only that
        // selected entry, so 1001 remains.
        list(2)!!.getChildAt(0).performLongClick()
        activity.findViewById<View>(R.id.u0).performClick()
        confirm()
        StubEnv.awaitMain { history.getHistoryByMangaId(2001) == null }
        assertEquals(listOf(1001), history.getAllHistories().map { it.manhuaid })
    }
}
