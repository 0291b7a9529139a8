/*
 * One-shot SHA-256 digest. Each call creates its own MessageDigest, so calls share no state.
 */
package com.raldetro.web3.core.crypto

import java.security.MessageDigest

object Sha256 {
    fun sha256(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)
}
