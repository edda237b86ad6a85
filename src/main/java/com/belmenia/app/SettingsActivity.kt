/*
 * Settings screen that shows how much cache the app holds, deletes those cache folders on a worker
 * thread, stores the playback switches through userManager, and switches its own colours between
 * day and night. onCreate inflates the binding and gets userManager before initViews, because
 * every handler and applyThemeMode reads these lateinit fields. The companion functions take the
 * activity as an argument and serve as listener targets. Background threads measure or delete the
 * cache, then hand their results back to the main thread with runOnUiThread. The day/night switch
 * recolours the screen, saves the choice and sends a broadcast, and onResume brings the switch
 * back in line with the stored value.
 */
package com.belmenia.app

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import app.config.AppConfigHelper
import com.belmenia.app.databinding.ActivitySettingsBinding
import app.dialogs.DownloadProgressDialog
import com.belmenia.app.utils.ApkDownloadManager
import com.belmenia.app.utils.ThemeHelper
import java.io.File

class SettingsActivity : AppCompatActivity() {
    companion object {
        private fun handleBackClick(activity: SettingsActivity, v: View) {
            activity.finish()
        }

        private fun handleClearCacheClick(activity: SettingsActivity, v: View) {
            activity.startClearCache()
        }

        private fun handleCheckUpdateClick(activity: SettingsActivity, v: View) {
            // The update check makes no request; it always shows the same toast.
            Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show()
        }

        private fun handlePrivacyPolicyClick(activity: SettingsActivity, v: View) {
            activity.openPrivacyPolicy()
        }

        private fun handleUserAgreementClick(activity: SettingsActivity, v: View) {
            activity.openUserAgreement()
        }

        private fun handleMobileAutoPlayChanged(activity: SettingsActivity, buttonView: CompoundButton, isChecked: Boolean) {
            activity.userManager.setMobileAutoPlay(isChecked)
        }

        private fun handleAutoPlayNextChanged(activity: SettingsActivity, buttonView: CompoundButton, isChecked: Boolean) {
            activity.userManager.setAutoPlayNext(isChecked)
        }

        private fun handleWifiPlayChanged(activity: SettingsActivity, buttonView: CompoundButton, isChecked: Boolean) {
            activity.userManager.setWifiPlay(isChecked)
        }

        /**
         * Walks the whole view tree depth first. A TextView gets the text colour and an ImageView
         * gets the colour filter. Switches extend TextView, so their labels are recoloured too.
         * Any ViewGroup, whatever it is, passes the call on to each of its children.
         */
        private fun applyTintToViews(textColor: Int, iconColor: Int, view: View) {
            if (view is TextView) {
                view.setTextColor(textColor)
            } else if (view is ImageView) {
                view.setColorFilter(iconColor)
            }
            if (view is ViewGroup) {
                for (i in 0..<view.childCount) {
                    applyTintToViews(textColor, iconColor, view.getChildAt(i))
                }
            }
        }

        /**
         * Runs on the thread that startClearCache creates. A failed folder sets the result to
         * false, but the loop still goes on to clear the remaining folders.
         */
        private fun clearCacheFiles(activity: SettingsActivity) {
            var allSuccess = true
            for (dir in activity.getCacheDirectories()) {
                if (!activity.deleteDirectory(dir)) {
                    allSuccess = false
                }
            }
            // Toasts and view changes have to run on the main thread, so the result is posted
            // there.
            activity.runOnUiThread { showClearResult(activity, allSuccess) }
        }

        private fun showClearResult(activity: SettingsActivity, allSuccess: Boolean) {
            // Measures again after deleting, so the size shown includes files that could not be
            // deleted.
            activity.refreshCacheSize()
            if (allSuccess) {
                Toast.makeText(activity, "清理完毕", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity, "部分缓存清理失败，请稍后重试", Toast.LENGTH_SHORT).show()
            }
        }

        private fun loadCacheSizeInBackground(activity: SettingsActivity) {
            val totalSize = activity.calculateCacheSize()
            // The pause comes after the size is computed, so the spinner stays visible for at
            // least 500 ms, even when the cache is empty.
            Thread.sleep(500)
            activity.runOnUiThread { showCacheSize(activity, totalSize) }
        }

        /**
         * Undoes what refreshCacheSize did to visibility: hides the spinner and shows the
         * formatted size.
         */
        private fun showCacheSize(activity: SettingsActivity, totalSize: Long) {
            activity.binding.tvRubbish.setText(activity.formatSize(totalSize))
            activity.binding.pbCacheSize.setVisibility(View.GONE)
            activity.binding.tvRubbish.setVisibility(View.VISIBLE)
        }
    }

