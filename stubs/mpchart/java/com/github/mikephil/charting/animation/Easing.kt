// Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting.animation.Easing): the easing curve
// the chart animation uses.
package com.github.mikephil.charting.animation

import android.animation.TimeInterpolator
import kotlin.math.PI
import kotlin.math.cos

object Easing {
    @JvmField
    val EaseInOutSine = TimeInterpolator { input -> (-0.5 * (cos(PI * input) - 1)).toFloat() }
}
