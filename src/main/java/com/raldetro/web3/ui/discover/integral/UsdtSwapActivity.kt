/*
 * Drives a swap screen where the user types a nickname and a code, picks a wallet account, and
 * confirms a swap up to a limit the server returns. Typing in either field sends a query once both
 * are filled in. The `usdtSwap` observer stores the returned limit in `swapAmount` and sets the
 * button state. Confirming the dialog sends that limit, the chosen account's owner address and the
 * chain type. The `pageNum` field is shared by the refresh listener, the load-more listener and
 * the record observer to page through the swap history.
 */
package com.raldetro.web3.ui.discover.integral

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.adapter.UsdtSwapRecordAdapter
import com.raldetro.web3.databinding.ActivityUsdtSwapBinding
import com.raldetro.web3.db.model.AccountSum
import com.raldetro.web3.db.model.Wallet
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.toast
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.UsdtSwapRecordList
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.dialog.CommonAlertDialog
import com.raldetro.web3.ui.dialog.SelectBscUsdtAccountDialog
import com.raldetro.web3.ui.dialog.SelectWalletDialog
import com.raldetro.web3.ui.dialog.UsdtSwapConfrimDialog
import com.raldetro.web3.ui.home.wallet.WalletViewModel
import com.lxj.xpopup.XPopup
import wallet.core.jni.CoinType

class UsdtSwapActivity : BaseActivity<ActivityUsdtSwapBinding>() {
    private val viewModel by viewModels<IntegralViewModel>()
    private val walletViewModel by viewModels<WalletViewModel>()
    private var wallet: Wallet? = null
    private val dataList: MutableList<UsdtSwapRecordList> = mutableListOf()
    private val usdtSwapRecordAdapter: UsdtSwapRecordAdapter by lazy { UsdtSwapRecordAdapter(dataList) }
    /**
     * Starts at "0" and is replaced by every `usdtSwap` result; the confirm dialog and
     * `obtainUsdtSwap` both read it unchanged.
     */
    private var swapAmount = "0"  //当前兑换上限
    /**
     * Holds the account's `ownerAddress`, not the `accountAddress` shown on screen; it stays empty
     * until an account summary arrives or the user picks an account.
     */
    private var walletAddress = ""  //当前选择的账户
    override fun getNavigationBarColor(): Int {
        return R.color.color_FAFAFB
    }

    override fun initView() {
        initTitle(getString(R.string.discover_swap_usdt), R.mipmap.icon_usdt_swp_tips)

        binding.includeList.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.includeList.recyclerview.adapter = usdtSwapRecordAdapter
        // The placeholder is visible before the first page loads; the record observer hides it
        // only when page 1 comes back non-empty.
        binding.includeList.tvNoData.visibility = View.VISIBLE

        // This is a synchronous database read; a null result leaves the wallet name blank, and the
        // dialogs that use `wallet?.id!!` would then throw.
        wallet = MyApp.appDatabase?.walletDao()?.getWalletInfoById()
        initWalletInfo()

    }

