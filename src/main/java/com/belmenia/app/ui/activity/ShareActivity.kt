/*
 * Runs the share screen, which shows the invite count and a QR code and lets the user copy or
 * share a link built from the app website and the device id. onCreate inflates the binding, and
 * setupUI then sets up the system bars, click handlers and text. setupUI also starts
 * loadRecommendCount and loadQrCode as lifecycleScope coroutines, so those views fill in later.
 * The copy and share actions each launch their own coroutine, and a missing device id becomes
 * "unknown". Each coroutine catches its own exceptions, so one failed load does not stop the
 * others.
 */
package com.belmenia.app.ui.activity

import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.config.AppConfigHelper
import config.QrCodeGenerator
import app.config.ResponseDecryptor
import config.ShareImageHelper
import crypto.CryptoConfig
import com.belmenia.app.databinding.ShareActivityBinding
import app.device.DeviceIdCache
import com.belmenia.app.utils.NetworkUtils
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 分享 Activity
 */
class ShareActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before setupUI runs; every other method reads it, so none may be called
     * earlier.
     */
    private lateinit var binding: ShareActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShareActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView because configureSystemBars attaches an insets listener to
        // binding.root.
        setupUI()
    }

    /**
     * The two load calls only launch coroutines and return at once, so the static texts below are
     * set before the count or QR code appears.
     */
    private fun setupUI() {
        configureSystemBars()

        // 返回按钮
        binding.backButton.setOnClickListener { onBackClick(it) }

        // 加载推广人数
        loadRecommendCount()


        // 二维码
        loadQrCode()

        // 复制链接
        binding.copyLinkButton.setOnClickListener { onCopyLinkClick(it) }

        // 分享图片
        binding.shareImageButton.setOnClickListener { onShareImageClick(it) }

        // 推广记录点击（两处都可点击，进入推广列表页面）
        binding.promotionCount.setOnClickListener { onPromotionCountClick(it) }
        binding.statsContainer.setOnClickListener { onStatsContainerClick(it) }

        // 设置动态推广规则描述
        binding.tvPromotionRules.text = AppConfigHelper.getPromoDescription(this)

        // 设置动态二维码提示
        val days = AppConfigHelper.getPromoPlacement(this)
        // The same days value later multiplies the invite count in loadRecommendCount.
        binding.qrTip.text = "每成功邀请1人，送${days}天免广告"
    }

    /**
     * Clears the count label, then returns without updating it if no device id is cached yet or
     * the base URL is empty.
     */
    private fun loadRecommendCount() {
        lifecycleScope.launch {
            try {
                binding.promotionCount.text = ""
                // Uses getDeviceId, not waitForDeviceId as the other loaders do, so a
                // not-yet-available id skips the request instead of waiting.
                val deviceId = DeviceIdCache.getInstance().getDeviceId() ?: return@launch
                val baseUrl = AppConfigHelper.getApiBaseUrl(this@ShareActivity)
                val days = AppConfigHelper.getPromoPlacement(this@ShareActivity)
                if (baseUrl.isEmpty()) return@launch

                val url = "$baseUrl/vc/api/user/get-recommend-count"
                // The request body is a JSON object with the single field deviceCode.
                val json = JsonObject().apply {
                    addProperty("deviceCode", deviceId)
                }
                val headers = mapOf("Content-Type" to "application/json")
                val resp = NetworkUtils.post(url, json.toString(), headers)
                if (!resp.isOk()) {
                    resp.code
                    resp.message
                    return@launch
                }

                val raw = resp.body
                // If decryption returns null, the raw body is parsed as it is.
                val plain = ResponseDecryptor.decrypt(raw, CryptoConfig.RESPONSE_KEY) ?: raw

                val jsonObj = Gson().fromJson(plain, JsonObject::class.java)
                val dataObj = jsonObj.getAsJsonObject("data")
                // A missing data object or recommendCount field counts as 0.
                val recommendCount = dataObj?.get("recommendCount")?.asInt ?: 0

                withContext(Dispatchers.Main) {
                    binding.promotionCount.text = recommendCount.toString()
                    // For example, 3 invites with days 7 show "3" and "21".
                    binding.promotionDays.text = (recommendCount * days).toString()
                }
                Objects.toString(resp)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 配置沉浸式状态栏
     */
    private fun configureSystemBars() {
        // Draws content behind the system bars, so top padding has to come from applySystemInsets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.BLACK

        val windowInsetsController = WindowInsetsControllerCompat(window, binding.root)
        // False selects light status bar icons, to suit the transparent bar over a dark
        // background.
        windowInsetsController.isAppearanceLightStatusBars = false

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            applySystemInsets(view, windowInsets)
        }
    }

    /**
     * Only the top padding is replaced, by the system-bar top inset. The other sides keep their
     * padding, and the insets are returned unconsumed so child views still receive them.
     */
    private fun applySystemInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, insets.top, view.paddingRight, view.paddingBottom)
        return windowInsets
    }

    private fun onBackClick(view: View) {
        // Goes through the dispatcher so any registered back callbacks run before the default
        // finish.
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * 生成分享图片并发送
     */
    private fun shareAsImage() {
        // Shows a blocking dialog, builds and saves the poster on IO, then opens a chooser with
        // the image and link text. If no file was saved, it shows an error toast instead.
        lifecycleScope.launch {
            var progressDialog: ProgressDialog? = null
            try {
                progressDialog = ProgressDialog(this@ShareActivity).apply {
                    setMessage("正在生成分享图片...")
                    setCancelable(false)
                    show()
                }

                val shareResult = withContext(Dispatchers.IO) {
                    val appWebsite = AppConfigHelper.getAppWebsite(this@ShareActivity)
                    // Blocks on IO until an id is available, using "unknown" if none is returned.
                    val deviceId = DeviceIdCache.getInstance().waitForDeviceId() ?: "unknown"

                    val qrBitmap = QrCodeGenerator.generate(appWebsite, deviceId, 400)
                    // A null poster skips saving, so file stays null and the toast branch is
                    // taken.
                    val posterBitmap = ShareImageHelper.scale(this@ShareActivity, qrBitmap, 800)
                    val file = if (posterBitmap != null) {
                        ShareImageHelper.saveToCache(this@ShareActivity, posterBitmap, "share")
                    } else null

                    // Both bitmaps are recycled inside the IO block because only the saved file is
                    // used afterwards.
                    qrBitmap?.recycle()
                    posterBitmap?.recycle()

                    // Same link format as copyPromotionLink, so the shared text and the copied
                    // link match.
                    val referralLink = "$appWebsite/#@#$deviceId"
                    Pair(file, referralLink)
                }

                progressDialog.dismiss()
                val (savedFile, referralLink) = shareResult
                if (savedFile != null && savedFile.exists()) {
                    val context: Context = this@ShareActivity
                    // The authority is the package name plus ".fileprovider" and must match a
                    // FileProvider declared with that authority.
                    val uri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".fileprovider",
                        savedFile
                    )
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/png"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        putExtra(Intent.EXTRA_TEXT, "来自云帧享的分享，官网地址：$referralLink")
                        // Lets the receiving app read the content URI without storage permission.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    startActivity(Intent.createChooser(intent, "分享到"))
                    // 120 秒后删除临时图片
                    lifecycleScope.launch {
                        // 120 000 ms is 120 s; this job belongs to lifecycleScope and is cancelled
                        // if the activity is destroyed first.
                        delay(120_000)
                        ShareImageHelper.deleteFile(savedFile)
                    }
                } else {
                    Toast.makeText(this@ShareActivity, "图片生成失败，请重试", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // May be null if creating or showing the dialog threw.
                progressDialog?.dismiss()

                Toast.makeText(
                    this@ShareActivity,
                    "分享失败：${e.message}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * 复制推广链接到剪贴板（格式：{appWebsite}/#@#${deviceId}）
     */
    private fun copyPromotionLink() {
        lifecycleScope.launch {
            try {
                val appWebsite = AppConfigHelper.getAppWebsite(this@ShareActivity)
                // The wait for the id runs on IO while the website is read on the main thread.
                // With website W and id D, the link is W/#@#D.
                val deviceId = withContext(Dispatchers.IO) { DeviceIdCache.getInstance().waitForDeviceId() }
                val promotionLink = "$appWebsite/#@#${deviceId ?: "unknown"}"

                val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("推广链接", promotionLink)
                clipboardManager.setPrimaryClip(clip)

                Toast.makeText(this@ShareActivity, "推广链接已复制到剪贴板", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@ShareActivity, "复制失败，请重试", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun onCopyLinkClick(view: View) = copyPromotionLink()
    private fun onShareImageClick(view: View) = shareAsImage()
    /**
     * Both this handler and onStatsContainerClick open PromotionListActivity.
     */
    private fun onPromotionCountClick(view: View) {
        // 进入推广人员列表页面
        startActivity(Intent(this, PromotionListActivity::class.java))
    }
    private fun onStatsContainerClick(view: View) {
        // 同样进入列表页面
        startActivity(Intent(this, PromotionListActivity::class.java))
    }

    /**
     * 加载并渲染二维码到 binding.qrCodeImage（异步生成以避免阻塞主线程）
     */
    private fun loadQrCode() {
        // Uses the same website, id and size 400 as shareAsImage, so the QR code on screen matches
        // the one in the shared poster.
        lifecycleScope.launch {
            try {
                val qr = withContext(Dispatchers.IO) {
                    val appWebsite = AppConfigHelper.getAppWebsite(this@ShareActivity)
                    val deviceId = DeviceIdCache.getInstance().waitForDeviceId() ?: "unknown"
                    QrCodeGenerator.generate(appWebsite, deviceId, 400)
                }
                // A null result or an exception leaves the image view unchanged.
                if (qr != null) {
                    binding.qrCodeImage.setImageBitmap(qr)
                }
            } catch (e: Exception) {
                // 生成失败时不更新二维码
            }
        }
    }
}
