/*
 * Creates one HistoryTabFragment per history tab. The first tab is always given the fixed
 * all-items label instead of categories[0], so that entry only counts towards the number of pages.
 */
package app.bookshelf

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belmenia.app.ui.fragment.HistoryTabFragment

/**
 * 历史记录页面的ViewPager2 Adapter
 */
class HistoryPagerAdapter(
    activity: FragmentActivity,
    private val categories: List<String>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment {
        return HistoryTabFragment.newInstance(
            if (position == 0) "全部" else categories[position]
        )
    }
}
