/*
 * Records analytics events for an Android app and adds device, network, location and online-time
 * data to each one, then stores it in a local database and asks an uploader to send it. Static
 * companion functions are the public entry points: init builds a single instance once, and each
 * tracking call goes through getInstance, so any call made before init throws
 * IllegalStateException. Each save method runs on an IO coroutine. It resolves a device ID, reads
 * online-time figures from OnlineTimeManager, builds a properties map and a device-info map,
 * serialises both with Gson into an EventEntity, inserts it and starts an upload. Session state
 * lives in instance fields (first-launch flag, last background time, session timeout), which
 * onAppForeground, onAppBackground and triggerStartEvent read and update. The SharedPreferences
 * file "analytics_prefs" keeps the device ID and the first-start flag across restarts.
 */
package com.prinoto.analytics

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.lifecycle.ProcessLifecycleOwner
import com.prinoto.analytics.db.EventDatabase
import com.prinoto.analytics.db.EventEntity
import com.prinoto.analytics.lifecycle.AppLifecycleObserver
import com.prinoto.analytics.time.OnlineTimeManager
import com.prinoto.analytics.upload.EventUploader
import com.google.gson.Gson
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import oaid.OaidUtils

/**
 * Holds the Application context and the upload settings. Construction has side effects, because
 * the init block registers a lifecycle observer and replaces the default uncaught-exception
 * handler, so build it only through Analytics.init.
 */
