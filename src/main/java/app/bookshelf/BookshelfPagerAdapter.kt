/*
 * Supplies one BookshelfTabFragment per category to a ViewPager2; page count and order follow the
 * categories list passed in.
 */
package app.bookshelf

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belmenia.app.ui.fragment.BookshelfTabFragment

class BookshelfPagerAdapter(
    fragment: Fragment,
    private val categories: List<String>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = categories.size
    override fun createFragment(position: Int): Fragment =
        BookshelfTabFragment.newInstance(categories[position])
}
