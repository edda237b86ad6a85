/*
 * Downloads one batch of byte ranges from one URL concurrently, each into its own part file,
 * sharing a caller-owned semaphore, completion counter and last-reported percent with other
 * batches. Each task stops early if the worker is stopped, skips finished parts, otherwise tries
 * the range request up to three times.
 */
package com.belmenia.app.download

import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

/**
 * 多线程下载：并行执行一批 HTTP Range 请求，已完整下载的范围直接跳过。
 *
 * @param ranges    该批内的范围任务列表
 * @param semaphore  共享 Semaphore 限制全局并发
 * @param worker    当前 EpisodeDownloadWorker
 * @param counter   共享进度计数器
 * @param total     总 part 数
 * @param progress  上一次上报的进度百分比
 * @param key       范围请求使用的地址
 * @return 全部范围成功时为 true
 */
suspend fun rangeBatchBlock(
    ranges: List<RangeTask>,
    semaphore: Semaphore,
    worker: EpisodeDownloadWorker,
    counter: AtomicInteger,
    total: Int,
    progress: IntRef,
    key: String
): Boolean = withContext(Dispatchers.IO) {
    val jobs = ranges.map { task ->
        async(Dispatchers.IO) {
            semaphore.acquire()
            try {
                if (worker.isStopped) return@async false

                // 已下载完成的直接跳过
                if (task.partFile.exists() && task.partFile.length() == task.expectedSize) {
                    // Only skipped parts add their size to downloadedBytes in this function.
                    worker.downloadedBytes.addAndGet(task.expectedSize)
                    val done = counter.incrementAndGet()
                    // reportRangeProgress returns the value to keep, carrying the last reported
                    // percent between calls.
                    progress.element = worker.reportRangeProgress(done, total, progress.element)
                    return@async true
                }

                // 单个范围最多尝试 3 次
                var attempt = 0
                while (attempt < 3 && !worker.isStopped) {
                    try {
                        val success = worker.downloadRange(key, task.partFile, task.start, task.end)
                        if (success) {
                            val done = counter.incrementAndGet()
                            progress.element = worker.reportRangeProgress(done, total, progress.element)
                            return@async true
                        }
                    } catch (e: Throwable) {
                        // 单次范围请求失败，继续重试
                    }
                    attempt++
                    if (attempt < 3) {
                        // Waits 1 s, then 2 s, between failed attempts.
                        delay(1000L * attempt)
                    }
                }
                false
            } finally {
                semaphore.release()
            }
        }
    }
    val results = jobs.awaitAll()
    // One failed range fails the whole batch.
    results.all { it }
}
