package keepalive

import android.content.Context
import app.keepalive.KeepAliveWork

/** Keeps a light background work scheduled: each run schedules the next, a minute later. */
object KeepAliveManager {
    /**
     * Both entry points do the same thing: enqueue the work once more.
     */
    fun initialize(context: Context) = KeepAliveWork.enqueue(context)

    fun keepAlive(context: Context) = KeepAliveWork.enqueue(context)
}
