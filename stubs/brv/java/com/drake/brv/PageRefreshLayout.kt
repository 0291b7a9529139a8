// Stand-in for BRV's PageRefreshLayout (com.drake.brv): a SmartRefreshLayout that pages a BindingAdapter
// list. One onRefresh block serves pull-to-refresh (index back to 1) and load-more; addData puts each
// page into the list and ends the refresh or load-more.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    /** The page to load: 1 on refresh, one more after each page added. */
    var index = 1
    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null

    private val listener = object : OnRefreshLoadMoreListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            index = 1
            onRefresh?.invoke(this@PageRefreshLayout)
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            onRefresh?.invoke(this@PageRefreshLayout)
        }
    }

    init {
        setOnRefreshLoadMoreListener(listener)
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onRefresh = block
        return this
    }

    /** Reloads from page 1 at once, without the pull animation. */
    fun refresh() {
        notifyStateChanged(RefreshState.Refreshing)
        listener.onRefresh(this)
    }

    /**
     * Shows a loaded page: page 1 replaces the list's models, later pages are appended. hasMore says
     * whether another page follows (asked before index moves on).
     */
    fun addData(data: List<Any?>?, hasMore: () -> Boolean = { true }) {
        val adapter = findList(this)!!.adapter as BindingAdapter
        val first = index == 1
        adapter.models = if (first) data else adapter.models.orEmpty() + data.orEmpty()
        val more = hasMore()
        index++
        if (first) finishRefresh(0, true, !more) else finishLoadMore(0, true, !more)
    }

    private fun findList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
