/*
 * Runs a token swap screen: the user picks a source and a target token, types an amount, and the
 * fragment asks ExchangeViewModel for the approval state, a quote and finally a transaction, then
 * shows each result on the confirm button, the quote panel and a short list of recent records. A
 * typical path starts when the amount watcher calls updateState. That calls checkAuth, and the
 * isAuth observer either offers approval (0) or calls getSwapPrice (1). The priceList observer
 * then runs btnState, which fills the panel through setSwapInfo and lets checkSwapIsAuthing lock
 * the button while an approval is pending. The token pair, the latest quote, the approval flag,
 * the slippage and the receive address live in fields that the button logic, the dialogs and the
 * observers all read and overwrite. Event bus messages clear the inputs and reload the default
 * pair.
 */
package com.raldetro.web3.ui.exchange

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.raldetro.web3.R
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.core.chain.evm.EvmViewModel
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.databinding.FragmentExchangeV2Binding
import com.raldetro.web3.databinding.ItemAuthRecordBinding
import com.raldetro.web3.databinding.ItemExchangeRecordBinding
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.loadImg
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.setVisible
import com.raldetro.web3.ext.toast
import com.raldetro.web3.ext.exchangeToast
import com.raldetro.web3.ext.showLoading
import com.raldetro.web3.ext.dismissLoading
import com.raldetro.web3.ext.color
import com.raldetro.web3.ext.string
import com.raldetro.web3.ext.formatAddress
import com.raldetro.web3.ext.extractNumber
import com.raldetro.web3.helper.DialogHelper
import com.raldetro.web3.model.ChainModel
import com.raldetro.web3.model.QuoteCompareList
import com.raldetro.web3.model.SwapPrice
import com.raldetro.web3.model.SwapRecordInfo
import com.raldetro.web3.model.SwapToken
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.ui.base.BaseFragment
import com.raldetro.web3.ui.dialog.ConfirmExchangeDialog
import com.raldetro.web3.ui.dialog.SelectExchangeCoinDialog
import com.raldetro.web3.ui.dialog.SelectSwapChannelDialog
import com.raldetro.web3.ui.dialog.SetExchangeAddressDialog
import com.raldetro.web3.ui.dialog.SlippageSettingDialog
import com.raldetro.web3.ui.other.CustomDescActivity
import com.raldetro.web3.ui.user.address.AddressBookActivity
import com.raldetro.web3.utils.BigDecimalUtils
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.EventBusUtils
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.utils.OkexSwapErrorCode
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lxj.xpopup.XPopup
import java.math.BigDecimal
import java.math.BigInteger
import wallet.core.jni.CoinType

/**
 * Swap screen built on BaseFragment with FragmentExchangeV2Binding; it overrides initView,
 * initData, setListener and getMessage to wire the views, the observers and the event handling.
 */
class ExchangeFragment : BaseFragment<FragmentExchangeV2Binding>() {
    /**
     * Side that the token picker fills: 0 means the source token, any other value means the
     * target. The two selector rows set it just before they open the picker.
     */
    private var selectType = 0
    /**
     * Latest quote, taken from the first element of viewModel.priceList. The confirm dialog, its
     * callbacks and the channel picker dereference it with !!, so a quote must have arrived before
     * those open.
     */
    private var swapPrice: SwapPrice? = null
    private var fromTokenContract: TokenContract? = null
    private var toTokenContract: TokenContract? = null
    private var tempTokenContract: TokenContract? = null
    /**
     * Direction of the next rate shown when llRate is tapped; every tap flips it, and token
     * selection and resetData put it back to false.
     */
    private var isfromToTarget: Boolean = false
    /**
     * Pending approval record delivered by viewModel.swapAuth. When its chain id and contract
     * match the source token, checkSwapIsAuthing locks the confirm button in the authorizing
     * state.
     */
    private var mSwapRecordInfo: SwapRecordInfo? = null
    private val viewModel: ExchangeViewModel by viewModels()
    private val evmViewModel: EvmViewModel by viewModels()
    private var selectTokenDialog: SelectExchangeCoinDialog? = null
    private var mConfirmExchangeDialog: ConfirmExchangeDialog? = null
    private var receiveAddressDialog: SetExchangeAddressDialog? = null
    /**
     * Slippage as a percent string. setSwapInfo divides it by 100 to get the share cut from the
     * quoted output.
     */
    private var slippageValue: String = Constants.SwapConfig.slippageDefaultValue
    private var chainList: MutableList<ChainModel> = ArrayList()
    private var swapAllTokenList: MutableList<TokenContract> = ArrayList()
    private var tempSwapNum: String = ""
    /**
     * Full, untruncated text of the receive address field; edAddress may show an ellipsized form,
     * and this copy is restored when the field gains focus.
     */
    private var originalText: String = ""
    private var selectChainIndex: Int = -1
    /**
     * Read only by the Max handler, where null counts as 0.
     */
    private var gweiPrice: BigDecimal? = null
    /**
     * Approval flag: 1 means ready to swap, 0 means the source token needs approval first. The
     * isAuth observer sets it, and so does an auth-success event; the confirm button's click
     * handler branches on it.
     */
    private var isAuth: Int = 1
    /**
     * True while the second tab is selected. btnState then shows a coming-soon label on a disabled
     * button, and updateState returns at once.
     */
    private var isLimitedPrice = false
    /**
     * Pushes the source token into the header, limits the amount field's decimals to the token's
     * precision and shows its balance. When the target sits on another chain, it also copies the
     * target's wallet address into the address field. On a null source, the branch below resets
     * that half of the screen and disables confirm.
     */
    private fun setFromTokenContractInfo() {
        fromTokenContract?.let { token ->
            selectChainIndex = token.chainIndex
            binding.tvFromSymbol.text = token.currencyShortName
            binding.etSwapNum.setDecimalLength(token.currencyPrecision)
            binding.fromTokenLogo.loadTokenIcon(token.icon)
            binding.fromChainLogo.loadTokenIcon(token.chainIcon)
            binding.tvFromSymbolBalance.text = token.availableBalance_2
            CoinType.createFromValue(token.chainIndex)
            toTokenContract?.let {
                // On a cross-chain pair the funds land on the target chain, so the receive address
                // has to be the target token's own wallet address.
                if (it.chainIndex != fromTokenContract!!.chainIndex) {
                    updateReceiveAddress(it.walletAddress)
                }
            }

            // On the limited-price tab no approval lock is applied, so the coming-soon label set
            // by btnState stays.
            if (!isLimitedPrice)
                checkSwapIsAuthing()
        }
        // Same reset as a fresh screen: hides the quote panel, clears the amount and disables
        // confirm.
        if (fromTokenContract == null) {
            binding.llSwapInfo.visibility = View.GONE
            binding.etSwapNum.setText("")
            binding.tvFromSymbol.text = getString(R.string.select_token)
            binding.fromTokenLogo.setImageResource(R.mipmap.default_token_icon)
            binding.fromChainLogo.setImageResource(R.mipmap.default_token_icon)
            binding.bntConfirm.text = getString(R.string.confrim)
            binding.bntConfirm.isEnabled = false
        }
    }


