/*
 * Opens the category grid and picks its second entry. It then checks that the category's title
 * list ends up showing two titles and that the category's second page was requested from the
 * server.
 */
package com.belmenia.app

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CategoryTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aCategoryOpensItsTitlesAndTheEndOfTheListLoadsTheNextPage() {
        val server = StubEnv.start(app)
        val categories = Robolectric.buildActivity(CategoryActivity::class.java).setup().get()
        val grid = categories.findViewById<RecyclerView>(R.id.B5)
        // Names are read from the grid's laid-out children, so index 1 is the second category
        // shown.
        val names = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.j8).text.toString() }
        assertEquals("悬疑", names[1])
        grid.getChildAt(1).performClick()

        val titles = Robolectric.buildActivity(CategoryMangaActivity::class.java, shadowOf(categories).nextStartedActivity).setup().get()
        val list = titles.findViewById<RecyclerView>(R.id.A5)
        val shown = { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView?>(R.id.j4)?.text?.toString() } }
        // Each poll advances the main looper by one 16 ms frame, letting layout and any loading it
        // starts run until exactly these two titles are shown.
        StubEnv.awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); shown() == listOf("午夜列车", "雾城迷案") }
        // The second page's path is the category name followed by 1.
        assertTrue(server.requests.contains("/fenlei/com.belmenia.app/悬疑1.json")) // the second page
    }
}
