/*
 * Robolectric tests that drive the wallet's send and receive screens through AppDriver and then
 * check the chain nodes' balances. launchWithWallet imports the wallet, runs a funding block and
 * launches home, and awaitBalance waits for home's refresh to store that funding. openTransfer
 * picks a token row and send fills the fields, waits for a fee estimate, confirms and enters the
 * password; sendFromHome chains these steps and follows the app to the detail screen. The tests
 * share MyApp.appDatabase, the nodes and the backend's holdings, which forgetHoldings clears after
 * each test.
 */
package com.raldetro.web3

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.raldetro.web3.AppDriver.popup
import com.raldetro.web3.AppDriver.until
import com.raldetro.web3.core.chain.btc.BtcViewModel
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.db.model.TokenSumWithAccounts
import com.raldetro.web3.ui.home.transfer.BaseGasFeeView
import com.raldetro.web3.ui.home.transfer.TransferActivity
import com.raldetro.web3.ui.home.transfer.TransferDetailActivity
import com.raldetro.web3.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import com.king.camera.scan.CameraScan
import com.raldetro.web3.ext.formatAddress
import org.robolectric.shadows.ShadowToast
import java.math.BigInteger

/** Send and receive against the chain node stand-ins, with the standard BIP39 test wallet. */
@RunWith(RobolectricTestRunner::class)
class TransferTest {
    /**
     * The password send types unless it is given another; wrongTransferPasswordIsRefused passes a
     * different one so that it is refused.
     */
    private val transPwd = "abc12345"
    /**
     * A getter, so each use reads AppDriver's current nodes instead of ones captured when the test
     * object was built.
     */
    private val nodes get() = AppDriver.standIns.nodes

    /** The wallet as ImportMnemonicActivity/InitConfigActivity create it, passwords set, launched to MainActivity. */
    private fun launchWithWallet(fund: () -> Unit = {}): Activity {
        // The import comes before fund because the callers' fund blocks look up account addresses
        // with address(), which needs the imported accounts.
        AppDriver.importWallet()
        fund()
        return AppDriver.launch().also { assertTrue(it is MainActivity) }
    }

    /** Transfers recorded by the backend credit its holdings index, which the next test's wallet would be told it received. */
    @org.junit.After
    fun forgetHoldings() = AppDriver.standIns.backend.holdings.clear()

    /**
     * Takes the first account of that chain; first throws NoSuchElementException when the wallet
     * has no account there, so holdToken must open a chain before its address is asked for.
     */
    private fun address(chainIndex: Int) =
        MyApp.appDatabase!!.accountDao().getAllAccount().first { it.chainIndex == chainIndex }.ownerAddress

