/*
 * Gives Gson the generic List<TokenContract> type for parsing stored JSON.
 */
package com.raldetro.web3.ui.exchange

import com.raldetro.web3.model.TokenContract
import com.google.gson.reflect.TypeToken

class StoredSwapTokenListType : TypeToken<List<TokenContract>?>() {
}