    override fun initData() {
        // Status 2 disables the button and gives it another label, and any other status enables
        // it; in both cases the limit is stored so the confirm dialog shows the latest value.
        viewModel.usdtSwap.observe(this) {
            if (it.status == 2) {
                binding.bntSwap.isEnabled = false
                binding.bntSwap.text = getString(R.string.discover_swap_usdt_yhx)
                binding.bntSwap.setBackgroundResource(R.drawable.bg_solid_ecedf3_20dp)
                binding.bntSwap.setTextColor(ContextCompat.getColor(this, R.color.color_878B99))
            } else {
                binding.bntSwap.isEnabled = true
                binding.bntSwap.text = getString(R.string.discover_swap)
                binding.bntSwap.setBackgroundResource(R.drawable.bnt_background_20dp)
                binding.bntSwap.setTextColor(ContextCompat.getColor(this, R.color.black))
            }
            swapAmount = it.swapAmount
            binding.tvTicketValue.text = it.swapAmount + "USDT"
        }
        // Each emission is treated as a finished swap: both inputs are cleared and the alert names
        // `walletAddress`. The `autoRefresh` call fires the refresh listener, which resets
        // `pageNum` to 1 and reloads the history.
        viewModel.state.observe(this) {
            binding.etNickname.setText("")
            binding.etUsdtBm.setText("")
            showCommonAlertPop(getString(R.string.tips),getString(R.string.discover_usdt_swap_address,walletAddress) , getString(R.string.dialog_str_i_understand))
            binding.smartRefreshLayout.autoRefresh()
        }
        viewModel.usdtSwapRecord.observe(this) {
            // `pageNum` is read when the result arrives, so it refers to the page last requested.
            // Page 1 clears the list and re-enables load-more, while later pages only append.
            if (pageNum == 1) {
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.setNoMoreData(false)
                dataList.clear()
                if (it.isEmpty()) {
                    binding.includeList.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.includeList.tvNoData.visibility = View.GONE
                }
            } else {
                binding.smartRefreshLayout.finishLoadMore()
            }
            dataList.addAll(it)
            usdtSwapRecordAdapter.submitList(dataList)
            // A short page ends paging: with a page size of 20, a page of 7 items turns load-more
            // off. A full page of 20 leaves it on, and an empty next page then turns it off.
            if (it.size < ApiSource.pageSize) {
                binding.smartRefreshLayout.setNoMoreData(true)
            }
        }

        walletViewModel.walletList.observe(this) {
            showWalletListPop(it)
        }

        // Only the first account is shown, so the list must be non-empty; the owner address stored
        // here becomes the swap target.
        viewModel.tokenSumWithAccounts.observe(this) {
            binding.tvAccountName.text = it.accountList[0].account.accountName
            binding.tvAccountAddress.text = it.accountList[0].account.accountAddress
            binding.tvAccountBalance.text = it.accountList[0].getAccountBalance() + " USDT"
            binding.tvBalanceUsd.text = it.accountList[0].getCurrencyBalance()
            walletAddress = it.accountList[0].account.ownerAddress
        }
        // The no-argument call loads the starting summary; choosing a wallet later calls the
        // overload that takes the wallet id.
        viewModel.getBscUsdtTokenSum()
        getUsdtSwapRecord()
    }

    private fun initWalletInfo() {
        binding.tvWalletName.text = wallet?.getWalletNameStr(this)
    }

    override fun isUseImmersionBar(): Boolean {
        return true
    }

