/*
 * Shows one category of reading history in a three-column grid and pages through it in memory.
 * loadHistories fetches the full list from HistoryManager, then applyFilterAndShow filters it by
 * category and shows the first PAGE_SIZE items. After that, loadMoreHistories appends further
 * slices of the filtered list each time LoadMoreScrollListener asks. isLoading and hasMoreData are
 * shared with that listener to gate loads, and currentPage counts the pages already shown. Edit
 * and selection calls pass straight to the adapter, while taps and long presses go to the host
 * activity only when it is a HistoryActivity.
 */
package com.belmenia.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.bookshelf.ReadingHistoryAdapter2
import com.belmenia.app.R
import com.belmenia.app.data.manager.HistoryManager
import com.belmenia.app.data.model.ReadingHistory
import com.belmenia.app.databinding.FragmentHistoryTabBinding
import com.belmenia.app.ui.activity.HistoryActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class HistoryTabFragment : Fragment() {

    companion object {
        private const val ARG_CATEGORY = "category"
        private const val PAGE_SIZE = 10

        /**
         * The category travels in the arguments bundle so it is still there if the fragment is
         * recreated, and onViewCreated reads it back.
         */
        fun newInstance(category: String): HistoryTabFragment {
            val fragment = HistoryTabFragment()
            val args = Bundle()
            args.putString(ARG_CATEGORY, category)
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentHistoryTabBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView and throws outside that window, so
     * code that may run later goes through _binding instead.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: ReadingHistoryAdapter2
    private var category: String = "全部"

    // 分页控制
    private var currentPage = 0
    /**
     * Both this fragment and LoadMoreScrollListener read these flags, so a new page is not
     * requested while one is loading or after the list is exhausted.
     */
    var isLoading = false
    var hasMoreData = true
    /**
     * This holds the unfiltered list from HistoryManager, while currentFilteredHistories holds the
     * category subset that paging slices from.
     */
    private var allHistories: List<ReadingHistory> = emptyList()
    private var currentFilteredHistories: List<ReadingHistory> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When no argument is present, the category falls back to "全部", which applyFilterAndShow
        // treats as no filter.
        category = arguments?.getString(ARG_CATEGORY) ?: "全部"
        setupRecyclerView()
        setupSwipeRefresh()
        loadHistories()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupRecyclerView() {
        adapter = ReadingHistoryAdapter2 { history ->
            (activity as? HistoryActivity)?.jumpToHistory(history)
        }

        adapter.setOnItemLongClickListener { history ->
            (activity as? HistoryActivity)?.enterEditModeFor(history)
        }

        binding.tabRecyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@HistoryTabFragment.adapter

            // The listener calls loadMoreHistories once scrolling nears the end of the adapter's
            // items.
            addOnScrollListener(LoadMoreScrollListener(this, this@HistoryTabFragment))
        }
    }

    private fun setupSwipeRefresh() {
        binding.tabSwipeRefresh.setOnRefreshListener {
            refreshHistories()
        }
        binding.tabSwipeRefresh.setColorSchemeResources(
            R.color.refresh_color_primary, R.color.refresh_color_secondary
        )
    }

    fun loadHistories() {
        // The load runs on the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                isLoading = true
                val manager = HistoryManager.getInstance(requireContext())
                allHistories = manager.getAllHistories()

                applyFilterAndShow()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that leaving the screen is not shown as a load
                // failure toast.
                throw e
            } catch (e: Exception) {
                Toast.makeText(requireContext(), "加载历史记录失败", Toast.LENGTH_SHORT).show()
            } finally {
                isLoading = false
                // This goes through _binding because the view may be gone by now, and it also
                // stops the spinner started by pull-to-refresh.
                _binding?.tabSwipeRefresh?.isRefreshing = false
            }
        }
    }

    private fun applyFilterAndShow() {
        // An empty overall history is checked before filtering and gets its own message, separate
        // from an empty category.
        if (allHistories.isEmpty()) {
            adapter.clearHistories()
            showEmptyView("暂无观看历史", "快去看看喜欢的视频吧~")
            return
        }

        val filtered = if (category == "全部") {
            allHistories
        } else {
            allHistories.filter { it.fenlei == category }
        }

        currentFilteredHistories = filtered

        if (filtered.isEmpty()) {
            adapter.clearHistories()
            showEmptyView("暂无该分类历史记录", "换个标签看看吧~")
        } else {
            hideEmptyView()

            currentPage = 0
            // With 23 filtered items, hasMoreData is true, the first 10 are shown, and currentPage
            // ends at 1.
            hasMoreData = currentFilteredHistories.size > PAGE_SIZE

            val initialItems = currentFilteredHistories.take(PAGE_SIZE)
            adapter.setHistories(initialItems)
            // currentPage counts pages already shown, so the next loadMoreHistories call starts at
            // index 10.
            currentPage = 1
        }
    }

    fun loadMoreHistories() {
        // This repeats the scroll listener's check because the method is public and can be called
        // directly.
        if (isLoading || !hasMoreData) return

        lifecycleScope.launch {
            try {
                isLoading = true
                // Continuing the 23-item example, page 1 yields start 10 and end 20, then page 2
                // yields start 20 and end 23, which sets hasMoreData to false.
                val start = currentPage * PAGE_SIZE
                val end = minOf(start + PAGE_SIZE, currentFilteredHistories.size)

                if (start < currentFilteredHistories.size) {
                    val moreItems = currentFilteredHistories.subList(start, end)
                    adapter.appendHistories(moreItems)
                    currentPage++
                    hasMoreData = end < currentFilteredHistories.size
                } else {
                    hasMoreData = false
                }
            } catch (e: Exception) {
                // Ignored: a later scroll tries again
            } finally {
                isLoading = false
            }
        }
    }

    fun refreshHistories() {
        // This resets paging and clears the grid before refetching, and applyFilterAndShow sets
        // currentPage again once the data arrives.
        currentPage = 0
        hasMoreData = true
        adapter.clearHistories()
        loadHistories()
    }

    fun setEditMode(editMode: Boolean) {
        adapter.setEditMode(editMode)
    }

    fun setSelectAll(selectAll: Boolean) {
        adapter.setAllSelected(selectAll)
    }

    fun getSelectedIds(): List<Int> = adapter.getSelectedManhuaIds()

    fun getHistoryCount(): Int = adapter.getHistoryCount()

    fun toggleSelection(position: Int) {
        adapter.toggleSelection(position)
    }

    fun removeByMangaId(mangaId: Int) {
        adapter.removeHistory(mangaId)
    }

    private fun showEmptyView(title: String, subtitle: String) {
        binding.tabEmptyLayout.visibility = View.VISIBLE
        // The swipe-refresh container is hidden along with the grid, so pull-to-refresh cannot be
        // used while the empty view is shown.
        binding.tabSwipeRefresh.visibility = View.GONE
        binding.tabEmptyTitle.text = title
        binding.tabEmptySubtitle.text = subtitle
    }

    private fun hideEmptyView() {
        binding.tabEmptyLayout.visibility = View.GONE
        binding.tabSwipeRefresh.visibility = View.VISIBLE
    }
}
