/*
 * Robolectric UI tests that drive the wallet app's Home screen and the pages reached from it
 * (token lists, account list, account info and settings, transfer records, add-token and network
 * pages) by clicking real views. Each test builds its state through mainScreen, which wipes the
 * database, imports the WORDS mnemonic and launches the app, or through fundedMainScreen, which
 * first gives ETH_ADDRESS 1.5 ETH. Loads that finish later are awaited with waitFor, which
 * advances the main looper in small steps until a condition holds. Lists are laid out tall with
 * tall so that row can see every child. After each test, backend holdings and sticky EventBus
 * events are cleared but node balances are not, so any test that reads a balance sets it itself
 * with holdEth.
 */
package com.raldetro.web3

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import com.raldetro.web3.AppDriver.homeRow
import com.raldetro.web3.AppDriver.walletPassword
import com.raldetro.web3.ui.home.account.AccountInfoActivity
import com.raldetro.web3.ui.home.account.AccountListActivity
import com.raldetro.web3.ui.home.account.AccountSettingActivity
import com.raldetro.web3.ui.home.account.AccountTransferRecordActivity
import com.raldetro.web3.ui.home.account.ExportPrivateKeyActivity
import com.raldetro.web3.ui.home.transfer.PaymentSetAmountCodeActivity
import com.raldetro.web3.ui.home.transfer.TransferActivity
import com.raldetro.web3.ui.WebActivity
import com.raldetro.web3.ui.home.token.AddTokenActivity
import com.raldetro.web3.ui.home.token.TokenAssetListFragment
import com.raldetro.web3.ui.home.token.TokenListActivity
import com.raldetro.web3.utils.StringUtils
import org.robolectric.shadows.ShadowToast
import stubs.server.transferRecord
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.math.BigInteger
import java.util.concurrent.TimeUnit
import androidx.fragment.app.Fragment
import com.raldetro.web3.core.manager.StoredKeyManager
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.db.DatabaseData
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /** A wallet imported from the standard mnemonic the way InitConfigActivity does, then the app started. */
    private fun mainScreen(): MainActivity {
        // Wiping every table and reseeding the chain list gives each test one fresh wallet,
        // whatever an earlier test stored.
        MyApp.appDatabase!!.clearAllTables()
        DatabaseData.initChainData()
        // The mnemonic is encrypted through StoredKeyManager before import, and the assert stops
        // the test at once if the import reports failure.
        assertTrue(WalletManager.instance().createOrImportWallet(StoredKeyManager.getInstance().encrypt(WORDS), true))
        MMKVUtils.putPassword("123456")
        MMKVUtils.putAutoLockAppTime(-1)
        // The cast relies on a wallet already existing; the screenshot test launches with none and
        // gets the create-wallet page instead.
        return AppDriver.launch() as MainActivity
    }

    /** Idles the main looper until [done] holds (at most [AppDriver.WAIT_MS]). */
    private fun waitFor(what: String, done: () -> Boolean) {
        // The deadline is wall-clock time, while each pass also moves the looper's own clock by 20
        // ms, so a condition gets about WAIT_MS of real time whatever the looper clock reads.
        val end = System.currentTimeMillis() + AppDriver.WAIT_MS
        while (true) {
            // the looper's clock runs: autoRefresh is animated
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            // The condition is checked only after idling, so even a condition that is already true
            // costs one 20 ms idle.
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // Sleeping in real time gives work on other threads a chance to progress between
            // checks.
            Thread.sleep(20)
        }
    }


    /**
     * Holdings the backend's indexer learned in a test would be reported to the next test's wallet as received;
     * a sticky swithSwap would open the next test's MainActivity on the swap tab.
     */
    @org.junit.After
    fun forgetHoldingsAndStickyEvents() {
        AppDriver.standIns.backend.holdings.clear()
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents()
    }

    @Test
    fun mainScreenSwitchesAllFiveTabs() {
        val main = mainScreen()
        val group = main.findViewById<android.widget.RadioGroup>(R.id.group)
        // Tab 0 comes last because the app opens on it, so clicking it first would switch nothing;
        // ending on it checks the switch back from tab 4.
        for (i in listOf(1, 2, 3, 4, 0)) {
            (group.getChildAt(i) as RadioButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val visible = main.supportFragmentManager.fragments.filter { it.isVisible }
            // Exactly one fragment may be visible, and its tag is the tab's index as a string; for
            // example, clicking child 3 must leave only the fragment tagged "3" visible.
            assertEquals(listOf(i.toString()), visible.map(Fragment::getTag))
        }
    }

    /** The Home rows, as symbol to balance text. */
    private fun homeRows(main: MainActivity): Map<String, String> {
        // Only rows currently attached as children are read, so rows outside the list's laid-out
        // area are missing from the map.
        val list = main.findViewById<RecyclerView>(R.id.recyclerview)
        // associate keeps the last row when a symbol repeats.
        return (0 until list.childCount).map { list.getChildAt(it) }.associate {
            it.findViewById<TextView>(R.id.tv_symbol).text.toString() to it.findViewById<TextView>(R.id.tv_balance).text.toString()
        }
    }

    @Test
    fun homeRefreshShowsTheBalanceTheChainHolds() {
        // Balances outlive each test, so ETH is reset to zero first; otherwise the first wait
        // could already see 1.5 and the refresh would go unchecked.
        holdEth("0")
        val main = mainScreen()
        // The wait also requires homeBalancesFetched, so the balance change below happens after
        // the first load and only a later pull can show 1.5.
        waitFor("ETH on Home") { homeRows(main)["ETH"] != null && AppDriver.homeBalancesFetched(main) }
        holdEth("1500000000000000000")
        // pulled again whenever the last pull has settled, as a user does while older balances show
        waitFor("1.5 ETH on Home") { main.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh(); homeRows(main)["ETH"]?.startsWith("1.5") == true }
    }

    /** Makes [address] hold exactly [wei] on the ETH node stand-in (balances outlive each test). */
    private fun holdEth(wei: String, address: String = ETH_ADDRESS) {
        // 60 is the chain index these tests use for ETH, here and in the account queries.
        val node = AppDriver.standIns.nodes.evm(60)
        // The node is funded with the difference, so the balance lands exactly on wei: holding 1.5
        // ETH and asking for "0" funds -1500000000000000000, and holding 0 while asking for 1.5
        // ETH funds +1500000000000000000.
        node.fund(address, BigInteger(wei) - node.getBalance(address))
    }

    /** Home after ETH_ADDRESS got 1.5 ETH on the chain stand-in and Home shows it. */
    private fun fundedMainScreen(): MainActivity {
        // 1500000000000000000 wei is 1.5 ETH at 18 decimals, which is why the Home row is matched
        // by its "1.5" prefix.
        holdEth("1500000000000000000")
        val main = mainScreen()
        AppDriver.homeBalance(main, "1.5 ETH on Home") { homeRows(main)["ETH"]?.startsWith("1.5") == true }
        return main
    }

    /** The row of [list] whose [id] text is [text]. */
    private fun row(list: RecyclerView, id: Int, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(id).text.toString() == text }


    @Test
    fun changeIsTheDaysDifferenceInTheChosenCurrency() {
        // The currency is set before launch so that the first rendering of the totals already uses
        // yuan.
        MMKVUtils.putCurrency("CNY")
        val main = fundedMainScreen()
        val total = main.findViewById<TextView>(R.id.tv_total_balance)
        // As an example, a total of "¥10.47" and a change of "+¥10.46" drop their prefixes to
        // 10.47 and 10.46, whose difference of 0.01 is under the tolerance of 1.
        val change = main.findViewById<TextView>(R.id.tv_change_value)
        // nothing was held before today, so the change is the whole total (the two round apart by cents)
        waitFor("the change in yuan") { change.text.startsWith("+\u00a5") && total.text.startsWith("\u00a5") &&
            Math.abs(change.text.drop(2).toString().toDouble() - total.text.drop(1).toString().toDouble()) < 1 }
    }

    @Test
    fun hidingATokenTakesItOffHome() {
        val main = fundedMainScreen()
        // AppDriver.tap is expected to return the activity the tap started, so the cast checks
        // which page opened.
        val tokens = AppDriver.tap(main, main.findViewById(R.id.tv_all_token)) as TokenListActivity
        val list = tokens.supportFragmentManager.fragments.filterIsInstance<TokenAssetListFragment>()[0]
            .requireView().findViewById<RecyclerView>(R.id.recyclerview)
        waitFor("ETH in my assets") { row(list, R.id.tv_symbol, "ETH") != null }
        // Clicking swithIv on the ETH row switches the token off, and the next wait observes the
        // effect on Home.
        row(list, R.id.tv_symbol, "ETH")!!.findViewById<View>(R.id.swithIv).performClick()
        // Requiring BTC to still be listed tells a Home list that reloaded without ETH apart from
        // one that is empty while it reloads.
        waitFor("ETH gone from Home") { homeRow(main, "ETH") == null && homeRow(main, "BTC") != null }
    }

    @Test
    fun hideBalancesMasksTheTotal() {
        val main = fundedMainScreen()
        // The whole total area acts as the toggle: one click masks the total as "****" and a
        // second click shows it again.
        main.findViewById<View>(R.id.ll_total_asset).performClick()
        assertEquals("****", main.findViewById<TextView>(R.id.tv_total_balance).text.toString())
        main.findViewById<View>(R.id.ll_total_asset).performClick()
        assertTrue(main.findViewById<TextView>(R.id.tv_total_balance).text.toString() != "****")
    }

    @Test
    fun deriveNextAccountGetsTheNextAddress() {
        val main = mainScreen()
        waitFor("ETH on Home") { homeRow(main, "ETH") != null }
        val accounts = AppDriver.tap(main, homeRow(main, "ETH")!!) as AccountListActivity
        val list = accounts.findViewById<RecyclerView>(R.id.accountRecyclerView)
        // A fresh import holds exactly one ETH account, so a count of one shows the list has
        // loaded.
        waitFor("one account") { list.childCount == 1 }
        accounts.findViewById<View>(R.id.tv_add_account).performClick()
        waitFor("two accounts") { list.childCount == 2 }
        // The database must now hold both accounts on chain 60 for the current wallet.
        val stored = MyApp.appDatabase!!.accountDao().getAccountByChainIndex(60, MMKVUtils.getWalletId()!!)
        // Addresses are compared in lower case because the constants are mixed-case checksummed
        // forms; sorting by accountIndex expects ETH_ADDRESS first and NEXT_ETH_ADDRESS second.
        assertEquals(listOf(ETH_ADDRESS, NEXT_ETH_ADDRESS).map { it.lowercase() }, stored.sortedBy { it.accountIndex }.map { it.ownerAddress.lowercase() })
    }

    @Test
    fun accountPageShowsTheAccount() {
        val main = fundedMainScreen()
        val accounts = AppDriver.tap(main, homeRow(main, "ETH")!!) as AccountListActivity
        val list = accounts.findViewById<RecyclerView>(R.id.accountRecyclerView)
        waitFor("one account") { list.childCount == 1 }
        val info = AppDriver.tap(accounts, list.getChildAt(0)) as AccountInfoActivity
        // The page formats the address through StringUtils.getAddress, so the expected value
        // passes the constant through the same formatter.
        assertEquals(StringUtils.getAddress(ETH_ADDRESS), info.findViewById<TextView>(R.id.tv_address).text.toString())
        // The balance may appear in any text view of the page, so all texts are searched for the
        // "1.5" prefix.
        waitFor("1.5 ETH on the account page") { AppDriver.texts(info).any { it.startsWith("1.5") } }
    }

    /** AddTokenActivity reached from Home's token list, with Ethereum picked in the chain popup. */
    private fun addTokenOnEthereum(main: MainActivity): AddTokenActivity {
        val tokens = AppDriver.tap(main, main.findViewById(R.id.tv_all_token)) as TokenListActivity
        val fragment = tokens.supportFragmentManager.fragments.filterIsInstance<TokenAssetListFragment>()[0]
        val add = AppDriver.tap(tokens, fragment.requireView().findViewById(R.id.ll_add_token)) as AddTokenActivity
        add.findViewById<View>(R.id.rl_select_chain).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The chain popup is attached to the window, so its list is found from the decor view
        // rather than from the activity's content.
        val chains = add.window.decorView.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("Ethereum in the chain popup") { row(chains, R.id.tv_chain_type, "Ethereum") != null }
        // Idling after the click lets the chain choice apply before the caller types an address.
        row(chains, R.id.tv_chain_type, "Ethereum")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return add
    }

    @Test
    fun customTokenByContractIsAdded() {
        val main = mainScreen()
        val add = addTokenOnEthereum(main)
        add.findViewById<EditText>(R.id.et_contract_address).setText(UNI)
        // Setting the contract text starts a lookup; the short name reading "UNI" means the token
        // details have arrived, so confirm has something to add.
        waitFor("UNI looked up") { add.findViewById<TextView>(R.id.tv_short_token_name).text.toString() == "UNI" }
        add.findViewById<View>(R.id.bnt_confirm).performClick()
        // The add page finishing is the sign that the token was stored.
        waitFor("added") { add.isFinishing }
        waitFor("UNI on Home") { homeRow(main, "UNI") != null }
    }

    @Test
    fun invalidContractAddressIsRefused() {
        val add = addTokenOnEthereum(mainScreen())
        // "0x1234" is far shorter than an address, so confirm must refuse it with the hint shown
        // as a toast and leave the page open.
        add.findViewById<EditText>(R.id.et_contract_address).setText("0x1234")
        add.findViewById<View>(R.id.bnt_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(add.getString(R.string.input_contract_address_hint), ShadowToast.getTextOfLatestToast())
        assertTrue(!add.isFinishing)
    }

    /** Home ETH row -> AccountList, with [n] accounts listed. */
    private fun ethAccounts(main: MainActivity, n: Int = 1): AccountListActivity {
        waitFor("ETH on Home") { homeRow(main, "ETH") != null }
        val accounts = AppDriver.tap(main, homeRow(main, "ETH")!!) as AccountListActivity
        val list = accounts.findViewById<RecyclerView>(R.id.accountRecyclerView)
        waitFor("one account") { list.childCount == 1 }
        // Only n == 2 adds an account; any other n leaves the single imported one.
        if (n == 2) {
            accounts.findViewById<View>(R.id.tv_add_account).performClick()
            waitFor("two accounts") { list.childCount == 2 }
        }
        return accounts
    }

    /** The account row [i] -> AccountInfo -> its toolbar button -> AccountSetting. */
    private fun accountSetting(accounts: AccountListActivity, i: Int = 0): AccountSettingActivity {
        // The first tap opens the account's info page, whose rightIv toolbar button then opens the
        // settings page, which the cast checks.
        val info = AppDriver.tap(accounts, accounts.findViewById<RecyclerView>(R.id.accountRecyclerView).getChildAt(i))
        return AppDriver.tap(info, info.findViewById(R.id.rightIv)) as AccountSettingActivity
    }

    @Test
    fun accountListShowsEachBalanceInWholeTokens() {
        // The second account gets 250000000000000000 wei, which is 0.25 ETH, while
        // fundedMainScreen gives the first account 1.5 ETH.
        holdEth("250000000000000000", NEXT_ETH_ADDRESS)
        val list = ethAccounts(fundedMainScreen(), 2).findViewById<RecyclerView>(R.id.accountRecyclerView)
        // Rows are matched on the exact texts "1.5" and "0.25", so each balance must show in whole
        // tokens with no trailing zeros.
        waitFor("1.5 and 0.25 ETH") { row(list, R.id.tv_balance, "1.5") != null && row(list, R.id.tv_balance, "0.25") != null }
    }

    @Test
    fun exportAccountKeyShowsTheKey() {
        val settings = accountSetting(ethAccounts(mainScreen()))
        settings.findViewById<View>(R.id.rl_private_key).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The private-key row asks for the wallet password first; walletPassword enters it, and
        // the result must be the export page.
        val export = walletPassword(settings) as ExportPrivateKeyActivity
        // ETH_KEY is the key the test expects for ETH_ADDRESS, and it is searched for anywhere in
        // the page's texts.
        waitFor("the key") { AppDriver.texts(export).any { it.contains(ETH_KEY) } }
    }

    @Test
    fun deleteAccountLeavesTheOthers() {
        // Index 1 selects the second, derived account, so only ETH_ADDRESS should remain
        // afterwards.
        val settings = accountSetting(ethAccounts(mainScreen(), 2), 1)
        settings.findViewById<View>(R.id.ll_delete).performClick()
        // Idling lets the confirm dialog attach as the last child of the decor view, which is
        // where the next line finds its delete button.
        shadowOf(Looper.getMainLooper()).idle()
        (settings.window.decorView as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) }.findViewById<View>(R.id.bnt_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        walletPassword(settings, follow = false)
        // Success shows as the delete_success toast, and waiting for it lets the deletion finish
        // before the database is read.
        waitFor("deleted") { ShadowToast.getTextOfLatestToast() == settings.getString(R.string.delete_success) }
        // back to the account list already open below (jumpTop)
        assertEquals(AccountListActivity::class.java.name, shadowOf(settings.application).nextStartedActivity.component!!.className)
        // Only ETH_ADDRESS may remain on chain 60 for the current wallet.
        val stored = MyApp.appDatabase!!.accountDao().getAccountByChainIndex(60, MMKVUtils.getWalletId()!!)
        assertEquals(listOf(ETH_ADDRESS.lowercase()), stored.map { it.ownerAddress.lowercase() })
    }

    @Test
    fun wrongWalletPasswordKeepsTheKeyHidden() {
        val settings = accountSetting(ethAccounts(mainScreen()))
        // Storing a different password after setup means the entered one no longer matches, so
        // walletPassword must come back to the settings page rather than reach the export page.
        MMKVUtils.putPassword("654321")
        settings.findViewById<View>(R.id.rl_private_key).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(walletPassword(settings) is AccountSettingActivity)
    }

    @Test
    fun tokenOpensInTheExplorer() {
        val main = mainScreen()
        val add = addTokenOnEthereum(main)
        add.findViewById<EditText>(R.id.et_contract_address).setText(UNI)
        waitFor("UNI looked up") { add.findViewById<TextView>(R.id.tv_short_token_name).text.toString() == "UNI" }
        add.findViewById<View>(R.id.bnt_confirm).performClick()
        // Unlike customTokenByContractIsAdded, this test does not wait for the add page to finish;
        // waiting for UNI on Home covers it.
        waitFor("UNI on Home") { homeRow(main, "UNI") != null }
        val accounts = AppDriver.tap(main, homeRow(main, "UNI")!!) as AccountListActivity
        // On a token's account list, the toolbar's rightIv opens a WebActivity whose url extra is
        // built from the token's contract address.
        val web = AppDriver.tap(accounts, accounts.findViewById(R.id.rightIv))
        assertTrue(web is WebActivity)
        assertEquals("https://etherscan.io/token/$UNI", web.intent.getStringExtra("url"))
    }

    @Test
    fun accountQuickActionsOpenSendReceiveAndSwap() {
        val accounts = ethAccounts(mainScreen())
        // The quick actions are tapped only after Constants.isBackUp becomes true, the point this
        // test treats as the wallet being loaded.
        waitFor("wallet loaded") { com.raldetro.web3.constant.Constants.isBackUp }
        val send = AppDriver.tap(accounts, accounts.findViewById(R.id.tv_send))
        assertTrue(send is TransferActivity)
        val receive = AppDriver.tap(accounts, accounts.findViewById(R.id.tv_receive))
        assertTrue(receive.javaClass.simpleName, receive is PaymentSetAmountCodeActivity)
        // The swap action leads back to MainActivity, where the swap tab is the fragment tagged
        // "2".
        val main = AppDriver.tap(accounts, accounts.findViewById(R.id.tv_exchange)) as MainActivity
        waitFor("the swap tab") { main.supportFragmentManager.fragments.filter { it.isVisible }.map(Fragment::getTag) == listOf("2") }
    }

    /** Lays [list] out tall enough for all its rows, letting loading animations run. */
    private fun tall(list: RecyclerView) {
        // Letting 100 ms of looper time pass first gives loading animations time to end before the
        // layout.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // RecyclerView creates child views only for the area it is laid out in, so a layout of
        // 1080 by 6000 pixels makes every row a child that row can find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
    }

    @Test
    fun popularTokenIsAddedAndRemoved() {
        val main = mainScreen()
        waitFor("ETH on Home") { homeRow(main, "ETH") != null }
        // ll_add_token on Home opens the popular-token list, which differs from the add-token page
        // reached from the token list.
        val hot = AppDriver.tap(main, main.findViewById(R.id.ll_add_token))
        val list = hot.findViewById<RecyclerView>(R.id.recyclerview)
        // The list is laid out again on each check because rows arrive after loading and would
        // otherwise stay outside the laid-out area.
        waitFor("USDT in the popular list") { tall(list); row(list, R.id.tv_symbol, "USDT") != null }
        row(list, R.id.tv_symbol, "USDT")!!.findViewById<View>(R.id.swithIv).performClick()
        waitFor("USDT on Home") { homeRow(main, "USDT") != null }
        // Laying the list out again after the first toggle makes sure the USDT row is a current
        // child before the second click, which takes the token off Home.
        tall(list)
        row(list, R.id.tv_symbol, "USDT")!!.findViewById<View>(R.id.swithIv).performClick()
        waitFor("USDT off Home") { homeRow(main, "USDT") == null }
    }

    @Test
    fun networkIsOpenedAndClosed() {
        val main = mainScreen()
        waitFor("ETH on Home") { homeRow(main, "ETH") != null }
        val hot = AppDriver.tap(main, main.findViewById(R.id.ll_add_token))
        // ll_select_chain opens a popup, and its ll_add entry, found in the last child of the
        // decor view, leads to the page of networks to open.
        hot.findViewById<View>(R.id.ll_select_chain).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val add = AppDriver.tap(hot, (hot.window.decorView as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) }.findViewById(R.id.ll_add))
        val chains = add.findViewById<RecyclerView>(R.id.recyclerview)
        // A network counts as open while walletChainDao lists a chain with index 10000070, the
        // index this test checks for the Optimism row.
        val open = { MyApp.appDatabase!!.walletChainDao().getAllChainByAdd().any { it.chainIndex == 10000070 } }
        waitFor("Optimism listed") { tall(chains); row(chains, R.id.tv_chain_type, "Optimism") != null }
        row(chains, R.id.tv_chain_type, "Optimism")!!.performClick()
        waitFor("Optimism opened") { open() }
        // Opening the network must also create an account on it whose address equals ETH_ADDRESS,
        // ignoring case.
        assertEquals(ETH_ADDRESS.lowercase(), MyApp.appDatabase!!.accountDao().getAllAccount().first { it.chainIndex == 10000070 }.ownerAddress.lowercase())
        tall(chains)
        // A second click on the same row closes the network again.
        row(chains, R.id.tv_chain_type, "Optimism")!!.performClick()
        waitFor("Optimism closed") { !open() }
    }

    @Test
    fun screenshotOfTheMnemonicIsWarnedAgainst() {
        // With no wallet in the emptied database, launch lands on the page offering wallet
        // creation instead of MainActivity, and its checkbox is ticked before the create tap.
        MyApp.appDatabase!!.clearAllTables()
        DatabaseData.initChainData()
        val home = AppDriver.launch()
        home.findViewById<android.widget.CheckBox>(R.id.checkbox).isChecked = true
        val create = AppDriver.tap(home, home.findViewById(R.id.ll_create_wallet))
        // the password typed twice on the keypad screens
        val protect = walletPassword(walletPassword(create))
        protect.findViewById<android.widget.CheckBox>(R.id.checkbox).isChecked = true
        // The bnt_next tap leads to the page where the mnemonic is written down, which is the page
        // under test.
        val write = AppDriver.tap(protect, protect.findViewById(R.id.bnt_next))
        // The test notifies a change on an entry under MediaStore's external images URI and
        // expects the page to answer with the no-screenshots warning, which must appear among its
        // texts after idling.
        write.contentResolver.notifyChange(android.net.Uri.withAppendedPath(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppDriver.texts(write).contains(write.getString(R.string.dialog_no_screenshots_allowed)))
    }

    @Test
    fun doubleBackExits() {
        val main = mainScreen()
        // The first back press only shows the press-again toast and keeps the activity; the second
        // press, with no time passing between them, finishes it.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(main.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertTrue(!main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /** Rows of the record fragment [i] (0 all, 1 out, 2 in) of [record] whose time is [time]. */
    private fun records(record: AccountTransferRecordActivity, i: Int, time: String): Int {
        // i selects one of the activity's record fragments, and each list is laid out tall first
        // so that every row is counted.
        val list = record.fragments[i].requireView().findViewById<RecyclerView>(R.id.recyclerview)
        tall(list)
        // Rows are matched on their time text, so the result is the number of records with exactly
        // that time.
        return (0 until list.childCount).count { list.getChildAt(it).findViewById<TextView>(R.id.tv_time).text.toString() == time }
    }

    @Test
    fun recordsFollowTheSwitchedAccount() {
        // The record's time is unique to this test, so counting rows with that time ignores any
        // other records.
        val time = "2021-03-04 05:06:07"
        val backend = AppDriver.standIns.backend
        // The record goes only to NEXT_ETH_ADDRESS, and its hash is "0x" plus 64 hex digits, so it
        // should appear only once the second account is chosen.
        backend.transfers += backend.transferRecord(mapOf("txHash" to "0x" + "ab".repeat(32), "chainIndex" to 60, "status" to 1,
            "fromAddress" to UNI, "toAddress" to NEXT_ETH_ADDRESS, "contractAddress" to "", "value" to "1000", "transactionTime" to time))
        val accounts = ethAccounts(mainScreen(), 2)
        accounts.findViewById<View>(R.id.recordIv).performClick()
        // The record page is built from the intent the list page started, which gives the test a
        // controller it can later send a new intent to.
        val record = org.robolectric.Robolectric.buildActivity(AccountTransferRecordActivity::class.java,
            shadowOf(accounts).nextStartedActivity).setup()
        // a pull while the first account's list still loads is ignored: wait for it as a user does
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS) // its refresh starts 400 ms after the page is built
        waitFor("the first account's records") { record.get().fragments.all { it.isAdded &&
            it.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).state == com.scwang.smart.refresh.layout.constant.RefreshState.None } }
        // The first account received nothing, so its all-records list holds no row with that time.
        assertEquals(0, records(record.get(), 0, time))
        val select = AppDriver.tap(record.get(), record.get().findViewById(R.id.ll_select_account))
        val tokens = select.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor("ETH to pick") { row(tokens, R.id.tv_symbol, "ETH") != null }
        row(tokens, R.id.tv_symbol, "ETH")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The second account's row is found by its stored accountAddress, the value the picker
        // shows in tv_address.
        val next = MyApp.appDatabase!!.accountDao().getAccountByChainIndex(60, MMKVUtils.getWalletId()!!).first { it.ownerAddress.equals(NEXT_ETH_ADDRESS, true) }
        val children = row(tokens, R.id.tv_symbol, "ETH")!!.findViewById<RecyclerView>(R.id.recyclerView)
        tall(children)
        row(children, R.id.tv_address, next.accountAddress)!!.performClick()
        // Picking the account starts an intent that is delivered to the open record page through
        // newIntent, and the page's title must then name the picked account.
        record.newIntent(shadowOf(select).nextStartedActivity)
        assertTrue(record.get().findViewById<TextView>(R.id.tv_account_name).text.contains(next.accountAddress))
        // After the switch, the all-records list must reload and hold exactly one row with that
        // time.
        waitFor("the other account's record") { records(record.get(), 0, time) == 1 }
    }

    @Test
    fun accountListShowsTheRecordsOfEveryAccount() {
        val backend = AppDriver.standIns.backend
        // Each hash is its address padded with zeros to 66 characters, giving the two records
        // distinct values of hash length; both records share one time.
        for (to in listOf(ETH_ADDRESS, NEXT_ETH_ADDRESS)) backend.transfers += backend.transferRecord(mapOf("txHash" to to.padEnd(66, '0'),
            "chainIndex" to 60, "status" to 1, "fromAddress" to UNI, "toAddress" to to, "contractAddress" to "", "value" to "1000",
            "transactionTime" to "2021-05-06 07:08:09"))
        val accounts = ethAccounts(mainScreen(), 2)
        // The test expects each record's time in the account list to end with " 07:08", so a count
        // of two means one record is shown for each account.
        waitFor("both accounts' records") { AppDriver.texts(accounts).count { it.endsWith(" 07:08") } == 2 }
    }

    /**
     * These are the fixed inputs of the tests: the mnemonic WORDS; the first and second ETH
     * addresses and the first key the tests expect from it; and UNI, the token contract used by
     * the add-token tests and as the sender of stored transfer records.
     */
    companion object {
        const val UNI = "0x1f9840a85d5aF5bf1D1762F925BDADdC4201F984"
        const val NEXT_ETH_ADDRESS = "0x6Fac4D18c912343BF86fa7049364Dd4E424Ab9C0"
        const val WORDS = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
        const val ETH_ADDRESS = "0x9858EfFD232B4033E47d90003D41EC34EcaEda94"
        const val ETH_KEY = "1ab42cc412b618bdea3a599e3c9bae199ebf030895b039e9db1e30dafb12b727"
    }
}
