/*
 * Shows the signed-in user's submitted feedback entries in a list and opens a chat screen for the
 * tapped entry. onCreate wires the views, creates the adapter, registers a feedback-change
 * listener and starts a single load. The load fetches JSON from the configured text base URL, maps
 * each entry to a FeedbackItem and hands the list to the adapter. updateEmptyState switches
 * between the list and the empty view on every outcome. onResume restyles the header, system bars
 * and empty placeholder each time the screen returns, choosing colours by login state.
 */
package com.belmenia.app.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belmenia.app.R
import com.belmenia.app.utils.AppInitializer
import com.belmenia.app.utils.NetworkUtils
import com.belmenia.app.utils.ThemeHelper

import app.config.AppConfigHelper

import feedback.FeedbackAdapter
import feedback.FeedbackItem

import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * 【作用】用户反馈记录页面，展示当前用户提交的反馈列表
 */
class FeedbackHistoryActivity : AppCompatActivity() {

    /**
     * Both views are set in onCreate before anything else reads them, and updateEmptyState keeps
     * exactly one of the two visible.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: View
    /**
     * Assigned before the listener is registered, because the listener calls into it and reading
     * an unset lateinit property throws.
     */
    private lateinit var adapter: FeedbackAdapter
    /**
     * Gives the login state in onResume and the user id in loadFeedbacks.
     */
    private lateinit var userManager: ThemeHelper  // 默认用户管理器

    // 反馈状态变化监听器
    private val feedbackChangeListener = object : AppInitializer.OnFeedbackChangeListener {
        // Redraws the current rows without refetching, and the received ids are not used to choose
        // which rows change.
        override fun onFeedbackChanged(feedbackIds: Set<Int>) {
            // 反馈状态变化时刷新列表
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 【作用】Activity创建时执行的操作
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.g)

        // 返回按钮
        findViewById<ImageView>(R.id.M).setOnClickListener {
            onBackClicked(it)
        }

        recyclerView = findViewById(R.id.C5)
        emptyView = findViewById(R.id.e2)
        
        // 初始化用户管理器
        userManager = ThemeHelper.getInstance(this)

        // 设置RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = FeedbackAdapter { item ->
            openFeedbackChat(item)
        }
        // The listener is registered only after this assignment, so a change event can never reach
        // an unset adapter. loadFeedbacks starts last, once the views and adapter exist.
        recyclerView.adapter = adapter

        // 注册反馈变化监听器
        AppInitializer.addOnFeedbackChangeListener(feedbackChangeListener)