    /**
     * Depth-first and parent before children: it returns the first shown view of the class, or
     * null. A view inside a hidden parent is not shown either, so hidden subtrees never match.
     */
    private fun <T : View> find(root: View, cls: Class<T>): T? {
        if (cls.isInstance(root) && root.isShown) return cls.cast(root)
        // The first non-null result from a child ends the search, so earlier children win over
        // later ones.
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), cls)?.let { return it }
        return null
    }


    /** Waits until the home screen's balance refresh has stored a balance of [chainIndex]'s token [contract] (its native coin by default). */
    private fun awaitBalance(main: Activity, chainIndex: Int, contract: String = "") = AppDriver.homeBalance(main, "balance $contract of chain $chainIndex") {
        // With the default contract "" this matches the native coin's row; a stored balance of 0
        // keeps the wait going.
        MyApp.appDatabase!!.tokenDao().getTokenListByChainIndex(chainIndex).any { it.contractAddress == contract && it.availableBalance > 0 }
    }

    /** Home send -> SelectToken(Send) -> the row of [chainIndex]'s native coin -> TransferActivity. */
    private fun openTransfer(main: Activity, chainIndex: Int, contract: String = ""): TransferActivity {
        // Home's send button opens the token selection screen that the next steps search.
        val select = AppDriver.tap(main, main.findViewById(R.id.tv_send))
        // The list is attached after the screen opens, so the test polls for it before taking it.
        until("the token list") { find(select.window.decorView, RecyclerView::class.java) != null }
        val list = find(select.window.decorView, RecyclerView::class.java)!!
        // This re-reads the adapter on every call because the rows arrive asynchronously; it gives
        // the index of the row matching both the chain and the contract, or null.
        fun row() = (0 until (list.adapter?.itemCount ?: 0)).firstOrNull {
            val t = ((list.adapter as com.chad.library.adapter4.BaseQuickAdapter<*, *>).items[it] as TokenSumWithAccounts).tokenSum.token
            t.chainIndex == chainIndex && t.contractAddress == contract
        }
        until("token row") { row() != null }
        // Brings the row into view before it is tapped.
        list.scrollToPosition(row()!!)
        return AppDriver.tap(select, AppDriver.row(list, row()!!)) as TransferActivity
    }

    /** Types the recipient and amount, waits for the fee, confirms and enters the transfer password. */
    private fun send(transfer: TransferActivity, to: String, amount: String, pwd: String = transPwd, ready: () -> Boolean = { true }): Activity {
        // Every screen opened here carries its Token in the "token" extra; !! fails fast if it
        // does not.
        val chainIndex = transfer.intent.getParcelableExtra<Token>("token")!!.chainIndex
        // Tron's fee is 0 while free bandwidth covers it: there the estimate's bandwidth shows it arrived
        val estimated: (BaseGasFeeView<*>) -> Boolean = if (chainIndex == 195) { { it.bandwidth > 0 } } else { { it.totalGasFee != "0" } }
        // BTC estimates only on typing: a user types once the screen has its outputs and fee rate
        if (chainIndex == 0) until("utxos and fee rate") {
            ViewModelProvider(transfer)[BtcViewModel::class.java].let { it.utxoList.value != null && it.feeRate.value != null }
        }
        // The fee view is the first child of ll_container; the cast fails if another view is put
        // there.
        val fee = transfer.findViewById<ViewGroup>(R.id.ll_container).getChildAt(0) as BaseGasFeeView<*>
        // an EVM estimate shown before typing is for no recipient: wait for the one the typed fields ask for
        val evm = (fee as? com.raldetro.web3.ui.home.transfer.EvmGasFeeView)?.let { ViewModelProvider(transfer)[com.raldetro.web3.core.chain.evm.EvmViewModel::class.java].estimateGas }
        // A snapshot of the estimate shown before typing. The wait uses !==, so any new estimate
        // object counts, even one equal in value.
        val shown = evm?.value
        transfer.findViewById<EditText>(R.id.et_amount).setText(amount)
        transfer.findViewById<EditText>(R.id.et_address).setText(to)
        // The wait ends only when the caller's ready check, the chain's own fee check and (on EVM)
        // a fresh estimate all hold at once.
        until("gas fee") { ready() && estimated(fee) && (evm == null || evm.value !== shown) }
        transfer.findViewById<View>(R.id.bnt_confirm).performClick()
        // Runs what the confirm click posted to the main looper before the password is entered.
        ShadowLooper.idleMainLooper()
        AppDriver.payWithPassword(transfer, pwd)
        // Returns the same TransferActivity; callers follow it to the next screen themselves.
        return transfer
    }

    /** Another account of the same wallet: a valid recipient on every chain. */
    private fun recipient(chainIndex: Int, index: Int = 1) = WalletManager.instance().generateAddress(chainIndex, index).second

    /** Opens [chainIndex] and adds the token [contract] as AddChain / AddToken do, unless the wallet has them. */
    private fun holdToken(chainIndex: Int, contract: String, symbol: String, decimals: Int) {
        val db = MyApp.appDatabase!!
        // Creates the chain's account and native token from its chain info only when the wallet
        // has no account on that chain, so repeated calls add nothing.
        if (db.accountDao().getAllAccount().none { it.chainIndex == chainIndex }) db.chainDao().getChainInfo(chainIndex).let {
            WalletManager.instance().createChainTokenAndAccount(it.name, it.symbol, it.chainIndex, it.decimals, it.symbolLogo)
        }
        val account = db.accountDao().getAllAccount().first { it.chainIndex == chainIndex }
        // An empty contract means the native coin and inserts nothing; a contract the chain
        // already lists is not added twice.
        if (contract.isNotEmpty() && db.tokenDao().getTokenListByChainIndex(chainIndex).none { it.contractAddress == contract }) {
            // The token row is tied to the chain account's id and owner address, so balance
            // refreshes attribute it to that account.
            db.tokenDao().insert(Token(symbol = symbol, chainIndex = chainIndex, accountId = account.id, decimals = decimals,
                ownerAddress = account.ownerAddress, contractAddress = contract))
        }
    }

    /** From home through Transfer and the password to TransferDetail, paying the account [to]; returns the detail screen. */
    private fun sendFromHome(chainIndex: Int, amount: String, contract: String = "", to: Int = 1, fund: (String) -> Unit): Activity {
        // holdToken is called with "USDT" and 6 decimals whatever the contract; every contract
        // these tests pass is funded with 6 decimals. With contract "" it only opens the chain.
        val main = launchWithWallet { holdToken(chainIndex, contract, "USDT", 6); fund(address(chainIndex)) }
        awaitBalance(main, chainIndex)
        // For a native send this repeats the first wait; for a token it also waits for the token
        // balance.
        awaitBalance(main, chainIndex, contract)
        val transfer = send(openTransfer(main, chainIndex, contract), recipient(chainIndex, to), amount)
        var detail: Activity = transfer
        // Polls follow until the app has moved on from the transfer screen to
        // TransferDetailActivity, keeping the latest screen in detail.
        until("transfer detail") { detail = AppDriver.follow(transfer); detail is TransferDetailActivity }
        return detail
    }

    @Test
    fun sendEthOnEthereum() {
        val eth = nodes.evm(60)
        var before = BigInteger.ZERO
        // The sender holds 10^18 wei (1 ETH), and before is read after funding.
        val detail = sendFromHome(60, "0.1") { eth.fund(it, BigInteger.TEN.pow(18)); before = eth.getBalance(it) }
        // 0.1 ETH at 18 decimals is 10^17 wei.
        assertEquals(BigInteger.TEN.pow(17), eth.getBalance(recipient(60)))
        // Strictly less: besides the 10^17 sent, the sender paid a fee.
        assertTrue(eth.getBalance(address(60)) < before - BigInteger.TEN.pow(17))
        until("detail shown") { AppDriver.texts(detail).any { it.contains("0.1") } }
    }

    @Test
    fun sendTrxOnTron() {
        val tron = nodes.tron()
        var before = 0L
        // 100_000_000 is 100 TRX at 6 decimals.
        sendFromHome(195, "1.5") { tron.fund(it, 100_000_000); before = tron.getBalance(it) }
        // 1.5 TRX at 6 decimals is 1_500_000.
        assertEquals(1_500_000L, tron.getBalance(recipient(195)))
        // At most, not strictly less, since free bandwidth can make Tron's fee 0.
        assertTrue(tron.getBalance(address(195)) <= before - 1_500_000L)
    }

    @Test
    fun sendSolOnSolana() {
        val sol = nodes.solana()
        var before = 0L
        // 1_000_000_000 is 1 SOL at 9 decimals.
        sendFromHome(501, "0.1") { sol.fund(it, 1_000_000_000); before = sol.getBalance(it) }
        // 0.1 SOL at 9 decimals is 100_000_000.
        assertEquals(100_000_000L, sol.getBalance(recipient(501)))
        assertTrue(sol.getBalance(address(501)) < before - 100_000_000L)
    }

    @Test
    fun sendBtcOnBitcoin() {
        val btc = nodes.bitcoin()
        var before = 0L
        // 1_000_000 is 0.01 BTC at 8 decimals.
        sendFromHome(0, "0.001") { btc.fund(it, 1_000_000); before = btc.getBalance(it) }
        // 0.001 BTC at 8 decimals is 100_000.
        assertEquals(100_000L, btc.getBalance(recipient(0)))
        assertTrue(btc.getBalance(address(0)) < before - 100_000L)
    }

    /** The largest output covers the amount but not its fee: the next one is spent with it. */
    @Test
    fun btcSendTakesAnotherOutputForTheFee() {
        val btc = nodes.bitcoin()
        // Two outputs: 10_000_500 covers the 10_000_000 sent and leaves only 500 toward the fee.
        // Paying account 2 keeps this test's recipient apart from the index 1 used by
        // sendBtcOnBitcoin.
        sendFromHome(0, "0.1", to = 2) { btc.fund(it, 10_000_500); btc.fund(it, 5_000_000) }
        // The recipient gets exactly the amount; the fee came from the combined inputs.
        assertEquals(10_000_000L, btc.getBalance(recipient(0, 2)))
    }

    @Test
    fun sendBnbOnSmartChain() {
        val bsc = nodes.evm(20000714)
        sendFromHome(20000714, "0.2") { bsc.fund(it, BigInteger.TEN.pow(18)) }
        // 0.2 at 18 decimals is 2 × 10^17 wei.
        assertEquals(BigInteger.TEN.pow(17) * BigInteger.TWO, bsc.getBalance(recipient(20000714)))
    }

    @Test
    fun sendEthOnOptimismPaysTheL1Fee() {
        val op = nodes.evm(10000070)
        sendFromHome(10000070, "0.1") { op.fund(it, BigInteger.TEN.pow(18)) }
        // The recipient gets exactly the amount; the check below concerns only what the sender
        // paid on top of it.
        assertEquals(BigInteger.TEN.pow(17), op.getBalance(recipient(10000070)))
        // the L2 execution fee alone (21000 gas at 0.001 gwei) would leave more than this
        assertTrue(op.getBalance(address(10000070)) < BigInteger.TEN.pow(18) - BigInteger.TEN.pow(17) - BigInteger.valueOf(21_000L * 1_000_000))
    }

    @Test
    fun sendEthOnArbitrum() {
        val arb = nodes.evm(10042221)
        sendFromHome(10042221, "0.1") { arb.fund(it, BigInteger.TEN.pow(18)) }
        // 0.1 at 18 decimals is 10^17 wei.
        assertEquals(BigInteger.TEN.pow(17), arb.getBalance(recipient(10042221)))
    }

    @Test
    fun sendUsdtOnEthereum() {
        val eth = nodes.evm(60)
        var before = BigInteger.ZERO
        // Native ETH pays the gas; the token is registered with 6 decimals and funded with
        // 100_000_000, which is 100 USDT.
        sendFromHome(60, "12.5", ETH_USDT) {
            eth.fund(it, BigInteger.TEN.pow(18)); eth.addToken(ETH_USDT, 6, null); eth.fundToken(ETH_USDT, it, BigInteger.valueOf(100_000_000))
            before = eth.getTokenBalance(ETH_USDT, it)
        }
        // 12.5 USDT at 6 decimals is 12_500_000; the sender loses exactly that, as the fee is paid
        // in ETH.
        assertEquals(before - BigInteger.valueOf(12_500_000), eth.getTokenBalance(ETH_USDT, address(60)))
        assertEquals(BigInteger.valueOf(12_500_000), eth.getTokenBalance(ETH_USDT, recipient(60)))
    }

    @Test
    fun sendUsdtOnTron() {
        val tron = nodes.tron()
        var before = BigInteger.ZERO
        sendFromHome(195, "3", TRON_USDT) {
            // 200_000_000 TRX units pay the fee; 50_000_000 is 50 USDT at 6 decimals.
            tron.fund(it, 200_000_000); tron.fundToken(TRON_USDT, it, BigInteger.valueOf(50_000_000))
            before = tron.getTokenBalance(TRON_USDT, it)
        }
        // 3 USDT at 6 decimals is 3_000_000.
        assertEquals(before - BigInteger.valueOf(3_000_000), tron.getTokenBalance(TRON_USDT, address(195)))
        assertEquals(BigInteger.valueOf(3_000_000), tron.getTokenBalance(TRON_USDT, recipient(195)))
    }

    @Test
    fun sendUsdtOnTronWithRentedEnergy() {
        val tron = nodes.tron()
        // The same setup as sendFromHome, written out because this test has to flip the rent
        // switch before send.
        val main = launchWithWallet { holdToken(195, TRON_USDT, "USDT", 6); tron.fund(address(195), 200_000_000); tron.fundToken(TRON_USDT, address(195), BigInteger.valueOf(50_000_000)) }
        val to = WalletManager.instance().generateAddress(195, 2).second
        awaitBalance(main, 195)
        awaitBalance(main, 195, TRON_USDT)
        // The rent payee, whose balance should grow when energy is rented.
        val rentTo = "TXnY3QW4TFKLNPXvARXRt4wPk9QsB7qSYZ"
        val rentBefore = tron.getBalance(rentTo)
        val transfer = openTransfer(main, 195, TRON_USDT)
        // Turning the switch on before send makes the transfer rent energy.
        transfer.findViewById<android.widget.CompoundButton>(R.id.swith).isChecked = true
        // The ready check holds back the fee wait until the rent fee text names TRX, that is,
        // until the rent quote has arrived.
        send(transfer, to, "1") { transfer.findViewById<android.widget.TextView>(R.id.tv_energy_rent_fee).text.contains("TRX") }
        // 1 USDT at 6 decimals is 1_000_000; this test does not follow to the detail screen, so it
        // polls the node instead.
        until("sent with rented energy") { tron.getTokenBalance(TRON_USDT, to) == BigInteger.valueOf(1_000_000) }
        assertTrue(tron.getBalance(rentTo) > rentBefore)
    }

    @Test
    fun sendUsdtOnSolana() {
        val sol = nodes.solana()
        var before = 0L
        sendFromHome(501, "2", SOL_USDT) {
            // The Solana node takes owner, mint, amount and decimals in that order, unlike
            // fundToken on the other nodes; 10_000_000 is 10 USDT at 6 decimals.
            sol.fund(it, 1_000_000_000); sol.fundToken(it, SOL_USDT, 10_000_000, 6)
            before = sol.getTokenBalance(it, SOL_USDT)
        }
        // 2 USDT at 6 decimals is 2_000_000, taken exactly from the sender's token balance.
        assertEquals(before - 2_000_000, sol.getTokenBalance(address(501), SOL_USDT))
        assertEquals(2_000_000L, sol.getTokenBalance(recipient(501), SOL_USDT))
    }

    @Test
    fun receiveShowsTheAddress() {
        val main = launchWithWallet()
        // The test polls Constants.isBackUp until it is true before opening receive.
        until("wallet loaded") { com.raldetro.web3.constant.Constants.isBackUp }
        val select = AppDriver.tap(main, main.findViewById(R.id.tv_receive))
        until("the token list") { find(select.window.decorView, RecyclerView::class.java) != null }
        val list = find(select.window.decorView, RecyclerView::class.java)!!
        until("token rows") { (list.adapter?.itemCount ?: 0) > 0 }
        // Row 0, whichever token it is; the code screen's "token" extra says which one was chosen.
        val code = AppDriver.tap(select, AppDriver.row(list, 0))
        val token = code.intent.getParcelableExtra<Token>("token")!!
        // The screen must show that token's owner address as one of its texts.
        assertTrue(AppDriver.texts(code).contains(token.ownerAddress))
    }

    /** Hands [data] back to [caller] as the screen it launched with [launched] would on finishing. */
    private fun answer(caller: Activity, launched: Intent, data: Intent): Activity {
        // Delivers the result as the launched screen would, so the caller's result handling runs.
        shadowOf(caller).receiveResult(launched, Activity.RESULT_OK, data)
        return AppDriver.follow(caller)
    }

    /** The receive screen of ETH: Home receive -> SelectToken(Receive) -> the ETH row. */
    private fun receiveEth(main: Activity): Activity {
        until("wallet loaded") { com.raldetro.web3.constant.Constants.isBackUp }
        val select = AppDriver.tap(main, main.findViewById(R.id.tv_receive))
        until("the token list") { find(select.window.decorView, RecyclerView::class.java) != null }
        val list = find(select.window.decorView, RecyclerView::class.java)!!
        // Re-reads the adapter on every call, since the rows load asynchronously.
        val items = { (list.adapter as com.chad.library.adapter4.BaseQuickAdapter<*, *>).items.map { (it as TokenSumWithAccounts).tokenSum.token } }
        until("ETH row") { items().any { it.chainIndex == 60 && it.contractAddress == "" } }
        // The same match as the wait above, so the index is not -1 once that wait passed.
        val row = items().indexOfFirst { it.chainIndex == 60 && it.contractAddress == "" }
        list.scrollToPosition(row)
        return AppDriver.tap(select, AppDriver.row(list, row))
    }

    /** Every shown RecyclerView under [root], outermost first. */
    private fun lists(root: View): List<RecyclerView> =
        (if (root is RecyclerView && root.isShown) listOf(root) else emptyList()) +
            (if (root is ViewGroup) (0 until root.childCount).flatMap { lists(root.getChildAt(it)) } else emptyList())

    @Test
    fun sentTransferIsInTheHistoryTheRecordsAndItsDetail() {
        // The detail screen carries the transaction hash in its "hash" extra; the later screens
        // are checked against it.
        val hash = sendFromHome(966, "0.01") { nodes.evm(966).fund(it, BigInteger.TEN.pow(18)) }.intent.getStringExtra("hash")!!
        // A fresh home screen, on which the POL row is looked up.
        val main = AppDriver.launch()
        val home = main.findViewById<RecyclerView>(R.id.recyclerview)
        // Only rows that are laid out as children are searched, matched by their symbol text.
        fun polRow() = (0 until home.childCount).map { home.getChildAt(it) }
            .firstOrNull { it.findViewById<android.widget.TextView>(R.id.tv_symbol).text.toString() == "POL" }
        until("POL on Home") { polRow() != null }
        val accounts = AppDriver.tap(main, polRow()!!)
        val accountList = accounts.findViewById<RecyclerView>(R.id.accountRecyclerView)
        until("the account") { accountList.childCount > 0 }
        // A5: the record screen lists the transfer under all and out, not under in
        val records = AppDriver.tap(accounts, accounts.findViewById(R.id.recordIv)) as com.raldetro.web3.ui.home.account.AccountTransferRecordActivity
        // By the checks below, tab 0 is all, 1 is out and 2 is in.
        val tabs = records.fragments.map { it.requireView().findViewById<RecyclerView>(R.id.recyclerview) }
        fun hashes(i: Int) = (tabs[i].adapter as com.chad.library.adapter4.BaseQuickAdapter<*, *>).items.map { (it as com.raldetro.web3.model.TransferDetail).txHash }
        // the tabs load through SmartRefreshLayout's animated autoRefresh: let its clock run
        val animate = { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        // Each poll first advances the looper by 100 ms so the refresh animation can finish and
        // load the rows.
        until("the record under all") { animate(); hashes(0).contains(hash) }
        until("the record under out") { animate(); hashes(1).contains(hash) }
        // The empty view shows once the in tab has loaded; only then is its item list checked for
        // the hash.
        until("nothing under in") { animate(); records.fragments[2].requireView().findViewById<View>(R.id.tv_no_data).visibility == View.VISIBLE }
        assertTrue(!hashes(2).contains(hash))
        // A4 and X9: AccountInfo -> the POL token -> its history -> the record -> its detail
        val info = AppDriver.tap(accounts, accountList.getChildAt(0))
        val tokens = info.findViewById<RecyclerView>(R.id.tokenRecyclerView)
        until("POL in the account") { tokens.childCount > 0 }
        val history = AppDriver.tap(info, tokens.getChildAt(0))
        // The history screen shows more than one list; the records are in the last one, which must
        // have a row.
        until("the record in the history") { lists(history.window.decorView).size > 1 && lists(history.window.decorView).last().childCount > 0 }
        val detail = AppDriver.tap(history, lists(history.window.decorView).last().getChildAt(0))
        assertEquals(hash, detail.intent.getStringExtra("hash"))
        // The detail shows the hash in its formatAddress form.
        until("the detail") { detail.findViewById<android.widget.TextView>(R.id.tv_order_number).text.toString() == hash.formatAddress() }
    }

    @Test
    fun scannedPaymentRequestIsPaid() {
        val eth = nodes.evm(60)
        val main = launchWithWallet { eth.fund(address(60), BigInteger.TEN.pow(18)) }
        awaitBalance(main, 60)
        val to = WalletManager.instance().generateAddress(60, 2).second
        main.findViewById<View>(R.id.scanIv).performClick()
        // The scan screen's intent is only read for answer; that screen never runs.
        val scan = shadowOf(main.application).nextStartedActivity // the camera screen, not run here
        // The scan result asks for chain 60, the recipient, an empty contract (the native coin)
        // and 0.05; answering it must open TransferActivity with those fields filled.
        val transfer = answer(main, scan, Intent().putExtra(CameraScan.SCAN_RESULT, "chainIndex=60&toAddress=$to&contractAddress=&amount=0.05")) as TransferActivity
        assertEquals(to, transfer.findViewById<EditText>(R.id.et_address).text.toString())
        assertEquals("0.05", transfer.findViewById<EditText>(R.id.et_amount).text.toString())
        // send types the same values again, then waits for the fee and pays.
        send(transfer, to, "0.05")
        // 0.05 ETH is 5 × 10^16 wei.
        until("paid") { eth.getBalance(to) == BigInteger.TEN.pow(16) * BigInteger.valueOf(5) }
    }

    @Test
    fun requestedAmountIsOnTheReceiveCode() {
        val code = receiveEth(launchWithWallet())
        val set = AppDriver.tap(code, code.findViewById(R.id.bnt_receive))
        // The amount screen returns its result through confirm; answer then delivers it to the
        // code screen.
        set.findViewById<EditText>(R.id.et_from_amount).setText("1.5")
        set.findViewById<View>(R.id.bnt_confirm).performClick()
        answer(code, set.intent, shadowOf(set).resultIntent)
        assertTrue(code.findViewById<View>(R.id.ll_amount).isShown)
        // The requested 1.5 is shown with the token's symbol.
        assertEquals("1.5 ETH", code.findViewById<android.widget.TextView>(R.id.tv_from_amount).text.toString())
    }

    @Test
    fun receiveCodeIsSavedToTheGallery() {
        val code = receiveEth(launchWithWallet())
        // The permission is granted before the save so that the save can succeed.
        shadowOf(code.application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        code.findViewById<View>(R.id.bnt_share).performClick()
        ShadowLooper.idleMainLooper()
        // The download entry lives in a popup opened by the share button, so the main looper is
        // idled first.
        popup<View>(code, R.id.tv_download).performClick()
        until("saved") { ShadowToast.getTextOfLatestToast() == code.getString(R.string.save_picture_success) }
    }

    @Test
    fun recipientFromTheAddressBookAndAnotherToken() {
        val main = launchWithWallet { nodes.evm(60).fund(address(60), BigInteger.TEN.pow(18)) }
        awaitBalance(main, 60)
        val friend = WalletManager.instance().generateAddress(60, 3).second
        // An address book entry on chain 60 for account index 3, which the book screen should
        // list.
        MyApp.appDatabase!!.addressBookDao().insert(com.raldetro.web3.db.model.AddressBook(addressName = "Friend", chainIndex = 60, chainLogo = "", address = friend))
        val transfer = openTransfer(main, 60)
        val book = AppDriver.tap(transfer, transfer.findViewById(R.id.selectAddressIv))
        val list = find(book.window.decorView, RecyclerView::class.java)!!
        // While the list has no children it is measured and laid out by hand at 1080×1920, and the
        // block returns false so the next poll checks again.
        until("the entry") { list.childCount > 0 || run { list.measure(0, 0); list.layout(0, 0, 1080, 1920); false } }
        list.getChildAt(0).performClick()
        // Hands the book's result, the chosen entry, back to the transfer screen.
        answer(transfer, book.intent, shadowOf(book).resultIntent)
        assertEquals(friend, transfer.findViewById<EditText>(R.id.et_address).text.toString())
        val select = AppDriver.tap(transfer, transfer.findViewById(R.id.ll_select_symbol))
        until("the token list") { find(select.window.decorView, RecyclerView::class.java) != null }
        val tokens = find(select.window.decorView, RecyclerView::class.java)!!
        val items = { (tokens.adapter as com.chad.library.adapter4.BaseQuickAdapter<*, *>).items.map { (it as TokenSumWithAccounts).tokenSum.token } }
        until("BNB row") { items().any { it.chainIndex == 20000714 } }
        val row = items().indexOfFirst { it.chainIndex == 20000714 }
        tokens.scrollToPosition(row)
        // Choosing another chain's token from the transfer screen opens a new TransferActivity for
        // it.
        val other = AppDriver.tap(select, AppDriver.row(tokens, row)) as TransferActivity
        assertEquals(20000714, other.intent.getParcelableExtra<Token>("token")!!.chainIndex)
        // ...and the first transfer screen finishes.
        assertTrue(transfer.isFinishing)
    }

    @Test
    fun wrongTransferPasswordIsRefused() {
        val eth = nodes.evm(60)
        val main = launchWithWallet { eth.fund(address(60), BigInteger.TEN.pow(18)) }
        awaitBalance(main, 60)
        val before = eth.getBalance(address(60))
        // "wrong1234" is not the transfer password, so the payment must fail.
        val transfer = send(openTransfer(main, 60), recipient(60), "0.1", "wrong1234")
        assertEquals(transfer.getString(R.string.password_error), ShadowToast.getTextOfLatestToast())
        // The balance is unchanged: nothing was sent.
        assertEquals(before, eth.getBalance(address(60)))
    }

    @Test
    fun sendAboveTheBalanceIsRefused() {
        val main = launchWithWallet { nodes.evm(60).fund(address(60), BigInteger.TEN.pow(18)) }
        awaitBalance(main, 60)
        val transfer = openTransfer(main, 60)
        transfer.findViewById<EditText>(R.id.et_address).setText(recipient(60))
        // 1,000,000 ETH is far above the 1 ETH funded.
        transfer.findViewById<EditText>(R.id.et_amount).setText("1000000")
        transfer.findViewById<View>(R.id.bnt_confirm).performClick()
        // The toast is read right after the click, with no wait and no password: the refusal comes
        // before either.
        assertEquals(transfer.getString(R.string.insufficient_balance), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sendSignedWithAnotherKeyIsRefused() {
        val tron = nodes.tron()
        val main = launchWithWallet { tron.fund(address(195), 100_000_000) }
        awaitBalance(main, 195)
        val dao = MyApp.appDatabase!!.accountDao()
        val account = dao.getAllAccount().first { it.chainIndex == 195 }
        // The real key is kept so the finally block can restore it in the database even if an
        // assertion fails.
        val key = account.privateKey
        // the Tron account now holds the Ethereum account's key: what it signs is not the owner's signature
        account.privateKey = dao.getAllAccount().first { it.chainIndex == 60 }.privateKey
        dao.update(account)
        try {
            val before = tron.getBalance(address(195))
            val transfer = send(openTransfer(main, 195), recipient(195), "1")
            // The test waits for a toast mentioning "signature", that is, until the node's
            // rejection reaches the user.
            until("the node's error") { ShadowToast.getTextOfLatestToast()?.contains("signature") == true }
            assertEquals(before, tron.getBalance(address(195)))
            // The confirm button is still shown, so the transfer screen stayed open for another
            // try.
            assertTrue(transfer.findViewById<View>(R.id.bnt_confirm).isShown)
        } finally {
            account.privateKey = key
            dao.update(account)
        }
    }

    companion object {
        /**
         * Token contract addresses that the token tests fund on the nodes and add to the wallet.
         */
        const val ETH_USDT = "0xdAC17F958D2ee523a2206206994597C25D831ec7"
        const val TRON_USDT = "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t"
        const val SOL_USDT = "Es9vMFrzaCERmJfrF4H2FYD4KCoNkY11McCe8BenwNYB"
    }
}
