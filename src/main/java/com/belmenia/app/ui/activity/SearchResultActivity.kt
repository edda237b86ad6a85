/*
 * Shows search results for one query as a tabbed pager, where every tab filters one shared result
 * list by category. A query from the launching intent or from the input box goes to performSearch,
 * which resets state and calls loadSearchResults. That method builds the API URL, fetches and
 * parses the JSON on the IO dispatcher, drops ids hidden by preferences, and then on the main
 * thread stores the rows in allSearchResults and pushes per-category filtered lists to every tab
 * fragment that exists. Fragments ask for further pages through onTabLoadMore, which is guarded by
 * isLoading, hasMoreData and currentPage. onResume restyles the screen for the current theme.
 */
package com.belmenia.app.ui.activity

import adapter.SearchResultPagerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonParser
import com.belmenia.app.AdManager
import com.belmenia.app.R
import com.belmenia.app.VideoPlayerDetailActivity
import com.belmenia.app.data.MangaItem
import com.belmenia.app.data.model.SearchResult
import com.belmenia.app.utils.NetworkUtils
import com.belmenia.app.utils.SearchHistoryManager
import com.belmenia.app.utils.ThemeHelper
import app.config.AppConfigHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URLEncoder

/**
 * 搜索结果界面
 */
class SearchResultActivity : AppCompatActivity() {

    /**
     * Holds the intent extra key. start is the way to hand a query to this screen.
     */
    companion object {
        private const val TAG = "SearchResultActivity"
        private const val EXTRA_SEARCH_QUERY = "extra_search_query"

        /**
         * Puts the query in the intent under EXTRA_SEARCH_QUERY. onCreate reads it back and runs a
         * search only when it is non-empty.
         */
        fun start(context: Context, query: String) {
            val intent = Intent(context, SearchResultActivity::class.java)
            intent.putExtra(EXTRA_SEARCH_QUERY, query)
            context.startActivity(intent)
        }
    }

    // UI组件
    private lateinit var backButton: ImageView
    private lateinit var searchInput: EditText
    private lateinit var searchButton: ImageView
    private lateinit var resultCountText: TextView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var searchHistoryManager: SearchHistoryManager
    
    // 搜索状态
    private var currentQuery: String = ""
    /**
     * Tab titles, one per pager page. The same list instance is passed to SearchResultPagerAdapter
     * and read by the tab title callback, so its size and order define page positions.
     */
    private val searchTabs = mutableListOf<String>()
    private var selectedTabIndex = 0
    
    // 数据适配器
    private lateinit var searchResultPagerAdapter: SearchResultPagerAdapter

    /**
     * Every row loaded for the current query, across all pages loaded so far. Each tab's list is
     * derived from it with applyTabFilterForCategory. performSearch clears it for a new query, and
     * each later page appends to it.
     */
    private val allSearchResults: MutableList<com.belmenia.app.data.model.SearchResult> = mutableListOf()

    /**
     * Public so a tab page can pull its filtered rows on demand. This matters for pages created
     * after results arrived, which forEachTabFragment could not reach at that time.
     */
    fun getFilteredResultsForCategory(category: String): List<com.belmenia.app.data.model.SearchResult> {
        return applyTabFilterForCategory(allSearchResults, category)
    }

    /**
     * True only while a request runs and nothing has been stored yet, which means a first-page
     * load. During a load-more request the list is non-empty, so this returns false.
     */
    fun isSearchLoading(): Boolean = isLoading && allSearchResults.isEmpty()

    fun hasSearchResults(): Boolean = allSearchResults.isNotEmpty()

    /**
     * Last page number that returned rows. It moves forward only when a later page is non-empty,
     * so a failed or empty page is requested again from the same number.
     */
    private var currentPage: Int = 1