    /**
     * Mirrors setFromTokenContractInfo for the target side. The label is set from the target's
     * wallet address, and the editable address field is filled as well unless both tokens share a
     * chain.
     */
    private fun setToTokenContractInfo() {
        if (toTokenContract != null) {
            binding.tvToSymbol.text = toTokenContract?.currencyShortName
            binding.toTokenLogo.loadTokenIcon(toTokenContract?.icon)
            binding.toChainLogo.loadTokenIcon(toTokenContract?.chainIcon)
            setReceiveAddress(toTokenContract?.walletAddress)
            // Same-chain pair: the label update above is enough. Any other case, including no
            // source yet, also rewrites edAddress and receiveAddress through updateReceiveAddress.
            if (fromTokenContract != null && toTokenContract!!.chainIndex == fromTokenContract!!.chainIndex) {

            } else {
                updateReceiveAddress(toTokenContract?.walletAddress)
            }

        } else {
            binding.llSwapInfo.visibility = View.GONE
            binding.etReceiveNum.setText("")
            binding.tvToSymbol.text = getString(R.string.select_token)
            binding.toTokenLogo.setImageResource(R.mipmap.default_token_icon)
            binding.toChainLogo.setImageResource(R.mipmap.default_token_icon)
            binding.bntConfirm.text = getString(R.string.confrim)
            binding.bntConfirm.isEnabled = false
        }
    }

    /**
     * Address the swap pays out to. It is sent with getSwapPrice, and sendTransaction falls back
     * to the target's wallet address when it is empty.
     */
    private var receiveAddress = ""
    /**
     * A null or empty address shows the red prompt and leaves receiveAddress as it was, so an
     * earlier address is not cleared here. A real address is shown shortened by formatAddress and
     * stored in full.
     */
    private fun setReceiveAddress(address: String?) {
        if (address.isNullOrEmpty()) {
            binding.tvReceiveAddress.setTextColor(color(R.color.color_red))
            binding.tvReceiveAddress.text =
                string(R.string.conversion_edit_address2)
        } else {
            binding.tvReceiveAddress.setTextColor(color(R.color.color_111111))
            binding.tvReceiveAddress.text = address.formatAddress()
            receiveAddress = address
        }
    }

    /**
     * 显示币种选择列表
     */
    private fun showSelectTokenPop(address: String? = null, token: String? = null) {
        // The dialog is rebuilt on first use, or whenever the token or chain list is still empty,
        // so lists that load later reach a new instance. Otherwise the existing dialog only
        // reloads its data, and the address argument is ignored.
        if (selectTokenDialog == null || swapAllTokenList.isEmpty() || chainList.isEmpty()) {
            selectTokenDialog = SelectExchangeCoinDialog(
                requireActivity(),
                address,
                null,
                swapAllTokenList,
                chainList,
                viewModel
            ) {
                // If the picked token equals the opposite side (same chainIndex and
                // contractAddress), the two sides are swapped instead of duplicated. For example,
                // with USDT as source and ETH as target, picking ETH as the source moves USDT to
                // the target and clears the inputs.
                if (selectType == 0) {
                    if (toTokenContract != null && toTokenContract?.chainIndex == it.chainIndex && toTokenContract?.contractAddress == it.contractAddress) {
                        toTokenContract = fromTokenContract
                        resetData()
                        setToTokenContractInfo()
                    }
                    fromTokenContract = it
                    setFromTokenContractInfo()
                } else {
                    if (fromTokenContract != null && fromTokenContract?.chainIndex == it.chainIndex && fromTokenContract?.contractAddress == it.contractAddress) {
                        fromTokenContract = toTokenContract
                        resetData()
                        setFromTokenContractInfo()
                    }
                    toTokenContract = it
                    setToTokenContractInfo()
                }
                // After any pick, the rate direction resets, balances and the rate are reloaded,
                // and updateState decides whether to quote again.
                isfromToTarget = false
                updateTokenBalance()
                updateState()
            }
            XPopup.Builder(requireContext())
                .moveUpToKeyboard(false)
                .enableDrag(false)
                .autoOpenSoftInput(false)
                .autoFocusEditText(false)
                .asCustom(selectTokenDialog)

        } else {
            selectTokenDialog?.reloadData()
        }
        // Shown in both paths, whether the dialog was just built or only reloaded.
        selectTokenDialog?.show()
    }

    /**
     * Balances and page 1 of the records reload only when the flag is set. It starts true and is
     * set again by onPause and by a successful transaction, so the first resume and every return
     * to the screen refresh.
     */
    override fun onResume() {
        super.onResume()
        if (isNeedRefreshTokenBalance) {
            isNeedRefreshTokenBalance = false
            updateTokenBalance()
            viewModel.obtainSwapList(1)
        }
    }

    override fun onPause() {
        super.onPause()
        isNeedRefreshTokenBalance = true
    }

    /**
     * Slippage picker. A confirmed value updates the label and reruns setSwapInfo, so the minimum
     * received amount is recomputed from the current quote without asking for a new one.
     */
    private fun showSlippageSettingPop() {
        val dialog = SlippageSettingDialog(requireContext())
        dialog.setOnItemClickListener(object : SlippageSettingDialog.OnItemClickListener {
            override fun onConfirm(value: String) {
                slippageValue = value
                binding.tvSlippage.text = "${slippageValue}%"
                setSwapInfo()
            }
        })
        XPopup.Builder(requireContext())
            .moveUpToKeyboard(true)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .asCustom(dialog)
            .show()
    }

    /**
     * Manual receive-address entry. The entered address goes to edAddress and receiveAddress, to
     * the target token's walletAddress and to the label; the second callback opens the address
     * book instead.
     */
    private fun showReceiveAddressPop() {
        receiveAddressDialog = SetExchangeAddressDialog(
            requireActivity(),
            {
                updateReceiveAddress(it)
                toTokenContract?.walletAddress = it
                setReceiveAddress(it)
            },
            {
                startAddressList()
            }
        )
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .asCustom(receiveAddressDialog)
            .show()
    }

    /**
     * Opens the address book filtered to the target token's chain, with intoType 2 and request
     * code 100. The picked address comes back through onActivityResult, and toTokenContract must
     * be set before this runs.
     */
    private fun startAddressList() {
        val intent = Intent(requireActivity(), AddressBookActivity::class.java)
        intent.putExtra("chainIndex", toTokenContract!!.chainIndex)
        intent.putExtra("intoType", 2)
        startActivityForResult(intent, 100)
    }

