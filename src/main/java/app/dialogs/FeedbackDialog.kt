/*
 * Shows a transparent, undimmed dialog where the user picks one problem category for a video,
 * optionally adds text, and posts it as JSON to a configured feedback endpoint. Construction
 * inflates the layout, binds the views, applies day-mode colours and wires the listeners, so
 * setVideoInfo and setDescription can only be chained after the constructor returns. A confirm
 * click runs a series of checks (video id, per-video cooldown, selection, endpoint, logged-in
 * user) before launching the request on a main-thread coroutine scope. A successful post stores a
 * timestamp in shared preferences, which the cooldown check reads on later clicks.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import com.belmenia.app.R
import com.belmenia.app.utils.NetworkUtils
import com.belmenia.app.utils.ThemeHelper

import app.config.AppConfigHelper

import org.json.JSONObject

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FeedbackDialog(private val context: Context) : Dialog(context) {
    /**
     * A SupervisorJob keeps one failed submission from cancelling the scope for later clicks; it
     * is cancelled when the dialog is dismissed.
     */
    private val job: CompletableJob = SupervisorJob()
    /**
     * The Main dispatcher lets the coroutine show Toasts and toggle the button directly.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Opened lazily, so preferences are first read on a confirm click.
     */
    private val prefsLazy = lazy { context.getSharedPreferences("online_feedback", Context.MODE_PRIVATE) }
    private val prefs get() = prefsLazy.value
    /**
     * 5 × 60 × 1000 = 300000 ms, that is, five minutes per video.
     */
    private val cooldownMs = 5 * 60 * 1000L
    private val userSessionLazy = lazy { ThemeHelper.getInstance(context) }
    private val userSession get() = userSessionLazy.value

    private lateinit var stutterOption: CheckBox
    private lateinit var sourceErrorOption: CheckBox
    private lateinit var danmakuOption: CheckBox
    private lateinit var subtitleOption: CheckBox
    private lateinit var asyncOption: CheckBox
    private lateinit var politicsOption: CheckBox
    private lateinit var descriptionEdit: EditText
    private lateinit var confirmButton: Button
    /**
     * Built in bindViews and used by the listener that keeps at most one option checked.
     */
    private lateinit var options: List<CheckBox>

    /**
     * A null id becomes 0 on confirm and is rejected.
     */
    private var videoId: Int? = null
    private var feedbackSource: String? = null

    /**
     * Puts the cursor after the inserted text and returns this for chaining.
     */
    fun setDescription(text: String): FeedbackDialog {
        descriptionEdit.setText(text)
        descriptionEdit.setSelection(descriptionEdit.text.length)
        return this
    }

    fun setVideoInfo(videoId: Int?, feedbackSource: String?): FeedbackDialog {
        this.videoId = videoId
        this.feedbackSource = feedbackSource
        return this
    }

    init {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(context).inflate(R.layout.O, null)
        setContentView(view)
        // ColorDrawable(0) is fully transparent, and a dim amount of 0 leaves the content behind
        // undarkened.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setDimAmount(0.0f)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        bindViews()
        bindListeners()
        // Cancels any in-flight submission once the dialog goes away.
        setOnDismissListener {
            job.cancel()
        }
    }

    private fun bindViews() {
        stutterOption = findViewById(R.id.P4)
        sourceErrorOption = findViewById(R.id.O4)
        danmakuOption = findViewById(R.id.M4)
        subtitleOption = findViewById(R.id.Q4)
        asyncOption = findViewById(R.id.L4)
        politicsOption = findViewById(R.id.N4)
        descriptionEdit = findViewById(R.id.h2)
        confirmButton = findViewById(R.id.R)
        options = listOf(stutterOption, sourceErrorOption, danmakuOption, subtitleOption, asyncOption, politicsOption)

        // 绑定返回键
        val btnBack = findViewById<View>(R.id.P)
        // Safe call because the button may be absent, in which case findViewById returns null.
        btnBack?.setOnClickListener { dismiss() }

        // 夜间模式适配
        try {
            // Any exception in theming, such as parseColor rejecting a configured string, is
            // swallowed and the layout's default colours remain.
            val isDay = userSession.isDayMode()
            val rootView = findViewById<View>(R.id.b6)
            val titleView = findViewById<TextView>(R.id.la)
            if (isDay) {
                rootView?.setBackgroundColor(AppConfigHelper.getDialogBgColor(context))
                val textBlack = Color.parseColor(AppConfigHelper.getTextBlack(context))
                titleView?.setTextColor(textBlack)
                stutterOption.setTextColor(textBlack)
                sourceErrorOption.setTextColor(textBlack)
                danmakuOption.setTextColor(textBlack)
                subtitleOption.setTextColor(textBlack)
                asyncOption.setTextColor(textBlack)
                politicsOption.setTextColor(textBlack)
                val tintBlack = Color.parseColor(AppConfigHelper.getTintBlack(context))
                // The tint applies only to an ImageButton; if setting the tint list throws, a
                // colour filter is used instead.
                if (btnBack is ImageButton) {
                    try {
                        btnBack.setImageTintList(android.content.res.ColorStateList.valueOf(tintBlack))
                    } catch (e: Exception) {
                        btnBack.setColorFilter(tintBlack)
                    }
                }
            } else {
                // The night-mode branch sets only a fixed background colour.
                rootView?.setBackgroundColor(Color.parseColor("#121212"))
            }
        } catch (e: Exception) { }
    }

    private fun bindListeners() {
        // Checking one box unchecks the others, which re-enters this listener with isChecked false
        // and does nothing, so zero or one box stays checked.
        val listener = android.widget.CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) options.filter { it != buttonView }.forEach { it.isChecked = false }
        }
        options.forEach { it.setOnCheckedChangeListener(listener) }

        confirmButton.setOnClickListener {
            val videoId = videoId ?: 0
            if (videoId <= 0) {
                Toast.makeText(context, "视频ID无效，无法提交", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The key is per video, and 0 means no recorded submission.
            val lastFeedbackAt = prefs.getLong("last_feedback_$videoId", 0L)
            // Example: a post stored at T and a click at T + 120000 gives 120000 < 300000, so the
            // click is treated as already submitted and the dialog closes.
            if (lastFeedbackAt > 0 && System.currentTimeMillis() - lastFeedbackAt < cooldownMs) {
                Toast.makeText(context, "您的反馈已提交过，感谢你的反馈！", Toast.LENGTH_SHORT).show()
                dismiss()
                return@setOnClickListener
            }
            val selectedType = selectedErrorType()
            if (selectedType == null) {
                Toast.makeText(context, "请选择一个反馈类型", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val baseUrl = AppConfigHelper.getFeedbackUrl(context)
            if (baseUrl.isBlank()) {
                Toast.makeText(context, "接口地址未配置", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val uid = userSession.getUserId()
            if (uid == null || uid.isBlank()) {
                Toast.makeText(context, "请先登录后再使用反馈功能~", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val url = "$baseUrl/vc/api/feedback"
            // The trimmed description is sent under the episodeName key.
            val desc = descriptionEdit.text?.toString()?.trim() ?: ""
            val postData = JSONObject().apply {
                put("videoId", videoId)
                put("episodeName", desc)
                put("errorType", selectedType)
                // The stored user id string is sent as a number.
                put("uid", uid.toInt())
                put("version", "1.9.0")
                put("baoming","com.example.app")
            }.toString()

            // Disabled while the request is in flight to block repeat posts, and re-enabled in
            // finally.
            confirmButton.isEnabled = false
            scope.launch {
                try {
                    val response = NetworkUtils.post(url, postData, mapOf("Content-Type" to "application/json"))
                    if (response.isSuccess) {
                        Toast.makeText(context, "反馈已提交，感谢你的反馈！", Toast.LENGTH_SHORT).show()
                        // The timestamp is written only on success, so a failed post can be
                        // retried at once.
                        prefs.edit().putLong("last_feedback_$videoId", System.currentTimeMillis()).apply()
                        dismiss()
                    } else {
                        Toast.makeText(context, "提交失败：${response.message}", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(context, "提交异常：${e.message}", Toast.LENGTH_SHORT).show()
                } finally {
                    // This also runs when the job is cancelled on dismissal.
                    confirmButton.isEnabled = true
                }
            }
        }
    }

    /**
     * Returns the errorType code of the first checked box in this order, or null if none is
     * checked. For example, only subtitleOption checked gives 4.
     */
    private fun selectedErrorType(): Int? = when {
        stutterOption.isChecked -> 1
        sourceErrorOption.isChecked -> 2
        danmakuOption.isChecked -> 3
        subtitleOption.isChecked -> 4
        asyncOption.isChecked -> 5
        politicsOption.isChecked -> 6
        else -> null
    }
}