        // 加载反馈记录
        loadFeedbacks()
    }

    /**
     * 【作用】Activity销毁时清理资源
     */
    override fun onDestroy() {
        // Pairs with the registration in onCreate, so this activity stops being notified once it
        // is destroyed.
        super.onDestroy()
        
        // 移除反馈变化监听器
        AppInitializer.removeOnFeedbackChangeListener(feedbackChangeListener)
    }

    /**
     * 【作用】Activity恢复时重新设置样式
     */
    override fun onResume() {
        // Styling is redone on every resume, so a login or logout made elsewhere shows on return.
        // The list itself is loaded only in onCreate.
        super.onResume()
        
        // Any failure, such as a config colour string that Color.parseColor rejects, is swallowed,
        // leaving whatever styling was already applied.
        try {
            // 检查登录状态，重新应用样式
            val isLoggedIn = userManager.isLoggedIn()
            
            // 获取所有需要设置样式的组件
            val headerBar = findViewById<LinearLayout>(R.id.N5)
            val container = findViewById<RelativeLayout>(R.id.q7)
            val backButton = findViewById<ImageView>(R.id.M)
            val titleText = findViewById<TextView>(R.id.la)
            val emptyContainer = findViewById<LinearLayout>(R.id.C1)
            val emptyText = findViewById<TextView>(R.id.B8)
            val emptyEmoji = findViewById<ImageView>(R.id.h3)
            
            // When logged in, the screen uses config-provided background and text colours with
            // light system bars. When logged out, it uses a fixed dark palette with dark bars.
            // Both branches set the same views, so switching state fully overwrites the earlier
            // scheme.
            if (isLoggedIn) {
                // 已登录：使用反馈页专用背景色
                val feedbackBgColor = AppConfigHelper.getFeedBackBgColor(this)
                headerBar.setBackgroundColor(feedbackBgColor)
                container.setBackgroundColor(feedbackBgColor)
                window.statusBarColor = feedbackBgColor
                window.navigationBarColor = feedbackBgColor
                // 设置状态栏和导航栏浅色样式（深色文本）
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    // The first argument is the value and the second the mask, so passing both
                    // light flags twice turns both on.
                    window.insetsController?.setSystemBarsAppearance(
                        android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                        android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    )
                } else {
                    val flags = window.decorView.systemUiVisibility
                    // Before Android R, ORing the light flags into the existing visibility bits
                    // gives the same effect and keeps unrelated flags.
                    window.decorView.systemUiVisibility = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
                
                // 设置文本颜色
                val tintColor = Color.parseColor(AppConfigHelper.getTintBlack(this))
                val textColor = Color.parseColor(AppConfigHelper.getTextBlack(this))
                backButton.imageTintList = android.content.res.ColorStateList.valueOf(tintColor)
                titleText.setTextColor(textColor)
                emptyText.setTextColor(Color.parseColor("#999999"))
                emptyEmoji.imageTintList = android.content.res.ColorStateList.valueOf(Color.parseColor("#CCCCCC"))
                
                // 设置空状态背景为灰色边框
                emptyContainer.setBackgroundResource(R.drawable.w)
            } else {
                // 未登录：恢复默认深色样式
                val defaultBgColor = Color.parseColor("#121212")  // 默认深色背景
                
                headerBar.setBackgroundColor(defaultBgColor)
                container.setBackgroundColor(defaultBgColor)
                window.statusBarColor = defaultBgColor
                window.navigationBarColor = defaultBgColor
                // 设置状态栏和导航栏深色样式（浅色文本）
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    // A value of 0 with the same mask clears both light-bar flags, giving light
                    // icons on the dark bars.
                    window.insetsController?.setSystemBarsAppearance(
                        0,
                        android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    )
                } else {
                    val flags = window.decorView.systemUiVisibility
                    // ANDing with the inverted pair clears only those two bits, and every other
                    // visibility flag already set survives.
                    window.decorView.systemUiVisibility = flags and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
                }
                
                // 恢复文本颜色（深色样式）
                backButton.imageTintList = android.content.res.ColorStateList.valueOf(Color.parseColor("#d9d9d9"))
                titleText.setTextColor(Color.parseColor("#d9d9d9"))
                emptyText.setTextColor(Color.parseColor("#999999"))
                emptyEmoji.imageTintList = android.content.res.ColorStateList.valueOf(Color.parseColor("#CCCCCC"))
                
                // 设置空状态背景为深灰色边框
                emptyContainer.setBackgroundResource(R.drawable.z)
            }
        } catch (e: Exception) {
            // 忽略样式设置错误
        }
    }


    /**
     * 【作用】加载当前用户的反馈列表
     */
    private fun loadFeedbacks() {
        // lifecycleScope cancels this coroutine when the activity is destroyed, so the UI updates
        // below are not applied to a dead screen.
        lifecycleScope.launch {
            try {
                val baseUrl = AppConfigHelper.getTextUrl(this@FeedbackHistoryActivity)
                val uid = userManager.userId()
                
                // 检查用户是否已登录
                if (uid.isNullOrBlank()) {
                    // 用户未登录，直接显示空状态
                    updateEmptyState(true)
                    // Without a user id no request is made: the empty view is shown and the
                    // adapter keeps its initial content.
                    return@launch
                }
                
                // For example, uid 42 requests baseUrl followed by /vc/api/app-feedbacks?uid=42.
                val url = "$baseUrl/vc/api/app-feedbacks?uid=$uid"
                
                val resp = NetworkUtils.getTextWithDefaults(url)
                if (resp.isSuccess) {
                    val rawBody = resp.body
                    // The body is expected to be an object holding data.list as an array. A body
                    // that is not a JSON object throws here and ends in the catch's empty state.
                    val root = JSONObject(rawBody)
                    val data = root.optJSONObject("data")
                    // A missing data or list gives null, so the loop is skipped and the empty view
                    // shows instead of failing.
                    val array = data?.optJSONArray("list")
                    
                    val list = mutableListOf<FeedbackItem>()
                    if (array != null) {
                        for (i in 0 until array.length()) {
                            // Entries that are not objects are skipped, so the shown count can be
                            // below the array length. Missing fields take the optInt/optString
                            // defaults.
                            val obj = array.optJSONObject(i) ?: continue
                            list.add(
                                FeedbackItem(
                                    id = obj.optInt("id"),
                                    errorType = obj.optInt("errorType"),
                                    errorTypeStr = obj.optString("errorTypeStr"),
                                    status = obj.optInt("status"),
                                    content = obj.optString("content"),
                                    createdAt = obj.optString("createdAt")
                                )
                            )
                        }
                    }
                    
                    // Items are pushed before the visibility switch, so the list is already filled
                    // when it becomes visible.
                    adapter.updateItems(list)
                    updateEmptyState(list.isEmpty())
                    root.toString()
                } else {
                    updateEmptyState(true)
                }
            } catch (e: Exception) {
                // Network, parsing and other errors all end in the empty view with no message. Any
                // earlier adapter items stay but are hidden.
                updateEmptyState(true)
            }
        }
    }

    /**
     * 【作用】打开反馈聊天页面
     */
    private fun openFeedbackChat(item: FeedbackItem) {
        val intent = Intent(this, FeedbackChatActivity::class.java)
        // Each field goes under its own key, so the chat screen must read the same key strings and
        // types: Int for id and status, String for the rest.
        intent.putExtra("extra_feedback_id", item.id)
        intent.putExtra("extra_feedback_type", item.errorTypeStr)
        intent.putExtra("extra_feedback_status", item.status)
        intent.putExtra("extra_feedback_content", item.content)
        intent.putExtra("extra_feedback_time", item.createdAt)
        startActivity(intent)
    }

    /**
     * 【作用】更新空状态显示
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        // true hides the list and shows the placeholder, false does the reverse.
        if (isEmpty) {
            recyclerView.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
        }
    }

    /**
     * 【作用】返回按钮点击事件
     */
    private fun onBackClicked(view: View) {
        // Finishes only this activity, returning to the screen beneath it.
        finish()
    }
}
