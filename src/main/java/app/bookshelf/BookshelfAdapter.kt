/*
 * Displays bookshelf entries in a RecyclerView and supports a multi-select mode. Each row is
 * filled by ViewHolder.bind from a BookshelfItem. Bind looks up reading history on the main
 * dispatcher to fill the progress label. On tap, it uses the same history to open
 * VideoPlayerDetailActivity at the saved chapter and timestamp. Selection state lives in the
 * adapter's selectedIds set, keyed by mangaId. toggleSelection, selectAll and the selectionMode
 * setter change that set and then request rebinds, so bind can redraw the overlays.
 */
package app.bookshelf

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfigHelper
import app.device.ImageCacheManager
import com.belmenia.app.R
import com.belmenia.app.VideoPlayerDetailActivity
import com.belmenia.app.data.MangaItem
import com.belmenia.app.data.manager.HistoryManager
import com.belmenia.app.data.model.BookshelfItem
import com.belmenia.app.utils.ThemeHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BookshelfAdapter(
    private val context: Context,
    private val bookshelfItems: MutableList<BookshelfItem> = mutableListOf()
) : RecyclerView.Adapter<BookshelfAdapter.ViewHolder>() {

    /**
     * Invoked with the pressed item on each long press. The long-press handler returns true even
     * when no listener is set, so the event is consumed either way.
     */
    var longClickListener: ((BookshelfItem) -> Unit)? = null
    var selectionMode = false
        set(value) {
            field = value
            // Leaving selection mode drops all picks, so re-entering starts empty. The full rebind
            // shows or hides every row's overlay.
            if (!value) selectedIds.clear()
            notifyDataSetChanged()
        }
    private val selectedIds = mutableSetOf<String>()

    /**
     * Returns a copy, so callers cannot mutate the backing list through it and do not see later
     * changes.
     */
    val items: List<BookshelfItem> get() = bookshelfItems.toList()

    /**
     * Snapshot of the selected ids; it cannot hold duplicates because they come from a set.
     */
    val selectedMangaIds: List<String> get() = selectedIds.toList()

    /**
     * Shared by all rows; formats times as month-day hour:minute in the device locale.
     */
    private val dateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView = itemView.findViewById(R.id.d4)
        val title: TextView = itemView.findViewById(R.id.j4)
        val lastChapter: TextView = itemView.findViewById(R.id.F3)
        val timeView: TextView = itemView.findViewById(R.id.Ea)
        val statusView: TextView = itemView.findViewById(R.id.V8)
        val regionView: TextView = itemView.findViewById(R.id.a4)
        val updatedView: TextView = itemView.findViewById(R.id.i4)
        val descriptionView: TextView = itemView.findViewById(R.id.e4)
        val selectionOverlay: View = itemView.findViewById(R.id.B6)
        val selectionCheck: TextView = itemView.findViewById(R.id.A6)

        // Parses "mm:ss" or "hh:mm:ss" into milliseconds; 0 when blank or malformed
        private fun parseTimestamp(text: String?): Long {
            if (text.isNullOrBlank()) return 0L
            val parts = text.trim().split(":")
            return try {
                when (parts.size) {
                    // Example: "12:34" gives 12*60+34 = 754 seconds, then 754000 ms after the
                    // multiply below; "1:02:03" gives 3723000. Any other field count gives 0.
                    2 -> parts[0].toInt() * 60L + parts[1].toInt()
                    3 -> parts[0].toInt() * 3600L + parts[1].toInt() * 60L + parts[2].toInt()
                    else -> 0L
                } * 1000L
            } catch (e: Exception) {
                // A non-numeric field makes toInt throw NumberFormatException, which lands here.
                0L
            }
        }
        
        fun bind(item: BookshelfItem) {
            val title_text = try { item.mangaTitle } catch(e: Exception) { "" }
            
            title.text = title_text
            
            val lastReadChapterText = try { item.lastReadChapter } catch(e: Exception) { "" }
            // An empty chapter hides the view so it takes no space in the row.
            if (lastReadChapterText.isNotEmpty()) {
                lastChapter.text = lastReadChapterText
                lastChapter.visibility = View.VISIBLE
            } else {
                lastChapter.visibility = View.GONE
            }
            
            // 显示最后阅读章节（通过异步修改UI）
            timeView.tag = item.mangaId
            try {
                // A non-numeric id throws here, which skips the history lookup and falls back to
                // the added time in the catch below.
                val mangaId = item.mangaId.toInt()
                // Placeholder that stays when no history entry exists for this id.
                timeView.text = "00:00"
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val history = HistoryManager.getInstance(context).getHistoryByMangaId(mangaId)
                        // Leaves the label alone if the row now shows another item.
                        if (timeView.tag != item.mangaId) return@launch
                        if (history != null) {
                            val chapterTitle = history.currentChapterTitle ?: ""
                            if (chapterTitle.isNotEmpty()) {
                                // The click handler reads the part of this title before "--" as a
                                // timestamp; for display, the separator is shown as two spaces.
                                timeView.text = chapterTitle.replace("--", "  ")
                            } else {
                                // Without a chapter title, the last read time is shown through
                                // dateFormat.
                                timeView.text = dateFormat.format(Date(history.lastReadTime))
                            }
                        }
                    } catch (_: Exception) {}
                }
            } catch(e: Exception) {
                timeView.text = dateFormat.format(Date(item.addedTime))
            }
            
            val mangaRegion = try { item.mangaRegion } catch(e: Exception) { "" }
            regionView.text = mangaRegion
            
            val mangaUpdatedStr = try { item.mangaUpdatedTime } catch(e: Exception) { "" }
            // A blank update time is shown as the fixed completed label instead.
            updatedView.text = mangaUpdatedStr.ifEmpty { "完结" }
            
            val description = try { item.mangaDescription } catch (e: Exception) { "" }
            // Always prefixed with the synopsis label; an empty description gets fixed placeholder
            // text.
            val shortDesc = if (description.isNotEmpty()) "简介：$description" else "简介：暂无简介"
            descriptionView.text = shortDesc
            
            loadCover(item, cover)

            // Apply theme and styled colors
            try {
                val themeHelper = ThemeHelper.getInstance(context)
                // Day mode takes its colors from AppConfigHelper. A lookup or parse error skips
                // the rest of this block, so the row keeps whatever colors it had before.
                if (themeHelper.isDayMode()) {
                    (itemView as? CardView)?.setCardBackgroundColor(AppConfigHelper.getModuleBgColor(context))
                    val textColor = Color.parseColor(AppConfigHelper.getTextBlack(context))
                    val grayColor = Color.parseColor(AppConfigHelper.getTextGray(context))
                    title.setTextColor(textColor)
                    statusView.setTextColor(grayColor)
                    timeView.setTextColor(grayColor)
                } else {
                    (itemView as? CardView)?.setCardBackgroundColor(Color.parseColor("#121212"))
                    title.setTextColor(Color.parseColor("#d9d9d9"))
                    statusView.setTextColor(Color.parseColor("#888888"))
                    timeView.setTextColor(Color.parseColor("#888888"))
                }
            } catch (e: Exception) { }
            
            // Checked on every bind, so a rebind after any selection change redraws the highlight.
            val isSelected = selectedIds.contains(item.mangaId)
            selectionOverlay.visibility = if (selectionMode) View.VISIBLE else View.GONE
            // The overlay is tinted by selected state only when its background is a
            // GradientDrawable.
            if (selectionMode) {
                (selectionOverlay.background as? GradientDrawable)?.setColor(
                    if (isSelected) 0xFFF2D791.toInt() else 0xFFCCCCCC.toInt()
                )
                selectionCheck.setTextColor(if (isSelected) 0xFFFFFFFF.toInt() else 0xFF333333.toInt())
            }
            
            itemView.setOnClickListener {
                // In selection mode a tap toggles the row instead of opening it.
                if (selectionMode) {
                    toggleSelection(item.mangaId)
                } else {
                    try {
                        // Ids that are non-numeric, or zero or below, make the tap do nothing.
                        val mangaIdInt = item.mangaId.toIntOrNull() ?: 0
                        if (mangaIdInt > 0) {
                            GlobalScope.launch(Dispatchers.Main) {
                                try {
                                    val manga = MangaItem(mangaIdInt)
                                    val history = HistoryManager.getInstance(context).getHistoryByMangaId(mangaIdInt)
                                    if (history != null) {
                                        val chapterIndex = history.currentChapterIndex
                                        val progressTitle = history.currentChapterTitle ?: ""
                                        // parseTimestamp returns milliseconds. A progress title
                                        // "12:34--x" yields 754000. A title without "--" gives ""
                                        // and so 0.
                                        val seconds = parseTimestamp(
                                            progressTitle.substringBefore("--", "")
                                        )
                                        VideoPlayerDetailActivity.startAtPosition(context, manga, chapterIndex, false, seconds)
                                    } else {
                                        VideoPlayerDetailActivity.start(context, manga)
                                    }
                                } catch (_: Exception) {
                                    // A failure in the history lookup or the positioned start
                                    // still opens the title through the plain start.
                                    VideoPlayerDetailActivity.start(context, MangaItem(mangaIdInt))
                                }
                            }
                        }
                    } catch (e: Exception) { }
                }
            }
            
            itemView.setOnLongClickListener {
                longClickListener?.invoke(item)
                true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with attachToRoot false; RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.l0, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(bookshelfItems[position])
    }

    override fun getItemCount(): Int = bookshelfItems.size

    fun replaceItems(newItems: List<BookshelfItem>) {
        bookshelfItems.clear()
        bookshelfItems.addAll(newItems)
        notifyDataSetChanged()
    }

    fun removeItem(mangaId: String) {
        // Only the first row with this id is removed. selectedIds is left untouched, so the id can
        // still appear in selectedMangaIds.
        val index = bookshelfItems.indexOfFirst { it.mangaId == mangaId }
        if (index != -1) {
            bookshelfItems.removeAt(index)
            // A targeted notify keeps the removal animation; later rows shift up by one position.
            notifyItemRemoved(index)
        }
    }

    fun toggleSelection(mangaId: String) {
        if (selectedIds.contains(mangaId)) selectedIds.remove(mangaId) else selectedIds.add(mangaId)
        // Only the first matching row is refreshed. An id that is not in the list still toggles in
        // the set.
        val idx = bookshelfItems.indexOfFirst { it.mangaId == mangaId }
        if (idx != -1) notifyItemChanged(idx)
    }

    fun selectAll(select: Boolean) {
        if (select) {
            selectedIds.clear()
            // Duplicate ids in the list collapse into one set entry.
            selectedIds.addAll(bookshelfItems.map { it.mangaId })
        } else {
            selectedIds.clear()
        }
        notifyDataSetChanged()
    }
    
    /**
     * The cache manager gets the placeholder drawable for its own use. If obtaining the manager or
     * loading throws, the placeholder is set directly.
     */
    private fun loadCover(item: BookshelfItem, view: ImageView) {
        val coverUrl = try { item.mangaCover } catch(e: Exception) { "" }
        try {
            val imageCacheManager = ImageCacheManager.getInstance(context)
            imageCacheManager.loadImage(coverUrl, view, R.drawable.A)
        } catch (e: Exception) {
            view.setImageResource(R.drawable.A)
        }
    }
}
