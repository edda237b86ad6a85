/*
 * Builds a card-style list module: a vertical container holding a bold section title above a
 * RecyclerView grid of manga covers. createView assembles the container and keeps the grid in a
 * field, then calls bindData. bindData stores the item list and, when the list is non-empty,
 * setupGrid attaches a new GridAdapter to that grid. GridAdapter builds each cell in code: a
 * fixed-size cover with an author label over its lower-left corner and a one-line title beneath.
 * Each ViewHolder.bind fills those views and loads the cover through the shared image cache.
 */
package com.belmenia.app.ui.module

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfigHelper
import com.google.android.material.imageview.ShapeableImageView
import com.belmenia.app.R
import com.belmenia.app.data.MangaItem
import com.belmenia.app.data.ModuleData
import app.device.ImageCacheManager

/**
 * Holds the grid, its adapter and the last bound items between createView and later bindData
 * calls, so one instance serves one module view at a time.
 */
class Grid2x4ModuleView(context: Context) : BaseModuleView(context) {

    /**
     * Set only in createView; while it is null, setupGrid still builds an adapter but the safe
     * call attaches it nowhere.
     */
    private var recyclerView: RecyclerView? = null
    private var onItemClickListener: BaseModuleView.ItemActionListener? = null
    private var gridAdapter: GridAdapter? = null
    /**
     * Replaced whole on every bindData call; the adapter gets this list by reference rather than a
     * copy.
     */
    private var currentData: List<MangaItem> = emptyList()
    
    companion object {
        private const val TAG = "Grid2x4ModuleView"
    }

    override fun getModuleType(): String =
        "2行4列"

    /**
     * Children are added in a fixed order (title, then grid) because the vertical LinearLayout
     * stacks them as added.
     */
    override fun createView(moduleData: ModuleData, parent: ViewGroup?): View {
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Converts 12dp to pixels, e.g. density 2.75 gives 12 × 2.75 = 33px, truncated by
                // toInt.
                bottomMargin = (12 * resources.displayMetrics.density).toInt() // 模块间距12dp
            }
        
            // These values are raw pixels, not dp, so the visible padding shrinks on denser
            // screens.
            setPadding(12 * 3, 28, 12 * 3, 16) // 模块内边距
        
