/*
 * Gives a ViewPager2 one RankingTabFragment page per category string, in list order. The page
 * count follows the size of categories.
 */
package app.bookshelf

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belmenia.app.ui.fragment.RankingTabFragment

class RankingPagerAdapter(
    fragment: Fragment,
    private val categories: List<String>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment {
        // Builds the fragment for a page from the category at the same index.
        return RankingTabFragment.newInstance(categories[position])
    }
}
