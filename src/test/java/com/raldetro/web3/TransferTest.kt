package com.raldetro.web3

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.raldetro.web3.core.chain.btc.BtcViewModel
import com.raldetro.web3.core.manager.StoredKeyManager
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.db.model.TokenSumWithAccounts
import com.raldetro.web3.ui.home.transfer.BaseGasFeeView
import com.raldetro.web3.ui.home.transfer.TransferActivity
import com.raldetro.web3.ui.home.transfer.TransferDetailActivity
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.math.BigInteger

/** Send and receive (jobs X1-X10) against the chain node stand-ins, with the standard BIP39 test wallet. */
@RunWith(RobolectricTestRunner::class)
class TransferTest {
    private val words = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
    private val transPwd = "abc12345"
    private val nodes get() = AppDriver.standIns.nodes

    /** The wallet as ImportMnemonicActivity/InitConfigActivity create it, passwords set, launched to MainActivity. */
    private fun launchWithWallet(fund: () -> Unit = {}): Activity {
        AppDriver.standIns
        val wallets = MyApp.appDatabase!!.walletDao().getWalletList()
        if (wallets.isEmpty()) {
            assertTrue(WalletManager.instance().createOrImportWallet(StoredKeyManager.getInstance().encrypt(words), true))
        } else {
            MMKVUtils.putWalletId(wallets[0].id)
        }
        MMKVUtils.putPassword("abc12345")
        MMKVUtils.putTransPassword(transPwd)
        MMKVUtils.putAutoLockAppTime(-1)
        fund()
        return AppDriver.launch().also { assertTrue(it is MainActivity) }
    }

    private fun address(chainIndex: Int) =
        MyApp.appDatabase!!.accountDao().getAllAccount().first { it.chainIndex == chainIndex }.ownerAddress

    /** Idles the main looper until [cond] holds, for at most 15 s. */
    private fun until(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (cond()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; toast: ${ShadowToast.getTextOfLatestToast()}" }
            Thread.sleep(20)
        }
    }

