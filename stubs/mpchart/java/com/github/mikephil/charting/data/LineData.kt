// Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting.data.LineData): the data sets of a
// LineChart and their largest x.
package com.github.mikephil.charting.data

class LineData(vararg dataSets: LineDataSet) {
    val dataSets = dataSets.toList()

    /** The largest x of all points (-Float.MAX_VALUE with no points). */
    val xMax: Float get() = dataSets.flatMap { it.entries }.maxOfOrNull { it.x } ?: -Float.MAX_VALUE

    /** Turns the point values of every data set on or off. */
    fun setDrawValues(enabled: Boolean) {
        for (set in dataSets) set.setDrawValues(enabled)
    }
}
