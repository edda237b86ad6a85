/*
 * Builds a feedback form where the user picks one of six categories, types a message and posts it
 * as JSON to a server address read from config. onCreate inflates the binding and resolves
 * ThemeHelper before wiring the buttons, so listeners and onResume can rely on both. onResume
 * restyles the screen for day or night mode on every return. A submit reads the trimmed text and
 * the selectedType field, sends them on an IO coroutine, and restores the button on the main
 * thread. A successful submit resets the form, and a failed one keeps it.
 */
package com.belmenia.app

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.config.AppConfigHelper
import com.belmenia.app.databinding.ActivityFeedbackBinding
import app.device.DeviceIdCache
import com.belmenia.app.utils.AppInitializer
import com.belmenia.app.utils.NetworkUtils
import com.belmenia.app.utils.ThemeHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class FeedbackActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFeedbackBinding
    /**
     * Current category as a 1-based index into typeViews. It starts at 1 without restyling the
     * buttons, so until a tap their first look comes from the layout.
     */
    private var selectedType = 1
    /**
     * Holds the category buttons in the order that defines their codes. Position 0 is code 1.
     * setupUI fills it, and setupTypeButtons must run after that or no listeners get attached.
     */
    private val typeViews = mutableListOf<TextView>()
    /**
     * Used both to decide day or night styling and as the source of the user id in the request.
     */
    private lateinit var userManager: ThemeHelper
    
    private val feedbackTypes = listOf(
        "内容报错", "想要视频", "意见建议", "忘记密码", "启动报错", "其他问题"
    )

    /**
     * Maps each label to 1 through 6, in the same order as feedbackTypes and typeViews.
     */
    private val typeCodes = mapOf(
        "内容报错" to 1,
        "想要视频" to 2,
        "意见建议" to 3,
        "忘记密码" to 4,
        "启动报错" to 5,
        "其他问题" to 6
    )

    /**
     * The order matters. userManager must exist before onResume reads it, and setupUI must fill
     * typeViews before setupTypeButtons walks the list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        userManager = ThemeHelper.getInstance(this)
        
        setupUI()
        setupTypeButtons()
        setupCharCounter()
    }

    override fun onResume() {
        super.onResume()
        // 根据配置更新顶部间距的显示
        try {
            // findViewById returns null when the id is absent, and the safe call then does
            // nothing.
            val adReviewTopSpace = findViewById<View>(com.belmenia.app.R.id.J2)
            adReviewTopSpace?.visibility = if (AppInitializer.shouldShowTopSpace()) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            // 忽略视图未找到的异常
        }
        
        // 更新日间/夜间模式样式
        try {
            // Every view below is nullable, so a missing view skips only its own styling. If a
            // config colour string fails to parse, parseColor throws and the catch drops the rest
            // of the styling for that pass.
            val isDaytime = userManager.isDaytimeMode()
            
            val topLayout = findViewById<LinearLayout>(com.belmenia.app.R.id.M5)
            val bottomLayout = findViewById<LinearLayout>(com.belmenia.app.R.id.q7)
            val backButton = findViewById<android.widget.ImageView>(com.belmenia.app.R.id.n)
            val titleText = findViewById<TextView>(com.belmenia.app.R.id.r7)
            val historyText = findViewById<TextView>(com.belmenia.app.R.id.G2)
            val tipText = findViewById<TextView>(com.belmenia.app.R.id.q2)
            val charCount = findViewById<TextView>(com.belmenia.app.R.id.e5)
            val feedbackContent = findViewById<EditText>(com.belmenia.app.R.id.p2)
            
            if (isDaytime) {
                val bgColor = AppConfigHelper.getFeedBackBgColor(this)
                topLayout?.setBackgroundColor(bgColor)
                bottomLayout?.setBackgroundColor(bgColor)
                window.statusBarColor = bgColor
                window.navigationBarColor = bgColor
                
                // 设置浅色状态栏（深色图标）
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    // The first argument is the flags to set, and the second is the mask they
                    // apply to. Passing both flags in both makes the status and navigation bars
                    // draw dark icons.
                    window.insetsController?.setSystemBarsAppearance(
                        android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                        android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                        android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                        android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    )
                } else {
                    @Suppress("DEPRECATION")
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                        android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
                
                // Colours come from config as strings and are parsed here on each resume.
                var tintColorStr = AppConfigHelper.getTintBlack(this)
                val tintColor = android.graphics.Color.parseColor(tintColorStr)
                backButton?.imageTintList = android.content.res.ColorStateList.valueOf(tintColor)
                
                val textColorStr = AppConfigHelper.getTextBlack(this)
                val textColor = android.graphics.Color.parseColor(textColorStr)
                titleText?.setTextColor(textColor)
                historyText?.setTextColor(textColor)
                tipText?.setTextColor(textColor)
                charCount?.setTextColor(textColor)
                if (feedbackContent != null) {
                    feedbackContent.setBackgroundResource(com.belmenia.app.R.drawable.O)
                    feedbackContent.setTextColor(textColor)
                    feedbackContent.setHintTextColor(textColor)
                }
            } else {
                // Night mode uses fixed colours rather than config values.
                val bgColor = android.graphics.Color.parseColor("#121212")
                topLayout?.setBackgroundColor(bgColor)
                bottomLayout?.setBackgroundColor(bgColor)
                window.statusBarColor = bgColor
                window.navigationBarColor = bgColor
                
                // 设置深色状态栏（浅色图标）
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    // An appearance of 0 under the same mask clears both light-bar flags, which
                    // undoes the day branch.
                    window.insetsController?.setSystemBarsAppearance(
                        0,
                        android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                        android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    )
                } else {
                    // Below API 30 the legacy flags are cleared with a bitwise and of their
                    // inverses, which leaves other system UI bits untouched.
                    @Suppress("DEPRECATION")
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
                        android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() and
                        android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                }
                
                backButton?.imageTintList = android.content.res.ColorStateList.valueOf(android.graphics.Color.parseColor("#d9d9d9"))
                titleText?.setTextColor(android.graphics.Color.parseColor("#d9d9d9"))
                historyText?.setTextColor(android.graphics.Color.parseColor("#d9d9d9"))
                tipText?.setTextColor(android.graphics.Color.parseColor("#999999"))
                charCount?.setTextColor(android.graphics.Color.parseColor("#90d9d9d9"))
                if (feedbackContent != null) {
                    feedbackContent.setBackgroundResource(com.belmenia.app.R.drawable.N)
                    feedbackContent.setTextColor(android.graphics.Color.parseColor("#999999"))
                    feedbackContent.setHintTextColor(android.graphics.Color.parseColor("#999999"))
                }
            }
        } catch (e: Exception) {
            // 忽略视图未找到的异常
        }
    }

    private fun setupUI() {
        // 返回按钮
        binding.backButton.setOnClickListener {
            finish()
        }
        
        // 历史按钮
        binding.historyButton.setOnClickListener {
            startActivity(Intent(this, com.belmenia.app.ui.activity.FeedbackHistoryActivity::class.java))
        }

        // 提交按钮
        binding.submitButton.setOnClickListener {
            submitFeedback()
        }

        // 反馈类型按钮
        typeViews.addAll(listOf(
            binding.typeContentError,
            binding.typeWantManga,
            binding.typeSuggestion,
            binding.typeForgotPassword,
            binding.typeStartupError,
            binding.typeOther
        ))
    }

    // 点击类型按钮时选中对应类型（从 1 开始）
    private fun setupTypeButtons() {
        // The code is index + 1, so the third button selects type 3.
        typeViews.forEachIndexed { index, view ->
            view.setOnClickListener {
                selectType(index + 1)
            }
        }
    }

    // 字符计数
    private fun setupCharCounter() {
        binding.feedbackContent.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Fires on every edit, including the programmatic setText in resetForm. The counter
            // only displays the count and does not limit input.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s?.length ?: 0
                binding.charCount.text = "$length/200"
            }
            override fun afterTextChanged(s: android.text.Editable?) {}
        })
    }

    /**
     * Highlights the button at position type - 1 and resets all the others. A type outside 1..6
     * records the value but highlights nothing.
     */
    private fun selectType(type: Int) {
        selectedType = type
        typeViews.forEachIndexed { index, view ->
            if (index + 1 == type) {
                view.setBackgroundResource(com.belmenia.app.R.drawable.U)
                view.setTextColor(Color.parseColor("#121212"))
            } else {
                view.setBackgroundResource(com.belmenia.app.R.drawable.T)
                view.setTextColor(Color.parseColor("#121212"))
            }
        }
    }

    /**
     * Text made only of whitespace trims to empty and is rejected before any network work starts.
     */
    private fun submitFeedback() {
        val content = binding.feedbackContent.text.toString().trim()

        if (content.isEmpty()) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show()
            return
        }

        // Disabling the button blocks repeat taps while a request is running. Both result paths
        // and the exception path turn it back on.
        binding.submitButton.isEnabled = false
        binding.submitButton.text = "提交中..."

        // Runs on IO so the blocking post stays off the main thread. View updates must switch back
        // to Main.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val success = sendFeedback(selectedType, content)

                // Toasts and button changes touch views, so they run on the main thread.
                withContext(Dispatchers.Main) {
                    binding.submitButton.isEnabled = true
                    binding.submitButton.text = "立即提交"

                    if (success) {
                        Toast.makeText(this@FeedbackActivity, "提交成功，感谢您的反馈！", Toast.LENGTH_SHORT).show()
                        resetForm()
                    } else {
                        Toast.makeText(this@FeedbackActivity, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    binding.submitButton.isEnabled = true
                    binding.submitButton.text = "立即提交"
                    Toast.makeText(this@FeedbackActivity, "网络错误，请检查网络连接", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Returns true only when the response reports success. Any exception inside, including a
     * failed id conversion or a network error, is printed and turned into false, so the caller's
     * catch seldom runs.
     */
    private suspend fun sendFeedback(errorType: Int, content: String): Boolean {
        return try {
            val domain = AppConfigHelper.getFeedbackUrl(this@FeedbackActivity)
            DeviceIdCache.getInstance().getDeviceId()
            val userId = userManager.getUserId()

            val json = JSONObject().apply {
                put("errorType", errorType)
                put("content", content)
                // A null user id is sent as 0.
                put("uid", userId?.toInt() ?: 0)
                put("version", "1.9.0")
                put("baoming", "com.example.client")
            }

            // The domain is used as it stands, so a trailing slash in config gives a double slash
            // in the URL.
            val url = "${domain}/vc/api/app-feedback"
            
            val response = NetworkUtils.post(
                url,
                json.toString(),
                mapOf("Content-Type" to "application/json; charset=utf-8")
            )
            
            response.isSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Clears the text, puts the selection back to type 1 with matching highlights, and sets the
     * counter to zero.
     */
    private fun resetForm() {
        binding.feedbackContent.setText("")
        selectType(1)
        binding.charCount.text = "0/200"
    }

    companion object
}
