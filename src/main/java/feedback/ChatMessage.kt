package feedback

// ── 消息数据类 ──
data class ChatMessage(
    val type: Int,        // 消息类型，TYPE_TEXT=0 为文本消息
    val text: String,
    val extra: String = ""  // 附加信息（仅 TYPE_TEXT 使用）
) {
    companion object {
        /**
         * Only type with its own layout; others use the simple bubble.
         */
        const val TYPE_TEXT = 0
    }
}
