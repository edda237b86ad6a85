/*
 * Binds reading-history entries to rows with a cover, a title and an optional chapter line, and
 * reports taps through onItemClick. updateHistories swaps the whole list at once. Each bind reads
 * the theme switch and the configured text colour again, so rows rebound after a theme change pick
 * up the new colour.
 */
package app.bookshelf

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfigHelper
import app.device.ImageCacheManager
import com.belmenia.app.R
import com.belmenia.app.data.model.ReadingHistory
import com.belmenia.app.utils.ThemeHelper

class HistoryAdapter(
    private var histories: List<ReadingHistory> = emptyList(),
    private val onItemClick: (ReadingHistory) -> Unit
) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    private fun handleItemClick(history: ReadingHistory) {
        onItemClick.invoke(history)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.W0, parent, false)
        return HistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val history = histories[position]
        holder.title.text = history.manhuaming
        val context = holder.itemView.context

        // 如果启用主题，使用动态主题色，否则使用默认主题色
        if (ThemeHelper.getInstance(context).isEnabled()) {
            val textBlack = AppConfigHelper.getTextBlack(context)
            // Black is the fallback when Color.parseColor can't parse the configured value.
            var textColor = Color.BLACK
            try {
                textColor = Color.parseColor(textBlack)
            } catch (e: Exception) {
                // 颜色解析失败时使用黑色
            }
            holder.title.setTextColor(textColor)
        } else {
            holder.title.setTextColor(Color.parseColor("#B6B6B6"))
        }

        // Keeps only the text before the first "--". With no "--" the default "" leaves the text
        // empty and the chapter row is hidden. For example, "Ch5--x" shows "看至:Ch5", while "Ch5"
        // hides the row.
        val chapterTitle = history.currentChapterTitle.orEmpty().substringBefore("--", "")
        if (chapterTitle.isNotEmpty()) {
            holder.chapter.text = "看至:$chapterTitle"
            holder.chapter.visibility = View.VISIBLE
        } else {
            holder.chapter.visibility = View.GONE
        }

        val coverUrl = history.fengmiantu
        // An empty URL sets drawable A directly without calling the image loader.
        if (coverUrl.isNotEmpty()) {
            ImageCacheManager.getInstance(context).load(coverUrl, holder.cover, R.drawable.A)
        } else {
            holder.cover.setImageResource(R.drawable.A)
        }

        // The listener is reset on every bind, so a recycled row reports the entry it now shows.
        holder.itemView.setOnClickListener {
            handleItemClick(history)
        }
    }

    override fun getItemCount(): Int = histories.size

    class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.a3)
        val title: TextView = view.findViewById(R.id.la)
        val chapter: TextView = view.findViewById(R.id.p9)
    }

    fun updateHistories(newHistories: List<ReadingHistory>) {
        // Stores the caller's list reference as it is, then rebinds every row.
        histories = newHistories
        notifyDataSetChanged()
    }
}
