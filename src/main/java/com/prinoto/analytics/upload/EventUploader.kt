/*
 * Sends locally stored analytics events and online-time records to a server over HTTP, and keeps a
 * server session alive with heartbeats. Each upload pass runs in a fixed order: events, then
 * online time, then heartbeat. Because of that order, a sessionId returned for a start event can
 * be used by the heartbeat in the same pass. Rows are marked uploaded only after a successful
 * response, and any failure leaves them for a later pass. Passes run on an IO coroutine scope,
 * either on demand or in a five-minute loop, and all of them read the mutable serverUrl and
 * currentSessionId.
 */
package com.prinoto.analytics.upload

import android.content.Context
import com.prinoto.analytics.db.EventDao
import com.prinoto.analytics.db.OnlineTimeDao
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

class EventUploader(
    private val context: Context,
    private var serverUrl: String,
    private val eventDao: EventDao,
    private val onlineTimeDao: OnlineTimeDao,
    private val appKey: String = ""
) {
    private val client = OkHttpClient()
    private val gson = Gson()
    /**
     * Holds the running periodic loop so it can be cancelled before a new loop starts.
     */
    private var uploadJob: Job? = null
    /**
     * SupervisorJob keeps one failed pass from cancelling the scope. The IO dispatcher suits the
     * blocking OkHttp execute calls used in every pass.
     */
    private val uploadScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Set only from a successful event upload that contained a start event, and cleared by
     * clearSessionId. Heartbeats are skipped while it is null or empty.
     */
    private var currentSessionId: String? = null
    
    // 获取设备ID用于心跳
    private fun getDeviceIdForHeartbeat(): String {
        // Returns the same fallback whether the lookup returns null or throws.
        return try {
            android.provider.Settings.Secure.getString(
                context.contentResolver,
                android.provider.Settings.Secure.ANDROID_ID
            ) ?: "unknown_device"
        } catch (e: Exception) {
            "unknown_device"
        }
    }
    
    private fun startPeriodicUpload() {
        // Cancelling first keeps a single loop running when this is called again.
        uploadJob?.cancel()
        uploadJob = uploadScope.launch {
            while (isActive) {
                uploadEvents()
                // The delay follows the pass, so the first pass runs immediately. Spacing is
                // measured from the end of each pass: a 10-second pass makes passes start 5
                // minutes 10 seconds apart.
                delay(TimeUnit.MINUTES.toMillis(5)) // 每5分钟上传一次
            }
        }
    }
    
    suspend fun uploadEvents() {
        // 上传事件数据
        uploadEventData()
        // 上传在线时长数据
        uploadOnlineTimeData()
        // 发送心跳来维持会话在线状态
        uploadHeartbeat()
    }
    
    /**
     * 上传事件数据，start事件的响应中返回的sessionId保存用于心跳
     */
    private suspend fun uploadEventData() {
        // All pending events go out as one JSON array in a single request.
        val unuploadedEvents = eventDao.getUnuploadedEvents()
        if (unuploadedEvents.isEmpty()) return
        
        try {
            val json = gson.toJson(unuploadedEvents)
            val mediaType = "application/json; charset=utf-8".toMediaType()
            val requestBody = json.toRequestBody(mediaType)
            
            // 添加 X-App-Key 请求头用于服务端验证
            val request = Request.Builder()
                .url(serverUrl)
                .addHeader("X-App-Key", appKey)
                .post(requestBody)
                .build()
            
            val response = client.newCall(request).execute()
            response.use {
                if (it.isSuccessful) {
                    // 如果是start事件，保存sessionId用于心跳
                    if (unuploadedEvents.any { event -> event.eventName == "start" }) {
                        try {
                            val responseBody = it.body?.string()
                            if (!responseBody.isNullOrEmpty()) {
                                // Expects a body shaped like {"data":{"sessionId":"..."}}. A
                                // missing or non-string value leaves the previous sessionId in
                                // place.
                                val responseJson = gson.fromJson(responseBody, Map::class.java)
                                val data = responseJson["data"] as? Map<*, *>
                                val sessionId = data?.get("sessionId") as? String
                                if (!sessionId.isNullOrEmpty()) {
                                    currentSessionId = sessionId
                                }
                            }
                        } catch (e: Exception) {
                            // 解析sessionId失败
                        }
                    }
                    
                    // 标记事件为已上传
                    val eventIds = unuploadedEvents.map { event -> event.id }
                    // Reached only on a 2xx response. On an exception or non-2xx status the whole
                    // batch stays pending and is resent next pass.
                    eventDao.markAsUploaded(eventIds)
                }
            }
        } catch (e: Exception) {
            // 事件数据上传错误，保留数据下次重试
        }
    }
    
    /**
     * 发送心跳，维持会话在线状态
     */
    private suspend fun uploadHeartbeat() {
        // Reads the field once so a concurrent clearSessionId cannot change the id partway through
        // the request.
        val sessionId = currentSessionId
        if (sessionId.isNullOrEmpty()) {
            // 没有sessionId，跳过心跳
            return
        }
        
        try {
            val heartbeatData = mapOf(
                "sessionId" to sessionId,
                "deviceId" to getDeviceIdForHeartbeat(),
                "timestamp" to System.currentTimeMillis()
            )
            
            val json = gson.toJson(heartbeatData)
            val mediaType = "application/json; charset=utf-8".toMediaType()
            val requestBody = json.toRequestBody(mediaType)
            // 心跳发送到服务器根路径的 /api/session/heartbeat
            val baseUrl = if (serverUrl.contains("/api/")) {
                // 提取到 /api/ 之前的部分
                val apiIndex = serverUrl.indexOf("/api/")
                // Cuts at the first "/api/", so a serverUrl of host/api/v1/events produces the
                // heartbeat URL host/api/session/heartbeat.
                serverUrl.substring(0, apiIndex)
            } else {
                // 否则去掉末尾的斜杠
                serverUrl.removeSuffix("/")
            }
            val heartbeatUrl = "$baseUrl/api/session/heartbeat"
            
            // 添加 X-App-Key 请求头用于服务端验证
            val request = Request.Builder()
                .url(heartbeatUrl)
                .addHeader("X-App-Key", appKey)
                .post(requestBody)
                .build()
            
            val response = client.newCall(request).execute()
            response.use {
                // The result is discarded, and a failed heartbeat is not retried until the next
                // pass.
                it.isSuccessful
            }
        } catch (e: Exception) {
            // 心跳发送错误，不影响其他上传
        }
    }
    
    private suspend fun uploadOnlineTimeData() {
        val unuploadedOnlineTime = onlineTimeDao.getUnuploadedOnlineTime()
        if (unuploadedOnlineTime.isEmpty()) return
        
        try {
            // The path is appended straight onto serverUrl, so events and online time share the
            // same base address.
            val json = gson.toJson(unuploadedOnlineTime)
            val mediaType = "application/json; charset=utf-8".toMediaType()
            val requestBody = json.toRequestBody(mediaType)
            
            // 在线时长数据也添加 X-App-Key 请求头
            val request = Request.Builder()
                .url("$serverUrl/online-time")
                .addHeader("X-App-Key", appKey)
                .post(requestBody)
                .build()
            
            val response = client.newCall(request).execute()
            response.use {
                if (it.isSuccessful) {
                    // 标记在线时间为已上传
                    val onlineTimeIds = unuploadedOnlineTime.map { onlineTime -> onlineTime.id }
                    // Same rule as events: records are marked only after a 2xx response.
                    onlineTimeDao.markAsUploaded(onlineTimeIds)
                }
            }
        } catch (e: Exception) {
            // 在线时间上传错误，保留数据下次重试
        }
    }
    
    /**
     * 清空当前sessionId
     */
    fun clearSessionId() {
        // Heartbeats stop until a later successful upload that includes a start event yields a new
        // id.
        currentSessionId = null
    }
    
    /**
     * 手动触发一次上传
     */
    fun triggerUpload() {
        // Each call launches an independent pass that may overlap the periodic loop.
        uploadScope.launch {
            uploadEvents()
        }
    }
    
    fun updateServerUrl(newUrl: String) {
        // Blank values are ignored. The new URL applies from the next request, including the
        // derived heartbeat URL.
        if (newUrl.isNotBlank()) {
            serverUrl = newUrl
        }
    }
}
