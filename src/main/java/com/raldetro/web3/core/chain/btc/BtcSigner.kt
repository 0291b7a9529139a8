/*
 * Builds, plans and signs a Bitcoin P2WPKH transfer with Wallet Core, spending the given UTXOs
 * from the token's owner address. The private key is looked up by the token's account, and every
 * UTXO is paired with the owner address's lock script. Change returns to that same address.
 * AnySigner.plan first chooses the inputs and the fee, and the plan is then attached so that sign
 * follows it. The result pairs the signing error code with either the signed transaction as hex or
 * the error's name, with -1 for any thrown exception.
 */
package com.raldetro.web3.core.chain.btc

import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.model.Utxos
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.utils.Numeric
import com.google.protobuf.ByteString
import kotlin.Pair
import java.math.BigInteger
import wallet.core.java.AnySigner
import wallet.core.jni.BitcoinFee
import wallet.core.jni.BitcoinScript
import wallet.core.jni.BitcoinSigHashType
import wallet.core.jni.CoinType
import wallet.core.jni.proto.Bitcoin
import wallet.core.jni.proto.Common

object BtcSigner { //Btc
    fun transferSignP2WPKH(
        token: Token,
        toAddress: String,
        amount: BigInteger,
        utxos: List<Utxos>,
        rate: Long
    ): Pair<Int, String> {
        try {
            val privateKey =
                WalletManager.instance().getWalletPrivateKey(token.accountId).data()
            // Every UTXO below reuses this one script, so all of them must be locked to the owner
            // address.
            val accountLockScript = BitcoinScript.lockScriptForAddress(token.ownerAddress, CoinType.BITCOIN).data();
            val input = Bitcoin.SigningInput.newBuilder()

            input.amount = amount.toLong()
            input.hashType = BitcoinSigHashType.ALL.value()
            input.toAddress = toAddress
            input.changeAddress = token.ownerAddress
            // The caller's rate is passed to the planner as the per-byte fee.
            input.byteFee = rate
            input.coinType = CoinType.BITCOIN.value()
            input.addPrivateKey(ByteString.copyFrom(privateKey))
            for (inputItem in utxos) {
                // RPC txids are hex in reversed byte order, so the bytes are flipped back to the
                // order that outpoints use.
                val txid = Numeric.hexStringToByteArray(inputItem.txid).reversedArray()
                val outPoint = Bitcoin.OutPoint.newBuilder()
                    .setHash(ByteString.copyFrom(txid))
                    .setIndex(inputItem.vout)
                    .setSequence(Long.MAX_VALUE.toInt())
                    .build()
                val utxo = Bitcoin.UnspentTransaction.newBuilder()
                    .setAmount(inputItem.value)
                    .setOutPoint(outPoint)
                    .setScript(ByteString.copyFrom(accountLockScript))
                    .build()
                input.addUtxo(utxo)
            }
            val plan = AnySigner.plan(
                input.build(),
                CoinType.BITCOIN,
                Bitcoin.TransactionPlan.parser()
            )

            LogUtils.e("plan fee:" + plan.fee + "--amount>$" + plan.amount + "-availableAmount>" + plan.availableAmount + "----" + rate)
            // With the plan attached, sign uses the UTXOs, amount and fee that were already
            // selected and does not plan again.
            input.plan = plan
            val output =
                AnySigner.sign(input.build(), CoinType.BITCOIN, Bitcoin.SigningOutput.parser())

            if (output.error.number == 0) {
                // The fee is recomputed from the signed bytes and the rate, and it is only logged.
                val fee = BitcoinFee.calculateFee(
                    output.encoded.toByteArray(),
                    rate.toString())
                LogUtils.e("fee:" + fee + "-->" + rate.toString())
                LogUtils.e(
                    "output.encoded:" + Numeric.toHexString(
                        output.encoded.toByteArray(),
                        0,
                        output.encoded.toByteArray().size,
                        false
                    )
                )

                // Returns code 0 and the signed transaction as a hex string built by Numeric.
                return Pair(output.error.number, Numeric.toHexString(output.encoded.toByteArray(), 0, output.encoded.toByteArray().size, false))
            } else {
                LogUtils.e("signingError:" + output.error)
                // Wallet Core's SigningError enum turns the numeric code into its constant name.
                return Pair(output.error.number, Common.SigningError.forNumber(output.error.number).name)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Prefers the cause's message, then the exception's own message, then its toString.
            return Pair(-1, e.cause?.message ?: e.message ?: e.toString())
        }
    }
}
