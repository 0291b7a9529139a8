/*
 * Guards views against repeated calls, either by dropping calls inside a time window or by
 * postponing work until the calls stop. The state lives in view tags and in Runnables posted to
 * the view, so each view keeps its own timing.
 */
package com.raldetro.web3.ext

import android.os.SystemClock
import android.view.View
import com.raldetro.web3.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 紧接着的重复点击无效处理逻辑
 */
fun View.throttleRun(key:Int,timeout:Long,block:()->Unit){
    // key must be an application resource id, as keyed setTag requires; a Runnable still pending
    // under it drops the call.
    val tag=getTag(key)
    if(tag is Runnable) return
    val task=Runnable{
        setTag(key,null)
        block.invoke()
    }
    setTag(key,task)
    postDelayed(task, timeout)
}

/**
 * 重复调用时重新计时，最后一次调用后延迟执行
 */
fun View.debounceRun(key:Int, timeout:Long, block:()->Unit){
    // The pending Runnable is reposted with a fresh timeout, but it keeps the block from the call
    // that created it.
    val runnable = getTag(key) as? Runnable
    if(runnable != null) {
        removeCallbacks(runnable)
        postDelayed(runnable, timeout)
        return
    }
    val newRunnable = Runnable {
        setTag(key, null)
        block.invoke()
    }
    setTag(key, newRunnable)
    postDelayed(newRunnable, timeout)
}

fun throttleClick(wait: Long = 200, block: (View) -> Unit): View.OnClickListener {
    return View.OnClickListener { view ->
        val now = SystemClock.uptimeMillis()
        val last = view.getTag(R.id.boss_click_timestamp) as? Long ?: 0L
        // With wait 200, clicks at 1000 and 1150 ms run the block once. A click at 1250 runs it
        // again, because only accepted clicks update the stamp.
        if (now - last > wait) {
            view.setTag(R.id.boss_click_timestamp, now)
            block(view)
        }
    }
}

fun debounceClick(wait: Long = 200, block: (View) -> Unit): View.OnClickListener {
    return View.OnClickListener { view ->
        var action =
            view.getTag(R.id.boss_click_debounce_action) as? DebounceAction
        if (action == null) {
            action = DebounceAction(view, block)
            view.setTag(R.id.boss_click_debounce_action, action)
        } else {
            // Reusing one action per view lets removeCallbacks cancel the pending run, and
            // setBlock makes the latest block the one executed.
            action.setBlock(block)
        }
        view.removeCallbacks(action)
        view.postDelayed(action, wait)
    }
}

fun View.onClick(wait: Long = 200, block: (View) -> Unit) {
    setOnClickListener(throttleClick(wait, block))
}

fun View.onDebounceClick(wait: Long = 200, block: (View) -> Unit) {
    setOnClickListener(debounceClick(wait, block))
}

fun View.setVisible(boolean: Boolean){
    if(boolean) visibility = View.VISIBLE
    else visibility = View.GONE
}

/**
 * The pending run of debounceClick: calls the latest block with the clicked view.
 */
class DebounceAction(private val view: View, private var block: (View) -> Unit) : Runnable {
    fun setBlock(block: (View) -> Unit) {
        this.block = block
    }

    override fun run() {
        block(view)
    }
}

/**
 * Ends the refresh or load-more that asked for a page that failed; returns the page number to
 * keep, so a failed load-more gives its page back.
 */
fun SmartRefreshLayout.finishFailedPage(pageNum: Int): Int {
    if (pageNum > 1) {
        finishLoadMore()
        // A failed page 3 returns 2, so the next load-more asks for page 3 again.
        return pageNum - 1
    }
    finishRefresh()
    return pageNum
}
