package com.raldetro.web3.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Supplies the views of a FastFlowLayout: one view per item from createView, with onClick on each,
 * and optionally an expand/shrink view (expandView) placed after the last shown item. onExpand gets
 * the expand view and the state about to be applied (true = expanded); returning true cancels the
 * change.
 */
class FastFlowAdapter<T>(
    private val items: List<T>,
    private val createView: (inflater: LayoutInflater, parent: ViewGroup, item: T, position: Int) -> View,
    private val onClick: (view: View, item: T, position: Int) -> Unit,
    private val expandView: ((inflater: LayoutInflater, parent: ViewGroup) -> View)? = null,
    private val onExpand: ((view: View, isExpand: Boolean) -> Boolean)? = null
) {
    internal var layout: FastFlowLayout? = null

    /** Rebuilds the layout's views from the current items. */
    fun notifyDataSetChanged() {
        layout?.bindViews()
    }

    internal fun createItemViews(parent: ViewGroup): List<View> {
        val inflater = LayoutInflater.from(parent.context)
        return items.mapIndexed { position, item ->
            createView(inflater, parent, item, position).apply {
                setOnClickListener { onClick(this, item, position) }
            }
        }
    }

    internal fun createExpandView(parent: ViewGroup): View? =
        expandView?.invoke(LayoutInflater.from(parent.context), parent)

    internal fun onExpand(view: View, isExpand: Boolean): Boolean = onExpand?.invoke(view, isExpand) ?: false
}
