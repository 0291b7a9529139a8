/*
 * Works out the Bitcoin fee for a transfer and sends it. The UTXO list and fee rate come from
 * BtcViewModel observers. Each edit of the address or amount field that leaves a valid address and
 * a positive amount picks inputs largest first, signs a P2WPKH transaction with them, and prices
 * its bytes at the per-byte rate. The chosen inputs (wxfutxos) and rate are kept, and
 * sendTransaction signs again with them. So a fee must have been computed before sending, or the
 * signing gets no inputs and a rate of 0.
 */
package com.raldetro.web3.ui.home.transfer

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import com.raldetro.web3.R
import com.raldetro.web3.core.chain.btc.BtcConvert
import com.raldetro.web3.core.chain.btc.BtcSigner
import com.raldetro.web3.core.chain.btc.BtcViewModel
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.databinding.TransferGasBtcViewBinding
import com.raldetro.web3.ext.setVisible
import com.raldetro.web3.ext.toast
import com.raldetro.web3.model.TransactionParam
import com.raldetro.web3.model.Utxos
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.utils.Numeric
import java.math.BigDecimal
import java.math.RoundingMode
import wallet.core.jni.BitcoinFee
import wallet.core.jni.CoinType
import wallet.core.jni.proto.Common

class BtcGasFeeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseGasFeeView<BtcViewModel>(context, attrs, defStyleAttr) {

    private lateinit var binding: TransferGasBtcViewBinding
    /**
     * Sat per byte, set on each fee calculation from feeRate in sat divided by 1000, e.g. 10000
     * sat gives 10.
     */
    private var rate:Long = 0
    private var feeRate:String = "0"   //单位  BTC
    /**
     * Replaced wholesale on each emission of the view model's list.
     */
    private val utxoList = mutableListOf<Utxos>()
    private var btcSign:String = ""
    /**
     * Inputs picked by the last fee calculation; resetSign signs with this same list.
     */
    private val wxfutxos = mutableListOf<Utxos>()