    /**
     * Allows one request at a time. loadSearchResults returns at once while this is true, and
     * every completion path on the main thread sets it back to false.
     */
    private var isLoading: Boolean = false
    /**
     * Becomes false when a later page returns no rows, which stops onTabLoadMore. It is reset to
     * true by each first-page load.
     */
    private var hasMoreData: Boolean = true
    /**
     * Handle to the running request, so performSearch can cancel it before starting a new query.
     */
    private var searchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.x)

        // A missing extra becomes an empty string. The screen then opens with no search until the
        // user submits one.
        currentQuery = intent.getStringExtra(EXTRA_SEARCH_QUERY).orEmpty()

        // 1. 初始化 UI 组件
        initViews()
        
        // 2. 绑定数据和事件
        setupUI()
        
        // 3. 初始化搜索历史管理器
        searchHistoryManager = SearchHistoryManager(this)

        // 4. 如果有初始搜索词，执行搜索
        if (currentQuery.isNotEmpty()) {
            // Runs after initViews and setupUI because performSearch touches tabLayout and the
            // pager adapter, which exist only after those calls. The initial query is not added to
            // search history here, unlike queries typed in this screen.
            performSearch(currentQuery)
        }
    }
    
    /**
     * 初始化视图组件
     */
    private fun initViews() {
        // Every lateinit view is bound here. setupUI and onResume dereference them, so this call
        // must come first in onCreate.
        backButton = findViewById(R.id.n)
        searchInput = findViewById(R.id.u6)
        searchButton = findViewById(R.id.q6)
        resultCountText = findViewById(R.id.I5)
        tabLayout = findViewById(R.id.v6)
        viewPager = findViewById(R.id.Sa)
    }

    /**
     * 设置UI组件
     */
    private fun setupUI() {
        // 设置搜索输入框初始值
        searchInput.setText(currentQuery)
        
        // 设置返回按钮点击事件
        backButton.setOnClickListener {
            // Closes the screen. No search state is saved.
            finish()
        }
        
        // 设置搜索按钮点击事件
        searchButton.setOnClickListener {
            // Surrounding whitespace is trimmed, so a query of only spaces is ignored. A non-empty
            // query is saved to history before searching.
            val query = searchInput.text.toString().trim()
            if (query.isNotEmpty()) {
                // 保存搜索记录
                searchHistoryManager.addSearchHistory(query)
                
                // 执行搜索
                performSearch(query)

            }
        }
        
        // 设置搜索输入框键盘事件
        searchInput.setOnEditorActionListener { _, _, _ ->
            val query = searchInput.text.toString().trim()
            // Runs for any editor action, not only the search key. Empty input is ignored but the
            // event is still consumed.
            if (query.isNotEmpty()) {
                // 保存搜索记录
                searchHistoryManager.addSearchHistory(query)
                
                // 执行搜索
                performSearch(query)

            }
            // Returning true marks the action handled, so the keyboard's default handling does not
            // run.
            true
        }
        
        // 初始化搜索标签（使用热门搜索列表）
        setupTabs()
    }

    /**
     * 设置标签栏与页面（热门标签 + 适配器 + 同步）
     */
    private fun setupTabs() {
        // Builds the tab list, attaches the adapter and links TabLayout to the pager. Any
        // exception is swallowed, so the screen can open with no adapter set.
        try {
            // 使用热门搜索列表作为标签
            val hotList = AppConfigHelper.getHotList(this)
            // Clears the list first so the tabs are rebuilt from scratch instead of appended.
            searchTabs.clear()
            
            // Uses the hot-search list as tab categories. For example, a hot list ["A","B","C"]
            // becomes the tabs ["全部","B","C"], because the first entry is overwritten.
            if (!hotList.isNullOrEmpty()) {
                // 使用热门搜索列表
                searchTabs.addAll(hotList)
                // 确保第一个标签是"全部"
                if (searchTabs.isNotEmpty()) {
                    // Position 0 is always the unfiltered tab, since applyTabFilterForCategory
                    // returns the source unchanged for "全部".
                    searchTabs[0] = "全部"
                }
            } else {
                // 如果没有热门搜索列表，只显示"全部"
                searchTabs.add("全部")
            }

            // 初始化ViewPager适配器
            searchResultPagerAdapter = SearchResultPagerAdapter(this, searchTabs)
            // The adapter and searchTabs share one list, so later changes to searchTabs change
            // what the adapter sees.
            viewPager.adapter = searchResultPagerAdapter
            
            // 启用ViewPager2滑动切换功能
            viewPager.isUserInputEnabled = true
            
            // 设置ViewPager2的预加载页面数量
            viewPager.offscreenPageLimit = 1
            
            // The mediator creates one tab per adapter item and names it from searchTabs at the
            // same index. Tab count and order therefore follow searchTabs.
            TabLayoutMediator(tabLayout, viewPager) { tab, position -> 
                tab.text = searchTabs[position]
            }.attach()
            
            // 设置TabLayout选中监听器
            tabLayout.addOnTabSelectedListener(object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
                // Records the chosen position. Page switching is left to the mediator.
                override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                    selectedTabIndex = tab.position
                    // ViewPager2会自动处理页面切换
                }
                
                override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {}
                
                // A second tap on the active tab scrolls that page's list back to the top. Nothing
                // happens if the page's fragment or its RecyclerView is not found.
                override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                    // 重新选中当前标签时，回到该分类的顶部
                    val position = tab.position
                    // Pages are looked up by the tag "f" plus position, the same scheme used by
                    // getCurrentTabFragment and forEachTabFragment.
                    val tag = "f$position"
                    val fragment = supportFragmentManager.findFragmentByTag(tag) as? com.belmenia.app.ui.fragment.SearchResultTabFragment
                    fragment?.view?.let { view ->
                        val recyclerView = view.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.j7)
                        recyclerView?.scrollToPosition(0)
                    }
                }
            })

        } catch (e: Exception) {
        }
    }
    
    /**
     * 显示搜索结果
     */
    private fun showSearchResults(results: List<com.belmenia.app.data.model.SearchResult>) {
        // Makes the tabs visible once results exist.
        tabLayout.visibility = View.VISIBLE
        
        // 更新结果统计
        val totalCount = results.size
        // The count is the size of the list passed in. Only the first-page path calls this, so the
        // text reflects the first page and does not grow as later pages append.
        resultCountText.text = "找到 $totalCount 个结果"

        // 为每个 Tab 应用本地分类过滤并更新
        forEachTabFragment { fragment ->
            val filtered = applyTabFilterForCategory(allSearchResults, fragment.category)
            // Every page that exists gets its own category slice of the full stored list,
            // replacing what it showed before.
            fragment.updateResults(filtered)
        }
    }
    
    /**
     * 点击搜索结果，跳转到视频详情页
     */
    fun onSearchResultClick(searchResult: com.belmenia.app.data.model.SearchResult) {
        // Converts the row to a MangaItem and opens the detail screen with "search" as the source
        // label.
        VideoPlayerDetailActivity.startFromSource(
            this,
            convertToMangaItem(searchResult),
            "search"
        )
    }

    /**
     * Starts a fresh query. It cancels the running request, clears stored rows, selects the first
     * tab, puts every existing page into its loading state, and then loads page 1.
     */
    private fun performSearch(query: String) {
        // 清空所有 Tab 与本地缓存，避免跨搜索词保留旧数据
        searchJob?.cancel()
        // Must be reset after cancelling. Otherwise the guard in loadSearchResults would reject
        // the new request while the cancelled one still held the flag.
        isLoading = false
        allSearchResults.clear()
        selectedTabIndex = 0
        // Selecting tab 0 sends the user back to the unfiltered tab for each new query.
        if (tabLayout.tabCount > 0) {
            tabLayout.getTabAt(0)?.select()
        }
        // 将所有 Tab 的 Fragment 切换到加载态
        forEachTabFragment { it.showLoadingState() }
        // 开始首页加载
        loadSearchResults(query, 1)
    }
    
    /**
     * 加载搜索结果
     */
    private fun loadSearchResults(query: String, page: Int) {
        // Drops a request while another is running. onTabLoadMore checks the same flag, but
        // performSearch clears it first.
        if (isLoading) return
        
        // Set synchronously before the coroutine starts, so a second call in the same frame is
        // already rejected.
        isLoading = true
        
        // Page 1 resets paging state and records the query that onTabLoadMore will reuse. Later
        // pages only show a footer on the visible tab.
        if (page == 1) {
            currentQuery = query
            currentPage = 1
            hasMoreData = true
            
            // 显示加载状态（由各 Tab Fragment 自行处理）
        } else {
            // 显示加载更多状态（仅当前 Tab 可见，替换尾部）
            getCurrentTabFragment()?.showLoadingFooter()
        }
        
        // 使用协程在后台线程执行网络请求
        searchJob = lifecycleScope.launch {
            // Any exception not handled inside fetchSearchResults, such as from URL building or
            // config lookup, reaches the catch below.
            try {
                // 构建API URL
                val encodedQuery = URLEncoder.encode(query, "UTF-8")
                val config = AppConfigHelper.getAppWebsite(this@SearchResultActivity)
                val apiUrl = "$config/vc/api/search/${encodedQuery}/${page}.json"
                
                // 在IO线程执行网络请求
                val results = withContext(Dispatchers.IO) {
                    // fetchSearchResults returns an empty list on any failure, so a failed request
                    // looks the same as a page with no rows.
                    fetchSearchResults(apiUrl)
                }.let { originalResults ->
                    // 在有效期内过滤隐藏的搜索结果
                    val prefs = getSharedPreferences("app_prefs", 0)
                    // The hidden-id filter applies only while the stored deadline is positive and
                    // still in the future. A stored 0 or a past deadline returns the parsed rows
                    // unchanged.
                    val deadline = prefs.getLong("yincangvid_deadline_ts", 0L)
                    val now = System.currentTimeMillis()
                    if (deadline > 0L && now < deadline) {
                        // The id list is comma-separated. Each entry is trimmed and parsed as an
                        // Int, and entries that do not parse are dropped. For example, "12, 7,x"
                        // gives {12, 7}.
                        val hiddenVidIds = (prefs.getString("yincangvidlist", "") ?: "")
                            .split(",")
                            .mapNotNull { it.trim().toIntOrNull() }
                            .toSet()
                        // With an empty id set, the original list is kept as is instead of
                        // filtered.
                        if (hiddenVidIds.isNotEmpty()) {
                            originalResults.filter { result ->
                                !hiddenVidIds.contains(result.manhuaid)
                            }
                        } else {
                            originalResults
                        }
                    } else {
                        originalResults
                    }
                }
                
                // 在主线程更新UI
                withContext(Dispatchers.Main) {
                    // Cleared on the main thread before the UI is updated, so load-more can start
                    // again once this page is handled.
                    isLoading = false
                    
                    // Page 1 replaces the stored rows. No rows shows the not-found message instead
                    // of result lists.
                    if (page == 1) {
                        // 首页加载
                        if (results.isNotEmpty()) {
                            // 记录全量结果后，刷新所有 Tab
                            allSearchResults.clear()
                            // Rows are stored before handleSearchSuccess runs, because
                            // showSearchResults filters allSearchResults for each tab, not the
                            // list passed in.
                            allSearchResults.addAll(results)
                            handleSearchSuccess(results)
                        } else {
                            // Clearing keeps isSearchLoading and hasSearchResults false after an
                            // empty first page.
                            allSearchResults.clear()
                            // Every existing tab shows this message and the count text shows it
                            // too.
                            handleSearchError("未找到相关视频")
                        }
                    } else {
                        // 加载更多：隐藏当前 Tab 尾部加载并追加数据
                        getCurrentTabFragment()?.hideLoadingFooter()
                        // An empty later page ends paging. currentPage stays at the last page that
                        // had rows.
                        if (results.isEmpty()) {
                            hasMoreData = false
                        } else {
                            // 更新本地缓存并刷新各 Tab 内容
                            allSearchResults.addAll(results)
                            forEachTabFragment { fragment ->
                                val filteredAll = applyTabFilterForCategory(allSearchResults, fragment.category)
                                if (fragment == getCurrentTabFragment()) {
                                    // 仅当前 Tab 追加当前页增量，避免重复
                                    val appendFiltered = applyTabFilterForCategory(results, fragment.category)
                                    fragment.appendResults(appendFiltered)
                                } else {
                                    fragment.updateResults(filteredAll)
                                }
                            }
                            // Advanced only after a non-empty page, so the next load-more asks for
                            // page + 1.
                            currentPage = page
                        }
                    }
                }
                
            } catch (e: Exception) {
                // Runs when an exception escapes the try block. A first page shows the network
                // message on every tab; a later page only removes the footer and keeps
                // currentPage.
                withContext(Dispatchers.Main) {
                    isLoading = false
                    
                    if (page == 1) {
                        handleSearchError("网络异常，请检查网络连接")
                    } else {
                        getCurrentTabFragment()?.hideLoadingFooter()
                    }
                }
            }
        }
    }
    
    /**
     * 获取当前Tab的Fragment
     */
    private fun getCurrentTabFragment(): com.belmenia.app.ui.fragment.SearchResultTabFragment? {
        // 直接从FragmentManager查找对应的Fragment
        val fragmentManager = supportFragmentManager
        // The visible page index. It is turned into the same "f" plus position tag used elsewhere.
        val currentPosition = viewPager.currentItem

        val tag = "f$currentPosition"
        val fragment = fragmentManager.findFragmentByTag(tag) as? com.belmenia.app.ui.fragment.SearchResultTabFragment

        // Null when the page at the current position has no fragment under that tag or the
        // fragment is a different type.
        return fragment
    }

    /**
     * 遍历所有 Tab Fragment 并对每个 Fragment 执行操作
     */
    private inline fun forEachTabFragment(action: (com.belmenia.app.ui.fragment.SearchResultTabFragment) -> Unit) {
        val fm = supportFragmentManager
        // Loops over every adapter position but acts only on pages whose fragment exists. With
        // offscreenPageLimit 1, pages far from the current one can be missing and are skipped.
        val tabCount = searchResultPagerAdapter.itemCount
        for (i in 0 until tabCount) {
            val f = fm.findFragmentByTag("f$i") as? com.belmenia.app.ui.fragment.SearchResultTabFragment
            if (f != null) {
                action(f)
            }
        }
    }

    /**
     * 公开：当用户在某个 Tab 向下滑动触发加载更多时回调
     */
    fun onTabLoadMore() {
        // Ignored while a request runs or after an empty page. It always asks for the page after
        // the last one that returned rows, for the query stored by the last first-page load.
        if (!isLoading && hasMoreData) {
            val nextPage = currentPage + 1
            loadSearchResults(currentQuery, nextPage)
        }
    }
    /**
     * 从网络获取搜索结果
     */
    private suspend fun fetchSearchResults(apiUrl: String): List<com.belmenia.app.data.model.SearchResult> {
        // Every failure becomes an empty list: a non-success response, an empty body, a body that
        // is not a JSON array, or any parse exception.
        return try {
            // Must run off the main thread. loadSearchResults calls this inside
            // withContext(Dispatchers.IO).
            val response = NetworkUtils.getText(apiUrl)
            
            if (response.isSuccess && response.hasBody()) {
                // 解析JSON响应
                val jsonElement = JsonParser.parseString(response.body!!)
                // Only a top-level JSON array is read. A JSON object or any other shape returns no
                // rows.
                if (jsonElement.isJsonArray) {
                    val jsonArray = jsonElement.asJsonArray
                    val results = mutableListOf<com.belmenia.app.data.model.SearchResult>()

                    jsonArray.forEach { element ->
                        val jsonObject = element.asJsonObject
                        // An element with a missing or null videoId is skipped. A videoId that
                        // cannot be read as an Int throws and empties the whole page.
                        val videoId = jsonObject.get("videoId")?.let { if (it.isJsonNull) null else it.asInt } ?: return@forEach
                        // Missing or null text fields become empty strings. region and year
                        // default to "暂无" instead.
                        val videoName = jsonObject.get("videoName")?.let { if (it.isJsonNull) null else it.asString } ?: ""
                        val serialDesc = jsonObject.get("serialDesc")?.let { if (it.isJsonNull) null else it.asString } ?: ""
                        val blurb = jsonObject.get("blurb")?.let { if (it.isJsonNull) null else it.asString } ?: ""
                        val bieming = jsonObject.get("bieming")?.let { if (it.isJsonNull) null else it.asString } ?: ""
                        val fengmiantu = jsonObject.get("fengmiantu")?.let { if (it.isJsonNull) null else it.asString } ?: ""
                        // Kept nullable for the score formatting below. A blank score, "0", or any
                        // value starting with "0." becomes "8.5分". Any other value is trimmed and
                        // gets "分" appended, so " 7.2 " becomes "7.2分".
                        val score = jsonObject.get("score")?.let { if (it.isJsonNull) null else it.asString }
                        val className = jsonObject.get("class")?.let { if (it.isJsonNull) null else it.asString } ?: ""
                        val region = jsonObject.get("region")?.let { if (it.isJsonNull) null else it.asString } ?: "暂无"
                        val year = jsonObject.get("year")?.let { if (it.isJsonNull) null else it.asString } ?: "暂无"
                        val typeName = jsonObject.get("typeName")?.let { if (it.isJsonNull) null else it.asString } ?: ""
                        val yanyuan = jsonObject.get("yanyuan")?.let { if (it.isJsonNull) null else it.asString } ?: ""

                        // 处理评分格式
                        val formattedScore = if (score.isNullOrBlank() || score.trim() == "0" || score.trim().startsWith("0.")) {
                            "8.5分"
                        } else {
                            "${score.trim()}分"
                        }

                        // 构造SearchResult对象
                        val searchResult = SearchResult(
                            0,
                            formattedScore,
                            className,
                            region,
                            year,
                            "",
                            bieming + blurb,
                            fengmiantu,
                            typeName,
                            emptyList(),
                            videoId,
                            videoName,
                            "",
                            serialDesc,
                            "",
                            serialDesc,
                            yanyuan,
                            0
                        )

                        // The row is built from the parsed fields, with bieming and blurb joined
                        // into one string and serialDesc passed in two argument positions.
                        results.add(searchResult)
                    }

                    // Rows keep the server's order and include only elements that had a videoId.
                    results
                } else {
                    emptyList()
                }
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            emptyList()
        }
    }
    
    /**
     * 处理搜索成功
     */
    private fun handleSearchSuccess(results: List<com.belmenia.app.data.model.SearchResult>) {
        // The page-1 path in loadSearchResults calls this only with a non-empty list, so in
        // practice it goes to showSearchResults.
        if (results.isEmpty()) {
            showEmptyResult()
        } else {
            showSearchResults(results)
        }
    }
    
    /**
     * 显示空结果
     */
    private fun showEmptyResult() {
        // Sets the count text and every existing tab to the same not-found message.
        resultCountText.text = "未找到相关视频"
        forEachTabFragment { it.showEmpty("未找到相关视频") }
    }
    
    /**
     * 处理搜索失败
     */
    private fun handleSearchError(message: String) {
        // Shows the message both in the count text and as the empty state of every existing tab.
        resultCountText.text = message
        forEachTabFragment { it.showEmpty(message) }
    }

    /**
     * 对结果按 Tab 分类进行过滤。规则：
     * - “全部”不过滤。
     * - fenlei 为空白时不匹配。
     * - 当分类为“剧集”或“电视剧”时，fenlei 恰为 剧集 或 电视剧 即匹配，否则按包含匹配。
     * - 其他分类采用包含匹配（不区分大小写）。
     */
    private fun applyTabFilterForCategory(
        source: List<com.belmenia.app.data.model.SearchResult>,
        category: String
    ): List<com.belmenia.app.data.model.SearchResult> {
        // The unfiltered tab gets the same list instance back, not a copy.
        if (category == "全部") return source
        // Tab "剧集" matches a fenlei of exactly "电视剧" through the synonym set. Tab "动作" matches
        // "动作,喜剧" because the string contains it. Tab "剧集" does not match "国产剧".
        fun matches(fenleiRaw: String?, tab: String): Boolean {
            if (fenleiRaw.isNullOrBlank()) return false
            val f = fenleiRaw
            val tabSyn = setOf("剧集", "电视剧")
            return if (tab in tabSyn) {
                f in tabSyn || f.contains(tab, ignoreCase = true)
            } else {
                f.contains(tab, ignoreCase = true)
            }
        }
        return source.filter { matches(it.fenlei, category) }
    }

    /**
     * The item's createdtime takes the result's createdtime.
     */
    private fun convertToMangaItem(result: com.belmenia.app.data.model.SearchResult): MangaItem {
        // Copies the matching fields one by one. The detail screen receives only what MangaItem
        // holds.
        return MangaItem(
            manhuaid = result.manhuaid,
            manhuaming = result.manhuaming,
            zuozhe = result.zuozhe,
            fengmiantu = result.fengmiantu,
            updatedtime = result.updatedtime,
            zhuangtai = result.zhuangtai,
            description = result.description,
            newchapter = result.newchapter,
            fenlei = result.fenlei,
            isend = result.isend,
            createdtime = result.createdtime
        )
    }

    /**
     * 显示插屏广告
     */
    private fun showInterstitialAd() {
        // 检查广告是否可用
        if (!AdManager.getInstance().isInterstitialAvailable(this)) {
            return
        }
        
        // 显示插屏广告
        val adShown = AdManager.getInstance().showInterstitial(this)
        
        if (adShown) {
            
            // 标记插屏广告已展示
            AdManager.getInstance().markInterstitialShown()
            
            // 预加载下一个插屏广告
            AdManager.getInstance().preloadInterstitial(this)
        } else {
            
            // 预加载下一个插屏广告
            AdManager.getInstance().preloadInterstitial(this)
        }
    }

    /**
     * Restyles on every resume, so a theme change made elsewhere applies when the user returns.
     * Any exception, such as Color.parseColor rejecting a config string, stops the remaining
     * styling steps.
     */
    override fun onResume() {
        super.onResume()
        try {
            val theme = ThemeHelper.getInstance(this)
            val isLightMode = theme.isLightMode()
            val rootContainer = findViewById<android.widget.LinearLayout>(R.id.X5)
            val topBar = findViewById<android.widget.LinearLayout>(R.id.u7)
            // Light mode takes the background and text colors from AppConfigHelper, and sets dark
            // icons on the status and navigation bars.
            if (isLightMode) {
                val bgColor = AppConfigHelper.getSearchBgColor(this)
                rootContainer?.setBackgroundColor(bgColor)
                topBar?.setBackgroundColor(bgColor)
                window.statusBarColor = bgColor
                window.navigationBarColor = bgColor
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    // On API 30 and later, the first argument gives the flags and the second gives
                    // the mask. Passing the flags in both sets dark bar icons.
                    window.insetsController?.setSystemBarsAppearance(
                        android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                        android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    )
                } else {
                    // Before API 30, the light-bar flags are OR-ed into the existing
                    // systemUiVisibility so other flags set there are kept.
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
                val tint = Color.parseColor(AppConfigHelper.getTintBlack(this))
                backButton.imageTintList = android.content.res.ColorStateList.valueOf(tint)
                searchButton.imageTintList = android.content.res.ColorStateList.valueOf(tint)
                val textDark = Color.parseColor(AppConfigHelper.getTextBlack(this))
                searchInput.setTextColor(textDark)
                searchInput.setHintTextColor(textDark)
                val tabBgColor = bgColor
                tabLayout.setBackgroundColor(tabBgColor)
                // The ripple uses the background color, so tapping a tab shows no visible ripple.
                tabLayout.setTabRippleColor(android.content.res.ColorStateList.valueOf(tabBgColor))
                val selectedTabColor = Color.parseColor(AppConfigHelper.getTextBlack(this))
                val unselectedTabColor = Color.parseColor(AppConfigHelper.getTextGray(this))
                // The first argument is the normal color and the second the selected color. The
                // selected tab and its indicator share one color.
                tabLayout.setTabTextColors(unselectedTabColor, selectedTabColor)
                tabLayout.setSelectedTabIndicatorColor(selectedTabColor)
            } else {
                // Dark mode uses fixed colors instead of config values.
                val bgColor = Color.parseColor("#121212")
                rootContainer?.setBackgroundColor(bgColor)
                topBar?.setBackgroundColor(bgColor)
                window.statusBarColor = bgColor
                window.navigationBarColor = bgColor
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    // Passing 0 with the light-bar mask clears both flags, so bar icons switch
                    // back to light.
                    window.insetsController?.setSystemBarsAppearance(
                        0,
                        android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    )
                } else {
                    // Before API 30, only the two light-bar flags are cleared and other
                    // systemUiVisibility flags stay set.
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and (android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
                }
                backButton.imageTintList = android.content.res.ColorStateList.valueOf(Color.parseColor("#d9d9d9"))
                searchButton.imageTintList = android.content.res.ColorStateList.valueOf(Color.parseColor("#6F6F6F"))
                searchInput.setTextColor(Color.parseColor("#d9d9d9"))
                searchInput.setHintTextColor(Color.parseColor("#d9d9d9"))
                tabLayout.setBackgroundColor(bgColor)
                tabLayout.setTabRippleColor(android.content.res.ColorStateList.valueOf(bgColor))
                val selectedTabColor = Color.parseColor("#ffffff")
                // The unselected tab text color comes from a color resource, while the selected
                // tab uses a fixed color.
                val unselectedTabColor = getColor(R.color.m)
                tabLayout.setTabTextColors(unselectedTabColor, selectedTabColor)
                tabLayout.setSelectedTabIndicatorColor(selectedTabColor)
            }
        } catch (e: Exception) {
        }
    }
    
}
