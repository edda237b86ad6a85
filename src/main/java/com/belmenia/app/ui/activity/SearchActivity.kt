/*
 * Shows a search box above a list of earlier queries. On a non-empty query it records the query,
 * opens SearchResultActivity and closes itself. onCreate binds the views, wires the back, search
 * and editor-action handlers, loads stored history and focuses the field. onResume then recolours
 * the bars, icons and text for day or night mode each time the page returns. historyList is shared
 * with SearchHistoryAdapter, and each add, delete or clear goes to SearchHistoryManager first,
 * then the adapter, then the empty-state check.
 */
package com.belmenia.app.ui.activity

import app.bookshelf.SearchHistoryAdapter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmenia.app.AdManager
import com.belmenia.app.R
import com.belmenia.app.utils.SearchHistoryManager
import com.belmenia.app.utils.ThemeHelper
import app.config.AppConfigHelper

/**
 * 搜索页（简单搜索 Activity）
 */
class SearchActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "SearchActivity"
    }

    private lateinit var searchEditText: EditText
    private lateinit var backButton: ImageView
    private lateinit var searchButton: ImageView
    private lateinit var clearHistoryButton: TextView
    private lateinit var emptyHistoryText: TextView
    private lateinit var historyRecyclerView: RecyclerView
    private lateinit var searchHistoryManager: SearchHistoryManager
    private lateinit var historyAdapter: SearchHistoryAdapter
    /**
     * Shared by reference with SearchHistoryAdapter and filled from SearchHistoryManager in
     * setupSearchHistory; its emptiness alone decides whether the empty text or the list is shown.
     */
    private val historyList = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.w)

        // initViews must run first, because the later setup steps read the lateinit view fields
        // and would throw UninitializedPropertyAccessException if those were still unset.
        initViews()
        setupUI()
        setupSearchHistory()
        setupAutoFocus()
    }

    override fun onResume() {
        super.onResume()
        // 应用全局主题（颜色与状态栏/导航栏保持统一）
        try {
            // Runs on every resume rather than once in onCreate, so a day or night switch made
            // while this page was in the background is applied when it returns; an exception ends
            // the restyling at whatever step raised it.
            val themeHelper = ThemeHelper.getInstance(this)
            val isDayMode = themeHelper.isDayMode()

            // The null-safe calls below skip any of these views that findViewById does not find.
            val topBar = findViewById<LinearLayout>(R.id.W5)
            val searchBar = findViewById<LinearLayout>(R.id.u7)
            val historyTitle = findViewById<TextView>(R.id.O8)

            if (isDayMode) {
                val bgColor = AppConfigHelper.getSearchBgColor(this)
                topBar?.setBackgroundColor(bgColor)
                searchBar?.setBackgroundColor(bgColor)
                window.statusBarColor = bgColor
                window.navigationBarColor = bgColor

                // On Android 11 and later, passing the same two flags as value and mask sets just
                // those flags and leaves other appearance bits unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // 状态栏与导航栏图标使用深色
                    window.insetsController?.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
                } else {
                    // Older versions OR the two light-bar flags into systemUiVisibility, keeping
                    // every other bit already set.
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                }

                // 统一使用 AppConfigHelper 的颜色配置
                val tint = Color.parseColor(AppConfigHelper.getTintBlack(this))
                // In the day-mode branch the system bars get dark icons and the tint and text
                // colours come from AppConfigHelper; each string is parsed with Color.parseColor,
                // so a malformed value throws and the catch below leaves the rest of the theme
                // unapplied.
                backButton.imageTintList = android.content.res.ColorStateList.valueOf(tint)
                searchButton.imageTintList = android.content.res.ColorStateList.valueOf(tint)

                val textColor = Color.parseColor(AppConfigHelper.getTextBlack(this))
                searchEditText.setTextColor(textColor)
                searchEditText.setHintTextColor(textColor)
                // R.id.o1 is the same view held in clearHistoryButton.
                findViewById<TextView>(R.id.o1)?.setTextColor(textColor)
                historyTitle?.setTextColor(textColor)
            } else {
                // Night mode uses fixed colours rather than AppConfigHelper values.
                val bgColor = Color.parseColor("#121212")
                topBar?.setBackgroundColor(bgColor)
                searchBar?.setBackgroundColor(bgColor)
                window.statusBarColor = bgColor
                window.navigationBarColor = bgColor

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // A value of 0 with the same mask clears only the two light-bar flags, so the
                    // bar icons turn light.
                    window.insetsController?.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
                } else {
                    // ANDing with the inverse clears only the two flags; for example 0x2410 (light
                    // status 0x2000, light navigation 0x10, plus 0x400) becomes 0x400.
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
                }

                backButton.imageTintList = android.content.res.ColorStateList.valueOf(Color.parseColor("#d9d9d9"))
                searchButton.imageTintList = android.content.res.ColorStateList.valueOf(Color.parseColor("#6F6F6F"))

                searchEditText.setTextColor(Color.parseColor("#d9d9d9"))
                searchEditText.setHintTextColor(Color.parseColor("#d9d9d9"))
                findViewById<TextView>(R.id.o1)?.setTextColor(Color.parseColor("#666666"))
                historyTitle?.setTextColor(Color.parseColor("#d9d9d9"))
            }
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    private fun initViews() {
        // 适配 w.xml 中的控件 id
        searchEditText = findViewById(R.id.u6)
        backButton = findViewById(R.id.n)
        searchButton = findViewById(R.id.q6)
        clearHistoryButton = findViewById(R.id.o1)
        emptyHistoryText = findViewById(R.id.c2)
        historyRecyclerView = findViewById(R.id.H2)
    }

    private fun setupUI() {
        // 返回按钮点击事件
        backButton.setOnClickListener {
            finish()
        }

        // 搜索框回车搜索
        searchEditText.setOnEditorActionListener { _, _, _ ->
            performSearch()
            // Returning true consumes every editor action whatever its id or key event, so any IME
            // action key runs the search.
            true
        }

        // 搜索按钮点击事件
        searchButton.setOnClickListener {
            performSearch()
        }
    }

    private fun setupSearchHistory() {
        searchHistoryManager = SearchHistoryManager(this)
        // Cleared first so a repeated call does not append the stored entries twice.
        historyList.clear()
        historyList.addAll(searchHistoryManager.getHistory())

        // The adapter is given historyList itself, and visibility is checked against that list, so
        // adapter changes through addQuery, removeItem and clearHistory must reach historyList for the empty
        // state to stay correct.
        historyAdapter = SearchHistoryAdapter(historyList, onItemClick = { query ->
            searchEditText.setText(query)
            performSearch()
        }, onDeleteClick = { position ->
            val item = historyList[position]
            searchHistoryManager.remove(item)
            historyAdapter.removeItem(position)
            updateHistoryVisibility()
        })

        historyRecyclerView.layoutManager = LinearLayoutManager(this)
        historyRecyclerView.adapter = historyAdapter

        // 清空历史记录
        clearHistoryButton.setOnClickListener {
            // Storage is cleared before the adapter, and the visibility check afterwards brings
            // back the empty text.
            searchHistoryManager.clear()
            historyAdapter.clearHistory()
            updateHistoryVisibility()
        }

        // Sets the initial state: with no stored queries the empty text shows and the list stays
        // hidden.
        updateHistoryVisibility()
    }

    private fun updateHistoryVisibility() {
        // Exactly one of the two views is visible after each call.
        if (historyList.isEmpty()) {
            emptyHistoryText.visibility = View.VISIBLE
            historyRecyclerView.visibility = View.GONE
        } else {
            emptyHistoryText.visibility = View.GONE
            historyRecyclerView.visibility = View.VISIBLE
        }
    }

    private fun performSearch() {
        // Trimmed, so input of only spaces counts as empty: nothing is saved, the keyboard stays
        // up and the page remains open.
        val searchText = searchEditText.text.toString().trim()
        if (searchText.isNotEmpty()) {
            // 保存到历史并更新UI
            searchHistoryManager.add(searchText)
            historyAdapter.addQuery(searchText)
            updateHistoryVisibility()

            // 跳转到搜索结果 Activity
            SearchResultActivity.start(this, searchText)

            // 隐藏键盘并关闭当前页面
            val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)
            // The keyboard is hidden using the field's window token before finish closes this
            // page; the result page has already been started.
            imm?.hideSoftInputFromWindow(searchEditText.windowToken, 0)
            finish()
        }
    }

    private fun setupAutoFocus() {
        // 自动聚焦到搜索框并显示键盘
        searchEditText.requestFocus()
        // Posted 100 ms later instead of called directly from onCreate, when the window holding
        // the field is not yet shown.
        searchEditText.postDelayed({
            val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)
            imm?.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT)
        }, 100)
    }

    /**
     * Returns at once when canShow is false; otherwise it calls showAd and, in either outcome,
     * calls loadInterstitial, with onInterstitialShown called only when showAd returned true.
     */
    private fun showInterstitialAd() {
        val manager = AdManager.getInstance()
        if (!manager.canShow(this)) return
        val shown = manager.showAd(this)
        if (shown) {
            manager.onInterstitialShown()
            manager.loadInterstitial(this)
        } else {
            manager.loadInterstitial(this)
        }
    }
}
