/*
 * Renders a titled module as a two-column grid of cards, one card per MangaItem. createView builds
 * the header, which holds the title and a "换一批" button, and a RecyclerView that uses a spacing
 * decoration. It then hands off to bindData. bindData saves the module's list and showCount in
 * fields that updateGridWithBatch reads. With a positive showCount it shows the button and pages
 * through slices of that size, wrapping back to the start. Otherwise it shows the whole list. Each
 * new slice gets a fresh MangaGridAdapter, and tapping a card opens
 * VideoPlayerDetailActivity.start2 for that item.
 */
package com.belmenia.app.ui.module

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.belmenia.app.R
import com.belmenia.app.VideoPlayerDetailActivity
import app.config.AppConfigHelper
import com.belmenia.app.data.MangaItem
import com.belmenia.app.data.ModuleData
import app.device.ImageCacheManager
import com.belmenia.app.utils.ThemeHelper

 /**
  * The views made in createView live in nullable fields so bindData and the paging code can reach
  * them later; until createView assigns them, the ?. calls in bindData do nothing.
  */
 class Grid2xallModuleView1(context: Context) : BaseModuleView(context) {

    private var recyclerView: RecyclerView? = null
    /**
     * Visible only in batch mode; each click moves to the next slice.
     */
    private var refreshButton: TextView? = null
    private var gridAdapter: MangaGridAdapter? = null
    private var onItemClickListener: ItemActionListener? = null

    // 数据相关
    private var fullDataList: List<MangaItem> = emptyList()
    /**
     * The slice of fullDataList that the current adapter was built from.
     */
    private var currentData: List<MangaItem> = emptyList()
    /**
     * Batch size copied from moduleData.showCount; zero or a negative value selects full display
     * mode.
     */
    private var displayShowCount: Int = 0
    /**
     * Grows by one on every refresh click and is never reset there; updateGridWithBatch wraps it
     * with modulo, so only its remainder matters.
     */
    private var currentBatchIndex: Int = 0

    companion object {
        private const val TAG = "Grid2xallModuleView"
        private const val MAX_ITEMS = 6
    }

    /**
     * Order matters here: refreshButton and recyclerView are assigned before bindData runs,
     * because bindData reaches them only through those fields.
     */
    override fun createView(moduleData: ModuleData, parent: ViewGroup?): View {
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    9.dp, // 左边距
                    8.dp, // 顶部间距
                    9.dp, // 右边距
                    2.dp  // 底部间距
                )
            }
            // This bottom padding is 24 raw pixels, not dp like the margins above.
            setPadding(0, 0, 0, 24)
        }
        // 标题
        val headerView = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = android.view.Gravity.CENTER_VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    0.dp,
                    0.dp, // 顶部间距
                    0.dp,
                    11.dp // 底部间距
                )
            }
        }
        val title = TextView(context).apply {
            text = moduleData.title
            textSize = 18f
            // Color.parseColor throws on a malformed colour string, so the catch falls back to
            // white instead of letting a bad theme value fail the whole header.
            try {
                if (ThemeHelper.getInstance(context).isCustomThemeEnabled()) {
                    setTextColor(Color.parseColor(AppConfigHelper.getTextModule(context)))
                } else {
                    setTextColor(context.getColor(android.R.color.white))
                }
            } catch (e: Exception) {
                setTextColor(context.getColor(android.R.color.white))
            }
            setTypeface(null, Typeface.BOLD)
            // Width 0 with weight 1 makes the title take all the leftover width, which pushes the
            // refresh button to the right end.
            layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
            )
        }
        headerView.addView(title)
        // 添加刷新按钮
        refreshButton = TextView(context).apply {
            text = "换一批"
            textSize = 12f
            setTextColor(Color.parseColor("#666666"))
            gravity = Gravity.CENTER_VERTICAL

            // setCompoundDrawables draws nothing without bounds, so 14 dp is turned into pixels
            // here, e.g. 14 × 3.0 = 42 px on a density-3 screen; a null drawable simply leaves no
            // icon.
            val icon = ContextCompat.getDrawable(context, R.drawable.ic_refresh)?.apply {
                setBounds(0, 0, (14 * context.resources.displayMetrics.density).toInt(),
                    (14 * context.resources.displayMetrics.density).toInt())
            }
            setCompoundDrawables(icon, null, null, null)
            setCompoundDrawablePadding(4.dp)

            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, // 宽度由内容决定
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 18.dp, 0)
            }
            // Starts hidden; bindData shows it only when batch mode applies.
            visibility = View.GONE
        }
        headerView.addView(refreshButton)
        container.addView(headerView)

        // 创建RecyclerView
        recyclerView = RecyclerView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // 2列网格布局
            layoutManager = GridLayoutManager(context, 2)

            // 设置间距
            val spacing = 9.dp
            val bottomSpacing = 14.dp
            // includeEdge is false, so the outer edges of the grid get no side spacing; see
            // GridSpacingDecoration for the per-column split.
            addItemDecoration(GridSpacingDecoration(2, spacing, bottomSpacing, false))

            // 添加底部边距
            clipToPadding = false
            // With clipToPadding off, items can draw into this padding, giving 14 dp + 8 dp = 22
            // dp of space below the last row.
            setPadding(0, 0, 0, bottomSpacing + 8.dp)
        }

        container.addView(recyclerView)

        bindData(container, moduleData)
        return container
    }

    /**
     * Resets the batch index to 0 on every call, so rebinding always starts at the first slice.
     */
    override fun bindData(view: View, moduleData: ModuleData) {
        // 保存数据
        fullDataList = moduleData.data
        displayShowCount = moduleData.showCount

        val actualShowCount = displayShowCount
        currentBatchIndex = 0

        // Example: 10 items with showCount 4 takes batch mode; showCount 0 or an empty list takes
        // the full-list branch.
        if (actualShowCount > 0 && fullDataList.isNotEmpty()) {
            // 分批模式
            refreshButton?.visibility = View.VISIBLE
            // Setting a new listener replaces the one from any earlier binding, so clicks never
            // stack.
            refreshButton?.setOnClickListener {
                // 切换到下一批
                currentBatchIndex++
                updateGridWithBatch()
            }

            // 显示第一批数据
            updateGridWithBatch()
        } else {
            // 完整显示模式
            refreshButton?.visibility = View.GONE
            // With an empty list setupGrid is skipped, so the RecyclerView keeps whatever adapter
            // it already had.
            currentData = fullDataList

            if (currentData.isNotEmpty()) {
                setupGrid()
            }
        }
    }
    /**
     * Called only from batch mode, where displayShowCount is positive, so the division below never
     * divides by zero.
     */
    private fun updateGridWithBatch() {
        if (fullDataList.isEmpty()) return

        // Example: 10 items with a batch size of 4 gives ceil(2.5) = 3 batches.
        val totalBatches = kotlin.math.ceil(fullDataList.size.toDouble() / displayShowCount).toInt()
        if (totalBatches == 0) return

        // 确保批次索引在有效范围内
        val actualBatchIndex = currentBatchIndex % totalBatches

        // 计算当前批次的数据范围
        val startIndex = actualBatchIndex * displayShowCount
        // Example with 10 items and size 4: index 2 gives start 8 and end min(12, 10) = 10, so the
        // last batch holds 2 items. The next click gives 3 % 3 = 0 and wraps back to items 0–3.
        val endIndex = kotlin.math.min(startIndex + displayShowCount, fullDataList.size)

        // 更新当前显示的数据
        currentData = fullDataList.subList(startIndex, endIndex)
        // 更新 Grid
        setupGrid()
    }
    /**
     * A new adapter is built for each slice rather than updating the old one, because
     * MangaGridAdapter's list is fixed when it is constructed. The click lambda ignores the
     * position and passes only the item to the detail screen.
     */
    private fun setupGrid() {
        gridAdapter = MangaGridAdapter(currentData) { position, item ->
            // 启动视频播放器详情页
            VideoPlayerDetailActivity.start2(context, item)
        }

        recyclerView?.adapter = gridAdapter
    }

    override fun setOnItemClickListener(onItemClickListener: ItemActionListener?) {
        this.onItemClickListener = onItemClickListener
    }
 override fun getModuleType(): String {
        return "3行all列"
    }
    /**
     * Holds an immutable list reference and a click callback; onBindViewHolder forwards that
     * callback to each holder.
     */
    inner class MangaGridAdapter(
        private val mangaList: List<MangaItem>,
        private val onItemClick: (Int, MangaItem) -> Unit
    ) : RecyclerView.Adapter<MangaGridAdapter.MangaViewHolder>() {

        /**
         * Builds the whole card hierarchy in code for each new holder. It passes the holder direct
         * references to the views that bindItem fills, so binding needs no view lookups.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MangaViewHolder {
            // 卡片容器
            val cardView = CardView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // 设置圆角
                radius = 4f * parent.context.resources.displayMetrics.density
                // Both elevations are converted from dp with the display density; useCompatPadding
                // makes CardView reserve inner space for its shadow.
                cardElevation = 8f * parent.context.resources.displayMetrics.density
                elevation = 8f * parent.context.resources.displayMetrics.density
                useCompatPadding = true

                val borderDrawable = GradientDrawable().apply {
                    setColor(Color.parseColor("#fffffeee"))
                    setStroke(0, Color.parseColor("#a0cccccc"))
                    cornerRadius = 4f * parent.context.resources.displayMetrics.density
                }

                // This GradientDrawable replaces the card's default background, and its corner
                // radius matches the 4 dp card radius.
                background = borderDrawable
            }

            // 内容容器
            val container = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(0, 0, 0, 0)
            }

            // 图片容器 - 使用FrameLayout来叠加文字
            val mangaWidth = parent.context.resources.displayMetrics.widthPixels
            // Example: a 1080 px wide screen at density 3 has 6.dp = 18, so (1080 − 36) / 2 − 80 =
            // 442. The subtraction of 80 is in raw pixels.
            val mangaHeight = (mangaWidth - (6.dp * 2)) / 2 - 80
            // Integer division runs before the multiply: 442 / 3 = 147, then 147 × 4 = 588 px of
            // cover height.
            val coverHeight = mangaHeight / 3 * 4

            val imageContainer = FrameLayout(parent.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    coverHeight
                )
            }

            // 图片
            val imageView = ShapeableImageView(parent.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundColor(Color.LTGRAY)
            }
            imageContainer.addView(imageView)

// 左上角评分
            val scoreView = TextView(parent.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.TOP or Gravity.START
                    // These margins and the padding below are raw pixels, so the badge's size
                    // relative to the screen varies with density.
                    setMargins(20, 20, 8, 20) // 左20距离左边，上20距离上边
                }
                textSize = 10f
                maxLines = 1
                ellipsize = android.text.TextUtils.TruncateAt.END
                setTextColor(0xFFF0E239.toInt())

                setPadding(24, 3, 24, 3)
                val shape = GradientDrawable().apply {
                    setColor(0x80000000.toInt())
                    // A 50 px radius turns the short score badge into a pill shape.
                    cornerRadius = 50f
                }
                background = shape
            }
            imageContainer.addView(scoreView)

// 右下角集数
            val authorView = TextView(parent.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM or Gravity.END
                    setMargins(36, 0, 8, 20)  // 左36距离左边，下20距离底部
                }
                textSize = 12f
                maxLines = 1
                ellipsize = android.text.TextUtils.TruncateAt.END
                setTextColor(0xFFD9D9D9.toInt())
                setPadding(12, 3, 12, 3)
                setTypeface(null, android.graphics.Typeface.BOLD)
                 // This later call sets the final padding: 6 px on the sides and 3 px top and
                 // bottom.
                 setPadding(6, 3, 6, 3)

                // 半透明黑色背景
                val shape = GradientDrawable().apply {
                    setColor(0xCC121212.toInt()) // 黑色，80%透明度
                    val radius = 6f
                    cornerRadius = radius
                }
                background = shape
            }
            imageContainer.addView(authorView)
            container.addView(imageContainer)

            // 数据信息容器（标题和作者）
            // 标题
            val titleView = TextView(parent.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(24, 24, 28, 10) // 底部10px间距
                }
                textSize = 16f
                maxLines = 1
                ellipsize = android.text.TextUtils.TruncateAt.END
                setTextColor(parent.context.getColor(android.R.color.black))
                gravity = Gravity.START
                setTypeface(null, android.graphics.Typeface.BOLD)
            }
            container.addView(titleView)

            // 底部Actor信息容器（第一行）
            val actorContainer = LinearLayout(parent.context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(24, 0, 28, 36)
                }
                clipToPadding = false
                clipChildren = false
            }

// 分类标签
            val categoryTag = TextView(parent.context).apply {
                // Default label only; bindItem overwrites it with the item's category on each
                // bind.
                text = "剧集"
                textSize = 10f
                setTextColor(android.graphics.Color.WHITE)
                includeFontPadding = false  // 去除字体默认padding
                setPadding(4.dp, 1.dp, 4.dp, 1.dp)

                setBackground(GradientDrawable().apply {
                    setColor(android.graphics.Color.parseColor("#FF6847")) // 橙红色背景
                    cornerRadius = (2f * parent.context.resources.displayMetrics.density) // 2dp圆角
                })

                var leftIcon = ContextCompat.getDrawable(context, R.drawable.ic_category_tag)
                leftIcon = leftIcon?.mutate() // mutate后再着色
                if (leftIcon != null) {
                    // The drawable was mutated first so this white tint stays on this instance and
                    // does not reach other users of the same resource.
                    DrawableCompat.setTint(leftIcon, android.graphics.Color.WHITE)
                    val insetDrawable = InsetDrawable(
                        leftIcon, // drawable
                        0, 0, 0, 0 // insets全为0
                    )
                    insetDrawable.setBounds(0, 0, 0, 0)

                    setCompoundDrawables(insetDrawable, null, null, null)
            }
                setCompoundDrawablePadding(0) // icon和文字之间无间距
            }
            actorContainer.addView(categoryTag)
// 演员名
            val actorText = TextView(parent.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(12, 3, 0, 0)
                }
                // bindItem replaces this text on every bind, so a recycled card never keeps the
                // previous item's names.
                text = "沙溢,陈瑾,曹炳"
                textSize = 13f
                setTextColor(android.graphics.Color.GRAY)
                maxLines = 1
                ellipsize = android.text.TextUtils.TruncateAt.END
               gravity = Gravity.CENTER_VERTICAL // 垂直居中
            }
            actorContainer.addView(actorText)
            container.addView(actorContainer)
            cardView.addView(container)
            return MangaViewHolder(
                cardView,
                imageView,
                titleView,
                authorView,
                categoryTag,
                actorText,
                scoreView,

            )
        }

        override fun getItemCount(): Int = mangaList.size

        override fun onBindViewHolder(holder: MangaViewHolder, position: Int) {
            val item = mangaList[position]

            // 绑定数据
            holder.bindItem(item) { pos, it ->
                onItemClick(pos, it)
            }
        }

        inner class MangaViewHolder(
            itemView: View,
            private val imageView: ShapeableImageView,
            private val titleView: TextView,
            private val authorView: TextView,
            private val categoryTag: TextView,
            private val actorText: TextView,
            private val scoreView: TextView,

        ) : RecyclerView.ViewHolder(itemView) {

            /**
             * Null text fields fall back to fixed defaults, e.g. "未知标题" for a missing title and
             * "佚名" for missing actors. Every field is written on each call, so nothing from a
             * recycled holder's earlier item survives.
             */
            fun bindItem(item: MangaItem, onItemClick: (Int, MangaItem) -> Unit) {
                // 设置标题
                titleView.text = item.manhuaming ?: "未知标题"
                // 设置左上角评分
                scoreView.text = "${item.score}分"
                categoryTag?.text = item.fenlei ?: "剧集"
                // 设置演员信息
                actorText?.text = item.actor ?: "佚名"

                // Badge rules by category. "电视剧" or "动漫" with isend 1 and total 40 shows "全40集",
                // and the same categories not yet ended show serialDesc. "电影" shows nothing. "综艺"
                // shows serialDesc, and any other category shows zuozhe.
                if ("电视剧" == item.fenlei || "动漫" == item.fenlei) {
                    if (item.isend==1) {
                        authorView.text =  "全"+item.total +"集"
                    } else {
                        authorView.text = item.serialDesc ?: ""
                    }
                } else if ("电影" == item.fenlei) {
                    authorView.text = ""
                } else if ("综艺" == item.fenlei) {
                    authorView.text =  item.serialDesc ?: ""
                } else {
                    authorView.text = item.zuozhe ?: ""
                }
                // Hides the badge when its text is empty, so no empty dark box is drawn over the
                // cover.
                if (android.text.TextUtils.isEmpty(authorView.text)) {
                    authorView.visibility = View.GONE
                } else {
                    authorView.visibility = View.VISIBLE
                }
                // 应用圆角配置
                ImageShapeHelper.CornerShapes.apply(imageView)

                // 加载封面图片
                val coverUrl = item.fengmiantu  ?: ""
                val imageCacheManager = ImageCacheManager.getInstance(itemView.context)
                imageCacheManager.load(coverUrl, imageView, null)

                // 设置点击事件
                itemView.setOnClickListener {
                    // The listener is reset on each bind so a reused card opens its current item;
                    // adapterPosition is read at click time, not at bind time.
                    onItemClick(adapterPosition, item)
                }
            }
        }
    }

 /**
  * Splits the gap between columns across each pair of adjacent items and adds vertical spacing
  * above or below rows, depending on includeEdge.
  */
 inner class GridSpacingDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val edgeSpacing: Int,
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

            if (includeEdge) {
                // 包含边缘的间距
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount

                if (position < spanCount) { // 第一行
                    outRect.top = edgeSpacing
                }
                outRect.bottom = edgeSpacing // 每行底部间距
            } else {
                // 不包含边缘
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount

                // Only rows after the first get edgeSpacing on top, so the gap between rows equals
                // edgeSpacing and the first row sits flush under the header.
                outRect.top = if (position >= spanCount) edgeSpacing else 0 // 非第一行加间距
                outRect.bottom = 0
            }
        }
    }
}
