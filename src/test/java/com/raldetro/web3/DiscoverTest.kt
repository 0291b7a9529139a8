package com.raldetro.web3

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.king.camera.scan.CameraScan
import com.raldetro.web3.AppDriver.popup
import com.raldetro.web3.AppDriver.until
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.db.DatabaseData
import com.raldetro.web3.db.model.AccountSum
import com.raldetro.web3.model.DappInfo
import com.raldetro.web3.ui.discover.BrowserActivity
import com.raldetro.web3.ui.discover.CollectionAndHistoryActivity
import com.raldetro.web3.ui.discover.DappCategoryActivity
import com.raldetro.web3.ui.discover.DappSearchActivity
import com.raldetro.web3.ui.home.account.AccountViewModel
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.utils.MMKVUtils
import com.raldetro.web3.web.WebAppInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import java.math.BigInteger
import java.util.concurrent.TimeUnit

/** Discover and the dapp browser; the test plays the page's part through the `_tw_` bridge. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    private val bsc = 20000714

    @Test
    fun discoverHomeListsBackendDapps() {
        val main = discoverTab()
        // recommended row (Uniswap, PancakeSwap, OpenSea) and the "all" page below it
        until("dapps on screen") { texts(main).containsAll(listOf("Uniswap", "PancakeSwap", "OpenSea", "Lido")) }
    }

    @Test
    fun connectGivesTheAccountAddress() {
        val browser = openDapp(discoverTab(), "PancakeSwap")
        val js = page(browser, 1, "requestAccounts", "{}")
        // requestAccounts is answered at once with no popup, so page returns the reply itself:
        // request id 1 and the stored bsc address in a one-element array.
        assertEquals("window[\"ethereum\"].sendResponse(1, [\"${address(bsc)}\"])", js)
    }

    @Test
    fun signaturesVerifyToTheAccount() {
        val browser = openDapp(discoverTab(), "PancakeSwap")
        val message = "Sign in to PancakeSwap".toByteArray()
        // A personal-sign request only opens a popup, so the script page returns is not used here;
        // confirmSign supplies the answer.
        page(browser, 2, "signPersonalMessage", "{\"data\":\"${Numeric.toHexString(message)}\"}")
        var sig = signature(confirmSign(browser), 2)
        // Recovers the public key from the 65-byte signature over the message with the Ethereum
        // signed-message prefix, turns it into an address and compares lowercase hex, so the check
        // passes only if the account's own key signed.
        assertEquals(address(bsc).lowercase(), "0x" + Keys.getAddress(Sign.signedPrefixedMessageToKey(message, sig)))
        // typed data: the page sends the hash to sign as is
        val hash = ByteArray(32) { it.toByte() }
        page(browser, 3, "signTypedMessage", "{\"data\":\"${Numeric.toHexString(hash)}\",\"raw\":\"{}\"}")
        sig = signature(confirmSign(browser), 3)
        // Recovery uses signedMessageHashToKey, so it matches only if the 32 bytes were signed
        // bare, without the personal-message prefix.
        assertEquals(address(bsc).lowercase(), "0x" + Keys.getAddress(Sign.signedMessageHashToKey(hash, sig)))
    }

    @Test
    fun dappTransactionIsAppliedByTheNode() {
        val node = AppDriver.standIns.nodes.evm(bsc)
        val main = discoverTab()
        // Funded after discoverTab has imported the wallet and before the browser opens.
        node.fund(address(bsc), BigInteger.TEN.pow(18))
        val browser = openDapp(main, "PancakeSwap")
        // The wallet's address at index 1 on bsc, not yet stored as an account, used as a fresh
        // recipient.
        val to = WalletManager.instance().generateAddress(bsc, 1).second
        // The value field 0x2386f26fc10000 equals 10^16, the amount the recipient's balance must
        // reach below; no reply comes until the password popup is filled and confirmed.
        page(browser, 4, "signTransaction",
            "{\"from\":\"${address(bsc)}\",\"to\":\"$to\",\"value\":\"0x2386f26fc10000\",\"gas\":\"0x5208\",\"data\":\"0x\"}")
        popup<EditText>(browser, R.id.et_pwd).setText(TRANS_PWD)
        popup<View>(browser, R.id.bnt_confirm).performClick()
        // First the node must have applied the transaction, then the page must get a hash string
        // for id 4.
        until("transaction on the node") { node.getBalance(to) == BigInteger.TEN.pow(16) }
        until("hash to the page") { js(browser)?.startsWith("window.ethereum.sendResponse(4, \"0x") == true }
    }

    @Test
    fun switchChainOnRequest() {
        val browser = openDapp(discoverTab(), "PancakeSwap")
        // chainId 0x1 must appear as Ethereum in the confirm popup before anything is sent to the
        // page.
        page(browser, 5, "switchEthereumChain", "{\"chainId\":\"0x1\"}")
        assertEquals("Ethereum", popup<TextView>(browser, R.id.tv_chain_name).text.toString())
        popup<View>(browser, R.id.bnt_confirm).performClick()
        ShadowLooper.idleMainLooper()
        // A confirmed switch is answered with null as its result.
        assertEquals("window.ethereum.sendResponse(5, null)", js(browser))
    }

    @Test
    fun cancelledChainSwitchIsAnsweredWithAnError() {
        val browser = openDapp(discoverTab(), "PancakeSwap")
        page(browser, 6, "switchEthereumChain", "{\"chainId\":\"0x1\"}")
        // Closing the popup instead of confirming turns the request into sendError with "Cancel".
        popup<View>(browser, R.id.iv_close).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("window.ethereum.sendError(6, \"Cancel\")", js(browser))
    }

    @Test
    fun changedAccountConnectsAndSigns() {
        val main = discoverTab()
        val first = MyApp.appDatabase!!.accountDao().getAllAccount().first { it.chainIndex == bsc }
        // addAccount gets chain bsc, index 1 and the first account; the test then expects the new
        // account's address to equal generateAddress(bsc, 1).second.
        ViewModelProvider(main)[AccountViewModel::class.java].addAccount(bsc, 1, first)
        val second = WalletManager.instance().generateAddress(bsc, 1).second
        // The outcome of addAccount is only seen through the database, polled until a row with the
        // second address appears.
        until("second account") { MyApp.appDatabase!!.accountDao().getAllAccount().any { it.ownerAddress == second } }
        val browser = openDapp(main, "PancakeSwap")
        menu(browser, R.id.cv_switch)
        val list = popup<RecyclerView>(browser, R.id.recyclerview)
        // Two rows: the imported account and the one just added.
        until("accounts listed") { (list.adapter?.itemCount ?: 0) == 2 }
        // The row is found by its address, because the test does not fix the list order.
        val row = (list.adapter as BaseQuickAdapter<*, *>).items.indexOfFirst { (it as AccountSum).account.ownerAddress == second }
        // Lays out the decor so the list binds its rows and findViewHolderForAdapterPosition
        // returns a holder.
        laidOut(browser)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // After the switch, requestAccounts with id 7 must name the second account, and the
        // message signed with id 8 must recover to it.
        assertEquals("window[\"ethereum\"].sendResponse(7, [\"$second\"])", page(browser, 7, "requestAccounts", "{}"))
        val message = "hello".toByteArray()
        page(browser, 8, "signPersonalMessage", "{\"data\":\"${Numeric.toHexString(message)}\"}")
        val sig = signature(confirmSign(browser), 8)
        assertEquals(second.lowercase(), "0x" + Keys.getAddress(Sign.signedPrefixedMessageToKey(message, sig)))
    }

    @Test
    fun browserMenuCopiesTheUrl() {
        val browser = openDapp(discoverTab(), "PancakeSwap")
        menu(browser, R.id.cv_copy)
        // The copy item puts the dapp's URL on the system clipboard as the first clip item.
        val clip = (browser.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("https://pancakeswap.finance", clip.getItemAt(0).text.toString())
    }

    @Test
    fun favouriteAndVisitShowInAllFavouritesAndHistory() {
        val main = discoverTab()
        val browser = openDapp(main, "PancakeSwap")
        menu(browser, R.id.cv_collection)
        // The success toast is the only sign of favouriting waited on here.
        until("collected") { ShadowToast.getTextOfLatestToast() == browser.getString(R.string.acollect_success) }
        browser.finish()
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS) // the history row is written 1 s after opening
        // tv_look_all opens CollectionAndHistoryActivity, whose first pager page lists favourites.
        val all = AppDriver.tap(main, main.findViewById(R.id.tv_look_all)) as CollectionAndHistoryActivity
        until("favourite listed") { "PancakeSwap" in texts(all) }
        // Page 1 of the pager holds the history.
        all.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem = 1
        until("history listed") { "PancakeSwap" in texts(all) }
    }

    @Test
    fun searchOpensATypedUrlAfterTheRiskDisclosure() {
        val main = discoverTab()
        // The search screen opens from tv_search, and a typed host is offered there as a link row.
        val search = AppDriver.tap(main, main.findViewById(R.id.tv_search)) as DappSearchActivity
        search.findViewById<EditText>(R.id.et_search).setText("example.org")
        // Each poll advances the main clock by 300 ms, so delayed work posted after the text
        // change can run before rl_link_url is checked.
        until("link offered") { ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); search.findViewById<View>(R.id.rl_link_url).isShown }
        search.findViewById<View>(R.id.rl_link_url).performClick()
        ShadowLooper.idleMainLooper()
        // With neither box ticked, the link button only shows the risk-disclosure tip toast.
        popup<View>(search, R.id.bnt_link).performClick()
        assertEquals(search.getString(R.string.connect_dapp_risk_disclosure_tips), ShadowToast.getTextOfLatestToast())
        // the risk disclosure link, then its confirm, ticks the box
        val risk = popup<CheckBox>(search, R.id.cb_risk)
        (risk.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java)[0].onClick(risk) }
        ShadowLooper.idleMainLooper()
        popup<View>(search, R.id.bnt_confirm).performClick()
        assertTrue(risk.isChecked)
        // The second box is ticked directly rather than through a flow of its own.
        popup<CheckBox>(search, R.id.cb_tips).isChecked = true
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS) // the button takes one tap per 200 ms
        popup<View>(search, R.id.bnt_link).performClick()
        val browser = AppDriver.follow(search) as BrowserActivity
        assertEquals("https://example.org", shadowOf(webView(browser)).lastLoadedUrl)
        // The URL is also stored in MMKV in a comma-separated list and is checked as one of its
        // entries.
        assertTrue("https://example.org" in MMKVUtils.getConnectDappSwitchUrl()!!.split(","))
    }

    @Test
    fun scannedDappOpensInTheBrowser() {
        val main = discoverTab()
        // The scan icon first starts the camera screen, which cannot run here.
        main.findViewById<View>(R.id.iv_scan).performClick()
        ShadowLooper.idleMainLooper()
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity // the camera screen, a device
        // The activity that main started for a result is answered by hand with RESULT_OK and a
        // SCAN_RESULT extra holding the URL, as the scanner would return it.
        val scan = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(CameraScan.SCAN_RESULT, "https://four.meme"))
        val browser = AppDriver.follow(main) as BrowserActivity
        assertEquals("https://four.meme", shadowOf(webView(browser)).lastLoadedUrl)
    }

    @Test
    fun favouriteFromTheListShowsInTheFavouritesRow() {
        val main = discoverTab()
        // Looks for a list other than the recommended row that has a Lido row among its laid-out
        // children; the decor is laid out again on each call so rows bound since then are counted.
        fun lido() = find(laidOut(main), RecyclerView::class.java) { list ->
            list.id != R.id.recommedRecyclerView && (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text == "Lido" }
        }
        until("Lido row") { lido() != null }
        val list = lido()!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_name).text == "Lido" }
            .findViewById<View>(R.id.collectIv).performClick()
        val favourites = main.findViewById<RecyclerView>(R.id.rv_top1)
        until("favourites row") { (favourites.adapter as BaseQuickAdapter<*, *>).items.any { (it as DappInfo).name == "Lido" } }
    }

    @Test
    fun bannerOpensItsLink() {
        val main = discoverTab()
        val banner = main.findViewById<View>(R.id.banner)
        // The banner's clickable view appears only once its images are bound, so layout and search
        // are repeated on each poll.
        until("banner image") { laidOut(main); find(banner, View::class.java) { it.hasOnClickListeners() } != null }
        val web = AppDriver.tap(main, find(banner, View::class.java) { it.hasOnClickListeners() }!!)
        // The banner opens a web screen that loads the Uniswap app and shows the banner's title.
        assertEquals("https://app.uniswap.org", shadowOf(webView(web)).lastLoadedUrl)
        assertTrue("Swap on Uniswap" in AppDriver.texts(web))
    }

    @Test
    fun dappsByCategory() {
        // Called only for the database and wallet setup; the category screen is built directly
        // from an intent.
        discoverTab()
        val intent = Intent(RuntimeEnvironment.getApplication(), DappCategoryActivity::class.java)
            .putExtra("type", 3).putExtra("locationType", 0).putExtra("title", "Meme")
        val category = Robolectric.buildActivity(DappCategoryActivity::class.java, intent).setup().get()
        // Each poll moves the clock by 100 ms so the list can load.
        until("meme dapps") { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); texts(category).containsAll(listOf("Pump.fun", "Four.meme")) && "Uniswap" !in texts(category) }
    }

    // ---- helpers ----

    /** The standard test wallet imported, passwords set, the app started and the Discover tab open. */
    private fun discoverTab(): MainActivity {
        AppDriver.standIns
        AppDriver.standIns.backend.dappCollects.clear()
        // The tables are wiped and chain data reseeded, so importWallet starts with no accounts or
        // dapp rows from an earlier test.
        MyApp.appDatabase!!.clearAllTables()
        DatabaseData.initChainData()
        AppDriver.importWallet()
        val main = AppDriver.launch() as MainActivity
        // Index 3 is the Discover tab.
        main.performClick(3)
        ShadowLooper.idleMainLooper()
        return main
    }

    /**
     * Address of the first stored account with the given chain index; throws if there is none.
     */
    private fun address(chainIndex: Int) =
        MyApp.appDatabase!!.accountDao().getAllAccount().first { it.chainIndex == chainIndex }.ownerAddress

    /** Taps the recommended dapp [name] and returns the browser it opens, its web view ready. */
    private fun openDapp(main: MainActivity, name: String): BrowserActivity {
        val list = main.findViewById<RecyclerView>(R.id.recommedRecyclerView)
        // Recomputed on each call because the adapter's items arrive later; null or -1 means the
        // row is not there yet.
        fun index() = (list.adapter as? BaseQuickAdapter<*, *>)?.items?.indexOfFirst { (it as DappInfo).name == name }
        until("$name row") { (index() ?: -1) >= 0 }
        // Scrolls to the row and lays out, so its view holder exists when it is tapped.
        list.scrollToPosition(index()!!)
        laidOut(main)
        val browser = AppDriver.tap(main, list.findViewHolderForAdapterPosition(index()!!)!!.itemView) as BrowserActivity
        ShadowLooper.idleMainLooper()
        return browser
    }

    /**
     * Depth-first search from the window's decor for the first WebView; throws if there is none.
     */
    private fun webView(browser: Activity): WebView = find(browser.window.decorView, WebView::class.java)!!

    /**
     * Null until a script has been evaluated in the page.
     */
    private fun js(browser: Activity) = shadowOf(webView(browser)).lastEvaluatedJavascript

    /** Posts the message a dapp's provider sends through `_tw_`; returns the script last evaluated in reply. */
    private fun page(browser: Activity, id: Int, name: String, obj: String): String? {
        val bridge = shadowOf(webView(browser)).getJavascriptInterface("_tw_") as WebAppInterface
        // obj is spliced into the JSON unquoted, so it must be valid JSON itself; the network is
        // always ethereum.
        bridge.postMessage("{\"id\":$id,\"name\":\"$name\",\"network\":\"ethereum\",\"object\":$obj}")
        ShadowLooper.idleMainLooper()
        // When a request waits on a popup, this is an earlier script or null, not the answer.
        return js(browser)
    }

    /** Confirms the signing popup and returns the script sent to the page. */
    private fun confirmSign(browser: Activity): String {
        popup<View>(browser, R.id.bnt_confirm).performClick()
        ShadowLooper.idleMainLooper()
        return js(browser)
    }

    private fun signature(js: String, id: Int): Sign.SignatureData {
        // The reply must be exactly a sendResponse for this id carrying 0x and 130 lowercase hex
        // digits, which is 65 bytes; otherwise find returns null and !! throws.
        val hex = Regex("^window\\.ethereum\\.sendResponse\\($id, \"(0x[0-9a-f]{130})\"\\)$").find(js)!!.groupValues[1]
        val b = Numeric.hexStringToByteArray(hex)
        // r is bytes 0 to 31, s is bytes 32 to 63 and v is byte 64; for example, a signature
        // ending in 0x1b gives v = 27.
        return Sign.SignatureData(b[64], b.copyOfRange(0, 32), b.copyOfRange(32, 64))
    }

    /** Opens the browser's menu and taps its item [id]. */
    private fun menu(browser: Activity, id: Int) {
        // moreIv opens the menu popup, and the looper is idled so the popup exists before its item
        // is looked up.
        browser.findViewById<View>(R.id.moreIv).performClick()
        ShadowLooper.idleMainLooper()
        popup<View>(browser, id).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun <T : View> find(root: View, cls: Class<T>, cond: (T) -> Boolean = { true }): T? {
        // Pre-order: the root is tested first, then each child from left to right, and the first
        // match at any depth is returned; cond only sees views that are already of cls.
        if (cls.isInstance(root) && cond(cls.cast(root))) return cls.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), cls, cond)?.let { return it }
        return null
    }


    private fun laidOut(activity: Activity): View = activity.window.decorView.apply {
        // Measures and lays out the decor at exactly 1080 by 6000; the tall height lets lists bind
        // many rows at once.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 6000)
    }

    /**
     * Lays out first, so rows that are bound only on layout are among the texts.
     */
    private fun texts(activity: Activity) = laidOut(activity).let { AppDriver.texts(activity) }

    companion object {
        /**
         * Transaction password typed into the pay popup in the dapp transaction test.
         */
        const val TRANS_PWD = "abc12345"
    }
}
