package com.raldetro.web3

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.raldetro.web3.AppDriver.popup
import com.raldetro.web3.AppDriver.until
import com.drake.brv.utils.models
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.ui.home.swapAllTokenListRequest
import com.raldetro.web3.ui.home.token.AddTokenActivity
import com.raldetro.web3.ui.home.token.TokenAssetListFragment
import com.raldetro.web3.ui.home.token.TokenListActivity
import com.raldetro.web3.ui.exchange.ExchangeAuthActivity
import com.raldetro.web3.ui.exchange.ExchangeConfrimAuthActivity
import com.raldetro.web3.ui.exchange.ExchangeDetailActivity
import com.raldetro.web3.ui.exchange.ExchangeFragment
import com.raldetro.web3.ui.exchange.ExchangeViewModel
import com.raldetro.web3.ui.exchange.ExchangeRecordActivity
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.ui.other.CustomDescActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.math.BigInteger
import java.util.concurrent.TimeUnit

/** Swap from the Swap tab against the backend and chain node stand-ins, with the standard BIP39 test wallet. */
@RunWith(RobolectricTestRunner::class)
class SwapTest {
    private val transPwd = "abc12345"
    private val usdt = "0xdAC17F958D2ee523a2206206994597C25D831ec7"
    private val spender = "0xa11ce00000000000000000000000000000000060"
    private val eth get() = AppDriver.standIns.nodes.evm(60)

    /** The wallet imported with 1 ETH (and [usdtUnits] USDT) on Ethereum, launched to MainActivity's Swap tab with the pair loaded. */
    private fun swapTab(usdtUnits: Long = 0): MainActivity {
        AppDriver.importWallet()
        // the token picker's list, cached from the bundled swapAllPair.json as InitConfigActivity does
        swapAllTokenListRequest()
        eth.fund(address(), BigInteger.TEN.pow(18))
        if (usdtUnits > 0) {
            eth.addToken(usdt, 6, null)
            eth.fundToken(usdt, address(), BigInteger.valueOf(usdtUnits))
        }
        val main = AppDriver.launch() as MainActivity
        AppDriver.homeBalance(main, "balance") { MyApp.appDatabase!!.tokenDao().getTokenListByChainIndex(60).any { it.contractAddress == "" && it.availableBalance > 0 } }
        if (usdtUnits > 0 && MyApp.appDatabase!!.tokenDao().getTokenListByChainIndex(60).none { it.symbol == "USDT" }) addUsdt(main)
        main.performClick(2)
        until("pair") { main.findViewById<TextView>(R.id.tv_from_symbol).text == "ETH" && main.findViewById<TextView>(R.id.tvToSymbol).text == "USDT" }
        // an amount typed before the swap chain list arrives is not quoted, so wait for it as a user waits for the screen
        val exchange = main.supportFragmentManager.fragments.filterIsInstance<ExchangeFragment>()[0]
        until("swap chains") { ViewModelProvider(exchange)[ExchangeViewModel::class.java].chainList.value != null }
        return main
    }

    private fun address() = MyApp.appDatabase!!.accountDao().getAllAccount().first { it.chainIndex == 60 }.ownerAddress

    private fun button(main: Activity) = main.findViewById<TextView>(R.id.bnt_confirm)

    /** Types [amount], waits for the quote, confirms, runs [beforeSend], enters the transfer password and follows to ExchangeDetail. */
    private fun swap(main: MainActivity, amount: String, beforeSend: () -> Unit = {}): Activity {
        main.findViewById<EditText>(R.id.et_swap_num).setText(amount)
        until("quote") { button(main).isEnabled && button(main).text == main.getString(R.string.conversion_confirm) }
        button(main).performClick()
        ShadowLooper.idleMainLooper()
        popup<View>(main, R.id.bnt_confirm).performClick()
        ShadowLooper.idleMainLooper()
        beforeSend()
        popup<EditText>(main, R.id.et_pwd).setText(transPwd)
        popup<View>(main, R.id.bnt_confirm).performClick()
        var detail: Activity = main
        until("swap detail") { detail = AppDriver.follow(main); detail is ExchangeDetailActivity }
        return detail
    }

    @Test
    fun swapEthForUsdtOnEthereum() {
        val main = swapTab()
        val before = eth.getBalance(address())
        val usdtBefore = eth.getTokenBalance(usdt, address()).toLong()
        val detail = swap(main, "0.1")
        // the router took 0.1 ETH (plus gas) and paid the quoted USDT: 0.1 * 3185.2 / 1.0002 less the 0.3% fee
        assertTrue(eth.getBalance(address()) < before - BigInteger.TEN.pow(17))
        val got = eth.getTokenBalance(usdt, address()).toLong() - usdtBefore
        assertTrue("$got", got in 316_000_000L..318_000_000L)
        until("detail shown") { AppDriver.texts(detail).any { it.contains("0.1 ETH") } }
    }