    /**
     * 展示交易弹窗
     */
    private fun showConfirmExchangePop(isAuth: Int) {
        // Negative codes stop with a toast before any dialog is built: -3 means not enough gas, -2
        // a general conversion error and -1 a failed approval. Any other value goes on, and only 1
        // is passed to the dialog as approved; the confirm button is the only caller here and
        // passes 1.
        if (isAuth == -3) {
            toast(string(R.string.conversion_gas_insufficient))
            return
        }
        if (isAuth == -2) {
            toast(string(R.string.conversion_error_1))
            return
        }
        if (isAuth == -1) {
            toast(string(R.string.conversion_auth_fail))
            return
        }
        // Chain entry for the source token. If no entry is found, the dialog gets an empty approve
        // address.
        val model = chainList.firstOrNull { it.chainIndex == fromTokenContract!!.chainIndex }
        mConfirmExchangeDialog = ConfirmExchangeDialog(
            requireActivity(),
            fromTokenContract!!,
            toTokenContract!!,
            swapPrice!!,
            binding.etSwapNum.text.toString(),
            slippageValue,
            model?.dexTokenApproveAddress ?: "",
            isAuth == 1
        )
        mConfirmExchangeDialog?.setOnItemClickListener(object :
            ConfirmExchangeDialog.OnItemClickListener {
            // The user confirmed amount and gas. The swap is sent only when the quote offers at
            // least one channel, and only after the password dialog succeeds. The network fee
            // shown is gasPrice × gasLimit in plain form; for example 5000000000 × 21000 gives
            // 105000000000000.
            override fun onConfirm(sendAmount: String, gasPrice: BigInteger, gasLimt: BigInteger) {
                if (swapPrice?.quoteCompareList != null && swapPrice?.quoteCompareList!!.isNotEmpty()) {
                    DialogHelper.showPwDialog(
                        requireContext(),
                        {
                            viewModel.sendTransaction(
                                fromTokenContract!!, toTokenContract!!, sendAmount,
                                "$sendAmount ${fromTokenContract!!.currencyShortName}",
                                "${binding.etReceiveNum.text} ${toTokenContract!!.currencyShortName}",
                                swapPrice!!,
                                gasPrice.multiply(gasLimt).toBigDecimal().toPlainString(),
                                "${swapPrice?.feePercent}%",
                                slippageValue,
                                gasPrice,
                                gasLimt,
                                if (receiveAddress.isNotEmpty()) receiveAddress else toTokenContract?.walletAddress!!
                            )
                        }
                    )
                } else {
                    toast(string(R.string.conversion_no_channel))
                }

            }

            // Approval requested from inside the confirm dialog. The source chain's
            // tokenContractAddress is passed to viewModel.auth after the password is entered, and
            // the result comes back through the isAuthSucceed observer.
            override fun auth() {
                // 交易授权
                val model = chainList.firstOrNull { it.chainIndex == fromTokenContract!!.chainIndex }!!
                val tokenContractAddress = model.tokenContractAddress

                DialogHelper.showPwDialog(requireContext(), {
                    viewModel.auth(
                        this@ExchangeFragment.fromTokenContract!!,
                        this@ExchangeFragment.toTokenContract!!,
                        tokenContractAddress!!,
                        swapPrice!!
                    )
                })
            }

        })
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .asCustom(mConfirmExchangeDialog)
            .show()
    }

    override fun initView() {
        initTab()
        LogUtils.e(
            "CoinType",
            CoinType.createFromValue(10000070).blockchain().name
        )
        // Colors only the first character of the address hint (span 0 to 1) in the red accent.
        val tipsText = SpannableString(string(R.string.conversion_input_address_hint))
        tipsText.setSpan(
            ForegroundColorSpan(tipsText.color(R.color.color_ce2020)),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvTips.text = tipsText
        binding.moreIv.onClick {
            requireActivity().jump(ExchangeRecordActivity::class.java)
        }
        binding.rlAddress.onClick {
            startAddressList()
        }
        // Typing counts only while the field has focus. Text that code sets while the field is
        // unfocused, such as the ellipsized form, therefore does not overwrite originalText or the
        // target's wallet address.
        binding.edAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.edAddress.isFocused) {
                    toTokenContract?.walletAddress = text.toString()
                    originalText = text.toString()
                    setReceiveAddress(text.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Recent-records list: records of type 2 use the approval row layout, all others use the
        // swap row layout. Statuses -1, 0 and 1 map to in-progress, failed and complete; any other
        // status leaves the bound text unchanged.
        binding.includeList.recyclerview.linear().setup {
            addType<SwapRecordInfo> {
                if (type == 2) {
                    R.layout.item_auth_record
                } else {
                    R.layout.item_exchange_record
                }
            }
            onBind {
                if (itemViewType == R.layout.item_auth_record) {
                    val model = getModel<SwapRecordInfo>()
                    val viewBinding = getBinding<ItemAuthRecordBinding>()
                    when (model.fromStatus) {
                        -1 -> {
                            viewBinding.tvStatus.text = string(R.string.conversion_auth_ing)
                        }

                        0 -> {
                            viewBinding.tvStatus.text = string(R.string.conversion_auth_fail)
                        }

                        1 -> {
                            viewBinding.tvStatus.text = string(R.string.conversion_auth_complete)
                        }
                    }
                } else {
                    val model = getModel<SwapRecordInfo>()
                    val viewBinding = getBinding<ItemExchangeRecordBinding>()
                    // The sent amount is shown with a leading minus sign, as an outgoing amount.
                    viewBinding.tvAmount.text = "-${model.fromTokenAmount}"
                    when (model.fromStatus) {
                        -1 -> {
                            viewBinding.tvState.text = string(R.string.conversion_state_ing)
                            viewBinding.tvState.setTextColor(color(R.color.color_77d1a))
                        }

                        0 -> {
                            viewBinding.tvState.text = string(R.string.conversion_state_fail)
                            viewBinding.tvState.setTextColor(color(R.color.color_ff3526))
                        }

                        1 -> {
                            viewBinding.tvState.text = string(R.string.conversion_state_complete)
                            viewBinding.tvState.setTextColor(color(R.color.color_17bb73))
                        }
                    }
                }
            }
            // Opens the approval detail for type 2 records and the swap detail for all others,
            // passing the record's fromTxHash under "hex".
            onClick(R.id.cl_item) {
                val model = getModel<SwapRecordInfo>()

                activity?.jump(if (model.type == 2) ExchangeAuthDetailActivity::class.java else ExchangeDetailActivity::class.java,
                    Bundle().apply {
                        putString("hex", model.fromTxHash)
                    }
                )
            }
        }
        // Tapping the rate row flips its direction. With pair ("2","4"), the first tap shows 1
        // target ≈ 4/2 = 2 source and the next shows 1 source ≈ 2/4 = 0.5 target. An unparsable
        // numerator counts as 0 and an unparsable denominator as 1.
        binding.llRate.onClick {
            viewModel.swapRate.value?.let {
                if (isfromToTarget) {
                    binding.tvRate.text = "1 ${fromTokenContract?.currencyShortName} ≈ ${
                        BigDecimalUtils.setScale(
                            ((it.first.toDoubleOrNull()
                                ?: 0.0) / (it.second.toDoubleOrNull() ?: 1.0)).toString(),
                            8
                        )
                    } ${toTokenContract?.currencyShortName}"
                } else {
                    binding.tvRate.text = "1 ${toTokenContract?.currencyShortName} ≈ ${
                        BigDecimalUtils.setScale(
                            ((it.second.toDoubleOrNull()
                                ?: 0.0) / (it.first.toDoubleOrNull() ?: 1.0)).toString(),
                            8
                        )
                    } ${fromTokenContract?.currencyShortName}"
                }
                isfromToTarget = !isfromToTarget
            }

        }
        // Pull to refresh reloads only the first page of records; the swapRecord observer ends the
        // refresh.
        binding.page.onRefresh {
            viewModel.obtainSwapList(1)
        }
    }