    init {
        binding = TransferGasBtcViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initView() {

    }

    override fun initData() {
        // Observers are registered before the fetches below start, so their results land here. A
        // new list or rate does not recompute the fee; that waits for the next field edit.
        viewModel?.utxoList!!.observe(lifecycleOwner) { list ->
            utxoList.clear()
            utxoList.addAll(list!!)
        }

        viewModel?.feeRate!!.observe(lifecycleOwner) {
            feeRate = it
        }

        viewModel?.getutxos(token.ownerAddress)
        viewModel?.getFeeRate_2()


    }

    /**
     * utxos -账户utxos列表    feeRate  费率   单位BTC
     */
    private fun getTransactionFee(utxos: List<Utxos>, feeRate: String) {
        // Returning here leaves gasFee and hasErrorMsg as the last calculation set them.
        if (utxos.isEmpty() || feeRate.length == 0){
            return
        }

        val to = etAddress.text.toString().trim()
        val amount = etAmount.text.toString().trim()
        val value_sat = BtcConvert.toSat(amount, BtcConvert.Unit.BTC)   //转成SAT

        val feeRateValue = BtcConvert.toSat(feeRate.toBigDecimal(), BtcConvert.Unit.BTC).divide(BigDecimal(1000),RoundingMode.HALF_EVEN)
        rate = feeRateValue.toLong()

        val input_utxos = getTransactionUtxo(value_sat,utxos,rate)

        // Replaced even when empty, so a later send uses the empty list.
        wxfutxos.clear()
        wxfutxos.addAll(input_utxos)
        if (input_utxos.isEmpty()){
            hasErrorMsg = context.getString(R.string.btc_transfer_amount_too_small)
            toast(hasErrorMsg)
            LogUtils.e("utxos----isEmpty-----")
            gasFee = "0"
            return
        }
        // Signing with the chosen inputs gives the real transaction. Its byte size times rate
        // gives the fee. A non-zero first value is a SigningError code, or -1 with the message.
        val pair = BtcSigner.transferSignP2WPKH(token, to, value_sat.toBigInteger(),input_utxos,rate)
        if (pair.first != 0) {
            // forNumber returns null for a code that is not in the enum, and the message is then
            // shown instead.
            hasErrorMsg = Common.SigningError.forNumber(pair.first)?.name ?: pair.second
            toast(hasErrorMsg)
            gasFee = "0"
        } else {
            hasErrorMsg = ""
            btcSign = pair.second
            // The fee comes from the signed bytes and the rate, so it matches the inputs that were
            // actually picked.
            gasFee = BitcoinFee.calculateFee(Numeric.hexStringToByteArray(btcSign),rate.toString())
            LogUtils.e("btc fee-------$gasFee")
        }
    }

    /**
     * @param utxoList 可以使用的UTXOS
     * @param amount 用户转账输入的金额 单位 sat
     * @param feeRate 费率    sat/byte
     */
    fun getTransactionUtxo(amount:BigDecimal, utxoList: List<Utxos>?, feeRate:Long): List<Utxos> {
        // Takes the largest outputs first and stops once their sum reaches amount plus 3800 sat for
        // the fee, e.g. 5000, 3000 and 1000 sat for 6000 → all three (9000). With no outputs left,
        // a sum that reaches amount alone is taken, as when the whole balance is sent. Returns
        // empty when the total never gets to amount.
        var  totalInputValue = 0L  //累计输入金额
        // Sorting makes a copy, so the caller's list keeps its order; a null list yields no
        // inputs.
        val input = utxoList?.sortedByDescending { it.value }
        val selectedUtxos = mutableListOf<Utxos>()
        for (utxo in input?: emptyList()) {
            totalInputValue += utxo.value
            selectedUtxos.add(utxo)
            // amount.toLong() drops any fraction of a sat before the comparison.
            if (totalInputValue >= amount.toLong() + 3800){  //足够支付金额
                return selectedUtxos
            }else if(totalInputValue >= amount.toLong() && selectedUtxos.size == input?.size){
                return selectedUtxos
            }

        }
        return emptyList()  //金额不足 返回空

    }


    override fun setListener() {
        etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val amount = (s).toString().trim()
                val amountText = etAmount.text.toString()
                if (WalletManager.instance().isValidAddress(CoinType.BITCOIN, amount) && amountText.isNotEmpty() && amountText.toDouble() > 0 && token.availableBalance > 0)  {
                    getTransactionFee(utxos = utxoList, feeRate = feeRate)
                }
            }
        })

        etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val amount = (s).toString().trim()
                val address = etAddress.text.toString().trim()

                // The same guard as the address watcher, but it reads the address from its field
                // and the amount from the edited text.
                if (WalletManager.instance().isValidAddress(CoinType.BITCOIN, address) && amount.isNotEmpty() && amount.toDouble() > 0 && token.availableBalance > 0)  {
                    getTransactionFee(utxos = utxoList, feeRate = feeRate)
                }


                //切换汇率 usd元
                if (amount.isEmpty()) {
                    tvUsdAmount?.setVisible(false)
                } else {
                    tvUsdAmount?.setVisible(true)
                    tvUsdAmount?.text = token.getCurrencyBalance(amount)
                }
            }
        })
    }

    override fun sendTransaction(transferAmount: String, isGasPoolTransaction: Boolean, sendType: Int) {
        // The signed payload is built here from transferAmount, not from the amount field's text.
        // contractAddress is asserted non-null.
        viewModel?.sendTransaction(
            TransactionParam(
                fromAddress = token.ownerAddress,
                contractAddress = token.contractAddress!!,
                toAddress = etAddress.text.toString().trim(),
                amount = transferAmount,
                decimals = token.decimals,
                accountId = token.accountId,
                coinType = CoinType.createFromValue(token.chainIndex),
                sign = resetSign(transferAmount))
        )
    }

    private fun resetSign(transferAmount: String): String {
        // Converts transferAmount with the token's decimals and reuses the inputs and rate from
        // the last fee calculation. Only the second element of the pair is passed on.
        return BtcSigner.transferSignP2WPKH(token,etAddress.text.toString().trim(),CoinConvertUtils.toCoin(transferAmount, token.decimals).toBigInteger(), wxfutxos,rate).second
    }

    /**
     * Nothing to release; the observers are tied to lifecycleOwner.
     */
    override fun onDestory() {

    }


}
