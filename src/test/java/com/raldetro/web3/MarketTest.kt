/*
 * Drives the Market tab, token search, favourites, the chart screen with its four detail pages,
 * the share screen and the chain list through real views under Robolectric. Each test first
 * touches AppDriver.standIns, directly or through marketTab, before it uses app singletons.
 * Expected values come from the backend's data file (seed, seedHot, chain) or from asking the
 * backend the same question through ApiSource, so screen text is compared with what was served.
 * Helpers lay views out at a fixed size so RecyclerViews bind their rows, and waitFor polls
 * through AppDriver until its block yields a non-null value, which it returns.
 */
package com.raldetro.web3

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.nordaza.klinelib.adapter.KLineChartAdapter
import com.nordaza.klinelib.view.KChartView
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.core.manager.StoredKeyManager
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.ext.formatNumber
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.KChartData
import com.raldetro.web3.model.Market
import com.raldetro.web3.ui.WebActivity
import com.raldetro.web3.ui.home.HomeViewModel
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.ui.market.DataInfoFragment
import com.raldetro.web3.ui.market.KlineActivity
import com.raldetro.web3.ui.market.MarketFragment
import com.raldetro.web3.ui.market.MarketSearchActivity
import com.raldetro.web3.ui.market.MarketShareActivity
import com.raldetro.web3.ui.market.PoolFragment
import com.raldetro.web3.ui.market.TokenInfoFragment
import com.raldetro.web3.ui.market.TradeFragment
import com.raldetro.web3.utils.MMKVUtils
import com.raldetro.web3.utils.StringUtils
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer

/**
 * Robolectric supplies real views, a main looper the tests idle by hand, and shadows that record
 * toasts, started activities, permission requests and content resolver inserts.
 */
@RunWith(RobolectricTestRunner::class)
class MarketTest {

    @Test
    fun marketTabListsBackendMarkets() {
        val main = marketTab()
        // Rows and seedHot are both "SYMBOL $price" with the seed price passed through
        // StringUtils.formatMarketPrice, so set equality means every listed hot token shows its
        // seeded price and nothing else shows; row order is not checked.
        assertEquals(seedHot, waitFor("hot market rows") { rows(main).takeIf { it.isNotEmpty() } }.toSet())
    }

    @Test
    fun pricePushedOnWebsocketShowsInList() {
        val main = marketTab()
        waitFor("hot market rows") { rows(main).takeIf { it.isNotEmpty() } }
        // ticks (every 25 looks) until the subscription is in place and a pushed price set is on screen, however late it shows
        val served = mutableListOf<List<String>>()
        // Counts polls; the backend ticks on the first poll and then on every 25th, so waitFor's
        // polling drives how often prices move.
        var looks = 0
        val shown = waitFor("pushed prices on screen") {
            if (looks++ % 25 == 0) {
                backend.tick()
                // Each tick's served list is sorted and kept, so a screen that catches up late
                // still matches one whole earlier snapshot.
                served += runBlocking { ApiSource.instance().getMarketList(2, "") }.data!!.map { "${it.currencyShortName} $${it.price}" }.sorted()
            }
            // Stays null, and waitFor keeps polling, until the sorted rows equal one complete
            // served snapshot.
            rows(main).sorted().takeIf { it in served }
        }
        // The matched snapshot must differ from the seed prices, so a list that never picked up a
        // pushed price cannot pass.
        assertTrue(shown.toSet() != seedHot)
    }

    @Test
    fun searchFindsTokenAndKeepsHistory() {
        val main = marketTab()
        val search = search(main, "LINK")
        waitFor("search result") { texts(search).takeIf { "Chainlink" in it } }
        // The search word itself is kept as the stored search record.
        assertEquals("LINK", MMKVUtils.getMarketSearchRecord())
        search.finish()
        // A fresh search screen opened from the same button must show the stored word among its
        // texts.
        val again = AppDriver.tap(main, main.findViewById(R.id.tv_search))
        assertTrue("LINK" in texts(again))
    }

