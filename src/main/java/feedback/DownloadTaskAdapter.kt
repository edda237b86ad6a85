/*
 * Shows download tasks in a RecyclerView, binding the names, a status label and a progress bar for
 * each, and forwarding taps to the onClick and onDelete callbacks. update swaps the backing list
 * and lets DiffUtil work out the changes, matching rows by video id and episode number. Each bind
 * also paints the row for the custom or the default theme.
 */
package feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfigHelper
import com.belmenia.app.R
import com.belmenia.app.utils.ThemeHelper

class DownloadTaskAdapter(
    private val onClick: (OfflineDownloadingItem) -> Unit,
    private val onDelete: (OfflineDownloadingItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list, replaced only by update; the click handlers read it when tapped, so they see
     * its current contents.
     */
    private val tasks = mutableListOf<OfflineDownloadingItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.T0, parent, false)
        return DownloadViewHolder(view)
    }

    override fun getItemCount(): Int = tasks.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as DownloadViewHolder
        val task = tasks[position]

        // Text is set only when it differs, so rebinding a row with the same values leaves these
        // views untouched.
        if (vh.titleText.text != task.videoName) vh.titleText.text = task.videoName
        if (vh.speedText.text != task.episodeName) vh.speedText.text = task.episodeName

        // Paused wins over waiting, and both win over progress: a paused task at 40 shows the
        // paused label, while a running one shows "40%". A progress outside 0..100, such as -1,
        // gives an empty label.
        val statusText = when {
            task.paused -> "已暂停"
            task.waiting -> "等待中"
            task.progress in 0..100 -> "${task.progress}%"
            else -> ""
        }

        if (vh.statusText.text != statusText) vh.statusText.text = statusText

        // An out-of-range progress such as -1 is drawn as an empty bar (0).
        val safeProgress = if (task.progress in 0..100) task.progress else 0
        if (vh.progressBar.progress != safeProgress) vh.progressBar.progress = safeProgress

        vh.itemView.setOnClickListener {
            // The position is read at tap time because DiffUtil moves can shift rows without a
            // rebind; NO_POSITION (-1) and indexes past the list are ignored.
            val pos = vh.adapterPosition
            if (pos >= 0 && pos < tasks.size) {
                onClick(tasks[pos])
            }
        }
        
        // The thumbnail serves as the remove button: it shows a short toast and passes the task to
        // onDelete, while the list stays unchanged until update is called.
        vh.thumbnail.setOnClickListener { v ->
            val pos = vh.adapterPosition
            if (pos >= 0 && pos < tasks.size) {
                Toast.makeText(v.context, "已移除", Toast.LENGTH_SHORT).show()
                onDelete(tasks[pos])
            }
        }

        val context = holder.itemView.context
        // Colours are set on every bind because a recycled row may still carry the other theme's
        // colours; any failure, such as an unparseable colour string, is ignored.
        try {
            val theme = ThemeHelper.getInstance(context)
            if (theme.isCustomTheme()) {
                val bgColor = AppConfigHelper.getModuleBgColor(context)
                val textBlack = AppConfigHelper.getTextBlack(context)
                val customTextColor = android.graphics.Color.parseColor(textBlack)
                
                holder.itemView.setBackgroundResource(R.drawable.z0)
                vh.titleText.setTextColor(customTextColor)
                vh.speedText.setTextColor(customTextColor)
                vh.thumbnail.imageTintList = android.content.res.ColorStateList.valueOf(customTextColor)
            } else {
                holder.itemView.setBackgroundResource(R.drawable.y0)
                vh.titleText.setTextColor(android.graphics.Color.parseColor("#d9d9d9"))
                vh.speedText.setTextColor(android.graphics.Color.parseColor("#90d9d9d9"))
                vh.thumbnail.imageTintList = android.content.res.ColorStateList.valueOf(android.graphics.Color.WHITE)
            }
        } catch (_: Throwable) {}
    }

    fun update(newList: List<OfflineDownloadingItem>) {
        // The old contents are copied first, because tasks is cleared in place and DiffUtil needs
        // both lists.
        val oldList = ArrayList(tasks)
        tasks.clear()
        tasks.addAll(newList)
        
        val diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(object : androidx.recyclerview.widget.DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size
            override fun getNewListSize() = newList.size
            // A task whose progress changes is still the same item, so it gets a change
            // notification rather than a remove and insert.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList[oldItemPosition]
                val newItem = newList[newItemPosition]
                return oldItem.videoId == newItem.videoId && oldItem.episodeJi == newItem.episodeJi
            }
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // The item's equals decides whether a matched row must be rebound.
                return oldList[oldItemPosition] == newList[newItemPosition]
            }
        })
        // Notifications go out after tasks already holds the new list, so rebinding reads the new
        // data.
        diffResult.dispatchUpdatesTo(this)
    }
}
