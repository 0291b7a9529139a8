/*
 * Holds one transfer record and lets Android send it between components through a Parcel.
 * writeToParcel writes the fields one after another, and the Parcel constructor reads them back in
 * that same order. Because of this, any field added, removed or reordered must change in both
 * places together. The platform rebuilds instances through CREATOR.
 */
package com.raldetro.web3.model

import android.os.Parcel
import android.os.Parcelable

data class TransferDetail(
    var id: Int = 0,
    var txHash: String,
    var blockHeight: String? = "",
    var gasFee: String? = "0",
    var fromAddress: String,
    var toAddress: String,
    var value: String? = "0",
    var status: Int,
    var contractAddress: String? = "",
    var transactionTime: String? = "",
    var chainIndex: Int,
    var energyUsageTotal: String? = "0",
    var netUsage: String? = "0",
    var flag: Boolean =false,
    var hexValue: String? = "",
    var isGasPoolTransaction: Boolean = false,
    var sendType: Int = 0,
    var gasHash: String? = "",
    var method: String? = "",
    var type: Int = 0,
    var chainIcon: String? = "",
    var contractIcon: String? = "",
    var fromTokenAddress: String? = "",
    var toTokenAddress: String? = "",
    var contractShortName: String? = "",
    var gasFeeCurrencyShortName: String? = "",
    var gasPoolTxType: Int = 0,
) : Parcelable {
    /**
     * The values are read in exactly the order writeToParcel wrote them. If txHash, fromAddress or
     * toAddress reads back as null, the !! throws a NullPointerException. Every argument is passed
     * explicitly, so a nullable string that was written as null stays null instead of taking its
     * "" or "0" default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    /**
     * Each of the 27 writes here must match, by position and type, the read at the same position
     * in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(txHash)
        parcel.writeString(blockHeight)
        parcel.writeString(gasFee)
        parcel.writeString(fromAddress)
        parcel.writeString(toAddress)
        parcel.writeString(value)
        parcel.writeInt(status)
        parcel.writeString(contractAddress)
        parcel.writeString(transactionTime)
        parcel.writeInt(chainIndex)
        parcel.writeString(energyUsageTotal)
        parcel.writeString(netUsage)
        // A boolean is written as the int 1 or 0, and the constructor turns any non-zero int back
        // into true.
        parcel.writeInt(if (flag) 1 else 0)
        parcel.writeString(hexValue)
        parcel.writeInt(if (isGasPoolTransaction) 1 else 0)
        parcel.writeInt(sendType)
        parcel.writeString(gasHash)
        parcel.writeString(method)
        parcel.writeInt(type)
        parcel.writeString(chainIcon)
        parcel.writeString(contractIcon)
        parcel.writeString(fromTokenAddress)
        parcel.writeString(toTokenAddress)
        parcel.writeString(contractShortName)
        parcel.writeString(gasFeeCurrencyShortName)
        parcel.writeInt(gasPoolTxType)
    }

    /**
     * Returning 0 reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferDetail> {
        override fun createFromParcel(parcel: Parcel): TransferDetail {
            return TransferDetail(parcel)
        }

        /**
         * The array's size slots all start as null, ready to be filled by the Parcel reading code.
         */
        override fun newArray(size: Int): Array<TransferDetail?> {
            return arrayOfNulls(size)
        }
    }
}
