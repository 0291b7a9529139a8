/*
 * Pairs a token sum with an optional price trend and carries both across a Parcel. writeToParcel
 * writes the token sum first and then the trend, and the Creator reads them back in that same
 * order.
 */
package com.raldetro.web3.db.model

import android.os.Parcel
import android.os.Parcelable

data class TokenSumWithTrend(
    val tokenSum: TokenSum,
    var trend: TokenTrend? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(tokenSum, flags)
        dest.writeParcelable(trend, flags)
    }

    class Creator : Parcelable.Creator<TokenSumWithTrend> {
        override fun createFromParcel(source: Parcel): TokenSumWithTrend {
            // Both reads use this class's loader to resolve the nested Parcelable types. The token
            // sum is written non-null, so the assertion holds for parcels made by writeToParcel; a
            // null trend comes back as null.
            val tokenSum = source.readParcelable<TokenSum>(TokenSumWithTrend::class.java.classLoader)!!
            val trend = source.readParcelable<TokenTrend?>(TokenSumWithTrend::class.java.classLoader)
            return TokenSumWithTrend(tokenSum, trend)
        }

        override fun newArray(size: Int): Array<TokenSumWithTrend?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenSumWithTrend> = Creator()
    }
}