class Analytics(
    private val context: Context,
    private val serverUrl: String,
    private val debugMode: Boolean,
    private val appKey: String
) {
    companion object {
        /**
         * Set once by init and never cleared, so the first set of arguments passed to init stays
         * in force for the life of the process.
         */
        private var instance: Analytics? = null
        
        @JvmStatic
        fun init(application: Application, serverUrl: String, debugMode: Boolean, appKey: String) {
            // The outer check skips the lock once the instance exists. The inner check stops a
            // thread that waited on the lock from building a second instance. Calls after the
            // first are ignored, even if their serverUrl or appKey differ.
            if (instance == null) {
                synchronized(Analytics::class.java) {
                    if (instance == null) {
                        // 初始化OAID
                        try {
                            // Any Exception from OAID setup is swallowed so that analytics still
                            // starts without an OAID. getOaid later falls back to ANDROID_ID.
                            OaidUtils.init(application)
                        } catch (e: Exception) {
                            // 初始化失败时忽略并继续
                            e.message
                        }
                        
                        // 等待一段时间让OAID初始化完成
                        waitForOaid(application)
                        
                        // This runs after waitForOaid, so init can block its calling thread for
                        // about half a second. Registering the lifecycle observer in the
                        // constructor needs the main thread, so init should be called from it.
                        instance = Analytics(application, serverUrl, debugMode, appKey)
                    }
                }
            }
        }
        
        @JvmStatic
        fun getInstance(): Analytics {
            // Every static tracking method reaches the instance through here, so each of them
            // throws this exception until init has run.
            return instance ?: throw IllegalStateException("Analytics未初始化")
        }

        // 检查是否已初始化
        @JvmStatic
        fun isInitialized(): Boolean {
            return instance != null
        }

        @JvmStatic
        fun trackEvent(eventName: String, properties: Map<String, Any>) {
            // A blank name drops the event silently: nothing is stored and no exception is thrown.
            if (eventName.isBlank()) return
            getInstance().saveCustomEvent(eventName, properties)
        }

        /**
         * 专用于启动事件
         */
        @JvmStatic
        fun trackNewEvent(eventName: String, properties: Map<String, Any>) {
            if (eventName.isBlank()) return
            // eventName is used only for this blank check. saveSessionStartEvent always stores the
            // event under the name "start".
            getInstance().saveSessionStartEvent(properties)
        }

        /**
         * 追踪首次启动事件，属性可选
         */
        @JvmStatic
        fun trackFirstStartEvent(eventName: String, properties: Map<String, Any> = emptyMap()) {
            if (eventName.isBlank()) return
            // The event is recorded at most once per install, because saveFirstStartEvent checks
            // and then sets the has_tracked_first_start preference.
            getInstance().saveFirstStartEvent(properties)
        }

        /**
         * 追踪停止事件，属性可选
         */
        @JvmStatic
        fun trackStopEvent(eventName: String, properties: Map<String, Any> = emptyMap()) {
            if (eventName.isBlank()) return
            // As with the start event, the name passed in only gates the call. The stored event is
            // always named "stop".
            getInstance().saveSessionStopEvent(properties)
        }

        /**
         * 追踪 Error 事件
         */
        @JvmStatic
        fun trackErrorEvent(eventName: String, properties: Map<String, Any>) {
            if (eventName.isBlank()) return
            // Error properties go to saveErrorEvent, which reads "error_type" as an Int and
            // defaults to 1 when it is missing.
            getInstance().saveErrorEvent(eventName, properties)
        }

        /**
         * 追踪崩溃Error事件，简化崩溃Error上报
         */
        @JvmStatic
        fun trackCrashError(throwable: Throwable, additionalInfo: Map<String, Any>) {
            // Built-in keys go in first and additionalInfo is merged over them, so caller keys
            // win. For example, additionalInfo containing "error_type" to 2 turns this crash into
            // code 2.
            val errorProperties = mutableMapOf<String, Any>(
                "error_message" to (throwable.message ?: "Unknown crash error"),
                "error_stack" to throwable.stackTraceToString(),
                "error_type" to 1, // crash 类型
                "error_class" to throwable.javaClass.simpleName
            )
            errorProperties.putAll(additionalInfo)
            
            // "crash_error" becomes the stored event name. Unlike the uncaught handler, this call
            // does not wait for the insert to finish.
            trackErrorEvent("crash_error", errorProperties)
        }

        /**
         * 追踪异常Error事件，简化异常Error上报
         */
        @JvmStatic
        fun trackExceptionError(throwable: Throwable, additionalInfo: Map<String, Any>) {
            // Same layout as trackCrashError but with code 2. A throwable with a null message is
            // reported as "Unknown exception error".
            val errorProperties = mutableMapOf<String, Any>(
                "error_message" to (throwable.message ?: "Unknown exception error"),
                "error_stack" to throwable.stackTraceToString(),
                "error_type" to 2, // exception 类型
                "error_class" to throwable.javaClass.simpleName
            )
            errorProperties.putAll(additionalInfo)
            
            trackErrorEvent("exception_error", errorProperties)
        }

        /**
         * 追踪卡顿Error事件，上报卡顿Error信息
         */
        @JvmStatic
        fun trackLagError(lagDuration: Long, stackTrace: String?, additionalInfo: Map<String, Any>) {
            // The message embeds the duration, so lagDuration 1200 gives "…持续时间：1200ms". No
            // "error_class" key is added, because no throwable is given.
            val errorProperties = mutableMapOf<String, Any>(
                "error_message" to "应用发生卡顿，持续时间：${lagDuration}ms",
                "lag_duration" to lagDuration,
                "error_type" to 3 // lag 类型
            )
            // When stackTrace is null, the "error_stack" key is left out entirely rather than
            // stored as null.
            stackTrace?.let { errorProperties["error_stack"] = it }
            errorProperties.putAll(additionalInfo)
            
            trackErrorEvent("lag_error", errorProperties)
        }

        /**
         * 追踪ANR Error事件，上报ANR Error信息
         */
        @JvmStatic
        fun trackANRError(anrDuration: Long, stackTrace: String?, additionalInfo: Map<String, Any>) {
            // Mirrors trackLagError with code 4, and the duration is stored under "anr_duration".
            val errorProperties = mutableMapOf<String, Any>(
                "error_message" to "应用发生ANR，持续时间：${anrDuration}ms",
                "anr_duration" to anrDuration,
                "error_type" to 4 // anr 类型
            )
            stackTrace?.let { errorProperties["error_stack"] = it }
            errorProperties.putAll(additionalInfo)
            
            trackErrorEvent("anr_error", errorProperties)
        }
        
        /**
         * 手动触发启动事件
         * @param force 是否强制触发，即使在最近有使用过
         */
        @JvmStatic
        fun triggerStartEvent(force: Boolean) {
            // Shares the session fields with onAppForeground, so a start recorded here also clears
            // isFirstLaunch and stops the next foreground from recording a first-launch start.
            val instance = getInstance()
            val currentTime = System.currentTimeMillis()
            
            // 检查是否需要触发事件
            val shouldTrigger = force ||
                                instance.isFirstLaunch ||
                                (instance.lastBackgroundTime > 0 &&
                                 currentTime - instance.lastBackgroundTime > instance.sessionTimeoutMillis)
            
            if (shouldTrigger) {
                val startProperties = mutableMapOf<String, Any>(
                    "session_start_time" to currentTime,
                    "is_first_launch" to instance.isFirstLaunch,
                    "manual_trigger" to true
                )
                
                if (!instance.isFirstLaunch) {
                    // When force is true and the app has never gone to the background,
                    // lastBackgroundTime is 0, so this stores the current epoch time itself.
                    startProperties["background_duration"] = currentTime - instance.lastBackgroundTime
                }
                
                // This goes through saveCustomEvent with the name "start", so the event carries
                // per-event extras and the onlineTimeMs increment, not the common parameters that
                // saveSessionStartEvent merges in.
                instance.saveCustomEvent("start", startProperties)
                instance.isFirstLaunch = false
            }
        }
        
        /**
         * 获取当前会话信息
         */
        @JvmStatic
        fun getSessionInfo(): Map<String, Any> {
            // Returns a snapshot built from the instance fields at the moment of the call. Nothing
            // here changes session state.
            val instance = getInstance()
            val currentTime = System.currentTimeMillis()
            
            return mapOf(
                "session_timeout_millis" to instance.sessionTimeoutMillis,
                "is_first_launch" to instance.isFirstLaunch,
                "last_background_time" to instance.lastBackgroundTime,
                "current_time" to currentTime,
                "background_duration" to (if (instance.lastBackgroundTime > 0)
                    currentTime - instance.lastBackgroundTime else 0L),
                "session_expired" to (instance.lastBackgroundTime > 0 &&
                    currentTime - instance.lastBackgroundTime > instance.sessionTimeoutMillis)
            )
        }

        @JvmStatic
        fun setSessionContinueMills(millis: Long) {
            // Zero and negative values are ignored, which keeps the 30 000 ms default or the last
            // positive value set.
            if (millis > 0) {
                getInstance().sessionTimeoutMillis = millis
            }
        }
        
        /**
         * 调试方法：检查是否已触发首次启动事件
         */
        @JvmStatic
        fun hasTrackedFirstStart(): Boolean {
            val instance = getInstance()
            // Reads the same preference that saveFirstStartEvent checks and writes. That write is
            // done with apply after the upload, so it can show false briefly after the event has
            // been stored.
            val prefs = instance.context.getSharedPreferences("analytics_prefs", android.content.Context.MODE_PRIVATE)
            return prefs.getBoolean("has_tracked_first_start", false)
        }

        
        /**
         * 调试方法：重置首次启动标志
         */
        @JvmStatic
        fun resetFirstStartFlag() {
            val instance = getInstance()
            // Clearing the flag lets the next trackFirstStartEvent record firstStart again. The
            // apply call writes asynchronously.
            instance.context.getSharedPreferences("analytics_prefs", android.content.Context.MODE_PRIVATE)
                .edit()
                .putBoolean("has_tracked_first_start", false)
                .apply()
        }
        
        /**
         * 更新服务器URL
         */
        @JvmStatic
        fun updateServerUrl(newServerUrl: String) {
            // A blank URL is ignored. A non-blank one creates the lazy uploader if it does not
            // exist yet.
            if (!newServerUrl.isBlank()) {
                getInstance().uploader.updateServerUrl(newServerUrl)
            }
        }
        
        /**
         * 设置应用渠道
         * @param channel 应用渠道
         */
        @JvmStatic
        fun setAppChannel(channel: String) {
            // setChannel ignores blank strings. The channel is read when an event's coroutine
            // builds its maps, so events already queued but not yet built also get the new value.
            getInstance().setChannel(channel)
        }

        /**
         * 最多等待500毫秒，轮询OAID是否已可用
         */
        private fun waitForOaid(application: Application) {
            // Polls every 50 ms until getOaid returns a non-empty value or 500 ms pass, so there
            // are roughly ten attempts at most. An exception from getOaid counts as not ready.
            val startTime = System.currentTimeMillis()
            while (System.currentTimeMillis() - startTime < 500) {
                try {
                    val oaid: String? = OaidUtils.getOaid()
                    if (!oaid.isNullOrEmpty()) {
                        return
                    }
                } catch (e: Exception) { }
                try {
                    // 等待50ms后重试
                    Thread.sleep(50)
                } catch (e: InterruptedException) {
                    // Restores the interrupt flag for the caller and stops waiting. init then goes
                    // on and builds the instance without an OAID.
                    Thread.currentThread().interrupt()
                    break
                }
            }
        }
    }

    /**
     * Opened on first use, which usually happens inside a save coroutine on the IO dispatcher
     * rather than in the constructor.
     */
    private val database: EventDatabase by lazy { 
        EventDatabase.getInstance(context) 
    }
    
    /**
     * Shares the event and online-time DAOs with the rest of this class. serverUrl is only the
     * starting value, because updateServerUrl passes later URLs straight to the uploader.
     */
    private val uploader: EventUploader by lazy { 
        EventUploader(context, serverUrl, database.eventDao(), database.onlineTimeDao(), appKey) 
    }
    
    /**
     * Receives the foreground and background calls and supplies the accumulated and incremental
     * online times that go into each event.
     */
    private val onlineTimeManager: OnlineTimeManager by lazy { 
        OnlineTimeManager(context, database.onlineTimeDao()) 
    }

    /**
     * Declared lazy, but the init block reads it at once, so it is created during construction.
     */
    private val lifecycleObserver: AppLifecycleObserver by lazy {
        AppLifecycleObserver(this)
    }

    /**
     * Every save runs here on the IO pool. The class never cancels this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val gson = Gson()
    /**
     * Epoch milliseconds of the last onAppBackground call. A value of 0 means no background yet in
     * this process, and the start-trigger checks treat that as no session expiry.
     */
    private var lastBackgroundTime: Long = 0
    /**
     * Sent as "channel" in both the common params and the device info. It is replaced only by
     * non-blank values through setChannel.
     */
    private var channel: String = "baidutuiguang"
    /**
     * Milliseconds of background time after which the next foreground counts as a new session.
     */
    private var sessionTimeoutMillis: Long = 30_000
    /**
     * Not persisted, so each new process starts as a first launch and its first foreground records
     * a start event.
     */
    private var isFirstLaunch: Boolean = true

    /**
     * 获取OAID，获取不到时退回 android_id
     */
    private fun getOaid(): String {
        // Returns the cached OAID when there is one. Otherwise it starts an asynchronous fetch and
        // returns "android_id_" plus ANDROID_ID, or "" if that is empty too. Because of this,
        // events from one device can carry different identifier forms over time.
        return try {
            val oaid = OaidUtils.getOaid()
            if (oaid.isNotEmpty()) {
                return oaid
            }
            try {
                // The callback discards the outcome, so this call does not change what the current
                // call returns.
                OaidUtils.fetchOaid(context, InitLogCallback())
            } catch (e: Exception) {
                // 获取失败不影响后续流程
                e.message
            }
            val androidId = getAndroidId()
            if (androidId.isNotEmpty()) {
                "android_id_$androidId"
            } else {
                ""
            }
        } catch (e: Exception) {
            // If OaidUtils throws, the method falls back to ANDROID_ID exactly as it does when the
            // OAID is empty.
            e.message
            val androidId = getAndroidId()
            if (androidId.isNotEmpty()) {
                "android_id_$androidId"
            } else {
                ""
            }
        }
    }

    /**
     * LifecycleRegistry.addObserver must run on the main thread, which makes that a precondition
     * for constructing this class.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        installUncaughtHandler()
    }

    // ==================== 全局异常处理 ====================

    /**
     * 设置全局异常处理器
     */
    private fun installUncaughtHandler() {
        // The previous handler is captured before the new one is installed, so existing crash
        // reporters and the platform's default process termination still run afterwards.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            try {
                // The exception message is passed as the hint, so a message containing "ANR" or
                // "timeout" changes the code stored.
                val typeCode = classifyError(e, e.message)
                // The row is stored before the previous handler ends the process.
                runBlocking { saveErrorEvent("error", mapOf(
                    "error_message" to (e.message ?: "Unknown error"),
                    "error_stack" to e.stackTraceToString(),
                    "error_type" to typeCode,
                    "error_thread" to t.name,
                    "error_class" to e.javaClass.simpleName
                )).join() }
            } catch (_: Exception) {
            } finally {
                // Runs even if saving failed. When no handler existed before, the crashing thread
                // just ends after the save.
                defaultHandler?.uncaughtException(t, e)
            }
        }
    }

    /**
     * 获取标准化的品牌名称
     */
    private fun getStandardBrand(): String {
        // Brand rules are checked in order and the first substring match wins. For example, "lge"
        // contains "lg" and becomes "LG". A null MANUFACTURER becomes "" and falls through to the
        // else branch, which returns "".
        val manufacturer = Build.MANUFACTURER?.lowercase() ?: ""
        
        return when {
            manufacturer.contains("samsung") -> "Samsung"
            manufacturer.contains("xiaomi") -> "Xiaomi"
            manufacturer.contains("huawei") -> "Huawei"
            manufacturer.contains("oppo") -> "OPPO"
            manufacturer.contains("vivo") -> "vivo"
            manufacturer.contains("oneplus") -> "OnePlus"
            manufacturer.contains("honor") -> "Honor"
            manufacturer.contains("realme") -> "Realme"
            manufacturer.contains("google") -> "Google"
            manufacturer.contains("motorola") -> "Motorola"
            manufacturer.contains("nokia") -> "Nokia"
            manufacturer.contains("sony") -> "Sony"
            manufacturer.contains("lg") -> "LG"
            manufacturer.contains("htc") -> "HTC"
            manufacturer.contains("asus") -> "ASUS"
            manufacturer.contains("lenovo") -> "Lenovo"
            manufacturer.contains("tcl") -> "TCL"
            manufacturer.contains("blackberry") -> "BlackBerry"
            manufacturer.contains("meizu") -> "Meizu"
            manufacturer.contains("coolpad") -> "Coolpad"
            manufacturer.contains("gionee") -> "Gionee"
            manufacturer.contains("zte") -> "ZTE"
            manufacturer.contains("nubia") -> "Nubia"
            manufacturer.contains("360") -> "360"
            manufacturer.contains("smartisan") -> "Smartisan"
            manufacturer.contains("letv") || manufacturer.contains("leeco") -> "LeEco"
            manufacturer.contains("infinix") -> "Infinix"
            manufacturer.contains("tecno") -> "TECNO"
            manufacturer.contains("itel") -> "itel"
            manufacturer.contains("nothing") -> "Nothing"
            manufacturer.contains("fairphone") -> "Fairphone"
            manufacturer.contains("essential") -> "Essential"
            manufacturer.contains("razer") -> "Razer"
            manufacturer.contains("red magic") || manufacturer.contains("redmagic") -> "Red Magic"
            manufacturer.contains("black shark") || manufacturer.contains("blackshark") -> "Black Shark"
            manufacturer.contains("rog") -> "ROG"
            manufacturer.contains("poco") -> "POCO"
            else -> manufacturer.split(" ").joinToString(" ") { word ->
                word.replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase() else c.toString() }
            }
        }
    }

    /**
     * 获取符合市场通用的设备型号
     */
    private fun getStandardDeviceModel(): String {
        // First picks a maker branch from the lowercased manufacturer, then matches known model
        // codes case-insensitively. A model that is not listed falls back to the maker plus the
        // raw MODEL, for example "Samsung SM-A546B".
        val manufacturer = Build.MANUFACTURER?.lowercase() ?: ""
        val buildModel = Build.MODEL ?: ""
        
        return when {
            // 三星
            manufacturer.contains("samsung") -> {
                when {
                    buildModel.contains("SM-S928", ignoreCase = true) -> "Samsung Galaxy S24 Ultra"
                    buildModel.contains("SM-S926", ignoreCase = true) -> "Samsung Galaxy S24+"
                    buildModel.contains("SM-S921", ignoreCase = true) -> "Samsung Galaxy S24"
                    buildModel.contains("SM-S918", ignoreCase = true) -> "Samsung Galaxy S23 Ultra"
                    buildModel.contains("SM-S916", ignoreCase = true) -> "Samsung Galaxy S23+"
                    buildModel.contains("SM-S911", ignoreCase = true) -> "Samsung Galaxy S23"
                    buildModel.contains("SM-S908", ignoreCase = true) -> "Samsung Galaxy S22 Ultra"
                    buildModel.contains("SM-S906", ignoreCase = true) -> "Samsung Galaxy S22+"
                    buildModel.contains("SM-S901", ignoreCase = true) -> "Samsung Galaxy S22"
                    buildModel.contains("SM-G998", ignoreCase = true) -> "Samsung Galaxy S21 Ultra"
                    buildModel.contains("SM-G996", ignoreCase = true) -> "Samsung Galaxy S21+"
                    buildModel.contains("SM-G991", ignoreCase = true) -> "Samsung Galaxy S21"
                    buildModel.contains("SM-N986", ignoreCase = true) -> "Samsung Galaxy Note20 Ultra"
                    buildModel.contains("SM-N981", ignoreCase = true) -> "Samsung Galaxy Note20"
                    buildModel.contains("SM-F936", ignoreCase = true) -> "Samsung Galaxy Z Fold4"
                    buildModel.contains("SM-F926", ignoreCase = true) -> "Samsung Galaxy Z Fold3"
                    buildModel.contains("SM-F916", ignoreCase = true) -> "Samsung Galaxy Z Fold2"
                    buildModel.contains("SM-F721", ignoreCase = true) -> "Samsung Galaxy Z Flip3"
                    buildModel.contains("SM-F711", ignoreCase = true) -> "Samsung Galaxy Z Flip"
                    else -> "Samsung $buildModel"
                }
            }
            // 小米
            manufacturer.contains("xiaomi") -> {
                when {
                    buildModel.contains("2312DRA50C", ignoreCase = true) -> "Xiaomi 14 Ultra"
                    buildModel.contains("23127PN0CC", ignoreCase = true) -> "Xiaomi 14 Pro"
                    buildModel.contains("23049PCD8G", ignoreCase = true) -> "Xiaomi 14"
                    buildModel.contains("2211133C", ignoreCase = true) -> "Xiaomi 13 Ultra"
                    buildModel.contains("2210132C", ignoreCase = true) -> "Xiaomi 13 Pro"
                    buildModel.contains("2211133G", ignoreCase = true) -> "Xiaomi 13"
                    buildModel.contains("2206123SC", ignoreCase = true) -> "Xiaomi 12S Ultra"
                    buildModel.contains("2206122SC", ignoreCase = true) -> "Xiaomi 12S Pro"
                    buildModel.contains("2206123SC", ignoreCase = true) -> "Xiaomi 12S"
                    buildModel.contains("2201123G", ignoreCase = true) -> "Xiaomi 12 Pro"
                    buildModel.contains("2201123C", ignoreCase = true) -> "Xiaomi 12"
                    buildModel.contains("M2102J2SC", ignoreCase = true) -> "Xiaomi Mi 11 Ultra"
                    buildModel.contains("M2102K1AC", ignoreCase = true) -> "Xiaomi Mi 11 Pro"
                    buildModel.contains("M2011K2C", ignoreCase = true) -> "Xiaomi Mi 11"
                    buildModel.contains("Redmi Note 13", ignoreCase = true) -> "Redmi Note 13"
                    buildModel.contains("Redmi Note 12", ignoreCase = true) -> "Redmi Note 12"
                    buildModel.contains("Redmi K60", ignoreCase = true) -> "Redmi K60"
                    buildModel.contains("Redmi K50", ignoreCase = true) -> "Redmi K50"
                    else -> "Xiaomi $buildModel"
                }
            }
            // 华为
            manufacturer.contains("huawei") -> {
                when {
                    buildModel.contains("ALN-AL00", ignoreCase = true) -> "Huawei Mate 60 Pro+"
                    buildModel.contains("BBA-AL00", ignoreCase = true) -> "Huawei Mate 60 Pro"
                    buildModel.contains("HUR-AL00", ignoreCase = true) -> "Huawei Mate 60"
                    buildModel.contains("ULI-AL00", ignoreCase = true) -> "Huawei Mate 60 RS"
                    buildModel.contains("LNA-AL00", ignoreCase = true) -> "Huawei Mate 50 Pro"
                    buildModel.contains("DCO-AL00", ignoreCase = true) -> "Huawei Mate 50"
                    buildModel.contains("JAD-AL50", ignoreCase = true) -> "Huawei P60 Pro"
                    buildModel.contains("ABR-AL00", ignoreCase = true) -> "Huawei P60"
                    buildModel.contains("BAL-AL00", ignoreCase = true) -> "Huawei P50 Pro"
                    buildModel.contains("JAA-AL00", ignoreCase = true) -> "Huawei P50"
                    buildModel.contains("ELS-AN00", ignoreCase = true) -> "Huawei P40 Pro"
                    buildModel.contains("ANA-AN00", ignoreCase = true) -> "Huawei P40"
                    buildModel.contains("Nova 11", ignoreCase = true) -> "Huawei Nova 11"
                    buildModel.contains("Nova 10", ignoreCase = true) -> "Huawei Nova 10"
                    else -> "Huawei $buildModel"
                }
            }
            // OPPO
            manufacturer.contains("oppo") -> {
                when {
                    buildModel.contains("CPH2451", ignoreCase = true) -> "OPPO Find X6 Pro"
                    buildModel.contains("CPH2449", ignoreCase = true) -> "OPPO Find X6"
                    buildModel.contains("CPH2363", ignoreCase = true) -> "OPPO Find X5 Pro"
                    buildModel.contains("CPH2307", ignoreCase = true) -> "OPPO Find X5"
                    buildModel.contains("CPH2173", ignoreCase = true) -> "OPPO Find X3 Pro"
                    buildModel.contains("CPH2127", ignoreCase = true) -> "OPPO Find X3"
                    buildModel.contains("Reno10", ignoreCase = true) -> "OPPO Reno10"
                    buildModel.contains("Reno9", ignoreCase = true) -> "OPPO Reno9"
                    buildModel.contains("Reno8", ignoreCase = true) -> "OPPO Reno8"
                    else -> "OPPO $buildModel"
                }
            }
            // vivo
            manufacturer.contains("vivo") -> {
                when {
                    buildModel.contains("V2309A", ignoreCase = true) -> "vivo X100 Pro"
                    buildModel.contains("V2307A", ignoreCase = true) -> "vivo X100"
                    buildModel.contains("V2266A", ignoreCase = true) -> "vivo X90 Pro+"
                    buildModel.contains("V2254A", ignoreCase = true) -> "vivo X90 Pro"
                    buildModel.contains("V2239A", ignoreCase = true) -> "vivo X90"
                    buildModel.contains("V2145A", ignoreCase = true) -> "vivo X80 Pro"
                    buildModel.contains("V2118A", ignoreCase = true) -> "vivo X80"
                    buildModel.contains("S17", ignoreCase = true) -> "vivo S17"
                    buildModel.contains("S16", ignoreCase = true) -> "vivo S16"
                    buildModel.contains("iQOO 11", ignoreCase = true) -> "iQOO 11"
                    buildModel.contains("iQOO 10", ignoreCase = true) -> "iQOO 10"
                    else -> "vivo $buildModel"
                }
            }
            // 一加
            manufacturer.contains("oneplus") -> {
                when {
                    buildModel.contains("CPH2449", ignoreCase = true) -> "OnePlus 12"
                    buildModel.contains("CPH2413", ignoreCase = true) -> "OnePlus 11"
                    buildModel.contains("CPH2399", ignoreCase = true) -> "OnePlus 10 Pro"
                    buildModel.contains("CPH2305", ignoreCase = true) -> "OnePlus 10T"
                    buildModel.contains("LE2123", ignoreCase = true) -> "OnePlus 9 Pro"
                    buildModel.contains("LE2113", ignoreCase = true) -> "OnePlus 9"
                    buildModel.contains("IN2023", ignoreCase = true) -> "OnePlus 8 Pro"
                    buildModel.contains("IN2013", ignoreCase = true) -> "OnePlus 8"
                    else -> "OnePlus $buildModel"
                }
            }
            // 荣耀
            manufacturer.contains("honor") -> {
                when {
                    buildModel.contains("PGT-AN10", ignoreCase = true) -> "Honor Magic5 Pro"
                    buildModel.contains("PGT-AL10", ignoreCase = true) -> "Honor Magic5"
                    buildModel.contains("LGE-AN00", ignoreCase = true) -> "Honor Magic4 Pro"
                    buildModel.contains("LGE-AL00", ignoreCase = true) -> "Honor Magic4"
                    buildModel.contains("NTH-AN00", ignoreCase = true) -> "Honor Magic3 Pro"
                    buildModel.contains("NTH-AL00", ignoreCase = true) -> "Honor Magic3"
                    buildModel.contains("Honor 90", ignoreCase = true) -> "Honor 90"
                    buildModel.contains("Honor 80", ignoreCase = true) -> "Honor 80"
                    else -> "Honor $buildModel"
                }
            }
            // 真我
            manufacturer.contains("realme") -> {
                when {
                    buildModel.contains("RMX3708", ignoreCase = true) -> "Realme GT5 Pro"
                    buildModel.contains("RMX3700", ignoreCase = true) -> "Realme GT5"
                    buildModel.contains("RMX3551", ignoreCase = true) -> "Realme GT Neo5"
                    buildModel.contains("RMX3366", ignoreCase = true) -> "Realme GT Neo3"
                    buildModel.contains("RMX3031", ignoreCase = true) -> "Realme GT"
                    buildModel.contains("RMX3142", ignoreCase = true) -> "Realme GT Master"
                    else -> "Realme $buildModel"
                }
            }
            // 谷歌 Pixel
            manufacturer.contains("google") -> {
                when {
                    // "Pro" variants must come before their base names, because "Pixel 8 Pro" also
                    // contains "Pixel 8". If the order were swapped, every Pro would be reported
                    // as the base model.
                    buildModel.contains("Pixel 8 Pro", ignoreCase = true) -> "Google Pixel 8 Pro"
                    buildModel.contains("Pixel 8", ignoreCase = true) -> "Google Pixel 8"
                    buildModel.contains("Pixel 7 Pro", ignoreCase = true) -> "Google Pixel 7 Pro"
                    buildModel.contains("Pixel 7", ignoreCase = true) -> "Google Pixel 7"
                    buildModel.contains("Pixel 6 Pro", ignoreCase = true) -> "Google Pixel 6 Pro"
                    buildModel.contains("Pixel 6", ignoreCase = true) -> "Google Pixel 6"
                    else -> "Google $buildModel"
                }
            }
            // 默认情况：厂商名首字母大写
            else -> {
                // Only the first character of the whole manufacturer string is capitalised, unlike
                // getStandardBrand. With an empty manufacturer the result starts with a space, as
                // in " X1".
                val capitalizedManufacturer = manufacturer.replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase() else c.toString() }
                "$capitalizedManufacturer $buildModel"
            }
        }
    }

    /**
     * 获取通用公共参数
     */
    private fun getCommonParams(): Map<String, Any?> {
        // Every value is read fresh on each call. The province and city lookups can each wait up
        // to 5 seconds for the geocoder, so call this only off the main thread, as the save
        // coroutines do.
        val displayMetrics = context.resources.displayMetrics
        val resolution = "${displayMetrics.widthPixels}*${displayMetrics.heightPixels}"
        val appName = try {
            context.getString(context.applicationInfo.labelRes)
        } catch (e: Exception) {
            "Unknown"
        }

        // Used by saveSessionStartEvent as extra event properties. It does not include the
        // timestamp or wifi flag that getEventExtras adds.
        return mapOf(
            "carrier" to getCarrierName(),
            "screenWidth" to displayMetrics.widthPixels,
            "screenHeight" to displayMetrics.heightPixels,
            "resolution" to resolution,
            "networkAccess" to getNetworkType(),
            "country" to getCountry2(),
            "province" to getProvince(),
            "city" to getCity(),
            "channel" to channel,
            "oaid" to getOaid(),
            "appKey" to appKey
        )
    }

    /**
     * 获取完整的设备信息
     * @param accumulatedTimeMs 可选的累计在线时长（毫秒），有值时会替换默认的0
     */
    private fun getDeviceInfo(accumulatedTimeMs: Long? = null): Map<String, Any?> {
        // When accumulatedTimeMs is null the field is 0. saveFirstStartEvent calls this with no
        // argument, so its firstStart rows always carry 0.
        val displayMetrics = context.resources.displayMetrics
        val resolution = "${displayMetrics.widthPixels}*${displayMetrics.heightPixels}"
        // labelRes is 0 when the app label is a literal string rather than a resource. getString
        // then throws, and the name becomes "Unknown".
        val appName = try {
            context.getString(context.applicationInfo.labelRes)
        } catch (e: Exception) {
            "Unknown"
        }
        
        return mapOf(
            "carrier" to getCarrierName(),
            "deviceModel" to Build.MODEL,
            "screenWidth" to displayMetrics.widthPixels,
            "screenHeight" to displayMetrics.heightPixels,
            "resolution" to resolution,
            "deviceBrand" to Build.MANUFACTURER,
            "deviceModel" to Build.MODEL,
            "stdDeviceModel" to getStandardDeviceModel(),
            "networkAccess" to getNetworkType(),
            "osVersion" to getAndroidVersionName(),
            "androidVersion" to Build.VERSION.SDK_INT,
            "stdDeviceBrand" to getStandardBrand(),
            "os" to "android",
            "sdkVersion" to "1.0.0",
            "country" to getCountry2(),
            "province" to getProvince(),
            "city" to getCity(),
            "deviceIp" to getIpAddress(),
            "channel" to channel,
            "appName" to appName,
            "appVersion" to context.packageManager.getPackageInfo(context.packageName, 0).versionName,
            "imei" to getImei(),
            "oaid" to getOaid(),
            "androidId" to getAndroidId(),
            "accumulatedTimeMs" to (accumulatedTimeMs ?: 0L) // 覆盖默认的累计在线时长
        )
    }

    /**
     * 获取设备的IPv4地址
     */
    private fun getIpAddress(): String {
        // Returns the first non-loopback IPv4 address in interface enumeration order, whichever
        // interface that is. IPv6 addresses are skipped, and no match or an error gives "".
        return try {
            val interfaces = java.net.NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val networkInterface = interfaces.nextElement()
                val addresses = networkInterface.inetAddresses
                while (addresses.hasMoreElements()) {
                    val address = addresses.nextElement()
                    if (!address.isLoopbackAddress && address is java.net.Inet4Address) {
                        return address.hostAddress ?: ""
                    }
                }
            }
            ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 获取Android版本名称
     */
    private fun getAndroidVersionName(): String {
        // Gives explicit names for API levels 28 to 34. Any other level falls back to the RELEASE
        // string, for example "Android 15" on a device reporting release "15".
        return when (Build.VERSION.SDK_INT) {
            Build.VERSION_CODES.P -> "Android 9"
            Build.VERSION_CODES.Q -> "Android 10"
            Build.VERSION_CODES.R -> "Android 11"
            Build.VERSION_CODES.S -> "Android 12"
            Build.VERSION_CODES.S_V2 -> "Android 12L"
            Build.VERSION_CODES.TIRAMISU -> "Android 13"
            Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> "Android 14"
            else -> "Android ${Build.VERSION.RELEASE}"
        }
    }

    /**
     * 获取特定事件所需的额外数据（每次事件变化的）
     */
    private fun getEventExtras(): Map<String, Any?> {
        // Read separately for each event. cliTimestamp is taken when the map is built inside the
        // coroutine, so it can be a few milliseconds off the EventEntity time.
        val displayMetrics = context.resources.displayMetrics
        val resolution = "${displayMetrics.widthPixels}*${displayMetrics.heightPixels}"
        val appName = try {
            context.getString(context.applicationInfo.labelRes)
        } catch (e: Exception) {
            "Unknown"
        }

        return mapOf(
            "screenWidth" to displayMetrics.widthPixels,
            "screenHeight" to displayMetrics.heightPixels,
            "resolution" to resolution,
            "isWifi" to isWifiConnected(),
            "country" to getCountry2(),
            "province" to getProvince(),
            "city" to getCity(),
            "androidId" to getAndroidId(),
            "oaid" to getOaid(),
            "cliTimestamp" to System.currentTimeMillis()
        )
    }


    /**
     * 获取错误事件所需的特化参数
     */
    private fun buildErrorExtras(errorTypeCode: Int): Map<String, Any?> {
        // The two timestamps come from separate clock reads and can differ by a millisecond.
        val displayMetrics = context.resources.displayMetrics
        val appName = try {
            context.getString(context.applicationInfo.labelRes)
        } catch (e: Exception) {
            "Unknown"
        }

        return mapOf(
            "cliTimestamp" to System.currentTimeMillis(),
            "timestamp" to System.currentTimeMillis(),
            "errorType" to errorTypeCode
        )
    }

    /**
     * 保存错误事件
     */
    private fun saveErrorEvent(eventName: String, properties: Map<String, Any?>): Job {
            // All work runs in the coroutine; only the uncaught-exception handler waits for the
            // insert, through the returned job.
            return scope.launch {
            // The first call on a new install creates and stores the device ID. Every event built
            // afterwards reads the same stored value, cut to 16 characters.
            val deviceId = getDeviceId()
            
            // 获取在线时长信息
            val onlineTimeInfo = onlineTimeManager.getOnlineTimeInfo(deviceId)
            val accumulatedTimeMs = onlineTimeInfo.first
            val onlineTimeMap = getDeviceInfo(accumulatedTimeMs)
            
            
            // Only a boxed Int is accepted. A caller passing 4L or "4" gets the default 1, because
            // as? Int fails on Long and String.
            val errorTypeCode = (properties["error_type"] as? Int) ?: 1
            
            val errorAttrs: Map<String, Any?> = buildErrorExtras(errorTypeCode).toMutableMap()
            
            val payload: MutableMap<String, Any?> = properties.toMutableMap()
            // Keeps the caller's snake_case keys and adds the camelCase errorType. The next line
            // then writes the same code again from buildErrorExtras together with the timestamps.
            payload["errorType"] = errorTypeCode // 使用int errorType
            payload.putAll(errorAttrs)
            
            val event = EventEntity(
                eventName = eventName,
                properties = gson.toJson(payload),
                deviceId = deviceId,
                deviceInfo = gson.toJson(onlineTimeMap), // Error事件使用携带在线时长的设备信息
                eventTime = System.currentTimeMillis()
            )
        
                gson.toJson(onlineTimeMap)
        gson.toJson(payload)
        event.deviceId
            // The insert happens before the upload so the row survives even if the upload fails.
            // The upload is launched as a separate coroutine, so the returned Job finishes once
            // the insert is done, and the uncaught handler's join does not wait on the network.
            database.eventDao().insert(event)
            scope.launch { uploader.uploadEvents() }
        }
    }
    

    /**
     * 保存停止事件
     */
    private fun saveSessionStopEvent(properties: Map<String, Any?>) {
        // Uses the same online-time pair as custom events: first is the accumulated total and
        // second is the increment since the last read. It also adds the current session duration.
        scope.launch {
            val deviceId = getDeviceId()
            
            // 获取在线时长信息
            val onlineTimeInfo = onlineTimeManager.getOnlineTimeInfo(deviceId)
            val accumulatedTimeMs = onlineTimeInfo.first
            val onlineTimeMs = onlineTimeInfo.second // 本次新增的在线时长
            
            // 获取当前会话时长
            val sessionDurationMs = onlineTimeManager.getCurrentSessionDuration()
            
            // 为停止事件创建携带在线时长的设备信息
            val onlineTimeMap = getDeviceInfo(accumulatedTimeMs)

            // The event is called "stop" only because of this method. onAppBackground does not
            // record it, so it appears only when trackStopEvent is called.
            val mutableDynamicData = getEventExtras().toMutableMap()
            mutableDynamicData.putAll(getCommonParams())
            // 事件属性只合并 getEventExtras() 的数据
            val eventExtras = getEventExtras().toMutableMap()
            // Caller properties go in first and getEventExtras is merged over them. A caller key
            // such as "country" is replaced by the detected value.
            val mergedProperties = properties.toMutableMap()
            mergedProperties.putAll(eventExtras)
            
            val event = EventEntity(
                eventName = "stop",
                properties = gson.toJson(mergedProperties),
                deviceId = deviceId,
                deviceInfo = gson.toJson(onlineTimeMap),
                accumulatedOnlineTimeMs = accumulatedTimeMs,
                sessionDurationMs = sessionDurationMs, // 添加会话时长
                onlineTimeMs = onlineTimeMs // 添加本次新增在线时长
            )
            
            
            gson.toJson(onlineTimeMap)
        gson.toJson(mergedProperties)
        event.deviceId
            database.eventDao().insert(event)
            // The upload runs in this same coroutine after the insert, so it starts only once the
            // row is stored.
            uploader.uploadEvents()
        }
    }

    /**
     * 保存启动事件
     */
    private fun saveSessionStartEvent(properties: Map<String, Any?>) {
        // Uses getSessionStartOnlineTimeInfo instead of getOnlineTimeInfo, so the start row takes
        // its own accumulated and increment figures.
        scope.launch {
            val deviceId = getDeviceId()
            
            // 获取会话开始时的在线时长信息
            val onlineTimeInfo = onlineTimeManager.getSessionStartOnlineTimeInfo(deviceId)
            val accumulatedTimeMs = onlineTimeInfo.first
            val safeOnlineTimeMs = onlineTimeInfo.second
            
            
            // Start events merge the common params into their properties, while the other save
            // paths merge getEventExtras. Caller keys are again overwritten on any clash.
            val commonParams = getCommonParams()
            
            // 为启动事件创建携带在线时长的设备信息
            val onlineTimeMap = getDeviceInfo(accumulatedTimeMs)
            
            // sessionDurationMs is fixed at 0 because a start row marks the beginning of a
            // session.
            val event = EventEntity(
                eventName = "start",
                properties = gson.toJson(properties.toMutableMap().also { map ->
                    map.putAll(commonParams)
                }),
                deviceId = deviceId,
                deviceInfo = gson.toJson(onlineTimeMap), // 启动事件使用携带在线时长的设备信息
                accumulatedOnlineTimeMs = accumulatedTimeMs, // 记录事件发生时刻的累计时长
                onlineTimeMs = safeOnlineTimeMs, // 启动事件的在线时长设为安全值
                sessionDurationMs = 0 // 启动事件的会话时长
            )
            
            
            gson.toJson(onlineTimeMap)
        gson.toJson(properties.toMutableMap().also { map ->
                    map.putAll(commonParams)
                })
        event.deviceId
            database.eventDao().insert(event)
            uploader.uploadEvents()
        }
    }

    /**
     * 保存自定义事件
     */
    private fun saveCustomEvent(eventName: String, properties: Map<String, Any?>) {
        // Used both by trackEvent and by the automatic "start" events from onAppForeground and
        // triggerStartEvent. Each call reads the online-time increment, so every event takes its
        // own share of the total.
        scope.launch {
            val deviceId = getDeviceId()

            // 获取在线时长信息
            val onlineTimeInfo = onlineTimeManager.getOnlineTimeInfo(deviceId)
            val accumulatedTimeMs = onlineTimeInfo.first  // 事件发生时的累计在线时长
            val onlineTimeMs = onlineTimeInfo.second  // 本次新增的在线时长

            // 为普通事件创建携带在线时长的设备信息
            val onlineTimeMap = getDeviceInfo(accumulatedTimeMs)
            val dynamicData = getEventExtras()
            val mutableDynamicData = dynamicData.toMutableMap()
            val commonParams = getCommonParams()
            mutableDynamicData.putAll(commonParams)
            // 事件属性只合并 getEventExtras() 的数据
            val eventExtras = getEventExtras().toMutableMap()
            // The caller's properties are merged first, so per-event extras such as "oaid" or
            // "cliTimestamp" replace caller values with the same key.
            val mergedProperties = properties.toMutableMap()
            mergedProperties.putAll(eventExtras)

            val event = EventEntity(
                eventName = eventName,
                properties = gson.toJson(mergedProperties), // 事件特有的属性
                deviceId = deviceId,
                deviceInfo = gson.toJson(onlineTimeMap), // 普通事件也携带在线时长
                accumulatedOnlineTimeMs = accumulatedTimeMs, // 记录事件发生时刻的累计时长
                onlineTimeMs = onlineTimeMs // 重要：包含本次新增的在线时长
            )


            gson.toJson(onlineTimeMap)
        gson.toJson(mergedProperties)
        event.deviceId
            database.eventDao().insert(event)
            uploader.uploadEvents()
        }
    }

    /**
     * 保存首次启动事件
     */
    private fun saveFirstStartEvent(properties: Map<String, Any?>) {
        // Runs entirely in the coroutine, so the preference check happens on the IO thread and not
        // when trackFirstStartEvent is called.
        scope.launch {

            // 检查是否已经上报过首次启动事件
            val prefs = context.getSharedPreferences("analytics_prefs", android.content.Context.MODE_PRIVATE)
            val hasTrackedFirstStart = prefs.getBoolean("has_tracked_first_start", false)

            // Once the flag is set, every later call returns here without creating a device ID or
            // building any maps.
            if (hasTrackedFirstStart) {
                return@launch
            }

            val deviceId = getDeviceId()

            // 合并属性
            val dynamicData = getEventExtras()
            val mutableDynamicData = dynamicData.toMutableMap()
            val commonParams = getCommonParams()
            mutableDynamicData.putAll(commonParams)
            // 事件属性只合并 getEventExtras() 的数据
            val eventExtras = getEventExtras().toMutableMap()
            // Keys are applied in order: caller properties, then the two first-install markers,
            // then the extras. A caller cannot override is_first_install or first_start_timestamp.
            val mergedProperties = properties.toMutableMap().also { map ->
                map["is_first_install"] = true
                map["first_start_timestamp"] = System.currentTimeMillis()
                map.putAll(eventExtras)
            }

            // 首次启动事件使用静态设备信息（不携带在线时长）
            val staticDeviceInfo = getDeviceInfo()
            // No online-time fields are set on this row, unlike the start, stop and custom events.
            val event = EventEntity(
                eventName = "firstStart",
                properties = gson.toJson(mergedProperties),
                deviceId = deviceId,
                deviceInfo = gson.toJson(staticDeviceInfo) // 首次启动使用静态设备信息
            )


            gson.toJson(staticDeviceInfo)
        gson.toJson(mergedProperties)
        event.deviceId

            // 上报日志
            database.eventDao().insert(event)
            // The flag is written only after the insert and upload call return. If either throws,
            // the coroutine ends with the flag unset, and a later call records the event again.
            uploader.uploadEvents()

            // 标记为已上报，应用杀死重启后也不会再次上报
            prefs.edit().putBoolean("has_tracked_first_start", true).apply()
        }
    }

    /**
     * Returns 1 or 0 rather than a Boolean because the value is stored as "isWifi" in the event
     * extras. Any exception, such as a missing network-state permission, gives 0.
     */
    private fun isWifiConnected(): Int {
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return 1
                    }
                }
            }
            0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Applies the same expiry rule as triggerStartEvent without the force option. For example,
     * with the default 30 000 ms timeout, returning 10 000 ms after going to the background
     * records nothing, while 45 000 ms records a start.
     */
    fun onAppForeground() {
        val currentTime = System.currentTimeMillis()

        // 检查是否需要触发启动事件
        val shouldTriggerStartEvent = isFirstLaunch ||
                                     (lastBackgroundTime > 0 &&
                                      currentTime - lastBackgroundTime > sessionTimeoutMillis)

        if (shouldTriggerStartEvent) {
            val startProperties = mutableMapOf<String, Any>(
                "session_start_time" to currentTime,
                "is_first_launch" to isFirstLaunch
            )

            // On a first launch there is no background_duration key, because lastBackgroundTime
            // would still be 0.
            if (!isFirstLaunch) {
                startProperties["background_duration"] = currentTime - lastBackgroundTime
            }

            // isFirstLaunch is cleared on the caller's thread before the coroutine builds the
            // event, but the value has already been copied into startProperties.
            saveCustomEvent("start", startProperties)
            isFirstLaunch = false
        }

        // 启动在线时长会话
        onlineTimeManager.onAppForeground()
    }

    /**
     * Records the background time before ending the online-time session, so the next foreground
     * can measure the gap.
     */
    fun onAppBackground() {
        val currentTime = System.currentTimeMillis()
        lastBackgroundTime = currentTime

        // 获取当前deviceId并结束在线时长会话
        val deviceId = getDeviceId()
        // The device ID is resolved on the calling thread here. On a brand-new install this can be
        // where the ID is first created and stored.
        onlineTimeManager.onAppBackground(deviceId)

        // Clears the uploader's session ID so that the next foreground does not reuse it.
        uploader.clearSessionId()
    }

    fun setChannel(channel: String) {
        // Blank values are ignored, so the "baidutuiguang" default or the last non-blank channel
        // stays in place.
        if (!channel.isBlank()) {
            this.channel = channel
        }
    }

    /**
     * Codes: 4 ANR, 3 lag, 2 exception, 1 crash. The checks run in that order, so text hints win
     * over the exception type. For example, an NPE whose message mentions a timeout is classed as
     * 3.
     */
    fun classifyError(t: Throwable?, hint: String?): Int {
        // 1) ANR - 仅基于ANR关键词识别
        if (t?.message?.contains("ANR", true) == true || t?.stackTraceToString()?.contains("ANR", true) == true || hint?.contains("ANR", true) == true || t?.stackTraceToString()?.contains("android.os.MessageQueue.nativePollOnce", true) == true) {
            // Any message, hint or stack trace containing "ANR" in any case counts, and so does a
            // stack trace that includes MessageQueue.nativePollOnce. For example, an exception
            // thrown while the main thread was waiting in its message loop is classed as 4.
            return 4
        }
        // 2) 卡顿（Lag）- 仅基于卡顿关键词识别
        if (t?.message?.contains("blocked", true) == true || t?.message?.contains("timeout", true) == true || t?.message?.contains("slow", true) == true || hint?.contains("卡顿", true) == true || hint?.contains("blocked", true) == true || hint?.contains("timeout", true) == true) {
            // Only the message and the hint are checked here, not the stack trace. A null
            // throwable with the hint "卡顿" returns 3.
            return 3
        }
        // 3) 异常（Exception）：通常是业务层逻辑的 RuntimeException 子类
        if (t is IllegalArgumentException || t is IllegalStateException || t is NullPointerException || t is IndexOutOfBoundsException || t is ClassCastException || t is NumberFormatException || t is SecurityException) {
            // These are is checks, so subclasses also match. NumberFormatException would already
            // match as an IllegalArgumentException.
            return 2
        }
        // 4) 崩溃（Crash）：运行时严重错误或致命异常
        if (t is OutOfMemoryError || t is StackOverflowError || t is NoClassDefFoundError || t is UnsatisfiedLinkError) {
            return 1
        }
        // 5) 其余 RuntimeException 同样归为崩溃
        if (t is RuntimeException) {
            // Together with the branch above and the final return, every throwable that reaches
            // this point gets code 1. That includes checked exceptions and a null throwable with
            // no matching hint.
            return 1
        }
        // 6) 其他情况默认为崩溃
        return 1
    }


    fun trackPage(pageName: String) {
        // TODO: 若需要页面级事件，可在此记录
    }

    fun getComDeviceId(): String {
        // Returns the stored ID in full. If getDeviceId created it as a 64-character hash, this
        // returns all 64 characters, while events carry only the first 16.
        return getInstance().getOrCreateDeviceId()
    }

    private fun getAndroidId(): String {
        // Settings.Secure can return null, and that becomes "". getOaid and getDeviceId both
        // depend on this value.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    private fun getImei(): String {
        return try {
            // Android 10+ 不再允许普通应用获取IMEI，直接返回空串
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return ""

            @Suppress("DEPRECATION")
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            telephony?.deviceId ?: ""
        } catch (e: Exception) {
            e.message
            ""
        }
    }

    /**
     * 获取网络运营商名称
     */
    private fun getCarrierName(): String {
        return try {
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            val carrierName = telephony?.networkOperatorName ?: ""
            // With no SIM or no registered network the operator name is empty, and the method
            // reports "UNKNOWN".
            carrierName.takeIf { it.isNotEmpty() } ?: "UNKNOWN"
        } catch (e: Exception) {
            "UNKNOWN"
        }
    }

    /**
     * 获取网络连接类型
     */
    private fun getNetworkType(): String {
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            
            // API 23+ 使用新的方法
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                if (capabilities != null) {
                    // A network with several transports reports the first one in this order. For
                    // example, a network that is both wifi and VPN is reported as "wifi".
                    return when {
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> "bluetooth"
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "vpn"
                        else -> "unknown"
                    }
                }
            }
            "unknown"
        } catch (e: Exception) {
            "unknown"
        }
    }


    /**
     * 获取国家/地区代码
     */
    private fun getCountry2(): String {
        return try {
            // 优先从SIM卡获取
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            
            val simCountry = telephony?.simCountryIso
            // The SIM country code is preferred and uppercased, so "cn" becomes "CN". Without a
            // SIM, the first configured locale's country is used, or "UNKNOWN" when that is empty.
            if (!simCountry.isNullOrEmpty()) {
                simCountry.uppercase()
            } else {
                // 备选方案：从系统设置获取
                val country = context.resources.configuration.locales[0].country
                country.ifEmpty { "UNKNOWN" }
            }
        } catch (e: Exception) {
            "UNKNOWN"
        }
    }

    private fun getProvince(): String {
        return try {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
            // Either fine or coarse permission is enough. Only when both are missing does the
            // method skip location and report "UNKNOWN".
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != android.content.pm.PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                // 没有定位权限，返回默认 UNKNOWN
                return "UNKNOWN"
            }
            val providers = locationManager.getProviders(true)
            var bestLocation: android.location.Location? = null
            for (provider in providers) {
                val l = locationManager.getLastKnownLocation(provider) ?: continue
                // accuracy is a radius in metres, so a smaller value is better. A 20 m fix beats a
                // 500 m one. Providers with no cached location are skipped.
                if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                    bestLocation = l
                }
            }
            if (bestLocation != null) {
                val geocoder = android.location.Geocoder(context, java.util.Locale.getDefault())

                // On API 33 and later the geocoder answers through a callback. The latch blocks
                // this thread for up to 5 seconds and stops waiting as soon as the callback calls
                // countDown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33+：使用回调版本
                    val result = kotlin.jvm.internal.Ref.ObjectRef<String>()
                    // Returned unchanged if the callback has not set a value within the wait.
                    result.element = "UNKNOWN"
                    val done = java.util.concurrent.CountDownLatch(1)
                    geocoder.getFromLocation(bestLocation.latitude, bestLocation.longitude, 1) { addresses ->
                        @Suppress("DEPRECATION")
                        if (addresses.isNotEmpty()) {
                            val addr = addresses[0]
                            val admin = addr.adminArea
                            result.element = admin ?: "UNKNOWN"
                        }
                        // countDown also runs when the address list is empty, so the wait ends
                        // early and the method returns "UNKNOWN".
                        done.countDown()
                    }
                    done.await(5, java.util.concurrent.TimeUnit.SECONDS)
                    return result.element
                } else {
                    // API 33 以下：使用同步版本，并抑制弃用警告
                    @Suppress("DEPRECATION")
                    val list = geocoder.getFromLocation(bestLocation.latitude, bestLocation.longitude, 1)
                    // Geocoder can throw IOException when no geocoding service is reachable. The
                    // outer catch turns that into "UNKNOWN" as well.
                    if (list != null && list.isNotEmpty()) {
                        return list[0].adminArea ?: "UNKNOWN"
                    }
                }
            }
            context.resources.configuration.locales[0]
            "UNKNOWN"
        } catch (e: Exception) {
            "UNKNOWN"
        }
    }

    /**
     * Same location selection and geocoder waiting as getProvince, but it reads locality instead
     * of adminArea. The two lookups run separately, so one event can wait on the geocoder twice.
     */
    private fun getCity(): String {
        return try {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != android.content.pm.PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                // 没有定位权限，返回默认值 UNKNOWN
                return "UNKNOWN"
            }
            val providers = locationManager.getProviders(true)
            var bestLocation: android.location.Location? = null
            for (provider in providers) {
                val l = locationManager.getLastKnownLocation(provider) ?: continue
                // Picks the fix with the smallest accuracy radius across enabled providers, the
                // same rule getProvince uses.
                if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                    bestLocation = l
                }
            }
            if (bestLocation != null) {
                val geocoder = android.location.Geocoder(context, java.util.Locale.getDefault())

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33+：使用回调版本
                    val result = kotlin.jvm.internal.Ref.ObjectRef<String>()
                    result.element = "UNKNOWN"
                    val done = java.util.concurrent.CountDownLatch(1)
                    geocoder.getFromLocation(bestLocation.latitude, bestLocation.longitude, 1) { addresses ->
                        @Suppress("DEPRECATION")
                        if (addresses.isNotEmpty()) {
                            val addr = addresses[0]
                            val locality = addr.locality
                            result.element = locality ?: "UNKNOWN"
                        }
                        done.countDown()
                    }
                    // This holds "UNKNOWN" unless the callback fills it in within the wait.
                    done.await(5, java.util.concurrent.TimeUnit.SECONDS)
                    return result.element
                } else {
                    // API 33 以下：使用同步版本，并抑制弃用警告
                    @Suppress("DEPRECATION")
                    val list = geocoder.getFromLocation(bestLocation.latitude, bestLocation.longitude, 1)
                    if (list != null && list.isNotEmpty()) {
                        // A matching address with no locality also gives "UNKNOWN".
                        return list[0].locality ?: "UNKNOWN"
                    }
                }
            }
            "UNKNOWN"
        } catch (e: Exception) {
            "UNKNOWN"
        }
    }

    /**
     * The ID is created once and stored in full under "device_id". Every call returns at most its
     * first 16 characters, so the stored value never changes across restarts.
     */
    private fun getDeviceId(): String {
        val prefs = context.getSharedPreferences("analytics_prefs", Context.MODE_PRIVATE)
        var deviceId = prefs.getString("device_id", null)
        if (deviceId == null) {
            try {
                // 获取基础设备信息作为唯一标识的组成部分
                val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
                val deviceModel = Build.MODEL ?: ""
                val deviceBrand = Build.MANUFACTURER ?: ""
                val timestamp = System.currentTimeMillis().toString()
                val randomUuid = UUID.randomUUID().toString()

                // 组合多个设备信息生成更唯一的标识
                val combinedInfo = "$androidId-$deviceModel-$deviceBrand--$timestamp-$randomUuid"

                // 使用SHA-256哈希生成标识
                val digest = MessageDigest.getInstance("SHA-256")
                // SHA-256 gives 32 bytes, which become 64 hex characters. Only the first 16 of
                // them, or 64 bits, survive the truncation below.
                val hash = digest.digest(combinedInfo.toByteArray(Charset.forName("UTF-8")))

                // 将字节数组转换为十六进制字符串
                val hexString = StringBuilder()
                for (byte in hash) {
                    // Masking with 0xff turns a signed byte into 0 to 255, so -1 becomes "ff".
                    // Without the mask, toHexString would produce an eight-character negative
                    // form.
                    val hex = Integer.toHexString(0xff and byte.toInt())
                    // Pads single digits so that every byte takes exactly two characters. For
                    // example, 0x0a becomes "0a", not "a".
                    if (hex.length == 1) hexString.append('0')
                    hexString.append(hex)
                }

                deviceId = hexString.toString()
            } catch (e: Exception) {
                // 如果出现异常，退回到使用UUID
                deviceId = UUID.randomUUID().toString()
            }
            // apply writes asynchronously, but the value is already held in deviceId for this
            // call.
            prefs.edit().putString("device_id", deviceId).apply()
        }

        // 确保设备ID长度不超过16个字符
        return if (deviceId!!.length > 16) {
            // The UUID fallback is also cut, so "123e4567-e89b-12d3-…" becomes "123e4567-e89b-12",
            // hyphen included.
            deviceId.substring(0, 16)
        } else {
            deviceId
        }
    }


    /**
     * Shares the "device_id" key with getDeviceId, so whichever runs first on a fresh install
     * decides whether the stored ID is a hash or a UUID.
     */
    private fun getOrCreateDeviceId(): String {
        val prefs = context.getSharedPreferences("analytics_prefs", Context.MODE_PRIVATE)
        var deviceId = prefs.getString("device_id", null)
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString()
            prefs.edit().putString("device_id", deviceId).apply()
        }
        return deviceId
    }
}
