/*
 * Lets Gson read candlestick values from the openPrice, closePrice, highestPrice, lowestPrice,
 * volume and time keys, and exposes them through the KLineEntity getters; any missing field stays
 * zero.
 */
package com.raldetro.web3.model

import com.google.gson.annotations.SerializedName
import com.nordaza.klinelib.model.KLineEntity

/**
 * 描述：  自定义数据
 */
class KChartData(
    @SerializedName("openPrice")
    var open: Double = 0.0,

    @SerializedName("closePrice")
    var close: Double = 0.toDouble(),

    @SerializedName("highestPrice")
    var high: Double = 0.toDouble(),

    @SerializedName("lowestPrice")
    var low: Double = 0.toDouble(),

    @SerializedName("volume")
    var vol: Double = 0.toDouble(),

    @SerializedName("time")
    var id: Long = 0
) : KLineEntity() {

    /**
     * Returns the raw time value unchanged, with no unit conversion.
     */
    override fun getDate(): Long {
        return id
    }


    /**
     * Prices and volume are kept as Double but narrowed to Float here, so precision beyond Float
     * is dropped.
     */
    override fun getOpenPrice(): Float {
        return open.toFloat()
    }

    override fun getHighPrice(): Float {
        return high.toFloat()
    }

    override fun getLowPrice(): Float {
        return low.toFloat()
    }

    override fun getClosePrice(): Float {
        return close.toFloat()
    }

    override fun getVolume(): Float {
        return vol.toFloat()
    }

}
