/*
 * A system notice with id, title, content and creation time, written to a Parcel as an int
 * followed by three strings.
 */
package com.raldetro.web3.model

import android.os.Parcel
import android.os.Parcelable

data class SysNotice(
    val id: Int,
    val title: String,
    val content: String,
    var created: String,
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(created)
    }

    class Creator : Parcelable.Creator<SysNotice> {
        override fun createFromParcel(parcel: Parcel): SysNotice {
            // The !! assertions throw NullPointerException if the parcel holds a null string where
            // a title, content or created value is expected.
            return SysNotice(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SysNotice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android can rebuild SysNotice instances from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<SysNotice> = Creator()
    }
}
