/*
 * Probes with a two-byte Range GET to learn the file size and whether ranges are honoured; any
 * exception yields -1 and false.
 */
package com.belmenia.app.download

import okhttp3.Request

/**
 * 用单个 GET Range `bytes=0-1` 探测文件大小和 Range 支持。
 *
 * @return Pair(fileSize, rangeReceived206)
 */
suspend fun probeRange(
    url: String,
    worker: EpisodeDownloadWorker
): Pair<Long, Boolean> {
    return try {
        val req = Request.Builder()
            .url(url)
            .header("Range", "bytes=0-1")
            .get()
            .build()
        worker.httpClient.newCall(req).execute().use { response ->
            val rangeOk = response.code == 206
            if (rangeOk) {
                val contentRange = response.header("Content-Range")
                val size = contentRange
                    ?.substringAfterLast('/')
                    ?.toLongOrNull()
                    ?.takeIf { it > 0L }
                    ?: -1L
                size to true
            } else {
                // Otherwise size falls back to Content-Length, or -1.
                val contentLength = response.header("Content-Length")
                    ?.toLongOrNull()
                    ?: -1L
                contentLength to false
            }
        }
    } catch (e: Throwable) {
        -1L to false
    }
}
