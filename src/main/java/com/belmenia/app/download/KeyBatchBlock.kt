/*
 * Downloads each key file in turn, then fetches all segments in parallel IO coroutines throttled
 * by a semaphore sized from the configured thread count. Concurrent tasks share the done counter
 * and the IntRef holding the last reported percent. Success is judged by recounting non-empty
 * segment files on disk.
 */
package com.belmenia.app.download

import android.util.Log
import app.config.AppConfigHelper
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 阶段 1：逐个下载 key，已存在的跳过；单个 key 超时或失败时跳过。
 */
private suspend fun downloadKeys(
    keys: List<Pair<Any?, Pair<String, File>>>,
    worker: EpisodeDownloadWorker
) {
        // 单个 key 下载硬超时 30s，超时只记日志并跳过。
        val keyHardTimeoutMs = 30_000L
        for ((_, txtAndFile) in keys) {
            val (keyUrl, outFile) = txtAndFile
            if (worker.isStopped) break
            // A non-empty existing file counts as downloaded; a zero-length one is fetched again.
            if (outFile.exists() && outFile.length() > 0L) continue
            try {
                val completed = withTimeoutOrNull(keyHardTimeoutMs) {
                    worker.downloadKey(keyUrl, outFile)
                }
                // Null means the 30 s limit cut the call off; the loop moves on to the next key.
                if (completed == null) {
                    Log.w("EpisodeDownload", "key timeout: $keyUrl")
                }
            } catch (e: Throwable) {
                // 失败的 key 直接跳过
            }
        }
}

/**
 * 阶段 2：先下载 key，再按配置的线程数用信号量限制并发，并行下载各分片。
 * 已落盘的分片直接计入进度；单个分片最多尝试 3 次。
 *
 * @return 非空分片文件数达到总数的 95% 即为 true
 */
suspend fun parallelDownloadParts(
    keys: List<Pair<Any?, Pair<String, File>>>,
    worker: EpisodeDownloadWorker,
    parts: List<Pair<Any?, EpisodeDownloadWorker.SegmentTask>>,
    done: AtomicInteger,
    total: Int,
    progress: IntRef
): Boolean = coroutineScope {
    downloadKeys(keys, worker)
    val threads = AppConfigHelper.getDownloadThreads(worker.applicationContext)
    worker.applyThreadCount(threads)
    // The same count caps concurrency, so at most that many tasks run their body at once.
    val semaphore = Semaphore(threads)

    val jobs = parts.map { (_, segment) ->
        async(Dispatchers.IO) {
            // Tasks wait here for a permit; the finally block returns it on every exit, early
            // returns included.
            semaphore.acquire()
            try {
                if (worker.isStopped) return@async false
                // 已下载的分片直接计入进度
                if (segment.file.exists() && segment.file.length() > 0L) {
                    val count = done.incrementAndGet()
                    if (total > 0) {
                        // Integer percent capped at 99, so segment completion never reports 100;
                        // 37 of 40 gives 92.
                        val percent = (count * 100 / total).coerceIn(0, 99)
                        if (percent != progress.element) {
                            progress.element = percent
                            worker.reportSegmentProgress(count, total)
                        }
                    }
                    return@async true
                }
                var attempt = 0
                while (attempt < 3 && !worker.isStopped) {
                    try {
                        // 单次超时随尝试次数递增：90s、120s、150s
                        val ok = withTimeoutOrNull((attempt * 30 + 90) * 1000L) {
                            worker.downloadSegment(segment.url, segment.file)
                        }
                        // Comparing to true rejects the null from a timeout, so both timeout and
                        // false go to the retry.
                        if (ok == true) {
                            val count = done.incrementAndGet()
                            if (total > 0) {
                                val percent = (count * 100 / total).coerceIn(0, 99)
                                if (percent != progress.element) {
                                    progress.element = percent
                                    worker.reportSegmentProgress(count, total)
                                }
                            }
                            return@async true
                        }
                    } catch (e: Throwable) {
                        // 本次失败，进入下一次尝试
                    }
                    attempt++
                    if (attempt < 3) {
                        // Waits 1 s after the first failure and 2 s after the second; none after
                        // the third.
                        delay(attempt * 1000L)
                    }
                }
                false
            } catch (e: Throwable) {
                false
            } finally {
                semaphore.release()
            }
        }
    }
    jobs.awaitAll()
    val completed = parts.count { (_, segment) -> segment.file.exists() && segment.file.length() > 0L }
    // With total 40, 38 files are needed; with total 0 the result is true.
    completed >= total * 0.95
}
