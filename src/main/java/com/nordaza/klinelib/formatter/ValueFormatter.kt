package com.nordaza.klinelib.formatter

/**
 * Turns a chart value (price, volume, indicator) into label text.
 */
abstract class ValueFormatter {
    abstract fun format(value: Double): String
}
