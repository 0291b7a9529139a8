/*
 * Approval payload holding call data, contract address, and gas limit and price as nullable
 * strings, parcelled by hand through writeToParcel and Creator.
 */
package com.raldetro.web3.model

import android.os.Parcel
import android.os.Parcelable

/*授权*/
data class SwapApprove(
    val data: String? = "",
    val dexContractAddress: String? = "",
    var gasLimit: String? = "0",
    var gasPrice: String? = "0"
) : Parcelable {

    /**
     * The field order here must match the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
        parcel.writeString(dexContractAddress)
        parcel.writeString(gasLimit)
        parcel.writeString(gasPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SwapApprove> {
        override fun createFromParcel(parcel: Parcel): SwapApprove {
            return SwapApprove(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SwapApprove?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SwapApprove> = Creator()
    }
}
