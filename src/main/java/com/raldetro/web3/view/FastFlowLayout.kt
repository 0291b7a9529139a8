/*
 * onMeasure does the work: it measures every child, groups itemViews into rows, trims them to the
 * rows the expand state allows, places the expand view and stores a Rect per shown child in
 * childBounds. onLayout only applies those Rects. setAdapter links the adapter back to this layout
 * so its notifyDataSetChanged reaches bindViews, which recreates all children but keeps isExpand.
 */
package com.raldetro.web3.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.raldetro.web3.R

/**
 * Lays its children out left to right, wrapping into rows. When the adapter has an expand view and
 * shrinking is enabled, only shrinkRows rows are shown until the expand view is tapped; expanded,
 * up to expandRows rows (0 = all) are shown. The expand view sits after the last shown item.
 */
class FastFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val childSpacing: Int
    private val rowSpacing: Int
    private val shrinkRows: Int
    private val expandRows: Int
    private val enableShrinkView: Boolean

    private var mAdapter: FastFlowAdapter<*>? = null
    val adapter: FastFlowAdapter<*>? get() = mAdapter

    private var itemViews: List<View> = emptyList()
    private var expandView: View? = null
    /**
     * Changed only by the expand view's click listener.
     */
    private var isExpand = false

    /** Where each child goes; children missing here are hidden (laid out empty). */
    private val childBounds = HashMap<View, Rect>()

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.FastFlowLayout)
        childSpacing = a.getDimensionPixelSize(
            R.styleable.FastFlowLayout_fastFlowLayout_childSpacing, (8 * density).toInt()
        )
        rowSpacing = a.getDimensionPixelSize(
            R.styleable.FastFlowLayout_fastFlowLayout_rowSpacing, (8 * density).toInt()
        )
        // Coerced to at least 1, so whenever toggling is possible the shrunk layout has a last row
        // to hold the expand view.
        shrinkRows = a.getInt(R.styleable.FastFlowLayout_fastFlowLayout_shrinkRows, 2).coerceAtLeast(1)
        // Any value of 0 or below shows all rows when expanded, since onMeasure tests expandRows >
        // 0.
        expandRows = a.getInt(R.styleable.FastFlowLayout_fastFlowLayout_expandRows, 0)
        enableShrinkView = a.getBoolean(R.styleable.FastFlowLayout_fastFlowLayout_enableShrinkView, true)
        a.recycle()
    }

    fun setAdapter(adapter: FastFlowAdapter<*>) {
        // Unlinks the old adapter so its notifyDataSetChanged no longer rebuilds this layout.
        mAdapter?.layout = null
        mAdapter = adapter
        adapter.layout = this
        bindViews()
    }

    internal fun bindViews() {
        removeAllViews()
        val adapter = mAdapter ?: return
        itemViews = adapter.createItemViews(this)
        itemViews.forEach { addView(it) }
        expandView = adapter.createExpandView(this)?.also { view ->
            view.setOnClickListener {
                // The new state is offered to onExpand first; it is kept and a layout requested
                // only if the callback returns false.
                val target = !isExpand
                if (!adapter.onExpand(view, target)) {
                    isExpand = target
                    requestLayout()
                }
            }
            addView(view)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val maxRowWidth =
            if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize - paddingLeft - paddingRight
        // Every child, the expand view included, is measured before the row decisions below read
        // measuredWidth.
        for (i in 0 until childCount) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec)
        }

        // Fill rows greedily.
        val rows = mutableListOf<MutableList<View>>()
        var rowWidth = 0
        for (view in itemViews) {
            val w = view.measuredWidth
            // A new row starts only after a non-empty row would overflow, so an item wider than
            // maxRowWidth still gets a row of its own. With width 300 and spacing 8, items 140,
            // 140 and 30 fill 288, then 288 + 8 + 30 = 326 moves the third down.
            if (rows.isEmpty() || (rowWidth > 0 && rowWidth + childSpacing + w > maxRowWidth)) {
                rows.add(mutableListOf())
                rowWidth = 0
            }
            rowWidth += if (rowWidth > 0) childSpacing + w else w
            rows.last().add(view)
        }

        // Decide which rows show and where the expand view goes.
        val expand = expandView
        // With no more rows than shrinkRows, every row shows and the expand view gets no bounds,
        // so onLayout collapses it.
        val canToggle = expand != null && enableShrinkView && rows.size > shrinkRows
        val shownRows = when {
            !canToggle -> rows
            !isExpand -> rows.take(shrinkRows).toMutableList()
            expandRows > 0 -> rows.take(expandRows).toMutableList()
            else -> rows
        }
        if (canToggle) {
            val last = shownRows.last()
            val allShown = shownRows.size == rows.size
            fun widthOf(row: List<View>) = row.sumOf { it.measuredWidth } + childSpacing * (row.size - 1).coerceAtLeast(0)
            // When every row is shown and the expand view does not fit beside the last row, it
            // goes on a row of its own so no item is hidden.
            if (allShown && widthOf(last) + childSpacing + expand!!.measuredWidth > maxRowWidth) {
                shownRows.add(mutableListOf(expand))
            } else {
                // Otherwise items are dropped from the end of the last shown row until the expand
                // view fits: a 140 + 8 + 140 row with a 40-wide expand view in 300 loses its
                // second item, leaving 140 + 8 + 40 = 188.
                while (last.isNotEmpty() && widthOf(last) + childSpacing + expand!!.measuredWidth > maxRowWidth) {
                    last.removeAt(last.size - 1)
                }
                last.add(expand!!)
            }
        }

        childBounds.clear()
        var top = paddingTop
        var contentWidth = 0
        shownRows.forEachIndexed { index, row ->
            if (index > 0) top += rowSpacing
            // Children are centred vertically in their row: a 30-high child in a 40-high row is
            // offset by 5.
            val rowHeight = row.maxOfOrNull { it.measuredHeight } ?: 0
            var left = paddingLeft
            row.forEachIndexed { i, view ->
                if (i > 0) left += childSpacing
                val childTop = top + (rowHeight - view.measuredHeight) / 2
                childBounds[view] = Rect(left, childTop, left + view.measuredWidth, childTop + view.measuredHeight)
                left += view.measuredWidth
            }
            // The widest row sets the wanted width used when the spec allows wrapping.
            contentWidth = maxOf(contentWidth, left - paddingLeft)
            top += rowHeight
        }
        val height = top + paddingBottom
        val width = contentWidth + paddingLeft + paddingRight
        // resolveSize keeps an EXACTLY size and caps the wanted size at an AT_MOST limit.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val bounds = childBounds[child]
            // Children without bounds, such as items hidden while shrunk or dropped for the expand
            // view, get zero size instead of being removed, so expanding shows them again without
            // rebuilding.
            if (bounds == null) {
                child.layout(0, 0, 0, 0)
            } else {
                child.layout(bounds.left, bounds.top, bounds.right, bounds.bottom)
            }
        }
    }
}
