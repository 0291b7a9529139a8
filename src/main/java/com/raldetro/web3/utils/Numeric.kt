/*
 * Each function forwards its arguments unchanged to the same-named function of
 * org.web3j.utils.Numeric, adding no checks of its own.
 */
package com.raldetro.web3.utils

/**
 * Hex conversions for signed transactions, with web3j's rules.
 */
object Numeric {

    fun hexStringToByteArray(input: String): ByteArray = org.web3j.utils.Numeric.hexStringToByteArray(input)

    // 0x-prefixed
    fun toHexString(input: ByteArray): String = org.web3j.utils.Numeric.toHexString(input)

    /**
     * offset and length pick the byte range; withPrefix false drops the 0x.
     */
    fun toHexString(input: ByteArray, offset: Int, length: Int, withPrefix: Boolean): String =
        org.web3j.utils.Numeric.toHexString(input, offset, length, withPrefix)
}
