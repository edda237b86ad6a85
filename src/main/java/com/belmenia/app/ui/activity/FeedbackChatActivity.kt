/*
 * Shows one feedback thread as a chat list and lets the user add messages to it. onCreate binds
 * views and sets up the list, then initChat reads the thread id, adds a local welcome bubble,
 * loads the full history once and starts a 10-second poll on the main-thread handler. Polling
 * reuses loadMessages but only adds new role 2 replies whose ids are not yet in handledIds.
 * Sending shows the text at once and puts it back in the input if the request fails. onResume
 * applies either the configured or the dark colors, and onDestroy stops the poll.
 */
package com.belmenia.app.ui.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmenia.app.R
import app.config.AppConfigHelper
import com.belmenia.app.utils.AppInitializer
import com.belmenia.app.utils.NetworkUtils
import com.belmenia.app.utils.ThemeHelper
import feedback.ChatAdapter
import feedback.ChatMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.json.JSONObject

class FeedbackChatActivity : AppCompatActivity() {

    private lateinit var rootView: LinearLayout
    private lateinit var titleBar: LinearLayout
    private lateinit var backButton: ImageView
    private lateinit var titleText: TextView

    private lateinit var chatCard: LinearLayout
    private lateinit var rvMessages: RecyclerView
    private lateinit var footerInputContainer: LinearLayout
    private lateinit var etInput: EditText
    private lateinit var sendIcon: ImageView

    private lateinit var adapter: ChatAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var userManager: ThemeHelper

    /**
     * Set from the intent extra, defaulting to 0. Any value of 0 or below makes loadMessages
     * return at once, but the poll still reschedules itself.
     */
    private var feedbackId: Int = 0

    private val handler = Handler(Looper.getMainLooper())
    private val pollIntervalMs = 10000L
    private var pollingActive = false
    /**
     * Holds the ids of server messages already shown, so a poll can skip duplicates. Both the full
     * load and each poll add to it, and it is never cleared.
     */
    private val handledIds = mutableSetOf<Int>()
    /**
     * Posts itself again after each run, so once started it repeats every pollIntervalMs until
     * stopPolling removes it.
     */
    private val pollRunnable = object : Runnable {
        override fun run() {
            loadMessages(polling = true)
            handler.postDelayed(this, pollIntervalMs)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.f)
        @Suppress("DEPRECATION")
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        userManager = ThemeHelper.getInstance(this)

        bindViews()
        setupRecyclerView()
        initChat()
        setListeners()
        backButton.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopPolling()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once, so a theme setting changed while this screen was
        // in the background takes effect on return.
        applyTheme()
    }

