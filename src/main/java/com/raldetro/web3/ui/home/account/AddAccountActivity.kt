/*
 * Runs a timed sync screen that shows a spinner, loads the accounts for the passed token, and
 * creates a new account at the lowest free index through AccountViewModel. Control moves through
 * the LiveData observers in a fixed chain: the account list triggers the per-chain account query,
 * that result triggers a delayed createAccount, the derived address builds the Account and Token
 * and requests a balance, and the balance shows the finished account. The main-thread handler and
 * both rotation animators are shared between these steps and are released in onDestroy.
 */
package com.raldetro.web3.ui.home.account

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.AddAccountAdapter
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.databinding.ActivityAddAccountBinding
import com.raldetro.web3.db.model.Account
import com.raldetro.web3.db.model.AccountSum
import com.raldetro.web3.db.model.Chain
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.db.model.TokenSum
import com.raldetro.web3.ext.loadAccountIcon
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.utils.EventBusUtils
import com.raldetro.web3.view.ItemVDecoration
import wallet.core.jni.CoinType
import java.util.UUID

class AddAccountActivity : BaseActivity<ActivityAddAccountBinding>() {
    /**
     * Becomes true only when the new token's balance arrives, and the sync-entry click listener
     * returns early until then.
     */
    private var syncingCompleteState = false
    /**
     * Backing list for the adapter, cleared and refilled on every account-list emission and sorted
     * in place by findFirstMissAccount.
     */
    private val accountList: ArrayList<AccountSum> = ArrayList()
    private val addAccountAdapter by lazy { AddAccountAdapter(accountList) }
    /**
     * Set just before createAccount and read again when the address arrives, so index 2 names the
     * account with suffix 3.
     */
    private var createAccountIndex: Int = 0
    /**
     * newAccount and newToken are first set in the address observer, and the balance observer
     * reads newAccount, so it relies on an address having arrived first.
     */
    private lateinit var newAccount: Account
    private lateinit var newToken: Token
    private lateinit var tokenSum: TokenSum
    private val accountViewModel: AccountViewModel by viewModels()
    private lateinit var rotationAnimation1: ObjectAnimator
    private lateinit var rotationAnimation2: ObjectAnimator
    private val handler = Handler(Looper.getMainLooper())
    override fun initView() {
        setTitle(getString(R.string.sync_account))
        binding.includeList.recyclerview.apply {
            layoutManager = LinearLayoutManager(this@AddAccountActivity)
            adapter = addAccountAdapter
            addItemDecoration(ItemVDecoration(DensityUtils.dp2px(this@AddAccountActivity, 11f)))
        }
    }

    override fun initData() {
        // The "tokenSum" extra is required: the `!!` throws if it is absent.
        tokenSum = intent.extras?.getParcelable("tokenSum")!!
        syncAnimate1()
        accountViewModel.accountList.observe(this) {
            accountList.clear()
            accountList.addAll(it!!)
            addAccountAdapter.submitList(accountList)
            syncAnimate2()
            accountViewModel.getChainSymbolAccountList(tokenSum)
        }
        accountViewModel.chainAccountList.observe(this) {
            // With fewer than two accounts the balance check is skipped. Otherwise the first
            // account whose balance parses to zero or less shows the unused tip with its address,
            // hides the sync entry and returns without creating. For example, balances "0.5" and
            // "0" stop at the second account.
            if (it!!.size >= 2) {
                it.forEach {
                    if (it.getAccountBalance().toDouble() <= 0) {
                        binding.tvAccountUnusedTips.visibility = View.VISIBLE
                        binding.tvAccountUnusedTips.text =
                            getString(
                                R.string.account_unused_tips,
                                it.account.ownerAddress,
                                tokenSum.token.symbol
                            )
                        binding.llSyncAccount.visibility = View.GONE
                        return@observe
                    }
                }
            }
            delayedCreateAccount()
        }
        accountViewModel.address.observe(this) { it ->
            val pair = it["pair"] as Pair<*, *>
            val chainClass: Chain = it["chain"] as Chain
            // For a chain named X and index 0, the name is X1. The private key comes from
            // pair.first with the coin type for the token's chainIndex, and the `!!` throws if no
            // coin type is returned.
            newAccount = Account(
                id = UUID.randomUUID().toString(),
                accountName = chainClass.name + (createAccountIndex + 1),
                chainIndex = tokenSum.token.chainIndex,
                accountIndex = createAccountIndex,
                ownerAddress = pair.second.toString(),
                privateKey = WalletManager.instance()
                    .createWalletPrivate(CoinType.createFromValue(tokenSum.token.chainIndex)!!, pair.first.toString())
            )
            newToken = Token(
                symbol = tokenSum.token.symbol,
                chainIndex = tokenSum.token.chainIndex,
                accountId = newAccount.id,

                ownerAddress = newAccount.ownerAddress,
                decimals = tokenSum.token.decimals,
                logo = tokenSum.token.logo,
            )
            setNewAccountInfo()
            // The balance result comes back through singleToken, which completes the flow.
            accountViewModel.getTokenBalance(newToken)
        }
        accountViewModel.singleToken.observe(this) {
            syncingCompleteState = true
            binding.bottomSyncIv.visibility = View.GONE
            // The guard avoids reading the lateinit animator before syncAnimate2 has assigned it.
            if (::rotationAnimation2.isInitialized) rotationAnimation2.cancel()
            binding.tvSyncFlag.text = getString(R.string.add)
            newToken = it
            setNewAccountInfo()
        }
        accountViewModel.state.observe(this) {
            when (it ?: return@observe) {
                BaseViewModel.LiveDataStatus.SUCCESS -> {
                    getString(R.string.add_account_success)
                    // Posts the add-account event before the screen closes.
                    EventBusUtils.addAccount()
                    finish()

                }
                else -> {
                }
            }
        }
    }

