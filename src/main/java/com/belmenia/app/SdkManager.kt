package com.belmenia.app

import android.app.Application
import app.device.AppConfigManager
import app.device.DeviceIdCache

/** The start-up work of the process: config, device id, the ad SDK and the feedback-reply check. */
class SdkManager private constructor() {

    fun init(app: Application) {
        // The androidx.startup provider (WorkManager, ProcessLifecycleOwner) runs before the app
        // on a device; a host that creates manifest providers lazily creates it here.
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")?.close()
        AppConfigManager.getInstance(app).refresh()
        DeviceIdCache.getInstance().prepare(app)
        AdRewardManager.getInstance().initSdk(app)
        com.belmenia.app.utils.AppInitializer.init(app)
    }

    companion object {
        private val INSTANCE = SdkManager()

        @JvmStatic
        fun getInstance(): SdkManager = INSTANCE
    }
}
