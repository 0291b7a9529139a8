/*
 * Room row for the chain table, keyed by a chainIndex the caller supplies, holding display and
 * explorer data for one chain. Only the ten constructor properties are parceled, and, as this is a
 * data class, only they count in equals, hashCode and copy. After a Parcel round trip or a copy,
 * isDelete and orderId therefore return to true and 0.
 */
package com.raldetro.web3.db.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chain")
data class Chain(
    @PrimaryKey
    var chainIndex: Int,
    var chainId: String,
    var symbol: String,
    var name: String,
    var decimals: Int,
    var chainLogo: String,
    var symbolLogo: String,
    var sort: Int = 0,
    var explorerUrl: String,
    var explorerLogo: String,
): Parcelable {

    // Rows with isDelete set are the listed chains; orderId orders them
    var isDelete: Boolean = true
    var orderId: Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(chainIndex)
        dest.writeString(chainId)
        dest.writeString(symbol)
        dest.writeString(name)
        dest.writeInt(decimals)
        dest.writeString(chainLogo)
        dest.writeString(symbolLogo)
        dest.writeInt(sort)
        dest.writeString(explorerUrl)
        dest.writeString(explorerLogo)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<Chain> {
        override fun createFromParcel(parcel: Parcel): Chain {
            // The ten reads follow writeToParcel's order, from chainIndex through explorerLogo.
            return Chain(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Chain?> {
            return arrayOfNulls(size)
        }
    }

}
