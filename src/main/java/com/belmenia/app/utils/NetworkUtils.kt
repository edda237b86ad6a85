/*
 * Builds OkHttp requests and runs them through one private execute step, which switches to the IO
 * dispatcher, reads the whole response and wraps it in a NetworkResult. Text calls decode the body
 * as UTF-8 and leave the bytes out. getBinary keeps the bytes and leaves the text empty. Several
 * methods are plain aliases of getText or getTextWithDefaults.
 */
package com.belmenia.app.utils

import app.config.HttpClientProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The app's HTTP calls, on the shared OkHttp client. Every call runs on the IO dispatcher and
 * answers with a [NetworkResult]; a failed connection is an unsuccessful result, never a throw.
 */
object NetworkUtils {
    /**
     * Lets Java callers reach the object as NetworkUtils.getInstance().
     */
    @JvmStatic
    val instance: NetworkUtils get() = this

    private val JSON = "application/json; charset=utf-8".toMediaType()
    /**
     * Sent only by getTextWithDefaults and its alias; the other calls send just the headers they
     * are given.
     */
    private val DEFAULT_HEADERS = mapOf("User-Agent" to "Mozilla/5.0 (Linux; Android) MangaApp/1.0", "Accept" to "*/*")

    suspend fun getText(url: String): NetworkResult = execute(Request.Builder().url(url).get(), false)

    suspend fun get(url: String): NetworkResult = getText(url)

    suspend fun request(url: String): NetworkResult = getText(url)

    suspend fun getTextWithDefaults(url: String): NetworkResult =
        execute(Request.Builder().url(url).get().withHeaders(DEFAULT_HEADERS), false)

    suspend fun enqueueGetWithDefaults(url: String): NetworkResult = getTextWithDefaults(url)

    suspend fun getBinary(url: String): NetworkResult = execute(Request.Builder().url(url).get(), true)

    suspend fun post(url: String, body: String, headers: Map<String, String> = emptyMap()): NetworkResult =
        execute(Request.Builder().url(url).post(body.toRequestBody(JSON)).withHeaders(headers), false)

    suspend fun delete(url: String, headers: Map<String, String> = emptyMap()): NetworkResult =
        execute(Request.Builder().url(url).delete().withHeaders(headers), false)

    private fun Request.Builder.withHeaders(headers: Map<String, String>) = apply {
        // header() replaces any earlier value with the same name rather than adding a second one.
        headers.forEach { (k, v) -> header(k, v) }
    }

    private suspend fun execute(builder: Request.Builder, binary: Boolean): NetworkResult = withContext(Dispatchers.IO) {
        try {
            HttpClientProvider.getInstance().getClient().newCall(builder.build()).execute().use { resp ->
                val bytes = resp.body?.bytes() ?: ByteArray(0)
                // An HTTP error status such as 500 still returns a result with that code, since
                // OkHttp throws only when no response arrives.
                NetworkResult(resp.code, resp.message, if (binary) "" else String(bytes, Charsets.UTF_8), if (binary) bytes else null)
            }
        } catch (e: Exception) {
            // An exception such as a timeout or a refused connection becomes code -1 with its
            // message, or with the exception's class name when it has no message.
            NetworkResult(-1, e.message ?: e.javaClass.simpleName, "", null)
        }
    }
}
