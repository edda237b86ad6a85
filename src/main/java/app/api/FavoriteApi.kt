/*
 * Sends add or remove favorite requests for a user and video to the configured API server as JSON
 * posts, without waiting for a result. Both public methods go through sendFavorite, which picks
 * the endpoint and builds the body on the calling thread before launching the post on a shared
 * background scope.
 */
package app.api

import android.content.Context
import app.config.AppConfigHelper
import com.belmenia.app.utils.NetworkUtils
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

object FavoriteApi {
    /**
     * The supervisor job keeps one failed request from cancelling the others launched on this
     * scope.
     */
    private val job: CompletableJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    @JvmStatic
    fun addFavorite(context: Context, uid: String, videoId: Int) {
        sendFavorite(context, uid, videoId, true)
    }

    @JvmStatic
    fun removeFavorite(context: Context, uid: String, videoId: Int) {
        sendFavorite(context, uid, videoId, false)
    }

    private fun sendFavorite(context: Context, uid: String, videoId: Int, isAdd: Boolean) {
        val baseUrl = AppConfigHelper.getApiBaseUrl(context)
        // With no configured base URL, nothing is sent and no error is raised.
        if (baseUrl.isBlank()) return
        val endpoint = if (isAdd) {
            baseUrl + "/vc/api/user/favorites"
        } else {
            baseUrl + "/vc/api/user/remove-favorites"
        }

        // Numeric uids are sent as numbers, anything else as text
        val uidLong = uid.toLongOrNull()
        val json = JSONObject().apply {
            if (uidLong != null) put("uid", uidLong) else put("uid", uid)
            put("videoId", videoId)
        }.toString()

        scope.launch {
            try {
                // The response is not inspected, and errors are caught and dropped.
                NetworkUtils.post(endpoint, json, mapOf("Content-Type" to "application/json"))
            } catch (e: Exception) {
                val message = e.message
            }
        }
    }
}
