/*
 * Converts Bitcoin amounts between satoshis and a chosen unit by scaling BigDecimal values by a
 * power of ten. The Unit enum supplies both the scaling factor and the lookup by name.
 */
package com.raldetro.web3.core.chain.btc

import java.math.BigDecimal

object BtcConvert {
    enum class Unit(name: String, factor: Int) {
        SAT("sat", 0),
        BTC("btc", 8);

        /**
         * Ten to the power of factor: 1 for SAT and 100000000 for BTC.
         */
        val satFactor: BigDecimal = BigDecimal.TEN.pow(factor)
        override fun toString(): String {
            return name
        }

        companion object {
            /**
             * Matches the enum constant's name ignoring case, so "btc" gives BTC. A null name
             * throws NullPointerException at the final line, and an unknown name makes valueOf
             * throw IllegalArgumentException.
             */
            fun fromString(name: String?): Unit {
                if (name != null) {
                    for (unit in values()) {
                        if (name.equals(unit.name, ignoreCase = true)) return unit
                    }
                }
                return valueOf(name!!)
            }
        }
    }

    fun fromSat(number: String?, unit: Unit): BigDecimal {
        return fromSat(BigDecimal(number), unit)
    }

    fun fromSat(number: BigDecimal, unit: Unit): BigDecimal {
        // Dividing by a power of ten always terminates, so this unscaled divide does not throw;
        // 150000000 with BTC gives 1.5.
        return number.divide(unit.satFactor)
    }


    fun toSat(number: String?, unit: Unit): BigDecimal {
        return toSat(BigDecimal(number), unit)
    }

    fun toSat(number: BigDecimal, unit: Unit): BigDecimal {
        // With BTC, 1.5 gives 150000000.0.
        return number.multiply(unit.satFactor)
    }
}
