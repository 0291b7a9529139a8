// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components.XAxis): the x axis's
// labels (position, text size in dp and colour, formatter, granularity), its grid and axis lines, and
// the x range the chart shows (axisMinimum/axisMaximum; NaN means the data's range).
package com.github.mikephil.charting.components

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

class XAxis : ComponentBase() {
    enum class XAxisPosition { TOP, BOTTOM }

    var position = XAxisPosition.TOP
    var granularity = 1f
    var isGranularityEnabled = false
    var textSize = 10f
    var textColor = Color.BLACK
    var valueFormatter: ValueFormatter? = null
    var axisMinimum = Float.NaN
    var axisMaximum = Float.NaN

    internal var gridLinesDrawn = true
    internal var axisLineDrawn = true

    fun setDrawGridLines(enabled: Boolean) {
        gridLinesDrawn = enabled
    }

    fun setDrawAxisLine(enabled: Boolean) {
        axisLineDrawn = enabled
    }
}
