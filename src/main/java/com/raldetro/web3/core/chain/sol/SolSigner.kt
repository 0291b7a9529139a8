/*
 * Builds Wallet Core Solana signing inputs for a native transfer or a token transfer, signs them
 * with the account's private key and returns the encoded signed transaction. Both methods follow
 * the same path: fill a transfer message, attach the caller's recent blockhash and a priority fee,
 * load the key from WalletManager by accountId, then call AnySigner.sign for CoinType.SOLANA. No
 * network call happens here, so the blockhash and fee price must come from the caller.
 */
package com.raldetro.web3.core.chain.sol

import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.model.AccountValue
import com.google.protobuf.ByteString
import wallet.core.java.AnySigner
import wallet.core.jni.CoinType
import wallet.core.jni.SolanaAddress
import wallet.core.jni.proto.Solana

object SolSigner {

    fun transferSign(
        toAdress: String,
        amount: Long,
        blockhash: String,
        accountId: String,
        feePrice: String,
        memoData: String
    ): String {
        // amount goes in as the raw Long value, with no unit conversion in this method.
        val transferBuilder = Solana.Transfer.newBuilder()
        transferBuilder.recipient = toAdress
        transferBuilder.value = amount
        transferBuilder.memo = memoData
        val transfer = transferBuilder.build()

        val inputBuilder = Solana.SigningInput.newBuilder()
        inputBuilder.transferTransaction = transfer
        inputBuilder.recentBlockhash = blockhash
        // feePrice must be a decimal integer string, or toLong throws NumberFormatException before
        // any signing happens.
        val pricePriorityFee =
            Solana.PriorityFeePrice.newBuilder().setPrice(feePrice.toLong()).build()
        inputBuilder.priorityFeePrice = pricePriorityFee
        // The compute limit is fixed at 200_000 for every transaction built here, whatever
        // feePrice is.
        val limitPriorityFee =
            Solana.PriorityFeeLimit.newBuilder().setLimit(200_000).build()
        inputBuilder.priorityFeeLimit = limitPriorityFee
        inputBuilder.feePayerPrivateKey
        val solWallet = WalletManager.instance().getWalletPrivateKey(accountId)
        // The key bytes are copied into a protobuf ByteString, which is the type the signing input
        // field takes.
        inputBuilder.privateKey = ByteString.copyFrom(solWallet.data())

        val result = AnySigner.sign(
            inputBuilder.build(),
            CoinType.SOLANA,
            Solana.SigningOutput.parser()
        )

        // Returns only the encoded transaction from the signing output.
        return result.getEncoded()

    }

    fun tokenTransferSign(
        fromAddress: String,
        toAdress: String,
        contractAddress: String,
        amount: Long,
        blockhash: String,
        decimals: Int,
        value: AccountValue?,
        accountId: String,
        feePrice: String,
        memoData: String
    ): String {
        // value only selects the branch below, and its contents are never read.
        val inputBuilder = Solana.SigningInput.newBuilder()
        // Without an existing token account the recipient's account is created as part of the transfer
        if (value == null) {
            val createBuilder = Solana.CreateAndTransferToken.newBuilder()
            createBuilder.recipientMainAddress = toAdress
            createBuilder.tokenMintAddress = contractAddress
            // Token accounts on both sides are derived from each wallet address and the mint
            // through defaultTokenAddress, not looked up.
            createBuilder.recipientTokenAddress =
                SolanaAddress(toAdress).defaultTokenAddress(contractAddress)
            createBuilder.senderTokenAddress =
                SolanaAddress(fromAddress).defaultTokenAddress(contractAddress)
            createBuilder.amount = amount
            // decimals travels with amount, but amount itself is not rescaled by it here.
            createBuilder.decimals = decimals
            createBuilder.memo = memoData
            val createInfo = createBuilder.build()
            inputBuilder.createAndTransferTokenTransaction = createInfo
            inputBuilder.recentBlockhash = blockhash
            val pricePriorityFee =
                Solana.PriorityFeePrice.newBuilder().setPrice(feePrice.toLong()).build()
            inputBuilder.priorityFeePrice = pricePriorityFee
            val limitPriorityFee =
                Solana.PriorityFeeLimit.newBuilder().setLimit(200_000).build()
            inputBuilder.priorityFeeLimit = limitPriorityFee
            val solWallet = WalletManager.instance().getWalletPrivateKey(accountId)
            inputBuilder.privateKey = ByteString.copyFrom(solWallet.data())
        } else {
            // When a token account is present, a plain token transfer between the two derived
            // token addresses is built.
            val transferBuilder = Solana.TokenTransfer.newBuilder()
            transferBuilder.tokenMintAddress = contractAddress
            transferBuilder.senderTokenAddress =
                SolanaAddress(fromAddress).defaultTokenAddress(contractAddress)
            transferBuilder.recipientTokenAddress =
                SolanaAddress(toAdress).defaultTokenAddress(contractAddress)
            transferBuilder.amount = amount
            transferBuilder.decimals = decimals
            transferBuilder.memo = memoData

            val transfer = transferBuilder.build()

            inputBuilder.tokenTransferTransaction = transfer
            inputBuilder.recentBlockhash = blockhash
            // This uses the same fee price and 200_000 limit as the other branch and transferSign.
            val pricePriorityFee =
                Solana.PriorityFeePrice.newBuilder().setPrice(feePrice.toLong()).build()
            inputBuilder.priorityFeePrice = pricePriorityFee
            val limitPriorityFee =
                Solana.PriorityFeeLimit.newBuilder().setLimit(200_000).build()
            inputBuilder.priorityFeeLimit = limitPriorityFee

            val solWallet = WalletManager.instance().getWalletPrivateKey(accountId)
            inputBuilder.privateKey = ByteString.copyFrom(solWallet.data())

        }

        val result = AnySigner.sign(
            inputBuilder.build(),
            CoinType.SOLANA,
            Solana.SigningOutput.parser()
        )
        return result.getEncoded()
    }


}