    private fun <T : View> find(root: View, cls: Class<T>): T? {
        if (cls.isInstance(root) && root.isShown) return cls.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), cls)?.let { return it }
        return null
    }

    /** The view [id] in the topmost popup (popups are added last to the decor view). */
    private fun <T : View> popup(activity: Activity, id: Int): T {
        val decor = activity.window.decorView as ViewGroup
        return (decor.childCount - 1 downTo 0).firstNotNullOf { decor.getChildAt(it).findViewById<T>(id) }
    }

    /** Waits until the home screen's balance refresh has stored [chainIndex]'s native balance. */
    private fun awaitBalance(chainIndex: Int) = until("balance of chain $chainIndex") {
        MyApp.appDatabase!!.tokenDao().getTokenListByChainIndex(chainIndex).any { it.contractAddress == "" && it.availableBalance > 0 }
    }

    /** Home send -> SelectToken(Send) -> the row of [chainIndex]'s native coin -> TransferActivity. */
    private fun openTransfer(main: Activity, chainIndex: Int, contract: String = ""): TransferActivity {
        val select = AppDriver.tap(main, main.findViewById(R.id.tv_send))
        val list = find(select.window.decorView, RecyclerView::class.java)!!
        fun row() = (0 until (list.adapter?.itemCount ?: 0)).firstOrNull {
            val t = ((list.adapter as com.chad.library.adapter4.BaseQuickAdapter<*, *>).items[it] as TokenSumWithAccounts).tokenSum.token
            t.chainIndex == chainIndex && t.contractAddress == contract
        }
        until("token row") { row() != null }
        list.scrollToPosition(row()!!)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return AppDriver.tap(select, list.findViewHolderForAdapterPosition(row()!!)!!.itemView) as TransferActivity
    }

    /** Types the recipient and amount, waits for the fee, confirms and enters the transfer password. */
    private fun send(transfer: TransferActivity, to: String, amount: String, pwd: String = transPwd): Activity {
        val chainIndex = transfer.intent.getParcelableExtra<Token>("token")!!.chainIndex
        // Tron's fee is 0 while free bandwidth covers it: there the estimate's bandwidth shows it arrived
        val estimated: (BaseGasFeeView<*>) -> Boolean = if (chainIndex == 195) { { it.bandwidth > 0 } } else { { it.totalGasFee != "0" } }
        // BTC estimates only on typing: a user types once the screen has its outputs and fee rate
        if (chainIndex == 0) until("utxos and fee rate") {
            ViewModelProvider(transfer)[BtcViewModel::class.java].let { it.utxoList.value != null && it.feeRate.value != null }
        }
        transfer.findViewById<EditText>(R.id.et_address).setText(to)
        transfer.findViewById<EditText>(R.id.et_amount).setText(amount)
        val fee = transfer.findViewById<ViewGroup>(R.id.ll_container).getChildAt(0) as BaseGasFeeView<*>
        until("gas fee") { estimated(fee) }
        transfer.findViewById<View>(R.id.bnt_confirm).performClick()
        ShadowLooper.idleMainLooper()
        popup<View>(transfer, R.id.bnt_next).performClick()
        ShadowLooper.idleMainLooper()
        popup<EditText>(transfer, R.id.et_pwd).setText(pwd)
        popup<View>(transfer, R.id.bnt_confirm).performClick()
        return transfer
    }

    /** Another account of the same wallet: a valid recipient on every chain. */
    private fun recipient(chainIndex: Int) = WalletManager.instance().generateAddress(chainIndex, 1).second

    /** From home through Transfer and the password to TransferDetail; returns the detail screen. */
    private fun sendFromHome(chainIndex: Int, amount: String, fund: (String) -> Unit): Activity {
        val main = launchWithWallet { fund(address(chainIndex)) }
        awaitBalance(chainIndex)
        val transfer = send(openTransfer(main, chainIndex), recipient(chainIndex), amount)
        var detail: Activity = transfer
        until("transfer detail") { detail = AppDriver.follow(transfer); detail is TransferDetailActivity }
        return detail
    }

    @Test
    fun sendEthOnEthereum() {
        val eth = nodes.evm(60)
        var before = BigInteger.ZERO
        val detail = sendFromHome(60, "0.1") { eth.fund(it, BigInteger.TEN.pow(18)); before = eth.getBalance(it) }
        assertEquals(BigInteger.TEN.pow(17), eth.getBalance(recipient(60)))
        assertTrue(eth.getBalance(address(60)) < before - BigInteger.TEN.pow(17))
        assertTrue(AppDriver.texts(detail).any { it.contains("0.1") })
    }

    @Test
    fun sendTrxOnTron() {
        val tron = nodes.tron()
        var before = 0L
        sendFromHome(195, "1.5") { tron.fund(it, 100_000_000); before = tron.getBalance(it) }
        assertEquals(1_500_000L, tron.getBalance(recipient(195)))
        assertTrue(tron.getBalance(address(195)) <= before - 1_500_000L)
    }

    @Test
    fun sendSolOnSolana() {
        val sol = nodes.solana()
        var before = 0L
        sendFromHome(501, "0.1") { sol.fund(it, 1_000_000_000); before = sol.getBalance(it) }
        assertEquals(100_000_000L, sol.getBalance(recipient(501)))
        assertTrue(sol.getBalance(address(501)) < before - 100_000_000L)
    }

    @Test
    fun sendBtcOnBitcoin() {
        val btc = nodes.bitcoin()
        var before = 0L
        sendFromHome(0, "0.001") { btc.fund(it, 1_000_000); before = btc.getBalance(it) }
        assertEquals(100_000L, btc.getBalance(recipient(0)))
        assertTrue(btc.getBalance(address(0)) < before - 100_000L)
    }

    @Test
    fun receiveShowsTheAddress() {
        val main = launchWithWallet()
        until("wallet loaded") { com.raldetro.web3.constant.Constants.isBackUp }
        val select = AppDriver.tap(main, main.findViewById(R.id.tv_receive))
        val list = find(select.window.decorView, RecyclerView::class.java)!!
        until("token rows") { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val code = AppDriver.tap(select, list.findViewHolderForAdapterPosition(0)!!.itemView)
        val token = code.intent.getParcelableExtra<Token>("token")!!
        assertTrue(AppDriver.texts(code).contains(token.ownerAddress))
    }

    @Test
    fun wrongTransferPasswordIsRefused() {
        val eth = nodes.evm(60)
        val main = launchWithWallet { eth.fund(address(60), BigInteger.TEN.pow(18)) }
        awaitBalance(60)
        val before = eth.getBalance(address(60))
        val transfer = send(openTransfer(main, 60), recipient(60), "0.1", "wrong1234")
        assertEquals(transfer.getString(R.string.password_error), ShadowToast.getTextOfLatestToast())
        assertEquals(before, eth.getBalance(address(60)))
    }

    @Test
    fun sendAboveTheBalanceIsRefused() {
        val main = launchWithWallet { nodes.evm(60).fund(address(60), BigInteger.TEN.pow(18)) }
        awaitBalance(60)
        val transfer = openTransfer(main, 60)
        transfer.findViewById<EditText>(R.id.et_address).setText(recipient(60))
        transfer.findViewById<EditText>(R.id.et_amount).setText("1000000")
        transfer.findViewById<View>(R.id.bnt_confirm).performClick()
        assertEquals(transfer.getString(R.string.insufficient_balance), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sendSignedWithAnotherKeyIsRefused() {
        val tron = nodes.tron()
        val main = launchWithWallet { tron.fund(address(195), 100_000_000) }
        awaitBalance(195)
        val dao = MyApp.appDatabase!!.accountDao()
        val account = dao.getAllAccount().first { it.chainIndex == 195 }
        val key = account.privateKey
        // the Tron account now holds the Ethereum account's key: what it signs is not the owner's signature
        account.privateKey = dao.getAllAccount().first { it.chainIndex == 60 }.privateKey
        dao.update(account)
        try {
            val before = tron.getBalance(address(195))
            val transfer = send(openTransfer(main, 195), recipient(195), "1")
            until("the node's error") { ShadowToast.getTextOfLatestToast()?.contains("signature") == true }
            assertEquals(before, tron.getBalance(address(195)))
            assertTrue(transfer.findViewById<View>(R.id.bnt_confirm).isShown)
        } finally {
            account.privateKey = key
            dao.update(account)
        }
    }
}
