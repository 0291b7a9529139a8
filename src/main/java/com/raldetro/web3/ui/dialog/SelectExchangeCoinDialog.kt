/*
 * Shows a bottom sheet for choosing a token to exchange. A horizontal strip of chains, led by an
 * "All" entry, and a search field together decide what the view model filters from
 * swapAllTokenList. The dialog then waits for the view model's tokenContractList to fill the
 * vertical token list. Tapping a token with no accounts returns it at once. A token with accounts
 * expands to list them, and tapping an account records its owner address before returning the
 * token. selectIndex and expandIndex are shared by the bind and click handlers, and every new
 * filter collapses any open row.
 */
package com.raldetro.web3.ui.dialog

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldetro.web3.R
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.databinding.AdapterChainCoinBinding
import com.raldetro.web3.databinding.AdapterDialogChainBinding
import com.raldetro.web3.databinding.AdapterTokenAccountBinding
import com.raldetro.web3.databinding.DialogSelectTokenBinding
import com.raldetro.web3.db.model.AccountSum
import com.raldetro.web3.ext.color
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.setVisible
import com.raldetro.web3.ext.string
import com.raldetro.web3.model.ChainModel
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.ui.exchange.ExchangeViewModel
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.view.CenterLayoutManager
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.BottomPopupView