            setBackgroundResource(R.drawable.A0) // 使用shape资源作为背景
        }

        // Title
        val titleView = TextView(context).apply {
            text = moduleData.title
            textSize = 22f
            setTextColor(context.getColor(android.R.color.black))
            setTypeface(null, Typeface.BOLD)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 0
                bottomMargin = 12
                leftMargin = 12 // 标题左侧边距
            }
        }
        container.addView(titleView)

        // Grid
        val grid = RecyclerView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Three columns per row; with n items the grid shows ceil(n / 3) rows, e.g. 8 items
            // fill 3 rows with 2 in the last.
            layoutManager = GridLayoutManager(context, 3)
            // No adapter yet, bindData will set it
        }
        // Must be assigned before bindData runs below, since setupGrid reaches the grid only
        // through this field.
        recyclerView = grid
        container.addView(grid)

        // Initial bind
        bindData(container, moduleData)

        return container
    }

    /**
     * The view argument is not used; the grid comes from the stored field, so this works only for
     * the view most recently built by createView.
     */
    override fun bindData(view: View, moduleData: ModuleData) {
        // 更新currentData并重新设置适配器
        currentData = moduleData.data
        // With an empty list no new adapter is set, so any adapter from an earlier bind stays
        // attached and keeps showing its old items.
        if (currentData.isNotEmpty()) {
            setupGrid()
        }
    }

    override fun setOnItemClickListener(listener: BaseModuleView.ItemActionListener?) {
        onItemClickListener = listener
    }

    /**
     * A fresh adapter is built on each call instead of updating the existing one, so the grid
     * redraws all cells.
     */
    private fun setupGrid() {
        // 点击回调为空操作
        val adapter = GridAdapter(currentData, onItemClick = { _, _ -> })
        
        gridAdapter = adapter
        recyclerView?.adapter = adapter
    }

    class GridAdapter(
        private val items: List<MangaItem>,
        private val onItemClick: (Int, MangaItem) -> Unit
    ) : RecyclerView.Adapter<GridAdapter.MangaViewHolder>() {

        /**
         * Every cell gets the same view tree, so the viewType argument is ignored and a single
         * holder type serves all positions.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MangaViewHolder {
            // 创建垂直布局容器，包含图片和标题
            val container = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // 添加间隔，为图片之间添加间隔
                setPadding(8, 8, 8, 8)
            }
            
            // 计算每个图片的宽度
            val displayMetrics = parent.context.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            // Integer division runs first: a 1080px screen gives 1080 / 32 = 33, then 33 × 9 =
            // 297px; the next step gives (297 / 3) × 4 = 99 × 4 = 396px of height.
            val columnWidth = (screenWidth / 32) * 9 // 每个图片宽度为屏幕宽度的9/32
            // 高度为宽度的4/3
            
            val imageHeight = (columnWidth / 3) * 4
            
            // 使用FrameLayout容纳图片和作者
            val imageContainer = FrameLayout(parent.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    columnWidth,
                    imageHeight
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            }
            
            val coverImage = ShapeableImageView(parent.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
                // This background shows until an image is drawn; bind replaces it with opaque grey
                // on each bind.
                setBackgroundColor(0x80FFFFFF.toInt()) // 半透明白色
            }
            imageContainer.addView(coverImage)
            
            // 添加文章作者显示在图片左下角
            val authorView = TextView(parent.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Places the author chip inside the FrameLayout so it overlays the bottom-left
                    // of the cover rather than sitting beside it.
                    gravity = Gravity.START or Gravity.BOTTOM // 左下角
                    setMargins(12 * 3, 0, 4, 24)
                }
                textSize = 12f
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(Color.WHITE) // 白色文字
               
                setPadding(8, 4, 8, 4)
                // 添加圆角背景
                background = GradientDrawable().apply {
                    setColor(0x80000000.toInt()) // 半透明黑色背景
                    cornerRadius = 8f // 圆角
                }
            }
            
            imageContainer.addView(authorView)
            container.addView(imageContainer)
            
            // 添加文章标题显示在图片下方
            val titleView = TextView(parent.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 8
                    bottomMargin = 16
                }
                textSize = 14f
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(parent.context.getColor(android.R.color.black))
                gravity = Gravity.START
            }
            
            container.addView(titleView)
            
            // The holder keeps direct references to the three child views so bind never has to
            // search the tree.
            return MangaViewHolder(container, coverImage, titleView, authorView)
        }

        override fun onBindViewHolder(holder: MangaViewHolder, position: Int) {
            // Position indexes straight into items, which is safe because getItemCount reports
            // that same list's size.
            holder.bind(items[position], onItemClick)
        }

        override fun getItemCount(): Int = items.size

        class MangaViewHolder(
            itemView: View,
            private val coverImage: ShapeableImageView,
            private val titleView: TextView,
            private val authorView: TextView
        ) : RecyclerView.ViewHolder(itemView) {
            
            /**
             * A missing title falls back to a placeholder, while a missing author leaves the chip
             * showing only its padded background.
             */
            fun bind(item: MangaItem, onItemClick: (Int, MangaItem) -> Unit) {
                // 设置文章标题
                titleView.text = item.manhuaming ?: "未知标题"
                
                // 设置文章作者
                authorView.text = item.zuozhe ?: ""
                
                // 重置图片视图状态
                coverImage.setBackgroundColor(0xFFCCCCCC.toInt())
                // Clearing the image before loading keeps a recycled holder from showing the
                // previous item's cover while the new one arrives.
                coverImage.setImageDrawable(null)
                
                // 拼接封面图地址
                val baseUrl = AppConfigHelper.getCoverImageUrl(itemView.context)
                val fengmiantuPath = item.fengmiantu ?: ""

                // The base URL and path are joined with a slash only when both are non-empty, e.g.
                // base "A" and path "B" give "A/B"; otherwise the bare path is used as is.
                val fullImageUrl = if (baseUrl.isNotEmpty() && fengmiantuPath.isNotEmpty()) {
                    "$baseUrl/$fengmiantuPath"
                } else {
                    fengmiantuPath
                }
                
                // Passing no lifecycle owner means the load is not tied to any screen lifecycle by
                // this call.
                ImageCacheManager.getInstance(itemView.context).apply {
                    // 加载封面图
                    loadImage(
                        imageUrl = fullImageUrl,
                        imageView = coverImage,
                        lifecycleOwner = null
                    )
                }
                
                // adapterPosition is read when the click happens, not at bind time, so the
                // reported index reflects any later shift in the list.
                itemView.setOnClickListener {
                    onItemClick(adapterPosition, item)
                }
            }
        }
    }
}
