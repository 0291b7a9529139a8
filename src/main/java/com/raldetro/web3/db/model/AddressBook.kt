/*
 * Room entity for one saved address, tagged with a chain index and chain logo, and parcelable so
 * it can be passed between Android components.
 */
package com.raldetro.web3.db.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "address_book")
data class AddressBook(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var addressName: String,
    var chainIndex: Int,
    var chainLogo: String,
    var address: String,
    var note: String = ""
) : Parcelable {
    override fun describeContents() = 0

    /**
     * id is parcelled too, so a copy of a stored entry keeps its key. createFromParcel reads the
     * fields back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(addressName)
        parcel.writeInt(chainIndex)
        parcel.writeString(chainLogo)
        parcel.writeString(address)
        parcel.writeString(note)
    }

    companion object CREATOR : Parcelable.Creator<AddressBook> {
        override fun createFromParcel(parcel: Parcel) = AddressBook(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<AddressBook?>(size)
    }

}
