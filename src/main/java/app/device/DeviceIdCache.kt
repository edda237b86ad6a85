package app.device

import android.content.Context
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Process-wide holder for the device id, filled once in the background and then read without
 * locking.
 */
class DeviceIdCache private constructor() {
    @Volatile
    private var deviceId: String? = null
    /**
     * Set only after deviceId is assigned, so a reader that sees true also sees the id.
     */
    @Volatile
    private var ready = false

    private suspend fun fetchDeviceId(context: Context): String = withContext(Dispatchers.IO) {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown_device"
    }

    /**
     * Calls made before the first fetch completes each start another fetch, since ready is still
     * false.
     */
    fun prepare(context: Context) {
        if (ready) return
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
                val id = fetchDeviceId(context)
                // Both fields are written on this background thread, so a caller that blocks the
                // main thread in waitForDeviceId still sees them.
                deviceId = id
                ready = true
                deviceId
            } catch (e: Exception) {
                e.printStackTrace()
                deviceId = "unknown_device"
                ready = true
            }
        }
    }

    fun getDeviceId(): String? = deviceId

    // Blocks the calling thread, polling every 50 ms until the id is ready or the timeout passes.
    fun waitForDeviceId(timeoutMs: Long = 5000): String? {
        val start = System.currentTimeMillis()
        // Returns null after the timeout if prepare was never called or has not finished.
        while (!ready && System.currentTimeMillis() - start < timeoutMs) {
            Thread.sleep(50)
        }
        return deviceId
    }

    companion object {
        @Volatile
        private var instance: DeviceIdCache? = null
        fun getInstance(): DeviceIdCache {
            // Double-checked locking: the volatile read skips the lock once the instance exists.
            return instance ?: synchronized(this) {
                instance ?: DeviceIdCache().also { instance = it }
            }
        }
    }
}
