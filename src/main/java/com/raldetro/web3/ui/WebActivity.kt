/*
 * Builds the WebView in code during initView, so it exists before initData loads the url into it.
 * The toolbar back button and the system back both go through goBack, which steps back through the
 * page history before closing; the close button leaves at once. The WebView's resume, pause and
 * destroy follow the activity's own lifecycle.
 */
package com.raldetro.web3.ui

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import com.raldetro.web3.databinding.ActivityWebBinding
import com.raldetro.web3.ui.base.BaseActivity

/**
 * Plain web page (explorer links, agreements, official site) for the "url" extra. The "title"
 * extra is the toolbar title; without it the page's own title is shown.
 */
class WebActivity : BaseActivity<ActivityWebBinding>() {

    private lateinit var webView: WebView
    /**
     * Kept so that onReceivedTitle can tell whether the page title may replace the toolbar title;
     * a null or empty extra lets it.
     */
    private var titleExtra: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        titleExtra = intent.extras?.getString("title")
        binding.toolbar.tvTitle.text = titleExtra ?: ""
        binding.toolbar.moreIv.visibility = View.GONE
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps the links the user follows loading inside this WebView.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                if (titleExtra.isNullOrEmpty()) {
                    binding.toolbar.tvTitle.text = pageTitle ?: ""
                }
            }
        }
        // Height 0 with weight 1 gives the WebView all the height the container has left.
        binding.llContainer.addView(
            webView,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
        )
    }

    override fun initData() {
        intent.extras?.getString("url")?.let { webView.loadUrl(it) }
    }

    override fun setListener() {
        binding.toolbar.cancelIv.setOnClickListener { finish() }
        binding.toolbar.ivBack.setOnClickListener { goBack() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        })
    }

    private fun goBack() {
        if (webView.canGoBack()) webView.goBack() else finish()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onPause() {
        webView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Detached from the container before destroy(), so the view tree no longer holds a
        // destroyed WebView.
        binding.llContainer.removeView(webView)
        webView.destroy()
        super.onDestroy()
    }
}
