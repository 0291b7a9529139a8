/*
 * Robolectric tests that start single screens directly by intent on a wallet imported from a fixed
 * mnemonic, then drive their views and check what they show, toast, return or store in MMKV. open
 * is the shared setup: it imports the wallet, stores the password, optionally launches the app,
 * then builds the activity through setup and idles the main looper. Each test's extras lambda runs
 * after that setup, so it can derive addresses and change database rows before the screen reads
 * them. closeDatabase runs after every test to close the database and reset its static holder.
 */
package com.raldetro.web3

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.raldetro.web3.AppDriver.row
import com.raldetro.web3.AppDriver.toast
import com.raldetro.web3.AppDriver.waitFor
import com.raldetro.web3.core.manager.StoredKeyManager
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.db.AppDatabase
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.db.model.TokenSum
import com.raldetro.web3.ext.sha256
import com.raldetro.web3.ui.home.account.AddAccountActivity
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.ui.user.gaspool.GasPoolSendTransferActivity
import com.raldetro.web3.ui.user.security.ChangePasswordNextActivity
import com.raldetro.web3.ui.user.setting.CurrencyActivity
import com.raldetro.web3.ui.user.setting.LanguageActivity
import com.raldetro.web3.ui.user.token.OwnerActivity
import com.raldetro.web3.ui.user.userguide.UseGuideDetailActivity
import com.raldetro.web3.utils.MMKVUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.math.BigInteger
import java.util.UUID
import java.util.concurrent.TimeUnit

/** Screens no other screen opens, started directly by their intents with the standard test wallet. */
@RunWith(RobolectricTestRunner::class)
class OpenedByIntentTest {
    /**
     * The password stored during setup; the refusal test checks that its sha256 hash is still what
     * MMKV holds.
     */
    private val pwd = "123456"

