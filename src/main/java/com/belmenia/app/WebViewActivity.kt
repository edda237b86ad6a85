/*
 * Shows one web page in a WebView, with the title from the intent, a back button that closes the
 * screen and a reload button.
 */
package com.belmenia.app

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.belmenia.app.databinding.ActivityWebviewBinding

/** A web page (extras `extra_url`, `extra_title`) under a title bar with back and reload. */
class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = intent.getStringExtra("extra_title").orEmpty()
        binding.btnBack.setOnClickListener { finish() }
        binding.btnRefresh.setOnClickListener { binding.webview.reload() }
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        binding.webview.webViewClient = WebViewClient()
        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
                // The bar shows while the page loads and hides once progress reaches 100.
                binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        // Without a URL extra the page stays blank.
        intent.getStringExtra("extra_url")?.let { binding.webview.loadUrl(it) }
    }
}
