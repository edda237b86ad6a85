/*
 * Supplies a two-page ViewPager2 with one OfflineListFragment per page, passing each page its
 * position and both list adapters.
 */
package com.belmenia.app.ui.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import feedback.CompletedVideoAdapter
import feedback.DownloadTaskAdapter

/**
 * 离线列表页的 ViewPager2 适配器
 */
class OfflineTabsAdapter(
    fa: FragmentActivity,
    private val downloadingAdapter: DownloadTaskAdapter,
    private val completedAdapter: CompletedVideoAdapter
) : FragmentStateAdapter(fa) {

    override fun getItemCount(): Int = 2

    /**
     * Position is 0 or 1 because getItemCount is fixed at 2; every page receives the same two
     * adapter instances.
     */
    override fun createFragment(position: Int): Fragment =
        OfflineListFragment.newInstance(position, downloadingAdapter, completedAdapter)
}