    private lateinit var binding: ActivitySettingsBinding
    private lateinit var userManager: ThemeHelper

    // APK下载管理器
    private var apkDownloadManager: ApkDownloadManager? = null
    private var dialog: DownloadProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Has to be set before initViews, which reads the stored switch states from userManager.
        userManager = ThemeHelper.Companion2.get(this)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理APK下载资源
        apkDownloadManager?.cleanup()
        dialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        val isDayMode = userManager.isDayPlay()
        // Calling setChecked fires the listener set in initViews, which saves the value and sends
        // a broadcast. The comparison keeps that from happening when the stored value has not
        // changed.
        if (binding.colorDayPlay.isChecked() != isDayMode) {
            binding.colorDayPlay.setChecked(isDayMode)
        }
        applyThemeMode(isDayMode)
    }

    private fun initViews() {
        // 返回按钮
        binding.backButton.setOnClickListener { v: View -> handleBackClick(this, v) }

        // 版本号
        binding.tvVersion.setText("当前版本：1.9.0")

        // 缓存大小显示
        refreshCacheSize()

        // 清除缓存
        binding.menuClearCache.setOnClickListener { v: View -> handleClearCacheClick(this, v) }

        // 检查更新
        binding.menuCheckUpdate.setOnClickListener { v: View -> handleCheckUpdateClick(this, v) }

        // 隐私政策
        binding.menuPrivacyPolicy.setOnClickListener { v: View -> handlePrivacyPolicyClick(this, v) }

        // 用户协议
        binding.menuUserAgreement.setOnClickListener { v: View -> handleUserAgreementClick(this, v) }

        // 移动网络自动播放开关
        binding.switchMobileAutoPlay.setChecked(userManager.isMobileAutoPlay())
        // Each switch is set from storage before its listener is attached, so loading the value
        // does not write it back.
        binding.switchMobileAutoPlay.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            handleMobileAutoPlayChanged(this, buttonView, isChecked)
        }

        // 自动播放下一个视频开关
        binding.switchAutoPlayNext.setChecked(userManager.isAutoPlayNext())
        binding.switchAutoPlayNext.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            handleAutoPlayNextChanged(this, buttonView, isChecked)
        }

        // Wi-Fi播放开关
        binding.colorWifiPlay.setChecked(userManager.isWifiPlay())
        binding.colorWifiPlay.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            handleWifiPlayChanged(this, buttonView, isChecked)
        }

        // 日夜主题开关 - 初始化状态并应用主题
        val isDayMode = userManager.isDayPlay()
        // The initial state and colours are applied before the listener is attached, so opening
        // the screen sends no broadcast.
        binding.colorDayPlay.setChecked(isDayMode)
        applyThemeMode(isDayMode)
        // Order of steps: recolour this screen, save the new mode, then tell other screens through
        // a broadcast with an action string.
        binding.colorDayPlay.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            // 应用主题模式
            applyThemeMode(isChecked)
            
            // 保存主题状态
            userManager.setDayPlay(isChecked)
            
            // 通知其他页面主题已切换
            val intent = Intent("com.belmenia.app.ACTION_DAY_MODE_CHANGED")
            sendBroadcast(intent)
        }
    }
    
    // 应用主题模式
    private fun applyThemeMode(isChecked: Boolean) {
        // True means day mode. The label names the mode the switch would change to.
        binding.tvThemeModeText.setText(if (isChecked) "切换主题为夜间模式" else "切换主题为日间模式")
        
        // 日间模式：使用配置中的背景、文字和图标颜色
        // 夜间模式：背景颜色#121212，字体颜色#B6B6B6
        
        if (!isChecked) {
            // 夜间模式
            val bgDayMode = Color.parseColor("#121212")
            // Night colours are fixed values. Day colours come from AppConfigHelper.
            var textDayMode = Color.parseColor("#B6B6B6")
            val iconTintDayMode = Color.parseColor("#B6B6B6")
            
            binding.root.setBackgroundColor(bgDayMode)
            // The ff prefix is full alpha, so this is the same opaque colour as the root
            // background.
            binding.titleBar.setBackgroundColor(Color.parseColor("#ff121212"))
            binding.backButton.setColorFilter(iconTintDayMode)
            binding.titleText.setTextColor(textDayMode)
            applyCardBackground(false)
            // 更新开关控件颜色
            applyTintToSwitches(false, textDayMode, iconTintDayMode)
            
            // 设置系统状态栏和导航栏颜色（夜间模式）
            window.setStatusBarColor(bgDayMode)
            window.setNavigationBarColor(bgDayMode)
            
            // 设置状态栏和导航栏图标为浅色（夜间模式使用浅色图标）
            val windowInsetsController = WindowInsetsControllerCompat(window, binding.root)
            // Passing false means light icons on the dark status and navigation bars.
            windowInsetsController.setAppearanceLightStatusBars(false)
            windowInsetsController.setAppearanceLightNavigationBars(false)
        } else {
            // 日间模式 - 使用配置中的颜色
            var bgDayMode = AppConfigHelper.getBgWhiteColor(this)
            // Text and tint come back as strings, and Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse. The background comes back as
            // an int and is used as is.
            var textDayMode = android.graphics.Color.parseColor(AppConfigHelper.getTextBlack(this))
            var iconTintDayMode = android.graphics.Color.parseColor(AppConfigHelper.getTintBlack(this))


            binding.root.setBackgroundColor(bgDayMode)
            binding.titleBar.setBackgroundColor(bgDayMode)
            binding.backButton.setColorFilter(iconTintDayMode)
            binding.titleText.setTextColor(textDayMode)
            applyCardBackground(true)
            // 更新开关控件颜色
            applyTintToSwitches(true ,textDayMode, iconTintDayMode)
            
            // 设置系统状态栏和导航栏颜色（日间模式）
            window.setStatusBarColor(bgDayMode)
            window.setNavigationBarColor(bgDayMode)
            
            // 设置状态栏和导航栏图标为深色（日间模式使用深色图标）
            val windowInsetsController = WindowInsetsControllerCompat(window, binding.root)
            windowInsetsController.setAppearanceLightStatusBars(true)
            windowInsetsController.setAppearanceLightNavigationBars(true)
        }
    }
    
    // 应用卡片背景
    private fun applyCardBackground(isDayMode: Boolean) {
        // The same drawable goes on the scroll container and on every menu row, so all cards
        // change together.
        val drawableRes = if (isDayMode) {
            R.drawable.w
        } else {
            R.drawable.z
        }
        
        binding.scrollContainer.setBackgroundResource(drawableRes)
        binding.menuMobileAutoPlay.setBackgroundResource(drawableRes)
        binding.unwifiDown.setBackgroundResource(drawableRes)
        binding.colorDay.setBackgroundResource(drawableRes)
        binding.menuAutoPlayNext.setBackgroundResource(drawableRes)
        binding.menuClearCache.setBackgroundResource(drawableRes)
        binding.menuCheckUpdate.setBackgroundResource(drawableRes)
        binding.menuPrivacyPolicy.setBackgroundResource(drawableRes)
        binding.menuUserAgreement.setBackgroundResource(drawableRes)
    }

    // 应用主题到开关控件
    private fun applyTintToSwitches(isDayMode: Boolean,textColor: Int, iconColor: Int) {
        // Every thumb and track gets a single-colour ColorStateList, so checked and unchecked
        // switches look the same in both modes.
        val unCheckedColor = Color.LTGRAY

        binding.switchMobileAutoPlay.setThumbTintList(android.content.res.ColorStateList.valueOf(unCheckedColor))
        binding.switchMobileAutoPlay.setTrackTintList(android.content.res.ColorStateList.valueOf(unCheckedColor))
        binding.switchAutoPlayNext.setThumbTintList(android.content.res.ColorStateList.valueOf(unCheckedColor))
        binding.switchAutoPlayNext.setTrackTintList(android.content.res.ColorStateList.valueOf(unCheckedColor))
        binding.colorWifiPlay.setThumbTintList(android.content.res.ColorStateList.valueOf(unCheckedColor))
        binding.colorWifiPlay.setTrackTintList(android.content.res.ColorStateList.valueOf(unCheckedColor))
        binding.colorDayPlay.setThumbTintList(android.content.res.ColorStateList.valueOf(unCheckedColor))
        binding.colorDayPlay.setTrackTintList(android.content.res.ColorStateList.valueOf(unCheckedColor))

        // 更新所有菜单文本颜色
        applyTintToViews(textColor, iconColor, binding.scrollContainer)
    }

    /**
     * 计算所有缓存文件夹的总大小
     */
    private fun calculateCacheSize(): Long {
        var totalSize: Long = 0
        val cacheDirs = getCacheDirectories()

        for (dir in cacheDirs) {
            if (dir.exists()) {
                // walkTopDown goes into subfolders. Only file lengths are added up, so folders
                // themselves count as zero bytes.
                totalSize += dir.walkTopDown().filter { it.isFile }.map { it.length() }.sum()
            }
        }
        return totalSize
    }

    /**
     * 获取所有需要清理的缓存文件夹
     */
    private fun getCacheDirectories(): List<File> {
        // listOfNotNull removes a null external cache folder when storage is not available.
        // drop(1).firstOrNull() takes the second external cache folder, if there is one, or null
        // otherwise. The recommend_cache File is never null, even when the folder does not exist.
        return listOfNotNull(
            getCacheDir(), getExternalCacheDir(),
            File(getFilesDir(), "recommend_cache"),
            getCodeCacheDir(),
            getExternalCacheDirs()?.drop(1)?.firstOrNull()
        )
    }

    /**
     * 递归删除目录中的所有内容
     */
    private fun deleteDirectory(dir: File): Boolean {
        // A missing folder counts as cleared. Only what the folder contains is deleted; the top
        // folder stays.
        if (!dir.exists()) {
            return true
        }
        var success = true
        // listFiles returns null if the path is not a folder or cannot be read; the method then
        // returns true.
        val children = dir.listFiles()
        if (children != null) {
            for (child in children) {
                // Empties a subfolder first, so the delete after it can succeed. The subfolder
                // counts as failed only when its own delete fails.
                if (child.isDirectory) {
                    deleteDirectory(child)
                }
                if (!child.delete()) {
                    success = false
                }
            }
        }
        return success
    }

    /**
     * 格式化文件大小为可读字符串
     */
    private fun formatSize(bytes: Long): String {
        // Example: 1536 bytes is not under 1024 but is under 1048576, and 1536/1024.0 gives
        // "1.5KB". format uses the default locale, so the decimal mark can be a comma.
        when {
            bytes < 1024 -> return "${bytes}B"
            bytes < 1024 * 1024 -> return "%.1f".format(bytes / 1024.0) + "KB"
            bytes < 1024 * 1024 * 1024 -> return "%.1f".format(bytes / (1024.0 * 1024)) + "MB"
            else -> return "%.2f".format(bytes / (1024.0 * 1024 * 1024)) + "GB"
        }
    }

    /**
     * 打开隐私政策页面
     */
    private fun openPrivacyPolicy() {
        try {
            // 读取配置的链接，结果未使用
            var privacyUrl = AppConfigHelper.getOtherUrlValue(this)
            if (privacyUrl != null) {
                privacyUrl.length
            }
            // The page address and title go to WebViewActivity as intent extras.
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("extra_url", "https://api.service.example/api/yinsi.html")
            intent.putExtra("extra_title", "隐私政策")
            startActivity(intent)
        } catch (e: Exception) {
            // If anything in the try block throws, a toast shows the message and a second launch
            // opens a fallback page. That launch is outside any try, so a second failure is not
            // caught.
            Toast.makeText(this, "打开隐私政策失败: " + e.message, Toast.LENGTH_SHORT).show()
            // 使用百度作为备用链接
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("extra_url", "https://www.baidu.com")
            intent.putExtra("extra_title", "隐私政策")
            startActivity(intent)
        }
    }

    /**
     * 打开用户协议页面
     */
    private fun openUserAgreement() {
        try {
            // 读取配置的链接，结果未使用
            var agreementUrl = AppConfigHelper.getOtherUrlValue(this)
            if (agreementUrl != null) {
                agreementUrl.length
            }

            // Works the same way as openPrivacyPolicy, with the agreement page and title.
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("extra_url", "https://api.service.example/api/yonghu.html")
            intent.putExtra("extra_title", "用户协议")
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, "打开用户协议失败: " + e.message, Toast.LENGTH_SHORT).show()
            // 使用百度作为备用链接
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("extra_url", "https://www.baidu.com")
            intent.putExtra("extra_title", "用户协议")
            startActivity(intent)
        }
    }

    /**
     * 开始清理缓存
     */
    private fun startClearCache() {
        // Each tap starts a new thread, so quick repeated taps can run deletions at the same time.
        Thread { clearCacheFiles(this) }.start()
    }

    /**
     * 刷新缓存大小显示
     */
    private fun refreshCacheSize() {
        // The spinner stays visible until showCacheSize swaps the views back on the main thread.
        binding.pbCacheSize.setVisibility(View.VISIBLE)
        binding.tvRubbish.setVisibility(View.GONE)
        Thread { loadCacheSizeInBackground(this) }.start()
    }
}
