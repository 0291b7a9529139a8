package com.raldetro.web3.db.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Ignore

data class TokenSum @Ignore constructor(
    @Embedded
    var token:Token,
    @Ignore
    var sumAvailableBalance: Double = 0.0,
    @Ignore
    var sumFreezeBalance:Double = 0.0
): Parcelable {

    /**
     * Used by Room for the grouped token queries: they return one row's balances for each group,
     * and those stand for the group's sums.
     */
    constructor(token: Token) : this(token, token.availableBalance, token.freezeBalance)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable stores the Token's class name ahead of its fields, so reading it back
        // needs a class loader that can resolve Token.
        parcel.writeParcelable(token, flags)
        parcel.writeDouble(sumAvailableBalance)
        parcel.writeDouble(sumFreezeBalance)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TokenSum> {
        override fun createFromParcel(parcel: Parcel): TokenSum {
            return TokenSum(
                parcel.readParcelable<Token>(TokenSum::class.java.classLoader)!!,
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<TokenSum?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenSum> = Creator()
    }

}
