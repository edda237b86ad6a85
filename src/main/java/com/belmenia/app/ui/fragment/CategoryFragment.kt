/*
 * Shows one category tab: it fetches the category's module list as JSON, adds one view per module
 * to a vertical container inside a NestedScrollView, and switches to a filterable, paged result
 * grid when that list comes back empty. Companion-level maps shared by every instance and keyed by
 * category name let a recreated view rebuild without a network call, and refreshData skips the
 * reload when a fetched body equals the cached text. Loading is gated by isFragmentVisible,
 * isDataLoaded and isLoading, which are seeded in onCreate and updated by setFragmentVisible,
 * onHiddenChanged and onResume. The empty-state path runs in a fixed order: showEmptyState binds
 * its views, loadEmptyFilterData reads filter options, setupEmptyFilterTags builds the tag rows,
 * and filterEmptyResults or a debounced scroll job then calls loadEmptySearchResults.
 */
package com.belmenia.app.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.bookshelf.RankingAdapter
import app.bookshelf.TagAdapter
import com.google.gson.JsonParser
import com.belmenia.app.R
import com.belmenia.app.VideoPlayerDetailActivity
import com.belmenia.app.data.MangaItem
import com.belmenia.app.data.ModuleData
import com.belmenia.app.databinding.FragmentCategoryBinding
import com.belmenia.app.manager.ApiDataCacheManager
import com.belmenia.app.ui.module.BaseModuleView
import com.belmenia.app.ui.module.ModuleManager
import com.belmenia.app.ui.module.RecentReadingModuleView
import com.belmenia.app.utils.NetworkUtils
import com.belmenia.app.utils.ThemeHelper
import app.config.AppConfigHelper
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Instances are meant to come from newInstance, so that onCreate finds the display name, the tab
 * index and the request name in the arguments.
 */
class CategoryFragment : Fragment() {

    /**
     * Key for every companion cache entry and the payload of the "category_loading" and
     * "category_loaded" fragment results.
     */
    private var categoryName: String = ""
    /**
     * Path segment used in the channel URL and as the filter channel; onCreate falls back to
     * categoryName when the argument is empty.
     */
    private var categoryRequestName: String = ""
    private var _binding: FragmentCategoryBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, which is why the delayed and finally blocks
     * below read _binding with safe calls or wrap the access in try.
     */
    private val binding get() = _binding!!
    /**
     * Only index 0 starts out visible; every other tab waits for setFragmentVisible or
     * onHiddenChanged before loading.
     */
    private var categoryIndex: Int = 0

    /**
     * Assigned in onCreateView; every module, empty-state and error view is added here, and any
     * call before onCreateView would throw.
     */
    private lateinit var moduleContainer: LinearLayout
    /**
     * Holds the ThemeHelper instance; only isDayMode is read from it in this class.
     */
    private lateinit var userManager: ThemeHelper

    private var nestedScrollView: NestedScrollView? = null
    private var fabBackToTop: ImageView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private lateinit var moduleManager: ModuleManager

    /**
     * One pool handed to every module RecyclerView, so ViewHolders of the same view type can be
     * reused across modules instead of each list keeping its own.
     */
    private var sharedRecyclerViewPool: RecyclerView.RecycledViewPool? = null
    /**
     * Placeholder until showEmptyState creates the real adapter; the span lookup, scroll listener
     * and theme refresh all read this field, so they always see the current adapter.
     */
    private var emptyVideoAdapter = RankingAdapter(emptyList(), true) { }
    /**
     * Holds every page loaded so far for the current filters; cleared on each reset and passed to
     * the adapter built in showEmptyState.
     */
    private val emptyResultList = mutableListOf<MangaItem>()
    /**
     * These views come only from the empty-state layout, so they stay null while modules are shown
     * and every use goes through a safe call.
     */
    private var cfTypeRv: RecyclerView? = null
    private var cfRegionRv: RecyclerView? = null
    private var cfYearRv: RecyclerView? = null
    private var cfNianlingRv: RecyclerView? = null
    private var cfXilieRv: RecyclerView? = null
    private var cfSortRv: RecyclerView? = null
    private var cfResultRv: RecyclerView? = null
    private var cfEmptyView: TextView? = null
    private var cfLoadingOverlay: FrameLayout? = null
    private var cfBottomLoadingText: TextView? = null

    /**
     * Taken from the main binding rather than the empty-state layout, so the hint bar exists in
     * both modes.
     */
    private var cfFilterHintBar: TextView? = null
    /**
     * Set to null when a row has no options, which lets updateEmptyDayModeUI skip that row.
     */
    private var cfTypeAdapter: TagAdapter? = null
    private var cfRegionAdapter: TagAdapter? = null
    private var cfYearAdapter: TagAdapter? = null
    private var cfNianlingAdapter: TagAdapter? = null
    private var cfXilieAdapter: TagAdapter? = null
    private var cfSortAdapter: TagAdapter? = null

    /**
     * Cancelled before a reset search starts, so a slower request for earlier filters is not left
     * running next to the new one.
     */
    private var cfSearchJob: Job? = null

    /**
     * Empty until loadEmptyFilterData finishes; loadEmptySearchResults and setupEmptyFilterTags
     * return early while it is empty.
     */
    private var serverFilterDataCF: List<ServerFilterItemCF> = emptyList()
    /**
     * An empty selection is replaced by a built-in default segment when the search URL is built,
     * except for nianling and xilie, which stay empty.
     */
    private var selectedChannelCF: String = ""
    private var selectedSortCF: String = ""
    private var selectedTypeCF: String = ""
    private var selectedRegionCF: String = ""
    private var selectedYearCF: String = ""
    private var selectedNianlingCF: String = ""
    private var selectedXilieCF: String = ""
    /**
     * Last page already shown; a load-more request asks for cfCurrentPage + 1, and a reset always
     * goes back to 1.
     */
    private var cfCurrentPage: Int = 1
    /**
     * Checked by both scroll listeners so that a second load-more cannot start while a page is in
     * flight.
     */
    private var cfIsLoading: Boolean = false
    /**
     * Turns false after an empty page or a load-more page with fewer than 10 items;
     * filterEmptyResults sets it back to true.
     */
    private var cfHasMore: Boolean = true

    /**
     * Loads are only started while this is true; see checkAndLoadData.
     */
    private var isFragmentVisible: Boolean = false
    /**
     * True once this category has module data or an empty result, whether it came from the network
     * or from dataCache.
     */
    private var isDataLoaded: Boolean = false

    private var loadingJob: Job? = null
    /**
     * Guards against starting a second loadModuleData while one is running; cleared in its finally
     * block and in onDestroyView.
     */
    private var isLoading: Boolean = false

    /**
     * Null until the first onResume, so the first resume only records the mode and never triggers
     * a rebuild.
     */
    private var lastDayModeState: Boolean? = null

    /**
     * Tracks the delayed second stage of module insertion so a new build can cancel it before
     * clearing the container.
     */
    private var remainingModulesJob: Job? = null

