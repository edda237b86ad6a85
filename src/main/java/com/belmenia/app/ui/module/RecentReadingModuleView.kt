/*
 * Builds a module showing recent reading history as a horizontal list inside a background
 * container, and keeps it current through a broadcast receiver. createView assembles a title and a
 * FrameLayout holding the RecyclerView and a hidden empty-state label, then calls bindData.
 * bindData remembers the root view, registers the receiver once and starts a load on the main
 * dispatcher, which either hides the whole container or installs a fresh ReadingHistoryAdapter.
 * Two touch handlers record each gesture's start point and, once movement is mostly vertical, send
 * events to the nearest NestedScrollView ancestor so the page scrolls instead of the list.
 */
package com.belmenia.app.ui.module

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bookshelf.ReadingHistoryAdapter
import com.belmenia.app.R
import com.belmenia.app.data.ModuleData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/***
最近阅读模块视图
 */
class RecentReadingModuleView(context: Context) : BaseModuleView(context) {
    /**
     * Assigned only in createView; loadRecentReadingData reads it, so if bindData runs before
     * createView the access throws inside the coroutine's try and the module is hidden.
     */
    private lateinit var recyclerView: RecyclerView
    private var adapter: ReadingHistoryAdapter? = null
    private var clickListener: ItemActionListener? = null
    /**
     * Last root view passed to bindData; refreshData reloads into it, and the receiver helpers
     * take their Context from it when none is given.
     */
    private var currentView: View? = null
    
    companion object {
        private const val TAG = "RecentReadingModuleView"
        /**
         * Passed as the count to HistoryManager.getRecentHistories on every load.
         */
        private const val MAX_RECENT_COUNT = 10 // 最大显示数量
        /**
         * Action strings for the three broadcasts the receiver filters on; onReceive ignores any
         * other action.
         */
        private const val REFRESH_ACTION = "com.belmenia.app.REFRESH_RECENT_READING"
        private const val UNREGISTER_ACTION = "com.belmenia.app.UNREGISTER_RECENT_READING"
        private const val REREGISTER_ACTION = "com.belmenia.app.REREGISTER_RECENT_READING"
    }
    
    /**
     * Returns the same text used for the title in createView.
     */
    override fun getModuleType(): String = "最近观看"
    
