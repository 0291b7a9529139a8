/*
 * Reads screen metrics from the context's resources: dp2px scales by display density and rounds,
 * sizes are raw pixels, and the status bar height is looked up by resource name.
 */
package com.raldetro.web3.utils

import android.annotation.SuppressLint
import android.content.Context

object DensityUtils {

    /**
     * Adding 0.5 before truncating rounds positive values to nearest: 10 dp at density 2.75 gives
     * 27.5 + 0.5, so 28 px.
     */
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when no such resource exists, so the height falls back to 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
