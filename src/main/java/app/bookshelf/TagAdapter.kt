/*
 * Shows a fixed list of filter tags with one marked as selected, tracked by selectedPosition,
 * which starts at the first tag. A tap or updateSelection moves the mark and rebinds both the old
 * row and the new row, so only one highlight shows. A tap also reports the tag and its position
 * through onTagSelected, while updateSelection does not. Selected text gets a fixed colour, and
 * unselected text follows the day or night theme.
 */
package app.bookshelf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmenia.app.R

/**
 * 标签筛选的适配器
 */
class TagAdapter(
    private val tags: List<String>,
    private val onTagSelected: (String, Int) -> Unit
) : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

    /**
     * The selection is identified by position, not by tag text, so duplicate tag strings are still
     * told apart.
     */
    private var selectedPosition = 0 // 默认选中第一个标签

    inner class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tagView: TextView = itemView.findViewById(R.id.l7)

        fun bind(tag: String, position: Int) {
            tagView.text = tag

            // 根据选中状态设置样式
            if (position == selectedPosition) {
                // 选中状态：使用黄色
                try {
                    val context = itemView.context
                    val theme = com.belmenia.app.utils.ThemeHelper.getTheme(context)
                    // 仅解析颜色，结果未使用
                    if (theme.isDayMode) {
                        android.graphics.Color.parseColor(
                            app.config.AppConfigHelper.getTextBlack(context)
                        )
                    } else {
                        android.graphics.Color.parseColor("#D79D0C")
                    }
                    // 选中状态始终使用相同的颜色
                    tagView.setTextColor(android.graphics.Color.parseColor("#D79D0C"))
                } catch (e: Exception) {
                    tagView.setTextColor(android.graphics.Color.parseColor("#D79D0C"))
                }
                tagView.setTypeface(null, android.graphics.Typeface.NORMAL)
                tagView.textSize = 14f // 保持字体大小一致
                itemView.setBackgroundResource(R.drawable.Y)
            } else {
                // 未选中状态：使用灰色
                try {
                    val context = itemView.context
                    val theme = com.belmenia.app.utils.ThemeHelper.getTheme(context)
                    if (theme.isDayMode) {
                        // 日间模式使用配置的文字灰色
                        android.graphics.Color.parseColor(
                            app.config.AppConfigHelper.getTextGray(context)
                        )
                    } else {
                        // 日间模式使用默认灰色
                        android.graphics.Color.parseColor("#BCBCBC")
                    }.let { color ->
                        tagView.setTextColor(color)
                    }
                } catch (e: Exception) {
                    tagView.setTextColor(android.graphics.Color.parseColor("#BCBCBC"))
                }
                tagView.setTypeface(null, android.graphics.Typeface.NORMAL)
                tagView.textSize = 14f
                itemView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
            }

            // 设置点击事件
            itemView.setOnClickListener {
                // The old position is saved before it is overwritten, so both rows can be rebound.
                // Tapping the tag that is already selected rebinds it twice and still calls
                // onTagSelected.
                val oldPosition = selectedPosition
                selectedPosition = position
                notifyItemChanged(oldPosition)
                notifyItemChanged(selectedPosition)
                // position was captured at bind time, which matches the tag because the tags list
                // never changes.
                onTagSelected(tag, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.K0, parent, false)
        return TagViewHolder(view)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(tags[position], position)
    }

    override fun getItemCount(): Int = tags.size

    /**
     * 更新选中状态
     */
    fun updateSelection(position: Int) {
        // Moves the highlight the same way a tap does, but without calling onTagSelected.
        val oldPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)
    }
}
