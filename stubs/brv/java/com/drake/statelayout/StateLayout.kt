// Stand-in for StateLayout (com.drake.statelayout): a FrameLayout around its content that swaps the
// content for the loading or empty view (layouts from StateConfig, inflated once) and back, and runs the
// onRefresh block when loading starts.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.view.View

class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Inflated state views by layout id; every other child is content. */
    private val stateViews = HashMap<Int, View>()
    private var onRefresh: (StateLayout.(tag: Any?) -> Unit)? = null

    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout {
        onRefresh = block
        return this
    }

    /** Shows the loading view and runs the onRefresh block. */
    fun showLoading(tag: Any? = null) {
        show(StateConfig.loadingLayout)
        onRefresh?.invoke(this, tag)
    }

    fun showEmpty() {
        show(StateConfig.emptyLayout)
    }

    fun showContent() {
        show(null)
    }

    /** Shows the view of this state layout (null: the content) and hides the rest. */
    private fun show(layout: Int?) {
        val stateView = if (layout == null || layout == View.NO_ID) null else stateViews.getOrPut(layout) {
            LayoutInflater.from(context).inflate(layout, this, false).also { addView(it) }
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = when {
                child === stateView -> View.VISIBLE
                child in stateViews.values -> View.GONE
                layout == null -> View.VISIBLE
                else -> View.GONE
            }
        }
    }
}
