/*
 * Room row for the balance_sum table that ties a balance to a wallet id and a date string. It can
 * also be sent as an Android Parcel, so writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order.
 */
package com.raldetro.web3.db.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "balance_sum")
data class BalanceSum(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var walletId: String,
    var date: String,
    var balance: Double = 0.0,
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(walletId)
        dest.writeString(date)
        dest.writeDouble(balance)
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * Reads id, walletId, date and balance in the order writeToParcel wrote them; reordering
     * either side puts values into the wrong fields.
     */
    companion object CREATOR : Parcelable.Creator<BalanceSum> {
        override fun createFromParcel(parcel: Parcel): BalanceSum {
            return BalanceSum(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<BalanceSum?> {
            return arrayOfNulls(size)
        }
    }
}
