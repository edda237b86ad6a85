/*
 * Shows one category tab of search results, while the hosting SearchResultActivity owns the data,
 * click handling and paging. When the view is created, the fragment reads its category from its
 * arguments and builds an empty adapter. It then attaches a scroll listener and pulls any results
 * the activity already has, or else shows the loading or empty state. After that, the activity
 * pushes changes in through updateResults, appendResults and the footer methods. Binding is only
 * valid between onCreateView and onDestroyView, so those methods must be called only in that
 * window.
 */
package com.belmenia.app.ui.fragment

import app.bookshelf.SearchResultAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmenia.app.data.model.SearchResult
import com.belmenia.app.databinding.FragmentSearchResultTabBinding
import com.belmenia.app.ui.activity.SearchResultActivity

class SearchResultTabFragment : Fragment() {

    private var _binding: FragmentSearchResultTabBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: SearchResultAdapter
    /**
     * The setter is private, so only onViewCreated changes it, from the arguments, falling back to
     * "全部" when none were given.
     */
    var category: String = "全部"
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchResultTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        category = arguments?.getString(ARG_CATEGORY) ?: "全部"

        // 初始化 RecyclerView
        adapter = SearchResultAdapter(
            ArrayList(),
            { searchResult ->
                val activity = activity as? SearchResultActivity
                // Clicks are forwarded only when the host is a SearchResultActivity and are
                // otherwise dropped.
                activity?.onSearchResultClick(searchResult)
            }
        )
        binding.tabRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.tabRecyclerView.adapter = adapter

        // 添加滑动监听实现按需分页
        binding.tabRecyclerView.addOnScrollListener(LoadMoreScrollListener(binding.tabRecyclerView, this))

        // 尝试获取已加载的数据，或显示 loading 状态
        val activity = activity as? SearchResultActivity
        if (activity != null) {
            // Existing results take precedence over the loading flag, and with neither the tab
            // shows the empty state.
            if (activity.hasSearchResults()) {
                val results = activity.getFilteredResultsForCategory(category)
                updateResults(results)
            } else if (activity.isSearchLoading()) {
                showLoadingState()
            } else {
                showEmpty()
            }
        }
    }

    fun updateResults(results: List<SearchResult>) {
        adapter.replaceResults(results)
        // An empty list switches to the empty layout instead of showing a blank RecyclerView.
        if (results.isEmpty()) {
            showEmpty()
        } else {
            showResults()
        }
    }

    fun showLoadingFooter() {
        adapter.showLoading()
    }

    fun hideLoadingFooter() {
        adapter.hideLoading()
    }

    fun appendResults(results: List<SearchResult>) {
        // An empty page returns early, leaving the adapter and visibility untouched.
        if (results.isEmpty()) return
        adapter.addResults(results)
        showResults()
    }

    fun clearResults() {
        adapter.clearResults()
    }

    fun showLoadingState() {
        binding.tabLoadingLayout.visibility = View.VISIBLE
        binding.tabRecyclerView.visibility = View.GONE
        binding.tabEmptyLayout.visibility = View.GONE
    }

    private fun showResults() {
        binding.tabRecyclerView.visibility = View.VISIBLE
        binding.tabEmptyLayout.visibility = View.GONE
        binding.tabLoadingLayout.visibility = View.GONE
    }

    /**
     * Like showLoadingState and showResults, this leaves exactly one of the three layouts visible.
     */
    fun showEmpty(message: String = "没有找到相关作品") {
        binding.tabEmptyLayout.visibility = View.VISIBLE
        binding.tabRecyclerView.visibility = View.GONE
        binding.tabLoadingLayout.visibility = View.GONE
        binding.tabEmptyTitle.text = message
    }

    companion object {
        private const val ARG_CATEGORY = "category"

        /**
         * Stores the category in the arguments Bundle, which Android restores when it recreates
         * the fragment.
         */
        fun newInstance(category: String): SearchResultTabFragment {
            val fragment = SearchResultTabFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_CATEGORY, category)
            }
            return fragment
        }
    }

    private class LoadMoreScrollListener(
        private val targetRecyclerView: RecyclerView,
        private val fragment: SearchResultTabFragment
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Only downward scrolls can trigger paging.
            if (dy <= 0) return

            val layoutManager = targetRecyclerView.layoutManager
            if (layoutManager !is LinearLayoutManager) return

            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

            // 当最后一条可见项接近总项数时触发加载
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount - 2) {
                val activity = fragment.activity as? SearchResultActivity
                activity?.onTabLoadMore()
            }
        }
    }
}
