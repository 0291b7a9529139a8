/*
 * Computes time windows for candlestick data. It finds how far back to request so that klineLimit
 * candles of a period fit, and how long remains until the current period ends. Unknown period
 * strings give 0.
 */
package com.raldetro.web3.utils

// k线工具类
object KlineUtils {
    /**
     * This is a Long, so each product below is widened to Long when it is multiplied by it.
     */
    private const val klineLimit = 200L   // k线返回条数

    // 获取k线开始时间
    fun getKlineStartTime(endTime: Long, period: String): Long {
        // endTime is in milliseconds. For "1h" the window goes back 3,600,000 * 200 = 720,000,000
        // ms, which is 200 hours.
        return when (period) {
            "1m" -> {
                endTime - 60 * 1000 * klineLimit
            }
            "5m" -> {
                endTime - 5 * 60 * 1000 * klineLimit
            }
            "15m" -> {
                endTime - 15 * 60 * 1000 * klineLimit
            }
            "30m" -> {
                endTime - 30 * 60 * 1000 * klineLimit
            }
            "1h" -> {
                endTime - 60 * 60 * 1000 * klineLimit
            }
            "4h" -> {
                endTime - 4 * 60 * 60 * 1000 * klineLimit
            }
            "1d" -> {
                endTime - 24 * 60 * 60 * 1000 * klineLimit
            }
            "1w" -> {
                endTime - 7 * 24 * 60 * 60 * 1000 * klineLimit
            }
            else -> 0
        }
    }

    // 计算距离下一个周期边界的剩余时间
    fun getDiffTime(time: Long, period: String): Long {
        // The moduli are period lengths in seconds, so time must be in seconds. For "1m" and time
        // 125, the result is 60 - 5 = 55. On an exact boundary the result is the full period, not
        // 0.
        return when (period) {
            "1m" -> {  // 分钟
                60 - time % 60
            }
            "5m" -> {
                300 - time % 300
            }
            "15m" -> {
                900 - time % 900
            }
            "30m" -> {
                1800 - time % 1800
            }
            "1h" -> {  // 小时
                3600 - time % 3600
            }
            "4h" -> {
                14400 - time % 14400
            }
            "1d" -> {  // 日
                86400 - time % 86400
            }
            "1w" -> {  // 周
                604800 - time % 604800
            }
            else -> 0
        }
    }
}
