package com.belmenia.app.utils

/** The settings screen's app-update download. Nothing starts one yet, so [cleanup] has nothing to release. */
class ApkDownloadManager {
    /**
     * The body is empty, so calling it any number of times has no effect.
     */
    fun cleanup() {}
}
