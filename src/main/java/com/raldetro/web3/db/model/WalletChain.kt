/*
 * Links a wallet to a chain index as a Room row and a Parcelable that reads its four constructor
 * fields in writeToParcel's order.
 */
package com.raldetro.web3.db.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, an id of 0 lets Room assign the key on insert.
 */
@Entity(tableName = "walletChain")
data class WalletChain(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var walletId: String,//关联钱包id
    var chainIndex: Int,//链索引
    var isAdd: Boolean = false //是否被添加
) : Parcelable {
    // Orders a wallet's chain list
    var orderId: Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WalletChain> = Creator()
    }

    class Creator : Parcelable.Creator<WalletChain> {
        override fun createFromParcel(parcel: Parcel) = WalletChain(parcel)
        override fun newArray(size: Int) = arrayOfNulls<WalletChain>(size)
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun describeContents() = 0

    /**
     * orderId lives in the class body, so it is not parceled, comes back as 0, and is left out of
     * equals and copy.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(walletId)
        dest.writeInt(chainIndex)
        dest.writeInt(if (isAdd) 1 else 0)
    }
}
