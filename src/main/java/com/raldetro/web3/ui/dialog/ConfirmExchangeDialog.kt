/*
 * Builds a bottom popup that shows a token swap for the user to check, either as an authorization
 * step or as the final swap confirmation, depending on isAuth. onCreate fills the views, finds the
 * wallet's native-coin record for the source chain, and then calls updateSwapPrice, which needs
 * that record to show the gas fee and set estimateGasFee. The confirm button reads that estimate
 * and the native balance, works out the amount to send, and passes it to the listener's onConfirm,
 * or calls auth in authorization mode. The caller uses refreshSucceed and refreshFail to enable
 * the button or to disable it with a message.
 */
package com.raldetro.web3.ui.dialog

import androidx.fragment.app.FragmentActivity

import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.databinding.DialogExchangeConfirmBinding
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.color
import com.raldetro.web3.ext.copy
import com.raldetro.web3.ext.formatAddress
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.setVisible
import com.raldetro.web3.ext.string
import com.raldetro.web3.ext.toast
import com.raldetro.web3.model.SwapPrice
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.utils.BigDecimalUtils
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.utils.LogUtils
import com.lxj.xpopup.core.BottomPopupView

import java.math.BigDecimal
import java.math.BigInteger

/**
 * 交易币授权
 */
class ConfirmExchangeDialog(
    activity: FragmentActivity,
    private var fromTokenContract: TokenContract,
    private var toTokenContract: TokenContract,
    private var swapPrice: SwapPrice,
    private var fromAmount: String,
    private var slippageValue: String,
    private var tokenContractAddress: String,
    private val isAuth:Boolean,//false授权 true确认兑换
) : BottomPopupView(activity) {

    private lateinit var mBinding: DialogExchangeConfirmBinding
    private var nativeToken: Token?=null
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Set in updateSwapPrice to gasPrice times gasLimit, so a price of 20 and a limit of 21000
     * give 420000.
     */
    private var estimateGasFee = BigInteger.ZERO
    /**
     * Only the value 1 blocks the confirm action with a gas-insufficient toast, and the dialog is
     * still dismissed afterwards.
     */
    private var isFeeGreaterThanAmount = 0// 0默认 1 gas费不足

    private var gasPrice = BigInteger.ZERO
    private var gasLimt = BigInteger.ZERO
    override fun onCreate() {
        super.onCreate()
        mBinding = DialogExchangeConfirmBinding.bind(popupImplView)
        mBinding.ibClose.onClick { dismiss() }
        // isAuth false shows the authorization texts and isAuth true shows the swap confirmation
        // texts. The same flag picks which rows are visible below.
        if (!isAuth){
            mBinding.tvTitle.text = string(R.string.conversion_auth_confirm)
            mBinding.tvTips.text = string(R.string.conversion_auth_confirm_tips)
        }else{
            mBinding.tvTitle.text = string(R.string.conversion_confirm)
            mBinding.tvTips.text = string(R.string.conversion_confirm_tips)
        }
        mBinding.tvFromAddress.text = fromTokenContract.chainName
        mBinding.tvToAddress.text = toTokenContract.chainName
        mBinding.tvFromTokenAmount.text = "$fromAmount ${fromTokenContract.currencyShortName}"
        // Searches the tokens stored for the source chain under an empty contract address and
        // keeps the one whose owner matches the source wallet, ignoring case. This must run before
        // updateSwapPrice, which force-unwraps nativeToken's symbol and decimals.
        nativeToken = MyApp.getAppDatabase()?.tokenDao()?.getTokenListByContractAddressAndChainIndex(
            "",
            fromTokenContract.chainIndex
        )?.find { it.ownerAddress.equals(fromTokenContract.walletAddress, true) }
        updateSwapPrice(swapPrice)
        // The slippage text gets a percent sign, so "0.5" is shown as "0.5%".
        mBinding.tvSpot.text = activity.getString(R.string.conversion_spot_default3,"${slippageValue.toString()}%")
        mBinding.rlAuthorization.setVisible(!isAuth)
        mBinding.rtAllowanceHint.setVisible(!isAuth)
        mBinding.llSpot.setVisible(isAuth)
        mBinding.llServiceFee.setVisible(isAuth)
        mBinding.llAuthFee.setVisible(isAuth)
        mBinding.llAuthAddress.setVisible(!isAuth)
        mBinding.llInfo1.setVisible(isAuth)

        mBinding.tvInfo3.text = tokenContractAddress.formatAddress()
        mBinding.tvInfo3.onClick {
            this.tokenContractAddress.copy()
        }


        mBinding.bntConfirm.setOnClickListener {
            // The gas values are copied from swapPrice when the button is clicked, and these are
            // the values handed to onConfirm.
            gasPrice = swapPrice.gasPrice
            gasLimt = swapPrice.gasLimit
            if (isFeeGreaterThanAmount == 1) {
                //gas费超
                toast(string(R.string.conversion_gas_insufficient))
            } else {
                if (isAuth){
                    //确认兑换
                    var newAmount = ""
                    // The source token counts as the native coin when its swap contract address
                    // equals its contract address, ignoring case.
                    if (fromTokenContract.swapContractAddress.equals(fromTokenContract.contractAddress, true)){
                        //原生币  余额不够发送最大值
                        val feeValue = BigDecimal(estimateGasFee)
                        val transferAmountValue = CoinConvertUtils.toCoin(fromAmount, nativeToken?.decimals!!)
                        // The total to cover is the gas estimate plus the send amount plus the
                        // router's otherNativeFee, which counts as "0" when any part of that chain
                        // is null. The sum is compared as a Double with the native coin's
                        // available balance.
                        val totalValue =
                            feeValue.add(transferAmountValue).add(BigDecimal(swapPrice.swapTransaction?.router?.otherNativeFee?:"0")).toDouble()
                        if (totalValue > nativeToken?.availableBalance!!) {
                            //超出余额
                            val symbol = nativeToken?.symbol!!
                            // When the balance is too small, the gas estimate and otherNativeFee
                            // are taken off the send amount, and the remainder is formatted with
                            // the native coin's symbol and decimals.
                            val tokenValue =
                                CoinConvertUtils.toCoin(fromAmount, nativeToken?.decimals!!).subtract(BigDecimal(estimateGasFee)).subtract(BigDecimal(swapPrice.swapTransaction?.router?.otherNativeFee?:"0"))
                                    .toDouble()
                            val decimals = nativeToken?.decimals!!
                            val amount = CoinConvertUtils.getTokenBalance(
                                symbol,
                                decimals,
                                tokenValue
                            )
                            // If nothing positive is left, the error toast is shown and the dialog
                            // stays open, because the early return skips dismiss.
                            if (amount.toDouble() <= 0) {
                                toast(string(R.string.conversion_error_1))
                                return@setOnClickListener
                            } else {
                                newAmount = amount
                            }
                        } else {
                            newAmount = fromAmount
                        }
                    }else{
                        //非原生币
                        val feeValue = BigDecimal(estimateGasFee)
                        // For a non-native source token, only the gas estimate plus otherNativeFee
                        // has to fit in the native balance. The requested amount is sent
                        // unchanged.
                        val totalValue = feeValue.add(BigDecimal(swapPrice.swapTransaction?.router?.otherNativeFee ?:"0")).toDouble()
                        if (totalValue > nativeToken?.availableBalance!!) {
                            toast(string(R.string.conversion_gas_insufficient))
                            return@setOnClickListener
                        } else {
                            newAmount = fromAmount
                        }
                    }

                    //gas费不能超过兑换金额
                    val gasFee = CoinConvertUtils.getCurrencyBalance(
                        nativeToken?.symbol!!,
                        nativeToken?.decimals!!,
                        estimateGasFee.toDouble(),
                        0.0,
                        chainIndex = nativeToken?.chainIndex!!,
                        contractAddress = "",
                        currency = "USD",
                        unitIsGone = true
                    )
                    val transferU =
                        (BigDecimalUtils.setScale(
                            newAmount.toDouble().times(swapPrice.fromUsd!!.toDouble())
                                .toString(), 2
                        ).toDouble())
                    LogUtils.d( "checkCoinAuth gasfee:::$gasFee transferU:::$transferU")
                    if (gasFee.toDouble() > transferU.toDouble()) {
                        toast(string(R.string.conversion_error_1))
                        return@setOnClickListener
                    }
                    onItemClickListener?.onConfirm(
                        newAmount,
                        gasPrice,
                        gasLimt
                    )
                }else{
                    //授权
                    onItemClickListener?.auth()
                }
            }
            // Runs after onConfirm, after auth, and after the gas-insufficient toast. The early
            // returns above are the only paths that keep the dialog open.
            dismiss()

        }
    }

    /**
     * Shows the output amount and the gas fee, stores the fee in estimateGasFee, and binds the
     * wallet address rows with tap-to-copy along with the token and chain icons.
     */
    private fun updateSwapPrice(swapPrice: SwapPrice) {
        mBinding.tvToTokenAmount.text =
            "${CoinConvertUtils.getSwapCoinAmount(toTokenContract.currencyShortName!!,CoinConvertUtils.fromCoin(swapPrice.toTokenAmount!!, toTokenContract.currencyPrecision).toPlainString() )} ${toTokenContract.currencyShortName}"
        // The chain symbol shown beside the fee comes from Constants.chainList, matched by the
        // source chain index. It appears as "null" if no chain matches.
        val chainInfo = Constants.chainList.find { c -> fromTokenContract.chainIndex == c.chainIndex }
        val gasfee = swapPrice.gasPrice.multiply(swapPrice.gasLimit)

        estimateGasFee = BigDecimal(gasfee).toBigInteger()
        val gas =
            CoinConvertUtils.getTokenBalance(
                nativeToken?.symbol!!,
                nativeToken?.decimals!!,
                swapPrice.gasPrice.multiply(swapPrice.gasLimit).toDouble()
            )
        mBinding.tvGasFee.text = "$gas ${chainInfo?.symbol}"
        mBinding.tvInfo1.text = toTokenContract.walletAddress.formatAddress()
        mBinding.tvInfo2.text = fromTokenContract.walletAddress.formatAddress()

        mBinding.tvInfo1.onClick {
            toTokenContract.walletAddress.copy()
        }
        mBinding.tvInfo2.onClick {
            fromTokenContract.walletAddress.copy()
        }
        mBinding.fromTokenLogo.loadTokenIcon(fromTokenContract.icon)
        mBinding.fromChainLogo.loadChainIcon(fromTokenContract.chainIndex, fromTokenContract.chainIcon)

        mBinding.toTokenLogo.loadTokenIcon(toTokenContract.icon)
        mBinding.toChainLogo.loadChainIcon(toTokenContract.chainIndex, toTokenContract.chainIcon)

    }
    /**
     * Only logs whether the binding exists yet, and it touches no views.
     */
    fun startRefresh(){
        LogUtils.e("startRefresh---------------"+(this::mBinding.isInitialized))
    }
    /**
     * May be called before onCreate or while the popup is hidden. The isShow check and the
     * isInitialized check make those calls do nothing.
     */
    fun refreshSucceed(){
        LogUtils.e("refreshSucceed---------------"+(this::mBinding.isInitialized))
        if(!isShow){
            return
        }
        if (this::mBinding.isInitialized){
            mBinding.bntConfirm.isEnabled = true
            mBinding.bntConfirm.setBackgroundResource(R.drawable.bnt_background_200dp)
            mBinding.bntConfirm.setTextColor(color(R.color.black))
            mBinding.bntConfirm.setText(string(R.string.confrim))
        }
    }
    /**
     * Disables the confirm button and uses its label to show the given message, with the same
     * guards as refreshSucceed.
     */
    fun refreshFail(msg:String){
        if(!isShow){
            return
        }
        if (this::mBinding.isInitialized){
            mBinding.bntConfirm.isEnabled = false
            mBinding.bntConfirm.setText(msg)
            mBinding.bntConfirm.setBackgroundResource(R.drawable.bg_solid_dee7bd_100dp)
            mBinding.bntConfirm.setTextColor(color(R.color.color_78805b))
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_exchange_confirm
    }

    interface OnItemClickListener {
        /**
         * Gets the possibly reduced send amount worked out on click, together with the gas price
         * and limit copied from swapPrice at that moment.
         */
        fun onConfirm(sendAmount: String, gasPrice: BigInteger, gasLimt: BigInteger)
        fun auth()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }
    /**
     * Caps the popup at 90% of the screen height, so a 2000-pixel screen allows 1800.
     */
    override fun getMaxHeight(): Int {
        return (DensityUtils.getScreenHeight(context) * .9f).toInt()
    }
}
