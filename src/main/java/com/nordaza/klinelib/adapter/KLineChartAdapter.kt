package com.nordaza.klinelib.adapter

import com.nordaza.klinelib.model.KLineEntity

/**
 * The candles a KChartView draws, oldest first. Every change is passed on to the view.
 */
open class KLineChartAdapter<T : KLineEntity> {

    /** How the view should move after a change. */
    internal fun interface DataObserver {
        /** added: candles appended at the end; toLast: show the newest candle. */
        fun onDataChanged(added: Int, toLast: Boolean)
    }

    private val datas = ArrayList<T>()
    private val observers = ArrayList<DataObserver>()

    val count: Int
        get() = datas.size

    fun getItem(position: Int): T = datas[position]

    /** Replaces all candles and shows the newest. */
    fun resetData(data: List<T>) {
        datas.clear()
        datas.addAll(data)
        notifyChanged(0, true)
    }

    /** Replaces the candle at position (e.g. the newest one, updated by a price push). */
    fun changeItem(position: Int, data: T) {
        datas[position] = data
        notifyChanged(0, false)
    }

    /** Appends a candle; toLast moves the view to it, otherwise the candles in view stay. */
    fun addLast(data: T, toLast: Boolean) {
        datas.add(data)
        notifyChanged(1, toLast)
    }

    internal fun registerObserver(observer: DataObserver) {
        observers.add(observer)
    }

    internal fun unregisterObserver(observer: DataObserver) {
        observers.remove(observer)
    }

    private fun notifyChanged(added: Int, toLast: Boolean) {
        observers.forEach { it.onDataChanged(added, toLast) }
    }
}
