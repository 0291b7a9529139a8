/*
 * Signs EVM transactions offline with Trust Wallet Core and keeps no state between calls. Each
 * function loads the account's private key from WalletManager and fills an Ethereum.SigningInput
 * with the chain id, nonce, gas and transfer. It then returns the signed, encoded transaction from
 * AnySigner.sign as a hex string, and nothing is broadcast here. Native coin transfers name the
 * recipient as the transaction's target. Token transfers instead target the contract and carry the
 * recipient inside the ERC20 payload.
 */
package com.raldetro.web3.core.chain.evm

import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.model.ChainGasLimt
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.utils.Numeric
import com.google.protobuf.ByteString

import java.math.BigInteger

import wallet.core.java.AnySigner
import wallet.core.jni.CoinType
import wallet.core.jni.PrivateKey
import wallet.core.jni.proto.Ethereum

object EvmSigner {
    /**
     * Signs a native coin transfer. amount is in the chain's smallest unit and becomes the
     * transaction value, and toAddress receives it directly.
     */
    fun transferSign(
        gasPrice: BigInteger,
        gasLimit: BigInteger,
        nonce: BigInteger,
        toAddress: String,
        amount: BigInteger,
        coinType: CoinType,
        accountId: String
    ): String {
        try {
            //Get private key of the account
            val walletPrivateKey: PrivateKey =
                WalletManager.instance().getWalletPrivateKey(accountId)
            //Build sign
            val signingBuilder = Ethereum.SigningInput.newBuilder()
            val chainId = coinType.chainId()
            // chainId() gives a decimal string that BigInteger parses, so "1" becomes the single
            // byte 0x01. A non-numeric id throws NumberFormatException here.
            signingBuilder.setChainId(ByteString.copyFrom(BigInteger(chainId).toByteArray()))
            // Quantities are stored as BigInteger.toByteArray(), which is big-endian, so a gas
            // limit of 21000 becomes the bytes 0x52 0x08.
            signingBuilder.setGasPrice(ByteString.copyFrom(gasPrice.toByteArray()))
            signingBuilder.setGasLimit(ByteString.copyFrom(gasLimit.toByteArray()))
            signingBuilder.setNonce(ByteString.copyFrom(nonce.toByteArray()))
            signingBuilder.setToAddress(toAddress)

            val transAction = Ethereum.Transaction.newBuilder()
            val transfer = Ethereum.Transaction.Transfer.newBuilder()
            transfer.setAmount(ByteString.copyFrom(amount.toByteArray()))
            transAction.setTransfer(transfer.build())
            signingBuilder.setTransaction(transAction.build())
            signingBuilder.setPrivateKey(ByteString.copyFrom(walletPrivateKey.data()))
            //Do sign
            val output =
                AnySigner.sign(
                    signingBuilder.build(),
                    coinType,
                    Ethereum.SigningOutput.parser()
                )
            // The signed transaction is written to the error log before it is returned.
            LogUtils.e(
                "EthSigner",
                Numeric.toHexString(output.encoded.toByteArray())
            )
            return Numeric.toHexString(output.encoded.toByteArray())
        } catch (e: Exception) {
            // Every exception, including a missing key or bad chain id, is rethrown to the caller.
            e.printStackTrace()
            throw e
        }
    }
    /**
     * Takes amount before toAddress, the reverse of transferSign, so positional callers must keep
     * this order. contractAddress becomes the transaction's target and toAddress the token
     * recipient.
     */
    fun erc20TransferSign(
        gasPrice: BigInteger,
        gasLimit: BigInteger,
        nonce: BigInteger,
        amount: BigInteger,
        toAddress: String,
        contractAddress: String,
        coinType: CoinType,
        accountId: String): String{
        try {
            //Get private key of the account
            val walletPrivateKey: PrivateKey =
                WalletManager.instance().getWalletPrivateKey(accountId)
            //Build sign
            val signingBuilder = Ethereum.SigningInput.newBuilder()
            val chainId = coinType.chainId()
            signingBuilder.setChainId(ByteString.copyFrom(BigInteger(chainId).toByteArray()))
            signingBuilder.setNonce(ByteString.copyFrom(nonce.toByteArray()))
            signingBuilder.setGasPrice(ByteString.copyFrom(gasPrice.toByteArray()))
            signingBuilder.setGasLimit(ByteString.copyFrom(gasLimit.toByteArray()))
            // The transaction goes to the token contract. The signer encodes the token transfer
            // call from the recipient and amount set below, so no amount is set on the transaction
            // itself.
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
                    coinType,
                    Ethereum.SigningOutput.parser()
                )
            LogUtils.e(
                "EthSigner",
                Numeric.toHexString(output.encoded.toByteArray())
            )
            return Numeric.toHexString(output.encoded.toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Builds the same ERC20 transfer as erc20TransferSign, but the caller passes no gas limit. The
     * limit used is the erc20GasLimit that ChainGasLimt holds for this coin.
     */
    fun swapExactTokensForTokens(
        gasPrice: BigInteger,
        nonce: BigInteger,
        amount: BigInteger,
        toAddress: String,
        contractAddress: String,
        coinType: CoinType,
        accountId: String): String{
        try {
            //Get private key of the account
            val walletPrivateKey: PrivateKey =
                WalletManager.instance().getWalletPrivateKey(accountId)
            //Build sign
            val signingBuilder = Ethereum.SigningInput.newBuilder()
            val chainId = coinType.chainId()
            signingBuilder.setChainId(ByteString.copyFrom(BigInteger(chainId).toByteArray()))
            signingBuilder.setNonce(ByteString.copyFrom(nonce.toByteArray()))
            signingBuilder.setGasPrice(ByteString.copyFrom(gasPrice.toByteArray()))
            // When createFromValue gives null, the !! throws NullPointerException, which the catch
            // rethrows. A limit of 60000 becomes the bytes 0x00 0xEA 0x60, with a leading zero
            // because 0xEA has its high bit set.
            signingBuilder.setGasLimit(ByteString.copyFrom(
                BigInteger.valueOf(
                ChainGasLimt.createFromValue(coinType.value())!!.erc20GasLimit).toByteArray()))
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
                    coinType,
                    Ethereum.SigningOutput.parser()
                )
            LogUtils.e(
                "EthSigner",
                Numeric.toHexString(output.encoded.toByteArray())
            )
            return Numeric.toHexString(output.encoded.toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

}
