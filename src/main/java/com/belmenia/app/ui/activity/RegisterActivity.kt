/*
 * Checks the three fields locally, then posts the user name and password as JSON to the base url's
 * register endpoint from lifecycleScope. The submit button stays disabled while the request runs.
 * The server's msg is shown whatever the outcome, and only code 0 closes the screen.
 */
package com.belmenia.app.ui.activity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.config.AppConfigHelper
import com.belmenia.app.databinding.ActivityRegisterBinding
import com.belmenia.app.utils.NetworkUtils
import kotlinx.coroutines.launch
import org.json.JSONObject

/** Registers a user name and password on the server, then returns to the login screen. */
class RegisterActivity : AppCompatActivity() {
    private lateinit var binding: ActivityRegisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { finish() }
        binding.loginLink.setOnClickListener { finish() }
        binding.registerSubmitButton.setOnClickListener { submit() }
    }

    private fun submit() {
        // Both fields are trimmed, so surrounding spaces never reach the server and a password
        // made only of spaces counts as empty.
        val username = binding.usernameInput.text.toString().trim()
        val password = binding.passwordInput.text.toString().trim()
        when {
            // Each branch returns after its toast, so an empty field or a mismatched confirmation
            // sends nothing.
            username.isEmpty() || password.isEmpty() -> return toast("请输入用户名和密码")
            password != binding.confirmPasswordInput.text.toString().trim() -> return toast("两次输入的密码不一致")
        }
        binding.registerSubmitButton.isEnabled = false
        lifecycleScope.launch {
            val body = JSONObject().put("username", username).put("password", password).toString()
            val result = NetworkUtils.post(AppConfigHelper.getBaseUrl(this@RegisterActivity) + "/vc/api/user/register", body)
            binding.registerSubmitButton.isEnabled = true
            // A body that is not JSON shows the network-error toast and leaves the screen open.
            val root = runCatching { JSONObject(result.body) }.getOrNull() ?: return@launch toast("网络请求失败")
            // optString falls back to the default text when the server sends no msg.
            toast(root.optString("msg", "注册失败"))
            if (root.optInt("code", -1) == 0) finish()
        }
    }

    private fun toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
