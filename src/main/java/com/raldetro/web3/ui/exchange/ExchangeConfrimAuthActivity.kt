/*
 * Shows a swap token-approval request and computes its network fee, then submits the approval
 * after a balance check and password entry. initData reads the launch extras into lateinit fields,
 * fills the views, and derives the fee as gasLimit times gasPrice, priced in the wallet's native
 * token. setListener's buttons rely on those fields, so they must be set first. Approval goes
 * through ExchangeViewModel.authV2, and its isLoading and isAuthSucceed LiveData drive the
 * progress dialog and the final navigation.
 */
package com.raldetro.web3.ui.exchange

import androidx.activity.viewModels
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityExchangeConfirmAuthBinding
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.dismissLoading
import com.raldetro.web3.ext.jumpTop
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.showLoading
import com.raldetro.web3.ext.toast
import com.raldetro.web3.helper.DialogHelper
import com.raldetro.web3.model.ChainModel
import com.raldetro.web3.model.SwapApprove
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.EventBusUtils
import java.math.BigInteger

/**
 * Expects Parcelable extras "tokenContract", "chain" and "swapApprove" plus a String "amount"; any
 * missing one throws a NullPointerException in initData through the !! operators.
 */
class ExchangeConfrimAuthActivity : BaseActivity<ActivityExchangeConfirmAuthBinding>() {

    private val viewModel: ExchangeViewModel by viewModels()
    private lateinit var tokenContract: TokenContract
    private lateinit var chainModel: ChainModel
    private lateinit var swapApprove: SwapApprove
    /**
     * Fee text formatted by CoinConvertUtils, forwarded unchanged to authV2.
     */
    private var gasFee = "0"
    private lateinit var nativeToken: Token
    /**
     * Raw gasLimit * gasPrice product, used only for the balance check in setListener.
     */
    private var gasFeeWei: BigInteger = BigInteger.ZERO


    override fun initView() {
        initTitle("")
    }

    override fun initData() {
        tokenContract = intent.extras?.getParcelable("tokenContract")!!
        chainModel = intent.extras?.getParcelable("chain")!!
        swapApprove = intent.extras?.getParcelable("swapApprove")!!
        binding.tvAuthAddress.text = chainModel.dexTokenApproveAddress
        binding.tvWalletAddress.text = tokenContract.walletAddress
        // Case-insensitive match; when the token's own contract equals its swap contract, the
        // chain's token contract address is displayed instead.
        if(tokenContract.contractAddress.equals(tokenContract.swapContractAddress,true)){
            binding.tvContractAddress.text = chainModel.tokenContractAddress
        }else{
            binding.tvContractAddress.text = tokenContract.contractAddress
        }
        binding.tvCallData.text = swapApprove.data
        binding.tvAuthToken.text = tokenContract.currencyShortName
        binding.tvAuthNumber.text = intent.extras!!.getString("amount")!!
        binding.chainIcon.loadChainIcon(logoUrl = tokenContract.chainIcon)
        binding.tvChainName.text = getString(R.string.exchage_auth_network_fee,tokenContract.chainName)
        binding.tvTokenName.text = getString(R.string.exhcange_contract_address,tokenContract.currencyShortName)

        // A null gasLimit or gasPrice becomes "0", giving a zero fee; a non-numeric string throws
        // NumberFormatException. Example: 60000 * 5000000000 = 300000000000000.
        val gasLimit = BigInteger(swapApprove?.gasLimit?:"0")
        val gasPrice = BigInteger(swapApprove?.gasPrice?:"0")

        // Native token of the chain held by the paying wallet
        var toToken = MyApp.appDatabase?.tokenDao()
            ?.getTokenListByContractAddressAndChainIndex(
                "", tokenContract.chainIndex
            )
            ?.find { it.ownerAddress.equals(tokenContract.walletAddress, true) }

        // Throws if no stored token for this chain belongs to the paying wallet.
        nativeToken = toToken!!
        // Gas fee in wei = gas limit * gas price
        gasFeeWei = gasLimit.multiply(gasPrice)
        // The BigInteger product is passed as a Double, so very large values lose precision before
        // formatting.
        gasFee = CoinConvertUtils.getTokenBalance(
            nativeToken?.symbol!!, nativeToken!!.decimals, gasLimit.multiply(
                gasPrice
            ).toDouble()
        )
        // Same product fed to getCurrencyBalance with zero extra values; the result is shown in
        // brackets after the fee.
        val exchangeValue = CoinConvertUtils.getCurrencyBalance(nativeToken?.symbol!!, nativeToken!!.decimals, gasLimit.multiply(
            gasPrice
        ).toDouble(), 0.0, 0, tokenContract.chainIndex, "")
        binding.tvGasFee.text = "$gasFee ${nativeToken?.symbol}($exchangeValue)"

        viewModel.isLoading.observe(this){
            if (it){
                showLoading(getString(R.string.send_transaction))
            }else{
                dismissLoading()
            }
        }

        // Only "-1" counts as failure and leaves the screen open; any other value posts the
        // auth-success event and returns to MainActivity.
        viewModel.isAuthSucceed.observe(this){
            if (it=="-1"){
                getString(R.string.conversion_auth_fail).toast()
            }else{
                EventBusUtils.authSuccess()
                jumpTop(MainActivity::class.java)
                finish()
            }
        }
    }

    override fun setListener() {
        binding.bntRefuse.onClick {
            finish()
        }
        binding.bntSure.onClick {
            // Both sides are compared as doubles; a fee exactly equal to availableBalance passes.
            if(gasFeeWei.toDouble()>nativeToken.availableBalance.toString().toDouble()){
                getString(R.string.conversion_auth_gas_insufficient).toast()
            }else{
                // authV2 runs only from the password dialog callback and receives the chain's
                // tokenContractAddress, whichever address was displayed.
                DialogHelper.showPwDialog(this, {
                    viewModel.authV2(
                        tokenContract,
                        chainModel.tokenContractAddress!!,
                        swapApprove,
                        gasFee
                    )
                })
            }

        }
        // Each address label copies its value to the clipboard on tap.
        binding.tvAuthAddress.onClick {
            AppUtils.copyText(this,chainModel.dexTokenApproveAddress!!)
        }
        binding.tvWalletAddress.onClick {
            AppUtils.copyText(this,tokenContract.walletAddress!!)
        }
        binding.tvContractAddress.onClick {
            AppUtils.copyText(this,tokenContract.contractAddress!!)
        }
    }

}