    @Test
    fun searchWithoutMatchShowsNoData() {
        val search = search(marketTab(), "LINK")
        val noData = search.findViewById<View>(R.id.tv_no_data)
        // Waits for the first result first, so the no-data label seen later comes from the second
        // query.
        waitFor("search result") { texts(search).takeIf { "Chainlink" in it } }
        // As in search, tapping tv_cancel submits the query typed into et_search.
        search.findViewById<EditText>(R.id.et_search).setText("NoSuchCoin")
        search.findViewById<View>(R.id.tv_cancel).performClick()
        waitFor("no-data label") { noData.takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun collectedTokenShowsInFavouritesAndLeavesIt() {
        val main = marketTab()
        val search = search(main, "LINK")
        // Returns the first shown collect icon once the result row is bound; null until then.
        val collect = waitFor("search result") { visible(laidOut(search), R.id.collectIv) }
        collect.performClick()
        // Favourites are read from the backend, so this checks what the tap sent, not only the
        // screen.
        waitFor("favourite kept") { favourites().takeIf { "LINK" in it } }
        main.findViewById<View>(R.id.rb_collection).performClick()
        // Symbols are taken before the first space, so the favourites tab must list exactly one
        // row, LINK.
        waitFor("favourites tab") { rows(main).takeIf { r -> r.map { it.substringBefore(' ') } == listOf("LINK") } }
        // un-collect from the chart screen of the favourite
        val kline = AppDriver.tap(main, list(main)!!.getChildAt(0)) as KlineActivity
        // On the favourite's chart screen the same icon removes the token again.
        kline.findViewById<View>(R.id.collectIv).performClick()
        waitFor("favourite dropped") { favourites().takeIf { it.isEmpty() } }
        // Both the backend's list and the favourites tab must end up empty.
        waitFor("favourites tab emptied") { rows(main).takeIf { it.isEmpty() } }
    }

    @Test
    fun chartShowsCandlesOfEveryPeriod() {
        val kline = klineOfFirstHotToken()
        val tab = waitFor("period tabs") { kline.findViewById<TabLayout>(R.id.kline_tab).takeIf { it.tabCount > 0 } }
        val market = kline.intent.getParcelableExtra<Market>("market")!!
        // Chart symbol sent to the backend: chain id and contract address joined by an underscore.
        val symbol = "${market.chainId}_${market.contractAddress}"
        // Milliseconds per period suffix; a tab label with any other last letter makes getValue
        // throw.
        val unit = mapOf('m' to 60_000L, 'h' to 3_600_000L, 'd' to 86_400_000L, 'w' to 604_800_000L)
        for (i in 0 until tab.tabCount) {
            val period = tab.getTabAt(i)!!.text.toString() // "1m" is loaded on opening
            tab.getTabAt(i)!!.select()
            // Period length in ms from the label, e.g. "15m" gives 15 × 60,000 = 900,000 and "4h"
            // gives 4 × 3,600,000 = 14,400,000.
            val step = period.dropLast(1).toLong() * unit.getValue(period.last())
            // Candle ids are spaced by the period, so two candles one step apart show the selected
            // period's data is loaded.
            val candles = waitFor("$period candles") { candles(kline).takeIf { it.size > 1 && it[1].id - it[0].id == step } }
            // Asks the backend for the same span, from the first to the last candle id shown.
            val served = runBlocking { ApiSource.instance().getKLineData(candles.first().id, candles.last().id, symbol, period) }.data!!
            // the newest candle is still forming, so only closed ones are compared
            assertEquals(served.dropLast(1).map { listOf(it.id, it.open, it.close, it.high, it.low) }, candles.dropLast(1).map { listOf(it.id, it.open, it.close, it.high, it.low) })
        }
    }

    @Test
    fun dataTabShowsServedMarketData() {
        val kline = klineOf("ETH")
        // Page indexes follow the lower tabs: rb1 data, rb2 pools, rb3 trades, rb4 token info.
        val page = page<DataInfoFragment>(kline, R.id.rb1)
        val served = runBlocking { ApiSource.instance().getDataInfo("1", "") }.data!!
        // Waiting for the rank to match shows the served data has been bound before the other
        // fields are read.
        waitFor("market data") { page.takeIf { text(it, R.id.tv_market_cap_rank) == served.market_cap_rank } }
        // Five shown fields in order; circulation supply is formatted with the app's formatNumber.
        assertEquals(listOf(served.price, served.get24Vol(), served.low_history_date, served.high_history_date, served.circulation_supply.formatNumber()),
            listOf(R.id.tv_price, R.id.tv_trans_volum, R.id.tv_low_history_date, R.id.tv_hight_history_date, R.id.tv_current_supply).map { text(page, it) })
    }

    @Test
    fun poolsTabListsServedPools() {
        val page = page<PoolFragment>(klineOf("ETH"), R.id.rb2)
        val served = runBlocking { ApiSource.instance().getPoolList("1", "") }.data!!
        // Waits until the list binds as many rows as the backend served.
        val shown = waitFor("pool rows") { pageRows(page, R.id.tv_rate).takeIf { it.size == served.size } }
        // The rate text joins base and quote names, then "1:" and the subscription ratio.
        assertEquals(served.map { "${it.baseTokenName}:${it.quoteTokenName} 1:${it.subscriptionRatio}" }, shown)
        assertEquals(served.map { it.amount }, pageRows(page, R.id.tv_from_symbol_amount))
    }

    @Test
    fun tradesTabListsServedTradesByTypeAndOpensExplorer() {
        val kline = klineOf("ETH")
        val page = page<TradeFragment>(kline, R.id.rb3)
        // Asks the backend for page 1 of trades of the given type, "all" or "sell".
        fun served(type: String) = runBlocking { ApiSource.instance().getTradeList("1", "", 1, type) }.data!!.records
        // Waits until the bound rows' addresses equal the served "all" records in order.
        waitFor("trade rows") { page.takeIf { pageRows(it, R.id.tv_address) == served("all").map { t -> t.symbolAddress } } }
        page.findViewById<View>(R.id.rb_sell).performClick()
        val sells = served("sell")
        // Sell rows show their amount with a leading minus sign.
        waitFor("sell rows") { page.takeIf { pageRows(it, R.id.tv_amount) == sells.map { t -> "-" + t.symbolAmount } } }
        // a row opens the trade on the chain's explorer
        laidOut(kline)
        val web = AppDriver.tap(kline, page.findViewById<RecyclerView>(R.id.recyclerview).getChildAt(0)) as WebActivity
        // The page's WebView is the last child of ll_container.
        val webView = web.findViewById<ViewGroup>(R.id.ll_container).let { it.getChildAt(it.childCount - 1) as WebView }
        // The expected URL is the seed's explorer prefix for chain index 60 followed by the first
        // sell's transaction hash.
        assertEquals(chain(60).getString("blockBrowserUrl") + sells[0].transactionHash, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun tokenInfoTabShowsServedInfoAndOpensLinks() {
        val kline = klineOf("ETH")
        val page = page<TokenInfoFragment>(kline, R.id.rb4)
        val served = runBlocking { ApiSource.instance().getTokenInfo("1", "") }.data!!
        // The rank is shown prefixed with "#"; matching it means the served info is bound.
        waitFor("token info") { page.takeIf { text(it, R.id.tv_cmc_rank) == "#${served.marketCapRank}" } }
        assertEquals(listOf(served.chainShortName, served.description, "${served.resource?.website} >"),
            listOf(R.id.tv_chain_name, R.id.tv_token_desc, R.id.tv_website).map { text(page, it) })
        // links the backend has no value for are hidden
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(R.id.ll_twitter, R.id.ll_facebook, R.id.ll_telegram).map { page.findViewById<View>(it).visibility })
        // Tapping the website row starts an outside ACTION_VIEW intent, read back from the
        // application shadow.
        page.findViewById<View>(R.id.ll_website).performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to served.resource?.website, opened.action to opened.dataString)
    }

    @Test
    fun shareShowsSnapshotOfChart() {
        val kline = klineOfFirstHotToken()
        // Waits for candles so the chart holds data before the share screen opens.
        waitFor("candles") { candles(kline).takeIf { it.isNotEmpty() } }
        // The share icon opens MarketShareActivity with the chart token's name.
        val share = AppDriver.tap(kline, kline.findViewById(R.id.shareIv)) as MarketShareActivity
        val market = kline.intent.getParcelableExtra<Market>("market")!!
        assertEquals(market.currencyShortName, share.findViewById<TextView>(R.id.tv_name).text.toString())
        // waitFor returns once the snapshot ImageView has a drawable.
        waitFor("snapshot shown") { share.findViewById<ImageView>(R.id.shareIv).drawable }
    }

    @Test
    fun shareSavesSnapshotToGalleryAndOpensShareSheet() {
        val kline = klineOfFirstHotToken()
        waitFor("candles") { candles(kline).takeIf { it.isNotEmpty() } }
        // The chart screen and then the share screen are laid out so both have real sizes before
        // saving.
        laidOut(kline)
        val share = (AppDriver.tap(kline, kline.findViewById(R.id.shareIv)) as MarketShareActivity).also { laidOut(it) }
        // Storage is granted up front so the download goes straight to saving without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        share.findViewById<View>(R.id.tv_download).performClick()
        waitFor("saved toast") { ShadowToast.getTextOfLatestToast()?.takeIf { it == share.getString(R.string.download_local_success) } }
        // Exactly one insert must reach the content resolver.
        val saved = shadowOf(share.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI to "image/jpeg", saved.uri to saved.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        share.findViewById<View>(R.id.tv_share).performClick()
        // The share button starts a chooser whose EXTRA_INTENT carries the actual send intent.
        val chooser = waitFor("share sheet") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "image/*", sent.action to sent.type)
        // The shared stream must point under the MediaStore images collection the snapshot was
        // saved to.
        assertTrue(sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
    }

    @Test
    fun shareWithStorageRefusedSavesNothing() {
        val kline = klineOfFirstHotToken()
        val share = AppDriver.tap(kline, kline.findViewById(R.id.shareIv)) as MarketShareActivity
        // With the permission not granted, the tap records a permission request on the activity
        // shadow.
        share.findViewById<View>(R.id.tv_download).performClick()
        val asked = shadowOf(share).lastRequestedPermission
        // The recorded request is answered with a denial through the activity's own callback.
        share.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Runs the main-looper work the denial posts so its toast is shown.
        ShadowLooper.idleMainLooper()
        assertEquals(share.getString(R.string.camera_auth_failure), ShadowToast.getTextOfLatestToast())
        // No image row may have been inserted after the refusal.
        assertTrue(shadowOf(share.contentResolver).insertStatements.isEmpty())
    }

    /** The chain list the backend computes from its data file reaches Constants.chainList and the chain table. */
    @Test
    fun chainListFromBackendReachesChainTable() {
        // Touching standIns before app singletons are used, as marketTab does.
        AppDriver.standIns
        HomeViewModel().getChainList()
        // Expected chains from the seed: highest sort first, as name and unselected icon pairs.
        val chains = seed.getJSONArray("chains").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
            .sortedByDescending { it.getInt("sort") }.map { it.getString("chainName") to it.getString("chainUnselectIcon") }
        // Waits until the app's in-memory chain list equals the seed's, in the same order.
        waitFor("server chain list") { Constants.chainList.takeIf { l -> l.map { it.name to it.chainLogo } == chains } }
        // The Room chain table must hold the same chains once re-sorted by sort descending.
        assertEquals(chains, MyApp.appDatabase!!.chainDao().getAllChain().sortedByDescending { it.sort }.map { it.name to it.chainLogo })
    }

    // ---- fixtures ----

    private fun chain(chainIndex: Int) = seed.getJSONArray("chains").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.first { it.getInt("chainIndex") == chainIndex }

    /** Opens the chart screen from the hot-list row of [symbol]. */
    private fun klineOf(symbol: String): KlineActivity {
        val main = marketTab()
        // Matches "SYMBOL " with its trailing space so a longer symbol with the same start is not
        // picked.
        val row = waitFor("$symbol row") { rows(main).indexOfFirst { it.startsWith("$symbol ") }.takeIf { it >= 0 } }
        // The index counts bound children, so the row must be among those laid out in the
        // 6000-pixel-high pass.
        return AppDriver.tap(main, list(main)!!.getChildAt(row)) as KlineActivity
    }

    /** Picks the chart screen's lower tab [rb] and returns the view of its page [F]. */
    private inline fun <reified F : Fragment> page(kline: KlineActivity, rb: Int): View {
        // Waits until exactly one fragment of type F is attached, so the detail pages exist before
        // their tab is picked.
        waitFor("detail pages") { kline.supportFragmentManager.fragments.filterIsInstance<F>().singleOrNull() }
        laidOut(kline)
        kline.findViewById<View>(rb).performClick()
        // Lays out before the click and idles and lays out again after it, so the picked page is
        // measured and its list binds rows.
        ShadowLooper.idleMainLooper()
        laidOut(kline)
        return kline.supportFragmentManager.fragments.filterIsInstance<F>().single().requireView()
    }

    /** One text per row of the page's list. */
    private fun pageRows(page: View, id: Int): List<String> {
        val list = laidOut(page.findViewById<RecyclerView>(R.id.recyclerview)) as RecyclerView
        // Reads the text with [id] from each bound row, in child order.
        return (0 until list.childCount).map { text(list.getChildAt(it), id) }
    }

    private fun laidOut(root: View) = root.apply {
        // Exact 1080 × 6000 pixels; the tall height lets long lists bind many rows in one pass.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 6000)
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    private val backend get() = AppDriver.standIns.backend
    /**
     * Drops whole-line // comments from the data file before parsing; lazy, so it is read once per
     * test instance.
     */
    private val seed by lazy { JSONObject(BackendServer.defaultSeed().lines().filterNot { it.trimStart().startsWith("//") }.joinToString("\n")) }

    /** The hot tokens of the backend's data file, as the list shows them: "SYMBOL $price". */
    private val seedHot: Set<String> by lazy {
        val tokens = seed.getJSONArray("tokens")
        (0 until tokens.length()).map { tokens.getJSONObject(it) }
            .filter { it.optBoolean("hot") && it.optBoolean("market", true) }
            .map { "${it.getString("currencyShortName")} $" + StringUtils.formatMarketPrice(it.getDouble("usd")) }.toSet()
    }

    /** Imports the standard test wallet the way InitConfigActivity does, stores the password and opens the Market tab. */
    private fun marketTab(): MainActivity {
        AppDriver.standIns
        // The phrase is encrypted with the app's StoredKeyManager before import, and the import
        // must report success.
        assertTrue(WalletManager.instance().createOrImportWallet(StoredKeyManager.getInstance().encrypt(MNEMONIC), true))
        MMKVUtils.putPassword("12345678")
        // Stores the password and the -1 auto-lock time so the launch lands on MainActivity, as
        // mainWith in OnboardingTest also does.
        MMKVUtils.putAutoLockAppTime(-1)
        val main = AppDriver.launch() as MainActivity
        main.performClick(1)
        // Runs the work the tab switch posts before the caller reads the tab.
        ShadowLooper.idleMainLooper()
        return main
    }

    private fun search(main: Activity, word: String): Activity {
        val search = AppDriver.tap(main, main.findViewById(R.id.tv_search)) as MarketSearchActivity
        search.findViewById<EditText>(R.id.et_search).setText(word)
        // Only submits the query; callers wait for results themselves.
        search.findViewById<View>(R.id.tv_cancel).performClick()
        return search
    }

    private fun klineOfFirstHotToken(): KlineActivity {
        val main = marketTab()
        waitFor("hot market rows") { rows(main).takeIf { it.isNotEmpty() } }
        return AppDriver.tap(main, list(main)!!.getChildAt(0)) as KlineActivity
    }

    /** The symbols the backend keeps as this device's favourites, through the app's own call. */
    private fun favourites() = runBlocking { ApiSource.instance().getCollectList() }.data!!.map { it.currencyShortName }

    /** The candles the chart's adapter holds. */
    private fun candles(kline: Activity): List<KChartData> {
        // The chart view's "adapter" field is private and is read by reflection; while it is null
        // there are no candles.
        val field = KChartView::class.java.getDeclaredField("adapter").apply { isAccessible = true }
        val adapter = field.get(kline.findViewById<KChartView>(R.id.kLineChartView)) as KLineChartAdapter<*>? ?: return emptyList()
        return (0 until adapter.count).map { adapter.getItem(it) as KChartData }
    }

    /** Measures and lays out the screen so lists bind their rows. */
    private fun laidOut(activity: Activity): View = laidOut(activity.window.decorView)

    /** The list of the Market tab's page in view. */
    private fun list(main: MainActivity): RecyclerView? {
        laidOut(main)
        val market = main.supportFragmentManager.fragments.filterIsInstance<MarketFragment>().single()
        // The resumed child fragment is the page in view; null when none is resumed or it has no
        // view.
        return market.childFragmentManager.fragments.firstOrNull { it.isResumed }?.view?.findViewById(R.id.recyclerview)
    }

    /** The rows of the Market tab's list in view, as "SYMBOL $price". */
    private fun rows(main: MainActivity): List<String> {
        val list = list(main) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            // Joins the symbol and price texts with one space, the same form as seedHot.
            it.findViewById<TextView>(R.id.tv_symbol).text.toString() + " " + it.findViewById<TextView>(R.id.tv_price).text
        }
    }

    /**
     * Lays the screen out first so AppDriver.texts also sees list rows.
     */
    private fun texts(activity: Activity) = laidOut(activity).let { AppDriver.texts(activity) }

    private fun visible(v: View, id: Int): View? {
        // Depth-first search that skips subtrees not shown and returns the first match, or null.
        if (!v.isShown) return null
        if (v.id == id) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) visible(v.getChildAt(i), id)?.let { return it }
        return null
    }

    /**
     * Every wait in this class passes 0 as AppDriver.waitFor's second argument.
     */
    private fun <T> waitFor(what: String, get: () -> T?): T = AppDriver.waitFor(what, 0, get)

    companion object {
        // The same phrase OnboardingTest builds as "abandon ".repeat(11) + "about".
        const val MNEMONIC = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
    }
}
