package com.raldetro.web3.utils

import android.content.Context
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Size and clearing of the app's internal and external cache folders.
 */
object DataCleanManager {

    fun getCacheSize(context: Context): String =
        getFormatSize(folderSize(context.cacheDir) + folderSize(context.externalCacheDir))

    fun clearIntExtCache(context: Context) {
        context.cacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun folderSize(dir: File?): Long =
        dir?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L

    /**
     * Less than 1 KB shows as "0KB"; larger sizes in KB, MB or GB with two decimals.
     */
    private fun getFormatSize(size: Long): String {
        val kb = size / 1024.0
        if (kb < 1) return "0KB"
        val units = listOf("KB" to kb, "MB" to kb / 1024, "GB" to kb / 1024 / 1024)
        val (unit, value) = units.last { it.second >= 1 }
        return BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + unit
    }
}
