/*
 * Checks the app's network and config layer without any screen. It covers detail loading and its
 * cache, the cached config file and its fallback, response decryption, and how failed HTTP
 * requests are reported.
 */
package com.belmenia.app

import android.app.Application
import app.api.DetailApi
import app.config.ResponseDecryptor
import app.device.AppConfigManager
import com.belmenia.app.data.MangaItem
import com.belmenia.app.utils.NetworkUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import stub.StubServer
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreServicesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun detailComesDecryptedFromTheServerThenFromTheCache() {
        val server = StubEnv.start(app)
        var first: MangaItem? = null
        DetailApi.loadDetail(app, 2001) { first = it }
        StubEnv.awaitMain { first != null }
        assertEquals("长街烟火", first!!.manhuaming)
        assertEquals(4, first!!.playUrl!!.size)
        // Exactly one request, for this detail's JSON file, reached the server.
        assertEquals(listOf("/cache/videos/2/2001.json"), server.requests)

        // With the server stopped, the second load can only be answered from what the first load
        // stored, and the result must equal the first.
        server.stop()
        var second: MangaItem? = null
        var called = false
        DetailApi.loadDetail(app, 2001) { second = it; called = true }
        StubEnv.awaitMain { called }
        assertEquals(first, second)
    }

    @Test
    fun cachedConfigBeatsTheShippedOneAndACorruptCacheIsDropped() {
        val cache = File(app.filesDir, "index.json")
        // A config cached in filesDir/index.json is used in place of the shipped one, so the
        // channel list holds only the cached entry.
        cache.writeText("""{"channel":["缓存频道"]}""")
        val manager = AppConfigManager(app)
        manager.refresh(true)
        assertEquals(listOf("缓存频道"), manager.getChannel())

        cache.writeText("{ not json")
        val fresh = AppConfigManager(app)
        fresh.refresh(true)
        // A cache that fails to parse is deleted on refresh. The next refresh then falls back to
        // the shipped config's four channels.
        assertFalse(cache.exists())
        fresh.refresh(true)
        assertEquals(listOf("推荐", "电影", "电视剧", "动漫"), fresh.getChannel())
    }

    @Test
    fun whatTheServerEncryptsDecryptsAndAWrongKeyGivesNull() {
        val sealed = StubServer.encrypt("""{"videoId":7}""")
        assertEquals("""{"videoId":7}""", ResponseDecryptor.decrypt(sealed))
        assertNull(ResponseDecryptor.decrypt(sealed, "0000000000000000"))
        assertNull(ResponseDecryptor.decrypt("not base64 at all!"))
    }

    @Test
    fun notFoundAndRefusedConnectionsAreUnsuccessfulResults() = runBlocking {
        val server = StubEnv.start(app)
        val missing = NetworkUtils.getText("http://127.0.0.1:${server.port}/cache/videos/9/9999.json")
        server.stop()
        // Binding port 0 and closing the socket at once gives a port with nothing listening on it,
        // so the request is refused rather than answered.
        val closedPort = ServerSocket(0).use { it.localPort }
        val refused = NetworkUtils.getText("http://127.0.0.1:$closedPort/")
        assertEquals(404, missing.code)
        assertFalse(missing.isSuccess)
        // A request that never got a response reports code -1 instead of an HTTP status.
        assertEquals(-1, refused.code)
        assertFalse(refused.isOk)
    }
}
