package com.raldetro.web3

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.nordaza.klinelib.adapter.KLineChartAdapter
import com.nordaza.klinelib.view.KChartView
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.core.manager.StoredKeyManager
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.KChartData
import com.raldetro.web3.model.Market
import com.raldetro.web3.ui.home.HomeViewModel
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.ui.market.KlineActivity
import com.raldetro.web3.ui.market.MarketFragment
import com.raldetro.web3.ui.market.MarketSearchActivity
import com.raldetro.web3.ui.market.MarketShareActivity
import com.raldetro.web3.utils.MMKVUtils
import com.raldetro.web3.utils.StringUtils
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.BackendServer

@RunWith(RobolectricTestRunner::class)
class MarketTest {

    @Test
    fun marketTabListsBackendMarkets() {
        val main = marketTab()
        assertEquals(seedHot, waitFor("hot market rows") { rows(main).takeIf { it.isNotEmpty() } }.toSet())
    }

    @Test
    fun pricePushedOnWebsocketShowsInList() {
        val main = marketTab()
        waitFor("hot market rows") { rows(main).takeIf { it.isNotEmpty() } }
        // ticks until the subscription is in place and a pushed price set is on screen
        val shown = waitFor("pushed prices on screen", 20) {
            backend.tick()
            val served = runBlocking { ApiSource.instance().getMarketList(2, "") }.data!!.map { "${it.currencyShortName} $${it.price}" }.sorted()
            (0 until 25).firstNotNullOfOrNull { ShadowLooper.idleMainLooper(); Thread.sleep(20); served.takeIf { rows(main).sorted() == it } }
        }
        assertTrue(shown.toSet() != seedHot)
    }

    @Test
    fun searchFindsTokenAndKeepsHistory() {
        val main = marketTab()
        val search = search(main, "LINK")
        waitFor("search result") { texts(search).takeIf { "Chainlink" in it } }
        assertEquals("LINK", MMKVUtils.getMarketSearchRecord())
        search.finish()
        val again = AppDriver.tap(main, main.findViewById(R.id.tv_search))
        assertTrue("LINK" in texts(again))
    }

