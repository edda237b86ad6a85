package com.prinoto.analytics.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.prinoto.analytics.Analytics

/** Tells the tracker when the process comes to the foreground and goes to the background. */
class AppLifecycleObserver(private val analytics: Analytics) : DefaultLifecycleObserver {
    /**
     * Start and stop arrive in pairs, so each foreground is closed by exactly one background.
     */
    override fun onStart(owner: LifecycleOwner) = analytics.onAppForeground()

    override fun onStop(owner: LifecycleOwner) = analytics.onAppBackground()
}
