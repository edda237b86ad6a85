package feedback

import java.io.File

/**
 * 已完成分组数据项
 * 
 * 按视频分组，统计：
 * - videoId: 视频ID
 * - videoName: 视频名称
 * - totalSize: 该视频文件的总大小
 * - count: 该视频下的文件数
 * - dir: 视频目录
 * - selected: 是否选中（用于多选模式）
 */
data class CompletedGroupItem(
    val videoId: Int, // 视频ID
    val videoName: String, // 视频名称
    val totalSize: Long, // 该视频文件的总大小
    val count: Int, // 该视频下的文件数
    val dir: File, // 视频目录
    var selected: Boolean = false, // 是否选中（用于多选模式）
    val coverUrl: String = "" // 封面URL（如果有）
)
