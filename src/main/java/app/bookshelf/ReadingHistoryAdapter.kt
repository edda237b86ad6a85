/*
 * Lists reading-history entries with a cover, a title and progress text. It uses the context given
 * at construction for inflation, config reads and image loading. The callback set through
 * setListener receives the tapped entry, and until one is set, taps do nothing.
 */
package app.bookshelf

import android.content.Context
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

class ReadingHistoryAdapter(
    private val context: Context,
    private var historyList: List<ReadingHistory>
) : RecyclerView.Adapter<ReadingHistoryAdapter.ReadHistoryViewHolder>() {

    /**
     * Stays null until setListener runs; notifyListener skips the call while it is null.
     */
    private var listener: ((ReadingHistory) -> Unit)? = null

    fun setListener(listener: (ReadingHistory) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadHistoryViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.w0, parent, false)
        return ReadHistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReadHistoryViewHolder, position: Int) {
        holder.bindHistory(historyList[position])
    }

    override fun getItemCount(): Int = historyList.size

    inner class ReadHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView = itemView.findViewById(R.id.w1)
        val title: TextView = itemView.findViewById(R.id.y1)
        val chapter: TextView = itemView.findViewById(R.id.x1)

        /**
         * Reads the cover base URL from config on every bind, so a config change shows up the next
         * time a row is bound.
         */
        fun bindHistory(history: ReadingHistory) {
            // 设置标题
            title.text = history.manhuaming

            // 设置阅读进度
            val chapterText = if (history.currentChapterTitle.isNotEmpty()) {
                "读到: ${history.currentChapterTitle}"
            } else {
                "第${history.currentChapterIndex + 1}章"
            }
            // Progress shows the chapter title when there is one, otherwise a one-based chapter
            // number: index 0 gives "第1章".
            chapter.text = chapterText

            // 加载封面图片
            val coverBaseUrl = AppConfigHelper.getCoverImageUrl(context)
            val coverUrl = history.fengmiantu.orEmpty()
            // The base is joined only when both parts are non-empty; base "B" and "a.jpg" give
            // "B/a.jpg". Otherwise the raw cover value is used as it stands, even if it is empty.
            val fullCoverUrl = if (coverBaseUrl.isNotEmpty() && coverUrl.isNotEmpty()) {
                "$coverBaseUrl/$coverUrl"
            } else {
                coverUrl
            }
            ImageCacheManager.getInstance(context).load(fullCoverUrl, cover, R.drawable.b0)

            // 点击事件
            itemView.setOnClickListener {
                // The listener is reset on every bind, so a recycled row reports its current
                // entry.
                notifyListener(history)
            }
        }

        private fun notifyListener(history: ReadingHistory) {
            listener?.invoke(history)
        }
    }
}
