/*
 * One cached episode on disk; selected is its only mutable field, and selection toggles it in
 * place.
 */
package feedback

import java.io.File

data class LocalEpisodeItem(
    val videoName: String,
    val episodeJi: String,
    val episodeName: String,
    val sizeBytes: Long,
    val dir: File,
    var selected: Boolean = false,
    val episodeIndex: Int = Int.MAX_VALUE
)
