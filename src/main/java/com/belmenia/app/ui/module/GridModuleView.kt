/*
 * Shows a titled module whose items appear as cover cards in a three-column grid, optionally paged
 * in fixed-size batches by a refresh button in the header. createView builds the header and the
 * RecyclerView, stores the button and list references, then calls bindData, which chooses between
 * batching and showing every item. In batch mode each button press advances currentBatchIndex, and
 * updateGridWithBatch slices fullDataList into currentData. setupGrid then installs a new
 * GridAdapter over that slice. GridAdapter builds each card in code, GridSpacingDecoration spreads
 * the horizontal gaps across the columns, and a tap on a card passes its MangaItem to
 * VideoPlayerDetailActivity.start2.
 */
package com.belmenia.app.ui.module

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfigHelper
import app.device.ImageCacheManager
import com.google.android.material.imageview.ShapeableImageView
import com.belmenia.app.R
import com.belmenia.app.VideoPlayerDetailActivity
import com.belmenia.app.data.MangaItem
import com.belmenia.app.data.ModuleData
import com.belmenia.app.utils.ThemeHelper
import kotlin.math.ceil
import kotlin.math.min

/**
 * 1行3列（半屏）布局模块 - RecyclerView版本，支持分批显示
 * 显示：3列布局
 * 图片比例：3:4
 * 标题字号：14sp
 */
class GridModuleView(context: Context) : BaseModuleView(context) {
    
    companion object { private const val TAG = "GridModuleView" }
    
    /**
     * Assigned in createView; until then setupGrid's safe call sets no adapter.
     */
    private var recyclerView: RecyclerView? = null
    private var gridAdapter: GridAdapter? = null
    private var onItemClickListener: ItemActionListener? = null
    /**
     * The slice of fullDataList handed to the adapter; it is the whole list when batching is off.
     */
    private var currentData: List<MangaItem> = emptyList()
    private var fullDataList: List<MangaItem> = emptyList()
    /**
     * Counts refresh presses since the last bindData. It is not wrapped here; the modulo in
     * updateGridWithBatch maps it onto an existing batch.
     */
    private var currentBatchIndex = 0
    /**
     * Items per batch, taken from moduleData.showCount; zero or below turns batching off in
     * bindData.
     */
    private var displayShowCount = 0
    /**
     * Held so that bindData can show or hide the button and attach its click handler.
     */
    private var refreshButton: TextView? = null
    
    /**
     * 设置网格布局
     */
    private fun setupGrid() {
        // Each call builds a new adapter over currentData instead of updating the old one, so
        // replacing the adapter is what redraws the grid. The click lambda ignores the position
        // and opens the detail screen for the tapped item.
        gridAdapter = GridAdapter(currentData) { position, mangaItem ->
            VideoPlayerDetailActivity.start2(context,mangaItem)
        }
        recyclerView?.adapter = gridAdapter
    }
    
    /**
     * 更新网格数据 - 分批显示，每次切换到下一批数据，最后一批之后回到第一批
     */
    private fun updateGridWithBatch() {
        // Divides by displayShowCount below, so it depends on bindData calling it only when that
        // count is positive.
        if (fullDataList.isEmpty()) return

        // 计算总批次数
        val totalBatches = ceil(fullDataList.size.toDouble() / displayShowCount).toInt()
        if (totalBatches == 0) return

        // 计算当前批次的开始和结束索引
        val currentIndex = (currentBatchIndex % totalBatches) * displayShowCount
        // Example with 10 items and a showCount of 3: totalBatches is ceil(10 / 3) = 4. After
        // three presses the index is 3, giving start 9 and end min(12, 10) = 10, a one-item last
        // batch. A fourth press gives 4 % 4 = 0, which returns to items 0 to 2.
        val endIndex = min(currentIndex + displayShowCount, fullDataList.size)

        // 获取当前批次的数据
        currentData = fullDataList.subList(currentIndex, endIndex)

        // 更新适配器数据
        setupGrid()
    }
    
