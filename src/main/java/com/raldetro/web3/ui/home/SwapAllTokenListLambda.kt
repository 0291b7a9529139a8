/*
 * Reads swapAllPair.json from the assets, parses it with Gson into TokenContract objects and saves
 * the list through MMKVUtils.
 */
package com.raldetro.web3.ui.home

import com.raldetro.web3.helper.AssetsHelper
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.utils.MMKVUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal class SwapAllTokenListLambda {
    operator fun invoke() {
        val str = AssetsHelper.parseAssetsJson("swapAllPair.json")
        // A null result from parseAssetsJson skips parsing and saving, so the previously saved
        // list stays.
        if (str != null) {
            val gson = Gson()
            val listType = object : TypeToken<List<TokenContract>>() {}.type
            val list = gson.fromJson<List<TokenContract>>(str, listType)
            MMKVUtils.putSwapTokenList(list)
        }
    }
}

internal fun swapAllTokenListRequest() = SwapAllTokenListLambda()()
