/*
 * Converts between epoch milliseconds, "yyyy-MM-dd HH:mm:ss" strings and shorter display strings,
 * and also builds a relative "ago" label and a UTC timestamp. Each method makes a new
 * SimpleDateFormat per call and uses the device's default time zone, except getIso8601Time. The
 * string parsers return "0" instead of throwing when parsing fails.
 */
package com.raldetro.web3.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    fun getTime(time: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time)
    }

    /**
     * The input must match the full date-time pattern, so a date-only string fails and gives "0".
     * The output keeps only month and day.
     */
    fun getMMDD(time: String): String {
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time)?.let { SimpleDateFormat("MM-dd").format(it) }!!
        } catch (e: Exception) {
            "0"
        }
    }

    fun getMMDD2(time: String): String {
        return try {
            SimpleDateFormat("yyyy-MM-dd").parse(time)?.let { SimpleDateFormat("MM-dd").format(it) }!!
        } catch (e: Exception) {
            "0"
        }
    }

    fun getYYYYMMDD(time: String): String {
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time)?.let { SimpleDateFormat("yyyy-MM-dd").format(it) }!!
        } catch (e: Exception) {
            "0"
        }
    }

    fun getYYYYMMDD(date: Date = Date()): String {
        return try {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date) ?: "0"
        } catch (e: Exception) {
            "0"
        }
    }

    /**
     * A null time makes parse throw, which is caught, so the result is "0".
     */
    fun getHHMM(time: String?): String {
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time)?.let { SimpleDateFormat("HH:mm").format(it) }!!
        } catch (e: Exception) {
            "0"
        }
    }

    fun getHHMMSS(time: String): String {
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time)?.let { SimpleDateFormat("HH:mm:ss").format(it) }!!
        } catch (e: Exception) {
            "0"
        }
    }

    /**
     * The unit grows with the gap. For example, 7,500,000 ms gives s = 7500 and mtime = 125, which
     * is not under 120, so hTime = 2 and the result is "2h ago". A 90-minute gap still shows "90m
     * ago". From 48 hours on, the trade date is shown, with the year left out when both times fall
     * in the same year.
     */
    fun getTradeTime(sysTime: Long, tradeTime: Long): String {
        val dtime = sysTime - tradeTime
        val s = dtime / 1000
        if (s < 60) {
            return "${s}s ago"
        }
        val mtime = s / 60
        if (mtime < 120) {
            return "${mtime}m ago"
        }
        val hTime = mtime / 60
        if (hTime < 48) {
            return "${hTime}h ago"
        }
        val syear = SimpleDateFormat("yyyy").format(sysTime)
        val tyear = SimpleDateFormat("yyyy").format(tradeTime)
        return if (syear == tyear) {
            SimpleDateFormat("MM-dd").format(tradeTime)
        } else {
            SimpleDateFormat("yyyy-MM-dd").format(tradeTime)
        }
    }

    /**
     * 获取当前utc时间
     */
    fun getIso8601Time(): String {
        // The 'Z' is only literal text, and the UTC zone set on the next line is what makes it
        // correct.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(System.currentTimeMillis());
    }
}
