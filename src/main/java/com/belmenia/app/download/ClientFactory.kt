/*
 * Invoked as a function, returns the shared provider's OkHttpClient; if obtaining it throws
 * anything, builds a fresh client with connection-failure retries instead.
 */
package com.belmenia.app.download

import app.config.HttpClientProvider
import okhttp3.OkHttpClient

/**
 * 下载用 OkHttpClient。
 * 优先复用 HttpClientProvider 的 client，失败时新建一个开启 retryOnConnectionFailure 的 client。
 */
object ClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        return try {
            HttpClientProvider.getInstance().getClient()
        } catch (e: Throwable) {
            OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .build()
        }
    }
}
