/*
 * Both functions pass their arguments to OpSigner unchanged and in the same order, so changes to
 * OpSigner's parameters must be mirrored here.
 */
package com.raldetro.web3.core.chain.arbitrum

import com.raldetro.web3.core.chain.optimism.OpSigner
import java.math.BigInteger
import wallet.core.jni.CoinType

/** Signs like OpSigner, with ARBITRUM's chain id. */
object ArbSigner {
    fun signData(gasPrice: BigInteger, nonce: BigInteger, toAddress: String, amount: BigInteger, accountId: String) =
        OpSigner.signData(gasPrice, nonce, toAddress, amount, accountId, CoinType.ARBITRUM)

    /**
     * Amount comes before toAddress here, the reverse of signData.
     */
    fun signDataErc20(gasPrice: BigInteger, nonce: BigInteger, amount: BigInteger, toAddress: String, contractAddress: String, accountId: String) =
        OpSigner.signDataErc20(gasPrice, nonce, amount, toAddress, contractAddress, accountId, CoinType.ARBITRUM)
}
