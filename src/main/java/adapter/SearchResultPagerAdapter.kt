/*
 * Feeds a ViewPager2 one search-result fragment per entry in the tab list, giving each fragment
 * its entry's text; pages are created on demand and counted by the list's size.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belmenia.app.ui.fragment.SearchResultTabFragment

/** One [SearchResultTabFragment] per category tab of the search results. */
class SearchResultPagerAdapter(activity: FragmentActivity, private val tabs: List<String>) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment = SearchResultTabFragment.newInstance(tabs[position])
}
