package com.raldetro.web3.helper.interval

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

/**
 * Ticker on the main thread. After start() (and initialDelay) it reports the count every period,
 * beginning with start and stepping towards end: up when end is above start, down when below. The
 * tick that reaches end is reported, then the finish blocks run and the ticker stops. end -1 never
 * finishes and counts up.
 */
class Interval(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
    private val initialDelay: Long = 0
) {
    /**
     * Block taking the interval as its first parameter, for lambdas written { interval, count -> }.
     */
    fun interface Block {
        fun invoke(interval: Interval, count: Long)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val subscribeList = mutableListOf<Interval.(Long) -> Unit>()
    private val finishList = mutableListOf<Interval.(Long) -> Unit>()
    private var count = start
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            val current = count
            subscribeList.forEach { it.invoke(this@Interval, current) }
            if (!running) return
            if (end != -1L && current == end) {
                running = false
                finishList.forEach { it.invoke(this@Interval, current) }
                return
            }
            count = if (end != -1L && start > end) current - 1 else current + 1
            handler.postDelayed(this, unit.toMillis(period))
        }
    }

    fun subscribe(block: Interval.(Long) -> Unit): Interval {
        subscribeList.add(block)
        return this
    }

    fun subscribe(block: Block): Interval = subscribe { block.invoke(this, it) }

    fun finish(block: Interval.(Long) -> Unit): Interval {
        finishList.add(block)
        return this
    }

    fun finish(block: Block): Interval = finish { block.invoke(this, it) }

    /**
     * Starts ticking from the current count; does nothing while already running.
     */
    fun start(): Interval {
        if (running) return this
        running = true
        handler.postDelayed(tick, unit.toMillis(initialDelay))
        return this
    }

    /**
     * Stops ticking and keeps the count, so start() continues from it. No finish block runs.
     */
    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }

    /**
     * Stops ticking and puts the count back to start. No finish block runs.
     */
    fun cancel() {
        stop()
        count = start
    }

    /**
     * Puts the count back to start; a running ticker carries on from there.
     */
    fun reset() {
        count = start
    }
}
