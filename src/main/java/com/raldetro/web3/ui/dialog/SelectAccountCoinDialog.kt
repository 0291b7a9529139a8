/*
 * Shows a bottom popup for picking a token, and then one of its accounts, from a list filtered by
 * chain tab and search text. Clicking a tab or typing in the search box asks the view model for
 * tokens. The dialog observes tokenContractList to fill the token list and isLoading to switch the
 * page state. The bind and click callbacks share selectIndex and expandIndex, so each change is
 * followed by notifyDataSetChanged to redraw the rows. Choosing an account writes its owner
 * address into the token's walletAddress, passes the token to onItemClick and dismisses the popup.
 */
package com.raldetro.web3.ui.dialog

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.raldetro.web3.R
import com.raldetro.web3.databinding.AdapterChainCoinBinding
import com.raldetro.web3.databinding.AdapterDialogChain2Binding
import com.raldetro.web3.databinding.AdapterTokenAccountBinding
import com.raldetro.web3.databinding.DialogSelectTokenBinding
import com.raldetro.web3.db.model.AccountSum
import com.raldetro.web3.db.model.WalletChain
import com.raldetro.web3.ext.color
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.setVisible
import com.raldetro.web3.model.ChainModel
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.ui.exchange.ExchangeViewModel
import com.raldetro.web3.utils.ChainUtils
import com.raldetro.web3.utils.DensityUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.BottomPopupView

