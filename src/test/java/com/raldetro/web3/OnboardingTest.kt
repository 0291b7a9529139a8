/*
 * Walks wallet onboarding and wallet management through the app's own screens: creating and
 * importing wallets behind the six-digit keypad, confirming the phrase, unlocking, resetting,
 * language and agreement, then watch-only wallets, several wallets, wallet details, backup, export
 * and deletion. Screens are followed by taking each next started intent from Robolectric and
 * building it (waitScreen, AppDriver.follow), so one flow runs screen after screen as the app
 * starts them. Results are checked in the Room database, MMKV and on screen, and stored addresses
 * are compared with wallet core's HDWallet derivations of the same phrase. After each test
 * closeDatabase closes the database and clears its singleton so the next test opens a new one.
 */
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
import com.raldetro.web3.AppDriver.popup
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.web3j.crypto.Credentials
import wallet.core.jni.CoinType
import wallet.core.jni.Derivation
import wallet.core.jni.HDWallet
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import com.raldetro.web3.ui.home.account.ExportPrivateKeyActivity
import com.raldetro.web3.ui.home.transfer.TransferActivity
import com.raldetro.web3.ui.home.wallet.WalletDetailActivity
import com.raldetro.web3.ui.login.ImportObserveAddressActivity
import com.raldetro.web3.ui.login.ImportSuccessActivity
import com.raldetro.web3.ui.login.ProtectWalletActivity
import com.raldetro.web3.ui.other.CustomDescActivity
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.hjq.language.MultiLanguages
import com.yanzhenjie.recyclerview.touch.DefaultItemTouchHelper
import java.io.File
import java.math.BigInteger
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Every test runs in a new Robolectric application, so the app's process-wide state starts over
 * apart from the database singleton reset below.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * Six digits, entered one by one on the keypad.
     */
    private val pwd = "123456"
    /**
     * Re-read on each use because each test's application opens its own database.
     */
    private val db get() = MyApp.appDatabase!!

    /** The app keeps one Room database per process; each test starts a new app, so it gets a new database. */
    @After
    fun closeDatabase() {
        // background work the last screen started finishes on this test's database, not the next one's
        repeat(25) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        // Closing alone is not enough: the cached AppDatabase.INSTANCE is nulled by reflection so
        // the next test's getter builds a new database.
        MyApp.appDatabase?.close()
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        // Polls until AppDriver.WAIT_MS has passed, idling the main looper and sleeping 20 ms
        // between checks; a timeout names the wait and the latest toast, which often says why a
        // screen refused.
        val end = System.currentTimeMillis() + AppDriver.WAIT_MS
        while (true) {
            ShadowLooper.idleMainLooper()
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; toast: ${ShadowToast.getTextOfLatestToast()}")
            Thread.sleep(20)
        }
    }

    /** Starts the screens the app starts, one by one, until one of class [T] opens; returns it. */
    private inline fun <reified T : Activity> waitScreen(a: Activity): Activity {
        var current = a
        waitFor(T::class.java.simpleName) {
            // Takes at most one started intent per poll and builds it up to resumed, so screens
            // the app passes through are also created and their own starts are seen.
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            if (intent != null) current = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            current is T
        }
        // Returns the last screen built, or the one passed in if none was started.
        return current
    }

    /** Types [digits] on the six-digit keypad of [a] and follows the screen that opens. */
    private fun keypad(a: Activity, digits: String): Activity {
        val grid = a.findViewById<GridView>(R.id.gv_keybord)
        // Maps a digit to a keypad cell: '1'–'9' to positions 0–8 and '0' to 10, so "123456" taps
        // 0, 1, 2, 3, 4, 5 and "654321" taps 5, 4, 3, 2, 1, 0.
        digits.forEach { val p = if (it == '0') 10 else it - '1'; grid.performItemClick(null, p, p.toLong()) }
        // Returns whatever AppDriver.follow gives; refusal tests check it is still the same screen
        // class.
        return AppDriver.follow(a)
    }

    private fun click(a: Activity, id: Int) = AppDriver.tap(a, a.findViewById<View>(id))

    private fun check(a: Activity, id: Int) { a.findViewById<CheckBox>(id).isChecked = true }


    /**
     * Only rows already bound are returned, so callers lay lists out or wait first.
     */
    private fun words(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }

    /** WalletHome -> agree -> Create/Import -> password typed twice. */
    private fun start(button: Int): Activity {
        val home = AppDriver.launch()
        check(home, R.id.checkbox)
        val create = click(home, button)
        // The first entry sets the password and the second confirms it on ConfirmPasswordActivity.
        return keypad(keypad(create, pwd), pwd)
    }

    /** ProtectWallet -> WriteDownMnemonic; returns that screen and the words it shows, in order. */
    private fun writeDown(protect: Activity): Pair<Activity, List<String>> {
        check(protect, R.id.checkbox)
        val write = click(protect, R.id.bnt_next)
        val rv = write.findViewById<RecyclerView>(R.id.recyclerView)
        // Word texts are read in child order, which is the order the phrase is shown.
        return write to words(rv).map { it.findViewById<TextView>(R.id.tv_text).text.toString() }
    }

    /** Picks [order] on ConfirmMnemonic and taps confirm. */
    private fun pick(confirm: Activity, order: List<String>): Activity {
        val rv = confirm.findViewById<RecyclerView>(R.id.verifyRecyclerView)
        // Waits until as many words as are to be picked are bound.
        waitFor("the words to pick") { words(rv).size == order.size }
        // The list is read again and the looper idled after each tap, since a pick changes the
        // list.
        order.forEach { w -> words(rv).first { it.findViewById<TextView>(R.id.tv_text).text == w }.performClick(); ShadowLooper.idleMainLooper() }
        return click(confirm, R.id.bnt_confrim)
    }

    /** Waits on InitConfig until the wallet is stored, lets its five seconds pass and lands on Main. */
    private fun finishInit(init: Activity): Activity {
        assertTrue(init is InitConfigActivity)
        // Needs both the wallet row and the stored password before the clock is moved on.
        waitFor("wallet stored") { db.walletDao().getWalletList().isNotEmpty() && MMKVUtils.getPassword().isNotEmpty() }
        // Moves Robolectric's clock six seconds instead of sleeping, past the five-second step.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        return waitScreen<MainActivity>(init)
    }

    private fun assertFiveDerivedAccounts(): HDWallet {
        val wallet = db.walletDao().getWalletList().single()
        // Decrypts the stored phrase and derives with an empty passphrase, as the expected
        // addresses need.
        val hd = HDWallet(StoredKeyManager.instance.decrypt(wallet.mnemonic), "")
        val accounts = db.accountDao().getWalletAllAccount(wallet.id)
        // A phrase wallet gets exactly five accounts.
        assertEquals(5, accounts.size)
        accounts.forEach {
            // Each account's chainIndex is used as wallet core's coin type value.
            val coin = CoinType.createFromValue(it.chainIndex)
            // Chain index 501 is derived with Derivation.SOLANASOLANA; every other coin uses the
            // default path.
            val expected = if (it.chainIndex == 501) hd.getAddressDerivation(coin, Derivation.SOLANASOLANA) else hd.getAddressForCoin(coin)
            assertEquals(expected, it.ownerAddress)
        }
        // The password is kept as its SHA-256, never as the six digits.
        assertEquals(pwd.sha256(), MMKVUtils.getPassword())
        return hd
    }

    @Test
    fun createFirstWallet() {
        val (write, shown) = writeDown(start(R.id.ll_create_wallet))
        // The write-down screen shows twelve words.
        assertEquals(12, shown.size)
        val main = finishInit(pick(click(write, R.id.bnt_verify_backup), shown))
        assertTrue(main is MainActivity)
        val hd = assertFiveDerivedAccounts()
        // The stored phrase must equal the shown words joined by single spaces, in the shown
        // order.
        assertEquals(shown.joinToString(" "), hd.mnemonic())
        // Confirming the words marks the wallet backed up.
        assertTrue(db.walletDao().getWalletList().single().isBackUp)
    }

    @Test
    fun wrongConfirmPasswordRefused() {
        val home = AppDriver.launch()
        check(home, R.id.checkbox)
        // Only the first entry is typed here; the mismatched confirmation follows.
        val confirm = keypad(click(home, R.id.ll_create_wallet), pwd)
        // A mismatch keeps the confirm screen and shows the password error.
        assertTrue(keypad(confirm, "654321") is ConfirmPasswordActivity)
        assertEquals(confirm.getString(R.string.password_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wrongMnemonicOrderRefused() {
        val (write, shown) = writeDown(start(R.id.ll_create_wallet))
        val confirm = click(write, R.id.bnt_verify_backup)
        // Reversed order is refused and the confirm screen stays.
        assertTrue(pick(confirm, shown.reversed()) is ConfirmMnemonicActivity)
        assertEquals(confirm.getString(R.string.input_mnemonic_error_hint), ShadowToast.getTextOfLatestToast())
        // A refused confirmation stores no wallet.
        assertTrue(db.walletDao().getWalletList().isEmpty())
    }

    @Test
    fun createWalletBackUpLater() {
        // tv_later skips the backup and goes straight to InitConfig.
        val main = finishInit(click(start(R.id.ll_create_wallet), R.id.tv_later))
        assertTrue(main is MainActivity)
        assertFiveDerivedAccounts()
        // A skipped backup leaves isBackUp false.
        assertTrue(!db.walletDao().getWalletList().single().isBackUp)
    }

    @Test
    fun importFromMnemonic() {
        val import = start(R.id.ll_import_wallet)
        import.findViewById<EditText>(R.id.et_zjc).setText("abandon ".repeat(11) + "about")
        // Importing a phrase goes straight to InitConfig with no chain pick.
        val main = finishInit(click(import, R.id.bnt_import))
        assertTrue(main is MainActivity)
        assertFiveDerivedAccounts()
        val eth = db.accountDao().getAllAccount().single { it.chainIndex == 60 }
        // The derived Ethereum address for this phrase, compared with its mixed-case checksum.
        assertEquals("0x9858EfFD232B4033E47d90003D41EC34EcaEda94", eth.ownerAddress)
    }

    /** Taps [button] on [a], picks the chain [chainIndex] on the SelectChain screen it opens and hands the pick back. */
    private fun pickChain(a: Activity, button: Int, chainIndex: Int) {
        a.findViewById<View>(button).performClick()
        // The button starts SelectChain for a result, read from the activity shadow.
        val request = shadowOf(a).nextStartedActivityForResult
        val select = Robolectric.buildActivity(SelectChainActivity::class.java, request.intent).setup().get()
        val rv = select.findViewById<RecyclerView>(R.id.recyclerview)
        // Row position is the chain's index in Constants.chainList, so the list must show chains
        // in that order and the row must be bound.
        rv.findViewHolderForAdapterPosition(Constants.chainList.indexOfFirst { it.chainIndex == chainIndex })!!.itemView.performClick()
        // SelectChain's result code and intent are handed back to the screen that asked.
        shadowOf(a).receiveResult(request.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun importFromPrivateKey() {
        val import = start(R.id.ll_import_wallet)
        import.findViewById<EditText>(R.id.et_zjc).setText(KEY)
        pickChain(import, R.id.bnt_import, 60)
        // After the chain pick the import screen starts InitConfig, so it is followed before
        // finishInit.
        assertTrue(finishInit(waitScreen<InitConfigActivity>(import)) is MainActivity)
        val wallet = db.walletDao().getWalletList().single()
        // A private-key import is stored as wallet type 1 with exactly one account.
        assertEquals(1, wallet.walletType)
        assertEquals(KEY_ADDRESS, db.accountDao().getWalletAllAccount(wallet.id).single().ownerAddress)
        assertEquals(pwd.sha256(), MMKVUtils.getPassword())
    }

    /** A hex key with no digit 0 is also valid Base58; it is still read as hex. */
    @Test
    fun hexKeyWithoutZeroImportsAsHex() {
        val key = KEY.replace('0', '1')
        val import = start(R.id.ll_import_wallet)
        import.findViewById<EditText>(R.id.et_zjc).setText(key)
        pickChain(import, R.id.bnt_import, 60)
        assertTrue(finishInit(waitScreen<InitConfigActivity>(import)) is MainActivity)
        val wallet = db.walletDao().getWalletList().single()
        // web3j gives the address in lowercase, so the stored address is lowercased before
        // comparing.
        assertEquals(Credentials.create(key).address, db.accountDao().getWalletAllAccount(wallet.id).single().ownerAddress.lowercase())
    }

    /** A stored wallet and password, closed long ago with a one-minute auto-lock: the app opens on Login. */
    private fun lockedApp(): Activity {
        WalletManager.instance().createOrImportWallet(StoredKeyManager.instance.encrypt("abandon ".repeat(11) + "about"), true)
        MMKVUtils.putPassword(pwd)
        // A one-minute auto-lock with the password stored makes the launch open LoginActivity.
        MMKVUtils.putAutoLockAppTime(60_000)
        return AppDriver.launch().also { assertTrue(it is LoginActivity) }
    }

    @Test
    fun unlockAfterAutoLock() {
        val login = lockedApp()
        // A wrong PIN keeps Login and shows the password error.
        assertTrue(keypad(login, "111111") is LoginActivity)
        assertEquals(login.getString(R.string.password_error), ShadowToast.getTextOfLatestToast())
        assertTrue(keypad(login, pwd) is MainActivity)
    }

    @Test
    fun forgotPasswordWipesAll() {
        // the app was switched to Spanish earlier; the dialog asks for the word it shows
        LanguageUtils.setLanguage("es")
        // Both the app's stored choice and MultiLanguages are set to Spanish before launch.
        MultiLanguages.setAppLanguage(RuntimeEnvironment.getApplication(), Locale("es"))
        val forget = click(lockedApp(), R.id.tv_reset_wallet)
        // Opens the reset dialog on the forget-password screen.
        forget.findViewById<View>(R.id.bnt_reset_wallet).performClick()
        popup<View>(forget, R.id.bnt_delete).performClick()
        // The dialog's delete button shows the Spanish word.
        assertEquals("Eliminar", popup<TextView>(forget, R.id.bnt_delete).text.toString())
        // The field's hint holds the word the dialog asks for, so it is typed back exactly.
        popup<EditText>(forget, R.id.et_content).let { it.setText(it.hint) }
        popup<View>(forget, R.id.bnt_delete).performClick()
        // Deleting everything returns the app to WalletHomeActivity.
        waitScreen<WalletHomeActivity>(forget)
        assertTrue(db.walletDao().getWalletList().isEmpty() && MMKVUtils.getPassword().isEmpty())
        // Accounts are wiped along with wallets and the password.
        assertTrue(db.accountDao().getAllAccount().isEmpty())
    }

    @Test
    fun languageBeforeOnboarding() {
        val home = AppDriver.launch()
        home.findViewById<View>(R.id.tv_language).performClick()
        // The language list opens in a popup on the home screen.
        val list = popup<RecyclerView>(home, R.id.recyclerView)
        ShadowLooper.idleMainLooper()
        // The row position is the index of "ja" in LanguageUtils.langList.
        val again = AppDriver.tap(home, list.getChildAt(LanguageUtils.langList.indexOf("ja")))
        // Picking a language starts a new WalletHomeActivity rather than updating the old one.
        assertTrue(again is WalletHomeActivity && again !== home)
        assertEquals("日本語", again.findViewById<TextView>(R.id.tv_language).text.toString())
        assertTrue("ウォレットを作成" in AppDriver.texts(again))
    }

    @Test
    fun readAgreement() {
        val home = AppDriver.launch()
        val box = home.findViewById<CheckBox>(R.id.checkbox)
        // Takes the first clickable span in the checkbox text, the agreement link.
        val link = (box.text as Spanned).getSpans(0, box.text.length, ClickableSpan::class.java).first()
        link.onClick(box)
        val web = AppDriver.follow(home)
        assertTrue(web is WebActivity)
        assertTrue(home.getString(R.string.user_agreement).trim() in AppDriver.texts(web))
        // As on the trade explorer page, the WebView is the last child of ll_container.
        val page = (web.findViewById<ViewGroup>(R.id.ll_container)).let { it.getChildAt(it.childCount - 1) as WebView }
        assertTrue(shadowOf(page).lastLoadedUrl.endsWith("/agreement"))
    }

    // ---- wallets after the first run ----

    /** A stored mnemonic wallet ([more] may add others), the app unlocked on Main with the Boss IDs synced. */
    private fun mainWith(backedUp: Boolean = true, mnemonic: String = StoredKeyManager.instance.encrypt("abandon ".repeat(11) + "about"), more: () -> Unit = {}): MainActivity {
        // The phrase is passed already encrypted, as createOrImportWallet expects.
        WalletManager.instance().createOrImportWallet(mnemonic, backedUp)
        // Extra wallets are added after the first, so the last one added becomes current.
        more()
        MMKVUtils.putPassword(pwd)
        // With auto-lock off the launch lands on MainActivity.
        MMKVUtils.putAutoLockAppTime(-1)
        val main = AppDriver.launch() as MainActivity
        // Waits until every stored wallet has a userId, the Boss ID, before tests read names.
        waitFor("Boss IDs synced") { db.walletDao().getWalletList().all { it.userId.isNotEmpty() } }
        return main
    }

    /**
     * Re-queried on every read; throws if MMKV holds no current wallet id.
     */
    private val current get() = db.walletDao().getWalletInfoById(MMKVUtils.getWalletId()!!)

    /** The rows of a list, laid out as on a phone screen. */
    private fun rows(rv: RecyclerView): List<View> {
        // Lays the list out at a 1080 × 1920 phone size so rows bind.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return words(rv)
    }

    /** Home's wallet name -> the wallet picker popup. */
    private fun walletPicker(main: Activity): RecyclerView {
        main.findViewById<View>(R.id.ll_select_wallet).performClick()
        waitFor("wallet picker") { main.findViewById<View>(R.id.tv_management) != null }
        // Waits until the picker shows one row per stored wallet.
        return popup<RecyclerView>(main, R.id.recyclerView).also { rv -> waitFor("wallet rows") { rows(rv).size == db.walletDao().getWalletList().size } }
    }

    /** Wallet picker -> add wallet -> [option] -> wallet password: the screen that opens. */
    private fun addWallet(main: Activity, option: Int): Activity {
        walletPicker(main)
        popup<View>(main, R.id.ll_add_wallet).performClick()
        val add = AppDriver.follow(main)
        add.findViewById<View>(option).performClick()
        // The add screen asks for the wallet password before the chosen option opens.
        return keypad(add, pwd)
    }

    /** Me tab -> wallet detail of the current wallet. */
    private fun walletDetail(main: MainActivity): WalletDetailActivity {
        (main.findViewById<RadioGroup>(R.id.group).getChildAt(4) as RadioButton).performClick()
        // Runs the tab switch before the Me tab's button is tapped.
        ShadowLooper.idleMainLooper()
        // Waits until the detail screen has loaded the wallet's name.
        return (click(main, R.id.ll_user_safe) as WalletDetailActivity).also { d ->
            waitFor("wallet shown") { d.findViewById<TextView>(R.id.tv_wallet_name).text.isNotEmpty() }
        }
    }

    @Test
    fun importWatchOnlyAddress() {
        val import = addWallet(mainWith(), R.id.ll_observe_wallet)
        assertTrue(import is ImportObserveAddressActivity)
        import.findViewById<EditText>(R.id.et_address).setText(KEY_ADDRESS)
        pickChain(import, R.id.bnt_import, 60)
        val main = finishInit(waitScreen<InitConfigActivity>(import))
        val watch = current
        // A watch-only address is stored as wallet type 2 with one account.
        assertEquals(2, watch.walletType)
        assertEquals(KEY_ADDRESS, db.accountDao().getWalletAllAccount(watch.id).single().ownerAddress)
        // Home shows the watch wallet's stored name as is.
        waitFor("watch wallet on Home") { main.findViewById<TextView>(R.id.tv_wallet_name).text.toString() == watch.walletName }
    }

    @Test
    fun invalidWatchAddressRefused() {
        val import = addWallet(mainWith(), R.id.ll_observe_wallet)
        import.findViewById<EditText>(R.id.et_address).setText("0x1234")
        pickChain(import, R.id.bnt_import, 60)
        assertEquals(import.getString(R.string.input_wallet_address_error_hint), ShadowToast.getTextOfLatestToast())
        // Only the wallet from mainWith is stored.
        assertEquals(1, db.walletDao().getWalletList().size)
    }

    @Test
    fun watchOnlyWalletCannotSend() {
        // The EVM node behind chain index 60.
        val node = AppDriver.standIns.nodes.evm(60)
        // Funds the difference to exactly 10^18, one ETH, e.g. a balance of 0.3 × 10^18 gets 0.7 ×
        // 10^18 more.
        node.fund(KEY_ADDRESS, BigInteger.TEN.pow(18) - node.getBalance(KEY_ADDRESS))
        // The watch wallet is added last, so it is current on Main.
        val main = mainWith { WalletManager.instance().importObserveAddress(KEY_ADDRESS, Constants.chainList.first { it.chainIndex == 60 }) }
        AppDriver.homeBalance(main, "1 ETH on the watched address") { db.tokenDao().getTokenListByChainIndex(60).any { it.ownerAddress == KEY_ADDRESS && it.availableBalance > 0 } }
        val select = click(main, R.id.tv_send)
        val list = select.findViewById<RecyclerView>(R.id.recyclerview)
        // The ETH row whose balance text starts with "1", so the funded balance must be loaded.
        fun eth() = rows(list).firstOrNull { it.findViewById<TextView>(R.id.tv_symbol)?.text == "ETH" && it.findViewById<TextView>(R.id.tv_balance)?.text?.startsWith("1") == true }
        waitFor("1 ETH to send") { eth() != null }
        val transfer = AppDriver.tap(select, eth()!!) as TransferActivity
        transfer.findViewById<EditText>(R.id.et_address).setText(HomeTest.ETH_ADDRESS)
        transfer.findViewById<EditText>(R.id.et_amount).setText("0.1")
        transfer.findViewById<View>(R.id.bnt_confirm).performClick()
        ShadowLooper.idleMainLooper()
        // A watch-only wallet is refused at confirm with its own toast.
        assertEquals(transfer.getString(R.string.observe_wallet_transfer_tips), ShadowToast.getTextOfLatestToast())
        // The screen's window has no next-step button, so no send step opened.
        assertTrue(transfer.window.decorView.findViewById<View>(R.id.bnt_next) == null)
    }

    @Test
    fun addAnotherWallet() {
        val main = mainWith()
        val first = current
        val protect = addWallet(main, R.id.ll_create_wallet)
        assertTrue(protect is ProtectWalletActivity)
        assertTrue(finishInit(click(protect, R.id.tv_later)) is MainActivity)
        waitFor("second wallet") { db.walletDao().getWalletList().size == 2 }
        // The new wallet becomes current, is a phrase wallet (type 0) and is not backed up.
        assertTrue(current.id != first.id && current.walletType == 0 && !current.isBackUp)
        // It gets its own five accounts.
        assertEquals(5, db.accountDao().getWalletAllAccount(current.id).size)
    }

    /** Main with two mnemonic wallets; the second one is current. */
    private fun twoWallets() = mainWith { WalletManager.instance().createOrImportWallet(WalletManager.instance().generateMnemonic(), true) }

    @Test
    fun switchWallet() {
        val main = twoWallets()
        // The first wallet is the one with the lowest sort.
        val first = db.walletDao().getWalletList().minBy { it.sort }
        // Picker row 0 is expected to be that lowest-sort wallet.
        walletPicker(main).getChildAt(0).performClick()
        assertEquals(first.id, MMKVUtils.getWalletId())
        // Home shows a phrase wallet's name with ".BOSS" appended.
        waitFor("first wallet on Home") { main.findViewById<TextView>(R.id.tv_wallet_name).text.toString() == "${first.walletName}.BOSS" }
    }

    @Test
    fun reorderWallets() {
        val main = twoWallets()
        // The two wallets in sort order; destructuring throws if fewer than two exist.
        val (first, second) = db.walletDao().getWalletList().sortedBy { it.sort }
        walletPicker(main)
        popup<View>(main, R.id.tv_management).performClick()
        ShadowLooper.idleMainLooper()
        val list = popup<SwipeRecyclerView>(main, R.id.recyclerview)
        // Binds the rows so their view holders exist for the move below.
        rows(list)
        // a long-press drag of the top row onto the second one, as the list's touch helper reports it
        val helper = SwipeRecyclerView::class.java.getDeclaredField("mItemTouchHelper").apply { isAccessible = true }.get(list) as DefaultItemTouchHelper
        // Reports a move of position 0 onto position 1 through the list's private touch helper, as
        // a drag would.
        helper.onItemMoveListener.onItemMove(list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)
        popup<View>(main, R.id.tv_save).performClick()
        // After saving, the sort order of the two wallets is swapped.
        assertEquals(listOf(second.id, first.id), db.walletDao().getWalletList().sortedBy { it.sort }.map { it.id })
        val picker = popup<RecyclerView>(main, R.id.recyclerView)
        // The picker shows the moved wallet first.
        assertEquals("${second.walletName}.BOSS", rows(picker)[0].findViewById<TextView>(R.id.tv_wallet_name).text.toString())
    }

    @Test
    fun walletDetailCopiesAddress() {
        val detail = walletDetail(mainWith())
        val wallet = current
        assertEquals("${wallet.walletName}.BOSS", detail.findViewById<TextView>(R.id.tv_wallet_name).text.toString())
        // Tapping the EVM address copies it to the clipboard.
        detail.findViewById<View>(R.id.tv_evm_address).performClick()
        val clip = detail.getSystemService(ClipboardManager::class.java).primaryClip!!
        // The copied address is the Ethereum address HomeTest keeps for the same phrase.
        assertEquals(HomeTest.ETH_ADDRESS, clip.getItemAt(0).text.toString())
    }

    @Test
    fun changeAvatar() {
        val detail = walletDetail(mainWith())
        detail.findViewById<View>(R.id.ll_change_header).performClick()
        ShadowLooper.idleMainLooper()
        // The avatar popup offers the album.
        assertTrue(popup<View>(detail, R.id.tv_album).isShown)
        // the picker is a device: its pick is handed to the screen as the picker would
        val image = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        // Calls the screen's upload directly with a temp file path.
        detail.uploadImg(image.path)
        // The stored logo must start with "images/app/" and end with the file's name.
        waitFor("logo stored") { current.walletLogo.startsWith("images/app/") && current.walletLogo.endsWith(image.name) }
    }

    @Test
    fun passwordHint() {
        val detail = walletDetail(mainWith())
        detail.findViewById<View>(R.id.tv_set_prompt).performClick()
        ShadowLooper.idleMainLooper()
        popup<EditText>(detail, R.id.et_content).setText("my cat")
        popup<View>(detail, R.id.bnt_save).performClick()
        // The hint is stored as the wallet's remark.
        waitFor("hint stored") { current.remark == "my cat" }
    }

    @Test
    fun renameBossId() {
        val detail = walletDetail(mainWith())
        val id = click(detail, R.id.ll_edit_id)
        // The edit screen shows the same name as the detail page.
        assertEquals(detail.findViewById<TextView>(R.id.tv_wallet_name).text, id.findViewById<TextView>(R.id.tv_wallet_name).text)
        val update = click(id, R.id.bnt_confirm)
        update.findViewById<EditText>(R.id.et_content).setText("alice2024")
        update.findViewById<View>(R.id.bnt_confirm).performClick()
        // Waits for the success toast before checking the stored name.
        waitFor("renamed") { ShadowToast.getTextOfLatestToast() == update.getString(R.string.update_boss_id_success) }
        assertEquals("alice2024", current.walletName)
        // The detail page refreshes to the new name with ".BOSS".
        waitFor("new name on the detail page") { detail.findViewById<TextView>(R.id.tv_wallet_name).text.toString() == "alice2024.BOSS" }
    }

    @Test
    fun takenBossIdRefused() {
        val main = twoWallets()
        // The non-current wallet's name is already taken.
        val other = db.walletDao().getWalletList().first { it.id != MMKVUtils.getWalletId() }.walletName
        val update = click(click(walletDetail(main), R.id.ll_edit_id), R.id.bnt_confirm)
        update.findViewById<EditText>(R.id.et_content).setText(other)
        update.findViewById<View>(R.id.bnt_confirm).performClick()
        // The refusal toast includes the taken name.
        waitFor("refused") { ShadowToast.getTextOfLatestToast()?.contains(other) == true }
        assertTrue(current.walletName != other)
    }

    @Test
    fun backUpMnemonicLater() {
        // generateMnemonic's result is passed on as the stored form and decrypted below, so it is
        // already encrypted.
        val mnemonic = WalletManager.instance().generateMnemonic()
        val detail = walletDetail(mainWith(backedUp = false, mnemonic = mnemonic))
        detail.findViewById<View>(R.id.ll_back_up).performClick()
        // The backup asks for the password first, then follows the same protect and write-down
        // screens.
        val (write, shown) = writeDown(keypad(detail, pwd))
        // The shown words must be the stored phrase.
        assertEquals(StoredKeyManager.instance.decrypt(mnemonic), shown.joinToString(" "))
        waitScreen<MainActivity>(pick(click(write, R.id.bnt_verify_backup), shown))
        // Confirming the words later marks the current wallet backed up.
        waitFor("backed up") { current.isBackUp }
    }

    @Test
    fun exportPrivateKey() {
        // The private-key wallet is added last, so it is current.
        val main = mainWith { WalletManager.instance().importPrivateKey(StoredKeyManager.instance.encrypt(KEY), Constants.chainList.first { it.chainIndex == 60 }) }
        val detail = walletDetail(main)
        // For a private-key wallet the backup row is titled for exporting the key.
        assertEquals(detail.getString(R.string.export_private_key), detail.findViewById<TextView>(R.id.tv_backup_title).text.toString())
        detail.findViewById<View>(R.id.ll_back_up).performClick()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        popup<View>(detail, R.id.bnt_confirm).performClick()
        // After the popup's confirm the PIN opens the export screen.
        val export = keypad(detail, pwd)
        assertTrue(export is ExportPrivateKeyActivity)
        // The raw key text must appear on the export screen.
        assertTrue(KEY in AppDriver.texts(export))
    }

    @Test
    fun deleteWallet() {
        val main = twoWallets()
        val (first, second) = db.walletDao().getWalletList().sortedBy { it.sort }
        // The detail screen belongs to the current wallet, the second one.
        val detail = walletDetail(main)
        detail.findViewById<View>(R.id.tv_delete_wallet).performClick()
        ShadowLooper.idleMainLooper()
        popup<View>(detail, R.id.bnt_delete).performClick()
        keypad(detail, pwd)
        // Deleting finishes the detail screen.
        waitFor("wallet deleted") { detail.isFinishing }
        assertEquals(listOf(first.id), db.walletDao().getWalletList().map { it.id })
        // The deleted wallet's accounts are removed too.
        assertTrue(db.accountDao().getWalletAllAccount(second.id).isEmpty())
        // The remaining wallet becomes current.
        assertEquals(first.id, MMKVUtils.getWalletId())
        waitFor("remaining wallet on Home") { main.findViewById<TextView>(R.id.tv_wallet_name).text.toString() == "${first.walletName}.BOSS" }
    }

    @Test
    fun walletTypeHelp() {
        val main = mainWith()
        walletPicker(main)
        popup<View>(main, R.id.ll_add_wallet).performClick()
        // rightIv on the add-wallet screen opens the wallet-type help.
        val help = click(AppDriver.follow(main), R.id.rightIv)
        assertTrue(help is CustomDescActivity)
        assertEquals(help.getString(R.string.wallet_and_account), help.findViewById<TextView>(R.id.tv_desc_title).text.toString())
        val titles = help.resources.getStringArray(R.array.wallet_desc_title_list)
        // The help list has one row per entry of the title array.
        assertEquals(titles.size, rows(help.findViewById(R.id.recyclerView)).size)
    }

    @Test
    fun importSuccessShowsBossId() {
        AppDriver.standIns
        // A device id is stored before the screen is built.
        MMKVUtils.putDeviceId("device-1")
        val mnemonic = StoredKeyManager.instance.encrypt("abandon ".repeat(11) + "about")
        WalletManager.instance().createOrImportWallet(mnemonic, true)
        // type 1 makes the screen show the import-success title.
        val extras = Bundle().apply { putString("mnemonic", mnemonic); putInt("type", 1) }
        val page = Robolectric.buildActivity(ImportSuccessActivity::class.java, Intent().putExtras(extras)).setup().get()
        assertEquals(page.getString(R.string.import_wallet_success), page.findViewById<TextView>(R.id.tv_type).text.toString())
        // Waits until the wallet gets its Boss ID, then until the screen shows it with ".BOSS".
        waitFor("Boss ID") { current.walletName.isNotEmpty() }
        waitFor("Boss ID shown") { page.findViewById<TextView>(R.id.tv_boss_id).text.toString() == "${current.walletName}.BOSS" }
        MMKVUtils.putPassword(pwd)
        // With the password stored, entering the wallet opens MainActivity.
        assertTrue(click(page, R.id.bnt_enter_wallet) is MainActivity)
    }

    companion object {
        const val KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318"
        /**
         * The address the app must derive when KEY is imported on chain index 60.
         */
        const val KEY_ADDRESS = "0x2c7536E3605D9C16a7a3D7b1898e529396a65c23"
    }
}
