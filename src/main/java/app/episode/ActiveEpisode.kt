package app.episode

/**
 * Immutable value; as a data class, equals and copy() cover every field, ts included.
 */
data class ActiveEpisode(
    val key: String,
    val workId: String,
    val videoId: Int,
    val videoName: String,
    val episodeJi: Int,
    val episodeName: String?,
    val isJiId: Boolean,
    val clarityIndex: Int,
    val paused: Boolean,
    val waiting: Boolean,
    val starting: Boolean,
    val ts: Long,
    val directUrl: String,
    val episodeBeizhu: String,
    val episodeIndex: Int
)
