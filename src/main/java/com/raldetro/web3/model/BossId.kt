/*
 * Lets a username, an optional created string and a correlation id pass through an Android Parcel.
 * writeToParcel and createFromParcel must handle the three strings in the same order, or the
 * values will land in the wrong fields.
 */
package com.raldetro.web3.model

import android.os.Parcel
import android.os.Parcelable

data class BossId(
    val username: String,
    val created: String? = "",
    val correlationId: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(created)
        parcel.writeString(correlationId)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<BossId> {
        /**
         * Reads the fields in the order they were written. The !! on username and correlationId
         * rely on those values being present, because only created may be null.
         */
        override fun createFromParcel(parcel: Parcel): BossId {
            return BossId(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BossId?> {
            return arrayOfNulls(size)
        }
    }

}
