/*
 * Shows a list of entries fetched from the server for this device, or an empty view when there are
 * none. onCreate wires the back button and list, then starts loadPromotions. loadPromotions runs
 * on a lifecycle-bound IO coroutine: it posts the device code as JSON, parses the response
 * (decrypted when possible), maps its "data" array to adapter items, and switches to the main
 * thread to show either the list or the empty view. A missing device id, an empty base URL, a
 * non-OK response, any exception or an empty result all end in the empty view.
 */
package com.belmenia.app.ui.activity

import app.bookshelf.DeviceLogAdapter as PromotionAdapter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.belmenia.app.R
import com.belmenia.app.utils.NetworkUtils
import app.config.AppConfigHelper
import app.config.ResponseDecryptor
import app.device.DeviceIdCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PromotionListActivity : AppCompatActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: PromotionAdapter
    private lateinit var emptyView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.r)

        findViewById<ImageView>(R.id.M).setOnClickListener { finish() }

        recyclerView = findViewById(R.id.C5)
        emptyView = findViewById(R.id.e2)

        adapter = PromotionAdapter()
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        // Called last, because the coroutine's main-thread blocks use the lateinit views and
        // adapter assigned above.
        loadPromotions()
    }

    private fun loadPromotions() {
        // Network work runs on IO; view updates switch back to the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val deviceCode = DeviceIdCache.getInstance().getDeviceId()
                // Without a device code there is nothing to ask for, so no request is sent.
                if (deviceCode == null) {
                    withContext(Dispatchers.Main) { showEmptyState() }
                    return@launch
                }

                val baseUrl = AppConfigHelper.getBaseUrl(this@PromotionListActivity)
                if (baseUrl.isEmpty()) {
                    withContext(Dispatchers.Main) { showEmptyState() }
                    return@launch
                }

                val url = "$baseUrl/vc/api/user/get-recommend-list"
                val postData = JsonObject().apply {
                    addProperty("deviceCode", deviceCode)
                }.toString()

                val headers = mapOf("Content-Type" to "application/json")
                val response = NetworkUtils.post(url, postData, headers)

                if (response.isOk) {
                    // When decrypt yields null, the raw body is parsed as it stands.
                    val decrypted = ResponseDecryptor.decrypt(response.body)
                    val responseBody = decrypted ?: response.body
                    val jsonResponse = Gson().fromJson(responseBody, JsonObject::class.java)
                    // A missing "data" member gives null, so no items are built and the empty view
                    // shows; a "data" that is not an array throws and is caught below.
                    val dataArray = jsonResponse.getAsJsonArray("data")

                    val items = mutableListOf<PromotionAdapter.Item>()
                    dataArray?.forEach { element ->
                        val obj = element.asJsonObject
                        // Missing fields become empty strings, but an element that is not an
                        // object throws and sends the whole load to the empty view.
                        items.add(
                            PromotionAdapter.Item(
                                deviceCode = obj.get("deviceCode")?.asString ?: "",
                                recommendAt = obj.get("recommendAt")?.asString ?: ""
                            )
                        )
                    }

                    // For example, a "data" array of two objects gives two items and the list
                    // shows; an empty array shows the empty view.
                    withContext(Dispatchers.Main) {
                        if (items.isNotEmpty()) {
                            adapter.updateItems(items)
                            showList()
                        } else {
                            showEmptyState()
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) { showEmptyState() }
                }
            } catch (e: Exception) {
                // Parse errors and network failures alike end here; nothing is retried.
                withContext(Dispatchers.Main) { showEmptyState() }
            }
        }
    }

    /**
     * Exactly one of the list and the empty view is visible after either toggle.
     */
    private fun showEmptyState() {
        recyclerView.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
    }

    private fun showList() {
        recyclerView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
    }
}
