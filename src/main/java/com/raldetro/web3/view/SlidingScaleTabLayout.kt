/*
 * Shows a tab row for a ViewPager: one TextView per page sits in a horizontal LinearLayout inside
 * this scroll view. setViewPager builds the tabs and attaches the page listener. Every page
 * selection, from a swipe or from a tab tap setting currentItem, goes through updateTabStyles.
 * That method restyles all tabs and scrolls the selected one toward the centre. setSelectTextsize
 * only changes the selected size and reapplies the styles.
 */
package com.raldetro.web3.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.raldetro.web3.R

/**
 * Row of tab titles bound to a ViewPager: the titles come from the pager adapter's page titles, a
 * tap switches the page, and the selected title is drawn larger (setSelectTextsize) and bold.
 */
class SlidingScaleTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private val tabsContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
    private var viewPager: ViewPager? = null
    private val textSize = 14f
    private var selectTextSize = 14f
    /**
     * 12 dp in pixels for this screen; e.g. at density 3.0 each side gets 36 px.
     */
    private val tabPadding = (12 * resources.displayMetrics.density).toInt()
    private val selectColor = ContextCompat.getColor(context, R.color.color_111111)
    private val unselectColor = 0xFF999999.toInt()

    /**
     * Kept in a field so setViewPager can detach the same instance from a previous pager before
     * attaching it to the new one.
     */
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            updateTabStyles(position)
        }
    }

    init {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
        addView(tabsContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    /** Builds one tab per page of the pager's adapter; the adapter must be set first. */
    fun setViewPager(viewPager: ViewPager) {
        this.viewPager?.removeOnPageChangeListener(pageChangeListener)
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(pageChangeListener)
        tabsContainer.removeAllViews()
        // With no adapter the old tabs are already gone and the listener stays attached, so the
        // row is simply empty.
        val adapter = viewPager.adapter ?: return
        for (i in 0 until adapter.count) {
            val tab = TextView(context).apply {
                text = adapter.getPageTitle(i)
                gravity = Gravity.CENTER
                setPadding(tabPadding, 0, tabPadding, 0)
                // No styling happens here: setting currentItem fires onPageSelected, which
                // restyles.
                setOnClickListener { viewPager.currentItem = i }
            }
            tabsContainer.addView(tab, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT
            ))
        }
        // The starting page is styled here, because onPageSelected only reports later changes.
        updateTabStyles(viewPager.currentItem)
    }

    /** Text size in sp of the selected tab. */
    fun setSelectTextsize(size: Float) {
        selectTextSize = size
        updateTabStyles(viewPager?.currentItem ?: 0)
    }

    private fun updateTabStyles(selected: Int) {
        for (i in 0 until tabsContainer.childCount) {
            val tab = tabsContainer.getChildAt(i) as TextView
            val isSelected = i == selected
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isSelected) selectTextSize else textSize)
            tab.setTextColor(if (isSelected) selectColor else unselectColor)
            tab.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        // getChildAt gives null for an index with no tab, so nothing scrolls then. The scroll is
        // posted because tab.left and width are known only after layout. E.g. a 200 px tab at left
        // 500 in a 1000 px view scrolls to 500 - 400 = 100, which centres it.
        tabsContainer.getChildAt(selected)?.let { tab ->
            post { smoothScrollTo(tab.left - (width - tab.width) / 2, 0) }
        }
    }
}