    override fun createView(moduleData: ModuleData, parent: ViewGroup?): View {
        // 创建完整的模块容器（白色矩形）
        val moduleContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Dimensions are dp times display density, truncated by toInt: at density 2.625,
                // 12 dp gives 31.5, stored as 31 px.
                setMargins(
                    (12 * context.resources.displayMetrics.density).toInt(), // 左边距
                    0, // 上边距
                    (12 * context.resources.displayMetrics.density).toInt(), // 右边距
                    (5 * context.resources.displayMetrics.density).toInt() // 下边距
                )
            }
            setPadding(0, 0, 0, 0)
            // Background comes from R.drawable.A0; padding is zeroed so the title and list sit
            // directly against its edges.
            setBackgroundResource(R.drawable.A0)
        }
        
        // 创建标题
        val titleText = TextView(context).apply {
            text = "最近观看"
            textSize = 18f
            setTextColor(context.getColor(android.R.color.black))
            setTypeface(null, android.graphics.Typeface.BOLD)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = (7 * context.resources.displayMetrics.density).toInt() // 标题距离矩形顶部7dp
                bottomMargin = (10 * context.resources.displayMetrics.density).toInt() // 标题距离列表10dp
                leftMargin = 0 // 标题完全顶格
            }
        }
        // Child order in the vertical container is the title first, then the touch-wrapping
        // FrameLayout.
        moduleContainer.addView(titleText)
        
        // 创建FrameLayout包装器，用于处理触摸事件
        val frameLayout = FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        
        // 为FrameLayout设置整体触摸监听器，将垂直滑动传递到NestedScrollView
        var containerStartX = 0f
        // These locals are captured by the listener lambda below and live as long as this view, so
        // each gesture overwrites the start point and clears the flag on ACTION_DOWN.
        var containerStartY = 0f
        var containerIsVerticalScrolling = false
        // Cached on the first ACTION_DOWN that finds a NestedScrollView ancestor; while none is
        // found it stays null and the walk repeats on every later DOWN.
        var nestedScrollViewForContainer: androidx.core.widget.NestedScrollView? = null
        
        frameLayout.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    containerStartX = event.x
                    containerStartY = event.y
                    containerIsVerticalScrolling = false
                    
                    // 查找NestedScrollView
                    if (nestedScrollViewForContainer == null) {
                        // Walks parent links upward until a NestedScrollView is met or the top of
                        // the hierarchy ends the loop with a null parent.
                        var currentParent = view.parent
                        while (currentParent != null) {
                            if (currentParent is androidx.core.widget.NestedScrollView) {
                                nestedScrollViewForContainer = currentParent
                                break
                            }
                            currentParent = currentParent.parent
                        }
                    }
                    
                    // 将DOWN事件传递给NestedScrollView
                    val nestedScrollView = nestedScrollViewForContainer
                    if (nestedScrollView != null) {
                        val location = IntArray(2)
                        view.getLocationInWindow(location)
                        val nestedScrollViewLocation = IntArray(2)
                        nestedScrollView.getLocationInWindow(nestedScrollViewLocation)
                        
                        // Converts the raw pointer position into the scroll view's frame by
                        // subtracting that view's position in the window.
                        val x = event.rawX - nestedScrollViewLocation[0]
                        val y = event.rawY - nestedScrollViewLocation[1]
                        
                        // A new event is obtained instead of passing the original, whose
                        // coordinates are local to this FrameLayout; the last argument is
                        // metaState 0, and the event is recycled right after dispatch because
                        // obtain takes it from the framework pool.
                        val downEvent = MotionEvent.obtain(
                            event.downTime,
                            event.eventTime,
                            MotionEvent.ACTION_DOWN,
                            x,
                            y,
                            0
                        )
                        nestedScrollView.onTouchEvent(downEvent)
                        downEvent.recycle()
                    }
                    // Returning false leaves the DOWN unconsumed by this listener.
                    false // 不消费事件，让RecyclerView也能处理
                }
                MotionEvent.ACTION_MOVE -> {
                    // Example: a start at (100,100) and a move to (110,125) give deltaX 10 and
                    // deltaY 25; since 25 > 10 and 25 > 20 px, the gesture is marked vertical and
                    // stays so until the next DOWN, even if later moves are horizontal.
                    val deltaX = Math.abs(event.x - containerStartX)
                    val deltaY = Math.abs(event.y - containerStartY)
                    
                    // 判断是否是垂直滚动
                    if (!containerIsVerticalScrolling && deltaY > deltaX && deltaY > 20f) {
                        containerIsVerticalScrolling = true
                    }
                    
                    // 如果是垂直滚动，立即将事件传递给NestedScrollView
                    if (containerIsVerticalScrolling) {
                        val nestedScrollView = nestedScrollViewForContainer
                        if (nestedScrollView != null) {
                            val location = IntArray(2)
                            view.getLocationInWindow(location)
                            val nestedScrollViewLocation = IntArray(2)
                            nestedScrollView.getLocationInWindow(nestedScrollViewLocation)
                            
                            val x = event.rawX - nestedScrollViewLocation[0]
                            val y = event.rawY - nestedScrollViewLocation[1]
                            
                            val nestedMoveEvent = MotionEvent.obtain(
                                event.downTime,
                                event.eventTime,
                                MotionEvent.ACTION_MOVE,
                                x,
                                y,
                                0
                            )
                            nestedScrollView.onTouchEvent(nestedMoveEvent)
                            nestedMoveEvent.recycle()
                            
                            // Once the gesture is vertical, each MOVE is consumed here; with no
                            // scroll view found it is left unconsumed.
                            true // 消费事件，阻止RecyclerView处理
                        } else {
                            false
                        }
                    } else {
                        false // 水平滑动，让RecyclerView处理
                    }
                }
                // UP and CANCEL are forwarded with their own action so the scroll view can finish
                // its drag.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (containerIsVerticalScrolling) {
                        val nestedScrollView = nestedScrollViewForContainer
                        if (nestedScrollView != null) {
                            val location = IntArray(2)
                            view.getLocationInWindow(location)
                            val nestedScrollViewLocation = IntArray(2)
                            nestedScrollView.getLocationInWindow(nestedScrollViewLocation)
                            
                            val x = event.rawX - nestedScrollViewLocation[0]
                            val y = event.rawY - nestedScrollViewLocation[1]
                            
                            val endEvent = MotionEvent.obtain(
                                event.downTime,
                                event.eventTime,
                                event.action,
                                x,
                                y,
                                0
                            )
                            nestedScrollView.onTouchEvent(endEvent)
                            endEvent.recycle()
                            // The vertical flag is not cleared on this path; the next ACTION_DOWN
                            // resets it.
                            true
                        } else {
                            containerIsVerticalScrolling = false
                            false
                        }
                    } else {
                        containerIsVerticalScrolling = false
                        false
                    }
                }
                else -> false
            }
        }
        
        // 创建数据区域 - 可滚动的书籍列表
        recyclerView = RecyclerView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Horizontal LinearLayoutManager without reverse layout, so items run left to right.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // 设置水平内边距
            val horizontalPadding = (6 * context.resources.displayMetrics.density).toInt() // 6dp padding
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
            // With clipToPadding off, the 6 dp side padding (18 px at density 3) insets the first
            // and last items while others still draw through it during scrolling.
            clipToPadding = false
            
            // 处理水平滑动和垂直滚动的冲突
            var startX = 0f
            // Gesture state for the item-touch listener, separate from the FrameLayout's, with a
            // threshold of 30 px instead of 20.
            var startY = 0f
            var isVerticalScrolling = false
            
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                // Returning true here makes RecyclerView route the rest of the gesture to this
                // listener's onTouchEvent instead of scrolling itself.
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> {
                            startX = e.x
                            startY = e.y
                            isVerticalScrolling = false
                            return false // 让RecyclerView处理DOWN事件
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val deltaX = Math.abs(e.x - startX)
                            val deltaY = Math.abs(e.y - startY)
                            
                            // 如果垂直滑动距离更大，说明用户想要滚动页面
                            if (deltaY > deltaX && deltaY > 30f && !isVerticalScrolling) {
                                // Reached once per gesture: with the move (100,100) to (110,125),
                                // deltaY 25 is under 30, so nothing is intercepted yet; at
                                // (110,135), deltaY 35 passes and the flag is set.
                                isVerticalScrolling = true
                                // 向上查找NestedScrollView
                                var currentParent = rv.parent
                                var nestedScrollView: androidx.core.widget.NestedScrollView? = null
                                while (currentParent != null) {
                                    if (currentParent is androidx.core.widget.NestedScrollView) {
                                        nestedScrollView = currentParent
                                        break
                                    }
                                    currentParent = currentParent.parent
                                }
                                // The scroll view first gets a fresh DOWN at the current point so
                                // its drag starts here, then the MOVE itself; both use the
                                // RecyclerView-local coordinates from e.
                                nestedScrollView?.let { scrollView ->
                                    // 先发送DOWN事件
                                    val newEvent = MotionEvent.obtain(
                                        e.downTime,
                                        e.eventTime,
                                        MotionEvent.ACTION_DOWN,
                                        e.x,
                                        e.y,
                                        0
                                    )
                                    scrollView.onTouchEvent(newEvent)
                                    newEvent.recycle()
                                    
                                    // 发送MOVE事件
                                    scrollView.onTouchEvent(e)
                                }
                                // Returns true even when no NestedScrollView ancestor was found,
                                // so the list stops handling this gesture either way.
                                return true // 拦截事件，阻止RecyclerView处理
                            }
                            
                            return false // 水平滑动，让RecyclerView处理
                        }
                        else -> {
                            return false
                        }
                    }
                }
                
                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                    // Repeats the parent walk on every event, since nothing is cached here; with
                    // no ancestor the events go nowhere.
                    if (isVerticalScrolling) {
                        // 垂直滚动模式，将事件传递给NestedScrollView
                        // 我们需要从RecyclerView向上查找NestedScrollView
                        var currentParent = rv.parent
                        var nestedScrollView: androidx.core.widget.NestedScrollView? = null
                        while (currentParent != null) {
                            if (currentParent is androidx.core.widget.NestedScrollView) {
                                nestedScrollView = currentParent
                                break
                            }
                            currentParent = currentParent.parent
                        }
                        nestedScrollView?.onTouchEvent(e)
                        // Clearing only on UP or CANCEL keeps every later MOVE routed to the
                        // scroll view until the finger lifts.
                        if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
                            isVerticalScrolling = false
                        }
                    }
                }
                
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                    // 不做特殊处理
                }
            })
        }
        
        // 创建空状态视图
        val emptyView = TextView(context).apply {
            text = "暂时没有观看记录"
            textSize = 14f
            setTextColor(context.getColor(android.R.color.darker_gray))
            gravity = android.view.Gravity.CENTER
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, (20 * context.resources.displayMetrics.density).toInt(), 0, (20 * context.resources.displayMetrics.density).toInt())
            }
            // Starts hidden, and loadRecentReadingData only ever sets it to GONE, so it stays
            // hidden for both empty and non-empty history.
            visibility = View.GONE
            // The tag is how loadRecentReadingData finds this view later without keeping a field
            // for it.
            tag = "empty_state_view" // 设置 tag 以便查找
        }
        
        // 将 RecyclerView 和空状态视图添加到 FrameLayout
        frameLayout.addView(recyclerView)
        // Added after the RecyclerView, so within the FrameLayout it draws on top of the list when
        // visible.
        frameLayout.addView(emptyView)
        
        moduleContainer.addView(frameLayout)
        
        // 存储数据
        moduleContainer.tag = "RecentReadingModuleView"
        // The string tag marks the container by type, while key R.id.u5 stores this module
        // instance on it so code holding only the view can reach the module.
        moduleContainer.setTag(R.id.u5, this)
        
        // Binding happens before the return, so the first load is already launched when the caller
        // receives the view.
        bindData(moduleContainer, moduleData)
        
        return moduleContainer
    }
    
    /**
     * May be called again with another root: currentView moves to it, registration is skipped
     * while one is active, and a new load is launched each time.
     */
    override fun bindData(view: View, moduleData: ModuleData) {
        // 存储当前视图引用
        currentView = view
        
        // 注册广播接收器（如果还没有注册）
        if (!isReceiverRegistered) {
            // Registered with the bound view's context; it stays registered until
            // unregisterReceiver succeeds.
            registerRefreshReceiver(view.context)
        }
        
        // 加载数据
        loadRecentReadingData(view)
    }
    
    override fun setOnItemClickListener(listener: ItemActionListener?) {
        this.clickListener = listener
    }
    
    /**
     * 加载最近阅读数据
     */
    private fun loadRecentReadingData(rootView: View) {
        // Runs on the main thread, so the HistoryManager query also runs there and view updates
        // need no thread switch; each call launches its own coroutine, so with overlapping loads
        // the last to finish sets the adapter.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // 从历史记录中获取最近阅读的数据
                val historyManager = com.belmenia.app.data.manager.HistoryManager.getInstance(context)
                val recentHistoryItems = historyManager.getRecentHistories(MAX_RECENT_COUNT)
                
                // 安全的查找空状态视图
                val emptyView = rootView.findViewWithTag<TextView>("empty_state_view") 
                    ?: (rootView as? ViewGroup)?.let { findEmptyStateView(it) }
                
                // An empty history hides the whole container, not just the list, so neither the
                // title nor the empty-state text appears.
                if (recentHistoryItems.isEmpty()) {
                    // 隐藏列表和空状态视图
                    recyclerView.visibility = View.GONE
                    emptyView?.visibility = View.GONE
                    // 整个模块隐藏（矩形框）
                    rootView.visibility = View.GONE
                } else {
                    // 显示列表
                    recyclerView.visibility = View.VISIBLE
                    emptyView?.visibility = View.GONE
                    // 显示整个模块（矩形框）
                    rootView.visibility = View.VISIBLE
                    
                    // 创建适配器，使用 ReadingHistoryAdapter
                    val historyAdapter = ReadingHistoryAdapter(context, recentHistoryItems)
                    
                    // 设置点击监听器
                    historyAdapter.setListener { history ->
                        history.manhuaming
                        history.toMangaItem()
                    }
                    
                    // Each successful load replaces the adapter with a new one instead of updating
                    // the old one.
                    recyclerView.adapter = historyAdapter
                }
                
            } catch (e: Exception) {
                // 出错时隐藏整个模块
                rootView.visibility = View.GONE
            }
        }
    }
    
    /**
     * 安全地查找空状态视图
     */
    private fun findEmptyStateView(parent: ViewGroup): TextView? {
        // Depth-first search in child order: each child is tested before its subtree, the first
        // TextView tagged "empty_state_view" is returned, and null means nothing matched.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child.tag == "empty_state_view" && child is TextView) {
                return child
            }
            if (child is ViewGroup) {
                val found = findEmptyStateView(child)
                if (found != null) return found
            }
        }
        return null
    }
    
    /**
     * 广播接收器，用于接收刷新通知
     */
    private var refreshReceiver: android.content.BroadcastReceiver? = null

    /**
     * 标记是否已经注册了广播接收器
     */
    private var isReceiverRegistered = false

    /**
     * 创建广播接收器并标记为已注册
     */
    private fun registerRefreshReceiver(context: Context) {
        // 如果已经注册，不再注册
        if (isReceiverRegistered) {
            // The flag turns repeated bindData or reregisterReceiver calls into no-ops while a
            // receiver is active.
            return
        }
        
        // A receiver registered without a handler gets onReceive on the main thread; it branches
        // on the intent action, and a null intent matches no branch.
        refreshReceiver = object : android.content.BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: android.content.Intent?) {
                when (intent?.action) {
                    REFRESH_ACTION -> {
                        // 刷新数据
                        refreshData()
                    }
                    // Unregisters through the context handed to onReceive, not currentView's.
                    UNREGISTER_ACTION -> {
                        // 取消注册广播接收器
                        context?.let { unregisterReceiver(it) }
                    }
                    REREGISTER_ACTION -> {
                        // 重新注册广播接收器
                        reregisterReceiver()
                    }
                }
            }
        }
        
        val filter = android.content.IntentFilter().apply {
            addAction(REFRESH_ACTION)
            addAction(UNREGISTER_ACTION)
            addAction(REREGISTER_ACTION)
        }
        
        // From API 33 a dynamically registered receiver must declare whether it is exported, and
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(refreshReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(refreshReceiver, filter)
        }
        
        // Set only after registerReceiver returns, so if registration throws, the flag stays
        // false.
        isReceiverRegistered = true
    }

    /**
     * 重新注册广播接收器
     */
    fun reregisterReceiver() {
        // Does nothing if no view has been bound yet or if a receiver is already registered.
        currentView?.context?.let { context ->
            if (!isReceiverRegistered) {
                registerRefreshReceiver(context)
            }
        }
    }
    
    /**
     * 刷新最近阅读数据
     */
    private fun refreshData() {
        // 刷新数据
        currentView?.let { view ->
            loadRecentReadingData(view)
        }
    }
    
    /**
     * 公共方法：手动刷新最近阅读模块数据
     */
    fun refreshRecentReadingData() {
        // Like refreshData, this does nothing until bindData has stored a view.
        refreshData()
    }
    
    /**
     * 取消注册广播接收器
     */
    fun unregisterReceiver(context: Context? = null) {
        // 检查是否已注册且接收器不为 null
        if (isReceiverRegistered && refreshReceiver != null) {
            try {
                // An explicit context takes priority over the bound view's.
                val targetContext = context ?: currentView?.context
                targetContext?.unregisterReceiver(refreshReceiver)
                // If unregisterReceiver throws, the catch swallows it and the flag and receiver
                // keep their old values.
                isReceiverRegistered = false
                refreshReceiver = null
            } catch (e: Exception) {
                // 忽略注销时的异常
            }
        }
    }
}
