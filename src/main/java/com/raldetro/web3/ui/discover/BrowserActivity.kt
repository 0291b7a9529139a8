/*
 * Hosts a dapp page in an AgentWeb-managed WebView and acts as its in-app Ethereum-style wallet.
 * Each page start injects the provider script from a raw resource and configures it with the
 * current chain token's chain id and RPC URL. Requests from the page arrive as JSON through the
 * "_tw_" JavaScript interface in onMethodEvent, which dispatches account, chain-switch, signing
 * and transaction methods. The replies go back through WebView extension calls keyed by the
 * request id. chainToken and rpc are the shared state that every handler reads. A chain switch
 * changes them before the user confirms and restores the saved copies on cancel.
 */
package com.raldetro.web3.ui.discover

import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.core.chain.evm.EvmViewModel
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.core.rpc.RpcUrlManager
import com.raldetro.web3.databinding.ActivityBrowserBinding
import com.raldetro.web3.db.model.BrowserHistory
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.dismissLoading
import com.raldetro.web3.ext.emitChange
import com.raldetro.web3.ext.init
import com.raldetro.web3.ext.initProvder
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.sendError
import com.raldetro.web3.ext.sendNull
import com.raldetro.web3.ext.sendResult
import com.raldetro.web3.ext.set
import com.raldetro.web3.ext.showLoading
import com.raldetro.web3.ext.toast
import com.raldetro.web3.helper.DialogHelper
import com.raldetro.web3.model.DappInfo
import com.raldetro.web3.model.DappMethodResponse
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.ui.dialog.BrowserMoreDialog
import com.raldetro.web3.ui.dialog.ChangeWalletDialog
import com.raldetro.web3.ui.dialog.ClearCacheDialog
import com.raldetro.web3.ui.dialog.PermissionDialog
import com.raldetro.web3.ui.dialog.SignAuthDialog
import com.raldetro.web3.ui.dialog.SwitchChainDappDialog
import com.raldetro.web3.ui.home.approval.ApprovalManagementActivity
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.utils.EventBusUtils
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.utils.MMKVUtils
import com.raldetro.web3.web.DAppMethod
import com.raldetro.web3.web.FaviconExtractor
import com.raldetro.web3.web.WebAppInterface
import com.google.gson.Gson
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.lxj.xpopup.XPopup
import org.json.JSONObject
import org.web3j.utils.Numeric
import wallet.core.jni.CoinType
import wallet.core.jni.Curve
import wallet.core.jni.Hash

