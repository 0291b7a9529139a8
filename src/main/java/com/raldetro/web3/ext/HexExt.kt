package com.raldetro.web3.ext

import com.raldetro.web3.core.crypto.Sha256
import org.json.JSONObject

/**
 * Lowercase hex of the SHA-256 of the UTF-8 bytes, the form passwords are stored in.
 */
fun String.sha256(): String = Sha256.sha256(toByteArray()).toHexString()

// Hex without a 0x prefix
fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }

@JvmName("toHexOf")
fun toHex(bytes: ByteArray): String = bytes.toHex()

fun ByteArray.toRawHexString(): String = toHex()

// Hex with a 0x prefix
fun ByteArray.toHexString(): String = "0x" + toHex()

/**
 * Hex text, with or without 0x, to bytes; an odd length is read as if it had a leading 0.
 */
fun String.hexStringToByteArray(): ByteArray {
    val hex = removePrefix("0x").removePrefix("0X").let { if (it.length % 2 == 1) "0$it" else it }
    return ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}

fun String.toHexBytes(): ByteArray = hexStringToByteArray()

fun toHexByteArray(hex: String): ByteArray = hex.hexStringToByteArray()

/**
 * Hex-encoded UTF-8 text (as in Tron error messages) back to text.
 */
fun String.decodeHexString(): String = String(hexStringToByteArray(), Charsets.UTF_8)

@JvmName("decodeHexStringOf")
fun decodeHexString(hex: String?): String = hex?.decodeHexString() ?: ""

/**
 * The value of the first key equal to key ignoring case, or "" when there is none.
 */
fun JSONObject.getStringIgnoreCase(key: String): String {
    val match = keys().asSequence().firstOrNull { it.equals(key, true) } ?: return ""
    return optString(match)
}
