/*
 * Lists reading-history entries and supports a batch edit mode for selecting them. Entries come in
 * through setHistories, or through appendHistories for later pages, and leave through
 * removeHistory or clearHistories. Selection is kept as a set of manhuaid values, apart from the
 * list, so it survives rebinding. In edit mode a tap toggles an id and rebinds that row; outside
 * edit mode a tap calls onItemClick. Leaving edit mode empties the selection, and
 * getSelectedManhuaIds hands the caller a list of the chosen ids.
 */
package app.bookshelf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belmenia.app.R
import com.belmenia.app.data.model.ReadingHistory

/**
 * 阅读历史记录适配器2 - 用于直接存储 ReadingHistory 对象
 */
class ReadingHistoryAdapter2(
    private val onItemClick: (ReadingHistory) -> Unit
) : RecyclerView.Adapter<ReadingHistoryAdapter2.HistoryViewHolder>() {

    // 长按监听器
    private var onItemLongClickListener: ((ReadingHistory) -> Unit)? = null

    private val histories = mutableListOf<ReadingHistory>()
    private val dateFormat = java.text.SimpleDateFormat("MM-dd HH:mm", java.util.Locale.getDefault())

    // 批量管理相关
    private var isEditMode = false
    /**
     * Keyed by manhuaid rather than position, so a selection stays with its entry when rows are
     * inserted or removed.
     */
    private val selectedIds = mutableSetOf<Int>()

    /**
     * 添加历史记录数据（分页加载时使用）
     */
    fun appendHistories(moreHistories: List<ReadingHistory>) {
        val startPosition = histories.size
        histories.addAll(moreHistories)
        // Only the new range is announced, so existing rows keep their bound state and the scroll
        // position holds.
        notifyItemRangeInserted(startPosition, moreHistories.size)
    }

    /**
     * 清空历史记录数据
     */
    fun clearHistories() {
        histories.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.N0, parent, false)
        return HistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val history = histories[position]
        val context = holder.itemView.context

        // 设置圆角
        holder.coverImage.shapeAppearanceModel = holder.coverImage.shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(4f * context.resources.displayMetrics.density)
            .build()

        // 设置作品名
        holder.titleView.text = history.manhuaming

        // 设置作者（如果为空则显示"大陆"）
        val zuozhe = history.zuozhe
        holder.authorView.text = if (zuozhe.isEmpty()) "大陆" else zuozhe

        // 设置状态（如果为空则显示"完结"）
        val zhuangtai = history.zhuangtai
        holder.statusView.text = if (zhuangtai.isEmpty()) "完结" else zhuangtai

        // 设置最后阅读章节（从 ReadingHistory 获取）
        // 如果 currentChapterTitle 为 null，显示"00:00"占位
        val chapterTitle = history.currentChapterTitle ?: "00:00"
        // Double hyphens in the stored chapter title are shown as two spaces.
        val chapterName = chapterTitle.replace("--", "  ")
        holder.chapterView.text = chapterName

        // 设置描述（如果为空则显示"暂无简介"）
        val description = history.description
        holder.descriptionView.text = "简介:" + (if (description.isEmpty()) "暂无简介" else description)

        // 加载封面（如果为空则加载占位图）
        val coverUrl = history.fengmiantu ?: ""
        app.device.ImageCacheManager.getInstance(context).load(
            coverUrl,
            holder.coverImage,
            R.drawable.A
        )

        // 设置夜间模式适配
        try {
            if (com.belmenia.app.utils.ThemeHelper.getTheme(context).isDayMode) {
                // 日间模式：使用配置的背景和文字颜色
                holder.itemView.setBackgroundColor(app.config.AppConfigHelper.getModuleBgColor(context))
                val titleColor = android.graphics.Color.parseColor(
                    app.config.AppConfigHelper.getTextBlack(context)
                )
                val secondaryTextColor =
                    android.graphics.Color.parseColor(app.config.AppConfigHelper.getTextGray(context))

                holder.titleView.setTextColor(titleColor)
                holder.dateView.setTextColor(secondaryTextColor)
                holder.chapterView.setTextColor(secondaryTextColor)
            } else {
                // 夜间模式：设置默认颜色
                holder.itemView.setBackgroundColor(android.graphics.Color.parseColor("#121212"))
                holder.titleView.setTextColor(android.graphics.Color.parseColor("#d9d9d9"))
                holder.dateView.setTextColor(android.graphics.Color.parseColor("#888888"))
                holder.chapterView.setTextColor(android.graphics.Color.parseColor("#888888"))
            }
        } catch (e: Exception) {
            // 忽略颜色设置异常
        }

        // 批量管理：更新选中状态显示
        val isSelected = selectedIds.contains(history.manhuaid)
        holder.selectionMarker.visibility = if (isEditMode) View.VISIBLE else View.GONE
        
        if (isEditMode) {
            // 更新选中状态的背景和文字颜色
            val backgroundColor = if (isSelected) {
                0xFFF2D791.toInt() // 选中时使用黄色
            } else {
                0xFFCCCCCCL.toInt() // 未选中时使用灰色
            }
            // If the marker background is not a GradientDrawable, the cast gives null and no
            // colour is applied.
            val backgroundDrawable = holder.selectionMarker.background as? android.graphics.drawable.GradientDrawable
            backgroundDrawable?.setColor(backgroundColor)
            
            val textColor = if (isSelected) {
                0xFFFFFFFF.toInt() // 选中时使用白色
            } else {
                0xFF333333.toInt() // 未选中时使用深灰色
            }
            holder.selectionLabel.setTextColor(textColor)
        }

        // 设置点击事件
        holder.itemView.setOnClickListener {
            // isEditMode is read when the tap happens, not when the row was bound, so the listener
            // follows the current mode.
            if (isEditMode) {
                // 批量管理模式：切换选中状态
                toggleSelection(history.manhuaid)
            } else {
                // 正常模式：触发点击事件
                onItemClick(history)
            }
        }
        
        // 设置长按事件
        holder.itemView.setOnLongClickListener {
            onItemLongClickListener?.invoke(history)
            // Returning true consumes the long press, so the click listener does not also fire.
            true // 消费事件，防止触发点击
        }
    }

    override fun getItemCount(): Int = histories.size

    /**
     * 设置历史记录列表
     */
    fun setHistories(newHistories: List<ReadingHistory>) {
        histories.clear()
        histories.addAll(newHistories)
        // A full refresh is used because the new list may share nothing with the old one.
        notifyDataSetChanged()
    }

    /**
     * 获取历史记录数量
     */
    fun getHistoryCount(): Int = histories.size

    /**
     * 删除指定历史记录（根据 manhuaid）
     */
    fun removeHistory(manhuaid: Int) {
        // Only the first entry with this id is removed. The id is dropped from the selection even
        // when no row matched.
        val index = histories.indexOfFirst { it.manhuaid == manhuaid }
        if (index != -1) {
            histories.removeAt(index)
            notifyItemRemoved(index)
        }
        // 同时从选中列表中移除
        selectedIds.remove(manhuaid)
    }

    /**
     * 设置编辑模式
     */
    fun setEditMode(enabled: Boolean) {
        isEditMode = enabled
        if (!enabled) {
            // Leaving edit mode drops every selection so the next session starts empty, while
            // entering it keeps any existing selections.
            selectedIds.clear()
        }
        // A full refresh is needed because the marker visibility of every row depends on the mode.
        notifyDataSetChanged()
    }

    /**
     * 切换选中状态
     */
    fun toggleSelection(manhuaid: Int) {
        if (selectedIds.contains(manhuaid)) {
            selectedIds.remove(manhuaid)
        } else {
            selectedIds.add(manhuaid)
        }
        // 刷新对应项
        val index = histories.indexOfFirst { it.manhuaid == manhuaid }
        if (index != -1) {
            notifyItemChanged(index)
        }
    }

    /**
     * 设置长按监听器
     */
    fun setOnItemLongClickListener(listener: (ReadingHistory) -> Unit) {
        onItemLongClickListener = listener
    }

    /**
     * 设置全选/取消全选
     */
    fun setAllSelected(selected: Boolean) {
        if (selected) {
            selectedIds.clear()
            // Select-all replaces the set with the ids of every loaded entry; pages not yet
            // appended are not included.
            selectedIds.addAll(histories.map { it.manhuaid })
        } else {
            selectedIds.clear()
        }
        notifyDataSetChanged()
    }

    /**
     * 获取已选中的项目列表
     */
    fun getSelectedManhuaIds(): List<Int> {
        // Returns a new list, so the caller can call removeHistory while going through it without
        // changing the list it is reading.
        return selectedIds.toList()
    }

    /**
     * Row views are looked up once when the holder is created, so binding reuses them instead of
     * searching the layout each time.
     */
    class HistoryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val coverImage: com.google.android.material.imageview.ShapeableImageView =
            itemView.findViewById(R.id.d4)
        val titleView: android.widget.TextView = itemView.findViewById(R.id.j4)
        val authorView: android.widget.TextView = itemView.findViewById(R.id.a4)
        val statusView: android.widget.TextView = itemView.findViewById(R.id.i4)
        val chapterView: android.widget.TextView = itemView.findViewById(R.id.F3)
        val dateView: android.widget.TextView = itemView.findViewById(R.id.V8)
        val descriptionView: android.widget.TextView = itemView.findViewById(R.id.e4)
        val selectionMarker: View = itemView.findViewById(R.id.B6)
        val selectionLabel: android.widget.TextView = itemView.findViewById(R.id.A6)
    }
}
