/*
 * Builds a ViewPager2 of channel pages from the config's channel list and titles the tabs from the
 * same list. It sets which CategoryFragment counts as visible, both on page changes and whenever a
 * child fragment resumes. The search bar opens SearchActivity, the category button stacks a
 * FilterFragment over this fragment, and the top bar takes the config's first head colour.
 * _binding is valid only between onCreateView and onDestroyView.
 */
package com.belmenia.app.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import app.bookshelf.CategoryPagerAdapter
import app.config.AppConfigHelper
import app.device.AppConfigManager
import com.belmenia.app.databinding.FragmentHomeBinding
import com.belmenia.app.ui.activity.SearchActivity
import com.google.android.material.tabs.TabLayoutMediator

/** The home tab: one page of modules per channel of the config, and the filter page. */
class HomeFragment : Fragment() {
    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val channels = AppConfigManager.getInstance(requireContext()).getChannel()
        binding.viewPager.adapter = CategoryPagerAdapter(this, channels, channels)
        // Tabs and pages share the list's indices, so tab n names page n.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = channels[position] }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showPage(position)
        })
        // ViewPager2 resumes only the page on screen, which may be created after onPageSelected.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Any resumed CategoryFragment is marked visible. false limits this to direct children
            // of this manager, leaving out their nested fragments.
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) { (f as? CategoryFragment)?.setFragmentVisible(true) }
        }, false)
        binding.tvSearchHint.text = "搜索影片"
        binding.searchView.setOnClickListener { startActivity(Intent(requireContext(), SearchActivity::class.java)) }
        binding.categoryButton.setOnClickListener {
            // Uses this fragment's own container id, and add rather than replace, so the home view
            // stays beneath the filter page and back pops the filter.
            parentFragmentManager.beginTransaction().add(id, FilterFragment()).addToBackStack("filter").commit()
        }
        binding.topBar.setBackgroundColor(
            runCatching { Color.parseColor(AppConfigHelper.getHomeHeadColors(requireContext()).first()) }.getOrDefault(Color.WHITE)
        )
    }

    /** Only the page on screen loads; the others wait until they are shown. */
    private fun showPage(position: Int) {
        childFragmentManager.fragments.filterIsInstance<CategoryFragment>().forEach {
            // FragmentStateAdapter tags page fragments "f" plus the item id, which matches the
            // position only while the adapter keeps the default item ids.
            it.setFragmentVisible(childFragmentManager.findFragmentByTag("f$position") === it)
            // Runs for every page, hidden ones included, after its visible flag has been set.
            it.loadDataIfNeeded()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the destroyed views are not held while the fragment lives on, for
        // example on the back stack; binding throws after this.
        _binding = null
    }
}
