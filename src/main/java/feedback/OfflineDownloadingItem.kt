package feedback

/**
 * 离线下载任务项 - 统一表示暂停/等待/正在下载状态
 */
data class OfflineDownloadingItem(
    val workId: String,         // 下载任务 ID
    val videoId: Int,           // 视频ID
    val videoName: String,      // 视频名称
    val episodeJi: Int,         // 集数
    val episodeName: String,    // 集名
    val progress: Int,          // 进度
    val paused: Boolean,        // 是否暂停
    val waiting: Boolean,       // 是否等待中
    val isJiId: Boolean,        // ji 是否为 JiId
    val clarityIndex: Int,      // 画质索引
    val directUrl: String,      // 直链
    val episodeBeizhu: String,  // 剧集备注
    val episodeIndex: Int       // 剧集索引
)
