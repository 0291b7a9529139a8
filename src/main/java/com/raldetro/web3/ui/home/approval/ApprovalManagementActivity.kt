/*
 * Hosts a web page for reviewing and cancelling token approvals, and links it to the local wallet.
 * initView builds the page URL from the chosen chain's account and the app language, then
 * loadWebView attaches the clients and a script bridge. When the page finishes loading, the chain
 * and account list is built on the IO dispatcher and pushed into the page one second later. Page
 * requests arrive through onMethodEvent, pass a password dialog and go to EvmViewModel, whose
 * transaction results initData sends back to the page.
 */
package com.raldetro.web3.ui.home.approval

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.core.chain.evm.EvmViewModel
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.databinding.ActivityApprovalManagementBinding
import com.raldetro.web3.ext.callMessage
import com.raldetro.web3.ext.cancleApproval
import com.raldetro.web3.ext.initApprovalInfo
import com.raldetro.web3.ext.setVisible
import com.raldetro.web3.helper.DialogHelper
import com.raldetro.web3.model.Approve
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.utils.ChainUtils
import com.raldetro.web3.utils.EventBusUtils
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.utils.MMKVUtils
import com.raldetro.web3.web.ApprovalInterface
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import wallet.core.jni.CoinType

class ApprovalManagementActivity : BaseActivity<ActivityApprovalManagementBinding>(),
    ApprovalInterface.OnMethodEventListener {

    private val evmViewModel: EvmViewModel by viewModels()
    /**
     * Stays -1 when no chain was passed in; the URL then carries only the language parameter.
     */
    private var chainIndex = -1
    private var url: String = ""

    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        /**
         * 页面加载完成
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The account data is read from the database off the main thread, and the delayed post
            // hands it to the page one second after load finishes.
            lifecycleScope.launch {
                getInitApprovalInfo().let {
                    view?.postDelayed({
                        view.initApprovalInfo(it)
                    }, 1000L)
                }
            }

        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        // Every navigation the page starts is taken over by returning true, and the stored
        // approval url is loaded in its place, so the view stays on that page.
        override fun shouldOverrideUrlLoading(
            webView: WebView,
            webResourceRequest: WebResourceRequest?
        ): Boolean {
            webView.loadUrl(url)
            return true
        }
    }

    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            LogUtils.d("JS_LOG", consoleMessage.message())

            return super.onConsoleMessage(consoleMessage)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            LogUtils.e("onProgressChanged", "$newProgress-------------------")
            // At 100 the loading overlay and bar are hidden, but the bar value is still set on
            // every call.
            if (newProgress == 100) {
                binding.llLoading.setVisible(false)
                binding.progressBar.setVisible(false)
            }
            binding.progressBar.progress = newProgress
        }
    }

    override fun initView() {
        val title = getString(R.string.approval_management)
        initTitle(title)

        // The key defaults to -1 when it is absent from the extras.
        val chainIndex = intent.extras?.getInt("chainIndex", -1)
        this.chainIndex = chainIndex!!

        // Only "zh" is rewritten, to "zhCN". Other codes pass through unchanged, so "en" stays
        // "en".
        val property =
            if (MMKVUtils.language == "zh") "zhCN" else MMKVUtils.language
        url = if (this.chainIndex != -1) {
            // Uses the first account of the current wallet on this chain. Its name is URI-encoded,
            // so "My Wallet" becomes "My%20Wallet", while the address is inserted as is.
            val chainId = MyApp.appDatabase!!.chainDao().getChainInfo(this.chainIndex).chainId
            val account = MyApp.appDatabase!!.accountDao()
                .getAccountByChainIndex(this.chainIndex, MMKVUtils.walletId!!)[0]

            String.format(
                Constants.URL.approvalUrl + "?account=%s&address=%s&chainId=%s&lang=%s",
                Uri.encode(account.accountName),
                account.ownerAddress,
                chainId,
                property
            )
        } else {
            String.format(Constants.URL.approvalUrl + "?lang=%s", property)
        }
        loadWebView()
    }

    /**
     * 初始化webview
     */
    private fun loadWebView() {
        // A colour of 0 is fully transparent, so the activity background shows through until the
        // page draws.
        binding.webView.setBackgroundColor(0)
        binding.webView.background?.alpha = 0
        // Loading, settings and the bridge are set up together in one runnable on the view's
        // message queue.
        binding.webView.post(Runnable {
            binding.webView.loadUrl(url)
            val webSettings = binding.webView.settings
            webSettings.javaScriptEnabled = true
            //WebViewClient帮助WebView处理各种通知请求事件
            binding.webView.webViewClient = webViewClient
            binding.webView.webChromeClient = webChromeClient

            val approvalInterface = ApprovalInterface()
            //手动添加的接口
            approvalInterface.setOnMethodEventListener(this)
            // Page scripts reach the bridge under the name "RaldeTro", so this string must match
            // what the page calls.
            binding.webView.addJavascriptInterface(approvalInterface, "RaldeTro")
        })
    }

    override fun initData() {
        // Each result gives the page the transaction hash and status, and also broadcasts a
        // transfer event so other screens can refresh.
        evmViewModel.transactionResult.observe(this) {
            binding.webView.callMessage(it.hash, it.status)
            EventBusUtils.sendTransfer()
        }
    }

    /**
     * 获取初始化的授权信息
     */
    suspend fun getInitApprovalInfo(): JSONArray = withContext(Dispatchers.IO) {
        val array = JSONArray()
        for (chain in MyApp.appDatabase!!.walletChainDao().getAllChainByAdd()) {
            val chainObject = JSONObject()
            chainObject.put(
                "chainId",
                CoinType.createFromValue(chain.chainIndex).chainId()
            )
            chainObject.put("name", ChainUtils.getChainName(chain.chainIndex))
            chainObject.put("logo", ChainUtils.getChainLogo(chain.chainIndex))

            val accountArray = JSONArray()
            MyApp.appDatabase!!.accountDao()
                .getAccountByChainIndex(chain.chainIndex, MMKVUtils.walletId!!).forEach {
                    val assetsObject = JSONObject()
                    assetsObject.put(
                        "accountName",
                        it.accountName
                    )
                    assetsObject.put("accountAddress", it.ownerAddress)
                    accountArray.put(assetsObject)
                }

            chainObject.put("account", accountArray)
            array.put(chainObject)
        }
        return@withContext array
    }

    /**
     * The WebView is paused and resumed along with the activity, so page timers and scripts stop
     * while the screen is hidden.
     */
    override fun onResume() {
        binding.webView.onResume()
        super.onResume()
    }

    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // The view is destroyed before the superclass call so its resources are released while the
        // binding is still usable.
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onMethodEvent(json: String) {
        // A watch-only wallet cannot sign, so the page gets an empty hash and a false status at
        // once, and the JSON is never parsed.
        if (WalletManager.instance().isObserveWallet()) {
            binding.webView.callMessage("", false)
            return
        }
        // The page's JSON is mapped field by field onto Approve by Gson.
        val approve = Gson().fromJson(json, Approve::class.java)
        showWalletPwdPop(approve)
    }

    /**
     * 显示授权弹窗
     */
    private fun showWalletPwdPop(approve: Approve) {
        // On confirm the view model sends the approval. The other callback, which logs a cancel
        // message, tells the page that the approval was dropped.
        DialogHelper.showPwDialog(this, {
            evmViewModel.approve(approve)
        }, {
            LogUtils.e("取消授权---------------------")
            binding.webView.cancleApproval()
        })
    }

    override fun isUseImmersionBar(): Boolean = true

    override fun setListener() {
    }
}
