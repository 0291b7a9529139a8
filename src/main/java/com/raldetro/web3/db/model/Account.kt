/*
 * Room entity for one row of the account table, also passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the nine constructor fields
 * in the same order, because a Parcel is read back by position. accountType is declared in the
 * class body, so the data-class equals, copy and toString ignore it. It is not parcelled either,
 * so an Account rebuilt from a Parcel has accountType 1.
 */
package com.raldetro.web3.db.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.raldetro.web3.utils.StringUtils

@Entity(tableName = "account")
data class Account(
    @PrimaryKey
    @NonNull
    var id: String,
    var walletId: String = "",
    var accountName: String,
    var chainIndex: Int,
    @ColumnInfo(name = "addressIndex")
    var accountIndex: Int,
    @ColumnInfo(name = "address")
    var ownerAddress: String,
    var accountLogo: String = "",
    var derivationName: String = "segwit",
    var privateKey: String,
) : Parcelable {
    // 1 = an account of the wallet; the queries leave out type 3
    var accountType: Int = 1

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(walletId)
        parcel.writeString(accountName)
        parcel.writeInt(chainIndex)
        parcel.writeInt(accountIndex)
        parcel.writeString(ownerAddress)
        parcel.writeString(accountLogo)
        parcel.writeString(derivationName)
        parcel.writeString(privateKey)
    }

    /**
     * Has no backing field and is recomputed from ownerAddress through StringUtils.getAddress on
     * every read.
     */
    val accountAddress: String
        get() {
            return StringUtils.getAddress(this.ownerAddress)
        }

    companion object CREATOR : Parcelable.Creator<Account> {
        /**
         * Each !! throws if the Parcel holds a null where a non-null string field is expected.
         */
        override fun createFromParcel(parcel: Parcel) = Account(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<Account?>(size)
    }
}
