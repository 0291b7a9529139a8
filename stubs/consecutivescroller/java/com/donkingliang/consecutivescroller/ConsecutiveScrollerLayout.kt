// Stand-in for ConsecutiveScroller's ConsecutiveScrollerLayout (com.donkingliang.consecutivescroller): its
// children stacked vertically and scrolled as one list (a NestedScrollView around a vertical LinearLayout;
// a match_parent child is as tall as the layout), with a vertical scroll listener.
package com.donkingliang.consecutivescroller

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView

class ConsecutiveScrollerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    fun interface OnScrollChangeListener {
        fun onScrollChange(v: View, scrollY: Int, oldScrollY: Int, scrollState: Int)
    }

    private val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    /** Children added with height match_parent: measured as tall as this layout. */
    private val fullHeightChildren = mutableListOf<View>()

    init {
        super.addView(content, -1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        isFillViewport = true
    }

    fun setOnVerticalScrollChangeListener(listener: OnScrollChangeListener?) {
        setOnScrollChangeListener(if (listener == null) null else
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
                // The scroll state is reported as 0 (idle): the change is passed on after it happened.
                listener.onScrollChange(v, scrollY, oldScrollY, 0)
            })
    }

    // Children go into the vertical content layout.
    override fun addView(child: View) = addView(child, -1)

    override fun addView(child: View, index: Int) =
        addView(child, index, child.layoutParams ?: LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

    override fun addView(child: View, params: ViewGroup.LayoutParams) = addView(child, -1, params)

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        val lp = params as? LinearLayout.LayoutParams
            ?: LinearLayout.LayoutParams(params as? MarginLayoutParams ?: MarginLayoutParams(params))
        if (params is LayoutParams) lp.gravity = params.gravity
        if (lp.height == LayoutParams.MATCH_PARENT) fullHeightChildren.add(child)
        content.addView(child, index, lp)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            for (child in fullHeightChildren) child.layoutParams.height = height
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
