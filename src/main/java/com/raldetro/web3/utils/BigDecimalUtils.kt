package com.raldetro.web3.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Arithmetic on decimal strings. Results are truncated (RoundingMode.DOWN), like the rest of the
 * amount formatting.
 */
object BigDecimalUtils {

    fun add(v1: String, v2: String): BigDecimal = BigDecimal(v1).add(BigDecimal(v2))

    fun subtract(v1: String, v2: String): BigDecimal = BigDecimal(v1).subtract(BigDecimal(v2))

    fun multiply(v1: String, v2: String): BigDecimal = BigDecimal(v1).multiply(BigDecimal(v2))

    /**
     * Division by zero gives 0 instead of throwing.
     */
    fun divide(v1: String, v2: String, scale: Int = 2): BigDecimal {
        val divisor = BigDecimal(v2)
        if (divisor.signum() == 0) return BigDecimal.ZERO
        return BigDecimal(v1).divide(divisor, scale, RoundingMode.DOWN)
    }

    /**
     * Fixed number of decimals, zeros kept: setScale("1.5") gives "1.50". null counts as 0.
     */
    fun setScale(v: String?, scale: Int = 2): String =
        BigDecimal(v ?: "0").setScale(scale, RoundingMode.DOWN).toPlainString()

    fun stripTrailingZeros(v: String): String = BigDecimal(v).stripTrailingZeros().toPlainString()
}
