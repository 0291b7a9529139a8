/*
 * Drives the app under Robolectric through the address book, feedback, message centre and token
 * publish and submit flows. Each test imports the standard test wallet through launch, optionally
 * seeds the database, and walks the screens with AppDriver taps and follow. The app talks to the
 * backend and chain nodes run by AppDriver.standIns, so the tests wait on conditions rather than
 * assuming order. Results and intents that child screens send back are handed over with
 * receiveResult or callActivityOnNewIntent. After each test the database singleton is cleared, so
 * the next test opens its own.
 */
package com.raldetro.web3

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.raldetro.web3.AppDriver.popup
import com.raldetro.web3.AppDriver.row
import com.raldetro.web3.AppDriver.toast
import com.raldetro.web3.AppDriver.waitFor
import com.raldetro.web3.core.manager.StoredKeyManager
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.db.AppDatabase
import com.raldetro.web3.db.model.AddressBook
import com.raldetro.web3.db.model.TokenSumWithAccounts
import com.raldetro.web3.db.model.WalletChain
import com.raldetro.web3.model.TokenDataHistory
import com.raldetro.web3.ui.home.transfer.TransferActivity
import com.raldetro.web3.ui.home.transfer.TransferDetailActivity
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.ui.user.address.AddAddressActivity
import com.raldetro.web3.ui.user.address.AddressBookActivity
import com.raldetro.web3.ui.user.feedback.FeedBackActivity
import com.raldetro.web3.ui.user.feedback.FeedBackDetailActivity
import com.raldetro.web3.ui.user.feedback.FeedBackListActivity
import com.raldetro.web3.ui.user.message.MessageCenterActivity
import com.raldetro.web3.ui.user.message.MessageDetailActivity
import com.raldetro.web3.ui.user.token.PublishTokenActivity
import com.raldetro.web3.ui.user.token.SubmitTokenActivity
import com.raldetro.web3.ui.user.token.TokenSubmitHistoryActivity
import com.raldetro.web3.ui.user.token.TokenUpdateHistoryActivity
import com.raldetro.web3.utils.MMKVUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import stubs.server.ApiError
import stubs.server.accountRoutes

/** Address book, feedback, messages and token publishing, from Home and the Me tab. */
@RunWith(RobolectricTestRunner::class)
class BookTest {
    /**
     * launch stores this as the transaction password, and every transfer-password popup in these
     * tests is given it.
     */
    private val transPwd = "abc12345"
    /**
     * Used as the chain-60 book entry; listFilteredByChain pairs it with btcAddr on chain 0 to
     * check filtering.
     */
    private val ethAddr = "0x9858EfFD232B4033E47d90003D41EC34EcaEda94"
    private val btcAddr = "bc1qcr8te4kr609gcawutmrza0j4xv80jy8z306fyu"
    /**
     * A getter, so each use reads MyApp.appDatabase anew; it is only valid once launch's import
     * has created the database.
     */
    private val db get() = MyApp.appDatabase!!

