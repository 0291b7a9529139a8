// Stand-in for ConsecutiveScroller's ConsecutiveViewPager2 (com.donkingliang.consecutivescroller): a
// FrameLayout holding a ViewPager2 (viewPager2), with its adapter and offscreen page limit passed on.
package com.donkingliang.consecutivescroller

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class ConsecutiveViewPager2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val viewPager2 = ViewPager2(context)

    init {
        addView(viewPager2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    var adapter: RecyclerView.Adapter<*>?
        get() = viewPager2.adapter
        set(value) {
            viewPager2.adapter = value
        }

    var offscreenPageLimit: Int
        get() = viewPager2.offscreenPageLimit
        set(value) {
            viewPager2.offscreenPageLimit = value
        }
}
