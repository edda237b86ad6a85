/*
 * Runs a promotion screen: it themes the text and a gradient title for day or night mode, shows a
 * QR code for a link built from the configured website and the device ID, copies that link, shares
 * a saved QR image through a chooser, and posts the device ID to a server to show a promotion
 * count. The view binding exists only between onCreateView and onDestroyView, and every other
 * method reaches the views through it. onViewCreated calls setupUI, which wires the click handlers
 * and starts the QR and count coroutines on lifecycleScope. onResume then reapplies colours on
 * every resume, replacing the gradient that setupUI first set.
 */
package com.belmenia.app.ui.fragment

import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.belmenia.app.R
import com.belmenia.app.databinding.FragmentShareBinding
import com.belmenia.app.utils.NetworkUtils
import com.belmenia.app.utils.ThemeHelper
import crypto.DecryptKeys
import app.device.DeviceIdCache
import app.config.AppConfigHelper
import config.QrCodeGenerator
import app.config.ResponseDecryptor
import config.ShareImageHelper
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareFragment : androidx.fragment.app.Fragment() {
    
    private var _binding: FragmentShareBinding? = null
    /**
     * Non-null view of the binding; it throws if read before onCreateView or after onDestroyView,
     * so it is valid only while the view exists.
     */
    private val binding get() = _binding!!
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentShareBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }
    
    override fun onResume() {
        super.onResume()
        // Returns early when the fragment is detached, because the theme and config lookups need a
        // Context.
        val ctx = context ?: return
        val isDayMode = ThemeHelper.get(ctx).isDayMode()
        
        if (isDayMode) {
            binding.root.setBackgroundColor(AppConfigHelper.getModuleBgColor(ctx))
            val configTextBlack = AppConfigHelper.getTextBlack(ctx)
            // A config string that parseColor rejects falls back to black here, and to gray for
            // the gray colour below, so a bad config value never stops the theming.
            val textBlack = try {
                Color.parseColor(configTextBlack)
            } catch (e: Exception) {
                android.graphics.Color.BLACK
            }
            val configTextGray = AppConfigHelper.getTextGray(ctx)
            val textGray = try {
                Color.parseColor(configTextGray)
            } catch (e: Exception) {
                android.graphics.Color.GRAY
            }
            
            // 欢迎文案
            for (i in 0 until binding.welcomeTextLayout.childCount) {
                (binding.welcomeTextLayout.getChildAt(i) as? TextView)?.setTextColor(textGray)
            }
            // The description and the count use the dark colour, while the welcome lines and the
            // rules use the gray one.
            binding.promotionDescription.setTextColor(textBlack)
            // 推广规则
            binding.tvPromotionRules.setTextColor(textGray)
            // 推广数量
            binding.promotionCount.setTextColor(textBlack)
            
            // 标题彩色渐变（橙红到紫色）
            try {
                val title = binding.title
                // The gradient runs from x=0 to the measured width of the title text, and a null
                // positions array spaces the four colours evenly; a title measuring 300px gets its
                // stops at 0, 100, 200 and 300, and CLAMP holds the last colour past the end.
                val width = title.paint.measureText(title.text.toString())
                val shader = LinearGradient(
                    0f, 0f, width, 0f,
                    intArrayOf(
                        Color.parseColor("#FF6B35"), // 橙红
                        Color.parseColor("#E85D04"), // 深橙
                        Color.parseColor("#C77DFF"), // 浅紫
                        Color.parseColor("#7B2FF7")  // 紫色
                    ),
                    null,
                    Shader.TileMode.CLAMP
                )
                title.paint.shader = shader
                // Setting a shader on the paint does not redraw the view by itself, so invalidate
                // makes the new gradient show at once.
                title.invalidate()
            } catch (e: Exception) {
            }
        } else {
            // Night mode uses a drawable background and fixed colours instead of the config
            // colours used in day mode.
            binding.root.setBackgroundResource(R.drawable.bg_share)
            val textGray = Color.parseColor("#90d9d9d9") // 浅色模式文案颜色
            
            // 欢迎文案
            for (i in 0 until binding.welcomeTextLayout.childCount) {
                (binding.welcomeTextLayout.getChildAt(i) as? TextView)?.setTextColor(textGray)
            }
            binding.promotionDescription.setTextColor(textGray)
            // 推广规则
            binding.tvPromotionRules.setTextColor(textGray)
            // 推广数量
            binding.promotionCount.setTextColor(Color.parseColor("#121212"))
            
            // 标题彩色渐变（柔和黄绿渐变）
            try {
                val title = binding.title
                val width = title.paint.measureText(title.text.toString())
                val shader = LinearGradient(
                    0f, 0f, width, 0f,
                    intArrayOf(
                        Color.parseColor("#FFDD5E"), // 黄
                        Color.parseColor("#F6F575"),
                        Color.parseColor("#C4F289"),
                        Color.parseColor("#AAFC89")  // 浅绿
                    ),
                    null,
                    Shader.TileMode.CLAMP
                )
                title.paint.shader = shader
                title.invalidate()
            } catch (e: Exception) {
            }
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }
    
    /**
     * 处理状态栏安全区域，防止元素贴到状态栏上
     */
    private fun setupStatusBarPadding() {
        // Only the top padding is replaced, by the system-bar top inset; the left, right and
        // bottom padding are kept, and the insets are returned unconsumed so child views still get
        // them.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                view.paddingLeft,
                systemBars.top,
                view.paddingRight,
                view.paddingBottom
            )
            insets
        }
    }
    
    private fun setupUI() {
        // 设置标题渐变色：FFDD5E -> F6F575 -> C4F289 -> AAFC89
        try {
            // First gradient, with the same stops as the night branch of onResume; onResume sets a
            // gradient again for the current mode.
            val title = binding.title
            val width = title.paint.measureText(title.text.toString())
            val shader = android.graphics.LinearGradient(
                0f, 0f, width, 0f,
                intArrayOf(
                    android.graphics.Color.parseColor("#FFDD5E"), // 黄
                    android.graphics.Color.parseColor("#F6F575"),
                    android.graphics.Color.parseColor("#C4F289"),
                    android.graphics.Color.parseColor("#AAFC89")  // 浅绿
                ),
                null,
                android.graphics.Shader.TileMode.CLAMP
            )
            title.paint.shader = shader
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        // 处理状态栏安全区域
        setupStatusBarPadding()
        
        // 点击推广数量进入推广列表
        binding.promotionCount.setOnClickListener {
            val ctx = requireContext()
            val intent = android.content.Intent(ctx, com.belmenia.app.ui.activity.PromotionListActivity::class.java)
            startActivity(intent)
        }
        
        // 获取并显示推广数量
        fetchPromotionCount()
        
        // 直接生成并显示二维码
        generatePromotionQRCode()
        
        // 复制推广链接
        binding.qrCodeImage.setOnClickListener { app.dialogs.QrShareDialog(requireContext()).showDialog() }
        binding.copyLinkButton.setOnClickListener {
            copyPromotionLink()
        }
        
        // 分享图片
        binding.shareImageButton.setOnClickListener {
            shareCompositeImage()
        }
        
        // 动态加载推广规则文案
        val promoDesc = AppConfigHelper.getPromoDescription(requireContext())
        binding.tvPromotionRules.text = promoDesc
    }
    
    /**
     * 生成并显示推广二维码
     */
    private fun generatePromotionQRCode() {
        // The coroutine is tied to the fragment's lifecycle and is cancelled with it; any
        // exception is only printed.
        lifecycleScope.launch {
            try {
                // 在后台线程生成二维码
                val qrBitmap = withContext(Dispatchers.IO) {
                    val ctx = requireContext()
                    val appWebsite = AppConfigHelper.getAppWebsite(ctx)
                    // A null device ID falls back to "unknown", so a link is still encoded.
                    val deviceId = DeviceIdCache.getInstance().waitForDeviceId() ?: "unknown"
                    
                    QrCodeGenerator.generate(
                        appWebsite,
                        deviceId,
                        400
                    )
                }
                
                // A null bitmap leaves the image view unchanged.
                qrBitmap?.let {
                    binding.qrCodeImage.setImageBitmap(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    /**
     * 复制推广链接到剪贴板
     */
    private fun copyPromotionLink() {
        lifecycleScope.launch {
            try {
                val ctx = requireContext()
                val appWebsite = AppConfigHelper.getAppWebsite(ctx)
                // The ID is awaited on the IO dispatcher; the copied text is the website, then
                // "/#@#", then the ID, or "unknown" if none arrives.
                val deviceId = withContext(Dispatchers.IO) { DeviceIdCache.getInstance().waitForDeviceId() } ?: "unknown"
            
                // 链接格式：官网地址/#@#设备ID
                val shareLinkText = "$appWebsite/#@#$deviceId"
            
                // 复制到剪贴板
                val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The first argument is the clip's label, not part of the copied text.
                val clip = ClipData.newPlainText("推广链接", shareLinkText)
                clipboard.setPrimaryClip(clip)
            
                Toast.makeText(ctx, "推广链接已复制到剪贴板", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
                // Uses the nullable context so that a detached fragment does not throw again
                // inside the catch.
                context?.let { Toast.makeText(it, "复制失败，请重试", Toast.LENGTH_SHORT).show() }
            }
        }
    }
    
    /**
     * 生成推广二维码图片并分享
     */
    private fun shareCompositeImage() {
        lifecycleScope.launch {
            // Declared outside the try so that the catch can dismiss the dialog as well.
            var progressDialog: ProgressDialog? = null
            try {
                progressDialog = ProgressDialog(requireContext()).apply {
                    setMessage("正在生成分享图片...")
                    // Not cancelable, so the user cannot dismiss it while the image is being
                    // built.
                    setCancelable(false)
                    show()
                }

                // The IO block returns the saved file, which is null if any step gave null,
                // together with the link text for the share message.
                val (imageFile, shareLinkText) = withContext(Dispatchers.IO) {
                    val ctx = requireContext()
                    val appWebsite = AppConfigHelper.getAppWebsite(ctx)
                    val deviceId = DeviceIdCache.getInstance().waitForDeviceId() ?: "unknown"
                    val shareLinkText = "$appWebsite/#@#$deviceId"

                    // 与分享界面上二维码生成方式保持一致
                    val qrBitmap = QrCodeGenerator.generate(appWebsite, deviceId, 400)
                    // The 400px QR bitmap is scaled to 800 before saving; saveToCache runs only
                    // when scaling gave a bitmap.
                    val scaled = ShareImageHelper.scale(ctx, qrBitmap, 800)
                    val file = scaled?.let { ShareImageHelper.saveToCache(ctx, it, "share") }
                    // Both bitmaps are recycled only after saveToCache, which needs their pixels,
                    // has run.
                    qrBitmap?.recycle()
                    scaled?.recycle()
                    Pair(file, shareLinkText)
                }

                progressDialog?.dismiss()

                if (imageFile != null && imageFile.exists()) {
                    // getUriForFile throws if no FileProvider with this authority covers the
                    // file's folder; the exception lands in the catch and shows the failure toast.
                    val uri = androidx.core.content.FileProvider.getUriForFile(
                        requireContext(),
                        "${requireContext().packageName}.fileprovider",
                        imageFile
                    )

                    val intent = android.content.Intent(Intent.ACTION_SEND).apply {
                        type = "image/jpeg"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        putExtra(Intent.EXTRA_TEXT, "来自云帧享的分享，官网地址：$shareLinkText")
                        // The read grant lets the receiving app open the content URI.
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }
                    startActivity(Intent.createChooser(intent, "分享到"))

                    // 2分钟后删除
                    lifecycleScope.launch {
                        // 2 * 60 * 1000 = 120,000 ms, two minutes; the wait runs in
                        // lifecycleScope, so it is cancelled together with the fragment's
                        // lifecycle.
                        delay(2 * 60 * 1000L)
                        ShareImageHelper.deleteFile(imageFile)
                    }
                } else {
                    Toast.makeText(requireContext(), "图片生成失败，请重试", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                progressDialog?.dismiss()
                // The toast includes the exception message, which may be null.
                context?.let { Toast.makeText(it, "分享失败：${e.message}", Toast.LENGTH_SHORT).show() }
            }
        }
    }

    /**
     * Clears the count first, so an old value is not shown while the request runs or after it
     * fails.
     */
    fun fetchPromotionCount() {
        lifecycleScope.launch {
            try {
                // 清空推广数量显示
                binding.promotionCount.text = ""

                // Uses the cached ID without waiting for it; if the ID is not there yet, the count
                // stays empty.
                val deviceCode = DeviceIdCache.getInstance().getDeviceId()
                if (deviceCode == null) {
                    // 保持为空，避免显示无效信息
                    return@launch
                }

                val ctx = requireContext()
                val baseUrl = AppConfigHelper.getApiBaseUrl(ctx)
                // An empty base URL skips the request entirely.
                if (baseUrl.isEmpty()) {
                    return@launch
                }
                val url = "$baseUrl/vc/api/user/get-recommend-count"

                // The request body is a JSON object with one field, deviceCode.
                val jsonBody = com.google.gson.JsonObject().apply {
                    addProperty("deviceCode", deviceCode)
                }.toString()

                val headers = mapOf("Content-Type" to "application/json")

                val response = NetworkUtils.post(url, jsonBody, headers)

                if (response.isOk) {
                    val respBody = response.body
                    // 解密响应，解密失败时使用原文
                    val decrypted = ResponseDecryptor.decrypt(respBody, DecryptKeys.KEY)
                    // When decryption gives null, the raw body is parsed as plain JSON.
                    val finalData = decrypted ?: respBody

                    // The expected shape is {"data":{"recommendCount":n,"adFreeDays":m}}; a
                    // missing data object or field gives 0, while malformed JSON throws into the
                    // silent catch and leaves the text empty.
                    val rootObj = com.google.gson.Gson().fromJson(finalData, com.google.gson.JsonObject::class.java)
                    val obj = rootObj.getAsJsonObject("data")
                    val count = obj?.get("recommendCount")?.asInt ?: 0
                    val adFreeDays = obj?.get("adFreeDays")?.asInt ?: 0

                    // 若拥有无广卡，写入标记为“今日已生效”
                    if (adFreeDays > 0) {
                        try {
                            // The flag is set to true when adFreeDays is above zero, for example
                            // 3; this method never sets it back to false.
                            val sp = requireContext().applicationContext.getSharedPreferences("ad_free_prefs", Context.MODE_PRIVATE)
                            sp.edit().putBoolean("is_ad_free_today", true).apply()
                        } catch (e: Exception) {
                            e.message
                        }
                    }

                    // 回到主线程更新UI
                    withContext(Dispatchers.Main) {
                        // 点击查看推广列表
                        binding.promotionCount.setOnClickListener {
                            val ctx = requireContext()
                            val intent = android.content.Intent(ctx, com.belmenia.app.ui.activity.PromotionListActivity::class.java)
                            startActivity(intent)
                        }
                        // 仅显示成功信息
                        binding.promotionCount.text = "已推广${count}人"
                    }
                    Objects.toString(response)
                } else {
                    // 不向用户提示错误
                    response.code
                    response.message
                    response.toString()
                }
            } catch (e: Exception) {
                // 忽略异常，不显示在UI
            }
        }
    }
}
