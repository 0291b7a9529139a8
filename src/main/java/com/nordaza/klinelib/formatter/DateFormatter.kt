package com.nordaza.klinelib.formatter

import java.util.Date

/**
 * Turns a candle's time into the text of the x-axis and selection labels.
 */
abstract class DateFormatter {
    abstract fun format(date: Date): String
}
