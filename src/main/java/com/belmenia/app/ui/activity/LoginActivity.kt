/*
 * Lets a user sign in and then closes the screen. onCreate inflates the layout and calls setupUI,
 * which binds the fields and click handlers. A tap on login goes to submitLogin, which checks the
 * two inputs, marks the screen busy and starts a lifecycle coroutine that calls sendLogin.
 * sendLogin POSTs a JSON body on the IO dispatcher, tries ResponseDecryptor on the reply, reads
 * its code and message, and on code 0 stores the user through the ThemeHelper instance. onResume
 * separately recolors the bars, icons, text and inputs according to that helper's isLightMode
 * answer.
 */
package com.belmenia.app.ui.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.belmenia.app.R
import com.belmenia.app.utils.ThemeHelper
import app.config.AppConfigHelper
import app.config.ResponseDecryptor
import crypto.CryptoConfig
import java.io.BufferedReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 发送用户名和密码，并在成功后保存用户信息。
 */
class LoginActivity : AppCompatActivity() {

    /**
     * Assigned in setupUI after setContentView, so these can only be read once onCreate has run;
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var usernameEditText: EditText
    private lateinit var passwordEditText: EditText
    private lateinit var loginButton: TextView
    /**
     * Obtained once in onCreate: onResume reads the display mode from it, and sendLogin writes the
     * signed-in user into it.
     */
    private lateinit var userManager: ThemeHelper

    /**
     * Guards against overlapping requests. setLoading sets it before the coroutine starts and the
     * coroutine's finally block clears it, so taps during a request return early from submitLogin.
     */
    private var isLoggingIn = false

    companion object {
        /**
         * Joined to the configured base URL by plain concatenation, so a base that ends in a slash
         * yields a doubled slash before vc.
         */
        private const val LOGIN_PATH = "/vc/api/user/login"
        private const val CONTENT_TYPE_JSON = "application/json; charset=UTF-8"
        /**
         * Values are in milliseconds: 10 s to connect and 15 s per read.
         */
        private const val CONNECT_TIMEOUT_MS = 10_000
        private const val READ_TIMEOUT_MS = 15_000
        private val USER_AGENT = "MangaApp/1.0"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setupUI, since its findViewById calls need the inflated layout.
        setContentView(R.layout.k)
        userManager = ThemeHelper.getInstance(this)
        setupUI()
    }

