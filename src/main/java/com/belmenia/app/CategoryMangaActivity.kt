/*
 * Shows one category's manga list in a RecyclerView with pull-to-refresh and page-by-page loading.
 * onCreate reads the category name from the launching intent, binds views, builds the adapter and
 * loads page 1. After that, the adapter's load-more callback drives loadNextPage, which advances
 * currentPage and calls loadPage. loadPage runs fetchMangaList on the IO dispatcher; it builds a
 * JSON URL from the configured server address (page 1 uses the bare category name, page 3 appends
 * 2) and parses the array into MangaItem objects. The shared isLoading flag keeps a second
 * non-refresh load from starting while one is running.
 */
package com.belmenia.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import app.bookshelf.CategoryMangaAdapter
import app.config.AppConfigHelper
import com.belmenia.app.data.MangaItem
import com.belmenia.app.utils.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

/**
 * 分类页面 Activity
 * 显示指定分类的漫画列表，支持分页加载
 */
class CategoryMangaActivity : AppCompatActivity() {

    /**
     * start is the entry point; the name it stores under EXTRA_CATEGORY_NAME is read back in
     * onCreate, and a missing or empty one closes the screen.
     */
    companion object {
        private const val EXTRA_CATEGORY_NAME = "category_name"

        /**
         * 启动 Activity
         * @param context 上下文
         * @param categoryName 分类名称
         */
        fun start(context: Context, categoryName: String) {
            val intent = Intent(context, CategoryMangaActivity::class.java).apply {
                putExtra(EXTRA_CATEGORY_NAME, categoryName)
            }
            context.startActivity(intent)
        }
    }

    // 分类名称
    private lateinit var categoryName: String

    // UI组件
    private lateinit var btnBack: ImageView
    private lateinit var tvCategoryTitle: TextView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var recyclerViewManga: RecyclerView
    private lateinit var emptyView: LinearLayout

    // 适配器
    private lateinit var categoryMangaAdapter: CategoryMangaAdapter

    // 状态变量
    private var isLoading = false
    /**
     * Page number passed to fetchMangaList; refresh and the first load reset it to 1, and only
     * loadNextPage advances it.
     */
    private var currentPage = 1

    /**
     * One Gson instance is reused for every page parsed in fetchMangaList.
     */
    private val gson = Gson()

    private val onBackClick = View.OnClickListener { v ->
        finish()
    }

    private val onRefresh = SwipeRefreshLayout.OnRefreshListener {
        refreshList()
    }

    /**
     * Resets to page 1 and empties the adapter before the request is made, so the list is blank
     * while the refresh indicator spins.
     */
    private fun refreshList() {
        currentPage = 1
        categoryMangaAdapter.clearMangas()
        loadPage(currentPage, isRefresh = true)
    }

    private fun setupRecyclerView() {
        // 漫画项单击处理：忽略点击
        categoryMangaAdapter = CategoryMangaAdapter({ _: MangaItem -> }) {
            // The adapter calls this when it wants more items; loadNextPage ignores the call while
            // a load is running.
            loadNextPage()
        }
        recyclerViewManga.layoutManager = LinearLayoutManager(this)
        recyclerViewManga.adapter = categoryMangaAdapter
    }

    private fun initViews() {
        // Views must be bound before the title and listeners below are set, and onCreate calls
        // this before setupRecyclerView, which uses recyclerViewManga.
        btnBack = findViewById(R.id.E)
        tvCategoryTitle = findViewById(R.id.B7)
        swipeRefreshLayout = findViewById(R.id.W6)
        recyclerViewManga = findViewById(R.id.A5)
        emptyView = findViewById(R.id.G3)

        // 设置分类名称
        tvCategoryTitle.text = categoryName

        // 设置返回按钮监听器
        btnBack.setOnClickListener(onBackClick)

        // 设置下拉刷新
        swipeRefreshLayout.setOnRefreshListener(onRefresh)
    }

    private fun loadFirstPage() {
        currentPage = 1
        loadPage(currentPage, isRefresh = false)
    }