    override fun setListener() {
        binding.llSyncAccount.setOnClickListener {
            if (!syncingCompleteState) return@setOnClickListener
        }
    }

    private fun setNewAccountInfo() {
        binding.llNewAccountInfo.visibility = View.VISIBLE
        binding.accountLogo.loadAccountIcon(newAccount.ownerAddress)
        binding.tvAccountName.text = newAccount.accountName
        // The shown address comes from the token, while the icon above is keyed on the account's
        // ownerAddress.
        binding.tvAccountAddress.text = newToken.getTokenAddress()
        binding.tvBalance.text = "${newToken.getTokenBalance()} ${newToken.symbol}"
        binding.tvBalanceUsd.text = newToken.getCurrencyBalance()
    }

    private fun setTitle(title: String) {
        initTitle(title)
    }

    private fun syncAnimate1() {
        // Spins the top icon once per second with no repeat limit, until the delayed block below
        // cancels it.
        rotationAnimation1 = ObjectAnimator.ofFloat(binding.topSyncIv, View.ROTATION, 0f, 360f).apply {
            duration = 1000L
            interpolator = android.view.animation.AccelerateDecelerateInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
        // After 2000 ms the list view replaces the sync view and the account list is requested,
        // which starts the observer chain.
        handler.postDelayed({
            setTitle(getString(R.string.add_account))
            rotationAnimation1.cancel()
            binding.llSyncView.visibility = View.GONE
            binding.rlAccountList.visibility = View.VISIBLE
            accountViewModel.getAccountList(tokenSum)
        }, 2000)
    }

    private fun syncAnimate2() {
        // Each account-list emission calls this, so the previous animator is cancelled before it
        // is replaced.
        if (::rotationAnimation2.isInitialized) rotationAnimation2.cancel()
        rotationAnimation2 = ObjectAnimator.ofFloat(binding.bottomSyncIv, View.ROTATION, 0f, 360f).apply {
            duration = 1000L
            interpolator = android.view.animation.AccelerateDecelerateInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    private fun delayedCreateAccount() {
        // The free index is computed 1000 ms later, against whatever accountList holds at that
        // moment.
        handler.postDelayed({
            createAccountIndex = findFirstMissAccount()
            accountViewModel.createAccount(tokenSum.token.chainIndex, createAccountIndex)
        }, 1000)
    }

    // Lowest account index not yet taken by an existing account.
    private fun findFirstMissAccount(): Int {
        // Sorting reorders the same list the adapter holds.
        if (accountList.size > 1) {
            this.accountList.sortBy {
                it.account.accountIndex
            }
        }
        var i = 0
        // Returns the first gap: indices 0, 1, 3 give 2; indices 0, 1, 2 give 3; an empty list
        // gives 0.
        this.accountList.forEach {
            if (i != it.account.accountIndex) {
                return i
            }
            i++
        }
        return i
    }

    override fun onDestroy() {
        // Drops pending delayed blocks so that none of them touches the binding or the view model
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        if (::rotationAnimation1.isInitialized) rotationAnimation1.cancel()
        if (::rotationAnimation2.isInitialized) rotationAnimation2.cancel()
        super.onDestroy()
    }
}
