/*
 * Supplies one CategoryFragment per category tab for a ViewPager2, passing the tab's display name,
 * its index and the name used for requests. requestNames may be shorter than categories, and the
 * display name stands in for any missing entry.
 */
package app.bookshelf

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belmenia.app.ui.fragment.CategoryFragment

class CategoryPagerAdapter(
    fragment: Fragment,
    private val categories: List<String>,
    private val requestNames: List<String>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment {
        println("CategoryPagerAdapter: createFragment called for position $position, category: ${categories[position]}")
        // 安全地获取service名称，如果不存在则使用category作为fallback
        val serviceName = if (position in requestNames.indices) {
            requestNames[position]
        } else {
            categories[position]
        }
        val fragment = CategoryFragment.newInstance(
            categoryName = categories[position],
            index = position,
            categoryRequestName = serviceName
        )
        println("CategoryPagerAdapter: Fragment created for ${categories[position]}, requestName: $serviceName")
        return fragment
    }
}
