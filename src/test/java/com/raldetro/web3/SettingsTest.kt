package com.raldetro.web3

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldetro.web3.AppDriver.popup
import com.raldetro.web3.AppDriver.row
import com.raldetro.web3.AppDriver.toast
import com.raldetro.web3.AppDriver.waitFor
import com.raldetro.web3.core.manager.StoredKeyManager
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.core.rpc.RpcUrlManager
import com.raldetro.web3.db.AppDatabase
import com.raldetro.web3.ext.sha256
import com.raldetro.web3.ui.home.approval.ApprovalManagementActivity
import com.raldetro.web3.ui.login.LoginActivity
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.ui.user.security.SecurityActivity
import com.raldetro.web3.ui.user.setting.NodeSetActivity
import com.raldetro.web3.ui.user.setting.SettingActivity
import com.raldetro.web3.ui.user.userguide.UseGuideDetailActivity
import com.raldetro.web3.ui.user.userguide.UseGuideActivity
import com.raldetro.web3.ui.user.userguide.UserGuideSecondActivity
import com.raldetro.web3.ui.WebActivity
import com.raldetro.web3.utils.LanguageUtils
import com.raldetro.web3.utils.MMKVUtils
import com.raldetro.web3.web.ApprovalInterface
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.node.EvmNode
import wallet.core.jni.CoinType
import java.math.BigInteger

