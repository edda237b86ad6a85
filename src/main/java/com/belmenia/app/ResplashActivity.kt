/*
 * Splash screen that waits briefly for a splash ad, shows it if allowed, and then closes itself
 * without an animation. In `onCreate`, it hides the system bars, inflates the layout, registers
 * with `AdRewardManager` and adds a hidden full-screen ad container. It then starts a coroutine
 * that polls for ad readiness. After about 3 s of polling at most, and at least 500 ms on screen,
 * `showAdOrFinish` either shows the ad and finishes from the ad's callback, or finishes at once.
 * `onResume` recolors the screen from the theme config each time it runs.
 */
package com.belmenia.app

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.belmenia.app.databinding.ActivityResplashBinding
import com.belmenia.app.utils.ThemeHelper
import app.config.AppConfigHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 启动页 Activity。
 * 负责展示开屏广告，广告结束后关闭启动页。
 */
class ResplashActivity : AppCompatActivity() {

    /**
     * Assigned in `onCreate` before `setupUI`, the countdown or `onResume` read it.
     */
    private lateinit var binding: com.belmenia.app.databinding.ActivityResplashBinding

    /** 是否已注册广告监听器 */
    private var adRegistered = false

    /** 开屏广告容器 */
    private var adContainer: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hideSystemBars()

        binding = com.belmenia.app.databinding.ActivityResplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 注册广告监听
        registerAdListener()

        // Creates `adContainer`; `showAdOrFinish` finishes without an ad while the container is
        // null.
        setupUI()

        // 启动倒计时
        startSplashCountdown()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // 仅更新UI配色（不碰监听器）
        try {
            // The themed path returns early; otherwise the screen uses a black background with
            // white text. A color string that `parseColor` rejects throws, and the exception is
            // caught, leaving only the background changed.
            if (ThemeHelper.getInstance(this).isThemeEnabled()) {
                binding.root.setBackgroundColor(AppConfigHelper.getModuleBgColor(this))
                val textColor = Color.parseColor(AppConfigHelper.getTextBlack(this))
                binding.tvAppName.setTextColor(textColor)
                binding.tvStatus.setTextColor(textColor)
                return
            }
            binding.root.setBackgroundColor(Color.BLACK)
            binding.tvAppName.setTextColor(Color.WHITE)
            binding.tvStatus.setTextColor(Color.WHITE)
        } catch (e: Exception) { /* 忽略 */ }
    }

    // ==================== 公共方法 ====================

    /** 无动画结束 Activity */
    fun finishWithoutAnimation() {
        // Passing 0 to `overridePendingTransition` right after `finish` suppresses the exit
        // animation.
        finish()
        overridePendingTransition(0, 0)
    }

    /** 注册广告事件监听器 */
    fun registerAdListener() {
        try {
            AdRewardManager.getInstance().register(this)
            AdRewardManager.getInstance().setActivity(this)
            // Set only after both calls succeed; `showAdOrFinish` will not show an ad while this
            // is false.
            adRegistered = true
        } catch (e: Exception) { /* 忽略 */ }
    }

    /** 解除广告事件监听器 */
    fun unregisterAdListener() {
        try {
            AdRewardManager.getInstance().setActivity(this)
        } catch (e: Exception) { /* 忽略 */ }
    }

    /**
     * 尝试显示开屏广告。
     * 若广告已就绪且未禁用，则展示广告；否则直接结束。
     */
    fun showAdOrFinish() {
        // A splash count of 0 disables the ad: even when the ad is ready, the screen just
        // finishes.
        val skipSplash = AppConfigHelper.getSplashCount(this) == 0
        if (adRegistered && AdRewardManager.getInstance().isSplashAdReady() && adContainer != null && !skipSplash) {
            // 广告已就绪，隐藏加载UI展示广告
            binding.progressBar.visibility = View.GONE
            binding.tvStatus.visibility = View.GONE
            adContainer?.let { container ->
                container.visibility = View.VISIBLE
                // The activity stays open until the ad manager invokes this callback.
                AdRewardManager.getInstance().showSplashAd(this, container) {
                    unregisterAdListener()
                    finishWithoutAnimation()
                }
            }
        } else {
            // 广告未就绪或禁用，直接结束
            finishWithoutAnimation()
        }
    }

    /**
     * 启动倒计时：每100ms检查广告是否就绪。
     * 最长等待3秒，启动页至少停留500ms后尝试展示广告。
     */
    fun startSplashCountdown() {
        // Runs on `lifecycleScope`, so the polling and delays stop when the activity is destroyed.
        lifecycleScope.launch {
            try {
                val startTime = System.currentTimeMillis()
                val maxWaitMs = 3000L // 最多等待3秒
                var waitedMs = 0L

                // 轮询检查广告就绪
                while (!AdRewardManager.getInstance().isSplashAdReady() && waitedMs < maxWaitMs) {
                    delay(100)
                    // `waitedMs` counts 100 ms steps rather than wall time, so polling stops when
                    // the ad is ready or after 30 checks.
                    waitedMs += 100
                }

                // 保证启动页至少显示500ms
                val elapsed = System.currentTimeMillis() - startTime
                // For example, if the ad is ready at once, elapsed is about 0 ms and the screen
                // waits about 500 ms; after 3000 ms of polling, `remaining` is negative and there
                // is no extra wait.
                val remaining = 500 - elapsed
                if (remaining > 0) delay(remaining)

                // 超时或广告就绪，尝试展示广告
                showAdOrFinish()
            } catch (e: Exception) {
                // 出现异常时直接结束
                finishWithoutAnimation()
            }
        }
    }

    /**
     * 设置 UI 元素。
     */
    private fun setupUI() {
        // Full-size container that stays hidden until `showAdOrFinish` makes it visible. It is
        // added after the layout's existing children, so it draws above them.
        adContainer = FrameLayout(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            visibility = View.GONE
        }
        binding.root.addView(adContainer)
        showLoadingStatus()
    }

    /** 隐藏系统栏，沉浸式启动 */
    private fun hideSystemBars() {
        try {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } catch (e: Exception) { /* 忽略 */ }
    }

    /** 显示加载中文字状态 */
    private fun showLoadingStatus() {
        // The status text is filled in while both views stay hidden, so nothing loading-related
        // shows unless a view is made visible.
        binding.progressBar.visibility = View.GONE
        binding.tvStatus.visibility = View.GONE
        binding.tvStatus.text = "正在加载广告..."
    }

    companion object {
    }
}
