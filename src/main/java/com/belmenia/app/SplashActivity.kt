/*
 * Gates the app on having a config: with one already available it opens the main screen at once,
 * otherwise it asks for a refresh and shows progress or an error with retry. A config listener
 * kept for the activity's lifetime re-runs the check when an answer arrives later, so a network
 * config still opens the main screen.
 */
package com.belmenia.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.config.AppConfigHelper
import com.belmenia.app.databinding.ActivitySplashBinding

/**
 * The launcher: shows the status while the config loads, an error with a retry when none can be
 * had, then opens the main screen.
 */
class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    private val onConfig: listener.ConfigListener = { openMainOrShowError() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvAppName.text = applicationInfo.loadLabel(packageManager)
        binding.tvVersion.text = "版本 1.9.0"
        binding.btnRetry.setOnClickListener { load() }
        // Registered before the first check so a refresh that finishes during load() is not
        // missed.
        AppConfigHelper.addConfigListener(this, onConfig)
        if (AppConfigHelper.getAppConfig(this) != null) openMain() else load()
    }

    override fun onDestroy() {
        // The same lambda instance is passed so the registration made in onCreate is the one
        // removed.
        AppConfigHelper.removeConfigListener(this, onConfig)
        super.onDestroy()
    }

    /**
     * Each retry resets the screen to its loading state before asking for a new config.
     */
    private fun load() {
        binding.tvError.visibility = View.GONE
        binding.btnRetry.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        binding.tvStatus.text = "正在加载配置…"
        AppConfigHelper.refreshConfig(this)
        // The local copy answers at once; the network answers through onConfig.
        openMainOrShowError()
    }

    private fun openMainOrShowError() {
        if (AppConfigHelper.getAppConfig(this) != null) {
            openMain()
            return
        }
        binding.progressBar.visibility = View.GONE
        binding.tvStatus.text = ""
        binding.tvError.text = "无法获取配置，请检查网络后重试"
        binding.tvError.visibility = View.VISIBLE
        binding.btnRetry.visibility = View.VISIBLE
    }

    private fun openMain() {
        // Both the immediate check and the listener can reach here; the isFinishing guard keeps
        // the main screen from being started twice.
        if (isFinishing) return
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
