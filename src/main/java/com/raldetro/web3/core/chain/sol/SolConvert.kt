/*
 * Scales decimal amounts between lamports and larger units by powers of ten, multiplying by a
 * Unit's lamFactor in toLam and dividing by it in fromLam.
 */
package com.raldetro.web3.core.chain.sol

import java.math.BigDecimal

object SolConvert {
    enum class Unit(unitName: String, factor: Int) {
        LAM("lam", 0),
        MLAM("mlam", 6),
        SOL("sol", 9);

        /**
         * 1 for LAM, 10^6 for MLAM, 10^9 for SOL.
         */
        val lamFactor: BigDecimal = BigDecimal.TEN.pow(factor)

        override fun toString(): String {
            return name
        }

        companion object {
            fun fromString(name: String?): Unit {
                for (unit in Unit.entries) {
                    if (unit.name.equals(name, ignoreCase = true)) {
                        return unit
                    }
                }
                // There was no case-insensitive match, so valueOf throws for this name.
                return valueOf(name!!)
            }
        }
    }

    fun toLam(number: String?, unit: Unit): BigDecimal {
        return toLam(BigDecimal(number), unit)
    }

    fun toLam(number: BigDecimal, unit: Unit): BigDecimal {
        return number.multiply(unit.lamFactor)
    }

    fun fromLam(number: String?, unit: Unit): BigDecimal {
        return fromLam(BigDecimal(number), unit)
    }

    fun fromLam(number: BigDecimal, unit: Unit): BigDecimal {
        // Dividing by a power of ten always terminates, e.g. 2500000000 lamports as SOL gives 2.5.
        return number.divide(unit.lamFactor)
    }
}
