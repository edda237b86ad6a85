/*
 * WorkManager job that runs `EventUploader.uploadEvents` on the IO dispatcher. The uploader is
 * built from the `EventDatabase` DAOs and the "server_url" and "app_key" inputs, each defaulting
 * to an empty string. A normal return reports success; any exception leads to a retry or a final
 * failure.
 */
package com.prinoto.analytics.upload

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.prinoto.analytics.db.EventDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 数据上传 Worker
 * 执行事件上传，失败且尝试次数未满 3 次时请求重试
 */
class UploadWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val db = EventDatabase.getInstance(applicationContext)
            val serverUrl = inputData.getString("server_url") ?: ""
            val uploader = EventUploader(
                applicationContext,
                serverUrl,
                db.eventDao(),
                db.onlineTimeDao(),
                inputData.getString("app_key") ?: ""
            )
            
            uploader.uploadEvents()
            Result.success()
        } catch (e: Exception) {
            // `runAttemptCount` starts at 0, so a throwing upload is retried after attempts 0, 1
            // and 2, and the fourth run reports failure.
            if (runAttemptCount < 3) {
                Result.retry()
            } else {
                Result.failure()
            }
        }
    }
}