    override fun setListener() {


        binding.apply {
            smartRefreshLayout.setOnRefreshListener {
                // Resetting to 1 makes the record observer replace the list instead of appending
                // to it.
                pageNum = 1
                getUsdtSwapRecord()
            }
            smartRefreshLayout.setOnLoadMoreListener {
                // The page number is raised before the request, so the observer treats the result
                // as a further page.
                pageNum += 1
                getUsdtSwapRecord()
            }

            bntSwap.onClick {
                // The button only checks that the raw text is non-empty; the amount sent is
                // whatever the last query stored, or "0" if no query has returned yet.
                val nicknameText = etNickname.text.toString()
                val code = etUsdtBm.text.toString()
                if (nicknameText.isEmpty()) {
                    toast(getString(R.string.discover_swap_input_bjw_nickname_hint))
                    return@onClick
                }
                if (code.isEmpty()) {
                    toast(getString(R.string.discover_swap_input_usdt_bm_hint))
                    return@onClick
                }
                showUsdtSwapConfrimPop()
            }
            toolbar.rightIv.onClick {
                showCommonAlertPop(getString(R.string.dialog_points_rules), getString(R.string.dialog_pointc_rules_content), getString(R.string.dialog_str_i_already_know))
            }
        }

        // Both watchers query only when both trimmed fields are non-empty and the code is at least
        // 20 characters long. For example, the 19th character sends nothing, the 20th sends a
        // query, and every later edit sends another.
        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {


                if (s.toString().trim().isNotEmpty() && binding.etUsdtBm.text.toString().trim().isNotEmpty() && binding.etUsdtBm.text.toString().trim().length >= 20) {
                    querySwapInfo(s.toString().trim(), binding.etUsdtBm.text.toString().trim())
                }

            }
        })

        binding.etUsdtBm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isNotEmpty() && s.toString().trim().length >= 20 && binding.etNickname.text.toString().trim().isNotEmpty()) {
                    querySwapInfo(binding.etNickname.text.toString().trim(), s.toString().trim())
                }
            }
        })


        // This only requests the wallet list; the `walletList` observer then opens the selection
        // dialog.
        binding.tvWalletName.onClick {
            walletViewModel.getWalletListSum()
        }

        binding.rlSelectAccount.onClick {
            showSelectBscUsdtAccountPop()

        }
    }

    private fun querySwapInfo(nicknameText: String, code: String) {
        viewModel.queryBjwSwapInfo(nicknameText, code)
    }

    /**
     * 去兑换
     */
    fun obtainUsdtSwap() {
        // The nickname and code are trimmed here, and the chain type is sent as the numeric value
        // of `SMARTCHAIN` converted to a string.
        viewModel.obtainUsdtSwap(
            binding.etNickname.text.toString().trim(),
            binding.etUsdtBm.text.toString().trim(),
            walletAddress,
            CoinType.SMARTCHAIN.value().toString(),
            swapAmount
        )
    }

    /**
     * 兑换记录
     */
    private var pageNum = 1
    private fun getUsdtSwapRecord() {
        viewModel.getUsdtSwapRecord(pageNum)
    }

    /**
     * 确认兑换
     */
    private fun showUsdtSwapConfrimPop() {

        // The dialog shows the current limit; the swap request starts only from `onConfirm`, and
        // dismissing the dialog sends nothing.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(UsdtSwapConfrimDialog(this, swapAmount).apply {
                setOnClickListener(object : UsdtSwapConfrimDialog.OnClickListener {
                    override fun onConfirm() {
                        obtainUsdtSwap()
                    }
                })
            })
            .show()
    }


    private fun showCommonAlertPop(titleName: String, contentName: String, successBntStr: String) {
        // Tapping outside does not close the alert, so the user must press its button.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(
                CommonAlertDialog(
                    this,
                    titleName,
                    contentName,
                    successBntStr
                )
            )
            .show()
    }

    /**
     * The current wallet's id is passed to the dialog, so `wallet` must be non-null before the
     * list is opened.
     */
    private fun showWalletListPop(walletList: List<Wallet>) {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .asCustom(
                SelectWalletDialog(
                    this,
                    walletList.toMutableList(),
                    1,
                    wallet?.id!!
                ).apply {
                    setOnClickListener(object : SelectWalletDialog.OnClickListener {
                        override fun onConfirm(w: Wallet) {
                            // The wallet name is updated at once, but the account fields and
                            // `walletAddress` keep their old values until the new summary arrives.
                            wallet = w
                            initWalletInfo()
                            // The `tokenSumWithAccounts` observer handles the reloaded summary and
                            // resets the shown account to the first one of this wallet.
                            viewModel.getBscUsdtTokenSum(wallet?.id!!)
                        }
                    })
                }
            )
            .show()
    }

    private fun showSelectBscUsdtAccountPop() {

        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .asCustom(
                SelectBscUsdtAccountDialog(this, viewModel, wallet?.id!!).apply {
                    setOnItemClickListener(object : SelectBscUsdtAccountDialog.OnItemClickListener {
                        override fun onSelectAccount(accountSum: AccountSum) {
                            binding.tvAccountName.text = accountSum.account.accountName
                            binding.tvAccountAddress.text = accountSum.account.accountAddress
                            binding.tvAccountBalance.text = accountSum.getAccountBalance() + " USDT"
                            binding.tvBalanceUsd.text = accountSum.getCurrencyBalance()
                            // The chosen account replaces the one shown, and the next swap request
                            // is sent to its owner address.
                            walletAddress = accountSum.account.ownerAddress
                        }
                    })
                }
            )
            .show()
    }
}
