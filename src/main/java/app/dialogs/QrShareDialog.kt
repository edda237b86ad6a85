/*
 * Shows a dialog for sharing the app's website link tied to this device's id. showDialog inflates
 * the layout, recolors it in day mode, wires the buttons and then builds and shows the
 * AlertDialog. Loading the QR image, copying the link and sharing an image each start a new IO
 * coroutine. Each one reads the website from AppConfigHelper and waits on DeviceIdCache for the
 * id, using "unknown" when it is null, then switches to Main for UI work. The lateinit view fields
 * are filled only by showDialog, so the other public methods must not run before it.
 */
package app.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.belmenia.app.R
import app.config.AppConfigHelper
import config.QrCodeGenerator
import config.ShareImageHelper
import app.device.DeviceIdCache
import com.belmenia.app.utils.ThemeHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 二维码分享弹框
 */
class QrShareDialog(private val context: Context) {

    /**
     * Accessing these lateinit views before showDialog assigns them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var qrCodeImage: ImageView
    private lateinit var copyLinkButton: View
    private lateinit var shareImageButton: View
    /**
     * This stays null until showDialog builds it. The close button dismisses the dialog through
     * this field.
     */
    private var dialog: Dialog? = null

    /**
     * 显示弹框
     */
    fun showDialog() {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_qr_share, null)

        qrCodeImage = view.findViewById(R.id.qr_code_image)
        copyLinkButton = view.findViewById(R.id.copy_link_button)
        shareImageButton = view.findViewById(R.id.share_image_button)
        val closeButton = view.findViewById<View>(R.id.close_button)

        // 黑暗模式适配
        try {
            val isDay = ThemeHelper.themeOf(context).isDayMode
            val rounded = view.findViewById<View>(R.id.dialog_content)
            val title = view.findViewById<TextView>(R.id.dialog_title)
            val btnCopy = view.findViewById<TextView>(R.id.copy_link_text)
            val btnShare = view.findViewById<TextView>(R.id.share_image_text)
            if (isDay) {
                val bg = AppConfigHelper.getDialogBgColor(context)
                rounded?.setBackgroundColor(bg)
                qrCodeImage.setBackgroundColor(bg)
                val textIcon = Color.parseColor(AppConfigHelper.getTextBlack(context))
                title?.setTextColor(textIcon)
                btnCopy?.setTextColor(textIcon)
                btnShare?.setTextColor(textIcon)
                val tint = Color.parseColor(AppConfigHelper.getTintBlack(context))
                val closeImage = closeButton as? ImageButton
                if (closeImage != null) {
                    // Tries the image tint list first and falls back to a color filter if that
                    // call throws.
                    try { closeImage.setImageTintList(ColorStateList.valueOf(tint)) } catch (e: Exception) { closeImage.setColorFilter(tint) }
                }
            }
        } catch (_: Exception) {}

        // This runs before the dialog exists, so QR generation starts while the dialog is still
        // being built. The bitmap lands on qrCodeImage whenever the coroutine finishes.
        bindClickListeners()

        closeButton.setOnClickListener {
            dialog?.dismiss()
        }

        dialog = AlertDialog.Builder(context)
            .setView(view)
            .create()

        // A dim amount of 0 leaves the screen behind the dialog undarkened.
        dialog?.window?.setDimAmount(0f)

