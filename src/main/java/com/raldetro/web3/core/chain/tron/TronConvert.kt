/*
 * Converts between TRX units and sun with exact BigDecimal scaling.
 */
package com.raldetro.web3.core.chain.tron

import java.math.BigDecimal

object TronConvert {
    enum class Unit(factor: Int) {
        SUN(0),
        TRX(6);

        /**
         * 10^factor sun per unit, so toSun("1.5", TRX) gives 1500000.
         */
        val sunFactor: BigDecimal = BigDecimal.TEN.pow(factor)
    }

    fun toSun(number: String, unit: Unit): BigDecimal {
        return BigDecimal(number).multiply(unit.sunFactor)
    }

    fun fromSun(number: BigDecimal, unit: Unit): BigDecimal {
        // Plain divide throws on a non-terminating quotient, but dividing by a power of ten always
        // terminates.
        return number.divide(unit.sunFactor)
    }
}
