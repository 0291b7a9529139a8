/*
 * Carries the List<TokenContract> generic type so Gson can deserialize the bundled pair list.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.model.TokenContract
import com.google.gson.reflect.TypeToken

internal class SwapPairTokenListType : TypeToken<List<TokenContract>>()