    @Test
    fun swapTheChainRevertedReadsFailed() {
        val main = swapTab(usdtUnits = 50_000_000)
        eth.approve(usdt, address(), spender, BigInteger.TEN.pow(12))
        pick(main, R.id.llSelectFromSymbol, "USDT", 60)
        until("USDT balance") { (main.findViewById<TextView>(R.id.tvFromSymbolBalance).text.toString().toDoubleOrNull() ?: 0.0) >= 50 }
        // the approval is revoked elsewhere before the swap is sent: the router's pull reverts on chain
        val detail = swap(main, "40") { eth.approve(usdt, address(), spender, BigInteger.ZERO) }
        until("failed") { AppDriver.texts(detail).contains(detail.getString(R.string.conversion_state_fail)) }
    }

    @Test
    fun swapEthForBnbAcrossChains() {
        val main = swapTab()
        pick(main, R.id.llSelectToSymbol, "BNB", 20000714)
        until("to BNB") { main.findViewById<TextView>(R.id.tvToSymbol).text == "BNB" }
        val bsc = AppDriver.standIns.nodes.evm(20000714)
        val before = bsc.getBalance(address())
        swap(main, "0.1")
        // 0.1 ETH at 3185.2 $ less 0.3% in BNB: about 0.53 BNB delivered on BNB Smart Chain
        val got = bsc.getBalance(address()) - before
        assertTrue("$got", got > BigInteger.TEN.pow(17) * BigInteger.valueOf(5) && got < BigInteger.TEN.pow(17) * BigInteger.valueOf(6))
    }

    /** Opens the token picker with [selector], searches [symbol] and picks it on [chainIndex] with the wallet's account. */
    private fun pick(main: MainActivity, selector: Int, symbol: String, chainIndex: Int) {
        main.findViewById<View>(selector).performClick()
        ShadowLooper.idleMainLooper()
        val list = popup<RecyclerView>(main, R.id.recyclerview)
        // the opening list and the search are filtered concurrently: search once the opening list is in
        until("picker list") { list.models.orEmpty().isNotEmpty() }
        popup<EditText>(main, R.id.et_search).setText(symbol)
        fun row() = list.models.orEmpty().indexOfFirst { (it as TokenContract).chainIndex == chainIndex && it.currencyShortName == symbol }
        // the search filters on a coroutine: wait for its list, not the one before it
        until("$symbol row") { list.models.orEmpty().all { (it as TokenContract).currencyShortName!!.contains(symbol, true) } && row() >= 0 }
        tapRow(list, row(), R.id.cl_item)
        // a token the wallet holds opens its accounts, and the account is picked
        list.findViewHolderForAdapterPosition(row())?.itemView?.findViewById<RecyclerView>(R.id.rv_account)
            ?.takeIf { it.isShown }?.let { tapRow(it, 0, R.id.cl_item) }
    }

