/*
 * Polls the feedback service for service replies and keeps the set of feedback threads whose
 * newest reply the user has not opened. init starts a loop on the main looper that runs
 * checkFeedback at once and then every CHECK_INTERVAL_MS. Each check fetches the thread list, then
 * each thread's messages, and compares each thread's highest role 2 message id with the id saved
 * in the feedback_read preferences. markFeedbackRead saves the last fetched id as a thread's read
 * mark, and update publishes a changed set to the listeners. Nothing polls until init has stored a
 * context, and a check is skipped while no user id is saved.
 */
package com.belmenia.app.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.config.AppConfigHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The unread replies to the user's feedback, checked at start-up and then every minute: a thread
 * is unread while its newest service reply is newer than the one seen when it was last opened.
 */
object AppInitializer {
    interface OnFeedbackChangeListener {
        fun onFeedbackChanged(feedbackIds: Set<Int>)
    }

    private const val CHECK_INTERVAL_MS = 60_000L
    private val listeners = CopyOnWriteArraySet<OnFeedbackChangeListener>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val handler = Handler(Looper.getMainLooper())
    private var context: Context? = null
    /** feedback id -> id of its newest service reply, as last checked */
    private val latestReplies = mutableMapOf<Int, Int>()

    /** Threads with a reply the user has not opened. */
    var unreadFeedbackIds: Set<Int> = emptySet()
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
        // Drops any loop an earlier init posted, so calling init again restarts the schedule
        // instead of running two checks per interval.
        handler.removeCallbacksAndMessages(null)
        handler.post(object : Runnable {
            override fun run() {
                checkFeedback()
                // Reschedules the loop right after launching a check, so the next run is a minute
                // after this one started, not after its network work finished.
                handler.postDelayed(this, CHECK_INTERVAL_MS)
            }
        })
    }

    /**
     * The set ignores a listener added twice, and copying on write lets a listener add or remove
     * itself during a notification.
     */
    fun addListener(listener: OnFeedbackChangeListener) = listeners.add(listener)

    fun removeListener(listener: OnFeedbackChangeListener) = listeners.remove(listener)

    fun addOnFeedbackChangeListener(listener: OnFeedbackChangeListener) = addListener(listener)

    fun removeOnFeedbackChangeListener(listener: OnFeedbackChangeListener) = removeListener(listener)

    fun hasUnreadFeedback(): Boolean = unreadFeedbackIds.isNotEmpty()

    /** The feedback screen marks its history button while a reply is unread. */
    fun shouldShowTopSpace(): Boolean = hasUnreadFeedback()

    fun markFeedbackRead(feedbackId: Int) {
        val ctx = context ?: return
        // Saves the newest reply id seen by the last check as this thread's read mark. A thread
        // not fetched yet gets 0, which any later reply id above 0 exceeds, so it shows as unread
        // again.
        prefs(ctx).edit().putInt(feedbackId.toString(), latestReplies[feedbackId] ?: 0).apply()
        update(unreadFeedbackIds - feedbackId)
    }

    private fun prefs(ctx: Context) = ctx.getSharedPreferences("feedback_read", Context.MODE_PRIVATE)

    private fun checkFeedback() {
        val ctx = context ?: return
        val uid = ThemeHelper.getInstance(ctx).getUserId() ?: return
        scope.launch {
            val base = AppConfigHelper.getApiBaseUrl(ctx)
            val replies = withContext(Dispatchers.IO) {
                // A failed or unparsable list request ends the check and leaves the unread set as
                // it was.
                val list = runCatching {
                    JSONObject(NetworkUtils.getText("${AppConfigHelper.getFeedbackUrl(ctx)}/vc/api/app-feedbacks?uid=$uid").body)
                        .optJSONObject("data")?.optJSONArray("list")
                }.getOrNull() ?: return@withContext null
                (0 until list.length()).associate { i ->
                    val id = list.getJSONObject(i).optInt("id")
                    val messages = runCatching {
                        JSONObject(NetworkUtils.post("$base/vc/api/fankui/messages", JSONObject().put("fankuiId", id).toString()).body)
                            .optJSONObject("data")?.optJSONArray("list")
                    }.getOrNull()
                    // A thread's value is the highest id among its role 2 messages, or 0 when it
                    // has none or its message request failed. For example, role 2 ids 40 and 42
                    // give 42.
                    id to (0 until (messages?.length() ?: 0)).map { messages!!.getJSONObject(it) }
                        .filter { it.optInt("role") == 2 }.maxOfOrNull { it.optInt("id") }.let { it ?: 0 }
                }
            } ?: return@launch
            latestReplies.putAll(replies)
            // Unread means newer than the saved mark: a mark of 40 with a newest reply of 42 is
            // unread. A thread with no reply (0) never is, since marks start at 0.
            update(replies.filter { (id, newest) -> newest > prefs(ctx).getInt(id.toString(), 0) }.keys)
        }
    }

    private fun update(unread: Set<Int>) {
        // Listeners hear only real changes, so a check that finds the same set stays silent.
        if (unread == unreadFeedbackIds) return
        unreadFeedbackIds = unread
        listeners.forEach { it.onFeedbackChanged(unread) }
    }
}