    private fun bindViews() {
        rootView = findViewById(R.id.a6)
        titleBar = findViewById(R.id.q7)
        backButton = findViewById(R.id.M)
        titleText = findViewById(R.id.la)

        chatCard = findViewById(R.id.m1)
        rvMessages = findViewById(R.id.i6)
        footerInputContainer = findViewById(R.id.u2)
        etInput = findViewById(R.id.i2)
        sendIcon = findViewById(R.id.A3)
    }

    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(this).apply {
            // Lays items out from the bottom, so a short conversation sits next to the input row
            // as a chat does.
            stackFromEnd = true
        }
        adapter = ChatAdapter()
        rvMessages.layoutManager = layoutManager
        rvMessages.adapter = adapter
    }

    private fun initChat() {
        feedbackId = intent.getIntExtra("extra_feedback_id", 0)
        if (feedbackId > 0) {
            // Only a positive id is marked read.
            AppInitializer.markFeedbackRead(feedbackId)
        }
        // 首条欢迎消息（类型0）
        adapter.addMessage(ChatMessage(0, "您好，我是客服助手，很高兴为您服务。"))
        scrollToBottom()
        // This first load uses polling=false, so it adds every non-blank message of either role.
        // The first poll follows 10 s later.
        loadMessages()
        startPolling()
    }

    /**
     * Posts fankuiId to the messages endpoint inside lifecycleScope. It ends silently on a failed
     * response, a non-zero code, or a missing or empty list, and every exception is swallowed, so
     * a failed poll just waits for the next tick.
     */
    private fun loadMessages(polling: Boolean = false) {
        if (feedbackId <= 0) return
        lifecycleScope.launch {
            try {
                val url = "${AppConfigHelper.getApiBaseUrl(this@FeedbackChatActivity)}/vc/api/fankui/messages"
                val body = JSONObject().apply { put("fankuiId", feedbackId) }.toString()
                val response = NetworkUtils.post(url, body)
                if (!response.isSuccess()) return@launch
                val json = JSONObject(response.body)
                if (json.optInt("code", -1) != 0) return@launch
                val list = json.optJSONObject("data")?.optJSONArray("list") ?: return@launch
                if (list.length() <= 0) return@launch
                // A full load always scrolls, while a poll scrolls only if it added a role 2
                // message.
                var needScroll = !polling
                for (i in 0 until list.length()) {
                    val item = list.optJSONObject(i) ?: continue
                    val messageId = item.optInt("id", 0)
                    val role = item.optInt("role", 0)
                    val text = item.optString("neirong", "")
                    if (text.isBlank()) continue
                    if (polling) {
                        // In a poll, user messages are skipped so that text already added locally
                        // by sendMessage is not shown twice. Ids of 0 or below are skipped because
                        // they cannot be checked against handledIds. For example, a poll returning
                        // id 5 (role 1) and id 6 (role 2, new) adds only 6.
                        if (role != 2 || messageId <= 0 || handledIds.contains(messageId)) continue
                    }
                    // role=2 为客服消息（类型0），其余为用户消息（类型1）
                    val type = if (role == 2) 0 else 1
                    adapter.addMessage(ChatMessage(type, text))
                    // Ids are recorded during the full load too, so the first poll does not repeat
                    // messages already listed.
                    if (messageId > 0) handledIds.add(messageId)
                    if (role == 2) needScroll = true
                }
                if (needScroll) {
                    scrollToBottom()
                }
            } catch (_: Exception) {
            }
        }
    }

    private fun scrollToBottom() {
        // The count is read now, but the scroll is posted so it runs on a later main-thread pass,
        // after the adapter change has been handled.
        val count = adapter.itemCount
        if (count > 0) {
            rvMessages.post { rvMessages.smoothScrollToPosition(count - 1) }
        }
    }

    private fun sendMessage() {
        val text = etInput.text.toString().trim()
        // Input that is empty or only whitespace is ignored, and the trimmed text is what gets
        // shown and sent.
        if (text.isBlank()) return

        // 本地立即显示
        adapter.addMessage(ChatMessage(1, text))
        etInput.text?.clear()
        scrollToBottom()

        val imm = getSystemService(InputMethodManager::class.java)
        imm?.hideSoftInputFromWindow(etInput.windowToken, 0)
        // The icon stays disabled until the request's finally block runs.
        sendIcon.isEnabled = false

        lifecycleScope.launch {
            try {
                val url = "${AppConfigHelper.getApiBaseUrl(this@FeedbackChatActivity)}/vc/api/fankui/send"
                val body = JSONObject().apply {
                    put("fankuiId", feedbackId)
                    put("neirong", text)
                }.toString()
                // A failed send is reported; the server copy of this message is not added later
                // because polling skips non-role 2 messages.
                val response = NetworkUtils.post(url, body)
                val ok = response.isSuccess() &&
                    JSONObject(response.body).optInt("code", -1) == 0
                if (!ok) onSendFailed(text)
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                onSendFailed(text)
            } finally {
                // Runs on success, failure and cancellation alike.
                sendIcon.isEnabled = true
            }
        }
    }

    private fun onSendFailed(text: String) {
        // The text is put back only if the user has not typed something new meanwhile. The bubble
        // added locally stays in the list either way.
        if (etInput.text.isNullOrEmpty()) etInput.setText(text)
        Toast.makeText(this, "发送失败，请重试", Toast.LENGTH_SHORT).show()
    }

    private fun setListeners() {
        sendIcon.setOnClickListener { sendMessage() }
        // Handles the keyboard's send action the same way as a tap on the icon. Other actions
        // return false so the default handling still applies.
        etInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEND) {
                sendMessage()
                true
            } else {
                false
            }
        }
    }

    private fun startPolling() {
        // The guard keeps the runnable from being posted twice, which would double the poll rate.
        if (pollingActive) return
        pollingActive = true
        handler.postDelayed(pollRunnable, pollIntervalMs)
    }

    private fun stopPolling() {
        pollingActive = false
        // Removing the pending callback breaks the self-rescheduling chain. A loadMessages call
        // already running is left to lifecycleScope.
        handler.removeCallbacks(pollRunnable)
    }

    private fun applyTheme() {
        val themeEnabled = userManager.isThemeEnabled()
        // The adapter gets the same flag as the screen, and notifyDataSetChanged rebinds every
        // existing row with it.
        adapter.selectionMode = themeEnabled
        adapter.notifyDataSetChanged()

        if (themeEnabled) {
            applyConfiguredTheme()
        } else {
            applyDarkTheme()
        }
    }

    private fun applyConfiguredTheme() {
        val bgColor = AppConfigHelper.getFeedBackBgColor(this)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        val headerTextColor = Color.parseColor(AppConfigHelper.getTextBlack(this))
        val headerIconColor = Color.parseColor(AppConfigHelper.getTintBlack(this))
        val footerHintColor = ContextCompat.getColor(this, R.color.e)
        val footerDividerColor = ContextCompat.getColor(this, R.color.c)

        rootView.setBackgroundColor(bgColor)
        titleBar.setBackgroundColor(bgColor)
        window.statusBarColor = bgColor
        window.navigationBarColor = bgColor
        // Passing true asks for dark icons on both the status bar and the navigation bar.
        setLightSystemBars(true)

        backButton.imageTintList = ColorStateList.valueOf(headerIconColor)
        titleText.setTextColor(headerTextColor)

        etInput.setTextColor(headerTextColor)
        etInput.setHintTextColor(footerHintColor)
        sendIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.d))

        chatCard.setBackgroundResource(R.drawable.w)
        footerInputContainer.setBackgroundResource(R.drawable.k)
        footerInputContainer.findViewById<View>(R.id.L2)
            .setBackgroundColor(footerDividerColor)
    }

    private fun applyDarkTheme() {
        val bgColor = Color.parseColor("#121212")
        val textColor = Color.parseColor("#d9d9d9")

        rootView.setBackgroundColor(bgColor)
        titleBar.setBackgroundColor(bgColor)
        window.statusBarColor = bgColor
        window.navigationBarColor = bgColor
        // Passing false clears the light-bar setting, so the bar icons stay light on the dark
        // background.
        setLightSystemBars(false)

        backButton.imageTintList = ColorStateList.valueOf(textColor)
        titleText.setTextColor(textColor)

        etInput.setTextColor(textColor)
        etInput.setHintTextColor(Color.parseColor("#8A8A8A"))
        sendIcon.imageTintList = ColorStateList.valueOf(Color.parseColor("#8A8A8A"))

        chatCard.setBackgroundResource(R.drawable.z)
        footerInputContainer.setBackgroundResource(R.drawable.l)
        footerInputContainer.findViewById<View>(R.id.L2)
            .setBackgroundColor(Color.parseColor("#2F2F2F"))
    }

    @Suppress("DEPRECATION")
    private fun setLightSystemBars(lightStatusBar: Boolean) {
        if (Build.VERSION.SDK_INT >= 30) {
            val lightBars = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            // The mask always covers both bits, so an appearance of 0 clears them and lightBars
            // sets them.
            window.insetsController?.setSystemBarsAppearance(
                if (lightStatusBar) lightBars else 0,
                lightBars
            )
            return
        }

        val decorView = window.decorView
        // Starting from the current flags keeps unrelated visibility bits, so only the two
        // light-bar bits are set or cleared.
        var flags = decorView.systemUiVisibility
        flags = if (lightStatusBar) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        flags = if (lightStatusBar) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
        decorView.systemUiVisibility = flags
    }

    companion object
}
