package feedback

// 求片列表数据类
data class RequestItem(
    val id: Int,               // 求片ID
    val name: String,          // 求片名称
    val type: String,          // 求片类型
    val status: Int,           // 状态
    val createdAt: String      // 创建时间
)