    /**
     * Runs on every resume, so colors follow the current isLightMode answer rather than the one at
     * creation.
     */
    override fun onResume() {
        super.onResume()
        // 刷新导航栏与状态栏颜色
        try {
            // Not null-checked. If this view is absent, the next call throws and the outer catch
            // skips all of the recoloring.
            val toolbar = findViewById<LinearLayout>(R.id.Q5)

            if (userManager.isLightMode()) {
                // 如果是白天模式，使用配置中的背景色
                val bgColor = AppConfigHelper.getLoginRegisterBgColor(this)
                toolbar.setBackgroundColor(bgColor)
                window.statusBarColor = bgColor
                window.navigationBarColor = bgColor

                // 图标着色
                try {
                    val tintBlackStr = AppConfigHelper.getTintBlack(this)
                    // parseColor throws on a malformed string. The inner catch then leaves both
                    // icons untinted but still goes on to the text block.
                    val tintBlack = Color.parseColor(tintBlackStr)

                    // 返回按钮
                    val backButton = findViewById<ImageView>(R.id.n)
                    backButton?.imageTintList = ColorStateList.valueOf(tintBlack)

                    // Logo图标
                    val logoImage = findViewById<ImageView>(R.id.l1)
                    logoImage?.imageTintList = ColorStateList.valueOf(tintBlack)
                } catch (e: Exception) {
                    // ignore
                }

                // 文本颜色
                try {
                    // All text, input and button styling sits in this one try, so a bad config
                    // color here skips every change below it.
                    val textBlackStr = AppConfigHelper.getTextBlack(this)
                    val textBlack = Color.parseColor(textBlackStr)

                    // 标题文本
                    val welcomeTitle = findViewById<TextView>(R.id.X3)
                    welcomeTitle?.setTextColor(textBlack)

                    val welcomeSubtitle = findViewById<TextView>(R.id.Va)
                    welcomeSubtitle?.setTextColor(textBlack)

                    // 标签文本
                    val usernameLabel = findViewById<TextView>(R.id.L1)
                    usernameLabel?.setTextColor(textBlack)

                    val passwordLabel = findViewById<TextView>(R.id.o5)
                    passwordLabel?.setTextColor(textBlack)

                    // 输入框文本颜色
                    val usernameInput = findViewById<EditText>(R.id.Ia)
                    usernameInput?.setTextColor(textBlack)
                    usernameInput?.setHintTextColor(textBlack)

                    val passwordInput = findViewById<EditText>(R.id.W4)
                    passwordInput?.setTextColor(textBlack)
                    passwordInput?.setHintTextColor(textBlack)

                    // 输入框背景
                    val usernameContainer = findViewById<LinearLayout>(R.id.Ha)
                    usernameContainer?.setBackgroundResource(R.drawable.x0)

                    val passwordContainer = findViewById<LinearLayout>(R.id.V4)
                    passwordContainer?.setBackgroundResource(R.drawable.x0)

                    // 登录按钮
                    val loginBtn = findViewById<TextView>(R.id.W3)
                    loginBtn?.setBackgroundResource(R.drawable.y)

                    // 注册文本颜色
                    val registerText = findViewById<TextView>(R.id.E5)
                    // Fixed rather than read from config. The FF alpha makes it fully opaque,
                    // while night mode uses AA, about 67% opacity.
                    registerText?.setTextColor(Color.parseColor("#FFF2D791"))
                } catch (e: Exception) {
                    // ignore
                }

                // 状态栏和导航栏图标颜色
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    val controller = window.insetsController
                    // The mask is also passed as the value, which turns both light-bar flags on,
                    // so the system draws dark bar icons over the light background.
                    controller?.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    )
                } else {
                    // Before API 30 the same effect uses the deprecated visibility bits; OR adds
                    // the two flags and keeps the bits already set.
                    window.decorView.systemUiVisibility =
                        window.decorView.systemUiVisibility or
                                (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                }
            } else {
                // 夜间模式：使用深灰色背景
                toolbar.setBackgroundColor(Color.parseColor("#121212"))
                // Night colors are hard-coded and not taken from AppConfigHelper.
                window.statusBarColor = Color.parseColor("#121212")
                window.navigationBarColor = Color.parseColor("#121212")

                // 夜间模式图标着色
                try {
                    val textBlack = Color.parseColor("#999999")

                    // 返回按钮
                    val backButton = findViewById<ImageView>(R.id.n)
                    backButton?.imageTintList = ColorStateList.valueOf(textBlack)

                    // Logo图标
                    val logoImage = findViewById<ImageView>(R.id.l1)
                    // The logo gets a darker gray than the back arrow, which shares the text gray.
                    logoImage?.imageTintList = ColorStateList.valueOf(Color.parseColor("#242424"))
                } catch (e: Exception) {
                    // ignore
                }

                // 夜间模式文本颜色设置
                try {
                    val textBlack = Color.parseColor("#999999")

                    // 标题文本
                    val welcomeTitle = findViewById<TextView>(R.id.X3)
                    welcomeTitle?.setTextColor(textBlack)

                    val welcomeSubtitle = findViewById<TextView>(R.id.Va)
                    welcomeSubtitle?.setTextColor(textBlack)

                    // 标签文本
                    val usernameLabel = findViewById<TextView>(R.id.L1)
                    usernameLabel?.setTextColor(textBlack)

                    val passwordLabel = findViewById<TextView>(R.id.o5)
                    passwordLabel?.setTextColor(textBlack)

                    // 输入框文本颜色
                    val usernameInput = findViewById<EditText>(R.id.Ia)
                    usernameInput?.setTextColor(textBlack)
                    usernameInput?.setHintTextColor(textBlack)

                    val passwordInput = findViewById<EditText>(R.id.W4)
                    passwordInput?.setTextColor(textBlack)
                    passwordInput?.setHintTextColor(textBlack)

                    // 输入框背景
                    val usernameContainer = findViewById<LinearLayout>(R.id.Ha)
                    usernameContainer?.setBackgroundResource(R.drawable.w0)

                    val passwordContainer = findViewById<LinearLayout>(R.id.V4)
                    passwordContainer?.setBackgroundResource(R.drawable.w0)

                    // 登录按钮
                    val loginBtn = findViewById<TextView>(R.id.W3)
                    loginBtn?.setBackgroundResource(R.drawable.x)

                    // 注册文本颜色
                    val registerText = findViewById<TextView>(R.id.E5)
                    registerText?.setTextColor(Color.parseColor("#AAF2D791"))
                } catch (e: Exception) {
                    // ignore
                }

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    val controller = window.insetsController
                    // A value of 0 under the same mask clears both light-bar flags, so bar icons
                    // render light over the dark background.
                    controller?.setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    )
                } else {
                    // ANDing with the inverted mask clears only these two bits and leaves any
                    // other visibility flags untouched.
                    window.decorView.systemUiVisibility =
                        window.decorView.systemUiVisibility and
                                (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
                }
            }
        } catch (e: Exception) {
            // 忽略任何异常，防止崩溃
        }
    }

    /**
     * Fills the lateinit fields, and each click listener forwards to its own handler.
     */
    private fun setupUI() {
        // 返回按钮
        val backButton = findViewById<ImageView>(R.id.n)
        backButton.setOnClickListener { onBackClick(it) }

        // 输入框
        usernameEditText = findViewById(R.id.Ia)
        passwordEditText = findViewById(R.id.W4)

        // 登录按钮
        loginButton = findViewById(R.id.W3)
        loginButton.setOnClickListener { onLoginClick(it) }

        // 注册按钮
        val registerButton = findViewById<TextView>(R.id.E5)
        registerButton.setOnClickListener { onRegisterClick(it) }
    }

    private fun onLoginClick(view: View) {
        submitLogin()
    }

    private fun onRegisterClick(view: View) {
        val intent = Intent(this, RegisterActivity::class.java)
        // Started without flags, so this screen stays beneath it and is shown again when
        // registration returns.
        startActivity(intent)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Keeps the guard flag, the enabled state and the label in step, so the button cannot be
     * tapped while a request runs.
     */
    private fun setLoading(loading: Boolean) {
        isLoggingIn = loading
        loginButton.isEnabled = !loading
        loginButton.text = if (loading) "登录中..." else "立即登录"
    }

    private fun submitLogin() {
        // Drops repeated taps while an earlier request is still pending.
        if (isLoggingIn) return

        val username = usernameEditText.text.toString().trim()
        // Both fields are trimmed, so input made only of spaces becomes empty and hits the check
        // below. The password is also sent without its outer whitespace.
        val password = passwordEditText.text.toString().trim()

        if (username.isEmpty() || password.isEmpty()) {
            showToast("请输入用户名和密码")
            return
        }

        setLoading(true)

        // lifecycleScope ties the request to this activity, so the coroutine is cancelled if the
        // activity is destroyed.
        lifecycleScope.launch {
            try {
                val baseUrl = AppConfigHelper.getBaseUrl(this@LoginActivity)

                val success = sendLogin(
                    baseUrl = baseUrl,
                    username = username,
                    password = password
                )

                // success is true only when the server code was 0 and the user was saved. Every
                // false path inside sendLogin has already shown its own toast, so nothing more is
                // needed here.
                withContext(Dispatchers.Main) {
                    if (success) {
                        // 登录成功，关闭页面
                        finish()
                    }
                }
            } catch (e: Exception) {
                // sendLogin catches its own request and parse errors, so this mainly handles
                // exceptions raised outside them, such as from getBaseUrl.
                withContext(Dispatchers.Main) {
                    showToast("网络错误: ${e.message}")
                }
            } finally {
                // Runs on every outcome, including after finish(), so the guard flag and the
                // button are always reset.
                withContext(Dispatchers.Main) {
                    setLoading(false)
                }
            }
        }
    }

    /**
     * Works in two phases on the IO dispatcher. Any error while sending or reading yields false
     * with a network toast, and any error while parsing yields false with a parse toast.
     */
    private suspend fun sendLogin(
        baseUrl: String,
        username: String,
        password: String
    ): Boolean = withContext(Dispatchers.IO) {
        val apiUrl = baseUrl + LOGIN_PATH

        // Declared outside the try and assigned inside it. The catch always returns, so both are
        // definitely assigned when the second phase reads them.
        val conn: HttpURLConnection
        val responseBody: String

        // --- 发起请求 ---
        try {
            // openConnection does not connect yet, so the method, headers and timeouts must be set
            // before the body is written.
            conn = (URL(apiUrl).openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                // Needed for outputStream to be writable; writing the body is what opens the
                // connection.
                doOutput = true
                setRequestProperty("Content-Type", CONTENT_TYPE_JSON)
                setRequestProperty("Accept", "application/json")
                setRequestProperty("User-Agent", USER_AGENT)
                connectTimeout = CONNECT_TIMEOUT_MS
                readTimeout = READ_TIMEOUT_MS
            }

            val json = JSONObject().apply {
                put("username", username)
                put("password", password)
            }

            val writer = OutputStreamWriter(conn.outputStream, Charsets.UTF_8)
            writer.write(json.toString())
            writer.flush()
            writer.close()

            // Reading responseCode waits for the status line. Any status other than 200, other 2xx
            // codes included, reads errorStream instead.
            responseBody = if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                conn.inputStream.bufferedReader().use(BufferedReader::readText)
            } else {
                // errorStream can be null. The fallback text is not JSON, so with decrypt
                // returning null it fails JSONObject parsing and ends in the parse-failure toast.
                conn.errorStream?.bufferedReader()?.use(BufferedReader::readText) ?: "请求失败"
            }

            conn.disconnect()
        } catch (e: Exception) {
            // Toasts must be shown on the main thread, so this switches away from IO before
            // showing one.
            withContext(Dispatchers.Main) {
                showToast("网络请求失败: ${e.message}")
            }
            return@withContext false
        }

        // The response body is still parsed for non-200 replies, so a JSON error body with a
        // message is shown to the user as usual.
        try {
            // 尝试解密响应，失败则按原文处理
            val finalJsonStr: String =
                ResponseDecryptor.decrypt(responseBody, CryptoConfig.RESPONSE_KEY) ?: responseBody

            val root = JSONObject(finalJsonStr)
            // A missing or non-numeric code gives -1, which counts as failure. optInt also accepts
            // a numeric string, so "0" counts as success.
            val code = root.optInt("code", -1)
            // "message" is preferred over "msg". For example, {"code":0,"msg":"ok"} has no
            // "message" key, so "ok" is shown.
            val msg = root.optString(if (root.has("message")) "message" else "msg", "登录失败")

            // The server message is shown for both success and failure, before the code is
            // checked.
            withContext(Dispatchers.Main) {
                showToast(msg)
            }

            if (code != 0) return@withContext false

            // data is optional. A missing uid is saved as an empty string, and a numeric uid such
            // as 12345 is stored as "12345".
            val data = root.optJSONObject("data")
            val uid = data?.opt("uid")?.toString() ?: ""
            val puid = data?.opt("puid")?.toString() ?: ""

            // 保存用户名和uid
            userManager.saveUser(username, uid)

            // 保存puid
            if (puid.isNotEmpty()) {
                // Skipped when puid is absent or empty, so savePuid is called only with a
                // non-empty value.
                userManager.savePuid(puid)
            }

            return@withContext true
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                showToast("响应解析失败")
            }
            return@withContext false
        }
    }

}