    override fun bindData(view: View, moduleData: ModuleData) {
        // The batch position is reset on every bind, so a new data set always starts from its
        // first slice.
        fullDataList = moduleData.data
        displayShowCount = moduleData.showCount
        currentBatchIndex = 0 // 重置批次索引

        // 检查是否需要分批显示
        if (displayShowCount > 0 && fullDataList.isNotEmpty()) {
            // 显示换一批按钮
            refreshButton?.visibility = View.VISIBLE
            // Setting the listener again on each bind replaces the earlier one, so a single press
            // still advances only one batch.
            refreshButton?.setOnClickListener {
                currentBatchIndex++
                updateGridWithBatch()
            }

            // 初始显示第一批数据
            updateGridWithBatch()
        } else {
            // 不分批显示，显示所有数据
            refreshButton?.visibility = View.GONE
            // Without batching the adapter gets the full list; when that list is empty, no adapter
            // is set.
            currentData = fullDataList
            if (currentData.isNotEmpty()) {
                setupGrid()
            }
        }
    }
    
    /**
     * Builds a vertical container holding the header row, then the grid, and binds the data before
     * returning it.
     */
    override fun createView(moduleData: ModuleData, parent: ViewGroup?): View {
        // 创建主容器
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(9.dp(), 0, 9.dp(), 4.dp())
            }
            
