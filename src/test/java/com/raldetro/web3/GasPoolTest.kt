package com.raldetro.web3

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.raldetro.web3.AppDriver.popup
import com.raldetro.web3.AppDriver.row
import com.raldetro.web3.AppDriver.toast
import com.raldetro.web3.AppDriver.until
import com.raldetro.web3.AppDriver.waitFor
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.db.AppDatabase
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.db.model.TokenSumWithAccounts
import com.raldetro.web3.ui.home.transfer.BaseGasFeeView
import com.raldetro.web3.ui.home.transfer.TransferActivity
import com.raldetro.web3.ui.home.transfer.TransferDetailActivity
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.ui.other.CustomDescActivity
import com.raldetro.web3.ui.user.gaspool.GasPoolActivity
import com.raldetro.web3.ui.user.gaspool.GasPoolModel
import com.raldetro.web3.ui.user.gaspool.GasPoolSettingActivity
import com.raldetro.web3.ui.user.gaspool.QuotaRecordActivity
import com.raldetro.web3.ui.user.gaspool.RechargeRecordActivity
import com.raldetro.web3.ui.discover.DiscoverFragmentV104
import com.raldetro.web3.ui.discover.integral.IntegralDetailActivity
import com.raldetro.web3.ui.discover.integral.IntegralRewardFragment
import com.raldetro.web3.ui.discover.integral.IntegralTaskCenterFragment
import com.raldetro.web3.ui.discover.integral.UsdtSwapActivity
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.utils.MMKVUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import stubs.server.ApiError
import stubs.server.accountRoutes
import java.math.BigInteger
import java.util.concurrent.TimeUnit