    /**
     * Shared by both scroll listeners, so whichever fires last within 200 ms replaces the other's
     * pending request.
     */
    private var cfLoadMoreDebounceJob: Job? = null

    /**
     * Single entry point for the first load: it starts loadModuleData only when the tab is
     * visible, nothing is loaded yet and no load is running; onResume, onHiddenChanged,
     * setFragmentVisible and loadDataIfNeeded all route through it.
     */
    private fun checkAndLoadData() {
        val startTime = System.currentTimeMillis()

        if (isFragmentVisible && !isDataLoaded && !isLoading) {
            val time = System.currentTimeMillis() - startTime
            loadModuleData()
        } else {
            val time = System.currentTimeMillis() - startTime
        }
    }

    /**
     * Public hook for a host that drives visibility itself; it does nothing for a tab that is not
     * marked visible.
     */
    fun loadDataIfNeeded() {
        if (isFragmentVisible) {
            checkAndLoadData()
        }
    }

    /**
     * Returns at once when the flag does not change; when the tab becomes visible before it is
     * resumed, the load is left to onResume, which calls checkAndLoadData again.
     */
    fun setFragmentVisible(isFragmentVisible: Boolean) {
        val startTime = System.currentTimeMillis()
        if (this.isFragmentVisible == isFragmentVisible) {
            return
        }
        this.isFragmentVisible = isFragmentVisible
        if (isFragmentVisible && isResumed && !isDataLoaded && !isLoading) {
            checkAndLoadData()
        }
        val time = System.currentTimeMillis() - startTime
    }

    /**
     * Attaches no listener: it sets scrolling flags on the outer scroll view, creates the shared
     * pool and hides the back-to-top button at zero alpha and scale. It runs in onViewCreated
     * before any module is built, so the pool exists when configureScrollableViews looks for it.
     */
    private fun setupScrollListener() {
        nestedScrollView?.apply {
            isNestedScrollingEnabled = true
            isSmoothScrollingEnabled = true
            overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
        }

        // Keys 0, 1 and 2 are RecyclerView view types; each caps how many spare holders of that
        // type the pool keeps (20, 15 and 10).
        sharedRecyclerViewPool = RecyclerView.RecycledViewPool().apply {
            setMaxRecycledViews(0, 20)
            setMaxRecycledViews(1, 15)
            setMaxRecycledViews(2, 10)
        }

        fabBackToTop?.apply {
            alpha = 0f
            scaleX = 0f
            scaleY = 0f
        }
    }

    /**
     * Hook applied to every module view after it is added; it simply walks the view tree.
     */
    private fun configureNestedScrollingForModule(moduleView: View) {
        configureScrollableViews(moduleView)
    }

    /**
     * Walks a view tree depth first. The RecyclerView and ViewPager2 branches must stay above the
     * ViewGroup branch, because both are ViewGroups; a ViewPager2 subtree is left untouched, and
     * the children of a RecyclerView are never visited.
     */
    private fun configureScrollableViews(view: View) {
        when (view) {
            is ViewPager2 -> {
                return
            }
            is RecyclerView -> {
                sharedRecyclerViewPool?.let { pool ->
                    view.setRecycledViewPool(pool)
                }

                // Prefetch lets the layout manager bind upcoming items during idle frame time
                // before they scroll into view.
                val layoutManager = view.layoutManager
                layoutManager?.isItemPrefetchEnabled = true

                if (layoutManager is LinearLayoutManager) {
                    // Horizontal lists prefetch 4 items and return before nested scrolling is
                    // turned off, so they keep their own horizontal scroll.
                    if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                        layoutManager.initialPrefetchItemCount = 4
                        // Horizontal lists keep the parent from stealing the gesture while touched
                        view.setOnTouchListener { v, event ->
                            when (event.action) {
                                MotionEvent.ACTION_DOWN -> {
                                    v.parent?.requestDisallowInterceptTouchEvent(true)
                                }
                                MotionEvent.ACTION_UP,
                                MotionEvent.ACTION_CANCEL -> {
                                    v.parent?.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                            // Returning false leaves the event to the RecyclerView's own touch
                            // handling; the listener only toggles the parent's interception.
                            false
                        }
                        return
                    }
                }

                // Vertical and grid lists give up nested scrolling so the outer NestedScrollView
                // drives vertical movement, and they show no overscroll glow.
                view.isNestedScrollingEnabled = false
                view.overScrollMode = View.OVER_SCROLL_NEVER
                (layoutManager as? LinearLayoutManager)?.initialPrefetchItemCount = 2
            }
            is ViewGroup -> {
                // Plain containers are searched recursively, so a RecyclerView nested anywhere
                // inside a module is still configured.
                for (i in 0 until view.childCount) {
                    configureScrollableViews(view.getChildAt(i))
                }
            }
        }
    }

    /**
     * A pull starts refreshData; the spinner is stopped either in loadModuleData's finally block
     * or in refreshData when the body has not changed.
     */
    private fun setupSwipeRefresh() {
        swipeRefreshLayout?.apply {
            setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
            )
            setOnRefreshListener {
                refreshData()
            }
        }
    }

