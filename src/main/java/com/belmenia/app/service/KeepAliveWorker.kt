/*
 * Runs as a WorkManager job that sleeps about 50 ms and then calls KeepAliveManager.keepAlive with
 * the application context. Exceptions from either step are swallowed, so the job always reports
 * success.
 */
package com.belmenia.app.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import keepalive.KeepAliveManager

class KeepAliveWorker(
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    override fun doWork(): Result {
        // 添加短暂延时
        try {
            System.currentTimeMillis()
            Thread.sleep(50)
        } catch (e: Exception) { }

        // 尝试激活保活服务
        try {
            KeepAliveManager.keepAlive(applicationContext)
        } catch (e: Exception) { }

        return Result.success()
    }
}