/** Settings, security, approvals, about and usage guide, from the Me tab. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * The app password. It has six digits so keypad() can type it on the login grid, and it is
     * stored hashed, so checks compare pwd.sha256() with the stored value.
     */
    private val pwd = "123456"
    /**
     * The transaction password. Like the app password, it is stored as its sha256, so the tests
     * compare hashes.
     */
    private val transPwd = "abc12345"
    /**
     * A getter, so each use reads AppDriver.standIns when it is called rather than when the test
     * class is constructed.
     */
    private val nodes get() = AppDriver.standIns.nodes

    /** The app keeps one Room database per process; each test starts a new app, so it gets a new database. */
    @After
    fun closeDatabase() {
        // The safe call skips the close when no app in this test opened a database.
        MyApp.appDatabase?.close()
        // Writes null into the private static INSTANCE field by reflection (isAccessible allows
        // the write), so the closed database is no longer held when the next test's app starts.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /** The standard test wallet, app password set, launched with [autoLock]; returns the screen it lands on. */
    private fun launch(autoLock: Int = -1, fund: () -> Unit = {}): Activity {
        AppDriver.standIns
        // Eleven "abandon " plus "about" make a twelve-word phrase, which is encrypted before the
        // import. assertTrue fails the test at once if the import returns false.
        assertTrue(WalletManager.instance().createOrImportWallet(StoredKeyManager.getInstance().encrypt("abandon ".repeat(11) + "about"), true))
        MMKVUtils.putPassword(pwd)
        MMKVUtils.putAutoLockAppTime(autoLock)
        // Runs after the wallet exists, so callbacks can read the account's address from the
        // database, and before launch, so the app's first fetch sees the funds.
        fund()
        return AppDriver.launch()
    }

    /** MainActivity on the Me tab. */
    private fun me(fund: () -> Unit = {}) = meTab(launch(fund = fund) as MainActivity)

    /**
     * Child 4 of the bottom RadioGroup is the fifth tab, the one whose fragment tapMe finds by tag
     * "4". Idling the looper lets the fragment switch run before anything looks up its views.
     */
    private fun meTab(main: MainActivity): MainActivity {
        (main.findViewById<RadioGroup>(R.id.group).getChildAt(4) as RadioButton).performClick()
        ShadowLooper.idleMainLooper()
        return main
    }

    /**
     * Returns the activity that AppDriver.tap lands on after tapping the view with that id.
     */
    private fun tap(a: Activity, id: Int) = AppDriver.tap(a, a.findViewById(id))

    /** Taps the Me tab's view [id] (Home has views with the same ids). */
    private fun tapMe(main: MainActivity, id: Int) =
        AppDriver.tap(main, main.supportFragmentManager.findFragmentByTag("4")!!.requireView().findViewById(id))

    private fun security() = tapMe(me(), R.id.ll_user_setting) as SecurityActivity

    /**
     * The default argument starts a new app, so call setting(main) to reuse a running one.
     */
    private fun setting(main: MainActivity = me()) = tapMe(main, R.id.noticeIv) as SettingActivity

    /**
     * Each pair is destructured into a view id and the text set on that EditText.
     */
    private fun type(a: Activity, vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> a.findViewById<EditText>(id).setText(text) }

    /** Types [digits] on the six-digit keypad of [a] and follows the screen that opens. */
    private fun keypad(a: Activity, digits: String): Activity {
        val grid = a.findViewById<GridView>(R.id.gv_keybord)
        // Maps digits to grid positions: '1'..'9' go to 0..8 and '0' goes to 10. For example,
        // "123456" clicks positions 0,1,2,3,4,5 and "654321" clicks 5,4,3,2,1,0.
        digits.forEach { val p = if (it == '0') 10 else it - '1'; grid.performItemClick(null, p, p.toLong()) }
        // A refused password leaves LoginActivity in front, so the result stays the login screen,
        // as the first keypad assertion expects.
        return AppDriver.follow(a)
    }

    @Test
    fun changedAppPasswordUnlocksAndOldIsRefused() {
        val change = tap(security(), R.id.ll_wallter_pwd)
        type(change, R.id.et_pwd to pwd, R.id.et_pwd1 to "654321", R.id.et_pwd2 to "654321")
        change.findViewById<View>(R.id.bnt_confirm).performClick()
        assertEquals(change.getString(R.string.change_password_success), toast())
        // With a zero auto-lock, the relaunch below is expected to land on LoginActivity, and the
        // cast fails otherwise.
        MMKVUtils.putAutoLockAppTime(0)
        val login = AppDriver.launch() as LoginActivity
        // The old password keeps the login screen and shows password_error. Only the new one
        // reaches MainActivity.
        assertTrue(keypad(login, pwd) is LoginActivity)
        assertEquals(login.getString(R.string.password_error), toast())
        assertTrue(keypad(login, "654321") is MainActivity)
    }

    @Test
    fun shortOrMismatchedNewPasswordIsRefused() {
        val change = tap(security(), R.id.ll_wallter_pwd)
        // A five-digit new password gets check_pwd_hint. The second attempt below has six digits
        // but a mismatched confirmation.
        type(change, R.id.et_pwd to pwd, R.id.et_pwd1 to "12345", R.id.et_pwd2 to "12345")
        change.findViewById<View>(R.id.bnt_confirm).performClick()
        assertEquals(change.getString(R.string.check_pwd_hint), toast())
        type(change, R.id.et_pwd1 to "654321", R.id.et_pwd2 to "654320")
        change.findViewById<View>(R.id.bnt_confirm).performClick()
        assertEquals(change.getString(R.string.passwords_inconsistent), toast())
        // Neither refused attempt changed the stored app password hash.
        assertEquals(pwd.sha256(), MMKVUtils.getPassword())
    }

    @Test
    fun setTransactionPassword() {
        val security = security()
        // Before any transaction password is stored, the security screen shows the not_trans_pwd
        // hint.
        assertEquals(security.getString(R.string.not_trans_pwd), security.findViewById<TextView>(R.id.tv_trans_hint).text.toString())
        security.findViewById<View>(R.id.ll_transfer_pwd).performClick()
        // Idling lets the password popup open before its fields are looked up with popup().
        ShadowLooper.idleMainLooper()
        popup<EditText>(security, R.id.et_pwd1).setText(transPwd)
        popup<EditText>(security, R.id.et_pwd2).setText(transPwd)
        popup<View>(security, R.id.bnt_confirm).performClick()
        assertEquals(security.getString(R.string.set_trans_success), toast())
        assertEquals(transPwd.sha256(), MMKVUtils.getTransPassword())
    }

    @Test
    fun changeTransactionPassword() {
        // With a transaction password already stored, the same row opens a change screen instead
        // of the popup that setTransactionPassword fills.
        MMKVUtils.putTransPassword(transPwd)
        val change = tap(security(), R.id.ll_transfer_pwd)
        type(change, R.id.et_pwd to transPwd, R.id.et_pwd1 to "xyz98765", R.id.et_pwd2 to "xyz98765")
        change.findViewById<View>(R.id.bnt_confirm).performClick()
        assertEquals(change.getString(R.string.change_password_success), toast())
        assertEquals("xyz98765".sha256(), MMKVUtils.getTransPassword())
    }

    @Test
    fun autoLockTimeLocksTheNextStart() {
        val lock = tap(security(), R.id.tv_lock_type)
        val list = lock.findViewById<RecyclerView>(R.id.recyclerView)
        // Row 1 stores 60_000 and closes the list, after which the next launch must land on
        // LoginActivity.
        row(list, 1).performClick()
        assertTrue(lock.isFinishing)
        assertEquals(60_000, MMKVUtils.getAutoLockAppTime())
        assertTrue(AppDriver.launch() is LoginActivity)
    }

    @Test
    fun revokedApprovalReadsZeroAllowance() {
        val eth = nodes.evm(60)
        val token = "0x00000000000000000000000000000000000a11ce"
        val spender = "0x00000000000000000000000000000000000b0b00"
        var owner = ""
        val security = tapMe(me {
            // The callback runs before launch: it reads the chain-60 account's address, gives it
            // 10^18 base units for fees, adds the token with 6 decimals and stores the transaction
            // password.
            owner = MyApp.appDatabase!!.accountDao().getAllAccount().first { it.chainIndex == 60 }.ownerAddress
            eth.fund(owner, BigInteger.TEN.pow(18))
            eth.addToken(token, 6, owner)
            MMKVUtils.putTransPassword(transPwd)
        }, R.id.ll_user_setting)
        val approvals = tap(security, R.id.ll_approvals) as ApprovalManagementActivity
        val page = approvals.findViewById<WebView>(R.id.webView)
        // Polls until the page has registered the "RaldeTro" JavaScript interface, then returns it
        // as an ApprovalInterface.
        val bridge = waitFor("the RaldeTro bridge") { shadowOf(page).getJavascriptInterface("RaldeTro") as ApprovalInterface? }
        // the page asks for an amount, then for zero (revoke); each is confirmed with the transfer password
        for (amount in listOf("100", "0")) {
            // The same call the page makes: precision 6 tells the app how to scale the decimal
            // amount.
            bridge.setApprovalAmount("""{"address":"$owner","tokenContractAddress":"$token","approvedContractAddress":"$spender","amount":"$amount","chainId":"1","precision":6}""")
            ShadowLooper.idleMainLooper()
            popup<EditText>(approvals, R.id.et_pwd).setText(transPwd)
            popup<View>(approvals, R.id.bnt_confirm).performClick()
            // The amount is scaled by precision 6: "100" gives 100 × 10^6 = 100000000, and "0"
            // gives 0, so the second round checks that the allowance was revoked.
            val wanted = BigInteger(amount).multiply(BigInteger.TEN.pow(6))
            waitFor("allowance $wanted") { eth.getAllowance(token, owner, spender) == wanted }
        }
    }

    @Test
    fun chosenRpcNodeIsUsed() {
        val eth = nodes.evm(60)
        val second = EvmNode(1, BigInteger.TEN.pow(9)).apply { start() }
        val backend = AppDriver.standIns.backend
        val first = backend.nodeUrls[60]!!
        backend.nodeUrls[60] = first + second.url
        try {
            var owner = ""
            val main = me {
                owner = MyApp.appDatabase!!.accountDao().getAllAccount().first { it.chainIndex == 60 }.ownerAddress
                // Funds the negative of the current balance, which leaves zero on the first node.
                eth.fund(owner, eth.getBalance(owner).negate())
                // 25 × 10^17 base units is 2.5 × 10^18, the 2.5 ETH that Home must show after the
                // switch.
                second.fund(owner, BigInteger.valueOf(25).multiply(BigInteger.TEN.pow(17)))
            }
            // Home must first load its balances from the first node, so the 2.5 shown later can
            // only come from the switch.
            waitFor("Home's balances from the first node") { AppDriver.homeBalancesFetched(main) }
            val chains = tap(setting(main), R.id.ll_note_set)
            val chainList = chains.findViewById<RecyclerView>(R.id.recyclerview)
            waitFor("chain rows") { (chainList.adapter?.itemCount ?: 0) > 0 }
            // The row position is taken as chain 60's index in the selected-node list from the
            // database.
            val ethRow = MyApp.appDatabase!!.rpcNodeDao().getSelectRpcNode().indexOfFirst { it.chainIndex == 60 }
            val nodeSet = AppDriver.tap(chains, row(chainList, ethRow)) as NodeSetActivity
            val list = nodeSet.findViewById<RecyclerView>(R.id.recyclerview)
            waitFor("two nodes") { list.adapter?.itemCount == 2 }
            // Row 1 is the second node. Picking it changes the base URL that RpcUrlManager reports
            // for Ethereum.
            row(list, 1).performClick()
            assertEquals(second.url, RpcUrlManager.getBaseUrl(CoinType.ETHEREUM))
            // Home's balances now come from the chosen node: 2.5 ETH there, none on the first
            (main.findViewById<RadioGroup>(R.id.group).getChildAt(0) as RadioButton).performClick()
            val home = main.findViewById<RecyclerView>(R.id.recyclerview)
            // pulled again whenever the last pull has settled, as a user does while older balances show
            waitFor("2.5 ETH on Home") {
                // Starts a new pull on each poll, so balances fetched before the switch are
                // replaced.
                main.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
                (0 until home.childCount).map { home.getChildAt(it) }.any {
                    // Passes only when a visible row shows ETH with a balance starting with 2.5.
                    it.findViewById<TextView>(R.id.tv_symbol).text.toString() == "ETH" && it.findViewById<TextView>(R.id.tv_balance).text.startsWith("2.5")
                }
            }
        } finally {
            // Runs even when an assertion fails, so later tests in this class get the original
            // node list and no running second node.
            backend.nodeUrls[60] = first
            second.stop()
        }
    }

    @Test
    fun usageGuidePages() {
        val guide = tapMe(me(), R.id.ll_user_guide) as UseGuideActivity
        val categories = guide.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor("guide categories") { categories.adapter?.itemCount == 3 }
        val second = AppDriver.tap(guide, row(categories, 1)) as UserGuideSecondActivity
        assertTrue("Transfers" in AppDriver.texts(second))
        val guides = second.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor("guides") { guides.adapter?.itemCount == 2 }
        val detail = AppDriver.tap(second, row(guides, 0)) as UseGuideDetailActivity
        ShadowLooper.idleMainLooper()
        assertTrue(AppDriver.texts(detail).any { it.startsWith("Open the token, tap Send") })
    }

    /** Home's total, as the figure after its currency sign. */
    private fun total(main: MainActivity) = main.findViewById<TextView>(R.id.tv_total_balance).text.toString()

    @Test
    fun chosenCurrencyChangesFiguresShown() {
        val eth = nodes.evm(60)
        val main = me {
            val owner = MyApp.appDatabase!!.accountDao().getAllAccount().first { it.chainIndex == 60 }.ownerAddress
            // Funds 15 × 10^17 less the current balance, so the account holds exactly 1.5 ETH.
            eth.fund(owner, BigInteger.valueOf(15).multiply(BigInteger.TEN.pow(17)) - eth.getBalance(owner))
        }
        // waitFor returns the total once it starts with "$" and is above zero. drop(1) removes the
        // sign before the text is parsed.
        val usd = waitFor("a dollar total") { total(main).takeIf { it.startsWith("$") && it.drop(1).toDouble() > 0 } }.drop(1).toDouble()
        val setting = setting(main)
        setting.findViewById<View>(R.id.ll_currency).performClick()
        ShadowLooper.idleMainLooper()
        // Row 2 of the currency popup stores JPY, and the tap lands on a new MainActivity.
        val again = AppDriver.tap(setting, row(popup(setting, R.id.recyclerView), 2)) as MainActivity
        assertEquals("JPY", MMKVUtils.getCurrency())
        val yen = waitFor("a yen total") { total(again).takeIf { it.startsWith("\u00a5") && it.drop(1).toDouble() > 0 } }.drop(1).toDouble()
        // The balance is the same in both currencies, so the two totals differ only by the rate.
        // The ratio must lie within 1.0 of 151.6.
        assertEquals(151.6, yen / usd, 1.0)
    }

    @Test
    fun languageRestartsInTheChosenLanguage() {
        val setting = setting()
        setting.findViewById<View>(R.id.ll_language_set).performClick()
        ShadowLooper.idleMainLooper()
        // The popup's rows follow LanguageUtils.langList, so the index of "ja" in that list is its
        // row.
        val again = AppDriver.tap(setting, row(popup(setting, R.id.recyclerView), LanguageUtils.langList.indexOf("ja")))
        assertTrue(again is MainActivity)
        assertEquals("ja", again.resources.configuration.locales[0].language)
        val shown = setting(meTab(again as MainActivity))
        // After the restart, the language row shows the chosen language's name, and the popup
        // marks its row as selected.
        assertEquals("日本語", shown.findViewById<TextView>(R.id.tv_lang).text.toString())
        shown.findViewById<View>(R.id.ll_language_set).performClick()
        ShadowLooper.idleMainLooper()
        val mark = row(popup(shown, R.id.recyclerView), LanguageUtils.langList.indexOf("ja")).findViewById<ImageView>(R.id.selectIv)
        // The row's check mark must be created from select_check_icon.
        assertEquals(R.mipmap.select_check_icon, shadowOf(mark.drawable).createdFromResId)
        // A screen opened after the restart shows Japanese text.
        assertTrue("チャージ履歴" in AppDriver.texts(tapMe(again, R.id.ll_user_gas_pool)))
    }

    @Test
    fun notificationSwitchOpensSystemSettings() {
        val notice = tap(setting(), R.id.ll_notice)
        notice.findViewById<View>(R.id.iv_switch2).performClick()
        // The switch starts the system app-details screen for a result. Its data URI's
        // scheme-specific part is the package name.
        val opened = shadowOf(notice).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        assertEquals(notice.packageName, opened.data!!.schemeSpecificPart)
    }

    @Test
    fun clearCache() {
        val app = RuntimeEnvironment.getApplication()
        // A 4096-byte file under the cache directory, so the size shown first is not "0KB".
        java.io.File(app.cacheDir, "img").apply { mkdirs() }.resolve("a.bin").writeBytes(ByteArray(4096))
        val setting = setting()
        assertTrue(setting.findViewById<TextView>(R.id.tv_cache).text.toString() != "0KB")
        setting.findViewById<View>(R.id.ll_cache).performClick()
        assertEquals("0KB", setting.findViewById<TextView>(R.id.tv_cache).text.toString())
        // Clearing removes every entry of cacheDir, not only the written file.
        assertTrue(app.cacheDir.listFiles().isNullOrEmpty())
    }

    @Test
    fun aboutUpdateLegalAndRating() {
        val about = tapMe(me(), R.id.ll_user_about_us)
        about.findViewById<View>(R.id.ll_version_update).performClick()
        // The version check is asynchronous, so the test waits until the toast reads
        // latest_version.
        waitFor("version checked") { toast() == about.getString(R.string.latest_version) }
        val privacy = tap(about, R.id.ll_privacy)
        assertTrue(privacy is WebActivity && about.getString(R.string.privacy) in AppDriver.texts(privacy))
        // The WebActivity's page is the last child of ll_container.
        val page = privacy.findViewById<ViewGroup>(R.id.ll_container).let { it.getChildAt(it.childCount - 1) as WebView }
        assertTrue(shadowOf(page).lastLoadedUrl.endsWith("/privacy"))
        about.findViewById<View>(R.id.ll_app_rank).performClick()
        // The rating link is captured from the application's shadow as a VIEW intent to the Play
        // Store page.
        val rate = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertTrue(rate.dataString!!.startsWith("https://play.google.com/store/apps/details"))
    }

    @Test
    fun updatePromptAtStart() {
        val app = RuntimeEnvironment.getApplication()
        // Sets the installed versionCode to 100 before launch. The prompt that the test then waits
        // for offers version 1.1.0.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 100
        val main = launch() as MainActivity
        // The prompt is a popup, so its view is looked up on the window's decorView until it
        // appears.
        val version = waitFor("update prompt") { main.window.decorView.findViewById<TextView>(R.id.tv_version_number) }
        assertEquals("1.1.0", version.text.toString())
        // Tapping update starts a VIEW intent whose URL ends with the 1.1.0 APK path.
        popup<View>(main, R.id.bnt_update).performClick()
        val download = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertTrue(download.dataString!!.endsWith("apk/wallet-1.1.0.apk"))
    }
}