class BrowserActivity : BaseActivity<ActivityBrowserBinding>(),
    WebAppInterface.OnMethodEventListener {

    /**
     * Page URL from the launching intent, used for the first load, sharing, copying and history
     * records.
     */
    private var url: String? = ""
    /**
     * Collection flag: -1 when no dapp was passed. Otherwise the dapp's value, flipped between 0
     * and 1 after each successful collect or uncollect.
     */
    private var collectd: Int = -1
    private val disCoverViewModel: DisCoverViewModel by viewModels()
    private val evmViewModel: EvmViewModel by viewModels()
    private val viewModel: CollectionViewModel by viewModels()

    private var dapp: DappInfo? = null
    private var chainToken: Token? = null
    /**
     * Latest request parsed in onMethodEvent; every new event overwrites it.
     */
    private var dappMethodResponse: DappMethodResponse? = null
    /**
     * Request awaiting the transaction result; it is kept apart from dappMethodResponse so later
     * page events do not change which id the result is sent to.
     */
    private var txMethodResponse: DappMethodResponse? = null
    /**
     * Token and RPC saved just before a chain switch, so cancelling the switch dialog can restore
     * both.
     */
    private var prevChainToken: Token? = null
    private var prevRpc: String = ""
    private var pDialog: PermissionDialog? = null

    private var dappIcon: String = ""
    private var dappName: String = ""
    private var rpc: String = ""
    /**
     * Provider script text, read once in initView and injected again on every page start.
     */
    private var provderJs: String = ""
    private var mAgentWeb: AgentWeb? = null
    private var faviconExtractor: FaviconExtractor? = null
    private lateinit var webAppInterface: WebAppInterface
    /**
     * Assigned only inside the block posted in initWebView; touching it before that block runs
     * throws because the lateinit is still unset.
     */
    private lateinit var webview: WebView

    /**
     * The intent must carry extras, since each read uses !!. dapp is optional, and only a passed
     * dapp sets collectd. The chain token is resolved and the provider script loaded before the
     * WebView is built, because onPageStarted needs both.
     */
    override fun initView() {
        url = intent.extras!!.getString("url")
        dappName = intent.extras!!.getString("dappName", "")
        dappIcon = intent.extras!!.getString("dappIcon", "")
        dapp = intent.extras!!.getParcelable("dapp")
        dapp?.let {
            collectd = it.collectd!!
        }
        initTitle(dappName)
        provderJs = loadProviderJs()
        getChainToken(CoinType.SMARTCHAIN.value())
        initWebView()
    }

    private fun loadProviderJs(): String {
        return resources.openRawResource(R.raw.trust_min).bufferedReader().use { it.readText() }
    }

    /**
     * Takes the first token the database returns for this chain index and the current wallet, then
     * derives the RPC URL from its coin type. With an empty list, chainToken and rpc keep their
     * previous values.
     */
    private fun getChainToken(chainIndex: Int) {
        val tokenList = MyApp.appDatabase!!.tokenDao()
            .getTokenListByChainIndex(chainIndex, MMKVUtils.getWalletId()!!)
        if (tokenList.isNotEmpty()) {
            chainToken = tokenList[0]
            rpc = RpcUrlManager.getBaseUrl(CoinType.createFromValue(chainToken?.chainIndex!!))
        }
    }

    /**
     * A new page gets a fresh JavaScript context, so the provider is injected on every
     * onPageStarted. It is then initialised with the chain id (for example a coin type whose
     * chainId() is "56" gives 56) and the current rpc. Without a chain token only the injection
     * happens.
     */
    val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            webview.initProvder(provderJs)
            val token = chainToken ?: return
            val chainId = CoinType.createFromValue(token.chainIndex!!).chainId()
            webview.init(chainId.toInt(), rpc)
        }

        // Every navigation is loaded into this same WebView and reported as handled, so links
        // never leave the activity.
        override fun shouldOverrideUrlLoading(
            webView: WebView,
            webResourceRequest: WebResourceRequest?
        ): Boolean {
            webView.loadUrl(webResourceRequest?.url.toString())
            return true
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // Cancelling aborts the load for any certificate error; the error is only logged.
            handler?.cancel()// 默认的处理方式，WebView变成空白页
            LogUtils.e(error.toString())
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

    }

    private val webChromeClient: WebChromeClient = object : WebChromeClient() {

        // The page title replaces dappName and the toolbar title. That title is the name stored in
        // browser history later.
        override fun onReceivedTitle(view: WebView?, title: String?) {
            dappName = title.toString()
            initTitle(dappName)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Favicon extraction and the history insert run once progress reaches 100.
            if (newProgress == 100) {
                loadFaviconIconJs()
            }
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            LogUtils.d("JS_LOG", consoleMessage!!.message())
            return super.onConsoleMessage(consoleMessage)
        }
    }

    private fun initWebView() {
        // Posted to the container so AgentWeb attaches after the layout has been laid out; all
        // WebView setup below runs inside this deferred block.
        binding.llContainer.post {

            mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(
                    binding.llContainer,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                )
                .useDefaultIndicator(getColor(R.color.color_C3FB04), 4)
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .createAgentWeb()
                .ready()
                .go(url)

            webview = mAgentWeb?.webCreator!!.webView

            webview.settings.javaScriptEnabled = true
            //支持通过JS打开新窗口
            webview.settings.javaScriptCanOpenWindowsAutomatically = true
            webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            webview.settings.userAgentString = WebSettings.getDefaultUserAgent(this)
            webview.settings.domStorageEnabled = true
            // The cache is emptied first, so LOAD_CACHE_ELSE_NETWORK below only reuses what this
            // session downloads.
            webview.clearCache(true) //清除网页访问留下的缓存
            webview.clearHistory() //清除当前webview访问的历史记录
            webview.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

            faviconExtractor = FaviconExtractor()
            // Page scripts can reach the extractor under the name "faviconExtractor";
            // loadFaviconIconJs reads back the URL it collects.
            mAgentWeb!!.jsInterfaceHolder.addJavaObject("faviconExtractor", faviconExtractor)
            webAppInterface = WebAppInterface()
            webAppInterface.setOnMethodEventListener(this)
            // Scripts calling "_tw_" reach WebAppInterface, whose listener is this activity, so
            // their requests end up in onMethodEvent.
            webview.addJavascriptInterface(webAppInterface, "_tw_")
        }

    }

    override fun initData() {
        // Answers the request saved as txMethodResponse in the SIGNTRANSACTION branch. A
        // successful result returns the transaction hash and also broadcasts a transfer event; a
        // failed one returns an error for the same id.
        evmViewModel.transactionResult.observe(this) {
            if (it.status) {
                webview.sendResult(txMethodResponse?.network!!, it.hash, txMethodResponse?.id!!)
                EventBusUtils.sendTransfer()
            } else {
                webview.sendError(txMethodResponse?.network!!, methodId = txMethodResponse?.id!!)
            }

        }
        evmViewModel.isLoading.observe(this) {
            if (it) {
                showLoading(this, getString(R.string.send_transaction))
            } else {
                dismissLoading(this)
            }
        }
        viewModel.state.observe(this) {
            it?.let {
                when (it) {
                    BaseViewModel.LiveDataStatus.SUCCESS -> {
                        // collectd 0 means the last action was a collect, which now succeeded, so
                        // the flag becomes 1; any other value becomes 0. Example: 0 → collect →
                        // SUCCESS → 1 → uncollect → SUCCESS → 0.
                        if (collectd == 0) {
                            collectd = 1
                            toast(getString(R.string.acollect_success))
                        } else {
                            collectd = 0
                            toast(getString(R.string.dapp_cancle_collect_success))
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    override fun setListener() {
        binding.toolbar.moreIv.setOnClickListener {
            showBrowserModePop()
        }
        binding.toolbar.cancelIv.setOnClickListener { finish() }
        binding.toolbar.ivBack.setOnClickListener {
            // back() returns false when the WebView has no earlier page, and only then is the
            // activity closed. The system back handler below follows the same rule.
            if (!mAgentWeb!!.back()) {
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!mAgentWeb!!.back()) {
                    finish()
                }
            }
        })
    }

    override fun onResume() {
        // AgentWeb's WebView lifecycle is forwarded before the activity's own callback, in the
        // same order for pause and destroy.
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    /**
     * 加载图标js
     */
    @Synchronized
    fun loadFaviconIconJs() {
        val webView = mAgentWeb?.webCreator!!.webView
        // The extractor's script runs in the page, and the callback reads the favicon URL it
        // reported back through the "faviconExtractor" interface.
        webView.evaluateJavascript(faviconExtractor?.extractFavicon()!!) {
            dappIcon = faviconExtractor?.getFaviconUrl()!!
            LogUtils.e("FaviconExtractor----", dappIcon)
            // This local dappName comes from the intent, not from the field the page title
            // overwrites, so history is recorded only for pages opened without a dapp name. The
            // stored name is whatever title the toolbar shows at that moment.
            val dappName = intent.extras!!.getString("dappName", "")
            if (dappName.isEmpty()) {
                disCoverViewModel.insertBrowserHistory(
                    BrowserHistory(
                        linkUrl = url.toString(),
                        name = binding.toolbar.tvTitle.text.toString(),
                        logoUrl = dappIcon,
                        updateTime = System.currentTimeMillis()
                    )
                )
            }
        }
    }

    private fun showBrowserModePop() {
        val dialog = BrowserMoreDialog(this, dappName, url, dappIcon, collectd)
        dialog.setOnItemClickListener(object : BrowserMoreDialog.OnItemClickListener {
            override fun onClick(position: Int) {
                // Positions are fixed by BrowserMoreDialog: 1 share, 2 copy the URL, 3 reload, 4
                // switch wallet, 5 collect toggle, 6 approval management, 7 clear, 8 permission
                // dialog.
                when (position) {
                    1 -> {
                        AppUtils.goShare(this@BrowserActivity, url!!, null)
                    }

                    2 -> {
                        AppUtils.copyText(this@BrowserActivity, url!!)
                    }

                    3 -> {
                        mAgentWeb?.webCreator!!.webView.reload()
                    }

                    4 -> {
                        showChangeWalletDialogPop()
                    }

                    5 -> {
                        dappCollect()
                    }

                    6 -> {
                        jump(this@BrowserActivity, ApprovalManagementActivity::class.java, Bundle())
                    }

                    7 -> {
                        // clearCache(false) drops only the in-memory cache and keeps disk files,
                        // and the clear dialog is shown afterwards.
                        webview.clearHistory()
                        webview.clearCache(false)
                        showClearPop()
                    }

                    8 -> {
                        showPermissionPwdPop()
                    }
                }
            }
        })
        XPopup.Builder(this).asCustom(dialog).show()
    }

    /**
     * Calls the collect or uncollect request from collectd. The result comes back through
     * viewModel.state in initData, which flips the flag. dapp must be present, since its id is
     * read with !!.
     */
    fun dappCollect() {
        if (collectd == 0) {
            viewModel.dappCollect(dapp?.id!!)
        } else {
            viewModel.dappUnCollect(dapp?.id!!)
        }
    }

    private fun showClearPop() {
        val dialog = ClearCacheDialog(this)
        XPopup.Builder(this)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置這个
            .asCustom(dialog)
            .show()
    }

    private fun showPermissionPwdPop() {
        val dialog = PermissionDialog(this)
        // Kept so onActivityResult can refresh the open dialog rather than opening a second one.
        pDialog = dialog
        dialog.setOnItemClickListener(object : PermissionDialog.OnItemClickListener {
            override fun onConfirm() {

            }
        })
        XPopup.Builder(this)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置這个
            .asCustom(dialog)
            .show()
    }

    /**
     * The signature is already computed when this dialog opens. The page receives it only when the
     * user confirms, under the given request id and the "ethereum" network.
     */
    private fun showSignAuthPop(signHex: String, methodId: Long) {
        val dialog = SignAuthDialog(this, signHex, chainToken)
        dialog.setOnItemClickListener(object : SignAuthDialog.OnItemClickListener {
            override fun onConfirm() {
                webview.sendResult("ethereum", signHex, methodId)
            }
        })
        XPopup.Builder(this)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置這个
            .asCustom(dialog)
            .show()
    }

    /**
     * By the time this runs, chainToken and rpc already point at the requested chain, because
     * onMethodEvent called getChainToken before opening it. The dialog therefore displays the new
     * chain.
     */
    private fun showSwitchChainDappPop(
        methodId: Long,
        network: String,
        chainId: Int,
        chainIdHex: String
    ) {
        val dialog =
            SwitchChainDappDialog(this, chainToken!!, dappIcon, dappName)
        dialog.setOnItemClickListener(object : SwitchChainDappDialog.OnItemClickListener {
            override fun onConfirm() {
                // Posting keeps the WebView calls on its own thread, whichever thread the confirm
                // arrives on. The provider gets the new address, chain id and RPC, a change event
                // with the hex id, and then a null result that completes the request.
                webview.post {
                    webview.set(chainToken!!.ownerAddress, chainId, rpc)
                    webview.emitChange(network, chainIdHex)
                    webview.sendNull(network, methodId)
                }
            }

            override fun onCancle() {
                // Restores the token and RPC saved before the switch and tells the page the
                // request failed.
                chainToken = prevChainToken
                rpc = prevRpc
                webview.sendError(network, methodId = methodId)
            }

        })
        XPopup.Builder(this)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置這个
            .asCustom(dialog)
            .show()
    }

    private fun showChangeWalletDialogPop() {
        val dialog = ChangeWalletDialog(this, chainToken!!, disCoverViewModel)
        dialog.setOnItemClickListener(object : ChangeWalletDialog.OnItemClickListener {
            override fun onSelectAccount(token: Token) {
                // Only the token changes, not rpc. The reload runs onPageStarted again, and later
                // account requests answer with this token's ownerAddress.
                chainToken = token
                webview.reload()
            }
        })
        XPopup.Builder(this)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置這个
            .asCustom(dialog)
            .show()
    }

    override fun onMethodEvent(json: String) {
        LogUtils.d("onMethodEvent", json)
        // The payload is parsed twice. Gson gives id, name and network, and the JSONObject gives
        // access to the nested "object" fields that the extract helpers read.
        val jsonObject = JSONObject(json)
        dappMethodResponse = Gson().fromJson(json, DappMethodResponse::class.java)
        val id = dappMethodResponse?.id!!
        val method = DAppMethod.fromValue(dappMethodResponse?.name!!)
        val network = dappMethodResponse?.network!!
        when (method) {
            DAppMethod.REQUESTACCOUNTS -> {
                // JSONObject.quote turns each value into an escaped JS string literal. With
                // network "ethereum" and address "0xab", this builds
                // window["ethereum"].setAddress("0xab"); followed by
                // window["ethereum"].sendResponse(id, ["0xab"]).
                val provider = "window[${JSONObject.quote(network)}]"
                val address = JSONObject.quote(chainToken!!.ownerAddress)
                val accounts = "${provider}.setAddress(${address});"
                val script = "${provider}.sendResponse(${id}, [${address}])"

                webview.post {
                    webview.evaluateJavascript(accounts) { s: String? -> }
                    webview.evaluateJavascript(script) { s: String? ->
                        println(s)
                    }
                }

            }

            DAppMethod.SWITCHETHEREUMCHAIN -> {
                try {
                    // The hex chain id loses its first two characters and is parsed in base 16.
                    // For example, "0x38" gives "38", which becomes 56, and "56" is the key looked
                    // up in the chain table. A short or non-hex value throws and is answered with
                    // an error below.
                    val chainId = extractEthereumChainId(jsonObject)
                    val s = chainId.substring(2)
                    val i = s.toBigInteger(16).toInt()
                    val chain = MyApp.appDatabase?.chainDao()
                        ?.getChainInfo(i.toString())
                    if (chain == null) {
                        webview.sendError(network, methodId = id)
                        toast(getString(R.string.chain_not_support))
                        return
                    }
                    // The current token and RPC are saved before getChainToken replaces them, so a
                    // cancelled switch can put them back.
                    prevChainToken = chainToken
                    prevRpc = rpc
                    getChainToken(chain.chainIndex)
                    showSwitchChainDappPop(id, network, i, chainId)
                } catch (e: Exception) {
                    e.printStackTrace()
                    webview.sendError(network, methodId = id)
                }
            }

            DAppMethod.SIGNMESSAGE -> {
                handleSignMessage(id, extractMessage(jsonObject), false)
            }

            DAppMethod.SIGNPERSONALMESSAGE -> {
                handleSignMessage(id, extractMessage(jsonObject), true)
            }

            DAppMethod.SIGNTYPEDMESSAGE -> {
                handleSignTypedMessage(id, extractMessage(jsonObject), extractRaw(jsonObject))
            }

            DAppMethod.SIGNTRANSACTION -> {
                if (WalletManager.instance().isObserveWallet()) {
                    webview.sendError(network, methodId = id)
                    return
                }
                // Captured locally because dappMethodResponse may be replaced by another event
                // before the password dialog is confirmed.
                val request = dappMethodResponse!!
                DialogHelper.showPwDialog(this, {
                    txMethodResponse = request
                    evmViewModel.sendWebRawTransaction(request, chainToken)
                })
            }

            else -> {
                toast("$method not implemented")
            }
        }
    }

    private fun handleSignMessage(id: Long, data: ByteArray, addPrefix: Boolean) {
        signEthereumMessage(data, addPrefix, id)
    }

    /**
     * Typed data is signed like an unprefixed message, as the bytes decoded from "data".
     */
    private fun handleSignTypedMessage(id: Long, data: ByteArray, raw: String) {
        signEthereumMessage(data, false, id)
    }

    /**
     * Observe-only wallets are refused before any key access. With addPrefix, the byte count in
     * decimal is appended to the prefix and the Keccak-256 of prefix plus message is signed. A
     * 5-byte message gets a 27-byte prefix ending in "5", so 32 bytes are hashed. Without the
     * prefix, the decoded bytes are signed as given. Any exception is shown as a toast and
     * returned to the page as an error.
     */
    private fun signEthereumMessage(message: ByteArray, addPrefix: Boolean, id: Long) {
        try {
            if (WalletManager.instance().isObserveWallet()) {
                webview.sendError("ethereum", methodId = id)
                return
            }
            var hash: ByteArray
            if (addPrefix) {
                val prefix = "\u0019Ethereum Signed Message:\n${message.size}".toByteArray()
                val result = ByteArray(prefix.size + message.size)
                System.arraycopy(prefix, 0, result, 0, prefix.size)
                System.arraycopy(message, 0, result, prefix.size, message.size)
                hash = Hash.keccak256(result)
            } else {
                hash = message
            }

            val privateKey = WalletManager.instance().getWalletPrivateKey(chainToken?.accountId!!)
            val signature = privateKey.sign(hash, Curve.SECP256K1)
            // Adds 27 to the final signature byte, so a recovery value of 0 or 1 becomes 27 or 28,
            // the form Ethereum signature verifiers expect.
            signature[signature.size - 1] = (signature[signature.size - 1] + 27).toByte()
            val hexSignature = Numeric.toHexString(signature)
            showSignAuthPop(hexSignature!!, id)
        } catch (e: Exception) {
            e.printStackTrace()
            e.message?.let { toast(it) }
            webview.sendError("ethereum", methodId = id)
        }
    }

    /**
     * Decodes the hex string in object.data, so "0x0102" becomes the two bytes 1 and 2.
     */
    private fun extractMessage(json: JSONObject): ByteArray {
        val data = Numeric.hexStringToByteArray(
            json.getJSONObject("object").getString("data")
        )
        return data
    }

    private fun extractRaw(json: JSONObject): String {
        return json.getJSONObject("object").getString("raw")
    }

    private fun extractEthereumChainId(json: JSONObject): String {
        return json.getJSONObject("object").getString("chainId")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 1025, an existing PermissionDialog is updated in place; otherwise a new
        // one is shown.
        if (requestCode == 1025) {
            if (pDialog != null) {
                pDialog?.update()
            } else {
                showPermissionPwdPop()
            }

        }
    }

}
