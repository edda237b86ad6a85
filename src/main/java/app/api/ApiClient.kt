/*
 * Runs NetworkUtils requests on the IO dispatcher so coroutines can await them. post hands back
 * whatever the utility returns. delete turns a successful response body into the requested class
 * with one shared Gson instance, and every failure becomes null.
 */
package app.api

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.belmenia.app.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ApiClient {
    private val gson = Gson()

    suspend fun post(url: String, body: String, headers: Map<String, String>): Any? = withContext(Dispatchers.IO) {
        NetworkUtils.instance.post(url, body, headers)
    }

    suspend fun <T> delete(url: String, clazz: Class<T>, headers: Map<String, String>): T? =
        withContext(Dispatchers.IO) {
            try {
                val res = NetworkUtils.instance.delete(url, headers)
                // Only a successful response that has a body is parsed, so callers get null for an
                // error status and for an unparseable body alike.
                if (res.isSuccess() && res.hasBody()) {
                    res.code
                    res.body
                    try {
                        gson.fromJson(res.body, clazz)
                    } catch (e: JsonSyntaxException) {
                        res.body
                        null
                    }
                } else {
                    res.code
                    res.message
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
}