    /**
     * Reads the arguments and seeds the load flags before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userManager = ThemeHelper.getInstance(requireContext())

        arguments?.let {
            categoryName = it.getString(ARG_CATEGORY_NAME, "")
            categoryIndex = it.getInt(ARG_CATEGORY_INDEX, 0)
            // Example: arguments with name "X" and an empty request name give categoryRequestName
            // "X".
            categoryRequestName = it.getString(ARG_CATEGORY_REQUEST_NAME, "")
                .takeIf { name -> name.isNotEmpty() } ?: categoryName
        }

        isFragmentVisible = (categoryIndex == 0)
        // A fragment recreated for a category that is already in the shared set starts as loaded,
        // so checkAndLoadData will not fetch it again.
        isDataLoaded = loadedCategories.contains(categoryName)
        isLoading = false

        moduleManager = ModuleManager.getInstance(requireContext())
    }

    /**
     * Inflates the layout and captures moduleContainer; everything else is wired in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val startTime = System.currentTimeMillis()
        _binding = FragmentCategoryBinding.inflate(inflater, container, false)
        moduleContainer = binding.moduleContainer
        val time = System.currentTimeMillis() - startTime
        return binding.root
    }

    /**
     * Wires listeners and, for an already-loaded category, rebuilds the content from dataCache
     * without a request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val startTime = System.currentTimeMillis()
        nestedScrollView = binding.nestedScrollView
        fabBackToTop = binding.fabBackToTop
        swipeRefreshLayout = binding.swipeRefreshLayout
        cfFilterHintBar = binding.tvFilterHintBar

        // Tapping the hint bar hides it and scrolls back to the top, where the filter rows are.
        binding.tvFilterHintBar.setOnClickListener {
            hideFilterHintBar()
            scrollToTop()
        }

        // Applied before content is built so the scroll view and overlay already carry the theme
        // colour.
        applyDayModeBackground()

        setupSwipeRefresh()
        setupScrollListener()
        fabBackToTop?.setOnClickListener { scrollToTop() }

        if (isDataLoaded) {
            // A non-empty cached list rebuilds the modules, an empty list rebuilds the empty state
            // (which loads filters and results again), and a missing entry leaves the container as
            // it is.
            if (dataCache.containsKey(categoryName)) {
                val modules = dataCache[categoryName]
                if (modules != null && modules.isNotEmpty()) {
                    buildModuleViews(modules)
                } else if (modules != null && modules.isEmpty()) {
                    showEmptyState()
                }
            }
        }
        val time = System.currentTimeMillis() - startTime
    }

    /**
     * Loads module data for this category: from dataCache when the category is marked loaded,
     * otherwise from the network, then builds module views or the empty state. It always posts
     * "category_loaded" in its finally block after a network attempt, whatever the outcome.
     */
    private fun loadModuleData() {
        val startTime = System.currentTimeMillis()

        // Without a name there is no cache key or URL, so nothing is loaded and no flags change.
        if (categoryName.isEmpty()) {
            return
        }

        // Both conditions must hold: the entry exists and the category is in loadedCategories,
        // which refreshData removes to force a network load.
        dataCache[categoryName]?.let { cachedData ->
            if (loadedCategories.contains(categoryName)) {
                val time = System.currentTimeMillis() - startTime
                buildModuleViews(cachedData)
                isDataLoaded = true
                swipeRefreshLayout?.isRefreshing = false
                binding.loadingOverlay.visibility = View.GONE
                return
            }
        }

        // Only one load runs at a time; a newer call replaces the previous job.
        loadingJob?.cancel()
        isLoading = true

        // Tells the parent that this category started loading; the matching "category_loaded"
        // result is posted in the finally block.
        parentFragmentManager.setFragmentResult(
            "category_loading",
            bundleOf("name" to categoryName)
        )
        binding.loadingOverlay.visibility = View.VISIBLE

        loadingJob = lifecycleScope.launch {
            // The empty state keeps the overlay; its search results hide it later
            var emptyStateShown = false
            try {
                val modulesJsonUrl = "${AppConfigHelper.getTextUrl(requireContext())}/cache/channel/${categoryRequestName}.json"
                var modules = moduleManager.loadModulesFromNetwork(modulesJsonUrl)
                // Fetches the same URL a second time on the IO dispatcher only to store the raw
                // body for refreshData's change check; it runs alongside the rest of this block
                // and its failure is ignored.
                if (!rawJsonCache.containsKey(categoryName)) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            val response = NetworkUtils.get(modulesJsonUrl)
                            if (response.isSuccess && response.code == 200) {
                                rawJsonCache[categoryName] = response.body
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                val vidPrefs = requireContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                // The hidden-id list applies only while the current time is before the stored
                // deadline; a missing or zero deadline turns it off.
                val deadline = vidPrefs.getLong("yincangvid_deadline_ts", 0L)
                val now = System.currentTimeMillis()
                if (deadline > 0L && now < deadline) {
                    val raw = vidPrefs.getString("yincangvidlist", "") ?: ""
                    // Example: a stored value "12, 7,x" gives the set {12, 7}; entries that are
                    // not integers are dropped.
                    val set = raw.split(",").mapNotNull { it.trim().toIntOrNull() }.toSet()
                    if (set.isNotEmpty()) {
                        set.toString()
                        // Removes hidden items from each module and then drops any module left
                        // with no items.
                        modules = modules.map { md ->
                            md.copy(data = md.data.filter { it.manhuaid !in set })
                        }.filter { it.data.isNotEmpty() }
                    }
                }
                // A non-empty result is cached before it is built, so a view recreated later can
                // rebuild from memory.
                if (modules.isNotEmpty()) {
                    val time = System.currentTimeMillis() - startTime
                    dataCache[categoryName] = modules
                    loadedCategories.add(categoryName)
                    buildModuleViews(modules)
                    isDataLoaded = true
                } else {
                    val time = System.currentTimeMillis() - startTime
                    // An empty list is cached too, so onViewCreated and rebuildUIFromCache can
                    // tell an empty category from one never loaded.
                    dataCache[categoryName] = emptyList()
                    loadedCategories.add(categoryName)
                    showEmptyState()
                    isDataLoaded = true
                    emptyStateShown = true
                }
            } catch (e: Exception) {
                showErrorState(e.message)
            } finally {
                isLoading = false
                swipeRefreshLayout?.isRefreshing = false
                parentFragmentManager.setFragmentResult(
                    "category_loaded",
                    bundleOf("name" to categoryName)
                )
                // For the empty state the overlay stays up until loadEmptySearchResults hides it
                // after its first page.
                if (!emptyStateShown) {
                    _binding?.loadingOverlay?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Clears the container and rebuilds one view per module; the listener passed to each module
     * only shows toasts.
     */
    private fun buildModuleViews(modules: List<ModuleData>) {
        // Cancelled before the container is cleared, so a delayed batch from an earlier build
        // cannot append its modules after the new ones.
        remainingModulesJob?.cancel()
        moduleContainer.removeAllViews()
        val actionListener = object : BaseModuleView.ItemActionListener {
            override fun onItemClick(position: Int, item: MangaItem) {
                Toast.makeText(
                    requireContext(),
                    "点击了: ${item.manhuaming}",
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onModuleSelected(module: ModuleData) {
                Toast.makeText(
                    requireContext(),
                    "查看更多: ${module.title}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        buildModuleViewsBatched(modules, actionListener)
    }

    /**
     * Adds the first two modules at once and the rest 200 ms later. Example: 5 modules are chunked
     * into [2, 2, 1]; 2 views are added now and the remaining 3 together in the delayed job.
     */
    private fun buildModuleViewsBatched(
        modules: List<ModuleData>,
        actionListener: BaseModuleView.ItemActionListener
    ) {
        // An empty list adds nothing; the caller has already cleared the container.
        if (modules.isEmpty()) return
        val batchSize = 2
        val batches = modules.chunked(batchSize)
        lifecycleScope.launch {
            val firstBatch = batches.first()
            for (module in firstBatch) {
                // A module for which the manager returns no view is skipped without a placeholder.
                val moduleView = moduleManager.createModuleView(requireContext(), module, actionListener) ?: continue
                moduleContainer.addView(moduleView)
                configureNestedScrollingForModule(moduleView)
            }
            if (batches.size > 1) {
                loadRemainingModulesDelayed(modules.drop(firstBatch.size), actionListener)
            }
        }
    }

    /**
     * Adds every remaining module in one pass after a 200 ms delay; a new call cancels any pending
     * one.
     */
    private fun loadRemainingModulesDelayed(
        remainingModules: List<ModuleData>,
        actionListener: BaseModuleView.ItemActionListener
    ) {
        remainingModulesJob?.cancel()
        remainingModulesJob = lifecycleScope.launch {
            delay(200L)
            for (module in remainingModules) {
                val moduleView = moduleManager.createModuleView(requireContext(), module, actionListener) ?: continue
                moduleContainer.addView(moduleView)
                configureNestedScrollingForModule(moduleView)
            }
        }
    }

    /**
     * Replaces the module list with the layout R.layout.i1 and binds the cf views from it by id,
     * then sets up a 3-column result grid with two load-more triggers, applies theme colours and
     * starts loading filter options.
     */
    private fun showEmptyState() {
        moduleContainer.removeAllViews()
        val emptyView = layoutInflater.inflate(R.layout.i1, moduleContainer, false)
        moduleContainer.addView(emptyView)

        cfTypeRv = emptyView.findViewById(R.id.O0)
        cfRegionRv = emptyView.findViewById(R.id.L0)
        cfYearRv = emptyView.findViewById(R.id.Q0)
        cfNianlingRv = emptyView.findViewById(R.id.K0)
        cfXilieRv = emptyView.findViewById(R.id.P0)
        cfSortRv = emptyView.findViewById(R.id.N0)
        cfResultRv = emptyView.findViewById(R.id.M0)
        cfEmptyView = emptyView.findViewById(R.id.I0)
        cfLoadingOverlay = emptyView.findViewById(R.id.J0)
        cfBottomLoadingText = emptyView.findViewById(R.id.H0)

        // Without the result list nothing else is set up, including the filters and the first
        // search.
        val rv = cfResultRv ?: return
        val gridLayoutManager = GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The footer position spans all 3 columns; every item takes one.
                    return if (emptyVideoAdapter.isFooterPosition(position)) 3 else 1
                }
            }
        }
        rv.layoutManager = gridLayoutManager
        // The adapter is rebuilt on each call around the same emptyResultList; opening an item
        // swallows any Throwable raised by start2.
        emptyVideoAdapter = RankingAdapter(emptyResultList, true) { item ->
            try {
                VideoPlayerDetailActivity.start2(requireContext(), item)
            } catch (e: Throwable) {
            }
        }
        rv.adapter = emptyVideoAdapter
        rv.isNestedScrollingEnabled = false
        // Converts 8 dp to pixels; at a density of 2.75 this gives 22 px.
        val spacingPx = (8 * resources.displayMetrics.density).toInt()
        rv.addItemDecoration(GridSpacingDecoration(3, spacingPx, false))

        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = recyclerView.layoutManager as? GridLayoutManager ?: return
                val lastVisible = lm.findLastVisibleItemPosition()
                val total = emptyVideoAdapter.itemCount
                // Only downward scrolls count. Example: with 30 items the threshold is 27, so a
                // load-more is scheduled once position 27 or later is visible.
                if (dy > 0 && !cfIsLoading && cfHasMore) {
                    val loadMoreThreshold = total - 3
                    if (lastVisible >= loadMoreThreshold) {
                        cfLoadMoreDebounceJob?.cancel()
                        // The job reads cfCurrentPage when it runs, after the 200 ms pause, not
                        // when it was scheduled.
                        cfLoadMoreDebounceJob = viewLifecycleOwner.lifecycleScope.launch {
                            delay(200)
                            loadEmptySearchResults(cfCurrentPage + 1, false)
                        }
                    }
                }
            }
        })

        // Registered on the outer scroll view; setting it replaces any earlier scroll-change
        // listener there.
        nestedScrollView?.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ ->
            val child = v.getChildAt(0) ?: return@setOnScrollChangeListener
            // Distance in pixels between the bottom of the content and the bottom of the viewport.
            // Example: content 5000, viewport 2000, scrollY 2997 gives 3, which counts as reaching
            // the end.
            val diff = child.measuredHeight - (v.height + scrollY)

            if (diff <= 4 && !cfIsLoading && cfHasMore) {
                cfLoadMoreDebounceJob?.cancel()
                cfLoadMoreDebounceJob = viewLifecycleOwner.lifecycleScope.launch {
                    delay(200)
                    loadEmptySearchResults(cfCurrentPage + 1, false)
                }
            }

            // Show and hide use different thresholds, so between 600 dp and 1000 dp the bar keeps
            // whatever state it had. At density 3 it appears at 3000 px and hides below 1800 px.
            val scrollThreshold = (1000 * v.resources.displayMetrics.density).toInt()
            if (scrollY >= scrollThreshold) {
                showFilterHintBar()
            }

            val scrollThresholdUp = (600 * v.resources.displayMetrics.density).toInt()
            if (scrollY < scrollThresholdUp) {
                hideFilterHintBar()
            }
        }

        // Theme colours are applied before the filter data loads, so the overlay shown by
        // loadEmptyFilterData is already tinted.
        updateEmptyDayModeUI()
        loadEmptyFilterData()
    }

    /**
     * Recolours the empty-state views for day or night: night mode uses opaque black, and the
     * configured grey falls back to Color.GRAY when it cannot be parsed. All tag adapters and the
     * result adapter are rebound so their items redraw.
     */
    private fun updateEmptyDayModeUI() {
        val ctx = context ?: return
        val helper = ThemeHelper.getInstance(ctx)
        val isDay = helper.isDayMode()
        val bgColor = if (isDay) AppConfigHelper.getModuleBgColor(ctx) else 0xFF000000.toInt()
        val textGrayColor = try { Color.parseColor(AppConfigHelper.getTextGray(ctx)) } catch (_: Exception) { Color.GRAY }
        moduleContainer.setBackgroundColor(bgColor)
        cfEmptyView?.setTextColor(textGrayColor)
        cfResultRv?.setBackgroundColor(bgColor)
        cfLoadingOverlay?.setBackgroundColor(bgColor)
        cfTypeAdapter?.notifyDataSetChanged()
        cfRegionAdapter?.notifyDataSetChanged()
        cfYearAdapter?.notifyDataSetChanged()
        cfNianlingAdapter?.notifyDataSetChanged()
        cfXilieAdapter?.notifyDataSetChanged()
        cfSortAdapter?.notifyDataSetChanged()
        emptyVideoAdapter.notifyDataSetChanged()
        val hintBar = cfFilterHintBar
        // A hidden bar is left alone; showFilterHintBar sets its colours each time it appears.
        if (hintBar != null && hintBar.visibility == View.VISIBLE) {
            if (isDay) {
                hintBar.setBackgroundColor(Color.parseColor("#e0ffffff"))
                hintBar.setTextColor(textGrayColor)
            } else {
                hintBar.setBackgroundColor(Color.parseColor("#CC1a1a1a"))
                hintBar.setTextColor(Color.parseColor("#90ffffff"))
            }
        }
    }

    /**
     * Downloads filter options into a file in filesDir and then always reads them back through
     * getDefaultServerFilterDataCF, so a failed download uses the last saved file and then the
     * built-in list.
     */
    private fun loadEmptyFilterData() {
        // The request name becomes the channel whose filters and results are shown; an empty name
        // uses a built-in channel label.
        val channelName = categoryRequestName.ifEmpty { "电视剧" }
        selectedChannelCF = channelName
        val filterOptionsUrl = "${AppConfigHelper.getTextUrl(requireContext())}/cache/filterOptions/filter.json"
        cfLoadingOverlay?.visibility = View.VISIBLE

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = NetworkUtils.get(filterOptionsUrl)
                if (response.isSuccess && response.code == 200) {
                    File(requireContext().filesDir, "cf_filter_options.json").writeText(response.body)
                }
            } catch (e: Exception) {
            }
            // Tags are built and the first search started only after the download attempt has
            // finished, whatever its result.
            serverFilterDataCF = getDefaultServerFilterDataCF()
            setupEmptyFilterTags()
            filterEmptyResults()
        }
    }

    /**
     * Parses the saved filter file, a JSON array of channel objects. Missing or null strings
     * become "", list fields drop null and empty entries, and each child copies its parent's id. A
     * missing file, a non-array root, an empty array or any exception, including an element that
     * is not an object, leads to the built-in single-channel list.
     */
    private fun getDefaultServerFilterDataCF(): List<ServerFilterItemCF> {
        return try {
            val file = File(requireContext().filesDir, "cf_filter_options.json")
            if (file.exists()) {
                val json = JsonParser.parseString(file.readText())
                if (json.isJsonArray) {
                    json.asJsonArray.map { el ->
                        val obj = el.asJsonObject
                        ServerFilterItemCF(
                            id = obj.get("id")?.takeIf { !it.isJsonNull }?.asString ?: "",
                            name = obj.get("name")?.takeIf { !it.isJsonNull }?.asString ?: "",
                            sort = obj.get("sort")?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull {
                                it.takeIf { n -> !n.isJsonNull }?.asString
                            }?.filter { it.isNotEmpty() } ?: emptyList(),
                            children = obj.get("children")?.takeIf { it.isJsonArray }?.asJsonArray?.map { ce ->
                                val co = ce.asJsonObject
                                ServerFilterChildCF(
                                    parentId = obj.get("id")?.takeIf { !it.isJsonNull }?.asString ?: "",
                                    id = co.get("id")?.takeIf { !it.isJsonNull }?.asString ?: "",
                                    name = co.get("name")?.takeIf { !it.isJsonNull }?.asString ?: ""
                                )
                            } ?: emptyList(),
                            region = obj.get("region")?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull {
                                it.takeIf { n -> !n.isJsonNull }?.asString
                            }?.filter { it.isNotEmpty() } ?: emptyList(),
                            year = obj.get("year")?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull {
                                it.takeIf { n -> !n.isJsonNull }?.asString
                            }?.filter { it.isNotEmpty() } ?: emptyList(),
                            nianling = obj.get("nianling")?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull {
                                it.takeIf { n -> !n.isJsonNull }?.asString
                            }?.filter { it.isNotEmpty() } ?: emptyList(),
                            xilie = obj.get("xilie")?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull {
                                it.takeIf { n -> !n.isJsonNull }?.asString
                            }?.filter { it.isNotEmpty() } ?: emptyList()
                        )
                    }.let { if (it.isNotEmpty()) return it }
                }
            }
            null
        } catch (_: Exception) { null } ?: listOf(
            ServerFilterItemCF(
                id = "",
                name = "电视剧",
                sort = listOf("排序"),
                children = listOf(
                    ServerFilterChildCF(parentId = "", id = "", name = "全部")
                ),
                region = listOf("全部"),
                year = listOf("全部"),
                nianling = emptyList(),
                xilie = emptyList()
            )
        )
    }

    /**
     * Picks the filter entry whose name matches selectedChannelCF, or the first entry, and builds
     * one horizontal tag row per option list. It resets every selection to the first option of its
     * list; a row whose list is empty is hidden and its adapter set to null. It starts no search
     * itself; loadEmptyFilterData calls filterEmptyResults right after.
     */
    private fun setupEmptyFilterTags() {
        val currentFilter = serverFilterDataCF.find { it.name == selectedChannelCF }
            ?: serverFilterDataCF.firstOrNull() ?: return

        val sortOptions = currentFilter.sort
        val typeOptions = (currentFilter.children ?: emptyList()).map { it.name }
        val regionOptions = currentFilter.region
        val yearOptions = currentFilter.year
        val nianlingOptions = currentFilter.nianling
        val xilieOptions = currentFilter.xilie

        selectedSortCF = sortOptions.firstOrNull() ?: ""
        selectedTypeCF = typeOptions.firstOrNull() ?: ""
        selectedRegionCF = regionOptions.firstOrNull() ?: ""
        selectedYearCF = yearOptions.firstOrNull() ?: ""
        selectedNianlingCF = nianlingOptions.firstOrNull() ?: ""
        selectedXilieCF = xilieOptions.firstOrNull() ?: ""

        if (sortOptions.isEmpty()) {
            cfSortRv?.visibility = View.GONE
            cfSortAdapter = null
        } else {
            // Each tag tap stores its value and restarts the search from page 1 through
            // filterEmptyResults.
            cfSortAdapter = TagAdapter(sortOptions) { tag, _ ->
                selectedSortCF = tag
                filterEmptyResults()
            }
            cfSortRv?.apply {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = cfSortAdapter
            }
        }

        if (typeOptions.isEmpty()) {
            cfTypeRv?.visibility = View.GONE
            cfTypeAdapter = null
        } else {
            cfTypeAdapter = TagAdapter(typeOptions) { tag, _ ->
                selectedTypeCF = tag
                filterEmptyResults()
            }
            cfTypeRv?.apply {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = cfTypeAdapter
            }
        }

        if (regionOptions.isEmpty()) {
            cfRegionRv?.visibility = View.GONE
            cfRegionAdapter = null
        } else {
            cfRegionAdapter = TagAdapter(regionOptions) { tag, _ ->
                selectedRegionCF = tag
                filterEmptyResults()
            }
            cfRegionRv?.apply {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = cfRegionAdapter
            }
        }

        if (yearOptions.isEmpty()) {
            cfYearRv?.visibility = View.GONE
            cfYearAdapter = null
        } else {
            cfYearAdapter = TagAdapter(yearOptions) { tag, _ ->
                selectedYearCF = tag
                filterEmptyResults()
            }
            cfYearRv?.apply {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = cfYearAdapter
            }
        }

        if (nianlingOptions.isEmpty()) {
            cfNianlingRv?.visibility = View.GONE
            cfNianlingAdapter = null
        } else {
            // Every value except the literal "全部" gets a suffix for display only. Example: options
            // ["全部", "3"] are shown as ["全部", "3岁"], and tapping index 1 stores the raw "3" used
            // in the URL.
            val nianlingDisplay = nianlingOptions.map { if (it == "全部") it else "${it}岁" }
            cfNianlingAdapter = TagAdapter(nianlingDisplay) { _, index ->
                val rawValue = if (index in nianlingOptions.indices) nianlingOptions[index] else ""
                selectedNianlingCF = rawValue
                filterEmptyResults()
            }
            cfNianlingRv?.apply {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = cfNianlingAdapter
            }
        }

        if (xilieOptions.isEmpty()) {
            cfXilieRv?.visibility = View.GONE
            cfXilieAdapter = null
        } else {
            cfXilieAdapter = TagAdapter(xilieOptions) { tag, _ ->
                selectedXilieCF = tag
                filterEmptyResults()
            }
            cfXilieRv?.apply {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = cfXilieAdapter
            }
        }
    }

    /**
     * Resets paging and the result list for the current selections and starts a search for page 1.
     */
    private fun filterEmptyResults() {
        cfCurrentPage = 1
        cfHasMore = true
        cfLoadingOverlay?.apply {
            visibility = View.VISIBLE
            // This return leaves filterEmptyResults itself when the fragment has no context, so
            // nothing after it runs, including the search.
            val ctx = this@CategoryFragment.context ?: return
            setBackgroundColor(if (ThemeHelper.getInstance(ctx).isDayMode()) AppConfigHelper.getModuleBgColor(ctx) else 0xFF000000.toInt())
        }
        cfBottomLoadingText?.visibility = View.GONE
        // The debounce job is cancelled before the list is cleared, so a pending load-more for the
        // old filters is dropped instead of starting after the reset.
        cfLoadMoreDebounceJob?.cancel()
        cfLoadMoreDebounceJob = null
        cfFilterHintBar?.visibility = View.GONE
        emptyVideoAdapter.removeFooter()
        cfSearchJob?.cancel()
        cfSearchJob = null
        emptyResultList.clear()
        emptyVideoAdapter.replaceItems(emptyList())
        loadEmptySearchResults(cfCurrentPage, isReset = true)
    }

    /**
     * Acts only when the bar is visible: it plays R.anim.c and sets the bar GONE when that
     * animation ends.
     */
    private fun hideFilterHintBar() {
        val bar = cfFilterHintBar ?: return
        if (bar.visibility == View.VISIBLE) {
            val ctx = context ?: return
            val slideUp = AnimationUtils.loadAnimation(ctx, R.anim.c)
            slideUp.setAnimationListener(object : android.view.animation.Animation.AnimationListener {
                override fun onAnimationStart(anim: android.view.animation.Animation?) {}
                override fun onAnimationEnd(anim: android.view.animation.Animation?) { bar.visibility = View.GONE }
                override fun onAnimationRepeat(anim: android.view.animation.Animation?) {}
            })
            bar.startAnimation(slideUp)
        }
    }

    /**
     * Sets the bar text to the non-empty selections of type, region, year and sort joined with " /
     * ", or the literal "全部" when all are empty. Example: type "A", region "", year "2020", sort
     * "B" give "A / 2020 / B". Colours are reapplied on every call, and R.anim.b plays only when
     * the bar goes from hidden to visible.
     */
    private fun showFilterHintBar() {
        val bar = cfFilterHintBar ?: return
        val ctx = context ?: return
        val wasVisible = bar.visibility == View.VISIBLE
        val displayText = listOf(selectedTypeCF, selectedRegionCF, selectedYearCF, selectedSortCF)
            .filter { it.isNotEmpty() }.joinToString(" / ").ifEmpty { "全部" }
        bar.text = displayText
        val isDay = ThemeHelper.getInstance(ctx).isDayMode()
        if (isDay) {
            bar.setBackgroundColor(Color.parseColor("#e0ffffff"))
            bar.setTextColor(try { Color.parseColor(AppConfigHelper.getTextGray(ctx)) } catch (_: Exception) { Color.DKGRAY })
        } else {
            bar.setBackgroundColor(Color.parseColor("#CC1a1a1a"))
            bar.setTextColor(Color.parseColor("#90ffffff"))
        }
        if (!wasVisible) {
            bar.visibility = View.VISIBLE
            val slideDown = AnimationUtils.loadAnimation(ctx, R.anim.b)
            bar.startAnimation(slideDown)
        }
    }

    /**
     * Builds a path-style URL from the current selections and the page, fetches it, and either
     * replaces the result list (isReset) or appends a page. It returns early while no filter data
     * has loaded.
     */
    private fun loadEmptySearchResults(page: Int, isReset: Boolean) {
        val currentFilter = serverFilterDataCF.find { it.name == selectedChannelCF }
            ?: serverFilterDataCF.firstOrNull() ?: return

        val baseUrl = AppConfigHelper.getTextUrl(requireContext())
        // Each segment is URL-encoded as UTF-8 form data, so a space in a selection becomes "+" in
        // the path.
        val encodedParent = URLEncoder.encode(selectedChannelCF.ifEmpty { "电视剧" }, "UTF-8")
        val encodedChild = URLEncoder.encode(selectedTypeCF.ifEmpty { "全部" }, "UTF-8")
        val encodedSort = URLEncoder.encode(selectedSortCF.ifEmpty { "最新" }, "UTF-8")
        val encodedRegion = URLEncoder.encode(selectedRegionCF.ifEmpty { "全部" }, "UTF-8")
        val encodedYear = URLEncoder.encode(selectedYearCF.ifEmpty { "全部" }, "UTF-8")
        val encodedNianling = URLEncoder.encode(selectedNianlingCF.ifEmpty { "" }, "UTF-8")
        val encodedXilie = URLEncoder.encode(selectedXilieCF.ifEmpty { "" }, "UTF-8")

        // A non-empty nianling adds the nianling and xilie segments before sort; otherwise the
        // path is channel/type/region/year/sort/page.json, for example page 2 ends in
        // ".../<year>/<sort>/2.json".
        val searchUrl = if (encodedNianling.isNotEmpty()) {
            "$baseUrl/cache/zhaopian/$encodedParent/$encodedChild/$encodedRegion/$encodedYear/$encodedNianling/$encodedXilie/$encodedSort/$page.json"
        } else {
            "$baseUrl/cache/zhaopian/$encodedParent/$encodedChild/$encodedRegion/$encodedYear/$encodedSort/$page.json"
        }

        // A reset cancels any running search before launching the new one; load-more calls only
        // reach here when cfIsLoading is false.
        if (isReset) { cfSearchJob?.cancel(); cfSearchJob = null }

        cfSearchJob = viewLifecycleOwner.lifecycleScope.launch {
            cfIsLoading = true
            // Only load-more shows the footer and bottom text; a reset relies on the overlay
            // already shown by filterEmptyResults.
            if (!isReset) {
                emptyVideoAdapter.addFooter()
                cfBottomLoadingText?.visibility = View.VISIBLE
            }
            try {
                val response = NetworkUtils.request(searchUrl)
                if (response.isSuccess && response.code == 200) {
                    // Entries with a missing or zero videoId are dropped; a body that does not
                    // parse gives an empty list and is handled like a page with no results.
                    val searchItems: List<ServerSearchItemCF> = try {
                        val json = JsonParser.parseString(response.body)
                        if (json.isJsonArray) {
                            json.asJsonArray.mapNotNull { el ->
                                val obj = el.asJsonObject
                                val videoId = obj.get("videoId")?.takeIf { !it.isJsonNull }?.asInt ?: 0
                                if (videoId == 0) return@mapNotNull null
                                ServerSearchItemCF(
                                    videoId = videoId,
                                    videoName = obj.get("videoName")?.takeIf { !it.isJsonNull }?.asString ?: "",
                                    fenlei = obj.get("fenlei")?.takeIf { !it.isJsonNull }?.asString ?: "",
                                    fengmiantu = obj.get("fengmiantu")?.takeIf { !it.isJsonNull }?.asString ?: "",
                                    newchapter = obj.get("newchapter")?.takeIf { !it.isJsonNull }?.asString ?: "",
                                    score = obj.get("score")?.takeIf { !it.isJsonNull }?.asString ?: "",
                                    serialDesc = obj.get("serialDesc")?.takeIf { !it.isJsonNull }?.asString ?: "",
                                    isend = obj.get("isend")?.takeIf { !it.isJsonNull }?.asInt ?: 0,
                                    total = obj.get("total")?.takeIf { !it.isJsonNull }?.asInt ?: 0
                                )
                            }
                        } else {
                            emptyList()
                        }
                    } catch (e: Exception) {
                        emptyList()
                    }
                    // No results end paging. On a reset the grid is hidden and the empty message
                    // shown; on load-more only the footer is removed and the loaded pages stay.
                    if (searchItems.isEmpty()) {
                        cfHasMore = false
                        if (isReset) {
                            emptyResultList.clear()
                            emptyVideoAdapter.replaceItems(emptyList())
                            cfResultRv?.visibility = View.GONE
                            cfEmptyView?.visibility = View.VISIBLE
                            cfCurrentPage = 1
                        } else {
                            emptyVideoAdapter.removeFooter()
                        }
                    } else {
                        var mangaItems = searchItems.map { item ->
                            MangaItem(
                                item.videoId, item.videoName, null, "", null, item.fengmiantu,
                                null, null, null, "", null, item.newchapter, item.fenlei,
                                score = item.score,
                                total = item.total,
                                serialDesc = item.serialDesc,
                                isend = item.isend
                            )
                        }
                        // Applies the same deadline-bound hidden-id filter as loadModuleData,
                        // keyed on manhuaid.
                        val vidPrefs = requireContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                        val deadline = vidPrefs.getLong("yincangvid_deadline_ts", 0L)
                        val now = System.currentTimeMillis()
                        if (deadline > 0L && now < deadline) {
                            val raw = vidPrefs.getString("yincangvidlist", "") ?: ""
                            val set = raw.split(",").mapNotNull { it.trim().toIntOrNull() }.toSet()
                            if (set.isNotEmpty()) {
                                set.toString()
                                mangaItems = mangaItems.filter { it.manhuaid !in set }
                            }
                        }
                        // A reset replaces the list and leaves cfHasMore as filterEmptyResults set
                        // it; a filtered page that ends up empty shows the empty message.
                        if (isReset) {
                            emptyResultList.clear()
                            emptyResultList.addAll(mangaItems)
                            emptyVideoAdapter.replaceItems(emptyResultList)
                            cfResultRv?.visibility = if (mangaItems.isEmpty()) View.GONE else View.VISIBLE
                            cfEmptyView?.visibility = if (mangaItems.isEmpty()) View.VISIBLE else View.GONE
                            cfCurrentPage = 1
                        } else {
                            emptyVideoAdapter.removeFooter()
                            emptyResultList.addAll(mangaItems)
                            emptyVideoAdapter.appendItems(mangaItems)
                            cfCurrentPage += 1
                            // The count is taken after hidden ids are removed. Example: a page of
                            // 12 with 3 hidden appends 9 and stops further loads.
                            cfHasMore = mangaItems.size >= 10
                        }
                    }
                } else if (!isReset) {
                    emptyVideoAdapter.removeFooter()
                }
            } catch (e: Exception) {
                if (!isReset) {
                    emptyVideoAdapter.removeFooter()
                }
            } finally {
                cfIsLoading = false
                cfBottomLoadingText?.visibility = View.GONE
                // Both overlays are hidden 150 ms after the request ends; this also hides the main
                // overlay that loadModuleData kept up for the empty state.
                cfResultRv?.postDelayed({
                    cfLoadingOverlay?.visibility = View.GONE
                    try {
                        _binding?.loadingOverlay?.visibility = View.GONE
                    } catch (_: Exception) {}
                }, 150L)
            }
        }
    }

    /**
     * Replaces the container content with a centred red message built from the exception text, or
     * a fallback when the message is null; padding is in raw pixels.
     */
    private fun showErrorState(message: String?) {
        moduleContainer.removeAllViews()
        val context = requireContext()
        val errorView = TextView(context).apply {
            text = "加载失败: ${message ?: "未知错误"}"
            textSize = 16f
            gravity = android.view.Gravity.CENTER
            setPadding(32, 64, 32, 64)
            setTextColor(context.getColor(android.R.color.holo_red_dark))
        }
        moduleContainer.addView(errorView)
    }

    /**
     * Clears the ApiDataCacheManager entry for the channel URL and fetches the raw body. If it
     * equals rawJsonCache the spinner stops and the views stay; a changed body, a failed request
     * or an exception all drop the memory caches and reload through loadModuleData.
     */
    private fun refreshData() {
        lifecycleScope.launch {
            try {
                val modulesJsonUrl = "${AppConfigHelper.getTextUrl(requireContext())}/cache/channel/${categoryRequestName}.json"
                val cacheManager = ApiDataCacheManager.getInstance(requireContext())
                cacheManager.clearCache(modulesJsonUrl)

                val response = NetworkUtils.get(modulesJsonUrl)

                if (response.isSuccess && response.code == 200) {
                    val body = response.body
                    val cachedJson = rawJsonCache[categoryName]
                    // Example: on the first refresh rawJsonCache has no entry, so the body is
                    // stored and a full reload follows.
                    if (cachedJson == null || cachedJson != body) {
                        rawJsonCache[categoryName] = body
                    } else {
                        swipeRefreshLayout?.isRefreshing = false
                        return@launch
                    }
                }
            } catch (e: Exception) {
            }

            // Removing both entries makes loadModuleData skip its cached branch and go to the
            // network.
            dataCache.remove(categoryName)
            loadedCategories.remove(categoryName)
            isDataLoaded = false
            loadModuleData()
        }
    }

    fun scrollToTop() {
        nestedScrollView?.smoothScrollTo(0, 0)
    }

    /**
     * Re-registers the recent-reading module, reapplies the background and rebuilds from cache
     * only when day mode changed since the previous resume, then attempts the first load if still
     * needed.
     */
    override fun onResume() {
        super.onResume()
        reregisterRecentReadingReceiver()
        applyDayModeBackground()
        val currentMode = userManager.isDayMode()
        val last = lastDayModeState
        if (last != null && last != currentMode) {
            rebuildUIFromCache()
        }
        lastDayModeState = currentMode
        checkAndLoadData()
    }

    /**
     * Rebuilds for the current theme without a request when possible: cached modules are rebuilt
     * under a tinted overlay removed after 200 ms, a cached empty list only recolours the empty
     * state, and no entry falls back to refreshData.
     */
    internal fun rebuildUIFromCache() {
        val modules = dataCache[categoryName]
        if (modules != null && modules.isNotEmpty()) {
            try {
                val bgColor = if (userManager.isDayMode()) {
                    AppConfigHelper.getModuleBgColor(requireContext())
                } else { 0xFF000000.toInt() }
                binding.loadingOverlay.setBackgroundColor(bgColor)
                binding.loadingOverlay.visibility = View.VISIBLE
            } catch (_: Exception) {}
            buildModuleViews(modules)
            binding.root.postDelayed({
                try {
                    binding.loadingOverlay.visibility = View.GONE
                } catch (_: Exception) {}
            }, 200L)
        } else if (modules != null && modules.isEmpty()) {
            updateEmptyDayModeUI()
        } else {
            refreshData()
        }
    }

    /**
     * Applies the theme at once for callers outside onResume and records the mode, so the next
     * onResume does not rebuild a second time.
     */
    internal fun syncDayModeNow() {
        applyDayModeBackground()
        rebuildUIFromCache()
        lastDayModeState = userManager.isDayMode()
    }

    /**
     * Looks for the first container child tagged "RecentReadingModuleView". If the object stored
     * under tag key R.id.u5 is a RecentReadingModuleView it is called directly; otherwise a
     * refresh broadcast is sent. Only the first match is handled and any exception is ignored.
     */
    private fun reregisterRecentReadingReceiver() {
        try {
            var recentView: RecentReadingModuleView? = null
            for (i in 0 until moduleContainer.childCount) {
                val child = moduleContainer.getChildAt(i)
                if (child.tag == "RecentReadingModuleView") {
                    val viewTag = child.getTag(R.id.u5)
                    if (viewTag is RecentReadingModuleView) {
                        recentView = viewTag
                    }
                    if (recentView != null) {
                        recentView.reregisterReceiver()
                        recentView.refreshRecentReadingData()
                    } else {
                        requireContext().sendBroadcast(Intent("com.belmenia.app.REFRESH_RECENT_READING"))
                    }
                    return
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Sends the unregister broadcast only when a recent-reading module is present; onDestroyView
     * calls it before _binding is cleared.
     */
    private fun unregisterRecentReadingReceiver() {
        try {
            for (i in 0 until moduleContainer.childCount) {
                val child = moduleContainer.getChildAt(i)
                if (child.tag == "RecentReadingModuleView") {
                    requireContext().sendBroadcast(Intent("com.belmenia.app.UNREGISTER_RECENT_READING"))
                    return
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Used when the host shows or hides fragments; unlike setFragmentVisible it assigns the flag
     * without comparing, then loads only if resumed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isFragmentVisible = !hidden
        if (isResumed) {
            checkAndLoadData()
        }
    }

    /**
     * Jobs on lifecycleScope outlive the view, so they are cancelled here; jobs launched on
     * viewLifecycleOwner's scope end with the view lifecycle. Resetting isLoading lets a new view
     * start a load.
     */
    override fun onDestroyView() {
        val startTime = System.currentTimeMillis()
        super.onDestroyView()
        loadingJob?.cancel()
        remainingModulesJob?.cancel()
        loadingJob = null
        remainingModulesJob = null
        isLoading = false
        unregisterRecentReadingReceiver()
        _binding = null
        val time = System.currentTimeMillis() - startTime
    }

    /**
     * Splits a fixed spacing across the columns of a grid so every gap between items comes out the
     * same width.
     */
    inner class GridSpacingDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val includeEdge: Boolean
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount

            // With edges, outer sides get the full spacing too. Example: spacing 22 and 3 columns
            // give left/right 22/7, 15/14 and 8/22, so each inner gap is 22 and the first row also
            // gets top spacing.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount

                if (position < spanCount) {
                    outRect.top = spacing
                }
                outRect.bottom = spacing
            } else {
                // Without edges, outer sides get none. Example: spacing 22 and 3 columns give
                // left/right 0/15, 7/8 and 14/0, so each inner gap is 22; rows after the first get
                // top spacing.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount

                if (position >= spanCount) {
                    outRect.top = spacing
                }
            }
        }
    }

    /**
     * One channel entry of the filter file; children is nullable, and setupEmptyFilterTags treats
     * null as an empty list.
     */
    data class ServerFilterItemCF(
        val id: String,
        val name: String,
        val sort: List<String> = emptyList(),
        val children: List<ServerFilterChildCF>? = emptyList(),
        val region: List<String> = emptyList(),
        val year: List<String> = emptyList(),
        val nianling: List<String> = emptyList(),
        val xilie: List<String> = emptyList()
    )

    /**
     * A type option; only name is shown and sent in the URL, while parentId repeats the enclosing
     * entry's id.
     */
    data class ServerFilterChildCF(
        val parentId: String,
        val id: String,
        val name: String
    )

    /**
     * One parsed search result; the parser guarantees a non-zero videoId and uses "" or 0 for
     * missing fields.
     */
    data class ServerSearchItemCF(
        val videoId: Int,
        val videoName: String,
        val fenlei: String,
        val fengmiantu: String,
        val newchapter: String,
        val score: String,
        val serialDesc: String,
        val isend: Int,
        val total: Int
    )

    /**
     * Day mode paints the scroll view and overlay with the configured module colour, night mode
     * with black; the root stays transparent either way. Any exception, including one from reading
     * binding after the view is gone, is ignored.
     */
    internal fun applyDayModeBackground() {
        try {
            val isDay = userManager.isDayMode()
            if (isDay) {
                val bgColor = AppConfigHelper.getModuleBgColor(requireContext())
                binding.root.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                (nestedScrollView ?: binding.nestedScrollView).setBackgroundColor(bgColor)
                binding.loadingOverlay.setBackgroundColor(bgColor)
            } else {
                binding.root.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                (nestedScrollView ?: binding.nestedScrollView).setBackgroundColor(android.graphics.Color.BLACK)
                binding.loadingOverlay.setBackgroundColor(android.graphics.Color.BLACK)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Process-wide caches shared by every instance and keyed by category name; clearCaches empties
     * all three, so every category fetches again on its next load.
     */
    companion object {
        /**
         * An empty list here marks a category that loaded with no modules.
         */
        private val dataCache = mutableMapOf<String, List<ModuleData>>()
        private val loadedCategories = mutableSetOf<String>()
        /**
         * Holds raw response bodies used only by refreshData to detect unchanged content.
         */
        private val rawJsonCache = mutableMapOf<String, String>()

        fun clearCaches() {
            dataCache.clear()
            loadedCategories.clear()
            rawJsonCache.clear()
        }
        private const val ARG_CATEGORY_NAME = "category_name"
        private const val ARG_CATEGORY_INDEX = "category_index"
        private const val ARG_CATEGORY_REQUEST_NAME = "category_request_name"
        private const val TAG = "CategoryFragment"

        /**
         * An empty categoryRequestName is allowed; onCreate then uses categoryName for the
         * request.
         */
        fun newInstance(categoryName: String, index: Int, categoryRequestName: String): CategoryFragment {
            return CategoryFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CATEGORY_NAME, categoryName)
                    putInt(ARG_CATEGORY_INDEX, index)
                    putString(ARG_CATEGORY_REQUEST_NAME, categoryRequestName)
                }
            }
        }
    }
}
