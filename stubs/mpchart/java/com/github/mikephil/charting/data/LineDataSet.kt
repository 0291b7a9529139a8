// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting.data.LineDataSet): a line's points
// and how LineChart draws them (mode, width in dp, colours, fill, point values and their formatter).
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.github.mikephil.charting.formatter.ValueFormatter

class LineDataSet(val entries: List<Entry>, val label: String) {
    enum class Mode { LINEAR, HORIZONTAL_BEZIER }

    var mode = Mode.LINEAR
    var lineWidth = 1f
    var fillDrawable: Drawable? = null
    var valueFormatter: ValueFormatter? = null
    var valueTextColor = Color.BLACK
    var valueTextSize = 17f

    private var colors = listOf(Color.rgb(140, 234, 255))
    internal var filled = false
    internal var valuesDrawn = true

    // Kept as set; this chart draws no circles, icons or highlight lines, and its lines are solid.
    private var highlightIndicatorsDrawn = true
    private var circleHoleDrawn = true
    private var circlesDrawn = true
    private var iconsDrawn = true
    private var dashed = false

    /** The first line colour; setting it makes it the only one. */
    var color: Int
        get() = colors[0]
        set(value) {
            colors = listOf(value)
        }

    /** Colour of the line from point index to index + 1 (the colours repeat). */
    fun getColor(index: Int) = colors[index % colors.size]

    /** The line colours, each with its alpha replaced by alpha. */
    fun setColors(colors: IntArray, alpha: Int) {
        this.colors = colors.map { Color.argb(alpha, Color.red(it), Color.green(it), Color.blue(it)) }
    }

    fun setDrawFilled(enabled: Boolean) {
        filled = enabled
    }

    fun setDrawValues(enabled: Boolean) {
        valuesDrawn = enabled
    }

    fun setDrawHighlightIndicators(enabled: Boolean) {
        highlightIndicatorsDrawn = enabled
    }

    fun setDrawCircleHole(enabled: Boolean) {
        circleHoleDrawn = enabled
    }

    fun setDrawCircles(enabled: Boolean) {
        circlesDrawn = enabled
    }

    fun setDrawIcons(enabled: Boolean) {
        iconsDrawn = enabled
    }

    fun disableDashedLine() {
        dashed = false
    }
}