        // Showing a dialog on a finishing or destroyed Activity fails to attach a window, so show
        // is skipped in that case. The dialog is still created.
        if (isActivityAlive()) {
            dialog?.show()
        }
    }

    /**
     * 检查上下文是否可用
     */
    fun isActivityAlive(): Boolean {
        val activity = context as? Activity
        // A context that is not an Activity counts as alive, because of the ?: true fallback.
        return activity?.let { !it.isFinishing && !it.isDestroyed } ?: true
    }

    /**
     * 加载二维码并绑定点击事件
     */
    fun bindClickListeners() {
        loadQrCode()
        copyLinkButton.setOnClickListener { copyLink() }
        shareImageButton.setOnClickListener { shareImage() }
    }

    /**
     * 加载二维码
     */
    fun loadQrCode() {
        // Each call creates its own unbound scope, so repeated calls start independent jobs.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val appUrl = AppConfigHelper.getAppWebsite(context)
                val deviceId = DeviceIdCache.getInstance().waitForDeviceId() ?: "unknown"

                // The QR is requested at 512 px for the on-screen image. shareImage asks for 400
                // px and then scales the result.
                val qrBitmap = QrCodeGenerator.generate(appUrl, deviceId, 512)

                withContext(Dispatchers.Main) {
                    qrCodeImage.setImageBitmap(qrBitmap)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "二维码生成失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * 复制链接
     */
    fun copyLink() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val appUrl = AppConfigHelper.getAppWebsite(context)
                // The wait for the device id runs off the UI thread; the clipboard and toast are
                // handled on Main.
                val deviceId = DeviceIdCache.getInstance().waitForDeviceId() ?: "unknown"
                // For a website W and id D, the copied text is "W/#@#D".
                val link = "$appUrl/#@#$deviceId"

                withContext(Dispatchers.Main) {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("推广链接", link)
                    clipboard.setPrimaryClip(clip)

                    Toast.makeText(context, "链接已复制到剪贴板", Toast.LENGTH_SHORT).show()
                }

            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "复制失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * 分享图片
     */
    fun shareImage() {
        // The progress dialog is built on the calling thread. Every later path dismisses it, even
        // when it was never shown.
        val progressDialog = AlertDialog.Builder(context)
            .setMessage("正在生成分享图片...")
            .setCancelable(false)
            .create()

        if (isActivityAlive()) {
            progressDialog.show()
        }

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val appUrl = AppConfigHelper.getAppWebsite(context)
                val deviceId = DeviceIdCache.getInstance().waitForDeviceId() ?: "unknown"

                val qrBitmap = QrCodeGenerator.generate(appUrl, deviceId, 400)
                // A null bitmap is handled apart from exceptions: the progress dialog is
                // dismissed, a toast is shown and the coroutine returns early.
                if (qrBitmap == null) {
                    withContext(Dispatchers.Main) {
                        progressDialog.dismiss()
                        Toast.makeText(context, "生成二维码失败", Toast.LENGTH_SHORT).show()
                    }
                    return@launch
                }

                // If scaling returns null, imageFile is also null and the failure toast below is
                // shown.
                val scaledBitmap = ShareImageHelper.scale(context, qrBitmap, 800)
                val imageFile = scaledBitmap?.let { ShareImageHelper.saveToCache(context, it, "share") }

                // Both bitmaps are recycled once the file is written, because only the file is
                // used after this point.
                qrBitmap.recycle()
                scaledBitmap?.recycle()

                withContext(Dispatchers.Main) {
                    progressDialog.dismiss()
                    if (imageFile != null && imageFile.exists()) {
                        // The FileProvider authority is the package name plus ".fileprovider". If
                        // no provider matches, getUriForFile throws IllegalArgumentException,
                        // which reaches the outer catch.
                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "image/*"
                            putExtra(
                                Intent.EXTRA_STREAM,
                                FileProvider.getUriForFile(
                                    context,
                                    "${context.packageName}.fileprovider",
                                    imageFile
                                )
                            )
                            // This grant lets the receiving app read the content URI.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        context.startActivity(
                            Intent.createChooser(shareIntent, "分享二维码")
                        )
                    } else {
                        Toast.makeText(context, "生成分享图片失败", Toast.LENGTH_SHORT).show()
                    }
                }

            } catch (e: Exception) {
                // Exceptions thrown inside the withContext blocks also end here, so the progress
                // dialog is dismissed again and a failure toast is shown.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    progressDialog.dismiss()
                    Toast.makeText(context, "生成分享图片失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
