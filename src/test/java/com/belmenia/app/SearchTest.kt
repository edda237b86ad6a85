/*
 * Exercises search against the StubEnv server. search() builds a fresh SearchActivity, types a
 * query and taps submit, then returns the activity with the intent it started. The first test
 * follows the home search box into SearchResultActivity, whose tab fragments each hold a result
 * list, and opens one result. The second test checks what SearchHistoryManager keeps and how a
 * history row is removed.
 */
package com.belmenia.app

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.belmenia.app.data.MangaItem
import com.belmenia.app.ui.activity.SearchActivity
import com.belmenia.app.ui.activity.SearchResultActivity
import com.belmenia.app.utils.SearchHistoryManager
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns null as the intent when the activity started nothing; the blank-query check relies
     * on this.
     */
    private fun search(query: String): Pair<SearchActivity, Intent?> {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.u6).setText(query)
        activity.findViewById<View>(R.id.q6).performClick()
        return activity to shadowOf(activity).nextStartedActivity
    }

    @Test
    fun theHomeSearchBoxFindsVideosThatATabNarrowsAndOneOpensTheDetail() {
        StubEnv.start(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.w6).performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        val results = Robolectric.buildActivity(SearchResultActivity::class.java, search("的").second).setup().get()
        // Looks up a tab's fragment by the tag "f" plus its index, e.g. "f3" for the fourth tab.
        // The result is null until that fragment and its view exist, so the waits below retry.
        val list = { tab: Int -> results.supportFragmentManager.findFragmentByTag("f$tab")?.view?.findViewById<RecyclerView>(R.id.j7) }
        StubEnv.awaitMain { list(0)?.adapter?.itemCount == 6 }
        results.findViewById<TabLayout>(R.id.v6).getTabAt(3)!!.select() // 动漫
        // Checks the laid-out childCount as well as the adapter count, so a row view exists before
        // it is clicked.
        StubEnv.awaitMain { list(3)?.adapter?.itemCount == 2 && list(3)!!.childCount == 2 }
        list(3)!!.getChildAt(0).performClick()
        @Suppress("DEPRECATION")
        val item = shadowOf(results).nextStartedActivity.getParcelableExtra<MangaItem>("extra_item")!!
        assertEquals(3001, item.manhuaid)
    }

    @Test
    fun queriesAreKeptInTheHistoryAndBlankOnesStartNothing() {
        StubEnv.start(app)
        search("山海")
        // The history is read through a new SearchHistoryManager, so the query must be stored
        // where a fresh instance finds it.
        assertEquals(listOf("山海"), SearchHistoryManager(app).getHistory())

        // A query of spaces only starts no activity and leaves the stored history as it was.
        val (activity, started) = search("   ")
        assertNull(started)
        assertEquals(listOf("山海"), SearchHistoryManager(app).getHistory())

        val history = activity.findViewById<RecyclerView>(R.id.H2)
        // Tapping K1 in the first history row removes that query, leaving the history empty.
        history.getChildAt(0).findViewById<View>(R.id.K1).performClick()
        assertEquals(emptyList<String>(), SearchHistoryManager(app).getHistory())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.c2).visibility)
    }
}
