/*
 * Adapts a MangaItem callback to the deferred that loadPlayUrls awaits. It merges the item's
 * playUrl list with every guanLianPlayUrlList list, and reports null when there is no item or the
 * merged list is empty.
 */
package app.episode

import com.belmenia.app.data.MangaItem
import com.belmenia.app.data.PlayUrl
import kotlinx.coroutines.CompletableDeferred

class PlayUrlCallback(private val deferred: CompletableDeferred<List<PlayUrl>?>) : (MangaItem?) -> Unit {
    override fun invoke(item: MangaItem?) {
        if (item == null) {
            deferred.complete(null)
            return
        }
        val result = ArrayList<PlayUrl>()
        item.playUrl?.let { result.addAll(it) }
        item.guanLianPlayUrlList?.forEach { list ->
            result.addAll(list)
        }
        deferred.complete(result.ifEmpty { null })
    }
}
