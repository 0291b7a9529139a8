// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter.ValueFormatter): turns
// x-axis values and the points' values into label text; a subclass overrides what it needs.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.data.Entry

abstract class ValueFormatter {
    /** Text for a value (x-axis labels use this). */
    open fun getFormattedValue(value: Float): String = value.toString()

    /** Text drawn at a point of the line; by default its y value through getFormattedValue. */
    open fun getPointLabel(entry: Entry): String = getFormattedValue(entry.y)
}
