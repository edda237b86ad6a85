/*
 * Offers the config's channels, minus the entry "推荐", as request types, with a single fallback
 * type when none remain. It posts the trimmed name, the chosen type and the stored user id as JSON
 * to the API base url's request-video endpoint. The history button opens
 * RequestVideoHistoryActivity.
 */
package com.belmenia.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.config.AppConfigHelper
import app.device.AppConfigManager
import com.belmenia.app.databinding.ActivityRequestVideoBinding
import com.belmenia.app.utils.NetworkUtils
import com.belmenia.app.utils.ThemeHelper
import kotlinx.coroutines.launch
import org.json.JSONObject

/** Asks for a video by name and channel; the history button lists the requests sent. */
class RequestVideoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityRequestVideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRequestVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // ifEmpty keeps types non-empty, so first() and the dialog always have an entry.
        val types = AppConfigManager.getInstance(this).getChannel().filter { it != "推荐" }.ifEmpty { listOf("其他") }
        binding.tvSelectedType.text = types.first()
        binding.layoutTypeSelect.setOnClickListener {
            // The choice lives only in the TextView's text, which submit reads back as the type.
            AlertDialog.Builder(this).setItems(types.toTypedArray()) { _, i -> binding.tvSelectedType.text = types[i] }.show()
        }
        binding.btnBack.setOnClickListener { finish() }
        binding.historyButton.setOnClickListener { startActivity(Intent(this, RequestVideoHistoryActivity::class.java)) }
        binding.btnSubmit.setOnClickListener { submit() }
    }

    private fun submit() {
        val name = binding.etVideoName.text.toString().trim()
        if (name.isEmpty()) return toast("请输入影片名称")
        // A missing user id is sent as an empty uid; it does not stop the request.
        val body = JSONObject().put("uid", ThemeHelper.getInstance(this).getUserId().orEmpty()).put("name", name)
            .put("type", binding.tvSelectedType.text.toString()).toString()
        // Stays disabled until the response arrives, so a second tap cannot send a duplicate
        // request.
        binding.btnSubmit.isEnabled = false
        lifecycleScope.launch {
            val result = NetworkUtils.post(AppConfigHelper.getApiBaseUrl(this@RequestVideoActivity) + "/vc/api/request-video", body)
            binding.btnSubmit.isEnabled = true
            // Anything other than a JSON body with code 0, including one that cannot be parsed,
            // counts as a failure. Only success clears the name field.
            if (runCatching { JSONObject(result.body).optInt("code", -1) }.getOrDefault(-1) == 0) {
                binding.etVideoName.setText("")
                toast("求片已提交")
            } else {
                toast("提交失败，请稍后重试")
            }
        }
    }

    private fun toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