class SelectAccountCoinDialog(
    private val content: Activity,
    private var dataList: List<WalletChain>,
    private val viewModel: ExchangeViewModel,
    private val onItemClick: (contract: TokenContract) -> Unit
) : BottomPopupView(content) {

    private lateinit var mBinding: DialogSelectTokenBinding
    /**
     * Position of the highlighted chain tab. It starts at 0, the all-chains tab, so the first load
     * asks for every chain.
     */
    private var selectIndex = 0
    /**
     * Position of the one token row whose account list is open, or -1 when no row is open.
     */
    private var expandIndex = -1
    /**
     * Holds the tab models; getSwapTokenList maps a tab position to a chain through this same
     * list, so tab positions and indices here always line up.
     */
    private var chainList = mutableListOf<WalletChain>()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_token
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogSelectTokenBinding.bind(popupImplView)
        mBinding.apply {
            tvTitle.text = content.getString(R.string.select_account)
            ibClose.setOnClickListener { dismiss() }
        }
        // Clearing first leaves chainList equal to dataList after every onCreate instead of
        // appending a second copy.
        chainList.clear()
        chainList.addAll(dataList)

        //链选项卡
        mBinding.tabLayout.linear(RecyclerView.HORIZONTAL).setup {
            addType<ChainModel>(R.layout.adapter_dialog_chain2)
            onBind {
                // Tab 0 always shows the fixed all-categories icon, whatever chain its model
                // holds, matching the -1 request sent for that tab.
                if (modelPosition == 0) {
                    getBinding<AdapterDialogChain2Binding>().ciChainLogo.setImageResource(R.mipmap.icon_category_all)
                } else {
                    // 使用Kotlin扩展方法加载动态图标
                    getBinding<AdapterDialogChain2Binding>().ciChainLogo.loadChainIcon(
                        getModel<ChainModel>().chainIndex,
                        getModel<ChainModel>().chainSelectIcon
                    )
                }
                // The selected tab gets a dark background with white text, and every other tab
                // gets the inverse.
                if (selectIndex == modelPosition) {
                    getBinding<AdapterDialogChain2Binding>().rlItem.helper.backgroundColorNormal =
                        color(R.color.color_111111)
                    getBinding<AdapterDialogChain2Binding>().tvChainName.setTextColor(color(R.color.white))
                } else {
                    getBinding<AdapterDialogChain2Binding>().rlItem.helper.backgroundColorNormal =
                        color(R.color.white)
                    getBinding<AdapterDialogChain2Binding>().tvChainName.setTextColor(color(R.color.color_111111))
                }
                getBinding<AdapterDialogChain2Binding>().tvChainName.text =
                    ChainUtils.getChainName(getModel<ChainModel>().chainIndex)
            }
            onClick(R.id.rl_item) {
                // selectIndex is set before the refresh so onBind recolours the tabs. The reload
                // passes no key, so it sends a null key whatever is typed in etSearch.
                selectIndex = modelPosition
                notifyDataSetChanged()
                getSwapTokenList()
            }
        }.models = chainList


        //币种列表
        mBinding.recyclerview.linear().setup {
            addType<TokenContract>(R.layout.adapter_chain_coin)
            onClick(R.id.cl_item) {
                // Tokens with no account only close the dialog. A token with one account is
                // handed back with that account; otherwise a row in the expanded list is chosen.
                if (getModel<TokenContract>().accounts.isNullOrEmpty()) {
                    dismiss()
                } else {
                    //展开账户
                    if (getModel<TokenContract>().accounts!!.size > 1) {
                        // Acts as a toggle. If expandIndex is 2, clicking row 2 collapses it to
                        // -1, while clicking row 4 moves the expansion to 4.
                        expandIndex = if (expandIndex == modelPosition) {
                            -1
                        } else {
                            modelPosition
                        }
                        // A full refresh rebinds both the row that closed and the row that opened.
                        notifyDataSetChanged()
                    } else {
                        val model = getModel<TokenContract>()
                        // The owner address is written onto the TokenContract held by the list, so
                        // that row object keeps the chosen address.
                        model.walletAddress = model.accounts!!.first().account.ownerAddress
                        onItemClick.invoke(model)
                        dismiss()
                    }

                }
            }
            onBind {
                // The account-count badge and the arrow appear only for tokens that have accounts.
                getBinding<AdapterChainCoinBinding>().tvCoinAccount.setVisible(
                    !getModel<TokenContract>().accounts.isNullOrEmpty()
                )
                getBinding<AdapterChainCoinBinding>().ivDown.setVisible(
                    !getModel<TokenContract>().accounts.isNullOrEmpty()
                )
                if (!getModel<TokenContract>().accounts.isNullOrEmpty()) {
                    getBinding<AdapterChainCoinBinding>().tvCoinAccount.text =
                        getModel<TokenContract>().accounts!!.size.toString()
                }
                val model = getModel<TokenContract>()
                // A token without a contract address shows its chain name in the address line
                // instead.
                if (getModel<TokenContract>().contractAddress.isNullOrEmpty()) {
                    getBinding<AdapterChainCoinBinding>().tvCoinAddress.text =
                        model.chainName
                } else {
                    getBinding<AdapterChainCoinBinding>().tvCoinAddress.text =
                        model.contractAddress
                }

                // Only the expanded row shows its account panel; the arrow points up there and
                // down on every other row.
                getBinding<AdapterChainCoinBinding>().rlAccount.setVisible(expandIndex == modelPosition)
                //账户列表
                if (expandIndex == modelPosition) {
                    getBinding<AdapterChainCoinBinding>().ivDown.setImageResource(R.mipmap.icon_circle_arrow_up)

                    // The nested account list is set up again each time the expanded row binds,
                    // using that token's accounts as its models.
                    getBinding<AdapterChainCoinBinding>().rvAccount.linear().setup {
                        addType<AccountSum>(R.layout.adapter_token_account)
                        onBind {
                            getBinding<AdapterTokenAccountBinding>().tvBalance.text =
                                getModel<AccountSum>().getAccountBalance()
                            getBinding<AdapterTokenAccountBinding>().tvBalanceValue.text =
                                getModel<AccountSum>().getCurrencyBalance()
                        }
                        onClick(R.id.cl_item) {
                            // model is the token bound to the outer row, so the chosen account's
                            // address is attached to the right token.
                            model.walletAddress = getModel<AccountSum>().account.ownerAddress
                            onItemClick.invoke(model)
                            dismiss()
                        }
                    }.models = getModel<TokenContract>().accounts
                } else {
                    getBinding<AdapterChainCoinBinding>().ivDown.setImageResource(R.mipmap.icon_circle_arrow_down)
                }

            }
        }

        // Each emission replaces the whole token list; expandIndex keeps its position across the
        // replacement.
        viewModel.tokenContractList.observe(this) {
            mBinding.recyclerview.models = it
        }
        viewModel.isLoading.observe(this) {
            if (it) {
                mBinding.page.showLoading()
            } else {
                mBinding.page.showContent()
            }
        }
        // Every text change sends a request with the full current text and the current tab;
        // clearing the box sends an empty string rather than null.
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                getSwapTokenList(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The first load runs after the observers are registered, so its result reaches the list
        // and the loading state.
        getSwapTokenList()
    }

    // 第一个选项卡表示全部链，使用 -1
    private fun getSwapTokenList(key: String? = null) {
        // Any other tab sends the chainIndex of the chainList entry at that position.
        if (selectIndex == 0) {
            viewModel.getSwapTokenList(-1, key)
        } else {
            viewModel.getSwapTokenList(chainList[selectIndex].chainIndex, key)
        }
    }

    /**
     * Caps the popup at 90% of the screen height; for example, a 2000-pixel screen allows at most
     * 1800 pixels.
     */
    override fun getMaxHeight(): Int {
        return (DensityUtils.getScreenHeight(context) * 0.9f).toInt()
    }

}
