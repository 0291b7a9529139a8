package com.nordaza.klinelib.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * ScrollView for pages holding a KChartView: it takes over a gesture only when it moves mainly
 * vertically, so horizontal drags stay with the chart even though the chart asks its parents not
 * to intercept.
 */
class ScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : android.widget.ScrollView(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Not kept for this view (onInterceptTouchEvent decides by direction); still passed up.
        parent?.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                val dy = abs(ev.y - downY)
                if (dx > dy || dy < touchSlop) return false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
