package com.raldetro.web3.core.manager

import android.util.Base64
import com.raldetro.web3.utils.MMKVUtils
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts mnemonics, private keys and other secrets before they are stored or passed between
 * screens: AES-256-GCM with a key generated on first use and kept in the app's private storage.
 * The result is Base64 of a 12-byte IV followed by the ciphertext and tag. The IV is derived from the
 * secret itself (HMAC-SHA256 under the same key), so the same secret always encrypts to the same text:
 * wallets are looked up by their encrypted mnemonic or key.
 */
class StoredKeyManager private constructor() {

    companion object {
        private const val KEY_NAME = "stored_key"
        private const val IV_SIZE = 12
        private const val TAG_BITS = 128

        @JvmField
        val instance = StoredKeyManager()
        fun getInstance() = instance
    }

    private val key: SecretKey by lazy {
        var encoded = MMKVUtils.getString(KEY_NAME)
        if (encoded.isEmpty()) {
            val generator = KeyGenerator.getInstance("AES")
            generator.init(256)
            encoded = Base64.encodeToString(generator.generateKey().encoded, Base64.NO_WRAP)
            MMKVUtils.putString(KEY_NAME, encoded)
        }
        SecretKeySpec(Base64.decode(encoded, Base64.NO_WRAP), "AES")
    }

    fun encrypt(plain: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(key) }
        val iv = mac.doFinal(plain.toByteArray(Charsets.UTF_8)).copyOf(IV_SIZE)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv))
        return Base64.encodeToString(iv + cipher.doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun decrypt(cipherText: String): String {
        val data = Base64.decode(cipherText, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, data, 0, IV_SIZE))
        return String(cipher.doFinal(data, IV_SIZE, data.size - IV_SIZE), Charsets.UTF_8)
    }
}
