package feedback

/** One feedback the user sent: its type, text, time and whether the service has replied (status 1). */
data class FeedbackItem(
    val id: Int,
    val errorType: Int,
    val errorTypeStr: String,
    val status: Int,
    val content: String,
    val createdAt: String
)