    private fun loadPage(page: Int, isRefresh: Boolean) {
        // 如果正在加载且不是刷新操作，则不加载
        if (isLoading && !isRefresh) return

        // Set before the coroutine starts, so a scroll-triggered call made in the meantime returns
        // early; a refresh passes through regardless of this flag.
        isLoading = true
        if (isRefresh) {
            swipeRefreshLayout.isRefreshing = true
        }

        // 使用协程加载数据
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // 在IO线程执行网络请求
                val mangaList = fetchMangaList(categoryName, page)

                // 在主线程更新UI
                withContext(Dispatchers.Main) {
                    if (isRefresh) {
                        swipeRefreshLayout.isRefreshing = false
                    }

                    // An empty result ends paging: the footer is removed, and a toast reports
                    // either an empty category (page 1) or no more data (later pages).
                    if (mangaList.isNotEmpty()) {
                        // Clears again right before appending, so page 1 of a refresh replaces
                        // whatever the adapter holds at that moment.
                        if (isRefresh && page == 1) {
                            categoryMangaAdapter.clearMangas() // 仅在刷新且是第一页时清空数据
                        }
                        categoryMangaAdapter.appendMangas(mangaList)
                    } else {
                        // 没有数据
                        categoryMangaAdapter.removeFooter()
                        if (page == 1) {
                            Toast.makeText(this@CategoryMangaActivity, "暂无${categoryName}分类的影视", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this@CategoryMangaActivity, "没有更多数据了", Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Cleared only after the UI update, so loadNextPage cannot request the next
                    // page before this one is shown.
                    isLoading = false
                }
            } catch (e: Exception) {
                // Resets the spinner and the loading flag so scrolling or pulling can try again,
                // and passes false to the adapter's setLoading.
                withContext(Dispatchers.Main) {
                    if (isRefresh) {
                        swipeRefreshLayout.isRefreshing = false
                    }
                    isLoading = false
                    categoryMangaAdapter.setLoading(false)
                    Toast.makeText(this@CategoryMangaActivity, "加载失败，请检查网络连接", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun loadNextPage() {
        if (!isLoading) {
            // Incremented before the request; for example, after page 1 this asks for page 2.
            currentPage++
            loadPage(currentPage, isRefresh = false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.d)

        // 获取分类名称
        categoryName = intent.getStringExtra(EXTRA_CATEGORY_NAME) ?: ""
        // Covers both a missing extra and an empty string; the activity finishes before any view
        // is bound or any load starts.
        if (categoryName.isEmpty()) {
            Toast.makeText(this, "分类名称不能为空", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        initViews()
        setupRecyclerView()
        loadFirstPage()
    }

    /**
     * 在IO线程获取漫画列表
     */
    private suspend fun fetchMangaList(category: String, page: Int): List<MangaItem> = withContext(Dispatchers.IO) {
        // 获取其他服务器地址
        val otherUrl = AppConfigHelper.getOtherUrlValue(this@CategoryMangaActivity)

        // 构建请求URL
        val url = if (page == 1) {
            "$otherUrl/fenlei/com.belmenia.app/$category.json"
        } else {
            "$otherUrl/fenlei/com.belmenia.app/$category${page - 1}.json"
        }

        // 使用NetworkUtils发送请求
        val response = NetworkUtils.getText(url)

        // There are three outcomes: a successful response with a body is parsed; a negative code
        // (no answer) throws, so loadPage shows the failure toast; any other response yields an
        // empty list, which loadPage treats as the end of the data.
        if (response.isSuccess && response.hasBody()) {
            // 解析JSON数据
            try {
                // 使用Gson解析JSON
                val jsonData = gson.fromJson(response.body, Any::class.java)

                // Only a top-level JSON array is read; an object or any other shape leaves this
                // list empty.
                val mangaList = ArrayList<MangaItem>()

                // 检查JSON数据结构并解析
                if (jsonData is List<*>) {
                    for (item in jsonData) {
                        // Parsing into Any makes Gson return JSON objects as maps and numbers as
                        // Number, hence the Number casts followed by toInt.
                        if (item is Map<*, *>) {
                            // An item that fails is skipped, so one bad entry does not discard the
                            // whole page.
                            try {
                                // Missing or wrongly typed fields become null, and the two numeric
                                // fields default to 0.
                                val manga = MangaItem(
                                    manhuaid = (item["manhuaid"] as? Number)?.toInt() ?: 0,
                                    manhuaming = item["manhuaming"] as? String,
                                    zuozhe = item["zuozhe"] as? String,
                                    lunbotu = item["lunbotu"] as? String,
                                    fengmiantu = item["fengmiantu"] as? String,
                                    updatedtime = item["updatedtime"] as? String,
                                    zhuangtai = item["zhuangtai"] as? String,
                                    description = item["description"] as? String,
                                    newchapter = item["newchapter"] as? String,
                                    fenlei = item["fenlei"] as? String,
                                    createdtime = item["createdtime"] as? String,
                                    isend = (item["isend"] as? Number)?.toInt() ?: 0
                                )
                                mangaList.add(manga)
                            } catch (e: Exception) {
                                // 解析单个项目失败
                            }
                        }
                    }
                }

                mangaList

            } catch (e: Exception) {
                // Malformed JSON yields an empty list, which loadPage reads as the end of the data
                // rather than as a load failure.
                emptyList<MangaItem>()
            }
        } else if (response.code < 0) {
            // No answer at all (timeout, no connection) is a failure, not the end of the list.
            throw java.io.IOException(response.message)
        } else {
            emptyList<MangaItem>()
        }
    }
}
