/*
 * Asks HistoryTabFragment for its next page when the grid is scrolled to within two items of its
 * end. It first reads the fragment's isLoading and hasMoreData flags and skips the call while a
 * load is running or nothing remains.
 */
package com.belmenia.app.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(
    private val listView: RecyclerView,
    private val fragment: HistoryTabFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Any layout manager other than a GridLayoutManager makes this a no-op.
        val layoutManager = listView.layoutManager as? GridLayoutManager ?: return
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        if (!fragment.isLoading && fragment.hasMoreData &&
            (visibleItemCount + firstVisibleItem) >= totalItemCount - 2) {
            fragment.loadMoreHistories()
        }
    }
}
