/*
 * Rebuilds the full swap token list from a JSON string held by MMKVUtils, parsed with Gson. The
 * request helper wraps the same read in a suspend lambda.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.utils.MMKVUtils
import com.google.gson.Gson
import java.lang.reflect.Type

fun getCacheSwapAllTokenList() : List<TokenContract> {
    val swapAllTokenList = ArrayList<TokenContract>()
    val swapTokenList = MMKVUtils.getSwapTokenList()
    // A missing or empty stored string yields an empty list instead of a parse.
    if (!swapTokenList.isNullOrEmpty()) {
        val type: Type =
            StoredSwapTokenListType().type
        swapAllTokenList.addAll(
            Gson().fromJson(
                swapTokenList,
                type
            )
        )
    }
    return swapAllTokenList
}

fun getCacheSwapAllTokenListRequest() = suspend { getCacheSwapAllTokenList() }
