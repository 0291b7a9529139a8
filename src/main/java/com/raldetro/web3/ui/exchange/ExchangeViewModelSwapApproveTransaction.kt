/*
 * Fetches an approval transaction for a swap spender from the API and fills in its gas fields by
 * chain. The class captures the token contract, spender and amount when it is built. Invoking it
 * calls the API and takes the first result. For chains whose blockchain name is ETHEREUM it sets
 * the gas price from the node and the gas limit from the chain's ERC-20 entry; for Tron it sets
 * fixed values. swapApproveTransactionRequest wraps a new instance in a suspend lambda that does
 * this work when it runs.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.core.chain.evm.EvmSource
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.ChainGasLimt
import com.raldetro.web3.model.SwapApprove
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.utils.BigDecimalUtils
import com.raldetro.web3.utils.CoinConvertUtils
import java.math.BigDecimal
import wallet.core.jni.CoinType

    /**
     * 获取swap 授权交易
     * @param fromTokenContract 转这个币种
     * @param spenderAddress spender地址
     * @param approveAmount 授权额度
     * @return SwapApprove 授权
     */
    internal class ExchangeViewModelSwapApproveTransaction {
        private var fromTokenContract: TokenContract
        private var spenderAddress: String
        private var approveAmount: BigDecimal
        constructor(
            fromTokenContract: TokenContract,
            spenderAddress: String,
            approveAmount: BigDecimal
        ){
            this.fromTokenContract = fromTokenContract
            this.spenderAddress = spenderAddress
            this.approveAmount = approveAmount
        }

        suspend operator fun invoke(): SwapApprove? {
            // Only the first entry of the response data is used. With no data the result is null,
            // and the safe calls below skip every gas assignment.
            val approveTransaction = ApiSource.instance().swapApproveTransaction(fromTokenContract, spenderAddress,approveAmount).data?.firstOrNull()
            val symbol =
                CoinType.createFromValue(fromTokenContract.chainIndex).blockchain().name.uppercase()
            // The branch is chosen from the upper-cased blockchain name of the token's chain
            // index. Any other chain gets the API result back unchanged.
            if (symbol == "ETHEREUM") {
                val chainType = CoinType.createFromValue(fromTokenContract.chainIndex)
                val ethGasPrice = EvmSource.instance(chainType).ethGasPrice().gasPrice
                // The node's gas price is raised by 25% and truncated to an integer, so a price of
                // 10 becomes 12.5 and is stored as "12".
                approveTransaction?.gasPrice =
                    BigDecimalUtils.multiply(ethGasPrice.toString(), "1.25")
                        .toBigInteger().toString()
                // The gas limit is the ERC-20 limit that ChainGasLimt holds for the same chain
                // index.
                approveTransaction?.gasLimit =
                    ChainGasLimt.createFromValue(fromTokenContract.chainIndex)?.erc20GasLimit.toString()
            } else if (symbol == "TRON") {
                // Tron gets a fixed gas price of "1" and a gas limit of 30 converted by
                // CoinConvertUtils.toCoin with 6 decimals.
                approveTransaction?.gasPrice = "1"
                approveTransaction?.gasLimit =
                    CoinConvertUtils.toCoin("30", 6).toPlainString()
            }
            return approveTransaction
        }
    }

/**
 * Returns a suspend lambda, so the API and node calls run only when the caller invokes it, and
 * each call runs on a new instance.
 */
internal fun swapApproveTransactionRequest(fromTokenContract: TokenContract, spenderAddress: String, approveAmount: BigDecimal) =
    suspend { ExchangeViewModelSwapApproveTransaction(fromTokenContract, spenderAddress, approveAmount)() }
