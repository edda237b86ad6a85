/*
 * Keeps an append-only list of chat messages and shows them in a RecyclerView, choosing between
 * two holder layouts by each message's type value. Messages enter only through addMessage, and
 * RecyclerView then drives getItemViewType, onCreateViewHolder and onBindViewHolder. Binding first
 * sets the row's top margin from the previous message's type. It then lets the holder fill in the
 * text and the bubble style chosen by the shared selectionMode flag.
 */
package feedback

import util.isEmptyText

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.config.AppConfigHelper

import com.belmenia.app.R

// ── 聊天 RecyclerView 适配器 ──
class ChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val messages = mutableListOf<ChatMessage>()
    /**
     * Read only during binding, so rows already on screen keep their old style until they are
     * bound again.
     */
    var selectionMode: Boolean = false

    fun addMessage(msg: ChatMessage) {
        messages.add(msg)
        // The new message is always last, so its index is size - 1 after the add; a third message
        // lands at index 2.
        notifyItemInserted(messages.size - 1)
    }

    override fun getItemCount() = messages.size

    /**
     * The raw type integer doubles as the view type: onCreateViewHolder maps 0 to the text layout
     * and any other value to the simple one.
     */
    override fun getItemViewType(position: Int) = messages[position].type

    // ── ViewHolder: 文本消息 ──
    class TextMessageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bubble: LinearLayout = itemView.findViewById(R.id.q0)
        val messageText: TextView = itemView.findViewById(R.id.b9)
        val extraText: TextView = itemView.findViewById(R.id.H8)

        fun bind(msg: ChatMessage, selectionMode: Boolean) {
            messageText.text = msg.text
            // Holders are recycled, so both branches set visibility explicitly; GONE also removes
            // the line's space from the bubble.
            if (!msg.extra.isEmptyText()) {
                extraText.text = msg.extra
                extraText.visibility = View.VISIBLE
            } else {
                extraText.visibility = View.GONE
            }

            // 选择模式下改为另一种气泡 + 黑色文字
            if (selectionMode) {
                bubble.setBackgroundResource(R.drawable.g)
                // 黑色文字（优先使用 AppConfigHelper 的文字黑色配置）
                val textBlack = try {
                    // If the configured colour string cannot be parsed, the fixed dark fallback
                    // below is used instead.
                    android.graphics.Color.parseColor(AppConfigHelper.getTextBlack(itemView.context))
                } catch (_: Exception) { android.graphics.Color.parseColor("#FF121212") }
                messageText.setTextColor(textBlack)
                extraText.setTextColor(ContextCompat.getColor(itemView.context, R.color.e))
            } else {
                // 正常气泡
                bubble.setBackgroundResource(R.drawable.h)
                // Both branches set every colour, because a recycled holder keeps whatever its
                // previous bind left.
                messageText.setTextColor(android.graphics.Color.parseColor("#333333"))
                extraText.setTextColor(android.graphics.Color.parseColor("#90999999"))
            }
        }
    }

    // ── ViewHolder: 其他类型消息 ──
    class SimpleMessageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bubble: LinearLayout = itemView.findViewById(R.id.q0)
        val messageText: TextView = itemView.findViewById(R.id.b9)

        fun bind(msg: ChatMessage, selectionMode: Boolean) {
            messageText.text = msg.text
            // 选择模式下 SimpleMessageHolder 使用另一种气泡背景
            if (selectionMode) {
                bubble.setBackgroundResource(R.drawable.i)
            } else {
                bubble.setBackgroundResource(R.drawable.j)
            }
            // White text is set in both modes; only the bubble background depends on
            // selectionMode.
            messageText.setTextColor(android.graphics.Color.WHITE)
        }
    }

    // ── 消息间距公共工具方法 ──
    private fun dpToPx(dp: Int, context: Context): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 14dp gives
        // 38.5 + 0.5 = 39px.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val msg = messages[position]

        // 同类型消息连续排列时间距 4dp，不同类型消息之间 14dp
        val layoutParams = holder.itemView.layoutParams
        val marginLayoutParams = layoutParams as? RecyclerView.LayoutParams
        // The first row never counts as same type, so it always gets 14dp; types 0, 0, 1 give
        // margins 14, 4, 14 dp.
        val isSameTypeAsPrevious = position > 0 && messages[position - 1].type == msg.type
        marginLayoutParams?.topMargin = dpToPx(
            if (isSameTypeAsPrevious) 4 else 14,
            holder.itemView.context
        )
        // The params are assigned back so the view picks up the changed margin.
        holder.itemView.layoutParams = marginLayoutParams

        // Holders of any other class receive no content.
        when (holder) {
            is TextMessageHolder -> holder.bind(msg, selectionMode)
            is SimpleMessageHolder -> holder.bind(msg, selectionMode)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ChatMessage.TYPE_TEXT -> {
                val view = inflater.inflate(R.layout.t0, parent, false)
                TextMessageHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.u0, parent, false)
                SimpleMessageHolder(view)
            }
        }
    }
}
