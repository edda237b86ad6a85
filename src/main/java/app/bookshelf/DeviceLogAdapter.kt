/*
 * Shows a numbered list of device codes with their times in a RecyclerView. Callers pass a whole
 * list to updateItems, which replaces the adapter's own copy and redraws every row.
 */
package app.bookshelf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmenia.app.R

class DeviceLogAdapter : RecyclerView.Adapter<DeviceLogAdapter.DeviceViewHolder>() {

    data class Item(
        val deviceCode: String,
        val recommendAt: String
    )

    /**
     * The adapter keeps its own copy. updateItems copies the entries in, so later edits to the
     * caller's list don't reach the rows until updateItems is called again.
     */
    private val items = mutableListOf<Item>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.Z0, parent, false)
        return DeviceViewHolder(view)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val item = items[position]
        // Numbering is one-based, so the row at position 0 shows "1".
        holder.indexView.text = "${position + 1}"
        holder.deviceView.text = "设备码：${item.deviceCode}"
        holder.timeView.text = "时间：${item.recommendAt}"
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(newItems: List<Item>) {
        items.clear()
        items.addAll(newItems)
        // A full refresh is used because the whole list is replaced without any diff.
        notifyDataSetChanged()
    }

    class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val indexView: TextView = itemView.findViewById(R.id.h9)
        val deviceView: TextView = itemView.findViewById(R.id.y8)
        val timeView: TextView = itemView.findViewById(R.id.ha)
    }
}
