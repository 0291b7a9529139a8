/*
 * Loads bundled asset text as UTF-8 and parses the kline.json asset into a list of KChartData with
 * Gson.
 */
package com.raldetro.web3.helper

import com.raldetro.web3.MyApp
import com.raldetro.web3.model.KChartData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException

object AssetsHelper {
    fun parseAssetsJson(assetName: String): String? {
        var json: String? = null
        try {
            // An IOException is only printed, leaving json null for the caller.
            MyApp.instance?.assets!!.open(assetName).use { inputStream ->
                json = inputStream.bufferedReader(Charsets.UTF_8).readText()
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return json
    }

    fun getKlineData(): List<KChartData> {
        val klineDataString = parseAssetsJson("kline.json")
        val gson = Gson()
        // TypeToken keeps the List element type that erasure would drop.
        val objectType = object : TypeToken<List<KChartData>>() {}.type
        return gson.fromJson(klineDataString, objectType)
    }
}
