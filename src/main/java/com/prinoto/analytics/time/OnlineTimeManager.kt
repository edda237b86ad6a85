package com.prinoto.analytics.time

import android.content.Context
import com.prinoto.analytics.db.OnlineTimeDao
import com.prinoto.analytics.db.OnlineTimeEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The time the app spends in the foreground: the running session, and each finished session
 * stored per device so the total carries across launches.
 */
class OnlineTimeManager(context: Context, private val onlineTimeDao: OnlineTimeDao) {
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * A value of 0 means no session is running. Volatile so that calls on different threads see
     * the latest start.
     */
    @Volatile
    private var sessionStart = 0L

    fun onAppForeground() {
        sessionStart = System.currentTimeMillis()
    }

    /** Stores the session that just ended. */
    fun onAppBackground(deviceId: String) {
        // Read before it is cleared, because the stored row needs the start time.
        val start = sessionStart
        val duration = getCurrentSessionDuration()
        sessionStart = 0L
        // A background with no running session has duration 0 and stores nothing.
        if (duration > 0) scope.launch { onlineTimeDao.insert(OnlineTimeEntity(deviceId = deviceId, startTime = start, durationMs = duration)) }
    }

    fun getCurrentSessionDuration(): Long = if (sessionStart > 0) System.currentTimeMillis() - sessionStart else 0L

    /** The total online time including the running session, and the running session's part. */
    fun getOnlineTimeInfo(deviceId: String): Pair<Long, Long> {
        val session = getCurrentSessionDuration()
        // This is a blocking database query, so call it off the main thread. For example, 60000
        // stored plus 5000 running gives (65000, 5000).
        return onlineTimeDao.getTotalOnlineTime(deviceId) + session to session
    }

    /** At a session's start: the stored total, and nothing added yet. */
    fun getSessionStartOnlineTimeInfo(deviceId: String): Pair<Long, Long> = onlineTimeDao.getTotalOnlineTime(deviceId) to 0L
}
