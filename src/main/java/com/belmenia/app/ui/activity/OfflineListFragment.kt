/*
 * Shows one list of the offline screen, chosen by the position argument: 0 is the downloads in
 * progress, and any other value is the completed videos. The adapter comes from newInstance, or
 * after a restore from the hosting OfflineCacheActivity. The fragment switches between the list
 * and an empty view through updateEmpty, which the host may call at any time, even when no view
 * exists.
 */
package com.belmenia.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmenia.app.databinding.FragmentOfflineListBinding
import feedback.CompletedVideoAdapter
import feedback.DownloadTaskAdapter

/** One tab of the offline screen: the downloads in progress (position 0) or the completed videos. */
class OfflineListFragment : Fragment() {
    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    private var _binding: FragmentOfflineListBinding? = null
    private val position get() = requireArguments().getInt("position")
    /**
     * Not stored in the arguments, so a fragment the system recreates starts with null here.
     */
    private var adapter: RecyclerView.Adapter<*>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentOfflineListBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding!!
        // A page restored from saved state is made without its adapter; the offline screen holds both.
        if (adapter == null) adapter = (requireActivity() as OfflineCacheActivity).let { if (position == 0) it.cacheAdapter else it.selectionHelper }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.emptyText.text = if (position == 0) "暂无正在缓存的视频" else "暂无已缓存的视频"
        // Uses the adapter's count at this moment; later changes appear only through calls to
        // updateEmpty.
        updateEmpty((adapter?.itemCount ?: 0) == 0)
    }

    fun updateEmpty(empty: Boolean) {
        // Called with no view, for example after onDestroyView, it does nothing.
        val binding = _binding ?: return
        binding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        // Clearing it lets the RecyclerView unregister from the adapter, which the activity keeps
        // and hands to the next view.
        _binding?.recyclerView?.adapter = null
        _binding = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(position: Int, downloadingAdapter: DownloadTaskAdapter, completedAdapter: CompletedVideoAdapter) =
            OfflineListFragment().apply {
                arguments = bundleOf("position" to position)
                adapter = if (position == 0) downloadingAdapter else completedAdapter
            }
    }
}
