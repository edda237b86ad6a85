/*
 * Shows a filterable, paged grid of videos: it downloads a list of channels with their sort, type,
 * region and year tags, builds tag rows from it, and loads result pages from a URL assembled from
 * the current tag choices. Data flows from loadFilterData into serverFilterData, then through
 * setupFilterTags and updateSecondaryTags into the selected* fields, which loadSearchResults reads
 * to fetch pages into resultList and videoAdapter. filterResults restarts paging from page 1, and
 * a scroll listener asks for the next page near the end of the list. The currentPage, hasMoreData
 * and isLoading flags plus two coroutine jobs keep at most one page load running. The view must be
 * set up (setupUI) before filter data arrives, because that completion starts the first search.
 */
package com.belmenia.app.ui.fragment

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bookshelf.TagAdapter
import app.bookshelf.RankingAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonParser
import com.belmenia.app.VideoPlayerDetailActivity
import com.belmenia.app.data.MangaItem
import com.belmenia.app.databinding.ActivityFilterBinding
import com.belmenia.app.utils.NetworkUtils
import com.belmenia.app.utils.ThemeHelper
import app.config.AppConfigHelper
import java.net.URLEncoder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FilterFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; binding throws through !! if read
     * outside that window, so coroutines touching it must end by onDestroyView.
     */
    private var _binding: ActivityFilterBinding? = null
    private val binding get() = _binding!!

    /**
     * The inline channel row and the sticky row (shown when the app bar is collapsed) list the
     * same channels, and a click in either moves the selection in the other.
     */
    private lateinit var channelAdapter: TagAdapter
    private lateinit var stickyChannelAdapter: TagAdapter
    private lateinit var sortAdapter: TagAdapter
    private lateinit var typeAdapter: TagAdapter
    private lateinit var regionAdapter: TagAdapter
    private lateinit var yearAdapter: TagAdapter

    /**
     * Assigned in setupResultList during onViewCreated; onResume uses it without an isInitialized
     * check and relies on that order.
     */
    lateinit var videoAdapter: RankingAdapter
    /**
     * Read by the scroll listener and the debounce job so a new page is not requested while one is
     * loading; set and cleared only inside loadSearchResults' coroutine.
     */
    var isLoading: Boolean = false
    private var currentSearchJob: Job? = null
    /**
     * Null until the first onResume, which makes that first resume always repaint the theme
     * colours.
     */
    private var lastDayModeState: Boolean? = null
    private var loadMoreDebounceJob: Job? = null

    /**
     * Restarts the search for the current selection: resets paging, empties the list and adapter,
     * shows the list instead of the empty view, then requests page 1 with reset = true.
     */
    fun filterResults() {
        currentPage = 1
        hasMoreData = true
        resultList.clear()
        videoAdapter.replaceItems(emptyList())
        binding.resultRecyclerView.visibility = View.VISIBLE
        binding.emptyView.visibility = View.GONE
        // The pending debounced load-more is cancelled so it cannot start a later page against the
        // new filter after its 200 ms delay.
        loadMoreDebounceJob?.cancel()
        loadMoreDebounceJob = null
        videoAdapter.removeFooter()
        // The in-flight page job is cancelled and cleared before the page-1 request is launched.
        currentSearchJob?.cancel()
        currentSearchJob = null
        loadSearchResults(page = 1, reset = true)
    }

    /**
     * One parsed search result row; rows whose videoId is missing or 0 are dropped during parsing,
     * and score already holds the display text built in loadSearchResults.
     */
    data class ServerSearchItem(
        val videoId: Int,
        val videoName: String,
        val newchapter: String,
        val fengmiantu: String,
        val fenlei: String,
        val score: String,
        val serialDesc: String,
        val isend: Int,
        val total: Int
    )

    /**
     * parentId is not read from the child's JSON; the parser fills it with the enclosing channel's
     * id.
     */
    data class ServerFilterChild(
        val parentId: String,
        val id: String,
        val name: String
    )

    /**
     * One channel; name is both the tag text shown and the key used to find the channel again from
     * selectedChannel.
     */
    data class ServerFilterItem(
        val id: String,
        val name: String,
        val sort: List<String>,
        val children: List<ServerFilterChild>?,
        val region: List<String>,
        val year: List<String>
    )

    /**
     * Empty until loadFilterData finishes; from then on it is never empty, because an empty or
     * failed parse is replaced by getDefaultServerFilterData.
     */
    private var serverFilterData: List<ServerFilterItem> = emptyList()

    /**
     * The five selections hold tag text exactly as shown; an empty string means nothing chosen,
     * and loadSearchResults substitutes its own default text for empty channel, type and sort.
     */
    private var selectedChannel = ""
    private var selectedSort = ""
    private var selectedType = ""
    private var selectedRegion = ""
    private var selectedYear = ""

    /**
     * Page number last loaded successfully; it is reset to 1 on a reset load and increased only
     * after an appended page arrives with items.
     */
    private var currentPage = 1
    /**
     * Cleared when a page comes back empty or an appended page is shorter than PAGE_SIZE, which
     * stops the scroll listener from asking for more.
     */
    private var hasMoreData = true
    private val PAGE_SIZE = 10
    /**
     * Mirrors the items handed to videoAdapter, excluding the footer.
     */
    private val resultList: MutableList<MangaItem> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivityFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both jobs are cancelled before _binding is cleared because their remaining steps write
        // to binding views.
        loadMoreDebounceJob?.cancel()
        loadMoreDebounceJob = null
        currentSearchJob?.cancel()
        currentSearchJob = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        val context = context ?: return
        val currentDayMode = ThemeHelper.get(context).isDayMode()
        val last = lastDayModeState
        // Repaints only when the day/night mode differs from the last resume, or on the first
        // resume; each adapter is refreshed only if it has been created, since tag adapters exist
        // only after filter data loads.
        if (last == null || last != currentDayMode) {
            updateDayModeUI()
            if (::channelAdapter.isInitialized) channelAdapter.notifyDataSetChanged()
            if (::stickyChannelAdapter.isInitialized) stickyChannelAdapter.notifyDataSetChanged()
            if (::sortAdapter.isInitialized) sortAdapter.notifyDataSetChanged()
            if (::typeAdapter.isInitialized) typeAdapter.notifyDataSetChanged()
            if (::regionAdapter.isInitialized) regionAdapter.notifyDataSetChanged()
            if (::yearAdapter.isInitialized) yearAdapter.notifyDataSetChanged()
            videoAdapter.notifyDataSetChanged()
            updateStickyChannelTitle(selectedChannel)
        }
        lastDayModeState = currentDayMode
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI must come first: it creates videoAdapter, which the filterResults call at the
        // end of loadFilterData depends on.
        setupUI()
        loadFilterData()
        binding.stickyTagBar.setOnClickListener {
            // Any ongoing fling of the result list, including its non-touch nested scroll, is
            // halted before the app bar is expanded; a failure of the stop call is ignored.
            binding.resultRecyclerView.stopScroll()
            try {
                ViewCompat.stopNestedScroll(binding.resultRecyclerView, ViewCompat.TYPE_NON_TOUCH)
            } catch (_: Throwable) {
            }
            binding.appBar.setExpanded(true, true)
            // The overlay is shown with the expanded app bar, and the arrow turns to 180 degrees
            // to mark the open state.
            binding.overlayView.visibility = View.VISIBLE
            binding.ivStickyArrow.animate().rotation(180f).setDuration(200).start()
        }
        // Tapping the overlay undoes the sticky-bar tap: it collapses the app bar, hides the
        // overlay, turns the arrow back and re-enables nested scrolling of the list.
        binding.overlayView.setOnClickListener {
            binding.appBar.setExpanded(false, true)
            binding.overlayView.visibility = View.GONE
            binding.ivStickyArrow.animate().rotation(0f).setDuration(200).start()
            binding.resultRecyclerView.isNestedScrollingEnabled = true
        }
    }

    private fun setupUI() {
        updateDayModeUI()
        // Fully collapsed means the offset cancels the scroll range exactly, for example range 300
        // and offset -300; a range of 0 never counts, so a non-scrolling app bar never shows the
        // sticky bar.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val fullyCollapsed = appBarLayout.totalScrollRange != 0 &&
                    (appBarLayout.totalScrollRange + verticalOffset == 0)
            binding.stickyTagBar.visibility =
                if (fullyCollapsed) View.VISIBLE else View.GONE
            // On collapse the overlay and arrow are reset to the closed state so the sticky bar
            // always appears closed with the current channel name.
            if (fullyCollapsed) {
                binding.overlayView.visibility = View.GONE
                binding.ivStickyArrow.rotation = 0f
                updateStickyChannelTitle(selectedChannel)
            }
        })
        setupResultList()
        // Only the layout manager is set here; the sticky channel adapter is attached later in
        // setupFilterTags, once channel names exist.
        binding.fixedChannelRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Applies the day or night background and text colours to the list, empty view, filter area,
     * app bar, toolbar scrim and sticky bar; it returns quietly when the fragment has no context.
     */
    private fun updateDayModeUI() {
        val context = context ?: return
        val themeHelper = ThemeHelper.get(context)
        if (themeHelper.isDayMode()) {
            val dayModeBackgroundColor = AppConfigHelper.getModuleBgColor(context)
            val dayModeTextColorGray = Color.parseColor(AppConfigHelper.getTextGray(context))
            binding.resultRecyclerView.setBackgroundColor(dayModeBackgroundColor)
            binding.emptyView.setBackgroundColor(dayModeBackgroundColor)
            binding.emptyView.setTextColor(dayModeTextColorGray)
            binding.filterContainer.setBackgroundColor(dayModeBackgroundColor)
            binding.collapsingToolbar.setContentScrimColor(dayModeBackgroundColor)
            binding.appBar.setBackgroundColor(dayModeBackgroundColor)
            binding.topBar.setBackgroundColor(dayModeBackgroundColor)
            binding.stickyTagBar.setBackgroundColor(dayModeBackgroundColor)
            val dayModeTextColorBlack = AppConfigHelper.getTextBlack(context)
            // If the configured dark text colour cannot be parsed, plain black is used for the
            // sticky channel title.
            val dayTextColor = try {
                Color.parseColor(dayModeTextColorBlack)
            } catch (_: Exception) {
                Color.BLACK
            }
            binding.tvStickyChannel.setTextColor(dayTextColor)
        } else {
            binding.resultRecyclerView.setBackgroundColor(Color.BLACK)
            binding.emptyView.setBackgroundColor(Color.BLACK)
            binding.emptyView.setTextColor(Color.WHITE)
            binding.filterContainer.setBackgroundColor(Color.BLACK)
            binding.collapsingToolbar.setContentScrimColor(Color.BLACK)
            binding.appBar.setBackgroundColor(Color.BLACK)
            binding.topBar.setBackgroundColor(Color.BLACK)
            binding.stickyTagBar.setBackgroundColor(Color.BLACK)
            binding.tvStickyChannel.setTextColor(Color.WHITE)
        }
    }

    /**
     * Fetches the filter options JSON under the configured text URL, with the loading overlay
     * shown; whatever the outcome, it then builds the tags and starts the first search.
     */
    private fun loadFilterData() {
        val context = requireContext()
        val textUrl = AppConfigHelper.getTextUrl(context)
        val filterUrl = "$textUrl/cache/filterOptions/filter.json"
        binding.loadingOverlay.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val resp = NetworkUtils.getTextWithDefaults(filterUrl)
                // Only a successful response with code 200 is parsed; any other response, a body
                // that is not a JSON array, or a parse exception yields an empty list.
                val parsed: List<ServerFilterItem> = if (resp.isSuccess && resp.code == 200) {
                    try {
                        val json = JsonParser.parseString(resp.body)
                        if (json.isJsonArray) {
                            json.asJsonArray.map { elem ->
                                val o = elem.asJsonObject
                                // Null or missing id and name become empty strings; the item is
                                // still kept.
                                val id = o.get("id")?.takeIf { !it.isJsonNull }?.asString ?: ""
                                val name = o.get("name")?.takeIf { !it.isJsonNull }?.asString ?: ""
                                val sort = mutableListOf<String>()
                                // Null and empty entries are skipped in the sort, region and year
                                // lists, so a list of only blanks ends up empty.
                                o.get("sort")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach {
                                    val s = it.takeIf { v -> !v.isJsonNull }?.asString ?: ""
                                    if (s.isNotEmpty()) sort.add(s)
                                }
                                val children = mutableListOf<ServerFilterChild>()
                                o.get("children")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach {
                                    val c = it.asJsonObject
                                    val cid = c.get("id")?.takeIf { v -> !v.isJsonNull }?.asString ?: ""
                                    val cname = c.get("name")?.takeIf { v -> !v.isJsonNull }?.asString ?: ""
                                    // Each child records the parent channel's id as its parentId.
                                    children.add(ServerFilterChild(id, cid, cname))
                                }
                                val region = mutableListOf<String>()
                                o.get("region")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach {
                                    val s = it.takeIf { v -> !v.isJsonNull }?.asString ?: ""
                                    if (s.isNotEmpty()) region.add(s)
                                }
                                val year = mutableListOf<String>()
                                o.get("year")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach {
                                    val s = it.takeIf { v -> !v.isJsonNull }?.asString ?: ""
                                    if (s.isNotEmpty()) year.add(s)
                                }
                                ServerFilterItem(id, name, sort, children, region, year)
                            }
                        } else emptyList()
                    } catch (_: Exception) {
                        emptyList<ServerFilterItem>()
                    }
                } else {
                    emptyList()
                }
                // An empty result, from the server or from parsing, falls back to the built-in
                // channels.
                serverFilterData = if (parsed.isEmpty()) {
                    getDefaultServerFilterData()
                } else {
                    parsed
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops instead of falling into the
                // generic handler and continuing to touch the view.
                throw e
            } catch (_: Exception) {
                serverFilterData = getDefaultServerFilterData()
            }
            // These steps run on both the success and fallback paths, so tags always get built and
            // page 1 is always requested once.
            setupFilterTags()
            filterResults()
            binding.loadingOverlay.visibility = View.GONE
        }
    }

    /**
     * Two hard-coded channels used when the server data is unusable; the first has an empty id and
     * children with empty ids, and the second has id 22 with children 23 and 24.
     */
    private fun getDefaultServerFilterData(): List<ServerFilterItem> {
        val first = ServerFilterItem(
            id = "",
            name = "电视剧",
            sort = listOf("排序", "最热", "最新", "评分"),
            children = listOf(
                ServerFilterChild("", "", "爱情"),
                ServerFilterChild("", "", "都市")
            ),
            region = listOf("内地", "中国香港", "中国台湾", "美国", "其他"),
            year = listOf("2025", "2024", "2023")
        )
        val second = ServerFilterItem(
            id = "22",
            name = "电影",
            sort = listOf("排序", "最热", "最新", "评分"),
            children = listOf(
                ServerFilterChild("22", "23", "动作"),
                ServerFilterChild("22", "24", "喜剧")
            ),
            region = listOf("内地", "美国", "日本", "韩国", "其他"),
            year = listOf("2025", "2024", "2023")
        )
        return listOf(first, second)
    }

    /**
     * Builds both channel rows from serverFilterData names, selects the first channel in each, and
     * fills the secondary rows for it; it does nothing while no data is loaded.
     */
    private fun setupFilterTags() {
        if (serverFilterData.isEmpty()) return
        val channelTags = serverFilterData.map { it.name }
        // A click stores the channel, refreshes the sticky title, rebuilds the secondary rows
        // (resetting them to their first tags), restarts the search and mirrors the selection in
        // the sticky row.
        channelAdapter = TagAdapter(channelTags) { tag, position ->
            selectedChannel = tag
            updateStickyChannelTitle(tag)
            updateSecondaryTags(tag)
            filterResults()
            if (::stickyChannelAdapter.isInitialized) {
                stickyChannelAdapter.updateSelection(position)
            }
        }
        binding.channelRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.channelRecyclerView.adapter = channelAdapter
        stickyChannelAdapter = TagAdapter(channelTags) { tag, position ->
            selectedChannel = tag
            updateStickyChannelTitle(tag)
            updateSecondaryTags(tag)
            filterResults()
            channelAdapter.updateSelection(position)
        }
        binding.fixedChannelRecyclerView.adapter = stickyChannelAdapter
        // The first channel starts selected, matching updateSelection(0) on both rows below.
        selectedChannel = channelTags.firstOrNull() ?: ""
        updateStickyChannelTitle(selectedChannel)
        updateSecondaryTags(selectedChannel)
        channelAdapter.updateSelection(0)
        stickyChannelAdapter.updateSelection(0)
    }

    /**
     * Creates the result adapter, whose item clicks open the detail screen, a three-column grid,
     * its spacing and the load-more scroll listener.
     */
    private fun setupResultList() {
        videoAdapter = RankingAdapter(emptyList(), true) { manga ->
            VideoPlayerDetailActivity.start2(requireContext(), manga)
        }
        val layoutManager = GridLayoutManager(requireContext(), 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The footer takes all three columns so it sits on its own row below the grid.
                return if (videoAdapter.isFooterPosition(position)) 3 else 1
            }
        }
        binding.resultRecyclerView.layoutManager = layoutManager
        binding.resultRecyclerView.adapter = videoAdapter
        // The gap is 8 dp turned into pixels, for example 24 px at density 3.
        val spacing = (8 * binding.resultRecyclerView.resources.displayMetrics.density).toInt()
        binding.resultRecyclerView.addItemDecoration(GridSpacingDecoration(3, spacing, false))
        binding.resultRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger a load; upward and zero-distance scroll events
                // are ignored.
                if (dy <= 0) return
                val lm = recyclerView.layoutManager as? GridLayoutManager ?: return
                val totalItemCount = lm.itemCount
                val lastVisibleItem = lm.findLastVisibleItemPosition()
                // The next page is wanted once the last visible position is within four of the
                // end: with 10 items this triggers at position 6 or later.
                if (!isLoading && hasMoreData && lastVisibleItem >= totalItemCount - 4) {
                    // Debounce: only the last scroll event within 200 ms triggers the next page
                    loadMoreDebounceJob?.cancel()
                    loadMoreDebounceJob = viewLifecycleOwner.lifecycleScope.launch {
                        delay(200)
                        // The flags are checked again after the delay because a load may have
                        // started or the data may have ended while waiting.
                        if (!isLoading && hasMoreData) {
                            videoAdapter.addFooter()
                            loadSearchResults(page = currentPage + 1, reset = false)
                        }
                    }
                }
            }
        })
        // The empty view starts hidden until a reset load returns no items.
        binding.emptyView.visibility = View.GONE
    }

    /**
     * Finds the channel by name, falling back to the first channel, resets the four secondary
     * selections to each list's first entry, and replaces all four tag adapters, so earlier
     * secondary choices are dropped.
     */
    private fun updateSecondaryTags(channelName: String) {
        val item = serverFilterData.firstOrNull { it.name == channelName } ?: serverFilterData.firstOrNull()
        if (item == null) return
        val sortList = item.sort
        // A channel without children gets an empty type row and an empty selectedType.
        val childrenList = item.children ?: emptyList()
        val typeList = childrenList.map { it.name }
        val regionList = item.region
        val yearList = item.year
        selectedSort = sortList.firstOrNull() ?: ""
        selectedType = typeList.firstOrNull() ?: ""
        selectedRegion = regionList.firstOrNull() ?: ""
        selectedYear = yearList.firstOrNull() ?: ""
        sortAdapter = TagAdapter(sortList) { tag, _ ->
            selectedSort = tag
            filterResults()
        }
        binding.sortRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.sortRecyclerView.adapter = sortAdapter
        typeAdapter = TagAdapter(typeList) { tag, _ ->
            selectedType = tag
            filterResults()
        }
        binding.typeRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.typeRecyclerView.adapter = typeAdapter
        regionAdapter = TagAdapter(regionList) { tag, _ ->
            selectedRegion = tag
            filterResults()
        }
        binding.regionRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.regionRecyclerView.adapter = regionAdapter
        yearAdapter = TagAdapter(yearList) { tag, _ ->
            selectedYear = tag
            filterResults()
        }
        binding.yearRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.yearRecyclerView.adapter = yearAdapter
    }

    /**
     * Loads one result page for the current selections; reset = true replaces the list and shows
     * the empty view if nothing comes back, while reset = false appends below a loading footer and
     * updates paging.
     */
    fun loadSearchResults(page: Int, reset: Boolean) {
        // Returns without loading anything while no filter data exists.
        val channelItem = serverFilterData.firstOrNull { it.name == selectedChannel } ?: serverFilterData.firstOrNull() ?: return
        val typeChild = channelItem.children?.firstOrNull { it.name == selectedType } ?: channelItem.children?.let {
            it.firstOrNull()
        }
        val ptype = if (typeChild != null && typeChild.parentId != null) {
            typeChild.id
        } else {
            channelItem.id
        }
        val mtype = typeChild?.id
        
        // Get base URL and build full URL
        val baseUrl = AppConfigHelper.getTextUrl(requireContext())
        // Each selection is URL-encoded as UTF-8; empty channel, type and sort fall back to
        // built-in default text, while empty region and year stay empty and leave an empty path
        // segment.
        val encodedChannel = URLEncoder.encode(if (selectedChannel.isNotEmpty()) selectedChannel else "电视剧", "UTF-8")
        val encodedType = URLEncoder.encode(if (selectedType.isNotEmpty()) selectedType else "全部", "UTF-8")
        val encodedSort = URLEncoder.encode(if (selectedSort.isNotEmpty()) selectedSort else "最新", "UTF-8")
        val encodedRegion = URLEncoder.encode(if (selectedRegion.isNotEmpty()) selectedRegion else "", "UTF-8")
        val encodedYear = URLEncoder.encode(if (selectedYear.isNotEmpty()) selectedYear else "", "UTF-8")
        
        // Path segments go channel, type, region, year, sort and then the page number, for example
        // page 2 ends in 2.json.
        val url = "$baseUrl/cache/zhaopian/$encodedChannel/$encodedType/$encodedRegion/$encodedYear/$encodedSort/$page.json"

        // A reset load cancels any earlier request first so only the newest filter's page 1 is
        // fetched.
        if (reset) {
            currentSearchJob?.cancel()
            currentSearchJob = null
        }
        currentSearchJob = viewLifecycleOwner.lifecycleScope.launch {
            isLoading = true
            // Appended pages show a footer while loading; every exit path below removes it again.
            if (!reset) {
                videoAdapter.addFooter()
            }
            try {
                val response = NetworkUtils.enqueueGetWithDefaults(url)
                val code = response.code
                val ok = response.isSuccess
                // A failed or non-200 response leaves currentPage and hasMoreData unchanged, so a
                // later scroll can request the same page again.
                if (!ok || code != 200) {
                    isLoading = false
                    binding.bottomLoadingText.visibility = View.GONE
                    videoAdapter.removeFooter()
                    return@launch
                }
                val list: List<ServerSearchItem> = try {
                    val json = JsonParser.parseString(response.body)
                    if (json.isJsonArray) {
                        // A JSON body that is not an array, or a parse exception, gives an empty
                        // list, which is then handled as "no more data".
                        json.asJsonArray.mapNotNull { elem ->
                            val o = elem.asJsonObject
                            val vid = o.get("videoId")?.takeIf { !it.isJsonNull }?.asInt ?: 0
                            if (vid == 0) return@mapNotNull null
                            val name = o.get("videoName")?.takeIf { !it.isJsonNull }?.asString ?: ""
                            val newchapter = o.get("newchapter")?.takeIf { !it.isJsonNull }?.asString ?: ""
                            val fengmiantu = o.get("fengmiantu")?.takeIf { !it.isJsonNull }?.asString ?: ""
                            val score2 = o.get("score")?.takeIf { !it.isJsonNull }?.asString
                            val fenlei = o.get("typeName")?.takeIf { !it.isJsonNull }?.asString ?: ""
                            // Missing, blank or zero scores are shown as a default score
                            val formattedScore = if (score2 == null || score2.isBlank() || score2.trim() == "0" || score2.trim().startsWith("0.")) {
                                "8.5分"
                            } else {
                                "${score2.trim()}分"
                            }
                            val serialDesc = o.get("serialDesc")?.takeIf { !it.isJsonNull }?.asString ?: ""
                            val isend = o.get("isend")?.takeIf { !it.isJsonNull }?.asInt ?: 0
                            // Missing isend and total default to 0 and 1.
                            val total = o.get("total")?.takeIf { !it.isJsonNull }?.asInt ?: 1
                            ServerSearchItem(
                                videoId = vid,
                                videoName = name,
                                newchapter = newchapter,
                                fengmiantu = fengmiantu,
                                fenlei = fenlei,
                                score = formattedScore,
                                serialDesc = serialDesc,
                                isend = isend,
                                total = total
                            )
                        }
                    } else emptyList()
                } catch (_: Exception) {
                    emptyList()
                }
                // An empty page ends paging; on a reset it clears the list and shows the empty
                // view, on an append it only removes the footer.
                if (list.isEmpty()) {
                    hasMoreData = false
                    if (reset) {
                        resultList.clear()
                        videoAdapter.replaceItems(emptyList())
                        binding.resultRecyclerView.visibility = View.GONE
                        binding.emptyView.visibility = View.VISIBLE
                        currentPage = 1
                    } else {
                        videoAdapter.removeFooter()
                    }
                    isLoading = false
                    binding.bottomLoadingText.visibility = View.GONE
                    return@launch
                }
                // Each server row is copied field for field into the app's shared MangaItem model.
                val newItems: List<MangaItem> = list.map { item ->
                    MangaItem(
                        manhuaid = item.videoId,
                        manhuaming = item.videoName,
                        fengmiantu = item.fengmiantu,
                        newchapter = item.newchapter,
                        fenlei = item.fenlei,
                        score = item.score,
                        serialDesc = item.serialDesc,
                        isend = item.isend,
                        total = item.total
                    )
                }
                // A reset keeps hasMoreData as filterResults left it (true), even when page 1
                // holds fewer than PAGE_SIZE items; the next empty page then stops paging.
                if (reset) {
                    resultList.clear()
                    resultList.addAll(newItems)
                    videoAdapter.replaceItems(resultList)
                    binding.resultRecyclerView.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                    currentPage = 1
                } else {
                    videoAdapter.removeFooter()
                    resultList.addAll(newItems)
                    videoAdapter.appendItems(newItems)
                    currentPage = currentPage + 1
                    hasMoreData = newItems.size >= PAGE_SIZE
                }
                isLoading = false
                binding.bottomLoadingText.visibility = View.GONE
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure clears the loading state and footer but leaves currentPage, so
                // the same page can be retried by scrolling.
                isLoading = false
                binding.bottomLoadingText.visibility = View.GONE
                videoAdapter.removeFooter()
            }
        }
    }

    private fun loadMockResults() {
        val mockResults = emptyList<MangaItem>()
        videoAdapter.replaceItems(mockResults)
    }

    /**
     * Shows the channel name, or a placeholder when it is empty, and tints the arrow for the
     * current mode; any error while reading the theme or config falls back to a white arrow.
     */
    private fun updateStickyChannelTitle(channelName: String) {
        val displayName = if (channelName.isNotEmpty()) channelName else "频道标签"
        binding.tvStickyChannel.text = displayName
        try {
            val context = requireContext()
            val themeHelper = ThemeHelper.get(context)
            if (themeHelper.isDayMode()) {
                val tintBlack = AppConfigHelper.getTintBlack(context)
                val arrowColor = try {
                    Color.parseColor(tintBlack)
                } catch (_: Exception) {
                    Color.BLACK
                }
                binding.ivStickyArrow.setColorFilter(arrowColor)
            } else {
                binding.ivStickyArrow.setColorFilter(Color.WHITE)
            }
        } catch (_: Exception) {
            binding.ivStickyArrow.setColorFilter(Color.WHITE)
        }
    }

    /**
     * Gives grid cells even spacing from the adapter position's column; with includeEdge the outer
     * edges also get spacing, otherwise only the gaps between cells do.
     */
    inner class GridSpacingDecoration(
        val spanCount: Int,
        val spacing: Int,
        val includeEdge: Boolean
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount
            if (includeEdge) {
                // With edges, spanCount 3 and spacing 24: column 0 gets left 24 and right 8,
                // column 1 left 16 and right 16, column 2 left 8 and right 24, and the first row
                // also gets top spacing.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                if (position < spanCount) outRect.top = spacing
                outRect.bottom = spacing
            } else {
                // Without edges, spanCount 3 and spacing 24: column 0 gets left 0 and right 16,
                // column 1 left 8 and right 8, column 2 left 16 and right 0, so each cell loses 16
                // px; rows after the first get top spacing.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) outRect.top = spacing
            }
        }
    }
}
