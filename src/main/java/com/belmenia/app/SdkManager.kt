package com.belmenia.app

import android.app.Application
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.config.AppConfigHelper
import app.device.AppConfigManager
import com.prinoto.analytics.Analytics
import com.prinoto.analytics.upload.UploadWorker
import java.util.concurrent.TimeUnit
import app.device.DeviceIdCache

/** The start-up work of the process: config, device id, the ad SDK, the feedback-reply check and analytics. */
class SdkManager private constructor() {

    fun init(app: Application) {
        // The androidx.startup provider (WorkManager, ProcessLifecycleOwner) runs before the app
        // on a device; a host that creates manifest providers lazily creates it here.
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")?.close()
        AppConfigManager.getInstance(app).refresh()
        DeviceIdCache.getInstance().prepare(app)
        AdRewardManager.getInstance().initSdk(app)
        com.belmenia.app.utils.AppInitializer.init(app)
        initAnalytics(app)
    }

    /** The analytics SDK, reporting to the API server, and its upload of stored events every 15 minutes. */
    private fun initAnalytics(app: Application) {
        val url = AppConfigHelper.getApiBaseUrl(app) + "/api/track"
        Analytics.init(app, url, false, app.packageName)
        WorkManager.getInstance(app).enqueueUniquePeriodicWork(
            "analytics_upload", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<UploadWorker>(15, TimeUnit.MINUTES).setInputData(workDataOf("server_url" to url, "app_key" to app.packageName)).build()
        )
    }

    companion object {
        private val INSTANCE = SdkManager()

        @JvmStatic
        fun getInstance(): SdkManager = INSTANCE
    }
}
