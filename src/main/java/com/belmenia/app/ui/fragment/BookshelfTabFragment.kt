/*
 * Shows one bookshelf tab: bookshelf items in a three-column grid, filtered by a category passed
 * in the fragment arguments. onViewCreated reads the category, sets up the adapter, sends long
 * clicks up to a parent BookshelfFragment, then loads data in lifecycleScope. The parent drives
 * edit mode, selection and removal through the public methods, which all delegate to the adapter,
 * so they must not run before onViewCreated has initialised it.
 */
package com.belmenia.app.ui.fragment

import app.bookshelf.BookshelfAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.belmenia.app.data.manager.BookshelfManager
import com.belmenia.app.data.model.BookshelfItem
import com.belmenia.app.data.model.Manga
import com.belmenia.app.databinding.FragmentBookshelfTabBinding
import kotlinx.coroutines.launch

class BookshelfTabFragment : Fragment() {

    private var _binding: FragmentBookshelfTabBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * "全部" is the value that turns filtering off; it is also the default when no argument is
     * supplied.
     */
    private var category: String = "全部"
    private lateinit var adapter: BookshelfAdapter

    companion object {
        private const val ARG_CATEGORY = "category"

        /**
         * Putting the category in arguments rather than a field keeps it when the system recreates
         * the fragment.
         */
        fun newInstance(category: String): BookshelfTabFragment {
            val fragment = BookshelfTabFragment()
            val args = Bundle()
            args.putString(ARG_CATEGORY, category)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBookshelfTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding views after they are destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        category = arguments?.getString(ARG_CATEGORY) ?: "全部"

        binding.tabRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        adapter = BookshelfAdapter(requireContext())
        binding.tabRecyclerView.adapter = adapter

        adapter.longClickListener = { item: BookshelfItem ->
            (parentFragment as? BookshelfFragment)?.onTabItemLongClick(item)
        }

        loadData()
    }

    fun loadData() {
        lifecycleScope.launch {
            try {
                var items = BookshelfManager.getInstance(requireContext()).getAllBookshelfItems()
                if (category != "全部") {
                    // Matching is a case-insensitive substring test, so category "rom" keeps an
                    // item whose fenlei is "Romance".
                    items = items.filter { item ->
                        if (item.fenlei.isNotBlank()) {
                            item.fenlei.contains(category, ignoreCase = true)
                        } else {
                            // Items without their own category fall back to the manga's category
                            val mangaId = item.mangaId.toIntOrNull()
                            // A mangaId that is not an integer cannot be looked up, so such an
                            // item is dropped from any filtered tab.
                            if (mangaId != null) {
                                val manga = Manga.getManga(requireContext(), mangaId)
                                (manga?.fenlei ?: "").contains(category, ignoreCase = true)
                            } else {
                                false
                            }
                        }
                    }
                }
                // On an exception the previous list and empty state stay on screen unchanged.
                adapter.replaceItems(items)
                updateEmptyState(items.isEmpty())
            } catch (e: Exception) {
                // silently handle
            }
        }
    }

    fun setEditMode(enabled: Boolean) {
        adapter.selectionMode = enabled
    }

    fun toggleSelection(mangaId: String) {
        adapter.toggleSelection(mangaId)
    }

    fun getSelectedIds(): List<String> = adapter.selectedMangaIds

    fun setSelectAll(selectAll: Boolean) {
        adapter.selectAll(selectAll)
    }

    fun removeItem(mangaId: String) {
        adapter.removeItem(mangaId)
        // Only switches to the empty view when the last item goes; it never hides it.
        if (adapter.items.isEmpty()) {
            updateEmptyState(true)
        }
    }

    /**
     * Reads every item again and reapplies the category filter.
     */
    fun refreshData() = loadData()

    private fun updateEmptyState(isEmpty: Boolean) {
        binding.tabEmptyLayout.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.tabRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }
}
