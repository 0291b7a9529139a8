/*
 * Carries one token's USD, CNY and JPY prices, keyed by contract address and chain index, and can
 * be passed through an Android Parcel.
 */
package com.raldetro.web3.model

import android.os.Parcel
import android.os.Parcelable

data class SymbolRate(
    var contractAddress: String? = "",
    var chainIndex : Int = 0,
    var priceUsd : Double = 0.0,
    var priceCny : Double = 0.0,
    var priceJpy :Double =0.0
) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in this order, and createFromParcel must read them back in the same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.contractAddress)
        dest.writeInt(this.chainIndex)
        dest.writeDouble(this.priceUsd)
        dest.writeDouble(this.priceCny)
        dest.writeDouble(this.priceJpy)
    }

    class Creator : Parcelable.Creator<SymbolRate> {
        override fun createFromParcel(parcel: Parcel): SymbolRate {
            // Reads in the order writeToParcel wrote; readString may return null, which
            // contractAddress accepts.
            return SymbolRate(
                parcel.readString(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<SymbolRate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild instances from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<SymbolRate> = Creator()
    }
}
