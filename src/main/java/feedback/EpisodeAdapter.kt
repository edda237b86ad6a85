/*
 * Lists locally cached episodes with title, size, a note and a cover image. A selection mode makes
 * taps toggle a checkbox instead of opening the episode. The note and cover come from video.json
 * files read from disk during binding: one in the episode's own directory and one in its parent.
 * Selection state lives on the items themselves, so selectAll, clearSelection and getSelectedItems
 * work directly on the list given to update. Each of these changes redraws the whole list.
 */
package feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfigHelper
import app.device.ImageCacheManager
import com.belmenia.app.R
import com.belmenia.app.utils.ThemeHelper
import java.io.File
import java.util.Locale

class EpisodeAdapter(
    private val onClick: (LocalEpisodeItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<LocalEpisodeItem>()
    /**
     * When false, checkboxes are hidden and taps go to onClick.
     */
    private var selectionMode = false

    fun setSelectionMode(enabled: Boolean) {
        selectionMode = enabled
        notifyDataSetChanged()
    }

    fun selectAll() {
        for (i in items.indices) {
            items[i].selected = true
        }
        notifyDataSetChanged()
    }

    fun clearSelection() {
        for (i in items.indices) {
            items[i].selected = false
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the directories of the selected episodes, in list order.
     */
    fun getSelectedItems(): List<File> = items.filter { it.selected }.map { it.dir }

    /**
     * An empty list counts as not all selected, although all() alone would be true for it.
     */
    fun isAllSelected(): Boolean = items.isNotEmpty() && items.all { it.selected }

    fun update(list: List<LocalEpisodeItem>) {
        items.clear()
        items.addAll(list)
        // The item objects are kept, not copied, so toggling selection here also changes the
        // caller's objects.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.Q0, parent, false)
        return EpisodeViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as EpisodeViewHolder
        val item = items[position]

        vh.titleView.text = "${item.videoName} ${item.episodeName}"
        // The line count is only known after layout, so the margin is adjusted in a posted
        // callback.
        vh.titleView.post { updateMargin(vh) }

        // Bytes are converted to mebibytes and shown with one decimal; for example, 5,242,880
        // bytes gives "5.0 MB".
        val sizeMb = item.sizeBytes / (1024.0 * 1024.0)
        val sizeText = String.format(Locale.US, "%.1f MB", sizeMb)
        vh.sizeView.text = sizeText

        // Reads episode_beizhu from this episode's video.json. A missing file, bad JSON or a read
        // error yields null, and the cached-complete label is shown instead.
        val onlineBeizhu = try {
            val jsonFile = File(item.dir, "video.json")
            if (jsonFile.exists()) org.json.JSONObject(jsonFile.readText()).optString(
                "episode_beizhu", null
            )
            else null
        } catch (_: Throwable) {
            null
        }
        vh.noteView.text = if (!onlineBeizhu.isNullOrEmpty()) onlineBeizhu else "已缓存完成"
        
        // 加载封面图
        try {
            // The cover URL comes from fengmiantu in the parent directory's video.json; an empty
            // value or any error shows the placeholder drawable.
            val parentDir = item.dir.parentFile
            val jsonFile = File(parentDir, "video.json")
            val videoCover = if (jsonFile.exists()) org.json.JSONObject(jsonFile.readText()).optString("fengmiantu", "") else ""
            
            if (videoCover.isNotEmpty()) {
                ImageCacheManager.getInstance(holder.itemView.context).load(videoCover, vh.coverView, R.drawable.A)
            } else {
                vh.coverView.setImageResource(R.drawable.A)
            }
        } catch (_: Throwable) {
            vh.coverView.setImageResource(R.drawable.A)
        }

        vh.checkBox.visibility = if (selectionMode) View.VISIBLE else View.GONE
        vh.checkBox.isChecked = item.selected

        // In selection mode a tap flips the item's own flag and rebinds just that row, so the
        // checkbox shows the new state.
        holder.itemView.setOnClickListener {
            if (selectionMode) {
                item.selected = !item.selected
                notifyItemChanged(position)
            } else {
                onClick(item)
            }
        }

        val context = holder.itemView.context
        // In the custom theme the checkbox gets its own drawable with the tint cleared, so the
        // drawable's colours show; any failure, such as an unparseable colour string, is ignored.
        try {
            val theme = ThemeHelper.getInstance(context)
            if (theme.isCustomTheme()) {
                val bgColor = AppConfigHelper.getModuleBgColor(context)
                val textBlack = AppConfigHelper.getTextBlack(context)
                val customTextColor = android.graphics.Color.parseColor(textBlack)
                
                holder.itemView.setBackgroundResource(R.drawable.z0)
                vh.titleView.setTextColor(customTextColor)
                vh.noteView.setTextColor(customTextColor)
                vh.sizeView.setTextColor(customTextColor)
                vh.checkBox.buttonDrawable = ContextCompat.getDrawable(context, R.drawable.D0)
                vh.checkBox.buttonTintList = null
            } else {
                holder.itemView.setBackgroundResource(R.drawable.y0)
                vh.titleView.setTextColor(android.graphics.Color.parseColor("#d9d9d9"))
                vh.noteView.setTextColor(android.graphics.Color.parseColor("#90d9d9d9"))
                vh.sizeView.setTextColor(android.graphics.Color.parseColor("#d9d9d9"))
            }
        } catch (_: Throwable) {
        }
    }
    
    companion object {
        /**
         * Gives a one-line title a 6dp bottom margin and a wrapped title none; at density 2.0 this
         * is (6*2+0.5).toInt() = 12 px. Layout params are reassigned only when the margin changes,
         * and params other than LinearLayout's are left alone.
         */
        private fun updateMargin(vh: EpisodeViewHolder) {
            val lp = vh.titleView.layoutParams as? LinearLayout.LayoutParams ?: return
            val shouldMargin = vh.titleView.lineCount <= 1
            val targetMargin = if (shouldMargin) (6 * vh.titleView.resources.displayMetrics.density + 0.5f).toInt() else 0
            if (lp.bottomMargin != targetMargin) {
                lp.bottomMargin = targetMargin
                vh.titleView.layoutParams = lp
            }
        }
    }
}