    @After
    fun closeDatabase() {
        // Closing the database and nulling the private INSTANCE field through reflection makes
        // AppDatabase build a new instance in the next test.
        MyApp.appDatabase?.close()
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /** The standard test wallet launched to MainActivity; [setup] runs once the database exists. */
    private fun launch(setup: () -> Unit = {}): MainActivity {
        AppDriver.standIns
        // assertTrue fails the test at once if the import returns false.
        assertTrue(WalletManager.instance().createOrImportWallet(StoredKeyManager.getInstance().encrypt("abandon ".repeat(11) + "about"), true))
        // 123456 is the app password, the digits AppDriver.walletPassword types on the keypad; the
        // transaction password is a different one.
        MMKVUtils.putPassword("123456")
        MMKVUtils.putTransPassword(transPwd)
        // -1 turns auto-lock off, so the app does not lock during a test.
        MMKVUtils.putAutoLockAppTime(-1)
        // Runs after the import, so the wallet's accounts exist to read or fund. It also runs
        // before the app starts, so the first screens already see the seeded data.
        setup()
        return AppDriver.launch() as MainActivity
    }

    /**
     * index is the RadioButton's position in the group; these tests use 4 for Me and 0 for the tab
     * with noticeIv.
     */
    private fun tab(main: MainActivity, index: Int): MainActivity {
        (main.findViewById<RadioGroup>(R.id.group).getChildAt(index) as RadioButton).performClick()
        // Lets the work posted by the click finish before the caller looks up the tab's views.
        ShadowLooper.idleMainLooper()
        return main
    }

    /** Taps the Me tab's view [id] (Home has views with the same ids). */
    private fun tapMe(main: MainActivity, id: Int) =
        AppDriver.tap(main, tab(main, 4).supportFragmentManager.findFragmentByTag("4")!!.requireView().findViewById(id))

    private fun tap(a: Activity, id: Int) = AppDriver.tap(a, a.findViewById(id))

    /**
     * The adapter's data list, which can be checked even for rows that are not laid out.
     */
    private fun items(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).items

    /** Opens the chain picker with [opener] and picks the row of [chainIndex]. */
    private fun pickChain(a: Activity, opener: Int, chainIndex: Int) {
        a.findViewById<View>(opener).performClick()
        ShadowLooper.idleMainLooper()
        // The chain picker is a popup, so its list is found on the topmost decor child holding
        // recyclerView, not in the activity's own layout.
        val list = popup<RecyclerView>(a, R.id.recyclerView)
        // Finds the adapter position of the chain, then lays the list out so that position has a
        // view to click. If the chain is missing, indexOfFirst gives -1 and row throws on the null
        // holder.
        row(list, items(list).indexOfFirst { (it as WalletChain).chainIndex == chainIndex }).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * By default a fresh wallet is launched; tests that seed entries pass their own launched
     * MainActivity.
     */
    private fun book(main: MainActivity = launch()) = tapMe(main, R.id.ll_user_address) as AddressBookActivity

    private fun shownAddresses(book: AddressBookActivity): List<String> {
        val list = book.findViewById<RecyclerView>(R.id.recyclerview)
        // Read from the adapter data, which follows the chosen chain filter.
        return items(list).map { (it as AddressBook).address }
    }

    /**
     * Only chainIndex, address and note matter to these tests; the other fields are left blank.
     */
    private fun entry(chainIndex: Int, address: String, note: String = "") =
        AddressBook(addressName = "", chainIndex = chainIndex, chainLogo = "", address = address, note = note)

    /** Adds an entry through the add screen, as a user does from the book's Add button. */
    private fun addEntry(book: AddressBookActivity, chainIndex: Int, address: String, note: String): AddAddressActivity {
        // tap follows the started activity, so the return value is the new add screen.
        val add = tap(book, R.id.btn_add) as AddAddressActivity
        pickChain(add, R.id.tv_network, chainIndex)
        add.findViewById<EditText>(R.id.et_address).setText(address)
        add.findViewById<EditText>(R.id.et_note).setText(note)
        // Nothing is awaited here: callers wait for the screen to finish or read the toast.
        add.findViewById<View>(R.id.bnt_confirm).performClick()
        return add
    }

    @Test
    fun listFilteredByChain() {
        // Both entries are inserted before launch, so the book finds them on its first load.
        val book = book(launch { db.addressBookDao().insert(entry(60, ethAddr)); db.addressBookDao().insert(entry(0, btcAddr)) })
        waitFor("both entries") { shownAddresses(book).size == 2 }
        // Chain 0 is the chain of btcAddr; after picking it only that entry should remain, and the
        // header shows the chain's name.
        pickChain(book, R.id.ll_select_chain, 0)
        waitFor("the bitcoin entry alone") { shownAddresses(book) == listOf(btcAddr) }
        assertEquals("Bitcoin", book.findViewById<TextView>(R.id.tv_chain_name).text.toString())
    }

    @Test
    fun addedEntryIsListed() {
        val book = book()
        val add = addEntry(book, 60, ethAddr, "Alice")
        // The save is asynchronous; once the screen finishes, the success toast and the refreshed
        // list are checked.
        waitFor("add screen closed") { add.isFinishing }
        assertEquals(add.getString(R.string.add_address_success), toast())
        waitFor("the new entry") { shownAddresses(book) == listOf(ethAddr) }
        assertEquals("Alice", db.addressBookDao().getAddressBookList().single().note)
    }

    @Test
    fun invalidAddressIsRefused() {
        // A too-short address is refused with a toast, the screen stays open, and nothing is
        // written.
        val add = addEntry(book(), 60, "0x12345", "")
        assertEquals(add.getString(R.string.input_wallet_address_error_hint), toast())
        assertTrue(!add.isFinishing && db.addressBookDao().getAddressBookList().isEmpty())
    }

    @Test
    fun editThenDeleteEntry() {
        val book = book(launch { db.addressBookDao().insert(entry(60, ethAddr, "Alice")) })
        val list = book.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor("the entry") { shownAddresses(book).size == 1 }
        // Tapping a row opens the same add screen in edit mode, prefilled with the entry.
        val edit = AppDriver.tap(book, row(list, 0)) as AddAddressActivity
        assertEquals(ethAddr, edit.findViewById<EditText>(R.id.et_address).text.toString())
        edit.findViewById<EditText>(R.id.et_note).setText("Bob")
        edit.findViewById<View>(R.id.bnt_confirm).performClick()
        waitFor("edit saved") { edit.isFinishing }
        // single() also proves the edit replaced the entry instead of adding a second one.
        assertEquals("Bob", db.addressBookDao().getAddressBookList().single().note)
        val again = AppDriver.tap(book, row(list, 0)) as AddAddressActivity
        // In edit mode rightIv deletes the entry.
        again.findViewById<View>(R.id.rightIv).performClick()
        waitFor("entry deleted") { again.isFinishing }
        // The list empties only after the book reloads, so this is awaited separately from the
        // screen closing.
        waitFor("empty list") { shownAddresses(book).isEmpty() }
        assertTrue(db.addressBookDao().getAddressBookList().isEmpty())
    }

    /** Home send -> SelectToken -> the native coin of [chainIndex] -> TransferActivity. */
    private fun openTransfer(main: Activity, chainIndex: Int): TransferActivity {
        val select = AppDriver.tap(main, main.findViewById(R.id.tv_send))
        val list = select.findViewById<RecyclerView>(R.id.recyclerview)
        // Tokens load asynchronously, so this retries until the chain's native coin row (empty
        // contract address) is present. takeIf maps -1 to null, which keeps waitFor waiting.
        val pos = waitFor("token row") {
            items(list).indexOfFirst { (it as TokenSumWithAccounts).tokenSum.token.let { t -> t.chainIndex == chainIndex && t.contractAddress == "" } }.takeIf { it >= 0 }
        }
        // Scrolling first lets row lay out a position that sits below the first screen.
        list.scrollToPosition(pos)
        return AppDriver.tap(select, row(list, pos)) as TransferActivity
    }

    @Test
    fun pickedEntryFillsTheSendAddress() {
        val main = launch { db.addressBookDao().insert(entry(60, ethAddr, "Alice")) }
        val transfer = openTransfer(main, 60)
        // The book is started for a result; the request is read now so it can be answered after
        // the book finishes.
        val book = tap(transfer, R.id.selectAddressIv) as AddressBookActivity
        val request = shadowOf(transfer).nextStartedActivityForResult
        waitFor("the entry") { shownAddresses(book).size == 1 }
        row(book.findViewById(R.id.recyclerview), 0).performClick()
        assertTrue(book.isFinishing)
        // Hands the book's result to the transfer screen, which puts the picked address in its
        // address field.
        shadowOf(transfer).receiveResult(request.intent, shadowOf(book).resultCode, shadowOf(book).resultIntent)
        assertEquals(ethAddr, transfer.findViewById<EditText>(R.id.et_address).text.toString())
    }

    @Test
    fun systemNoticeDetail() {
        // Tab 0's noticeIv opens the message centre. rb2 selects its second page, whose fragment
        // is fragments[1].
        val center = tap(tab(launch(), 0), R.id.noticeIv) as MessageCenterActivity
        center.findViewById<View>(R.id.rb2).performClick()
        ShadowLooper.idleMainLooper()
        val list = center.supportFragmentManager.fragments[1].requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Waits for all three notices to load before opening the first one.
        waitFor("notices") { list.adapter?.itemCount == 3 }
        val detail = AppDriver.tap(center, row(list, 0)) as MessageDetailActivity
        assertTrue("Gas pool open on Tron" in AppDriver.texts(detail))
        assertTrue("Transfers on Tron can now pay their fee from the gas pool." in AppDriver.texts(detail))
    }

    /** Taps [tile], picks the gallery (permission granted) and hands the picker's result, an image file, to [a]. */
    private fun pickImage(a: Activity, tile: View) {
        // The permission is granted up front so the gallery option is not held up by a permission
        // request.
        shadowOf(a.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        // the picker ignores a tap within 600 ms of its last one; each test restarts the clock, so forget earlier tests' taps
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -60_000)
        tile.performClick()
        ShadowLooper.idleMainLooper()
        popup<View>(a, R.id.tv_album).performClick()
        ShadowLooper.idleMainLooper()
        // Choosing the album starts ACTION_PICK. After checking that, the test skips the outside
        // picker and calls the selector's result listener with a 64-byte file.
        assertEquals(android.content.Intent.ACTION_PICK, shadowOf(a.application).nextStartedActivity.action)
        val image = java.io.File(a.cacheDir, "logo.png").apply { writeBytes(ByteArray(64)) }
        val picked = com.luck.picture.lib.entity.LocalMedia().apply { realPath = image.path }
        com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(picked))
    }

    /** Sends feedback with [text] (an image attached) from the Me tab; returns the feedback list it lands on. */
    private fun sendFeedback(main: MainActivity, text: String): Activity {
        val feedback = tapMe(main, R.id.ll_user_feedback) as FeedBackActivity
        feedback.findViewById<View>(R.id.tv_select_type).performClick()
        ShadowLooper.idleMainLooper()
        // Opens the feedback-type popup and picks its second row.
        row(popup(feedback, R.id.recyclerView), 1).performClick()
        val grid = feedback.findViewById<RecyclerView>(R.id.recyclerView)
        // Row 0 of the image grid is the tile that opens the picker.
        pickImage(feedback, row(grid, 0))
        // After the upload the grid holds the image and the tile, hence two items.
        waitFor("image uploaded") { items(grid).size == 2 }
        feedback.findViewById<EditText>(R.id.et_feedback_content).setText(text)
        feedback.findViewById<EditText>(R.id.et_email).setText("user@example.com")
        feedback.findViewById<View>(R.id.bnt_submit).performClick()
        var list: Activity = feedback
        // Submission goes through the backend asynchronously; each retry follows any started
        // activity until the feedback list is on top.
        waitFor("feedback list") { list = AppDriver.follow(feedback); list is FeedBackListActivity }
        return list
    }

    @Test
    fun sentFeedbackIsListed() {
        val list = sendFeedback(launch(), "The chart does not load")
        assertEquals(list.getString(R.string.submit_feedback_success), toast())
        waitFor("the feedback row") { "The chart does not load" in AppDriver.texts(list) }
    }

    /** A feedback list that the backend refuses ends its refresh. */
    @Test
    fun refusedFeedbackListEndsItsRefresh() {
        val backend = AppDriver.standIns.backend
        val feedback = tapMe(launch(), R.id.ll_user_feedback)
        // The route is replaced after the feedback screen is open, so only the list screen's query
        // gets error 1 with the message busy.
        backend.route("GET wallet-app/userFeedback/queryPage") { throw ApiError(1, "busy") }
        try {
            val refresh = tap(feedback, R.id.tv_right).findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            waitFor("refused") { toast() == "busy" }
            // None means the refresh indicator has ended even though its request failed.
            waitFor("refresh ended") { refresh.state == RefreshState.None }
        } finally {
            // Restores the normal routes, because the backend is started once and shared by every
            // later test.
            backend.accountRoutes()
        }
    }

    @Test
    fun feedbackDetail() {
        val list = sendFeedback(launch(), "Swap quote is stale")
        val rows = list.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor("a row") { rows.adapter?.itemCount == 1 }
        val detail = AppDriver.tap(list, row(rows, 0)) as FeedBackDetailActivity
        waitFor("the detail") { AppDriver.texts(detail).any { it.startsWith("Swap quote is stale") } }
        assertTrue("user@example.com" in AppDriver.texts(detail))
        assertTrue(detail.getString(R.string.content_blocked) !in AppDriver.texts(detail))
    }

    @Test
    fun transferNotificationOpensItsDetail() {
        val eth = AppDriver.standIns.nodes.evm(60)
        // Funds the chain-60 account with 1 ETH (10^18 wei) before the app starts.
        val main = launch { eth.fund(db.accountDao().getAllAccount().first { it.chainIndex == 60 }.ownerAddress, java.math.BigInteger.TEN.pow(18)) }
        // Pulls Home to refresh until the stored native chain-60 token has a positive balance, so
        // the transfer has funds.
        AppDriver.homeBalance(main, "balance") { db.tokenDao().getTokenListByChainIndex(60).any { it.contractAddress == "" && it.availableBalance > 0 } }
        val transfer = openTransfer(main, 60)
        transfer.findViewById<EditText>(R.id.et_address).setText("0x00000000000000000000000000000000000b0b00")
        transfer.findViewById<EditText>(R.id.et_amount).setText("0.1")
        // The first child of ll_container is the fee view; its totalGasFee stays "0" until the
        // estimate arrives.
        val fee = transfer.findViewById<ViewGroup>(R.id.ll_container).getChildAt(0) as com.raldetro.web3.ui.home.transfer.BaseGasFeeView<*>
        waitFor("gas fee") { fee.totalGasFee != "0" }
        transfer.findViewById<View>(R.id.bnt_confirm).performClick()
        ShadowLooper.idleMainLooper()
        // Goes past the confirm popup and enters the transaction password.
        AppDriver.payWithPassword(transfer, transPwd)
        // Sending is asynchronous; follow is polled until the app opens the transfer detail.
        waitFor("sent") { AppDriver.follow(transfer) is TransferDetailActivity }
        val center = tap(tab(main, 0), R.id.noticeIv) as MessageCenterActivity
        // fragments[0] is the centre's first page, the one that lists the transfer notice.
        val list = center.supportFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.recyclerview)
        waitFor("the transfer notice") { list.adapter?.itemCount == 1 }
        val detail = AppDriver.tap(center, row(list, 0)) as TransferDetailActivity
        waitFor("the transfer's amount") { AppDriver.texts(detail).any { it.contains("0.1") } }
    }

