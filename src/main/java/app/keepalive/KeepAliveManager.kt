/*
 * Schedules a single delayed run of KeepAliveWorker through WorkManager under one unique name.
 * enqueue builds a request with no network, battery or charging constraints and a one-minute
 * delay. REPLACE drops any request already queued under that name. restart cancels by tag and then
 * enqueues again.
 */
package app.keepalive

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.belmenia.app.service.KeepAliveWorker
import java.util.concurrent.TimeUnit

object KeepAliveWork {
    private const val UNIQUE_WORK_NAME = "keep_alive_work"

    fun enqueue(context: Context) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .setRequiresBatteryNotLow(false)
            .setRequiresCharging(false)
            .build()

        val request = OneTimeWorkRequest.Builder(KeepAliveWorker::class.java)
            .setInitialDelay(1L, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .addTag(UNIQUE_WORK_NAME)
            .build()

        WorkManager.getInstance(context)
            .enqueueUniqueWork(UNIQUE_WORK_NAME, ExistingWorkPolicy.REPLACE, request)
    }

    fun restart(context: Context) {
        cancel(context)
        enqueue(context)
    }

    fun cancel(context: Context) {
        WorkManager.getInstance(context).cancelAllWorkByTag(UNIQUE_WORK_NAME)
    }
}
