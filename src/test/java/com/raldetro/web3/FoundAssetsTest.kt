package com.raldetro.web3

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.raldetro.web3.AppDriver.homeRow
import com.raldetro.web3.AppDriver.waitFor
import com.raldetro.web3.AppDriver.walletPassword
import com.raldetro.web3.core.manager.StoredKeyManager
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.db.DatabaseData
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.utils.MMKVUtils
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Tokens the backend finds for the wallet's addresses; apart from HomeTest, whose screens outlive each test. */
@RunWith(RobolectricTestRunner::class)
class FoundAssetsTest {
    /**
     * The mnemonic both tests import; its stored account on chain 60 is expected to be ethAddress.
     */
    private val words = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
    private val ethAddress = "0x9858EfFD232B4033E47d90003D41EC34EcaEda94"

    /** A test's screens, never destroyed, stay subscribed and would take the next test's sticky import notice: a new EventBus drops them. */
    @After
    fun forgetHoldingsAndEvents() {
        AppDriver.standIns.backend.holdings.clear()
        AppDriver.standIns.backend.receivedReported.clear()
        // The field is private and static, so reflection is used to null it; the next
        // EventBus.getDefault() then creates a new bus.
        org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun importOffersTheAssetsFoundOnChain() {
        val usdt = "0xdAC17F958D2ee523a2206206994597C25D831ec7"
        // Funded before launch, so the import flow can find 25 USDT on chain 60.
        AppDriver.standIns.backend.fund(60, ethAddress, usdt, "25")
        MyApp.appDatabase!!.clearAllTables()
        DatabaseData.initChainData()
        val home = AppDriver.launch()
        home.findViewById<android.widget.CheckBox>(R.id.checkbox).isChecked = true
        // walletPassword is applied twice, each time to the screen the previous step returned,
        // before the mnemonic field is filled.
        val import = walletPassword(walletPassword(AppDriver.tap(home, home.findViewById(R.id.ll_import_wallet))))
        import.findViewById<EditText>(R.id.et_zjc).setText(words)
        val init = AppDriver.tap(import, import.findViewById(R.id.bnt_import))
        waitFor("wallet stored") { MyApp.appDatabase!!.walletDao().getWalletList().isNotEmpty() && MMKVUtils.getPassword().isNotEmpty() }
        // InitConfig's five seconds, then its notice to Home 300 ms later
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS)
        val main = AppDriver.follow(init) as MainActivity
        val decor = main.window.decorView
        waitFor("the found assets offered") { decor.findViewById<TextView>(R.id.tv_coin_type)?.text?.contains("USDT") == true }
        decor.findViewById<View>(R.id.bnt_import).performClick()
        waitFor("25 USDT on Home") { homeRow(main, "USDT")?.findViewById<TextView>(R.id.tv_balance)?.text?.startsWith("25") == true }
        // The token row must be stored under ethAddress, which shows the import produced that
        // address.
        assertTrue(MyApp.appDatabase!!.tokenDao().getTokenListByChainIndex(60).any { it.contractAddress == usdt && it.ownerAddress == ethAddress })
    }

    @Test
    fun receivedTokenIsAddedByTheTimer() {
        val uni = "0x1f9840a85d5aF5bf1D1762F925BDADdC4201F984"
        MyApp.appDatabase!!.clearAllTables()
        DatabaseData.initChainData()
        // Stores the encrypted mnemonic without going through the import screens.
        assertTrue(WalletManager.instance().createOrImportWallet(StoredKeyManager.getInstance().encrypt(words), true))
        MMKVUtils.putPassword("123456")
        MMKVUtils.putAutoLockAppTime(-1)
        val main = AppDriver.launch() as MainActivity
        waitFor("Boss ID synced") { MMKVUtils.getUserId()!!.isNotEmpty() }
        // Funded only after launch, so only the timed check can find UNI.
        AppDriver.standIns.backend.fund(60, ethAddress, uni, "3")
        // the 15 s check of received currencies
        shadowOf(Looper.getMainLooper()).idleFor(15, TimeUnit.SECONDS)
        waitFor("UNI on Home") { homeRow(main, "UNI") != null }
        assertTrue(MyApp.appDatabase!!.tokenDao().getTokenListByChainIndex(60).any { it.contractAddress == uni })
    }
}