    @After
    fun closeDatabase() {
        MyApp.appDatabase?.close()
        // Clears the static INSTANCE field by reflection, so the closed database is not left held
        // there for the next test.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /** Sets up the standard wallet (launching the app when [launch]), then starts [cls] with [extras]. */
    private fun <T : Activity> open(cls: Class<T>, launch: Boolean = false, extras: Intent.() -> Unit = {}): T {
        // Only accesses AppDriver.standIns for its side effects; the value is discarded.
        AppDriver.standIns
        // The mnemonic is encrypted before import, and the assertion stops the test at once if the
        // import returns false.
        assertTrue(WalletManager.instance().createOrImportWallet(StoredKeyManager.getInstance().encrypt("abandon ".repeat(11) + "about"), true))
        MMKVUtils.putPassword(pwd)
        MMKVUtils.putAutoLockAppTime(-1)
        if (launch) AppDriver.launch()
        // The extras lambda runs here, after the wallet exists and any launch, so it can read and
        // write the database.
        val intent = Intent(RuntimeEnvironment.getApplication(), cls).apply(extras)
        // Idling the main looper after setup runs tasks the screen posted while starting.
        return Robolectric.buildActivity(cls, intent).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    /**
     * Picks the native token on chain index 60 as the one with an empty contract address; first
     * throws if there is none.
     */
    private fun ethToken() = MyApp.appDatabase!!.tokenDao().getTokenListByChainIndex(60).first { it.contractAddress == "" }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun addAccountSyncsTheNextAccountWithItsBalance() {
        var next = ""
        val add = open(AddAccountActivity::class.java, launch = true) {
            // Index 1 is the account after the first, so its name is expected to end in "2".
            next = WalletManager.instance().generateAddress(60, 1).second
            // Funds it with 2 × 10^18 base units, which at 18 decimals the balance view shows as
            // starting with "2".
            AppDriver.standIns.nodes.evm(60).fund(next, BigInteger.valueOf(2).multiply(BigInteger.TEN.pow(18)))
            putExtra("tokenSum", TokenSum(ethToken()))
        }
        // the clock moves on 50 ms a step, for the screen's delayed steps
        waitFor("the new account's balance", 50) { text(add, R.id.tv_sync_flag) == add.getString(R.string.add) }
        assertEquals(MyApp.appDatabase!!.chainDao().getChainInfo(60).name + "2", text(add, R.id.tv_account_name))
        assertEquals(Token(symbol = "ETH", chainIndex = 60, accountId = "", decimals = 18, ownerAddress = next).getTokenAddress(), text(add, R.id.tv_account_address))
        assertTrue(text(add, R.id.tv_balance), text(add, R.id.tv_balance).startsWith("2"))
    }

    @Test
    fun addAccountStopsWhileAnAccountIsUnused() {
        var unused = ""
        val add = open(AddAccountActivity::class.java) {
            unused = WalletManager.instance().generateAddress(60, 1).second
            val db = MyApp.appDatabase!!
            // The first account's token gets balance 1.0 while the inserted index-1 account's
            // token has 0.0, which makes that account the unused one.
            val first = ethToken().also { db.tokenDao().update(it.copy(availableBalance = 1.0)) }
            val account = db.accountDao().getAccountById(first.accountId).copy(id = UUID.randomUUID().toString(), accountIndex = 1, ownerAddress = unused)
            db.accountDao().insert(account)
            db.tokenDao().insert(first.copy(id = 0, accountId = account.id, ownerAddress = unused, availableBalance = 0.0))
            putExtra("tokenSum", TokenSum(first))
        }
        val tips = waitFor("the unused tip", 50) { add.findViewById<TextView>(R.id.tv_account_unused_tips).takeIf { unused in it.text } }
        assertEquals(add.getString(R.string.account_unused_tips, unused, "ETH"), tips.text.toString())
        assertEquals(View.VISIBLE, tips.visibility)
        assertEquals(View.GONE, add.findViewById<View>(R.id.ll_sync_account).visibility)
        // no third account is derived and shown
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNotEquals(MyApp.appDatabase!!.chainDao().getChainInfo(60).name + "3", text(add, R.id.tv_account_name))
    }

    @Test
    fun ownerReturnsTheChosenType() {
        // Type 1 checks rb_type2, so tapping rb_type1 should finish with type 0: the stored type
        // is one less than the button number.
        val owner = open(OwnerActivity::class.java) { putExtra("type", 1) }
        assertTrue(owner.findViewById<RadioButton>(R.id.rb_type2).isChecked)
        owner.findViewById<RadioButton>(R.id.rb_type1).performClick()
        assertTrue(owner.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(owner).resultCode)
        assertEquals(0, shadowOf(owner).resultIntent.getIntExtra("type", -1))
    }

    @Test
    fun gasPoolSendTransferOpens() {
        assertFalse(open(GasPoolSendTransferActivity::class.java).isFinishing)
    }

    @Test
    fun currencyChosenIsStoredAndHomeReopens() {
        val currency = open(CurrencyActivity::class.java)
        // Tapping row 2 of the list is expected to store "JPY" and reopen MainActivity.
        val main = AppDriver.tap(currency, row(currency.findViewById(R.id.recyclerView), 2))
        assertTrue(main is MainActivity)
        assertEquals("JPY", MMKVUtils.getCurrency())
    }

    @Test
    fun languageChosenRestartsInIt() {
        val language = open(LanguageActivity::class.java)
        // Row 1 is expected to select Japanese, shown both in the new screen's locale and in MMKV.
        val main = AppDriver.tap(language, row(language.findViewById(R.id.recyclerView), 1))
        assertTrue(main is MainActivity)
        assertEquals("ja", main.resources.configuration.locales[0].language)
        assertEquals("ja", MMKVUtils.getLanguage())
    }

    /**
     * pwd2 defaults to pwd1, so both fields match unless a test passes a different confirmation.
     */
    private fun setPassword(a: Activity, pwd1: String, pwd2: String = pwd1) {
        a.findViewById<EditText>(R.id.et_pwd1).setText(pwd1)
        a.findViewById<EditText>(R.id.et_pwd2).setText(pwd2)
        a.findViewById<View>(R.id.bnt_confirm).performClick()
    }

    @Test
    fun changePasswordNextSetsTheNewPassword() {
        val change = open(ChangePasswordNextActivity::class.java)
        // The agreement box is ticked first, since leaving it unticked is refused as shown below.
        change.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        setPassword(change, "newpass88")
        assertEquals(change.getString(R.string.change_password_success), toast())
        assertTrue(change.isFinishing)
        // The password is stored as its sha256 hash, not as plain text.
        assertEquals("newpass88".sha256(), MMKVUtils.getPassword())
    }

    @Test
    fun changePasswordNextRefusesShortPasswordAndUntickedAgreement() {
        val change = open(ChangePasswordNextActivity::class.java)
        // "short12" has 7 characters and is refused with password_hint; "newpass88" has 9, passes
        // that check and then fails on the unticked box.
        setPassword(change, "short12")
        assertEquals(change.getString(R.string.password_hint), toast())
        setPassword(change, "newpass88")
        assertEquals(change.getString(R.string.please_check_box_hint), toast())
        assertFalse(change.isFinishing)
        assertEquals(pwd.sha256(), MMKVUtils.getPassword())
    }

    @Test
    fun useGuideDetailShowsTheGivenSteps() {
        val detail = open(UseGuideDetailActivity::class.java) {
            // The content extra is a JSON array of steps, each with content and img fields.
            putExtra("content", """[{"content":"Tap Send on the token page","img":""},{"content":"Enter the address","img":""}]""")
        }
        // The collected texts serve as the failure message, so a miss shows what the screen did
        // display.
        assertTrue(AppDriver.texts(detail).toString(), "Tap Send on the token page" in AppDriver.texts(detail))
    }
}
