/*
 * Holds one quote entry, with amountOut and tradeFee defaulting to "0".
 */
package com.raldetro.web3.model

data class QuoteCompareList(
   val amountOut:String? = "0",
   val dexLogo:String? = "",
   val dexName:String? = "",
   val tradeFee:String? = "0"
)
