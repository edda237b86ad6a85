/*
 * Shows search results in a RecyclerView, with an optional loading row placed after the last
 * result. The results list and the loading flag are shared state: getItemCount adds one row while
 * loading, and getItemViewType gives the loading type to any position at or past results.size.
 * Each public mutator changes the list or the flag and then sends the notify call that matches
 * that change, so the count and the notifications stay in step. Binding fills a result row, hides
 * optional fields that are empty, starts the cover load and recolors the row for day or night
 * mode.
 */
package app.bookshelf

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.device.ImageCacheManager
import app.config.AppConfigHelper
import com.google.android.material.imageview.ShapeableImageView
import com.belmenia.app.R
import com.belmenia.app.data.model.SearchResult
import com.belmenia.app.ui.module.ImageShapeHelper
import com.belmenia.app.utils.ThemeHelper

/**
 * 搜索结果适配器类
 * 用于显示搜索结果列表，支持展示项和加载更多项两种视图类型
 */
class SearchResultAdapter(
    private val results: MutableList<SearchResult>,
    private val onItemClick: (SearchResult) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When true, one extra loading row sits at index results.size. getItemCount and
     * getItemViewType both read this flag, so it should only change together with a matching
     * notify call.
     */
    private var loading = false // 是否正在加载更多

    /**
     * 添加更多数据
     * @param newResults 要添加的新数据列表
     */
    fun addResults(newResults: List<SearchResult>) {
        // Returning early avoids sending a zero-length insert notification.
        if (newResults.isEmpty()) return  // 如果新数据为空，直接返回
        // The size taken before addAll is where the new range starts. For example, 20 existing
        // results plus 10 new ones notifies positions 20 to 29. A loading row that was at 20
        // shifts to 30, which is still results.size.
        val oldSize = results.size
        results.addAll(newResults)
        notifyItemRangeInserted(oldSize, newResults.size)
    }

    /**
     * 显示加载动画
     */
    fun showLoading() {
        // This guard keeps the adapter to at most one loading row. A repeated call would otherwise
        // report an insert while the count stays the same.
        if (!loading) {
            loading = true
            // The loading row always follows the last result, so its position equals results.size.
            // With 15 results it is inserted at position 15.
            notifyItemInserted(results.size)
        }
    }

    /**
     * 隐藏加载动画
     */
    fun hideLoading() {
        // This does nothing when no loading row exists, so calling it twice never reports a
        // removal that did not happen.
        if (loading) {
            loading = false
            // The loading row is always at results.size, because addResults inserts before it.
            // This holds whether results were added before or after showLoading.
            notifyItemRemoved(results.size)
        }
    }

    /**
     * 清空所有数据
     */
    fun clearResults() {
        // The loading row is dropped as well, so the count falls to zero.
        results.clear()
        loading = false
        // The whole set is refreshed because the count and the view types may both change at once.
        notifyDataSetChanged()
    }

    /**
     * 替换所有数据
     * @param newResults 新的数据列表
     */
    fun replaceResults(newResults: List<SearchResult>) {
        results.clear()
        results.addAll(newResults)
        // Any visible loading row is discarded, so the new count is exactly newResults.size.
        if (loading) {
            loading = false
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // For example, 12 results while loading gives 13 rows, and 12 results while not loading
        // gives 12.
        return results.size + if (loading) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only position results.size can be a loading row, and only when the flag is set.
        return if (position < results.size) VIEW_TYPE_ITEM else VIEW_TYPE_LOADING
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than VIEW_TYPE_ITEM gets a loading holder.
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val view = inflater.inflate(R.layout.c1, parent, false)
                ResultViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.O0, parent, false)
                LoadingViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading holders have no data, so they are left unbound.
        if (holder is ResultViewHolder) {
            val item = results[position]
            val context = holder.itemView.context

            // 设置封面圆角半径
            val radius = 4f * context.resources.displayMetrics.density
            // toBuilder keeps the cover's other shape settings and replaces only the corner sizes.
            val originalShapeModel = holder.cover.shapeAppearanceModel
            val newShapeModel = originalShapeModel.toBuilder()
                .setAllCornerSizes(radius)
                .build()
            holder.cover.shapeAppearanceModel = newShapeModel
            
            // 设置漫画名称
            holder.title.text = item.manhuaming
            
            // 设置评分
            if (!item.score.isNullOrEmpty()) {
                holder.score.text = item.score
                holder.score.visibility = View.VISIBLE
            } else {
                holder.score.visibility = View.GONE
            }
            
            // 设置分类标签
            val genre = item.fenlei?.trim().orEmpty()
            if (genre.isNotEmpty()) {
                holder.genreTag.text = genre
                holder.genreTag.visibility = View.VISIBLE
            } else {
                holder.genreTag.visibility = View.GONE
            }
            
            // 设置地区标签
            if (item.region.isNotEmpty()) {
                holder.regionTag.text = item.region
                holder.regionTag.visibility = View.VISIBLE
            } else {
                holder.regionTag.visibility = View.GONE
            }
            
            // 设置年份标签
            if (item.year.isNotEmpty()) {
                holder.yearTag.text = item.year
                holder.yearTag.visibility = View.VISIBLE
            } else {
                holder.yearTag.visibility = View.GONE
            }
            
            // 隐藏徽章
            holder.hiddenBadge.visibility = View.GONE
            
            // 设置描述
            holder.description.text = item.description.ifEmpty { "暂无描述" }
            
            // 设置作者
            holder.author.text = item.zuozhe.ifEmpty { "佚名" }
            
            // 设置下方地区
            holder.regionText.text = item.region.ifEmpty { "" }
            
            // 设置下方年份
            holder.yearText.text = item.year.ifEmpty { "" }
            
            // 设置分类
            holder.category.text = item.fenlei.trim().ifBlank { "其他" }
            
            // 设置状态
            holder.status.text = item.zhuangtai
            
            // 设置更新时间
            holder.updateTime.text = item.updatedtime
            
            // 设置最新章节
            val latestChapterText = item.newchapter.trim()
            // The chapter text is trimmed too, so a blank latest chapter hides its row instead of
            // showing empty space.
            if (latestChapterText.isNotEmpty()) {
                holder.latestChapter.text = latestChapterText
                holder.latestChapter.visibility = View.VISIBLE
            } else {
                holder.latestChapter.visibility = View.GONE
            }
            
            // 加载封面图片
            val coverUrl = item.fengmiantu ?: ""
            
            // 应用图片圆角
            ImageShapeHelper.applyTo(holder.cover)
            
            // The load runs on every bind, so a recycled cover view gets a request for this item's
            // image. A null cover address was turned into an empty string above, and the cover's
            // shape is applied just before the load.
            ImageCacheManager.getInstance(context).load(coverUrl, holder.cover, null)

            // 设置点击事件
            holder.itemView.setOnClickListener { onItemClick(item) }
            
            // Colors are set again on every bind in both modes, so a recycled row does not keep
            // the other mode's colors. If anything throws, for example parseColor on a config
            // string it cannot read, the remaining colors for this row are skipped and binding
            // still finishes.
            try {
                // In day mode the colors come from AppConfigHelper. The other branch uses fixed
                // color literals.
                val isDayMode = ThemeHelper.getInstance(context).isDayMode
                if (isDayMode) {
                    holder.itemView.setBackgroundColor(AppConfigHelper.getSearchBgColor(context))
                    // These config values are color strings that parseColor turns into ints. They
                    // are parsed once and reused for all secondary labels.
                    val textPrimary = Color.parseColor(AppConfigHelper.getTextBlack(context))
                    val textSecondary = Color.parseColor(AppConfigHelper.getTextGray(context))
                    holder.title.setTextColor(textPrimary)
                    holder.headerLabel.setTextColor(textSecondary)
                    holder.category.setTextColor(textSecondary)
                    holder.subtitleLabel.setTextColor(textSecondary)
                    holder.author.setTextColor(textSecondary)
                    holder.description.setTextColor(textSecondary)
                    holder.yearText.setTextColor(textSecondary)
                    holder.regionText.setTextColor(textSecondary)
                    holder.label4.setTextColor(textSecondary)
                    holder.label3.setTextColor(textSecondary)
                    // 重新设置标签背景和文字颜色
                    holder.genreTag.setBackgroundResource(R.drawable.q)
                    holder.genreTag.setTextColor(Color.parseColor("#d9d9d9"))
                    holder.regionTag.setBackgroundResource(R.drawable.q)
                    holder.yearTag.setBackgroundResource(R.drawable.q)
                    holder.hiddenBadge.setBackgroundResource(R.drawable.q)
                    holder.regionTag.setTextColor(Color.parseColor("#d9d9d9"))
                    holder.yearTag.setTextColor(Color.parseColor("#d9d9d9"))
                    holder.hiddenBadge.setTextColor(Color.parseColor("#d9d9d9"))
                } else {
                    // The night branch sets the same views as the day branch, so no view keeps a
                    // color from the other mode.
                    holder.itemView.setBackgroundColor(Color.parseColor("#121212"))
                    holder.title.setTextColor(Color.parseColor("#d9d9d9"))
                    holder.headerLabel.setTextColor(Color.parseColor("#999999"))
                    holder.category.setTextColor(Color.parseColor("#999999"))
                    holder.subtitleLabel.setTextColor(Color.parseColor("#999999"))
                    holder.author.setTextColor(Color.parseColor("#999999"))
                    holder.description.setTextColor(Color.parseColor("#999999"))
                    holder.yearText.setTextColor(Color.parseColor("#999999"))
                    holder.regionText.setTextColor(Color.parseColor("#999999"))
                    holder.label4.setTextColor(Color.parseColor("#999999"))
                    holder.label3.setTextColor(Color.parseColor("#999999"))
                    // 重新设置标签背景和文字颜色
                    holder.genreTag.setBackgroundResource(R.drawable.r)
                    holder.genreTag.setTextColor(Color.parseColor("#A6A6A6"))
                    holder.regionTag.setBackgroundResource(R.drawable.r)
                    holder.yearTag.setBackgroundResource(R.drawable.r)
                    holder.hiddenBadge.setBackgroundResource(R.drawable.r)
                    holder.regionTag.setTextColor(Color.parseColor("#A6A6A6"))
                    holder.yearTag.setTextColor(Color.parseColor("#A6A6A6"))
                    holder.hiddenBadge.setTextColor(Color.parseColor("#A6A6A6"))
                }
            } catch (e: Exception) {
                // 忽略任何异常
            }
        }
    }

    /**
     * 展示项的ViewHolder
     */
    class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is looked up once, when the holder is created, and every later bind reuses
         * these references.
         */
        val cover: ShapeableImageView = view.findViewById(R.id.d4)
        val title: TextView = view.findViewById(R.id.j4)
        val author: TextView = view.findViewById(R.id.a4)
        val description: TextView = view.findViewById(R.id.e4)
        val category: TextView = view.findViewById(R.id.b4)
        val status: TextView = view.findViewById(R.id.i4)
        val updateTime: TextView = view.findViewById(R.id.k4)
        val headerLabel: TextView = view.findViewById(R.id.Q8)
        val subtitleLabel: TextView = view.findViewById(R.id.S8)
        val score: TextView = view.findViewById(R.id.J9)              // 评分
        val regionTag: TextView = view.findViewById(R.id.L7)          // 地区标签
        val yearTag: TextView = view.findViewById(R.id.M7)            // 年份标签
        val hiddenBadge: TextView = view.findViewById(R.id.N7)         // 隐藏徽章
        val genreTag: TextView = view.findViewById(R.id.O7)            // 类型标签
        val regionText: TextView = view.findViewById(R.id.v9)         // 地区文本
        val yearText: TextView = view.findViewById(R.id.ha)           // 年份文本
        val label3: TextView = view.findViewById(R.id.w9)
        val label4: TextView = view.findViewById(R.id.ia)
        val latestChapter: TextView = view.findViewById(R.id.G7)      // 最新章节
    }

    /**
     * 加载更多项的ViewHolder
     */
    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * Only VIEW_TYPE_ITEM is compared directly. The loading type is the fallback used when
         * position is at or past results.size.
         */
        private const val VIEW_TYPE_ITEM = 0     // 展示项
        private const val VIEW_TYPE_LOADING = 1  // 加载更多项
    }
}
