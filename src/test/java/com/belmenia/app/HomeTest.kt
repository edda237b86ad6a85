/*
 * Checks MainActivity's home screen on the stub server: the bottom tab labels, a module tile that
 * opens the detail screen, a second channel tab that fetches its own data, and a filter choice
 * that shortens the result list. When a view's id is not known in advance, the test finds it by
 * searching the view tree with find.
 */
package com.belmenia.app

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bookshelf.RankingAdapter
import com.belmenia.app.data.MangaItem
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Depth-first, the first view under [root] that passes [test]. */
    private fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        // Returns the first match found, checking each view before its children and children in
        // order.
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    @Test
    fun homeShowsTheChannelModulesAndATileOpensTheDetail() {
        StubEnv.start(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.bottom_tabs)
        assertEquals(listOf("首页", "榜单", "福利", "分享", "我的"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        var tiles: RecyclerView? = null
        StubEnv.awaitMain {
            // The grid is recognised by its adapter's class name. It must already have children,
            // because modules appear only after loading.
            tiles = find(activity.window.decorView) { it is RecyclerView && it.adapter?.javaClass?.simpleName == "MangaGridAdapter" && it.childCount > 0 } as RecyclerView?
            tiles != null
        }
        tiles!!.getChildAt(0).performClick()
        // Collects every started intent, since the click may start more than one, and exactly one
        // must target the detail screen.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        val detail = started.single { it.component?.className == VideoPlayerDetailActivity::class.java.name }
        @Suppress("DEPRECATION")
        assertEquals(3001, detail.getParcelableExtra<MangaItem>("extra_item")!!.manhuaid)
    }

    @Test
    fun anotherChannelTabLoadsItsOwnModules() {
        val server = StubEnv.start(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val channels = activity.findViewById<TabLayout>(R.id.h7)
        StubEnv.awaitMain { channels.tabCount > 2 }
        channels.getTabAt(2)!!.select()
        // The third channel tab is 电视剧, and its own module file must be requested.
        StubEnv.awaitMain { server.requests.any { it.endsWith("/cache/channel/电视剧.json") } }
    }

    @Test
    fun aFilterChoiceNarrowsTheResults() {
        StubEnv.start(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.D0).performClick()
        val results = { activity.findViewById<RecyclerView>(R.id.H5)?.adapter as RankingAdapter? }
        StubEnv.awaitMain { (results()?.itemCount ?: 0) > 0 }
        val before = results()!!.itemCount
        val types = activity.findViewById<RecyclerView>(R.id.va)
        StubEnv.awaitMain { types.childCount > 2 }
        types.getChildAt(2).performClick() // the channel's second genre
        // The filtered list must hold at least one item and fewer than before the choice.
        StubEnv.awaitMain { results()!!.itemCount in 1 until before }
    }
}
