package com.raldetro.web3.core.chain.tron

import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.model.CreatedTransaction
import org.web3j.utils.Numeric
import wallet.core.jni.Curve
import java.security.MessageDigest

/**
 * Signs TRON transactions with the account's secp256k1 key. A signature is 65 bytes (r, s and the
 * recovery id), returned as hex without "0x", as the node expects in signature.
 */
object TronSigner {
    /**
     * Signs the txID the node returned with the transaction.
     */
    fun sign(tx: CreatedTransaction, accountId: String): String {
        return signHash(Numeric.hexStringToByteArray(tx.txID), accountId)
    }

    /**
     * Signs the SHA-256 of raw_data_hex worked out here, so the signature does not rest on the
     * txID the node sent.
     */
    fun getSignData(tx: CreatedTransaction, accountId: String): String {
        val hash = MessageDigest.getInstance("SHA-256").digest(Numeric.hexStringToByteArray(tx.raw_data_hex))
        return signHash(hash, accountId)
    }

    private fun signHash(hash: ByteArray, accountId: String): String {
        val privateKey = WalletManager.instance().getWalletPrivateKey(accountId)
        return Numeric.toHexStringNoPrefix(privateKey.sign(hash, Curve.SECP256K1))
    }
}
