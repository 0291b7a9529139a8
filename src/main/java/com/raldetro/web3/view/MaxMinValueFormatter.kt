package com.raldetro.web3.view

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Labels only the highest and the lowest point of a line; every other value gets an empty label.
 */
class MaxMinValueFormatter(entries: List<Entry>) : ValueFormatter() {

    private val max: Float? = entries.maxOfOrNull { it.y }
    private val min: Float? = entries.minOfOrNull { it.y }

    override fun getFormattedValue(value: Float): String {
        return if (value == max || value == min) {
            BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()
        } else {
            ""
        }
    }
}
