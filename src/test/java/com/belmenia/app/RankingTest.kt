/*
 * Selects the second bottom tab of MainActivity and waits until a RankingAdapter with rows is
 * shown. It then checks that the server was asked for the 热播榜 rank file and that the list settles
 * at five items.
 */
package com.belmenia.app

import androidx.recyclerview.widget.RecyclerView
import app.bookshelf.RankingAdapter
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RankingTest {
    @Test
    fun theRankingTabListsARankFromTheServer() {
        val server = StubEnv.start(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.bottom_tabs)
        tabs.getTabAt(1)!!.select()
        var list: RankingAdapter? = null
        StubEnv.awaitMain {
            // The as? and takeIf leave list null while the view is missing, holds another adapter
            // or is still empty, so the wait keeps looping.
            list = (activity.findViewById<RecyclerView>(R.id.z5)?.adapter as? RankingAdapter)?.takeIf { it.itemCount > 0 }
            list != null
        }
        assertTrue(server.requests.contains("/cache/rank/热播榜.json"))
        // the server's 热播榜 holds five videos
        StubEnv.awaitMain { list!!.itemCount == 5 }
    }
}
