/*
 * Fetches the user's requests once from the API base url, passing the stored user id as the uid
 * query parameter. It copies each entry of data.list into items and shows them through an inline
 * adapter over that list. items changes only inside the lifecycleScope coroutine, which runs on
 * the main thread, and is followed by notifyDataSetChanged.
 */
package com.belmenia.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfigHelper
import com.belmenia.app.databinding.ActivityRequestVideoHistoryBinding
import com.belmenia.app.databinding.ItemRequestVideoHistoryBinding
import com.belmenia.app.utils.NetworkUtils
import com.belmenia.app.utils.ThemeHelper
import feedback.RequestItem
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.net.URLEncoder

/** The video requests the user has sent, newest first, with their status. */
class RequestVideoHistoryActivity : AppCompatActivity() {
    private class Holder(val b: ItemRequestVideoHistoryBinding) : RecyclerView.ViewHolder(b.root)

    /**
     * The adapter's backing list: filled once in onCreate and never cleared.
     */
    private val items = mutableListOf<RequestItem>()

    private val adapter = object : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemRequestVideoHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.b.tvName.text = item.name
            holder.b.tvType.text = item.type
            // Status 1 shows one label. Every other value, including a missing status (optInt
            // gives 0), shows the other.
            holder.b.tvStatus.text = if (item.status == 1) "已上架" else "处理中"
            holder.b.tvTime.text = item.createdAt
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityRequestVideoHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // URL-encoded so that a user id with spaces or & stays one query value; a missing id sends
        // an empty uid.
        val uid = URLEncoder.encode(ThemeHelper.getInstance(this).getUserId().orEmpty(), "UTF-8")
        lifecycleScope.launch {
            // Any failure, whether network, non-JSON text, or a missing data or list, gives null,
            // which yields no items.
            val list = runCatching {
                JSONObject(NetworkUtils.getText(AppConfigHelper.getApiBaseUrl(this@RequestVideoHistoryActivity) + "/vc/api/request-videos?uid=$uid").body)
                    .getJSONObject("data").getJSONArray("list")
            }.getOrNull()
            (0 until (list?.length() ?: 0)).map { list!!.getJSONObject(it) }.forEach {
                items.add(RequestItem(it.optInt("id"), it.optString("name"), it.optString("type"), it.optInt("status"), it.optString("createdAt")))
            }
            adapter.notifyDataSetChanged()
            // The empty view shows when the request failed or returned no entries.
            binding.emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