class SelectExchangeCoinDialog(
    private val content: Activity,
    private val walletAddress: String? = null,
    private val token: String? = null,
    private var swapAllTokenList: List<TokenContract>,
    private var dataList: List<ChainModel>,
    private val viewModel: ExchangeViewModel,
    private val onItemClick: (TokenContract) -> Unit
) : BottomPopupView(content) {
    private lateinit var mBinding: DialogSelectTokenBinding
    /**
     * Position in chainList of the highlighted tab; 0 is always the "All" entry.
     */
    private var selectIndex = 0
    /**
     * Adapter position of the single token row whose account list is open, or -1 when none is
     * open.
     */
    private var expandIndex = -1;
    /**
     * Holds dataList with an "All" entry placed in front, so tab positions run one ahead of
     * dataList positions.
     */
    private var chainList: MutableList<ChainModel> = mutableListOf()


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_token
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogSelectTokenBinding.bind(popupImplView)
        mBinding.ibClose.setOnClickListener { dismiss() }
        // Clearing first keeps entries from piling up if onCreate runs again.
        chainList.clear()
        chainList.addAll(dataList)
        // The "All" entry carries chainIndex -1, the same value the initial load passes to mean no
        // chain filter.
        chainList.add(0, ChainModel(string(R.string.all), -1))
        val manager = CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.tabLayout.setLayoutManager(manager)
        mBinding.tabLayout.setup {
            addType<ChainModel> { R.layout.adapter_dialog_chain }
            onBind {
                // Position 0 is the "All" tab, which shows a fixed icon instead of a chain icon.
                if (modelPosition == 0) {
                    getBinding<AdapterDialogChainBinding>().ciChainLogo.setImageResource(R.mipmap.icon_category_all)
                } else {
                    val model = getModel<ChainModel>()
                    getBinding<AdapterDialogChainBinding>().ciChainLogo.loadChainIcon(
                        model.chainIndex,
                        model.chainSelectIcon
                    )
                }
                // The selected tab inverts the colours, with a dark background and white text; the
                // others get the reverse.
                if (selectIndex == modelPosition) {
                    getBinding<AdapterDialogChainBinding>().rlItem.helper.setBackgroundColorNormal(
                        color(
                            R.color.color_111111
                        )
                    )
                    getBinding<AdapterDialogChainBinding>().tvChainName.setTextColor(
                        color(
                            R.color.white
                        )
                    )
                } else {
                    getBinding<AdapterDialogChainBinding>().rlItem.helper.setBackgroundColorNormal(
                        color(
                            R.color.white
                        )
                    )
                    getBinding<AdapterDialogChainBinding>().tvChainName.setTextColor(
                        color(
                            R.color.color_111111
                        )
                    )
                }
            }
            onClick(R.id.rl_item) {
                //切换平台
                manager.smoothScrollToPosition(mBinding.recyclerview, RecyclerView.State(), modelPosition)
                selectIndex = modelPosition
                // Rebinding every tab moves the highlight. Clearing the search text then fires the
                // watcher, which re-filters for the newly chosen chain.
                notifyDataSetChanged()
                //重置搜索
                mBinding.etSearch.setText("")
            }
        }.models = chainList

        mBinding.recyclerview.linear().setup {
            addType<TokenContract> { R.layout.adapter_chain_coin }
            onClick(R.id.cl_item) {
                val model = getModel<TokenContract>()
                // A token without accounts is handed back directly. One with accounts toggles its
                // row instead: tapping the open row again sets expandIndex to -1.
                if (model.accounts.isNullOrEmpty()) {
                    dismiss()
                    // The chain name comes from the selected tab, unless the "All" tab is selected.
                    if (selectIndex != 0) model.chainName = chainList[selectIndex].chainName
                    onItemClick.invoke(model)
                } else {
                    // For example, with row 3 open, tapping row 5 sets expandIndex to 5. The full
                    // rebind then closes row 3.
                    expandIndex = if (expandIndex == modelPosition)
                        -1
                    else
                        modelPosition
                    notifyDataSetChanged()
                }
            }
            onBind {
                val model = getModel<TokenContract>()
                // The count badge and arrow appear only when accounts exist, so two accounts show
                // "+2".
                getBinding<AdapterChainCoinBinding>().tvCoinAccount.setVisible(!model.accounts.isNullOrEmpty())
                getBinding<AdapterChainCoinBinding>().ivDown.setVisible(!model.accounts.isNullOrEmpty())
                if (!model.accounts.isNullOrEmpty()) {
                    getBinding<AdapterChainCoinBinding>().tvCoinAccount.text = "+${model.accounts!!.size}"
                }
                // The contract address is shown unless it is empty or matches the native-token
                // marker (ignoring case). In that case the chain name is shown instead.
                if (!model.contractAddress.isNullOrEmpty() && !model.contractAddress.equals(Constants.NativeToken.NATIVE, true)) {
                    getBinding<AdapterChainCoinBinding>().tvCoinAddress.text = model.contractAddress
                } else {
                    getBinding<AdapterChainCoinBinding>().tvCoinAddress.text = model.chainName
                }
                // Visibility is set both ways on every bind because row views are recycled.
                getBinding<AdapterChainCoinBinding>().rlAccount.setVisible(expandIndex == modelPosition)
                if (expandIndex == modelPosition) {
                    getBinding<AdapterChainCoinBinding>().ivDown.setImageResource(R.mipmap.icon_circle_arrow_up)
                    // The nested account list is set up again each time the expanded row is bound.
                    getBinding<AdapterChainCoinBinding>().rvAccount.linear().setup {
                        addType<AccountSum> { R.layout.adapter_token_account }
                        onBind {
                            val account = getModel<AccountSum>()
                            getBinding<AdapterTokenAccountBinding>().tvBalance.text = account.getAccountBalance(account.availableBalance)
                            getBinding<AdapterTokenAccountBinding>().tvBalanceValue.text = account.getCurrencyBalance()
                        }
                        onClick(R.id.cl_item) {
                            val account = getModel<AccountSum>()
                            // Records which account's address the token is chosen for, and the
                            // tab's chain name unless "All" is selected, before handing it back.
                            model.walletAddress = account.account.ownerAddress
                            if (selectIndex != 0) model.chainName = chainList[selectIndex].chainName
                            onItemClick.invoke(model)
                            // Unlike the tap on a row without accounts, this handler invokes the
                            // callback before dismissing.
                            dismiss()
                        }
                    }.models = model.accounts
                } else {
                    getBinding<AdapterChainCoinBinding>().ivDown.setImageResource(R.mipmap.icon_circle_arrow_down)
                }
            }
        }

        // The popup is the lifecycle owner. Each emission replaces the list and picks the empty or
        // content state, which replaces the loading state set by filterSwapTokenList.
        viewModel.tokenContractList.observe(this) {
            mBinding.recyclerview.models = it
            if (it.isEmpty()) {
                mBinding.page.showEmpty()
            } else {
                mBinding.page.showContent()
            }
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // The keyword is the whole current text. After onCreate chainList always holds at
                // least the "All" entry, so the -1 branch is not reached there.
                filterSwapTokenList(if (chainList.isEmpty()) -1 else chainList[selectIndex].chainIndex, text.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // The first load uses all chains and no keyword, matching selectIndex 0.
        filterSwapTokenList(-1, "")
    }

    /**
     * Re-runs the current tab and search filter. It needs onCreate to have run first, since
     * mBinding is lateinit.
     */
    fun reloadData() {
        val chainIndex = if (chainList.isEmpty()) -1 else chainList[selectIndex].chainIndex
        filterSwapTokenList(chainIndex, mBinding.etSearch.text.toString())
    }

    private fun filterSwapTokenList(chainIndex: Int, keyword: String) {
        // Positions change with a new list, so any open row is closed before reloading.
        expandIndex = -1
        mBinding.page.showLoading()
        viewModel.filterSwapTokenList(swapAllTokenList, chainIndex, keyword)
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at 90% of screen height; for example, a 2000 px screen gives 1800 px.
        return (DensityUtils.getScreenHeight(context) * 0.90f).toInt()
    }
}
