/*
 * Shows completed downloads grouped per video as checkable rows, with a multi-select mode. The
 * selectionMode flag and each item's mutable selected field form the shared state. In selection
 * mode a tap toggles that flag and rows show checkboxes; otherwise the tapped item goes to the
 * click listener. update replaces the list through a DiffUtil pass keyed by directory path, and
 * getItemId hashes the same path, so ids and diff identity agree.
 */
package feedback

import listener.ItemClickListener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.config.AppConfigHelper
import app.device.ImageCacheManager

import com.belmenia.app.R
import com.belmenia.app.utils.ThemeHelper

import java.util.Locale

// ── 已完成列表适配器（按视频分组）──
class CompletedVideoAdapter(
    private val onItemClick: ItemClickListener
) : RecyclerView.Adapter<CheckableViewHolder>() {

    private val items = mutableListOf<CompletedGroupItem>()
    /**
     * Turning selection off clears every flag before the full redraw, so the next session starts
     * empty; turning it on keeps existing flags.
     */
    var selectionMode: Boolean = false
        set(value) {
            field = value
            if (!value) {
                items.forEach { it.selected = false }
            }
            notifyDataSetChanged()
        }

    init {
        // Lets RecyclerView match views to rows by getItemId across updates instead of by
        // position.
        setHasStableIds(true)
    }

    fun selectAll() {
        items.forEach { it.selected = true }
        notifyDataSetChanged()
    }

    fun selectNone() {
        items.forEach { it.selected = false }
        notifyDataSetChanged()
    }

    fun getSelectedItems(): List<CompletedGroupItem> = items.filter { it.selected }

    override fun getItemCount(): Int = items.size

    /**
     * An empty list returns false, so "all selected" never holds when there is nothing to select.
     */
    fun isAllSelected(): Boolean = items.isNotEmpty() && items.all { it.selected }

    override fun getItemId(position: Int): Long {
        // The same directory path gives the same id on every update.
        return items[position].dir.absolutePath.hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.U0, parent, false)
        return CheckableViewHolder(view)
    }

    override fun onBindViewHolder(holder: CheckableViewHolder, position: Int) {
        val item = items[position]
        holder.bindItem(item, position)
    }

    private fun CheckableViewHolder.bindItem(item: CompletedGroupItem, position: Int) {
        titleView.text = item.videoName
        typeView.text = "${item.count}个视频"
        // Bytes are divided by 1,048,576: 52,428,800 bytes shows as "50.0 MB", and Locale.US keeps
        // a dot as the separator.
        statusView.text = String.format(Locale.US, "%.1f MB", item.totalSize / (1024.0 * 1024.0))

        // An empty URL skips the cache loader and sets the drawable directly; the loader is passed
        // that same drawable.
        if (item.coverUrl.isNotEmpty()) {
            val cacheManager = ImageCacheManager.getInstance(itemView.context)
            cacheManager.load(item.coverUrl, imageView, R.drawable.A)
        } else {
            imageView.setImageResource(R.drawable.A)
        }

        // 复选框显示/隐藏
        checkBox.visibility = if (selectionMode) View.VISIBLE else View.GONE
        // Set from the item on each bind so a recycled row never shows another row's tick.
        checkBox.isChecked = item.selected

        // 为父布局设置点击事件

        itemView.setOnClickListener {
            // The mode is checked at tap time, not at bind time, so the handler follows the
            // current mode.
            if (selectionMode) {
                item.selected = !item.selected
                // Only this row is redrawn so its checkbox picks up the toggled flag.
                notifyItemChanged(position)
            } else {
                onItemClick.invoke(item)
            }
        }

        // 应用主题适配
        applyThemeToHolder(this)
    }

    /**
     * 根据主题应用主题适配
     */
    private fun applyThemeToHolder(holder: CheckableViewHolder) {
        // Any failure while theming, such as an unparsable configured colour, is swallowed and the
        // row keeps the styling it already had.
        try {
            val context = holder.itemView.context
            val isDayMode = ThemeHelper.getTheme(context).isDayMode()

            if (isDayMode) {
                // 显示 z0 背景和配置的文字颜色
                AppConfigHelper.getModuleBgColor(context)
                val parsedColor = android.graphics.Color.parseColor(AppConfigHelper.getTextBlack(context))
                holder.itemView.setBackgroundResource(R.drawable.z0)
                holder.titleView.setTextColor(parsedColor)
                holder.typeView.setTextColor(parsedColor)
                holder.statusView.setTextColor(parsedColor)

                // 复选框：替换为 D0 样式
                val checkboxDrawable = ContextCompat.getDrawable(context, R.drawable.D0)
                holder.checkBox.buttonDrawable = checkboxDrawable
                holder.checkBox.buttonTintList = null // 跟随drawable原始颜色
            } else {
                // 使用默认样式
                holder.itemView.setBackgroundResource(R.drawable.y0)
                holder.titleView.setTextColor(android.graphics.Color.parseColor("#d9d9d9"))
                holder.typeView.setTextColor(android.graphics.Color.parseColor("#90d9d9d9"))
                holder.statusView.setTextColor(android.graphics.Color.parseColor("#d9d9d9"))
            }
        } catch (_: Throwable) {
            // 忽略主题应用的异常
        }
    }

    /**
     * Items hold the caller's objects, not copies, so later toggles of selected also change the
     * objects in the passed list.
     */
    fun update(list: List<CompletedGroupItem>) {
        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = items.size
            override fun getNewListSize(): Int = list.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return items[oldItemPosition].dir.absolutePath ==
                        list[newItemPosition].dir.absolutePath
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = items[oldItemPosition]
                val newItem = list[newItemPosition]
                // coverUrl is not compared, so a change to only the cover does not make DiffUtil
                // rebind that row.
                return oldItem.videoName == newItem.videoName &&
                    oldItem.totalSize == newItem.totalSize &&
                    oldItem.count == newItem.count &&
                    oldItem.selected == newItem.selected
            }
        }

        // The diff must be computed before items is replaced, because the callback reads the old
        // list from items.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(list)
        diffResult.dispatchUpdatesTo(this)
    }
}
