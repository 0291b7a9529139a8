/*
 * Room row for the browser_history table that records a link's logo URL, name, URL and a Long
 * update time. It is written to a Parcel field by field, and CREATOR rebuilds it in the same
 * sequence.
 */
package com.raldetro.web3.db.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "browser_history")
data class BrowserHistory(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var logoUrl: String,
    var name: String,
    var linkUrl: String,
    var updateTime: Long,
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(logoUrl)
        dest.writeString(name)
        dest.writeString(linkUrl)
        dest.writeLong(updateTime)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<BrowserHistory> {
        /**
         * The !! on each readString throws if a null is read; writeToParcel writes only non-null
         * properties, so a parcel written by it never reaches that case.
         */
        override fun createFromParcel(parcel: Parcel): BrowserHistory {
            return BrowserHistory(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<BrowserHistory?> {
            return arrayOfNulls(size)
        }
    }
}
