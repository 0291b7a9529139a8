/*
 * Room row for the cache table that links an address, a chain index and a wallet id. It is
 * parceled in the fixed order id, address, chainIndex, walletId.
 */
package com.raldetro.web3.db.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cache")
data class Cache(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var address: String,
    var chainIndex: Int,
    var walletId: String,
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(address)
        dest.writeInt(chainIndex)
        dest.writeString(walletId)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<Cache> {
        /**
         * The int and string reads alternate to match writeToParcel exactly; swapping two of them
         * would misread the parcel.
         */
        override fun createFromParcel(parcel: Parcel): Cache {
            return Cache(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Cache?> {
            return arrayOfNulls(size)
        }
    }
}
