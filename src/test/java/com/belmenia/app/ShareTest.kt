/*
 * Tests three features under Robolectric. ShareActivity shows a referral count, a QR code and a
 * copied link built from the StubEnv server and the device id. The video-request screen sends a
 * request and lists it in its history. The gifts tab of MainActivity shows two lists. The first
 * two tests start the stub server and seed it before building their activity; the gifts test
 * starts no server and only idles the main looper.
 */
package com.belmenia.app

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.device.DeviceIdCache
import com.belmenia.app.ui.activity.PromotionListActivity
import com.belmenia.app.ui.activity.RequestVideoActivity
import com.belmenia.app.ui.activity.RequestVideoHistoryActivity
import com.belmenia.app.ui.activity.ShareActivity
import com.belmenia.app.utils.ThemeHelper
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShareTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theShareScreenShowsReferralsAndAQrCodeOfTheReferralLink() {
        val server = StubEnv.start(app)
        // Blocks until the device id is known, and the !! fails the test if none came.
        val device = DeviceIdCache.getInstance().waitForDeviceId()!!
        // Records one referral by this device, so the count shows "1" and the promotion list has
        // one row.
        server.refer(device, "referred-device")
        val share = Robolectric.buildActivity(ShareActivity::class.java).setup().get()
        StubEnv.awaitMain { share.findViewById<TextView>(R.id.l5).text == "1" }
        val qr = share.findViewById<ImageView>(R.id.q5)
        StubEnv.awaitMain { qr.drawable is BitmapDrawable }
        val bitmap = (qr.drawable as BitmapDrawable).bitmap
        // getPixels fills the array row by row with ARGB ints, using the width as stride, which is
        // the layout RGBLuminanceSource takes. ZXing then decodes the QR so it can be compared
        // with the copied link.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        share.findViewById<View>(R.id.D1).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        StubEnv.awaitMain { clipboard.hasPrimaryClip() } // the device id is awaited off the UI thread
        val link = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertEquals("http://127.0.0.1:${server.port}/#@#$device", link)
        assertEquals(link, decoded)

        // Tapping the count starts the promotion list, which is built from that intent.
        share.findViewById<View>(R.id.l5).performClick()
        val list = Robolectric.buildActivity(PromotionListActivity::class.java, shadowOf(share).nextStartedActivity).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.C5)
        // Advances one 16 ms frame per pass so the fetched row gets laid out.
        StubEnv.awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); rows.childCount == 1 }
        assertEquals("设备码：referred-device", rows.getChildAt(0).findViewById<TextView>(R.id.y8).text)
    }

    @Test
    fun aVideoRequestIsSentAndListedAndAnEmptyNameIsRefused() {
        val server = StubEnv.start(app)
        // Saves a user with UID "7", which is the key the request is expected under on the server
        // below.
        ThemeHelper.getInstance(app).saveUser("tester", "7")
        val request = Robolectric.buildActivity(RequestVideoActivity::class.java).setup().get()
        // With the name still empty, the tap only shows this toast.
        request.findViewById<View>(R.id.l0).performClick()
        assertEquals("请输入影片名称", ShadowToast.getTextOfLatestToast())
        request.findViewById<EditText>(R.id.j2).setText("山海之间")
        request.findViewById<View>(R.id.l0).performClick()
        // Waits until exactly one request is stored for UID "7".
        StubEnv.awaitMain { server.videoRequests["7"]?.size == 1 }

        request.findViewById<View>(R.id.G2).performClick()
        val history = Robolectric.buildActivity(RequestVideoHistoryActivity::class.java, shadowOf(request).nextStartedActivity).setup().get()
        val rows = history.findViewById<RecyclerView>(R.id.C5)
        StubEnv.awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); rows.childCount == 1 }
        assertEquals("山海之间", rows.getChildAt(0).findViewById<TextView>(R.id.c9).text)
    }

    @Test
    fun theGiftsTabShowsItsTasksAndRewards() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.bottom_tabs).getTabAt(2)!!.select()
        // Runs the main looper over 100 ms of clock so the tab's lists get filled before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(2, main.findViewById<RecyclerView>(R.id.n6).adapter!!.itemCount)
        assertEquals(4, main.findViewById<RecyclerView>(R.id.k6).adapter!!.itemCount)
        assertTrue(main.findViewById<RecyclerView>(R.id.k6).isShown)
    }
}
