package com.nordaza.klinelib.model

/**
 * One candle of a KChartView: its time (ms) and OHLC prices and volume.
 */
abstract class KLineEntity {
    abstract fun getDate(): Long
    abstract fun getOpenPrice(): Float
    abstract fun getHighPrice(): Float
    abstract fun getLowPrice(): Float
    abstract fun getClosePrice(): Float
    abstract fun getVolume(): Float
}
