/*
 * Shows recent search queries, newest first, from a list that is shared with the caller and edited
 * in place. addQuery moves or inserts a query at the top and trims the list to 20, sending
 * item-level change events. clearHistory and removeItem drop entries. Tapping a row passes its
 * query text to onItemClick, and tapping delete passes the row's current position to
 * onDeleteClick.
 */
package app.bookshelf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmenia.app.R

class SearchHistoryAdapter(
    private val historyList: MutableList<String>,
    private val onItemClick: (String) -> Unit,
    private val onDeleteClick: (Int) -> Unit
) : RecyclerView.Adapter<SearchHistoryAdapter.SearchViewHolder>() {

    class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val queryText: TextView = view.findViewById(R.id.I2)
        val deleteIcon: ImageView = view.findViewById(R.id.K1)
    }

    private fun onItemClicked(historyItem: String) {
        onItemClick.invoke(historyItem)
    }

    private fun onDeleteClicked(position: Int) {
        onDeleteClick.invoke(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.b1, parent, false)
        return SearchViewHolder(view)
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val historyItem = historyList[position]
        holder.queryText.text = historyItem

        // The text is captured at bind time; rows shift position but keep their own query, so this
        // stays correct.
        holder.itemView.setOnClickListener { onItemClicked(historyItem) }
        holder.deleteIcon.setOnClickListener {
            // 使用点击时的实际位置，插入新记录后绑定时的位置可能已过期
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onDeleteClicked(currentPosition)
            }
        }
    }

    override fun getItemCount(): Int = historyList.size

    /**
     * 添加查询，适配 FIFO 策略：
     * 1. 如果已存在，删除旧记录并提升到头部
     * 2. 添加到头部
     * 3. 超过 20 条后移除尾部（最旧）
     */
    fun addQuery(query: String) {
        // 检查是否已存在该查询
        val existingIndex = historyList.indexOf(query)
        
        // A repeated query is removed from its old spot before the insert, so it appears only
        // once. For example, with ["b","a"], adding "a" gives ["a","b"].
        if (existingIndex != -1) {
            // 已存在，删除旧记录（后续会添加到头部，实现"升级"功能）
            historyList.removeAt(existingIndex)
            notifyItemRemoved(existingIndex)
        }
        
        // 添加到头部（最新）
        historyList.add(0, query)
        notifyItemInserted(0)
        
        // 超过 20 条后移除尾部（最旧）
        if (historyList.size > 20) {
            // Usually one entry past the limit is dropped, but more go at once if the list already
            // held over 20. For example, 21 entries after the insert remove index 20 and notify
            // the range (20, 1).
            val removeCount = historyList.size - 20
            for (i in 0 until removeCount) {
                // Each pass removes the last entry, so the oldest queries go first.
                historyList.removeAt(historyList.size - 1)
            }
            notifyItemRangeRemoved(20, removeCount)
        }
    }

    fun clearHistory() {
        historyList.clear()
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        // Positions outside the list are ignored.
        if (position in historyList.indices) {
            historyList.removeAt(position)
            notifyItemRemoved(position)
            // Rebinds the rows from the removed position onward so their contents match the
            // shifted list.
            notifyItemRangeChanged(position, historyList.size)
        }
    }
}
