/*
 * Signs Optimism transfers offline, or other networks when a different coin is passed, and keeps
 * no state between calls. Each function loads the account's private key by accountId and fills an
 * Ethereum.SigningInput. It then returns the signed transaction from AnySigner.sign as a hex
 * string. signData handles native transfers and signDataErc20 handles token transfers, and neither
 * broadcasts anything.
 */
package com.raldetro.web3.core.chain.optimism

import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.utils.Numeric
import com.google.protobuf.ByteString

import java.math.BigInteger

import org.web3j.tx.gas.DefaultGasProvider

import wallet.core.java.AnySigner
import wallet.core.jni.CoinType
import wallet.core.jni.PrivateKey
import wallet.core.jni.proto.Ethereum

/**
 * Chain id is OPTIMISM's unless another coin is given (Arbitrum signs the same way) and gas limit is
 * DefaultGasProvider.GAS_LIMIT, so callers supply only gas price, nonce and the transfer details.
 */
object OpSigner {
    /**
     * amount is in the smallest unit and becomes the transaction value, and toAddress receives it
     * directly.
     */
    fun signData(
        gasPrice: BigInteger,
        nonce: BigInteger,
        toAddress: String,
        amount: BigInteger,
        accountId: String,
        coin: CoinType = CoinType.OPTIMISM
    ): String {
        try {
            //Get private key of the account
            val walletPrivateKey: PrivateKey =
                WalletManager.instance().getWalletPrivateKey(accountId)
            //Build sign
            val signingBuilder = Ethereum.SigningInput.newBuilder()
            // coin.chainId() is parsed as a decimal string and stored big-endian. A non-numeric id
            // throws NumberFormatException, which the catch rethrows.
            signingBuilder.setChainId(
                ByteString.copyFrom(
                    BigInteger(coin.chainId()).toByteArray()
                )
            )
            signingBuilder.setGasPrice(ByteString.copyFrom(gasPrice.toByteArray()))
            // The limit is fixed, not estimated. A node requires the balance to cover gasPrice
            // times this limit plus the amount before it accepts the transaction.
            signingBuilder.setGasLimit(
                ByteString.copyFrom(DefaultGasProvider.GAS_LIMIT.toByteArray())
            )
            signingBuilder.setNonce(ByteString.copyFrom(nonce.toByteArray()))
            signingBuilder.setToAddress(toAddress)
            val transAction = Ethereum.Transaction.newBuilder()
            val transfer = Ethereum.Transaction.Transfer.newBuilder()
            transfer.setAmount(ByteString.copyFrom(amount.toByteArray()))
            transAction.setTransfer(transfer.build())
            signingBuilder.setTransaction(transAction.build())
            // The network in the signature comes from the chain id set above; the coin
            // type handed to the signer below is ETHEREUM.
            signingBuilder.setPrivateKey(ByteString.copyFrom(walletPrivateKey.data()))
            //Do sign
            val output =
                AnySigner.sign(
                    signingBuilder.build(),
                    CoinType.ETHEREUM,
                    Ethereum.SigningOutput.parser()
                )
            // Logs the signed hex followed by its character count.
            LogUtils.e(
                "OpSigner",
                Numeric.toHexString(output.encoded.toByteArray()) + "----" + Numeric.toHexString(
                    output.encoded.toByteArray()
                ).length
            )
            // Returns the same hex that was logged, encoded again from output.encoded.
            return Numeric.toHexString(output.encoded.toByteArray())
        } catch (e: Exception) {
            // Any failure is rethrown to the caller.
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Parameters run gas price, nonce, amount, recipient, contract, then account, so amount comes
     * before toAddress here, the reverse of signData.
     */
    fun signDataErc20(
        gasPrice: BigInteger,
        nonce: BigInteger,
        amount: BigInteger,
        toAddress: String,
        contractAddress: String,
        accountId: String,
        coin: CoinType = CoinType.OPTIMISM
    ): String {
        try {
            //Get private key of the account
            val walletPrivateKey: PrivateKey =
                WalletManager.instance().getWalletPrivateKey(accountId)
            //Build sign
            val signingBuilder = Ethereum.SigningInput.newBuilder()
            signingBuilder.setChainId(ByteString.copyFrom(
                BigInteger(coin.chainId()).toByteArray()))

            signingBuilder.setNonce(ByteString.copyFrom(nonce.toByteArray()))
            signingBuilder.setGasPrice(ByteString.copyFrom(gasPrice.toByteArray()))
            // The same fixed limit as in signData applies, even though a token transfer runs
            // contract code instead of a plain value move.
            signingBuilder.setGasLimit(
                ByteString.copyFrom(
                    DefaultGasProvider.GAS_LIMIT.toByteArray()))

            // The transaction is addressed to the token contract. The recipient and amount travel
            // in the ERC20 transfer payload, so the transaction itself carries no native amount.
            signingBuilder.setToAddress(contractAddress)
            val transAction = Ethereum.Transaction.newBuilder()
            val transfer = Ethereum.Transaction.ERC20Transfer.newBuilder()
            transfer.setAmount(ByteString.copyFrom(amount.toByteArray()))

            transfer.setTo(toAddress)
            transAction.setErc20Transfer(transfer.build())
            signingBuilder.setTransaction(transAction.build())
            signingBuilder.setPrivateKey(ByteString.copyFrom(walletPrivateKey.data()))
            //Do sign
            val output =
                AnySigner.sign(
                    signingBuilder.build(),
                    CoinType.ETHEREUM,
                    Ethereum.SigningOutput.parser()
                )
            LogUtils.e(
                "OpSigner",
                Numeric.toHexString(output.encoded.toByteArray())
            )
            return Numeric.toHexString(output.encoded.toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
