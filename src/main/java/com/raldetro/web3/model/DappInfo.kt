/*
 * Holds one dapp entry as an Android Parcelable so it can be passed between components.
 * writeToParcel and CREATOR must handle the fields in the same order, and collectd and tag stay
 * mutable after creation.
 */
package com.raldetro.web3.model

import android.os.Parcel
import android.os.Parcelable

data class DappInfo(
    val id: Int,
    val chainIndex: Int,
    val name: String,
    val address: String,
    val icon: String = "",
    val sort: Int,
    val cnSynopsis: String,
    val enSynopsis: String,
    var collectd: Int,
    var tag: String? = ""
) : Parcelable {
    /**
     * Fields are written in declaration order, and createFromParcel reads them back in exactly
     * this order. Reordering or adding a field on only one side shifts every value after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(chainIndex)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(icon)
        parcel.writeInt(sort)
        parcel.writeString(cnSynopsis)
        parcel.writeString(enSynopsis)
        parcel.writeInt(collectd)
        parcel.writeString(tag)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DappInfo> {
        /**
         * The non-null String fields always come from non-null values, so the !! reads hold. Only
         * tag, the last field, is read as nullable and may come back null.
         */
        override fun createFromParcel(parcel: Parcel): DappInfo {
            return DappInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),

                )
        }

        override fun newArray(size: Int): Array<DappInfo?> {
            return arrayOfNulls(size)
        }
    }
}