    /** Fills a row of [a] through FillConetntActivity and hands its result back. */
    private fun fill(a: Activity, rowId: Int, text: String) {
        // tap returns the fill screen; the request is read before it finishes so its result can be
        // fed back.
        val fill = tap(a, rowId)
        val request = shadowOf(a).nextStartedActivityForResult
        fill.findViewById<EditText>(R.id.et_content).setText(text)
        fill.findViewById<View>(R.id.bnt_confirm).performClick()
        shadowOf(a).receiveResult(request.intent, shadowOf(fill).resultCode, shadowOf(fill).resultIntent)
    }

    /** A wallet whose ETH account holds 1 ETH, launched to MainActivity; returns it and that account's address. */
    private fun fundedWallet(): Pair<MainActivity, String> {
        var owner = ""
        // owner is captured inside setup because the account exists only after the import, and
        // launch returns only the activity.
        val main = launch { owner = db.accountDao().getAllAccount().first { it.chainIndex == 60 }.ownerAddress; AppDriver.standIns.nodes.evm(60).fund(owner, java.math.BigInteger.TEN.pow(18)) }
        AppDriver.homeBalance(main, "balance") { db.tokenDao().getTokenListByChainIndex(60).any { it.contractAddress == "" && it.availableBalance > 0 } }
        return main to owner
    }