    /**
     * Two tabs; picking the second turns on limited-price mode and reruns btnState, and picking
     * the first turns it off.
     */
    private fun initTab() {
        val mTitles = arrayOf(
            resources.getString(R.string.conversion_tab1),
            resources.getString(R.string.conversion_tab2)
        )
        binding.tablelayout.setTabData(mTitles)
        binding.tablelayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                isLimitedPrice = position == 1
                btnState()
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    /**
     * Wallet refresh or change: clear the amounts, reload the default pair and refresh the
     * records. A switch-swap event: load the pair for the SwapToken carried in msg.obj. Auth
     * success: mark the token approved, refresh, reset the inputs and broadcast a transfer event.
     */
    override fun getMessage(msg: Message) {
        super.getMessage(msg)
        if (EventBusUtils.isRefreshWallet(msg) || EventBusUtils.isChangeWallet(msg)) {
            resetExchangeInfo()
            viewModel.obtainChainDefaultCoin()
            binding.page.refresh()
        } else if (EventBusUtils.isSwithSwap(msg)) {
            resetExchangeInfo()
            viewModel.obtainChainDefaultCoin(msg.obj as SwapToken)
        } else if (EventBusUtils.isAuthSuccess(msg)) {
            isAuth = 1
            binding.page.refresh()
            resetData()
            EventBusUtils.sendTransfer()
        }
    }


    /**
     * Registers the LiveData observers and starts the first loads: default pair, chain list,
     * cached token list and page 1 of the records.
     */
    override fun initData() {
        // An empty list keeps the previous quote. Code 0 updates the button and the panel through
        // btnState, while code 82102 only shows the error row.
        viewModel.priceList.observe(this) {
            if (it.isNotEmpty()) {
                swapPrice = it[0]
            }
            if (swapPrice != null && swapPrice?.code == 0) {
                btnState()
            } else if (swapPrice != null && swapPrice?.code == 82102) {
                binding.rtError.setVisible(true)
                binding.sp1.setVisible(true)
            }
        }

        // The failure text is split on "_": element 0 is the code and element 1 holds the number
        // used as the minimum amount. Only "82102" is handled; it stops the quote countdown,
        // empties the progress bar, disables confirm and passes the same hint to an open confirm
        // dialog. Other codes are ignored.
        viewModel.swapPriceFailure.observe(this) {
            val split = it.split("_")

            when (split[0]) {
                "82102" -> {
                    binding.rtError.setVisible(true)
                    binding.sp1.setVisible(true)

                    val units = CoinConvertUtils.getTokenBalance(
                        fromTokenContract!!.currencyShortName ?: "", fromTokenContract!!.currencyPrecision,
                        split[1].extractNumber().toDouble(),
                        0.0
                    )
                    binding.rtError.text =
                        getString(R.string.conversion_min_amount_hint, units, fromTokenContract?.currencyShortName)

                    viewModel.stopCountDown()
                    if (mConfirmExchangeDialog?.isShow() == true) {
                        mConfirmExchangeDialog?.refreshFail(
                            OkexSwapErrorCode.getError(
                                getString(
                                    R.string.conversion_min_amount_hint,
                                    units,
                                    fromTokenContract?.currencyShortName
                                ), requireContext()
                            )
                        )
                    }
                    binding.jvProgress.progress = 0f
                    binding.bntConfirm.isEnabled = false
                    binding.bntConfirm.text = string(R.string.confrim)
                    binding.bntConfirm.setBackgroundResource(R.drawable.bg_solid_dee7bd_100dp)
                    binding.bntConfirm.setTextColor(color(R.color.color_78805b))
                }
            }
        }
        // Cleared and refilled instead of replaced, so the list object already handed to
        // SelectExchangeCoinDialog stays the same one.
        viewModel.chainList.observe(this) {
            chainList.clear()
            chainList.addAll(it)
        }
        // The loading overlay is not shown while the token picker is open.
        viewModel.isLoading().observe(this) {
            if (selectTokenDialog?.isShow() != true) {
                if (it) {
                    requireActivity().showLoading(getString(R.string.send_transaction))
                } else {
                    requireActivity().dismissLoading()
                }
            }
        }
        // The default pair arrives as a list: element 0 becomes the source and element 1 the
        // target. The exchange rate is then requested for that pair.
        viewModel.currentChainToken.observe(this) {
            fromTokenContract = it.first()
            toTokenContract = it[1]
            setFromTokenContractInfo()
            setToTokenContractInfo()
            viewModel.obtainSwapRate(fromTokenContract!!, toTokenContract!!)
        }
        // On success the screen refreshes, opens the swap detail for the returned hash, clears the
        // inputs and broadcasts a transfer event. On failure the value in hash is passed to
        // exchangeToast as the message.
        viewModel.transactionResult.observe(this) {
            if (it.status) {
                isNeedRefreshTokenBalance = true
                binding.page.refresh()
                requireActivity().jump(
                    ExchangeDetailActivity::class.java,
                    Bundle().apply {
                        putString("hex", it.hash)
                    })
                resetData()
                EventBusUtils.sendTransfer()
            } else {
                exchangeToast(it.hash)
            }
        }
        // Balances are matched by chain index, owner equal to the token's wallet address and
        // symbol ignoring case. Only the source balance is shown on screen; the target's is stored
        // on its model.
        viewModel.tokenList.observe(this) {
            if (fromTokenContract != null) {
                it.find { find ->
                    find.chainIndex == fromTokenContract!!.chainIndex && find.ownerAddress == fromTokenContract!!.walletAddress && find.symbol.equals(
                        fromTokenContract!!.currencyShortName!!, true
                    )
                }?.let { f ->
                    this.fromTokenContract?.availableBalance = f.availableBalance
                    binding.tvFromSymbolBalance.text = this.fromTokenContract?.availableBalance_2
                }
            }
            if (toTokenContract != null) {
                it.find { find ->
                    find.chainIndex == toTokenContract!!.chainIndex && find.ownerAddress == toTokenContract!!.walletAddress && find.symbol.equals(
                        toTokenContract!!.currencyShortName!!, true
                    )
                }?.let { t ->
                    this.toTokenContract?.availableBalance = t.availableBalance
                }
            }
        }

        // The progress bar shows 10 minus the countdown value, so 3 shows as 7. From 9 upwards
        // updateState runs again and fetches a new quote.
        viewModel.countDown.observe(this) {
            binding.jvProgress.progress = (10f - it)
            if (it >= 9.0f) {
                updateState()
            }
        }

        // "-1" means the approval failed and only a toast is shown. Any other value is taken as
        // the approval hash and opens the approval detail.
        viewModel.isAuthSucceed.observe(this) {
            if (it == "-1") {
                toast(string(R.string.confrim))
            } else {
                binding.page.refresh()
                requireActivity().jump(
                    ExchangeAuthDetailActivity::class.java,
                    Bundle().apply {
                        putString("hex", it)
                    })
                resetData()
                EventBusUtils.sendTransfer()
            }
        }

        // When the approval countdown reaches 9, the record list is refreshed.
        viewModel.authCountDown.observe(this) {
            if (it >= 9.0f)
                binding.page.refresh()
        }

        // A result of 0 stores the flag and turns confirm into an enabled approve button. A result
        // of 1 stores the flag and goes on to fetch a quote. A result of -1 only shows a toast and
        // leaves the stored flag unchanged.
        viewModel.isAuth.observe(this) { auth ->
            when (auth) {
                -1 -> toast(string(R.string.conversion_auth_fail))
                0 -> {
                    isAuth = 0
                    binding.bntConfirm.isEnabled = true
                    binding.bntConfirm.setBackgroundResource(R.drawable.bnt_background_200dp)
                    binding.bntConfirm.setTextColor(color(R.color.black))
                    binding.bntConfirm.text = getString(R.string.auth)
                }

                1 -> {
                    isAuth = 1
                    getSwapPrice()
                }
            }
        }

        // Stores the pending approval record and reapplies the button lock straight away.
        viewModel.swapAuth.observe(this) {
            mSwapRecordInfo = it
            checkSwapIsAuthing()
        }
        viewModel.obtainChainDefaultCoin()
        getSwapChainList()
        // Ends the pull-to-refresh and shows at most the first 6 records. An empty or null list
        // switches to the no-data view.
        viewModel.swapRecord.observe(this) {
            binding.page.finishRefresh()
            binding.includeList.tvNoData.setVisible(it.records.isNullOrEmpty())
            binding.includeList.recyclerview.setVisible(!it.records.isNullOrEmpty())
            if (!it.records.isNullOrEmpty()) {
                binding.includeList.recyclerview.models = it.records.take(6)
            }
        }
        // Refilled in place for the same reason as chainList: the token picker holds this list
        // object.
        viewModel.swapTokenList.observe(this) {
            swapAllTokenList.clear()
            swapAllTokenList.addAll(it)
        }
        viewModel.getCacheSwapAllTokenList()
        viewModel.obtainSwapList(1)
        viewModel.swapRate.observe(this) {
            refreshRate(it)
        }
    }


    private fun getSwapChainList() {
        viewModel.getSwapChainList()
    }

    /**
     * Does nothing until at least one token is chosen. Balances are requested for whichever sides
     * exist, and the rate only when both exist.
     */
    private fun updateTokenBalance() {
        if (fromTokenContract == null && toTokenContract == null) return

        viewModel.updateTokenBalance(fromTokenContract, toTokenContract)
        if (fromTokenContract != null && toTokenContract != null) viewModel.obtainSwapRate(fromTokenContract!!, toTokenContract!!)
    }

    /**
     * Starts true so the first onResume already reloads balances and records.
     */
    private var isNeedRefreshTokenBalance: Boolean = true

    /**
     * 检查当前选择的swapinfo 是否正在授权
     */
    private fun checkSwapIsAuthing() {
        // With no pending approval record, this stops the approval countdown and only relabels the
        // button; whether it is enabled stays as it was. The label reads approve when approval is
        // needed, no channel when an amount is typed but the quote has no channel, and confirm
        // otherwise.
        if (mSwapRecordInfo == null) {
            viewModel.stopAuthCountDown()
            if (isAuth == 0) {
                binding.bntConfirm.text = string(R.string.auth)
            } else {
                if (binding.etSwapNum.text.toString().isNotEmpty()) {
                    if (swapPrice?.quoteCompareList != null && swapPrice?.quoteCompareList!!.isNotEmpty()) {
                        binding.bntConfirm.text = string(R.string.conversion_confirm)
                    } else {
                        binding.bntConfirm.text = getString(R.string.conversion_no_channel)
                    }
                } else {
                    binding.bntConfirm.text = string(R.string.conversion_confirm)
                }
            }
        }

        // A pending record locks the button only when its fromChainId equals the source chainId
        // and its contract matches the source contract ignoring case. A pending record for another
        // token just stops the approval countdown.
        if (fromTokenContract != null && mSwapRecordInfo != null) {
            if (fromTokenContract!!.chainId == mSwapRecordInfo!!.fromChainId && (mSwapRecordInfo!!.fromContractAddress.equals(
                    fromTokenContract!!.contractAddress,
                    true
                ) || mSwapRecordInfo!!.fromContractAddress.equals(
                    fromTokenContract!!.contractAddress, false
                ))
            ) {
                viewModel.startAuthCountDown()
                binding.bntConfirm.isEnabled = false
                binding.bntConfirm.text = string(R.string.conversion_auth_ing)
                binding.bntConfirm.setBackgroundResource(R.drawable.bg_solid_dee7bd_100dp)
                binding.bntConfirm.setTextColor(color(R.color.color_78805b))
                LogUtils.d("checkSwapIsAuthing:::${Thread.currentThread().name} 授权中 :${mSwapRecordInfo} ")
            } else {
                viewModel.stopAuthCountDown()
            }
        }
    }

    /**
     * The checks run in a fixed order: limited-price mode; approval needed (default argument 1
     * unless a caller passes 0); a balance too low; missing inputs; ready. A ready state is then
     * downgraded when the quote has no channel, and checkSwapIsAuthing may still override the
     * label and lock the button.
     */
    private fun btnState(isAuth: Int = 1) {
        if (isLimitedPrice) {
            binding.bntConfirm.isEnabled = false
            binding.bntConfirm.text = string(R.string.Coming_soon)
            binding.bntConfirm.setBackgroundResource(R.drawable.bg_solid_dee7bd_100dp)
            binding.bntConfirm.setTextColor(color(R.color.color_78805b))
        } else if (isAuth == 0) {
            binding.bntConfirm.isEnabled = true
            binding.bntConfirm.setBackgroundResource(R.drawable.bnt_background_200dp)
            binding.bntConfirm.setTextColor(color(R.color.black))
            binding.bntConfirm.text = getString(R.string.auth)
        } else {
            setSwapInfo()
            // Compares against the displayed balance string. An amount of 1.5 against "1.2" is
            // insufficient, and an unparsable balance counts as 0.
            if (binding.etSwapNum.text.toString().isNotEmpty() &&
                (binding.etSwapNum.text.toString().toDoubleOrNull() ?: 0.0) > (fromTokenContract?.availableBalance_2?.toDoubleOrNull() ?: 0.0)
            ) {
                binding.bntConfirm.isEnabled = false
                binding.bntConfirm.text = getString(R.string.insufficient_balance)
                binding.bntConfirm.setBackgroundResource(R.drawable.bg_solid_dee7bd_100dp)
                binding.bntConfirm.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.color_78805b
                    )
                )
            } else if (fromTokenContract == null || binding.etSwapNum.text.toString()
                    .isEmpty() || toTokenContract == null
            ) {
                binding.bntConfirm.isEnabled = false
                binding.bntConfirm.setBackgroundResource(R.drawable.bg_solid_dee7bd_100dp)
                binding.bntConfirm.setTextColor(color(R.color.color_78805b))
                binding.bntConfirm.text = getString(R.string.confrim)
            } else {
                // An open confirm dialog is told that a fresh quote has arrived.
                if (mConfirmExchangeDialog?.isShow() == true)
                    mConfirmExchangeDialog?.refreshSucceed()
                binding.bntConfirm.isEnabled = true
                binding.bntConfirm.setBackgroundResource(R.drawable.bnt_background_200dp)
                binding.bntConfirm.setTextColor(color(R.color.black))
                binding.bntConfirm.text = getString(R.string.confrim)

                if (swapPrice?.quoteCompareList == null || swapPrice?.quoteCompareList!!.isEmpty()) {
                    binding.bntConfirm.isEnabled = false
                    binding.bntConfirm.text = getString(R.string.conversion_no_channel)
                    binding.bntConfirm.setBackgroundResource(R.drawable.bg_solid_dee7bd_100dp)
                    binding.bntConfirm.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_78805b
                        )
                    )
                }
            }
            checkSwapIsAuthing()
        }
    }


    /**
     * 兑换
     */
    private fun getSwapPrice() {
        // A quote is requested only with both tokens chosen and an amount greater than 0.
        // Otherwise the button is left disabled with the confirm label.
        if (!(fromTokenContract == null || toTokenContract == null || binding.etSwapNum.text.toString()
                .isEmpty() || (binding.etSwapNum.text.toString().toDoubleOrNull() ?: 0.0) <= 0.0)
        ) {
            viewModel.getSwapPrice(
                fromTokenContract!!,
                toTokenContract!!,
                binding.etSwapNum.text.toString(),
                slippageValue,
                receiveAddress
            )
        } else {
            binding.bntConfirm.isEnabled = false
            binding.bntConfirm.text = getString(R.string.conversion_confirm)
            binding.bntConfirm.setBackgroundResource(R.drawable.bg_solid_dee7bd_100dp)
            binding.bntConfirm.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.color_78805b
                )
            )
        }

    }

    /**
     * 设置交易信息
     */
    private fun setSwapInfo() {

        // Nothing changes until the quote carries a fromToken. The received amount converts the
        // quote's raw toTokenAmount by the target token's decimal count.
        if (swapPrice?.fromToken == null) {
            return
        }
        binding.llSwapInfo.visibility = View.VISIBLE
        binding.rtError.setVisible(false)
        binding.sp1.setVisible(false)
        val receiveNumber = CoinConvertUtils.fromCoin(
            swapPrice?.toTokenAmount!!,
            Integer.parseInt(swapPrice?.toToken?.decimal!!)
        ).toPlainString()
        binding.etReceiveNum.text =
            CoinConvertUtils.getSwapCoinAmount(swapPrice?.toToken?.tokenSymbol!!, receiveNumber)

        // Channels sorted by output, highest first; null or empty amounts count as null and sort
        // last. The first entry is the channel shown.
        val quoteCompareList = swapPrice?.quoteCompareList?.sortedByDescending { it.amountOut?.takeIf { !it.isEmpty() }?.toDouble() }

        // 渠道信息
        quoteCompareList?.takeIf { it.isNotEmpty() }?.let {
            binding.channelLogo.loadImg(it[0].dexLogo!!)
            binding.tvChannelName.text = it[0].dexName!!
            // USD value of the input is amount × fromUsd at 2 decimals; for example 2 × 1800.5
            // shows $3601.00. An unparsable amount counts as 0.
            binding.tvSendMin.text =
                "$" + BigDecimalUtils.setScale(
                    ((binding.etSwapNum.text.toString().toDoubleOrNull() ?: 0.0) * swapPrice!!.fromUsd.toDouble()).toString(),
                    2
                )
            val toTokenBalance = CoinConvertUtils.getTokenBalance(
                swapPrice?.toToken?.tokenSymbol!!,
                Integer.parseInt(swapPrice?.toToken?.decimal!!),
                swapPrice?.toTokenAmount!!.toDouble(),
                0.0
            )
            binding.tvToSymbolBalance.text = "$" + BigDecimalUtils.setScale(
                BigDecimalUtils.multiply(toTokenBalance, swapPrice!!.toUsd).stripTrailingZeros().toPlainString()
            )
            // The slippage cut is the received amount × slippage / 100. With 100 received and 0.5
            // slippage, 0.5 is cut and 99.5 is shown as the minimum received.
            val slippage = BigDecimalUtils.multiply(
                receiveNumber,
                (slippageValue.toDouble() / 100).toString()
            ).toPlainString()

            // 最小接收
            val value = BigDecimalUtils.subtract(
                receiveNumber,
                slippage
            )
            binding.tvMinSwapNumber.text = CoinConvertUtils.getSwapCoinAmount(
                swapPrice?.toToken?.tokenSymbol!!,
                value.toPlainString()
            ) + " ${swapPrice?.toToken?.tokenSymbol}"

            // 多渠道 显示差价
            swapPrice?.quoteCompareList?.sortedByDescending { it.amountOut?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0 }?.let { list ->
                binding.tvDoduwe.setVisible(list.size >= 2)
                if (list.size >= 2) {
                    val quoteSpreadPercent =
                        (list.first().amountOut!!.toDouble() - list.last().amountOut!!.toDouble()) / list.first().amountOut!!.toDouble() * 100
                    binding.tvDoduwe.text = getString(
                        R.string.conversion_doduwe,
                        "${BigDecimalUtils.setScale(quoteSpreadPercent.toString(), 2)}%"
                    )
                }

            }
        } ?: let {
            // A quote without any channel hides the whole info panel.
            binding.llSwapInfo.visibility = View.GONE
        }
    }

    /**
     * Sets both rate labels to first / second at scale 8, so ("1","4") reads 1 source ≈ 0.25
     * target. A missing or unparsable second value divides by 1.
     */
    private fun refreshRate(rate: Pair<String, String>) {
        val rateResult = BigDecimalUtils.setScale(
            (((rate.first.toDoubleOrNull() ?: 0.0) / (rate.second.toDoubleOrNull() ?: 1.0)).toString()),
            8
        )
        val resultStr = "1 ${fromTokenContract?.currencyShortName} ≈  ${rateResult} ${toTokenContract?.currencyShortName}"
        binding.tvRate.text = resultStr
        binding.tvPrice.text = resultStr
    }

    /**
     * Recomputes the screen after any amount or pair change. The address row and tips show only
     * for cross-chain pairs. The button stays disabled while a quote is pending, and the flow goes
     * on to the approval check, which in turn leads to a new quote.
     */
    private fun updateState() {
        if (isLimitedPrice) return
        if (fromTokenContract == null) return
        binding.rlAddress.setVisible(fromTokenContract!!.chainIndex != toTokenContract!!.chainIndex)
        binding.tvTips.setVisible(fromTokenContract!!.chainIndex != toTokenContract!!.chainIndex)
        binding.bntConfirm.setBackgroundResource(R.drawable.bg_solid_dee7bd_100dp)
        binding.bntConfirm.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.color_78805b
            )
        )
        binding.bntConfirm.isEnabled = false
        // No valid amount, meaning empty, unparsable or not above 0: clear the errors, hide the
        // panel and leave confirm disabled.
        if (fromTokenContract == null || toTokenContract == null || binding.etSwapNum.text.toString()
                .isEmpty() || (binding.etSwapNum.text.toString().toDoubleOrNull() ?: 0.0) <= 0.0
        ) {
            binding.rtError.setVisible(false)
            binding.sp1.setVisible(false)
            binding.bntConfirm.text = getString(R.string.confrim)
            binding.llSwapInfo.visibility = View.GONE
        } else {

            // Checked against the balance label's text, so the amount is limited by the precision
            // actually displayed. An unparsable label fails with a number format exception here.
            if (binding.etSwapNum.text.toString()
                    .toDouble() > binding.tvFromSymbolBalance.text.toString().toDouble()
            ) {
                binding.rtError.setVisible(true)
                binding.sp1.setVisible(true)
                binding.rtError.text = getString(R.string.insufficient_balance)
                return
            } else {
                binding.rtError.setVisible(false)
                binding.sp1.setVisible(false)
            }

            binding.bntConfirm.text = getString(R.string.find_best_channel)

            // An open confirm dialog is put into its refreshing state while a new quote is
            // fetched.
            if (mConfirmExchangeDialog?.isShow() == true)
                mConfirmExchangeDialog?.startRefresh()

            // For these two chain indexes no quote is requested: the countdown stops, the progress
            // bar is emptied and a no-channel-matched label is shown.
            if (fromTokenContract!!.chainIndex == 195 || fromTokenContract!!.chainIndex == 501) {
                viewModel.stopCountDown()

                binding.jvProgress.progress = 0f
                binding.bntConfirm.isEnabled = false
                binding.bntConfirm.text = string(R.string.swap_not_channel_matched)
                binding.bntConfirm.setBackgroundResource(R.drawable.bg_solid_dee7bd_100dp)
                binding.bntConfirm.setTextColor(color(R.color.color_78805b))
            } else if (fromTokenContract!!.chainIndex == 501) {

                getSwapPrice()
            } else {
                // Any other chain goes through the approval check; the isAuth observer then either
                // offers approval or calls getSwapPrice.
                checkAuth()
            }
        }
    }


    /**
     * 重置输入栏位 重置其他栏位
     */
    private fun resetData() {
        isfromToTarget = false

        binding.etSwapNum.setText("")
        binding.etReceiveNum.setText("")
        binding.llSwapInfo.visibility = View.GONE
        binding.tvRate.text = "--"
        binding.tvSendMin.text = "$0.00"
        binding.tvToSymbolBalance.text = "$0.00"
        viewModel.stopCountDown()
    }


    /**
     *  重置交易数据
     */
    private fun resetExchangeInfo() {
        binding.etSwapNum.setText("")
        binding.etReceiveNum.setText("")
        binding.tvSendMin.text = "$0.00"
        binding.tvToSymbolBalance.text = "$0.00"
    }

    override fun setListener() {
        // Losing focus ellipsizes an address that is too wide to fit on one line. Gaining focus
        // restores the full originalText and puts the cursor at its end.
        binding.edAddress.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (isTextExceedsOneLine(
                        binding.edAddress,
                        binding.edAddress.text.toString()
                    )
                ) {
                    val truncatedText = truncateTextWithEllipsis(
                        binding.edAddress,
                        binding.edAddress.text.toString()
                    )
                    binding.edAddress.setText(truncatedText)
                }
            } else {
                binding.edAddress.setText(originalText)
                binding.edAddress.setSelection(originalText.length)
            }
        }
        /*切换 代币 互换*/
        binding.swithIv.setOnClickListener {
            // Swaps the source and the target, clears the amounts and redraws both sides. If the
            // new source has no wallet address, the token picker opens with that token's contract
            // and symbol.
            if (fromTokenContract == null && toTokenContract == null) return@setOnClickListener
            tempTokenContract = fromTokenContract
            fromTokenContract = toTokenContract
            toTokenContract = tempTokenContract
            tempSwapNum = binding.etSwapNum.text.toString()
            resetExchangeInfo()
            setFromTokenContractInfo()
            setToTokenContractInfo()

            if (fromTokenContract?.walletAddress.isNullOrEmpty()) {
                showSelectTokenPop(fromTokenContract?.contractAddress, fromTokenContract?.currencyShortName)
            }
        }

        // Every edit reruns updateState, and emptying the field also stops the quote countdown.
        binding.etSwapNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    viewModel.stopCountDown()
                }
                updateState()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.llSelectFromSymbol.onClick {
            selectType = 0
            showSelectTokenPop()
        }

        binding.llSelectToSymbol.onClick {
            selectType = 1
            showSelectTokenPop()
        }

        binding.llSlippage.onClick {
            showSlippageSettingPop()
        }

        binding.swapTipIv.onClick {
            val bundle = Bundle()
            bundle.putString("type", "SWAP_DESC")
            requireActivity().jump(CustomDescActivity::class.java, bundle)
        }

        binding.bntConfirm.onClick {
            // An observe-only wallet cannot swap, so the tap does nothing.
            if (WalletManager.instance().isObserveWallet()) return@onClick
            if (toTokenContract!!.walletAddress?.trim().isNullOrEmpty()) {
                toast(string(R.string.conversion_edit_address2))
                return@onClick
            }
            // When approval is needed, the approval screen receives the source token, its chain
            // model and the typed amount. Otherwise the confirm dialog opens as approved.
            if (isAuth == 0) {
                val model = chainList.firstOrNull { it.chainIndex == fromTokenContract!!.chainIndex }
                val bundle = Bundle()
                bundle.putParcelable("tokenContract", fromTokenContract)
                bundle.putParcelable("chain", model)
                bundle.putString("authAmount", binding.etSwapNum.text.toString())
                requireActivity().jump(ExchangeAuthActivity::class.java, bundle)
            } else {
                showConfirmExchangePop(1)
            }

        }

        binding.tvAllRecord.onClick {
            requireActivity().jump(ExchangeRecordActivity::class.java)
        }
        binding.llChannel.onClick {
            showSelectSwapChannelPop()
        }

        binding.tvReceiveAddress.onClick {
            // A same-chain pair edits the address in the dialog; a cross-chain pair picks it from
            // the address book for the target chain.
            if (toTokenContract != null && fromTokenContract!!.chainIndex == toTokenContract!!.chainIndex) {
                showReceiveAddressPop()
            } else {
                startAddressList()
            }
        }
        // Copies the displayed balance text into the amount field for native and other tokens
        // alike. This fires the amount watcher and so a new quote.
        binding.tvMax.onClick {
            fromTokenContract?.let { f ->
                if (f.contractAddress.equals(Constants.NativeToken.NATIVE, true)) {
                    val money = CoinConvertUtils.toCoin(
                        binding.tvFromSymbolBalance.text.toString(),
                        f.currencyPrecision
                    ).toPlainString()
                    val availableBalance = CoinConvertUtils.getTokenBalance(
                        f.currencyShortName ?: "",
                        f.currencyPrecision,
                        money.toDouble() - (gweiPrice?.toDouble() ?: 0.0),
                        0.0
                    )
                    binding.etSwapNum.setText(binding.tvFromSymbolBalance.text.toString())
                } else {
                    binding.etSwapNum.setText(binding.tvFromSymbolBalance.text.toString())
                }
            }
        }
    }

    /**
     * Does nothing until the chain list has loaded. It then sends the source token, the amount and
     * that chain's token contract and approve addresses to checkCoinAuthV2, using empty strings
     * for missing addresses.
     */
    private fun checkAuth() {
        if (chainList.isNotEmpty()) {
            val model = chainList.firstOrNull { it.chainIndex == fromTokenContract!!.chainIndex }!!
            val tokenContractAddress = model.tokenContractAddress
            viewModel.checkCoinAuthV2(
                fromTokenContract!!,
                binding.etSwapNum.text.toString(),
                tokenContractAddress ?: "",
                model.dexTokenApproveAddress ?: ""
            )
        }
    }

    /**
     * 显示选择交易渠道
     */
    private fun showSelectSwapChannelPop() {
        // Channel picker. Choosing a channel copies the current quote with toTokenAmount set from
        // that channel's amountOut, converted by the target's decimals. Posting the copy to
        // priceList reruns the priceList observer, which redraws through btnState.
        val dialog = SelectSwapChannelDialog(requireContext(), swapPrice!!)
        dialog.setOnItemClickListener(
            object :
                SelectSwapChannelDialog.OnItemClickListener {
                override fun onSelect(quoteCompare: QuoteCompareList) {
                    var temp: SwapPrice = swapPrice!!
                    temp = temp.copy(toTokenAmount = CoinConvertUtils.toCoin(quoteCompare.amountOut!!, Integer.parseInt(temp.toToken?.decimal!!)).toPlainString())
                    viewModel.priceList.value = listOf(temp)
                }
            })
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()
    }

    /**
     * Any OK result is treated as an address pick, whatever the request code. A missing extra
     * gives the dialog an empty string and leaves updateReceiveAddress with null, which it stores
     * as "".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            receiveAddressDialog?.setAddress(data?.getStringExtra("address") ?: "")
            updateReceiveAddress(data?.getStringExtra("address"))
        }
    }

    /**
     * 检查文本在 EditText 中是否超过一行的可用宽度
     */
    private fun isTextExceedsOneLine(editText: EditText, text: String): Boolean {
        // Before layout the view width is 0, so the available width is negative and any non-empty
        // text counts as too wide. For this reason updateReceiveAddress defers the truncation with
        // post.
        val availableWidth = editText.width - editText.paddingLeft - editText.paddingRight
        val textWidth = editText.paint.measureText(text)
        return textWidth > availableWidth
    }

    /**
     * 添加省略号的方法
     */
    private fun truncateTextWithEllipsis(editText: EditText, text: String): String {
        // Cuts the text at the end with an ellipsis so that it fits the field's width without
        // padding.
        val availableWidth = editText.width - editText.paddingLeft - editText.paddingRight
        val truncatedText = TextUtils.ellipsize(
            text, editText.paint, availableWidth.toFloat(), TextUtils.TruncateAt.END
        )

        return truncatedText.toString()
    }

    companion object {
        @JvmStatic
        fun newInstance(): ExchangeFragment {
            return ExchangeFragment()
        }
    }

    override fun getRigisterEventBus() = true

    /**
     * 设置收款地址
     */
    fun updateReceiveAddress(address: String?) {
        LogUtils.d("updateReceiveAddress::::$address")
        binding.edAddress.setText(address)
        originalText = address ?: ""
        receiveAddress = address ?: ""
        if (isTextExceedsOneLine(
                binding.edAddress, originalText
            )
        ) {
            binding.edAddress.post {
                val truncatedText = truncateTextWithEllipsis(
                    binding.edAddress, originalText
                )
                binding.edAddress.setText(truncatedText)
            }
        }
    }

}
