package com.raldetro.web3.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose height follows the page shown: pages register their view with setViewPosition,
 * and updateHeight(position) makes the pager as tall as that page's content.
 */
class AutoHeightViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private val pageViews = HashMap<Int, View>()
    private var heightPosition = 0

    fun setViewPosition(view: View, position: Int) {
        pageViews[position] = view
    }

    fun updateHeight(position: Int) {
        heightPosition = position
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        pageViews[heightPosition]?.let { view ->
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            heightSpec = MeasureSpec.makeMeasureSpec(
                view.measuredHeight + paddingTop + paddingBottom, MeasureSpec.EXACTLY
            )
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