    /** Taps [rowId] of [a], picks the ETH account in SelectToken, which hands the native coin back to [a] as a new intent. */
    private fun pickEthAccount(a: Activity, rowId: Int) {
        val select = tap(a, rowId)
        val list = select.findViewById<RecyclerView>(R.id.recyclerview)
        val pos = waitFor("ETH row") { items(list).indexOfFirst { (it as TokenSumWithAccounts).tokenSum.token.chainIndex == 60 }.takeIf { it >= 0 } }
        row(list, pos).performClick()
        // SelectToken hands the pick back by starting an intent for the calling screen; the test
        // delivers that recorded intent to a as onNewIntent.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
            .callActivityOnNewIntent(a, shadowOf(a.application).nextStartedActivity)
    }

    /** Confirms the transfer-password popup shown on [a]. */
    private fun enterPassword(a: Activity) {
        // Lets the password popup raised by the previous click appear before it is looked up.
        ShadowLooper.idleMainLooper()
        popup<EditText>(a, R.id.et_pwd).setText(transPwd)
        popup<View>(a, R.id.bnt_confirm).performClick()
    }

    /** Deploys the token BKT through Me -> TokenManager -> PublishToken; returns the MainActivity the app lands on and the token's contract. */
    private fun deploy(main: MainActivity): Pair<MainActivity, String> {
        // Me, then the token manager (ll_user_content), then the publish screen.
        val publish = tap(tapMe(main, R.id.ll_user_content), R.id.ll_publish_token) as PublishTokenActivity
        pickEthAccount(publish, R.id.ll_wallet_address)
        fill(publish, R.id.ll_short_name, "BKT")
        fill(publish, R.id.ll_full_name, "Book Token")
        // Precision 6 with a supply of 1,000,000 is what deployedTokenAppearsInTheWallet checks as
        // 10^12 base units.
        fill(publish, R.id.ll_accuracy, "6")
        fill(publish, R.id.ll_total_number, "1000000")
        pickImage(publish, publish.findViewById(R.id.ll_logo))
        // imgPath is null until the logo upload finishes, and waitFor treats null as not ready.
        waitFor("logo uploaded") { androidx.lifecycle.ViewModelProvider(publish)[com.raldetro.web3.ui.user.UserViewModel::class.java].imgPath.value }
        publish.findViewById<View>(R.id.bnt_create).performClick()
        // The sign dialog is the topmost decor child with tv_sign_info; confirming it leads to the
        // password popup.
        waitFor("sign dialog") { (publish.window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) }.findViewById<View>(R.id.tv_sign_info) }
        popup<View>(publish, R.id.bnt_confirm).performClick()
        enterPassword(publish)
        waitFor("token created") { toast() == publish.getString(R.string.user_create_contract_success) }
        // The app lands back on MainActivity. The contract is read from the stored BKT token on
        // chain 60, and single() throws if that row is missing or duplicated.
        return AppDriver.follow(publish) as MainActivity to db.tokenDao().getTokenListByChainIndex(60).single { it.symbol == "BKT" }.contractAddress!!
    }

    @Test
    fun deployedTokenAppearsInTheWallet() {
        val (main, owner) = fundedWallet()
        val eth = AppDriver.standIns.nodes.evm(60)
        // Read before deploying: one deploy transaction raises the nonce by exactly one.
        val nonce = eth.getNonce(owner)
        val contract = deploy(main).second
        // The whole supply goes to the owner: 1,000,000 x 10^6 = 10^12 base units at 6 decimals.
        assertEquals(java.math.BigInteger.valueOf(1_000_000).multiply(java.math.BigInteger.TEN.pow(6)), eth.getTokenBalance(contract, owner))
        assertEquals(nonce + java.math.BigInteger.ONE, eth.getNonce(owner))
    }

    /** The backend's record of this wallet's latest submission of [contract]. */
    private fun submission(contract: String) = AppDriver.standIns.backend.submissions.last { (it["contractAddress"] as String).equals(contract, true) }

    /** Opens SubmitToken from the token manager [manager], fills in [contract], then picks the ETH account. */
    private fun submitScreen(manager: Activity, contract: String): SubmitTokenActivity {
        val submit = tap(manager, R.id.ll_submit_token) as SubmitTokenActivity
        fill(submit, R.id.ll_contract_id, contract)
        // The contract is filled in first, then the account is picked; submit next waits for the
        // creator lookup.
        pickEthAccount(submit, R.id.ll_contract_address)
        return submit
    }

    /** Submits [contract] for listing through SubmitToken from the token manager [manager]. */
    private fun submit(manager: Activity, contract: String): SubmitTokenActivity {
        val submit = submitScreen(manager, contract)
        // Waits for the screen's creator lookup to fill tv_contract_creator before going on.
        waitFor("creator shown") { submit.findViewById<TextView>(R.id.tv_contract_creator).text.isNotEmpty() }
        fill(submit, R.id.ll_twitter, "https://x.com/bkt")
        pickImage(submit, submit.findViewById(R.id.ll_logo))
        waitFor("logo uploaded") { androidx.lifecycle.ViewModelProvider(submit)[com.raldetro.web3.ui.user.UserViewModel::class.java].imgPath.value }
        submit.findViewById<View>(R.id.bnt_submit).performClick()
        enterPassword(submit)
        // The screen finishes once the submission is accepted.
        waitFor("submitted") { submit.isFinishing }
        return submit
    }

    @Test
    fun deployedTokenIsSubmittedForListing() {
        val (main, owner) = fundedWallet()
        val (home, contract) = deploy(main)
        val submit = submit(tapMe(home, R.id.ll_user_content), contract)
        assertEquals(submit.getString(R.string.submit_success), toast())
        assertEquals("BKT", submit.findViewById<TextView>(R.id.tv_short_name).text.toString())
        val s = submission(contract)
        // The wallet still owns the token, so relatedAddress is its own address, and type 0 is the
        // kind the history test filters on.
        assertEquals(listOf(0, "BKT", owner, "https://x.com/bkt"), listOf(s["type"], s["contractShortName"], s["relatedAddress"], s["twitter"]))
        assertTrue((s["creatorAddress"] as String).equals(owner, true))
    }

    /** A creator whose token has passed to another owner submits it with the zero address as owner. */
    @Test
    fun creatorNoLongerOwnerSubmitsTheZeroOwner() {
        val (main, _) = fundedWallet()
        val (home, contract) = deploy(main)
        // As the test's doc states, the token passes to another owner here, leaving the wallet
        // only its creator.
        AppDriver.standIns.nodes.evm(60).addToken(contract, 6, "0x00000000000000000000000000000000000b0b00")
        submit(tapMe(home, R.id.ll_user_content), contract)
        assertEquals("0x0000000000000000000000000000000000000000", submission(contract)["relatedAddress"])
    }

    @Test
    fun tokenNeitherCreatedNorOwnedIsRefused() {
        // A contract this wallet neither created nor owns: the screen disables submit and puts the
        // refusal text on the button.
        val submit = submitScreen(tapMe(launch(), R.id.ll_user_content), "0xdAC17F958D2ee523a2206206994597C25D831ec7")
        val button = submit.findViewById<TextView>(R.id.bnt_submit)
        waitFor("refusal") { !button.isEnabled }
        assertEquals(submit.getString(R.string.user_no_owner_or_creator), button.text.toString())
    }

    @Test
    fun submissionIsEditedFromTheHistory() {
        val (home, contract) = deploy(fundedWallet().first)
        val manager = tapMe(home, R.id.ll_user_content)
        submit(manager, contract)
        val history = tap(manager, R.id.rightIv) as TokenSubmitHistoryActivity
        val list = history.findViewById<RecyclerView>(R.id.recyclerview)
        // Matches the contract case-insensitively, since stored and listed address casing can
        // differ.
        val pos = waitFor("the submission") { items(list).indexOfFirst { (it as TokenDataHistory).type == 0 && it.contractAddress.equals(contract, true) }.takeIf { it >= 0 } }
        val update = AppDriver.tap(history, row(list, pos)) as TokenUpdateHistoryActivity
        assertEquals("https://x.com/bkt", update.findViewById<TextView>(R.id.tv_twitter).text.toString())
        // Only the website changes; the final check proves the twitter value survives in the
        // backend's latest record.
        fill(update, R.id.ll_website, "https://bkt.example")
        update.findViewById<View>(R.id.bnt_submit).performClick()
        enterPassword(update)
        waitFor("edit saved") { update.isFinishing }
        assertEquals(update.getString(R.string.sub_success), toast())
        assertEquals(listOf("https://bkt.example", "https://x.com/bkt"), submission(contract).let { listOf(it["website"], it["twitter"]) })
    }
}
