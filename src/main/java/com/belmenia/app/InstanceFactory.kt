package com.belmenia.app

/** Knows whether a full-screen ad is on screen, so playback can hold off while it is. */
class InstanceFactory private constructor() {
    /**
     * Volatile, so a write from one thread is seen at once by readers on any other.
     */
    @Volatile
    var isAdShowing = false
        private set

    fun onAdShown() {
        isAdShowing = true
    }

    fun onAdClosed() {
        isAdShowing = false
    }

    companion object {
        private val INSTANCE = InstanceFactory()

        @JvmStatic
        fun getInstance(): InstanceFactory = INSTANCE
    }
}