    /** Adds Ethereum's USDT to the wallet as a user does: Home's token list -> add token -> Ethereum -> contract address. */
    private fun addUsdt(main: MainActivity) {
        val tokens = AppDriver.tap(main, main.findViewById(R.id.tv_all_token)) as TokenListActivity
        val fragment = tokens.supportFragmentManager.fragments.filterIsInstance<TokenAssetListFragment>()[0]
        val add = AppDriver.tap(tokens, fragment.requireView().findViewById(R.id.ll_add_token)) as AddTokenActivity
        add.findViewById<View>(R.id.rl_select_chain).performClick()
        ShadowLooper.idleMainLooper()
        val chains = add.window.decorView.findViewById<RecyclerView>(R.id.recyclerView)
        fun ethereum() = (0 until chains.childCount).map { chains.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_chain_type).text.toString() == "Ethereum" }
        until("Ethereum in the chain popup") { ethereum() != null }
        ethereum()!!.performClick()
        ShadowLooper.idleMainLooper()
        add.findViewById<EditText>(R.id.et_contract_address).setText(usdt)
        until("USDT looked up") { add.findViewById<TextView>(R.id.tv_short_token_name).text.toString() == "USDT" }
        add.findViewById<View>(R.id.bnt_confirm).performClick()
        until("added") { add.isFinishing }
    }

    /** Lays out [list] and taps the view [id] of row [position]. */
    private fun tapRow(list: RecyclerView, position: Int, id: Int) {
        AppDriver.row(list, position).let { it.findViewById<View>(id) ?: it }.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun pickedSwapChannelShowsItsAmount() {
        val main = swapTab()
        main.findViewById<EditText>(R.id.et_swap_num).setText("0.1")
        until("quote") { button(main).isEnabled && button(main).text == main.getString(R.string.conversion_confirm) }
        main.findViewById<View>(R.id.llChannel).performClick()
        ShadowLooper.idleMainLooper()
        val channels = popup<RecyclerView>(main, R.id.recyclerview)
        val row = AppDriver.row(channels, 1)
        val amount = row.findViewById<TextView>(R.id.tv_to_amt).text.toString()
        row.findViewById<View>(R.id.itemView).performClick()
        // read before the looper runs on: a quote still on its way, or the countdown's next one, puts the best channel back
        assertEquals(amount, "${main.findViewById<TextView>(R.id.et_receive_num).text} USDT")
    }

    @Test
    fun approveUsdtForSwap() {
        val main = swapTab(usdtUnits = 50_000_000)
        pick(main, R.id.llSelectFromSymbol, "USDT", 60)
        until("USDT balance") { (main.findViewById<TextView>(R.id.tvFromSymbolBalance).text.toString().toDoubleOrNull() ?: 0.0) >= 50 }
        main.findViewById<EditText>(R.id.et_swap_num).setText("10")
        until("auth needed") { button(main).isEnabled && button(main).text == main.getString(R.string.auth) }
        val auth = AppDriver.tap(main, button(main)) as ExchangeAuthActivity
        auth.findViewById<View>(R.id.bnt_confirm).performClick()
        var confirm: Activity = auth
        until("approve data") { confirm = AppDriver.follow(auth); confirm is ExchangeConfrimAuthActivity }
        confirm.findViewById<View>(R.id.bnt_sure).performClick()
        ShadowLooper.idleMainLooper()
        popup<EditText>(confirm, R.id.et_pwd).setText(transPwd)
        popup<View>(confirm, R.id.bnt_confirm).performClick()
        until("allowance on chain") { eth.getAllowance(usdt, address(), spender).signum() > 0 }
        assertEquals(BigInteger.ONE.shiftLeft(256) - BigInteger.ONE, eth.getAllowance(usdt, address(), spender))
        until("back on main") { confirm.isFinishing }
    }

    /** An allowance that equals the amount already covers it: the swap is offered with no new approval. */
    @Test
    fun allowanceEqualToTheAmountNeedsNoApproval() {
        val main = swapTab(usdtUnits = 50_000_000)
        eth.approve(usdt, address(), spender, BigInteger.valueOf(10_000_000))
        pick(main, R.id.llSelectFromSymbol, "USDT", 60)
        until("USDT balance") { (main.findViewById<TextView>(R.id.tvFromSymbolBalance).text.toString().toDoubleOrNull() ?: 0.0) >= 50 }
        main.findViewById<EditText>(R.id.et_swap_num).setText("10")
        until("quote") { button(main).isEnabled && button(main).text == main.getString(R.string.conversion_confirm) }
    }

    @Test
    fun swapHistoryListsTheSwapAndOpensItsDetail() {
        val main = swapTab()
        swap(main, "0.05")
        val records = AppDriver.tap(main, main.findViewById(R.id.moreIv)) as ExchangeRecordActivity
        val list = records.findViewById<RecyclerView>(R.id.rv)
        // the list refreshes itself once its pull-down animation has run
        until("record row") { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); (list.adapter?.itemCount ?: 0) > 0 }
        val row = AppDriver.row(list, 0)
        assertTrue(AppDriver.texts(records).contains("-0.05 ETH"))
        val detail = AppDriver.tap(records, row.findViewById(R.id.cl_item))
        assertTrue(detail is ExchangeDetailActivity)
        until("detail shown") { AppDriver.texts(detail).any { it.contains("0.05 ETH") } }
    }

    @Test
    fun swapHelpAndLimitOrderTab() {
        val main = swapTab()
        val help = AppDriver.tap(main, main.findViewById(R.id.swapTipIv)) as CustomDescActivity
        assertTrue(AppDriver.texts(help).contains(help.resources.getStringArray(R.array.swap_desc_title_list)[0]))
        // the second segment ("limit order") as a user taps it
        ((main.findViewById<ViewGroup>(R.id.tablelayout).getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        assertEquals(main.getString(R.string.Coming_soon), button(main).text)
        assertTrue(!button(main).isEnabled)
    }

    @Test
    fun amountBelowTheMinimumIsRefused() {
        val main = swapTab()
        main.findViewById<EditText>(R.id.et_swap_num).setText("0.0001")
        val error = main.findViewById<TextView>(R.id.rt_error)
        until("minimum shown") { error.isShown && error.text.contains("ETH") }
        assertTrue(error.text.toString(), error.text.startsWith("Minimum swap amount is 0.0003"))
        assertTrue(!button(main).isEnabled)
    }
}
