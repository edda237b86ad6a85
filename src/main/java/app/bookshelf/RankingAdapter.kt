/*
 * Feeds a RecyclerView with MangaItem rows plus an optional trailing footer row, and the isCompact
 * flag picks one of two row layouts for the whole adapter. The items list and the hasFooter flag
 * together define every position: indices below items.size are data rows, and while hasFooter is
 * true the single index items.size is the footer. Callers change the contents through replaceItems
 * (full refresh that also drops the footer), appendItems (range insert), addFooter and
 * removeFooter, and each of these sends its own change notification. Each data row is bound by one
 * of two inner holders. The holder fills the text, tag, state and score views, starts a cover load
 * through ImageCacheManager and sends clicks to onItemClick.
 */
package app.bookshelf

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belmenia.app.R
import com.belmenia.app.data.MangaItem
import com.belmenia.app.databinding.ItemVideoBinding
import com.belmenia.app.databinding.ItemVideosBinding
import app.device.ImageCacheManager
import com.belmenia.app.ui.module.ImageShapeHelper
import com.belmenia.app.utils.ThemeHelper

/**
 * 榜单适配器 - 支持页脚
 * 支持两种布局：item_video（大图）和 item_videos（小图）
 */
class RankingAdapter(
    initialList: List<MangaItem>,
    private val isCompact: Boolean = false, // false=大图模式(item_video), true=小图模式(item_videos)
    private val onItemClick: (MangaItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * When true, one extra footer row follows the last item; getItemCount, getItemViewType and
     * isFooterPosition all read this flag, so it must only change together with the matching
     * notify call.
     */
    private var hasFooter = false
    /**
     * The adapter's own list: init copies the elements of initialList into it, so later changes
     * reach the adapter only through replaceItems or appendItems.
     */
    private val items: MutableList<MangaItem> = ArrayList()
    
    /**
     * The two data types never occur together in one adapter, because isCompact is fixed at
     * construction.
     */
    companion object {
        private const val VIEW_TYPE_BIG_IMAGE = 0
        private const val VIEW_TYPE_COMPACT = 1
        private const val VIEW_TYPE_FOOTER = 2
    }

    /**
     * Stable ids are switched on before any observer can be attached, since RecyclerView refuses
     * this change once the adapter has observers; getItemId supplies the ids.
     */
    init {
        // 启用 stable ids
        setHasStableIds(true)
        items.addAll(initialList)
    }

    /**
     * True only for the last position and only while the footer exists; e.g. 8 items with a footer
     * give itemCount 9, so position 8 is the footer and position 7 is not.
     */
    fun isFooterPosition(position: Int): Boolean {
        return hasFooter && position == itemCount - 1
    }

    /**
     * Does nothing and sends no notification when there is no footer.
     */
    fun removeFooter() {
        if (hasFooter) {
            // 先记录页脚位置，再移除
            val footerPosition = itemCount - 1
            // The position is read before the flag flips, because itemCount shrinks by one with
            // it; with 10 items itemCount is 11 and the footer is position 10, while reading after
            // the flip would give 9, a data row.
            hasFooter = false
            notifyItemRemoved(footerPosition)
        }
    }

    fun addFooter() {
        if (!hasFooter) {
            hasFooter = true
            // The footer always sits at index items.size, which becomes the new last position once
            // the flag is set.
            notifyItemInserted(items.size)
        }
    }

    /**
     * Replaces the whole list and drops any footer without a separate removal notice;
     * notifyDataSetChanged redraws every row, so a caller who still wants the footer must call
     * addFooter afterwards.
     */
    fun replaceItems(newVideoList: List<MangaItem>) {
        items.clear()
        items.addAll(newVideoList)
        if (hasFooter) {
            hasFooter = false
        }
        notifyDataSetChanged()
    }

    /**
     * 追加数据到列表末尾（增量更新，避免全量刷新）
     */
    fun appendItems(newItems: List<MangaItem>) {
        // An empty batch returns here, so no zero-length insertion is reported.
        if (newItems.isEmpty()) return
        // The insertion starts at the old item count, ahead of any footer, which simply moves
        // down; e.g. 20 items plus a footer and 10 new items report positions 20 to 29, and the
        // footer ends at 30.
        val currentSize = items.size
        items.addAll(newItems)
        // 使用增量插入通知，而不是 notifyDataSetChanged()
        notifyItemRangeInserted(currentSize, newItems.size)
    }

    override fun getItemCount(): Int {
        // The footer adds one row only while hasFooter is set.
        return items.size + (if (hasFooter) 1 else 0)
    }

    override fun getItemId(position: Int): Long {
        // The footer position lies outside items, so getOrNull yields null and the footer row gets
        // NO_ID.
        val item = items.getOrNull(position) ?: return RecyclerView.NO_ID
        // 优先用 manhuaid，没有再用 name 的 hash
        val id = when {
            // A nonzero manhuaid is used as is; otherwise the id is the string hash of name, then
            // manhuaming, then the empty string, whichever is first non-null.
            item.manhuaid != 0 -> item.manhuaid
            else -> (item.name ?: item.manhuaming ?: "").hashCode()
        }
        // The Int is widened to Long, so a negative hash stays negative.
        return id.toLong()
    }

    /**
     * 获取视图类型
     * @return 视图类型（0=大图模式，1=小图模式，2=页脚）
     */
    override fun getItemViewType(position: Int): Int {
        // Every data position gets the same type, fixed by isCompact; any position at or past
        // items.size is treated as the footer.
        if (position < items.size) {
            // 通过 isCompact 参数判断使用哪种布局
            // false=大图模式(item_video), true=小图模式(item_videos)
            return if (isCompact) VIEW_TYPE_COMPACT else VIEW_TYPE_BIG_IMAGE
        } else {
            return VIEW_TYPE_FOOTER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The else branch takes the footer type and any other value.
        return when (viewType) {
            VIEW_TYPE_BIG_IMAGE -> {
                // 大图模式：使用 item_video (ItemVideoBinding)
                val itemView = ItemVideoBinding.inflate(inflater, parent, false)
                CardViewHolder(itemView)
            }

            VIEW_TYPE_COMPACT -> {
                // 小图模式：使用 item_videos (ItemVideosBinding)
                val itemView = ItemVideosBinding.inflate(inflater, parent, false)
                VideoViewHolder(itemView)
            }

            else -> {
                // 页脚视图
                val view = inflater.inflate(R.layout.item_footer, parent, false)
                // The footer holder has no bind step, so the inflated layout is shown as is.
                FooterViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer positions fail this check and get no binding.
        if (position < items.size) {
            val item = items[position]
            
            // The holder class follows the type that getItemViewType returned for this position,
            // so exactly one branch runs for a data row.
            when (holder) {
                is CardViewHolder -> holder.bind(item)
                is VideoViewHolder -> holder.bind(item)
            }
        }
        // 页脚视图不需要绑定数据
    }

    /**
     * 封面视频 ViewHolder - 使用 item_videos 布局
     */
    inner class VideoViewHolder(val binding: ItemVideosBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Fills a compact row on every bind; because holders are recycled, text and visibility are
         * set on both branches of each check so nothing carries over from the item the holder
         * showed before.
         */
        fun bind(videoItem: MangaItem) {
            // 设置标题
            binding.videoTitle.text = videoItem.manhuaming ?: videoItem.name ?: ""

            // 根据主题设置标题文字颜色
            val context = binding.root.context
            // The theme is read again on each bind, so rows bound after a theme change pick up the
            // new colors.
            val isDayMode = ThemeHelper.getTheme(context).isDayMode
            if (isDayMode) {
                try {
                    // Day mode parses a gray color string from configuration; if Color.parseColor
                    // throws on it, the title falls back to black.
                    val blackColor = Color.parseColor(app.config.AppConfigHelper.getTextGray(context))
                    binding.videoTitle.setTextColor(blackColor)
                } catch (e: Exception) {
                    binding.videoTitle.setTextColor(Color.BLACK)
                }
            } else {
                binding.videoTitle.setTextColor(context.getColor(R.color.video_title_text))
            }

            // 设置作者信息（年份、分类、地区）
            val year = videoItem.year.takeIf { !it.isNullOrBlank() } ?: ""
            val category = videoItem.fenlei.takeIf { !it.isNullOrBlank() } ?: ""
            // The cover URL is prepared here and used by the image load near the end of bind.
            val coverUrl = videoItem.fengmiantu.takeIf { !it.isNullOrBlank() } ?: ""
            val region = videoItem.region.takeIf { !it.isNullOrBlank() } ?: ""
            
            // Blank or null year, category and region are dropped before joining with two spaces;
            // e.g. year 2021, a blank category and region X give 2021 followed by two spaces and
            // X, and all three blank give empty text.
            val authorInfo = listOf(year, category, region).filter { it.isNotEmpty() }.joinToString("  ")
            binding.videoAuthor.text = authorInfo.ifEmpty { "" }
            
            // 设置简介信息（详细描述）
            val description = videoItem.description.takeIf { !it.isNullOrBlank() } ?: ""
            // The description line always carries the same prefix, with fixed placeholder text
            // when the description is blank.
            binding.videoStatus.text = if (description.isNotEmpty()) {
                "简介：$description"
            } else {
                "简介：暂无简介。"
            }
            
            // 设置状态信息（根据分类展示不同格式）
            val newChapter = videoItem.newchapter.takeIf { !it.isNullOrBlank() } ?: ""
            // Unlike the state chip below, the status line keeps its prefix even when newchapter
            // is blank.
            binding.videoNewChapter.text = if (newChapter.isNotEmpty()) {
                "状态：$newChapter"
            } else {
                "状态："
            }

            when {
                "电视剧" == videoItem.fenlei -> {
                    // 电视剧：完结→"全49集"格式；连载→serialDesc（最新集数）
                    binding.tvState.text = if (videoItem.isend == 1) {
                        "全${videoItem.total}集"
                    } else {
                        // Any isend other than 1 counts as ongoing and shows serialDesc, or
                        // nothing when it is null; with isend 1 and total 49 the branch above puts
                        // 49 into the full-count text.
                        videoItem.serialDesc ?: ""
                    }
                }
                "动漫" == videoItem.fenlei -> {
                    // 动漫：完结→"全49集"格式；连载→serialDesc（最新集数）
                    binding.tvState.text = if (videoItem.isend == 1) {
                        "全${videoItem.total}集"
                    } else {
                        videoItem.serialDesc ?: ""
                    }
                }
                "少儿" == videoItem.fenlei -> {
                    // 少儿：完结→"全49集"格式；连载→serialDesc（最新集数）
                    binding.tvState.text = if (videoItem.isend == 1) {
                        "全${videoItem.total}集"
                    } else {
                        videoItem.serialDesc ?: ""
                    }
                }
                "电影" == videoItem.fenlei -> {
                    // 电影：不展示任何东西
                    binding.tvState.text = ""
                }
                "综艺" == videoItem.fenlei -> {
                    // 综艺：展示newchapter的值
                    binding.tvState.text = videoItem.newchapter ?: ""
                }
                else -> {
                    // 默认：使用newchapter
                    binding.tvState.text = videoItem.newchapter
                }
            }
            
            // 如果tv_state为空，隐藏它
            if (android.text.TextUtils.isEmpty(binding.tvState.text)) {
                // The category switch above compares fenlei by exact equality, so a null category
                // reaches its else branch, which may assign a null newchapter; TextUtils.isEmpty
                // treats null and empty text alike, so the chip is hidden in both cases, and the
                // movie branch always ends up hidden.
                binding.tvState.visibility = android.view.View.GONE
            } else {
                binding.tvState.visibility = android.view.View.VISIBLE
            }
            
            // 设置评分
            val score = videoItem.score ?: ""
            // Both the rank view and its shadow copy get the same score, so the layered texts stay
            // identical; a null score shows as empty.
            binding.tvRank.text = score
            // 阴影层也设置相同的内容
            binding.tvRankShadow.text = score
            // 生成字符串表示（结果未使用）
            videoItem.toString()

            // 加载封面图片
            val coverImage = binding.videoCover
            // The cover view goes through ImageShapeHelper on every bind, before the load is
            // started; the load itself is skipped when fengmiantu is blank.
            ImageShapeHelper.show(coverImage)
            // 使用 ImageCacheManager 加载封面图片
            if (coverUrl.isNotEmpty()) {
                val imageCacheManager = ImageCacheManager.getInstance(context)
                imageCacheManager.load(coverUrl, coverImage, null)
            }

            // 点击事件
            binding.root.setOnClickListener { view: View? ->
                onItemClick.invoke(videoItem)
            }
        }
    }

    /**
     * 卡片式 ViewHolder - 使用 item_video 布局（大图模式）
     */
    inner class CardViewHolder(val binding: ItemVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Fills a big-image row. Like the compact holder, it resets text and visibility on both
         * branches for each view it touches, and it adds category and tag chips and a year and
         * actor line. It hides the new-chapter view.
         */
        fun bind(videoItem: MangaItem) {
            // 设置标题
            binding.videoTitle.text = videoItem.manhuaming ?: videoItem.name ?: ""

            // 根据主题设置文字颜色
            val context = binding.root.context
            val isDayMode = ThemeHelper.getTheme(context).isDayMode
            
            // The outer catch covers the light-mode parse and resource lookup. The inner catches
            // let each day-mode color fall back on its own, to black or gray.
            try {
                if (isDayMode) {
                    // 日间模式：标题、作者使用textIfBlack颜色，简介使用textGray颜色
                    val textIfBlack = app.config.AppConfigHelper.getTextBlack(context)
                    val textGray = app.config.AppConfigHelper.getTextGray(context)
                    
                    val blackColor = try {
                        Color.parseColor(textIfBlack)
                    } catch (e: Exception) {
                        Color.BLACK
                    }
                    val statusColor = try {
                        Color.parseColor(textGray)
                    } catch (e: Exception) {
                        Color.GRAY
                    }
                    
                    // Title and author share the first color and the description uses the second,
                    // so a bad gray value leaves the title color unaffected.
                    binding.videoTitle.setTextColor(blackColor)
                    binding.videoAuthor.setTextColor(blackColor)
                    binding.videoStatus.setTextColor(statusColor)
                } else {
                    // 普通模式：标题、作者使用灰色 #A6A6A6
                    val grayColor = Color.parseColor("#A6A6A6")
                    
                    binding.videoTitle.setTextColor(grayColor)
                    binding.videoAuthor.setTextColor(grayColor)
                    // Outside day mode, the description color comes from a color resource, not a
                    // parsed string.
                    binding.videoStatus.setTextColor(context.getColor(R.color.video_status_text))
                }
            } catch (e: Exception) {
                // 颜色设置失败时忽略
            }

            // 设置分类（tv_tag_type）
            val category = videoItem.fenlei.takeIf { !it.isNullOrBlank() } ?: ""
            // The category chip is shown only for a non-blank fenlei and hidden otherwise.
            if (category.isNotEmpty()) {
                binding.tvTagType.text = category
                binding.tvTagType.visibility = android.view.View.VISIBLE
            } else {
                binding.tvTagType.visibility = android.view.View.GONE
            }

            // 设置标签（classz字段，最多3个，以","为分隔）
            val classz = videoItem.classz.takeIf { !it.isNullOrBlank() } ?: ""
            // Tags are split on commas, trimmed and emptied pieces dropped before the cap of
            // three; e.g. the text A, blank, B, C, D yields A, B and C, and D is not shown.
            val tags = classz.split(",").map { it.trim() }.filter { it.isNotEmpty() }
            val displayTags = tags.take(3) // 最多展示3个
            
            // 展示标签
            if (displayTags.isNotEmpty()) {
                binding.tvTagSmall1.text = displayTags[0]
                binding.tvTagSmall1.visibility = android.view.View.VISIBLE
            } else {
                binding.tvTagSmall1.visibility = android.view.View.GONE
            }
            
            // Each slot is shown only when a tag exists at its index; with two tags the third slot
            // is hidden.
            if (displayTags.size >= 2) {
                binding.tvTagSmall2.text = displayTags[1]
                binding.tvTagSmall2.visibility = android.view.View.VISIBLE
            } else {
                binding.tvTagSmall2.visibility = android.view.View.GONE
            }
            
            if (displayTags.size >= 3) {
                binding.tvTagSmall3.text = displayTags[2]
                binding.tvTagSmall3.visibility = android.view.View.VISIBLE
            } else {
                binding.tvTagSmall3.visibility = android.view.View.GONE
            }

            // 根据主题设置标签颜色
            try {
                // Day mode gives every chip the dark background and one fixed light text color,
                // other modes give the light background and gray text; if anything in this block
                // throws, the chips keep the colors they already had.
                if (ThemeHelper.getTheme(context).isDayMode) {
                    // 解析textIfBlack颜色（结果未使用）
                    val textIfBlack = app.config.AppConfigHelper.getTextBlack(context)
                    val blackColor = try {
                        Color.parseColor(textIfBlack)
                    } catch (e: Exception) {
                        Color.BLACK
                    }
                    
                    // 日间模式：深色标签背景
                    binding.tvTagType.setBackgroundResource(R.drawable.bg_tag_dark)
                    binding.tvTagType.setTextColor(Color.parseColor("#d9d9d9"))
                    binding.tvTagSmall1.setBackgroundResource(R.drawable.bg_tag_dark)
                    binding.tvTagSmall2.setBackgroundResource(R.drawable.bg_tag_dark)
                    binding.tvTagSmall3.setBackgroundResource(R.drawable.bg_tag_dark)
                    binding.tvTagSmall1.setTextColor(Color.parseColor("#d9d9d9"))
                    binding.tvTagSmall2.setTextColor(Color.parseColor("#d9d9d9"))
                    binding.tvTagSmall3.setTextColor(Color.parseColor("#d9d9d9"))
                } else {
                    // 普通模式：浅色标签背景
                    val grayColor = Color.parseColor("#A6A6A6")
                    binding.tvTagType.setBackgroundResource(R.drawable.bg_tag_light)
                    binding.tvTagType.setTextColor(grayColor)
                    binding.tvTagSmall1.setBackgroundResource(R.drawable.bg_tag_light)
                    binding.tvTagSmall2.setBackgroundResource(R.drawable.bg_tag_light)
                    binding.tvTagSmall3.setBackgroundResource(R.drawable.bg_tag_light)
                    binding.tvTagSmall1.setTextColor(grayColor)
                    binding.tvTagSmall2.setTextColor(grayColor)
                    binding.tvTagSmall3.setTextColor(grayColor)
                }
            } catch (e: Exception) {
                // 颜色设置失败时忽略
            }

            // 设置作者信息（年份、主演）
            val region = videoItem.region.takeIf { !it.isNullOrBlank() } ?: ""
            // Only year and actor make up the author line, joined by a middle dot; e.g. year 2019
            // and one actor give the year, a dot and the name, and both blank give empty text.
            val year = videoItem.year.takeIf { !it.isNullOrBlank() } ?: ""
            val actor = videoItem.actor.takeIf { !it.isNullOrBlank() } ?: ""
            
            // 组合年份和主演信息
            val authorParts = mutableListOf<String>()
            if (year.isNotEmpty()) authorParts.add(year)
            if (actor.isNotEmpty()) authorParts.add(actor)
            binding.videoAuthor.text = authorParts.joinToString(" · ")
            
            // 设置简介信息（详细描述）
            val description = videoItem.description.takeIf { !it.isNullOrBlank() } ?: ""
            // Unlike the compact row, the description is shown without a prefix, with a
            // placeholder when it is blank.
            binding.videoStatus.text = if (description.isNotEmpty()) {
                description
            } else {
                "暂无简介"
            }
            
            // 隐藏最新章节
            binding.videoNewChapter.visibility = android.view.View.GONE
            
            // 设置评分
            val score = videoItem.score ?: ""
            // Both the rank view and its shadow end up showing the score, or empty text when it is
            // null.
            val rank = score
            // 设置评分文字内容
            binding.tvRank.text = score.ifEmpty { "" }
            // 阴影层也设置相同的内容
            binding.tvRankShadow.text = score.ifEmpty { rank }
            
            // 设置集数信息：电视剧/动漫/少儿完结展示"全N集"、连载展示serialDesc，电影不展示，综艺展示newchapter
            when {
                "电视剧" == videoItem.fenlei -> {
                    // 电视剧：完结→"全49集"格式；连载→serialDesc（最新集数）
                    binding.tvState.text = if (videoItem.isend == 1) {
                        "全${videoItem.total}集"
                    } else {
                        // The state rules match the compact holder: full count for a finished item
                        // in the first three categories, serialDesc for an ongoing one, nothing
                        // for movies, newchapter for every other category.
                        videoItem.serialDesc ?: ""
                    }
                }
                "动漫" == videoItem.fenlei -> {
                    // 动漫：完结→"全49集"格式；连载→serialDesc（最新集数）
                    binding.tvState.text = if (videoItem.isend == 1) {
                        "全${videoItem.total}集"
                    } else {
                        videoItem.serialDesc ?: ""
                    }
                }
                "少儿" == videoItem.fenlei -> {
                    // 少儿：完结→"全49集"格式；连载→serialDesc（最新集数）
                    binding.tvState.text = if (videoItem.isend == 1) {
                        "全${videoItem.total}集"
                    } else {
                        videoItem.serialDesc ?: ""
                    }
                }
                "电影" == videoItem.fenlei -> {
                    // 电影：不展示任何东西
                    binding.tvState.text = ""
                }
                "综艺" == videoItem.fenlei -> {
                    // 综艺：展示newchapter的值
                    binding.tvState.text = videoItem.newchapter ?: ""
                }
                else -> {
                    // 默认：使用newchapter
                    binding.tvState.text = videoItem.newchapter
                }
            }
            
            // 如果tv_state为空，隐藏它
            if (android.text.TextUtils.isEmpty(binding.tvState.text)) {
                // Null and empty state text both hide the chip, and every other bind sets it
                // visible again.
                binding.tvState.visibility = android.view.View.GONE
            } else {
                binding.tvState.visibility = android.view.View.VISIBLE
            }

            // 加载封面图片（大图模式）
            val coverImage = binding.videoCover
            ImageShapeHelper.show(coverImage)
            // 使用 ImageCacheManager 加载封面图片，封面是 fengmiantu 字段
            val coverUrl = videoItem.fengmiantu.takeIf { !it.isNullOrBlank() } ?: ""
            // The load is started only for a non-blank fengmiantu, through the instance that
            // ImageCacheManager.getInstance returns for this context.
            if (coverUrl.isNotEmpty()) {
                val imageCacheManager = ImageCacheManager.getInstance(context)
                imageCacheManager.load(coverUrl, coverImage, null)
            }

            // 点击事件
            binding.root.setOnClickListener { view: View? ->
                onItemClick.invoke(videoItem)
            }
        }
    }

    /**
     * 页脚 ViewHolder
     */
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
