/*
 * Turns a swap error string into a localized message based on its numeric prefix.
 */
package com.raldetro.web3.utils

import android.content.Context
import com.raldetro.web3.R

object OkexSwapErrorCode {
    fun getError(value: String,context: Context): String {


        // Takes the text before the first underscore, so "82102_x" gives "82102". A string without
        // "_" is used whole.
        val extractNumber = value.split("_")[0]

        // Codes 82000 and 82001 share the liquidity message. Any unlisted code falls to
        // swap_not_channel_matched.
        return   when (extractNumber) {
            "82000" -> context.getString(R.string.swap_insufficient_liquidit)
            "82001" -> context.getString(R.string.swap_insufficient_liquidit)
            "82102" -> context.getString(R.string.conversion_min_amount)
            "82104" -> context.getString(R.string.swap_not_channel_matched)
            "82105" -> context.getString(R.string.swap_not_channel_matched)

            else -> context.getString(R.string.swap_not_channel_matched)
        }
    }

    /**
     * Returns the first run of digits as an Int, so "err 82104" gives 82104. Returns null when
     * there are no digits or the number exceeds Int range.
     */
    fun extractNumber(input: String): Int? {
        val regex = Regex("\\d+")
        val matchResult = regex.find(input)
        return matchResult?.value?.toIntOrNull()
    }
}
