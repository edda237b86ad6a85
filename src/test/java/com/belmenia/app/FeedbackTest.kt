/*
 * Covers the feedback flow and the settings screen. The first test sends a feedback and opens it
 * from the history list. It adds a chat message, then lets the server reply and checks the unread
 * flag and the row's unread mark. Reopening the chat clears the flag. The second test checks that
 * a settings switch survives a new activity and that the privacy entry loads its page.
 */
package com.belmenia.app

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmenia.app.ui.activity.FeedbackChatActivity
import com.belmenia.app.ui.activity.FeedbackHistoryActivity
import com.belmenia.app.utils.AppInitializer
import com.belmenia.app.utils.ThemeHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aFeedbackIsSentAndItsThreadCarriesMessagesAndUnreadReplies() {
        val server = StubEnv.start(app)
        ThemeHelper.getInstance(app).saveUser("tester", "7")
        val form = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        form.findViewById<View>(R.id.V6).performClick()
        // Sending with an empty text is refused with a toast, and nothing is sent, as the later
        // count of 1 shows.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        form.findViewById<View>(R.id.Aa).performClick() // 意见建议
        form.findViewById<EditText>(R.id.p2).setText("希望增加倍速播放")
        form.findViewById<View>(R.id.V6).performClick()
        StubEnv.awaitMain { server.appFeedbacks.size == 1 }
        // The chosen category reaches the server as errorType 3.
        assertEquals(3, server.appFeedbacks[0].errorType)

        form.findViewById<View>(R.id.G2).performClick()
        val history = Robolectric.buildActivity(FeedbackHistoryActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        val rows = history.findViewById<RecyclerView>(R.id.C5)
        StubEnv.awaitMain { rows.childCount == 1 }
        assertEquals("意见建议", rows.getChildAt(0).findViewById<TextView>(R.id.g8).text)
        rows.getChildAt(0).performClick()
        val chatIntent = shadowOf(history).nextStartedActivity
        val chat = Robolectric.buildActivity(FeedbackChatActivity::class.java, chatIntent).setup().get()
        chat.findViewById<EditText>(R.id.i2).setText("什么时候上线？")
        chat.findViewById<View>(R.id.A3).performClick()
        // The thread then holds two messages: the original feedback and the chat message.
        StubEnv.awaitMain { server.appFeedbacks[0].messages.size == 2 }
        // The chat is closed before the server replies, so the reply arrives unread.
        chat.finish()

        server.reply(server.appFeedbacks[0].id, "下个版本上线")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)) // the next reply check
        StubEnv.awaitMain { AppInitializer.hasUnreadFeedback() }
        // The row's unread mark is checked only after layout, so each poll advances the looper by
        // one 16 ms frame.
        StubEnv.awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); rows.getChildAt(0).findViewById<View>(R.id.Ca).visibility == View.VISIBLE }

        val reopened = Robolectric.buildActivity(FeedbackChatActivity::class.java, chatIntent).setup().get()
        // Opening the chat clears the unread flag before the messages load.
        assertFalse(AppInitializer.hasUnreadFeedback())
        val messages = reopened.findViewById<RecyclerView>(R.id.i6)
        // Four items are the greeting, the feedback, the question and the reply.
        StubEnv.awaitMain { messages.adapter!!.itemCount == 4 } // greeting, feedback, question, reply
    }

    @Test
    fun aSettingsSwitchPersistsAndThePrivacyPolicyOpensTheWebPage() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val autoNext = settings.findViewById<Switch>(R.id.Y6)
        val was = autoNext.isChecked
        autoNext.performClick()
        val again = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // A new activity reads the stored value, so it shows the flipped state only if the click
        // was saved.
        assertEquals(!was, again.findViewById<Switch>(R.id.Y6).isChecked)

        again.findViewById<View>(R.id.w4).performClick()
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(again).nextStartedActivity).setup().get()
        assertEquals("隐私政策", web.findViewById<TextView>(R.id.la).text)
        assertEquals("https://api.service.example/api/yinsi.html", shadowOf(web.findViewById<WebView>(R.id.Ta)).lastLoadedUrl)
    }
}