/** Gas pool from the Me tab, and the points screens and reward claim, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GasPoolTest {
    /**
     * Transaction password typed into the pay popup.
     */
    private val transPwd = "abc12345"
    /**
     * The Tron address that the TRX recharge must credit.
     */
    private val depositAddress = "TEh9dsD2GQ4BZvqUixaz44nxCE3uQzqEis"

    @After
    fun closeDatabase() {
        // Closes the database, then nulls the private static INSTANCE field by reflection so the
        // next test opens a new one.
        MyApp.appDatabase?.close()
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /** The standard test wallet, passwords set, launched to MainActivity. */
    private fun launch(fund: () -> Unit = {}): MainActivity {
        AppDriver.importWallet()
        // a device of its own: the backend keeps a gas pool and claim records per device
        MMKVUtils.putDeviceId(java.util.UUID.randomUUID().toString())
        // fund runs after the wallet is imported and before launch, so Home loads the funded
        // balances.
        fund()
        return AppDriver.launch() as MainActivity
    }

    private fun address(chainIndex: Int) = MyApp.appDatabase!!.accountDao().getAllAccount().first { it.chainIndex == chainIndex }.ownerAddress

    /** Me tab -> gas pool, once the pool's figures have arrived. */
    private fun gasPool(main: MainActivity = launch()): GasPoolActivity {
        (main.findViewById<RadioGroup>(R.id.group).getChildAt(4) as RadioButton).performClick()
        ShadowLooper.idleMainLooper()
        val pool = AppDriver.tap(main, main.supportFragmentManager.findFragmentByTag("4")!!.requireView().findViewById(R.id.ll_user_gas_pool)) as GasPoolActivity
        // the clock stands still: an EVM fee view still open would animate its countdown without end
        until("pool figures") { text(pool, R.id.tv_gas_pool_balance).startsWith("$") }
        return pool
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun rows(list: RecyclerView) = list.adapter?.itemCount ?: 0

    @Test
    fun poolBalanceAndRecords() {
        val pool = gasPool()
        // the backend's seeded 5 $ of points
        assertEquals("$5.00", text(pool, R.id.tv_gas_pool_balance))
        assertEquals("≈$5.00", text(pool, R.id.tv_points_amount))
        // The quota list is the first RecyclerView found under the pager.
        val quota = pool.findViewById<ViewGroup>(R.id.viewPager).findViewById<RecyclerView>(R.id.recyclerview)
        waitFor("quota records") { rows(quota) > 0 }
        val all = AppDriver.tap(pool, pool.findViewById(R.id.tv_all)) as QuotaRecordActivity
        waitFor("all quota records") { rows(all.findViewById(R.id.recyclerview)) > 0 }
    }

    /** A pull while the backend refuses the pool's figures ends its spinner. */
    @Test
    fun refusedPoolRefreshEndsItsSpinner() {
        val pool = gasPool()
        val backend = AppDriver.standIns.backend
        // Replaces the pool index route with one that fails with code 1 and the message "busy".
        backend.route("GET wallet-app/gasPool/index") { throw ApiError(1, "busy") }
        try {
            val refresh = pool.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            refresh.autoRefresh()
            waitFor("refused") { toast() == "busy" }
            waitFor("refresh ended") { refresh.state == RefreshState.None }
        } finally {
            backend.accountRoutes()
        }
    }

    /** Pool -> recharge -> picks [chainIndex]'s [contract] -> types [amount] -> confirms with the password; returns the detail screen. */
    private fun recharge(pool: GasPoolActivity, chainIndex: Int, contract: String, amount: String): Activity {
        pool.findViewById<View>(R.id.bnt_recharge).performClick()
        ShadowLooper.idleMainLooper()
        popup<View>(pool, R.id.rl_select_chain).performClick()
        // follow returns the token picker that rl_select_chain started.
        val select = AppDriver.follow(pool)
        val list = select.findViewById<RecyclerView>(R.id.recyclerview)
        // Index of the row whose TokenContract matches both chain and contract, or null while the
        // list is still loading.
        fun pick() = (0 until rows(list)).firstOrNull {
            ((list.adapter as BaseQuickAdapter<*, *>).items[it] as TokenContract).let { t -> t.chainIndex == chainIndex && t.contractAddress == contract }
        }
        waitFor("token row") { pick() != null }
        row(list, pick()!!).performClick()
        // the picked token comes back to the pool on a new intent (jumpTop)
        val back = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The picked token reaches the pool as onNewIntent with the intent the picker started.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(pool, back)
        ShadowLooper.idleMainLooper()
        // an EVM estimate shown before typing is for no amount: wait for the one the typed amount asks for
        val evm = if (chainIndex == 195) null else ViewModelProvider(pool)[com.raldetro.web3.core.chain.evm.EvmViewModel::class.java].estimateGas
        // Kept by reference: the wait below compares with !==, so any value emitted after typing
        // counts, even one equal to the old one.
        val shown = evm?.value
        popup<EditText>(pool, R.id.et_amount).setText(amount)
        // The first child of the popup's llContainer is the fee view for the chosen chain.
        val fee = popup<ViewGroup>(pool, R.id.llContainer).getChildAt(0) as BaseGasFeeView<*>
        // Tron's fee is 0 while free bandwidth covers it: there the estimate's bandwidth shows it arrived
        until("fee") { (fee.bandwidth > 0 || fee.totalGasFee != "0") && (evm == null || evm.value !== shown) }
        popup<View>(pool, R.id.bnt_confirm).performClick()
        ShadowLooper.idleMainLooper()
        AppDriver.payWithPassword(pool, transPwd)
        var detail: Activity = pool
        // Polls follow until the started activity is the detail screen; detail starts as pool only
        // so it has a value.
        until("recharge detail") { detail = AppDriver.follow(pool); detail is TransferDetailActivity }
        return detail
    }

    @Test
    fun rechargeWithTrxMovesItToTheDepositAddress() {
        val tron = AppDriver.standIns.nodes.tron()
        // 100_000_000 base units is 100 TRX, at the 10^6 units per TRX the deposit check below
        // uses.
        val main = launch { tron.fund(address(195), 100_000_000) }
        AppDriver.homeBalance(main, "TRX balance") { MyApp.appDatabase!!.tokenDao().getTokenListByChainIndex(195).any { it.contractAddress == "" && it.availableBalance > 0 } }
        val depositBefore = tron.getBalance(depositAddress)
        val detail = recharge(gasPool(main), 195, "", "60")
        // 60 TRX is 60 × 10^6 = 60,000,000 base units credited to the deposit address.
        assertEquals(depositBefore + 60_000_000L, tron.getBalance(depositAddress))
        // the detail screen reports the recharge to the backend: the pool counts it from then on
        val backend = AppDriver.standIns.backend
        // The backend's records are read under its lock and matched by the hash the detail screen
        // was started with.
        until("recharge reported") { synchronized(backend.lock) { backend.gasRecords.any { it["txHash"] == detail.intent.getStringExtra("hash") } } }
        // the backend recorded the recharge: 60 TRX at 0.1215 $ joins the pool
        val again = gasPool(main)
        waitFor("recharged figure") { text(again, R.id.tv_recharge_amount) == "≈$7.29" }
        // The seeded $5.00 plus $7.29 from the recharge gives $12.29.
        assertEquals("$12.29", text(again, R.id.tv_gas_pool_balance))
        // the recharge record opens its transfer detail
        again.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        val records = AppDriver.tap(again, again.findViewById(R.id.tv_all)) as RechargeRecordActivity
        val recordList = records.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor("recharge records") { rows(recordList) > 0 }
        val shown = AppDriver.tap(records, row(recordList, 0)) as TransferDetailActivity
        // The detail shows the deposit address, matched by its first six characters.
        waitFor("recharge detail shown") { AppDriver.texts(shown).any { it.contains(depositAddress.take(6)) } }
    }

    /** A wallet holding 10 USDT on BNB Smart Chain (added as AddToken does), the pool set to pay gas in its settings. */
    private fun poolPaysGasWithBscUsdt(): MainActivity {
        val main = launch {
            val account = MyApp.appDatabase!!.accountDao().getAllAccount().first { it.chainIndex == BSC }
            // The token row is inserted by hand with 18 decimals and owned by the bsc account.
            MyApp.appDatabase!!.tokenDao().insert(Token(symbol = "USDT", chainIndex = BSC, accountId = account.id, decimals = 18,
                ownerAddress = account.ownerAddress, contractAddress = BSC_USDT))
            // 10^19 base units is 10 USDT at 18 decimals.
            AppDriver.standIns.nodes.evm(BSC).fundToken(BSC_USDT, account.ownerAddress, BigInteger.TEN.pow(19))
        }
        AppDriver.homeBalance(main, "USDT balance") { MyApp.appDatabase!!.tokenDao().getTokenListByChainIndex(BSC).any { it.contractAddress == BSC_USDT && it.availableBalance > 0 } }
        val pool = gasPool(main)
        (AppDriver.tap(pool, pool.findViewById(R.id.rightIv)) as GasPoolSettingActivity).findViewById<CompoundButton>(R.id.swith).performClick()
        assertTrue(MMKVUtils.getGasPoolSwitch())
        return main
    }

    @Test
    fun topUpThroughThePoolIsCreditedAndDone() {
        val bsc = AppDriver.standIns.nodes.evm(BSC)
        val main = poolPaysGasWithBscUsdt()
        // USDT deposit address on bsc, whose token balance must grow by the top-up.
        val deposit = "0x6a5d000000000000000000000000000000000056"
        val before = bsc.getTokenBalance(BSC_USDT, deposit)
        val detail = recharge(gasPool(main), BSC, BSC_USDT, "6")
        // 6 USDT at 18 decimals is 6 × 10^18 base units.
        assertEquals(before + BigInteger.valueOf(6) * BigInteger.TEN.pow(18), bsc.getTokenBalance(BSC_USDT, deposit))
        waitFor("amount in whole tokens") { AppDriver.texts(detail).contains("-6 USDT") }
        // 6 USDT at 1.0001 $ joins the pool, and its record reads done
        val again = gasPool(main)
        // 6 × 1.0001 = 6.0006, shown to two places as 6.00.
        waitFor("recharged figure") { text(again, R.id.tv_recharge_amount) == "≈$6.00" }
        again.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        val records = AppDriver.tap(again, again.findViewById(R.id.tv_all)) as RechargeRecordActivity
        val recordList = records.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor("recharge records") { rows(recordList) > 0 }
        // The first record's state must read the done status string.
        assertEquals(records.getString(R.string.gas_pool_recharge_status2), row(recordList, 0).findViewById<TextView>(R.id.tv_state).text.toString())
    }

    @Test
    fun payGasFromPoolSwitchIsStored() {
        val pool = gasPool()
        val setting = AppDriver.tap(pool, pool.findViewById(R.id.rightIv)) as GasPoolSettingActivity
        val swith = setting.findViewById<CompoundButton>(R.id.swith)
        // The switch flips whatever value was stored before, so the test works from either state.
        val before = MMKVUtils.getGasPoolSwitch()
        swith.performClick()
        assertEquals(!before, MMKVUtils.getGasPoolSwitch())
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS) // past the toolbar's double-tap guard
        val reopened = AppDriver.tap(pool, pool.findViewById(R.id.rightIv))
        // Reopened settings must read the stored value back into the switch.
        assertEquals(!before, reopened.findViewById<CompoundButton>(R.id.swith).isChecked)
    }

    @Test
    fun poolPaysTheGasOfAUsdtSend() {
        val bsc = AppDriver.standIns.nodes.evm(BSC)
        val main = poolPaysGasWithBscUsdt()
        // The wallet's address at index 1 on bsc, used as the recipient.
        val to = WalletManager.instance().generateAddress(BSC, 1).second
        val received = bsc.getTokenBalance(BSC_USDT, to)
        // BNB balance before the send, kept to show the gas was not paid from it.
        val bnb = bsc.getBalance(address(BSC))
        // Home -> send -> USDT on BNB Smart Chain
        (main.findViewById<RadioGroup>(R.id.group).getChildAt(0) as RadioButton).performClick()
        val select = AppDriver.tap(main, main.findViewById(R.id.tv_send))
        val list = select.findViewById<RecyclerView>(R.id.recyclerview)
        fun usdt() = (0 until rows(list)).firstOrNull {
            ((list.adapter as BaseQuickAdapter<*, *>).items[it] as TokenSumWithAccounts).tokenSum.token.let { t -> t.chainIndex == BSC && t.contractAddress == BSC_USDT }
        }
        waitFor("USDT row") { usdt() != null }
        list.scrollToPosition(usdt()!!)
        val transfer = AppDriver.tap(select, row(list, usdt()!!)) as TransferActivity
        // an estimate shown before typing is for no recipient: wait for the one the typed fields ask for
        val estimate = ViewModelProvider(transfer)[com.raldetro.web3.core.chain.evm.EvmViewModel::class.java].estimateGas
        val shown = estimate.value
        transfer.findViewById<EditText>(R.id.et_amount).setText("3.5")
        transfer.findViewById<EditText>(R.id.et_address).setText(to)
        val fee = transfer.findViewById<ViewGroup>(R.id.ll_container).getChildAt(0) as BaseGasFeeView<*>
        // Also waits for GasPoolModel's home data to be loaded before confirming.
        until("fee and pool balance") { fee.totalGasFee != "0" && estimate.value !== shown && ViewModelProvider(transfer)[GasPoolModel::class.java].gasPoolHomeData.value != null }
        transfer.findViewById<View>(R.id.bnt_confirm).performClick()
        ShadowLooper.idleMainLooper()
        // the fee as the confirm popup shows it: "0.0000619 BNB ($0.03)"
        val feeUsd = popup<TextView>(transfer, R.id.tv_gas_fee).text.toString().substringAfter("(").substringBefore(")")
        AppDriver.payWithPassword(transfer, transPwd)
        var detail: Activity = transfer
        until("transfer detail") { detail = AppDriver.follow(transfer); detail is TransferDetailActivity }
        // 3.5 USDT at 18 decimals is 35 × 10^17 base units.
        assertEquals(received + BigInteger.valueOf(35) * BigInteger.TEN.pow(17), bsc.getTokenBalance(BSC_USDT, to))
        // The sender's BNB must not have fallen, because the gas is charged to the pool.
        assertTrue(bsc.getBalance(address(BSC)) >= bnb)
        until("sent") { AppDriver.texts(detail).contains(detail.getString(R.string.transfer_success)) }
        val again = gasPool(main)
        // The pool's consumption must equal that fee in dollars, for example "≈$0.03", over a
        // single use.
        until("consumed figure") { text(again, R.id.tv_cul_consumption_amount) == "≈$feeUsd" }
        assertEquals("1", text(again, R.id.tv_cul_use_number))
    }

    @Test
    fun helpAndWithdraw() {
        val pool = gasPool()
        // Withdraw is not open and only shows a toast.
        pool.findViewById<View>(R.id.bnt_withdraw).performClick()
        assertEquals(pool.getString(R.string.not_open), toast())
        val help = AppDriver.tap(pool, pool.findViewById(R.id.right2Iv)) as CustomDescActivity
        // The first title from the help resource array must be listed, along with the pool's name.
        val first = help.resources.getStringArray(R.array.gaspool_desc_title_list)[0]
        waitFor("help entries") { AppDriver.texts(help).contains(first) }
        assertTrue(AppDriver.texts(help).contains(help.getString(R.string.user_gas_pool)))
    }

    /** DiscoverFragmentV104 (opened by nothing) hosted over MainActivity's content; returns its points page. */
    private fun points(main: MainActivity = launch()): IntegralRewardFragment {
        // Added over android.R.id.content with commitNow, so its child fragments exist once the
        // looper is idled.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, DiscoverFragmentV104.newInstance()).commitNow()
        ShadowLooper.idleMainLooper()
        // First the DiscoverFragmentV104, then its first IntegralRewardFragment child.
        return main.supportFragmentManager.fragments.filterIsInstance<DiscoverFragmentV104>()[0]
            .childFragmentManager.fragments.filterIsInstance<IntegralRewardFragment>()[0]
    }

    @Test
    fun dailySignIn() {
        val reward = points()
        // Signing in shows a popup with the amount awarded.
        reward.requireView().findViewById<View>(R.id.tv_sign_in).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(popup<View>(reward.requireActivity(), R.id.tv_sign_amount).isShown)
    }

    @Test
    fun pointsRules() {
        val reward = points()
        reward.requireView().findViewById<View>(R.id.tv_integral_rule).performClick()
        ShadowLooper.idleMainLooper()
        // The rules popup must show the rule text, trimmed, among the screen's texts.
        assertTrue(AppDriver.texts(reward.requireActivity()).contains(reward.getString(R.string.dialog_integral_reward_rule_content).trim()))
    }

    @Test
    fun pointsDetailByDate() {
        val reward = points()
        val detail = AppDriver.tap(reward.requireActivity(), reward.requireView().findViewById(R.id.ll_integral_detail)) as IntegralDetailActivity
        // The first row of rv_list opens a date picker popup, and confirming it hides the year
        // wheel.
        row(detail.findViewById(R.id.rv_list), 0).performClick()
        ShadowLooper.idleMainLooper()
        val year = popup<View>(detail, R.id.year)
        assertTrue(year.isShown)
        popup<View>(detail, R.id.bnt_confirm).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(!year.isShown)
    }

    @Test
    fun taskCenter() {
        val reward = points()
        val tasks = reward.childFragmentManager.fragments.filterIsInstance<IntegralTaskCenterFragment>()[0]
        val list = tasks.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(4, rows(list))
        assertTrue(row(list, 0).findViewById<TextView>(R.id.tv_task_name).text.isNotEmpty())
    }

    /** UsdtSwapActivity (opened by nothing) started by its intent, with [name] and [code] typed. */
    private fun claim(name: String, code: String): Activity {
        // launch is called only for the wallet and device; the claim screen is then built from its
        // class.
        launch()
        val swap = Robolectric.buildActivity(UsdtSwapActivity::class.java).setup().get()
        swap.findViewById<EditText>(R.id.et_nickname).setText(name)
        swap.findViewById<EditText>(R.id.et_usdt_bm).setText(code)
        return swap
    }

    @Test
    fun claimWithAKnownCodeGivesARecord() {
        val swap = claim("alice", "CLAIM-2025-ALICE-0001")
        // Typing a known nickname and code looks up the ticket value, shown as 25USDT.
        waitFor("claim amount") { text(swap, R.id.tv_ticket_value) == "25USDT" }
        swap.findViewById<View>(R.id.bnt_swap).performClick()
        ShadowLooper.idleMainLooper()
        // Confirming the swap popup adds a record with a USDT value of 25.
        popup<View>(swap, R.id.bnt_confirm).performClick()
        val list = swap.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor("claim record") { rows(list) > 0 }
        assertEquals("25", row(list, 0).findViewById<TextView>(R.id.tv_usdt_value).text.toString())
    }

    @Test
    fun unknownClaimCodeIsRefused() {
        val swap = claim("alice", "CLAIM-2025-NOBODY-0009")
        // An unknown pair is already refused on typing, with the backend's message.
        waitFor("refusal") { toast() == "Nickname or code is wrong" }
        swap.findViewById<View>(R.id.bnt_swap).performClick()
        ShadowLooper.idleMainLooper()
        // the refusal may be shown inside the click, when the answer is in before the app waits for it
        ShadowToast.reset()
        popup<View>(swap, R.id.bnt_confirm).performClick()
        waitFor("refusal of the claim") { toast() == "Nickname or code is wrong" }
        // No record is added for a refused claim.
        assertEquals(0, rows(swap.findViewById(R.id.recyclerview)))
    }

    companion object {
        /**
         * Chain index of the BNB Smart Chain accounts and node in these tests.
         */
        const val BSC = 20000714
        /**
         * USDT contract on that chain, used for the token row, the funding and the deposit checks.
         */
        const val BSC_USDT = "0x55d398326f99059fF775485246999027B3197955"
    }
}
