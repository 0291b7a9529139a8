package com.raldetro.web3

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.core.manager.StoredKeyManager
import com.raldetro.web3.db.AppDatabase
import com.raldetro.web3.ui.login.ConfirmMnemonicActivity
import com.raldetro.web3.ui.login.ConfirmPasswordActivity
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.ui.home.chain.SelectChainActivity
import com.raldetro.web3.ui.login.InitConfigActivity
import com.raldetro.web3.ui.login.LoginActivity
import com.raldetro.web3.ui.login.WalletHomeActivity
import com.raldetro.web3.ui.WebActivity
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.utils.LanguageUtils
import com.raldetro.web3.utils.MMKVUtils
import com.raldetro.web3.ext.sha256
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import wallet.core.jni.CoinType
import wallet.core.jni.Derivation
import wallet.core.jni.HDWallet

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val pwd = "123456"
    private val db get() = MyApp.appDatabase!!

    /** The app keeps one Room database per process; each test starts a new app, so it gets a new database. */
    @After
    fun closeDatabase() {
        MyApp.appDatabase?.close()
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Follows the screens [a] starts until one of class [T] is on top. */
    private inline fun <reified T : Activity> waitScreen(a: Activity): Activity {
        var current = a
        waitFor(T::class.java.simpleName) { current = AppDriver.follow(current); current is T }
        return current
    }

    /** Types [digits] on the six-digit keypad of [a] and follows the screen that opens. */
    private fun keypad(a: Activity, digits: String): Activity {
        val grid = a.findViewById<GridView>(R.id.gv_keybord)
        digits.forEach { val p = if (it == '0') 10 else it - '1'; grid.performItemClick(null, p, p.toLong()) }
        return AppDriver.follow(a)
    }

    private fun click(a: Activity, id: Int) = AppDriver.tap(a, a.findViewById<View>(id))

    private fun check(a: Activity, id: Int) { a.findViewById<CheckBox>(id).isChecked = true }

    /** A view of the popup shown last (popups are added on top of the decor view). */
    private fun <T : View> popup(a: Activity, id: Int): T =
        (a.window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) }.findViewById(id)

    private fun words(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }

    /** WalletHome -> agree -> Create/Import -> password typed twice. */
    private fun start(button: Int): Activity {
        val home = AppDriver.launch()
        check(home, R.id.checkbox)
        val create = click(home, button)
        return keypad(keypad(create, pwd), pwd)
    }

    /** ProtectWallet -> WriteDownMnemonic; returns that screen and the words it shows, in order. */
    private fun writeDown(protect: Activity): Pair<Activity, List<String>> {
        check(protect, R.id.checkbox)
        val write = click(protect, R.id.bnt_next)
        val rv = write.findViewById<RecyclerView>(R.id.recyclerView)
        return write to words(rv).map { it.findViewById<TextView>(R.id.tv_text).text.toString() }
    }

    /** Picks [order] on ConfirmMnemonic and taps confirm. */
    private fun pick(confirm: Activity, order: List<String>): Activity {
        val rv = confirm.findViewById<RecyclerView>(R.id.verifyRecyclerView)
        waitFor("the words to pick") { words(rv).size == order.size }
        order.forEach { w -> words(rv).first { it.findViewById<TextView>(R.id.tv_text).text == w }.performClick(); ShadowLooper.idleMainLooper() }
        return click(confirm, R.id.bnt_confrim)
    }

    /** Waits on InitConfig until the wallet is stored, lets its five seconds pass and lands on Main. */
    private fun finishInit(init: Activity): Activity {
        assertTrue(init is InitConfigActivity)
        waitFor("wallet stored") { db.walletDao().getWalletList().isNotEmpty() && MMKVUtils.getPassword().isNotEmpty() }
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS)
        return AppDriver.follow(init)
    }

    private fun assertFiveDerivedAccounts(): HDWallet {
        val wallet = db.walletDao().getWalletList().single()
        val hd = HDWallet(StoredKeyManager.instance.decrypt(wallet.mnemonic), "")
        val accounts = db.accountDao().getWalletAllAccount(wallet.id)
        assertEquals(5, accounts.size)
        accounts.forEach {
            val coin = CoinType.createFromValue(it.chainIndex)
            val expected = if (it.chainIndex == 501) hd.getAddressDerivation(coin, Derivation.SOLANASOLANA) else hd.getAddressForCoin(coin)
            assertEquals(expected, it.ownerAddress)
        }
        assertEquals(pwd.sha256(), MMKVUtils.getPassword())
        return hd
    }

    @Test
    fun w1CreateFirstWallet() {
        val (write, shown) = writeDown(start(R.id.ll_create_wallet))
        assertEquals(12, shown.size)
        val main = finishInit(pick(click(write, R.id.bnt_verify_backup), shown))
        assertTrue(main is MainActivity)
        val hd = assertFiveDerivedAccounts()
        assertEquals(shown.joinToString(" "), hd.mnemonic())
        assertTrue(db.walletDao().getWalletList().single().isBackUp)
    }

    @Test
    fun wrongConfirmPasswordRefused() {
        val home = AppDriver.launch()
        check(home, R.id.checkbox)
        val confirm = keypad(click(home, R.id.ll_create_wallet), pwd)
        assertTrue(keypad(confirm, "654321") is ConfirmPasswordActivity)
        assertEquals(confirm.getString(R.string.password_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wrongMnemonicOrderRefused() {
        val (write, shown) = writeDown(start(R.id.ll_create_wallet))
        val confirm = click(write, R.id.bnt_verify_backup)
        assertTrue(pick(confirm, shown.reversed()) is ConfirmMnemonicActivity)
        assertEquals(confirm.getString(R.string.input_mnemonic_error_hint), ShadowToast.getTextOfLatestToast())
        assertTrue(db.walletDao().getWalletList().isEmpty())
    }

    @Test
    fun w2CreateWalletBackUpLater() {
        val main = finishInit(click(start(R.id.ll_create_wallet), R.id.tv_later))
        assertTrue(main is MainActivity)
        assertFiveDerivedAccounts()
        assertTrue(!db.walletDao().getWalletList().single().isBackUp)
    }

    @Test
    fun w3ImportFromMnemonic() {
        val import = start(R.id.ll_import_wallet)
        import.findViewById<EditText>(R.id.et_zjc).setText("abandon ".repeat(11) + "about")
        val main = finishInit(click(import, R.id.bnt_import))
        assertTrue(main is MainActivity)
        assertFiveDerivedAccounts()
        val eth = db.accountDao().getAllAccount().single { it.chainIndex == 60 }
        assertEquals("0x9858EfFD232B4033E47d90003D41EC34EcaEda94", eth.ownerAddress)
    }

    @Test
    fun w4ImportFromPrivateKey() {
        val key = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318"
        val import = start(R.id.ll_import_wallet)
        import.findViewById<EditText>(R.id.et_zjc).setText(key)
        import.findViewById<View>(R.id.bnt_import).performClick()
        val request = shadowOf(import).nextStartedActivityForResult
        val select = Robolectric.buildActivity(SelectChainActivity::class.java, request.intent).setup().get()
        val rv = select.findViewById<RecyclerView>(R.id.recyclerview)
        val eth = Constants.chainList.indexOfFirst { it.chainIndex == 60 }
        rv.findViewHolderForAdapterPosition(eth)!!.itemView.performClick()
        shadowOf(import).receiveResult(request.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        assertTrue(finishInit(waitScreen<InitConfigActivity>(import)) is MainActivity)
        val wallet = db.walletDao().getWalletList().single()
        assertEquals(1, wallet.walletType)
        assertEquals("0x2c7536E3605D9C16a7a3D7b1898e529396a65c23", db.accountDao().getWalletAllAccount(wallet.id).single().ownerAddress)
        assertEquals(pwd.sha256(), MMKVUtils.getPassword())
    }

    /** A stored wallet and password, closed long ago with a one-minute auto-lock: the app opens on Login. */
    private fun lockedApp(): Activity {
        WalletManager.instance().createOrImportWallet(StoredKeyManager.instance.encrypt("abandon ".repeat(11) + "about"), true)
        MMKVUtils.putPassword(pwd)
        MMKVUtils.putAutoLockAppTime(60_000)
        return AppDriver.launch().also { assertTrue(it is LoginActivity) }
    }

    @Test
    fun w16UnlockAfterAutoLock() {
        val login = lockedApp()
        assertTrue(keypad(login, "111111") is LoginActivity)
        assertEquals(login.getString(R.string.password_error), ShadowToast.getTextOfLatestToast())
        assertTrue(keypad(login, pwd) is MainActivity)
    }

    @Test
    fun w17ForgotPasswordWipesAll() {
        val forget = click(lockedApp(), R.id.tv_reset_wallet)
        forget.findViewById<View>(R.id.bnt_reset_wallet).performClick()
        popup<View>(forget, R.id.bnt_delete).performClick()
        popup<EditText>(forget, R.id.et_content).setText("Delete")
        popup<View>(forget, R.id.bnt_delete).performClick()
        waitScreen<WalletHomeActivity>(forget)
        assertTrue(db.walletDao().getWalletList().isEmpty() && MMKVUtils.getPassword().isEmpty())
        assertTrue(db.accountDao().getAllAccount().isEmpty())
    }

    @Test
    fun w18LanguageBeforeOnboarding() {
        val home = AppDriver.launch()
        home.findViewById<View>(R.id.tv_language).performClick()
        val list = popup<RecyclerView>(home, R.id.recyclerView)
        ShadowLooper.idleMainLooper()
        val again = AppDriver.tap(home, list.getChildAt(LanguageUtils.langList.indexOf("ja")))
        assertTrue(again is WalletHomeActivity && again !== home)
        assertEquals("日本語", again.findViewById<TextView>(R.id.tv_language).text.toString())
    }

    @Test
    fun w19ReadAgreement() {
        val home = AppDriver.launch()
        val box = home.findViewById<CheckBox>(R.id.checkbox)
        val link = (box.text as Spanned).getSpans(0, box.text.length, ClickableSpan::class.java).first()
        link.onClick(box)
        val web = AppDriver.follow(home)
        assertTrue(web is WebActivity)
        assertTrue(home.getString(R.string.user_agreement).trim() in AppDriver.texts(web))
        val page = (web.findViewById<ViewGroup>(R.id.ll_container)).let { it.getChildAt(it.childCount - 1) as WebView }
        assertTrue(shadowOf(page).lastLoadedUrl.endsWith("/agreement"))
    }
}
