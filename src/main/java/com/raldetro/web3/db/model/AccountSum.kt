/*
 * Pairs an Account with its available and frozen balances, plus the token symbol, contract address
 * and decimals needed to format them. Room builds instances through the three-argument constructor
 * and flattens the account's columns into the row via @Embedded. The other fields keep their
 * defaults until they are set. The two balance methods pass these fields to CoinConvertUtils to
 * get a token amount or a currency value. Parcelling writes the nested Account first, then the
 * remaining fields in a fixed order that createFromParcel repeats.
 */
package com.raldetro.web3.db.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Ignore
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.MMKVUtils

data class AccountSum @Ignore constructor(
    @Embedded
    var account: Account,
    var availableBalance: Double = 0.0,
    var freezeBalance: Double = 0.0,
    @Ignore
    var symbol: String = "",
    @Ignore
    var contractAddress: String? = "",
    @Ignore
    var decimals: Int = 0
) : Parcelable {

    /**
     * Used by Room for the account-with-balance query, which returns no symbol, contract address or
     * decimals; those keep their defaults until the caller copies them from the token.
     */
    constructor(account: Account, availableBalance: Double, freezeBalance: Double) :
            this(account, availableBalance, freezeBalance, "", "", 0)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(account, flags)
        parcel.writeDouble(availableBalance)
        parcel.writeDouble(freezeBalance)
        parcel.writeString(symbol)
        parcel.writeString(contractAddress)
        parcel.writeInt(decimals)
    }

    fun getAccountBalance(
        availableBalance: Double = this.availableBalance,
        freezeBalance: Double = this.freezeBalance
    ): String {
        return CoinConvertUtils.getTokenBalance(
            symbol,
            decimals,
            availableBalance,
            freezeBalance
        )
    }

    /**
     * Unlike getAccountBalance, this always uses the object's own balances. contractAddress must
     * be non-null here, or !! throws. The default currency is read from MMKVUtils on each call
     * that omits it.
     */
    fun getCurrencyBalance(unitIsGone: Boolean = false, currency: String = MMKVUtils.getCurrency()): String {
        return CoinConvertUtils.getCurrencyBalance(
            this.symbol,
            this.decimals,
            this.availableBalance,
            this.freezeBalance,
            chainIndex = this.account.chainIndex,
            contractAddress = this.contractAddress!!,
            currency = currency,
            unitIsGone = unitIsGone
        )
    }

    companion object CREATOR : Parcelable.Creator<AccountSum> {
        /**
         * contractAddress is read without !!, so a null written by writeToParcel survives the
         * round trip.
         */
        override fun createFromParcel(parcel: Parcel) = AccountSum(
            parcel.readParcelable(AccountSum::class.java.classLoader)!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<AccountSum?>(size)
    }
}