            setPadding(0, 0, 0, 0)
        }
        
        // 创建头部布局（标题和换一批按钮）
        val headerLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 10.dp(), 0, 9.dp())
            }
            
            gravity = Gravity.CENTER_VERTICAL
        }
        
        // 创建标题TextView
        val titleTextView = TextView(context).apply {
            text = moduleData.title
            textSize = 18f
            try {
                // The themed colour is a string from the app config. If Color.parseColor cannot
                // parse it, it throws, and the catch falls back to white, the same colour used
                // when theming is off.
                if (ThemeHelper.getInstance(context).isThemeEnabled()){
                    setTextColor(Color.parseColor( AppConfigHelper.getTextModule(context)))
                }else{
                    setTextColor(context.getColor(android.R.color.white))
                }

            }catch (e:Exception){
                setTextColor(context.getColor(android.R.color.white))
            }

            setTypeface(null, android.graphics.Typeface.BOLD)
            // A zero width with weight 1 gives the title all the width the refresh button leaves,
            // which pushes the button to the right end.
            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
        }
        
        // 创建换一批按钮 - 灰色字体+小箭头
        val refreshBtn = TextView(context).apply {
            text = "换一批"
            textSize = 12f
            setTextColor(Color.parseColor("#666666")) // 灰色字体
            gravity = Gravity.CENTER_VERTICAL
            
            // 添加小箭头图标
            val arrowDrawable = ContextCompat.getDrawable(context, R.drawable.ic_refresh)
            // Bounds must be set by hand, because setCompoundDrawables, unlike its
            // WithIntrinsicBounds variant, draws the drawable at exactly the bounds given.
            arrowDrawable?.setBounds(0, 0, 14.dp(), 14.dp())
            setCompoundDrawables(arrowDrawable, null, null, null)
            compoundDrawablePadding = 4.dp()
            
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 18.dp(), 0)
            }
            
            // Stays hidden unless bindData finds batching enabled.
            visibility = View.GONE // 默认隐藏，需要时显示
        }
        
        headerLayout.addView(titleTextView)
        headerLayout.addView(refreshBtn)
        container.addView(headerLayout)
        
        // 创建RecyclerView - 1_3半屏：3列
        recyclerView = RecyclerView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            
            // The three spans must match the span count given to GridSpacingDecoration, which
            // computes each column from the position modulo that count.
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(GridSpacingDecoration(3, 9.dp(), false))
        }
        
        // Both recyclerView and refreshButton are stored before the bindData call below, because
        // bindData and setupGrid reach them only through these fields. Storing them later would
        // leave the first bind with the button hidden and no adapter set.
        container.addView(recyclerView)
        
        // 保存按钮引用
        this.refreshButton = refreshBtn
        
        // 设置数据
        bindData(container, moduleData)
        return container
    }
    
    /**
     * 网格间距装饰器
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
            // Columns are counted from the adapter position, so position 4 in three spans is
            // column 1.
            val column = position % spanCount
            
            if (includeEdge) {
                // With edges included, the outer sides get spacing as well: column 0 gets the full
                // spacing on its left, and the last column gets it on its right.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
            } else {
                // Without edges, a spacing of 27 px gives column 0 left 0 and right 18, column 1
                // left 9 and right 9, and column 2 left 18 and right 0. Each inner gap is 18 + 9 =
                // 27, and each column gives up the same 18 px in total.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
            }
            
            // 不设置上下间距
            outRect.top = 0
            // Vertical room comes only from the card's own padding and the title margins.
            outRect.bottom = 0
        }
    }
    
    /**
     * 网格适配器
     */
    inner class GridAdapter(
        private val mangaList: List<MangaItem>,
        private val onItemClick: (position: Int, item: MangaItem) -> Unit
    ) : RecyclerView.Adapter<GridAdapter.GridViewHolder>() {
        
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
            val itemView = android.widget.LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,  // 自适应父容器宽度
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(0, 8, 0, 8)
            }
            
            // 计算图片区域的宽度和高度
            // 屏幕宽度减去边距和列间距，然后除以3列
            val horizontalMargin = 9.dp() * 4 // 4个9dp边距
            val columnSpacing = 6.dp() * 2 // 2个列间距
            // The card width comes from the screen width, not from the RecyclerView's measured
            // width, minus fixed allowances for the margins and the column gaps.
            val availableWidth = parent.context.resources.displayMetrics.widthPixels - horizontalMargin - columnSpacing
            val columnWidth = availableWidth / 3 // 每列宽度
            val imageWidth = columnWidth
            // The division happens before the multiplication, so the remainder is dropped: a
            // column width of 334 gives 334 / 3 = 111, times 4 = 444, the same height as a width
            // of 333.
            val imageHeight = imageWidth / 3 * 4 // 3:4比例
            
            // 创建图片和角标的容器
            val imageContainer = FrameLayout(parent.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    imageWidth,
                    imageHeight
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL  // 图片居中
                }
            }
            
            // 创建ShapeableImageView封面图片
            val imageView = ShapeableImageView(parent.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
                // The semi-transparent white shows wherever no cover image is drawn over the view.
                setBackgroundColor(0x80ffffff.toInt()) // 白色半透明背景
                
                // 设置圆角 - 1_3半屏：圆角4dp
                shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                    .setAllCornerSizes(context.resources.displayMetrics.density * 4f)
                    .build()
            }
            imageContainer.addView(imageView)
            
            // 创建左上角评分TextView
            val scoreLayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The score badge sits in the top-start corner of the cover, drawn over the image
                // because it is added after it.
                gravity = Gravity.TOP or Gravity.START
                setMargins(20, 20, 8, 20)
            }
            
            val scoreTextView = TextView(parent.context).apply {
                layoutParams = scoreLayoutParams
                textSize = 10f
                maxLines = 1
                ellipsize = android.text.TextUtils.TruncateAt.END
                setTextColor(0xfff0e239.toInt()) // #F0E239
                setPadding(24, 3, 24, 3)
                // 设置半透明黑色背景，圆角 50
                val background = android.graphics.drawable.GradientDrawable().apply {
                    setColor(0x80000000.toInt())
                    cornerRadius = 50.0f
                }
                this.background = background
            }
            imageContainer.addView(scoreTextView)
            
            // 创建右下角作者信息背景
            val authorLayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The subtitle badge sits in the bottom-end corner of the cover; bind hides it
                // when its text is empty.
                gravity = Gravity.BOTTOM or Gravity.END
                setMargins(36, 0, 4, 24) // 右下角
            }
            
            val authorTextView = TextView(parent.context).apply {
                layoutParams = authorLayoutParams
                textSize = 10f
                maxLines = 1
                ellipsize = android.text.TextUtils.TruncateAt.END
                setTextColor(0xffd9d9d9.toInt()) // #D9D9D9
                setPadding(8, 4, 8, 4) // 内间距 8,4,8,4
                setTypeface(null, android.graphics.Typeface.BOLD)
                // 设置半透明深色背景，圆角 8
                val background = android.graphics.drawable.GradientDrawable().apply {
                    setColor(0xcc121212.toInt())
                    cornerRadius = 8f
                }
                this.background = background
            }
            imageContainer.addView(authorTextView)
            
            itemView.addView(imageContainer)
            
            // 创建标题TextView - 1_3半屏：14sp，加粗，居左
            val titleTextView = TextView(parent.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 16, 0, 5.dp())
                }
                textSize = 14f
                maxLines = 1
                ellipsize = android.text.TextUtils.TruncateAt.END
                try {
                    // The same colour rule as the module title, applied again to each card that is
                    // created.
                    if (ThemeHelper.getInstance(context).isThemeEnabled()){
                        setTextColor(Color.parseColor( AppConfigHelper.getTextModule(context)))
                    }else{
                        setTextColor(parent.context.getColor(android.R.color.white))
                    }

                }catch (e:Exception){
                    setTextColor(parent.context.getColor(android.R.color.white))
                }

                setTypeface(null, android.graphics.Typeface.BOLD)
                gravity = Gravity.START  // 文本在容器中水平居左
            }
            itemView.addView(titleTextView)
            
            // The holder keeps direct references to the views that bind writes to, so binding
            // needs no view lookups.
            return GridViewHolder(itemView, imageView, titleTextView, authorTextView, scoreTextView)
        }
        
        override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
            // Items are read from the list given at construction; new data arrives as a new
            // adapter from setupGrid.
            holder.bind(mangaList[position], onItemClick)
        }
        
        override fun getItemCount(): Int = mangaList.size

        inner class GridViewHolder(
            itemView: View,
            val imageView: ShapeableImageView,
            val titleView: TextView,
            val authorView: TextView,
            val scoreView: TextView  // 评分视图
        ) : RecyclerView.ViewHolder(itemView) {
            
            fun bind(mangaItem: MangaItem, onItemClick: (position: Int, item: MangaItem) -> Unit) {
                // 设置标题
                titleView.text = mangaItem.manhuaming ?: "未知标题"
                
                // 设置评分 - 添加"分"字
                scoreView.text = "${mangaItem.score}分"
                
                // 设置作者/副标题 - 剧集类显示更新状态
                when (mangaItem.fenlei) {
                    "电视剧", "动漫" -> {
                        // A finished series shows its total episode count; an ongoing one shows
                        // its serial description, or nothing if that is null.
                        if (mangaItem.isend == 1) {
                            authorView.text = "全${mangaItem.total}集"
                        } else {
                            authorView.text = mangaItem.serialDesc ?: ""
                        }
                    }
                    "电影" -> {
                        // 电影不显示副标题
                        authorView.text = ""
                    }
                    "综艺" -> {
                        // 综艺显示更新状态
                        authorView.text = mangaItem.serialDesc ?: ""
                    }
                    else -> {
                        // 其他类型显示作者信息
                        authorView.text = mangaItem.zuozhe ?: ""
                    }
                }
                
                // 智能显示/隐藏副标题
                if (android.text.TextUtils.isEmpty(authorView.text)) {
                    // Visibility is set in both branches because holders are recycled: a card that
                    // hid an empty badge may next show an item that has one.
                    authorView.visibility = android.view.View.GONE
                } else {
                    authorView.visibility = android.view.View.VISIBLE
                }
                
                // 应用ShapeableImageView的圆角设置
                ImageShapeHelper.applyRoundCorners(imageView)
                
                // 加载图片
                val imageUrl = mangaItem.fengmiantu ?: ""
                // A missing cover address is passed as an empty string rather than null.
                ImageCacheManager.getInstance(itemView.context)
                    .load(imageUrl, imageView, null)
                
                // 设置点击事件
                itemView.setOnClickListener {
                    // adapterPosition is read when the tap happens, not at bind time, so it
                    // reflects the card's position at that moment.
                    onItemClick(adapterPosition, mangaItem)
                }
            }
        }
    }
    
    override fun getModuleType(): String {
        // A fixed label for the one-row, three-column half-screen layout.
        return "1行3列半"
    }
    
    override fun setOnItemClickListener(onItemClickListener: ItemActionListener?) {
        this.onItemClickListener = onItemClickListener
    }
}