    @Test
    fun searchWithoutMatchShowsNoData() {
        val search = search(marketTab(), "LINK")
        val noData = search.findViewById<View>(R.id.tv_no_data)
        waitFor("search result") { noData.takeIf { it.visibility == View.GONE } }
        search.findViewById<EditText>(R.id.et_search).setText("NoSuchCoin")
        search.findViewById<View>(R.id.tv_cancel).performClick()
        waitFor("no-data label") { noData.takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun collectedTokenShowsInFavouritesAndLeavesIt() {
        val main = marketTab()
        val search = search(main, "LINK")
        val collect = waitFor("search result") { visible(laidOut(search), R.id.collectIv) }
        collect.performClick()
        waitFor("favourite kept") { favourites().takeIf { "LINK" in it } }
        main.findViewById<View>(R.id.rb_collection).performClick()
        waitFor("favourites tab") { rows(main).takeIf { r -> r.map { it.substringBefore(' ') } == listOf("LINK") } }
        // un-collect from the chart screen of the favourite
        val kline = AppDriver.tap(main, list(main)!!.getChildAt(0)) as KlineActivity
        kline.findViewById<View>(R.id.collectIv).performClick()
        waitFor("favourite dropped") { favourites().takeIf { it.isEmpty() } }
        waitFor("favourites tab emptied") { rows(main).takeIf { it.isEmpty() } }
    }

    @Test
    fun chartShowsCandlesOfPickedPeriod() {
        val kline = klineOfFirstHotToken()
        val tab = kline.findViewById<TabLayout>(R.id.kline_tab)
        tab.getTabAt(4)!!.select() // "1h"
        val candles = waitFor("1h candles") {
            candles(kline).takeIf { it.size > 1 && it[1].id - it[0].id == 3_600_000L }
        }
        val market = kline.intent.getParcelableExtra<Market>("market")!!
        val symbol = "${market.chainId}_${market.contractAddress}"
        val served = runBlocking { ApiSource.instance().getKLineData(candles.first().id, candles.last().id, symbol, "1h") }.data!!
        assertEquals(served.map { listOf(it.id, it.open, it.close, it.high, it.low) }, candles.map { listOf(it.id, it.open, it.close, it.high, it.low) })
    }

    @Test
    fun shareShowsSnapshotOfChart() {
        val kline = klineOfFirstHotToken()
        waitFor("candles") { candles(kline).takeIf { it.isNotEmpty() } }
        val share = AppDriver.tap(kline, kline.findViewById(R.id.shareIv)) as MarketShareActivity
        val market = kline.intent.getParcelableExtra<Market>("market")!!
        assertEquals(market.currencyShortName, share.findViewById<TextView>(R.id.tv_name).text.toString())
        waitFor("snapshot shown") { share.findViewById<ImageView>(R.id.shareIv).drawable }
    }

    /** Issue 5: the chain list the backend computes from its data file reaches Constants.chainList and the chain table. */
    @Test
    fun chainListFromBackendReachesChainTable() {
        AppDriver.standIns
        HomeViewModel().getChainList()
        val chains = seed.getJSONArray("chains").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
            .sortedByDescending { it.getInt("sort") }.map { it.getString("chainName") to it.getString("chainUnselectIcon") }
        waitFor("server chain list") { Constants.chainList.takeIf { l -> l.map { it.name to it.chainLogo } == chains } }
        assertEquals(chains, MyApp.appDatabase!!.chainDao().getAllChain().sortedByDescending { it.sort }.map { it.name to it.chainLogo })
    }

    // ---- fixtures ----

    private val backend get() = AppDriver.standIns.backend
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
        assertTrue(WalletManager.instance().createOrImportWallet(StoredKeyManager.getInstance().encrypt(MNEMONIC), true))
        MMKVUtils.putPassword("12345678")
        MMKVUtils.putAutoLockAppTime(-1)
        val main = AppDriver.launch() as MainActivity
        main.performClick(1)
        ShadowLooper.idleMainLooper()
        return main
    }

    private fun search(main: Activity, word: String): Activity {
        val search = AppDriver.tap(main, main.findViewById(R.id.tv_search)) as MarketSearchActivity
        search.findViewById<EditText>(R.id.et_search).setText(word)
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
        val field = KChartView::class.java.getDeclaredField("adapter").apply { isAccessible = true }
        val adapter = field.get(kline.findViewById<KChartView>(R.id.kLineChartView)) as KLineChartAdapter<*>? ?: return emptyList()
        return (0 until adapter.count).map { adapter.getItem(it) as KChartData }
    }

    /** Measures and lays out the screen so lists bind their rows. */
    private fun laidOut(activity: Activity): View = activity.window.decorView.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 6000)
    }

    /** The list of the Market tab's page in view. */
    private fun list(main: MainActivity): RecyclerView? {
        laidOut(main)
        val market = main.supportFragmentManager.fragments.filterIsInstance<MarketFragment>().single()
        return market.childFragmentManager.fragments.firstOrNull { it.isResumed }?.view?.findViewById(R.id.recyclerview)
    }

    /** The rows of the Market tab's list in view, as "SYMBOL $price". */
    private fun rows(main: MainActivity): List<String> {
        val list = list(main) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.tv_symbol).text.toString() + " " + it.findViewById<TextView>(R.id.tv_price).text
        }
    }

    private fun texts(activity: Activity) = laidOut(activity).let { AppDriver.texts(activity) }

    private fun visible(v: View, id: Int): View? {
        if (!v.isShown) return null
        if (v.id == id) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) visible(v.getChildAt(i), id)?.let { return it }
        return null
    }

    private fun <T> waitFor(what: String, tries: Int = 500, get: () -> T?): T {
        repeat(tries) {
            ShadowLooper.idleMainLooper()
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("Timed out waiting for $what")
    }

    companion object {
        const val MNEMONIC = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
    }
}
