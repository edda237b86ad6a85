/*
 * Shows the user's feedback threads in a RecyclerView, each row with its type, text, reply status,
 * time and an unread dot. A tap passes the row's item to the onClick given at construction.
 */
package feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belmenia.app.databinding.ItemFeedbackHistoryBinding
import com.belmenia.app.utils.AppInitializer

/** The user's feedback list; a dot marks a thread with a reply not yet read. A tap opens the thread. */
class FeedbackAdapter(private val onClick: (FeedbackItem) -> Unit) : RecyclerView.Adapter<FeedbackAdapter.Holder>() {
    class Holder(val b: ItemFeedbackHistoryBinding) : RecyclerView.ViewHolder(b.root)

    private val items = mutableListOf<FeedbackItem>()

    /**
     * Copies the given list's entries so later changes to that list do not reach the adapter, then
     * redraws every row.
     */
    fun updateItems(list: List<FeedbackItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemFeedbackHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.b.tvCategory.text = item.errorTypeStr
        holder.b.tvContent.text = item.content
        // Only status 1 shows the replied label; any other value shows the awaiting label.
        holder.b.tvStatus.text = if (item.status == 1) "已回复" else "待回复"
        holder.b.tvTime.text = item.createdAt
        // The dot reads AppInitializer's unread set at bind time, so a change shows only after the
        // row is bound again.
        holder.b.unreadDot.visibility = if (item.id in AppInitializer.unreadFeedbackIds) View.VISIBLE else View.GONE
        // Set on every bind so a recycled row opens the item it now shows.
        holder.b.root.setOnClickListener { onClick(item) }
    }
}
