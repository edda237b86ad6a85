/*
 * Immutable playback state for one episode, identified by key, with jiId and timestamp as
 * read-only aliases for isJiId and ts.
 */
package app.episode

data class ActiveEpisode(
    val key: String,
    val workId: String,
    val videoId: Int,
    val videoName: String,
    val episodeJi: Int,
    val episodeName: String?,
    val isJiId: Boolean,
    val clarityIndex: Int,
    val isPaused: Boolean,
    val isWaiting: Boolean,
    val isStarting: Boolean,
    val ts: Long,
    val directUrl: String,
    val episodeBeizhu: String,
    val episodeIndex: Int
) {
    val jiId: Boolean get() = isJiId
    val timestamp: Long get() = ts
}
