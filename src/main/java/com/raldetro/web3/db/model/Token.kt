/*
 * Room entity for the token table: one row per token balance, keyed by chain index, account and
 * owner address. Its helpers hand symbol, decimals, balances, chain index and contract address to
 * CoinConvertUtils for balance, fiat and price strings. Only the eleven constructor fields go into
 * the parcel. A Token rebuilt by Creator therefore gets the body fields' defaults, including the
 * wallet id stored in MMKVUtils at that moment.
 */
package com.raldetro.web3.db.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.MMKVUtils
import com.raldetro.web3.utils.StringUtils

@Entity(tableName = "token")
data class Token(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var symbol: String,
    var chainIndex: Int,
    var accountId:String,
    var availableBalance: Double = 0.0,
    var freezeBalance: Double = 0.0,
    @ColumnInfo(name = "digits")
    var decimals:Int,
    @ColumnInfo(name = "address")
    var ownerAddress:String,
    var contractAddress: String? = "",
    @ColumnInfo(name = "tokenUrl")
    var logo: String? = "",
    var isShow:Boolean = true
) : Parcelable {

    // Sort position; not part of equals/hashCode, the parcel or the table
    @Ignore
    var sort: Int = 0

    // Stored columns the queries filter and order by; a new token belongs to the current wallet
    var walletId: String = MMKVUtils.getWalletId() ?: ""
    var tokenName: String = ""
    var tokenFrom: Int = 0
    var orderId: Int = 0
    // Nullable: the all-chains grouped query does not return them
    var isAdd: Boolean? = false
    var addTime: Long? = 0

    /**
     * Defaults to the stored owner address; the formatting is left to StringUtils.getAddress.
     */
    fun getTokenAddress(address: String = ownerAddress): String {
        return StringUtils.getAddress(address)
    }

    /**
     * Callers can pass other amounts in place of the stored balances. Symbol and decimals always
     * come from this token.
     */
    fun getTokenBalance(availableBalance: Double = this.availableBalance, freezeBalance: Double = this.freezeBalance): String {
        return CoinConvertUtils.getTokenBalance(symbol, decimals, availableBalance, freezeBalance)
    }

    /**
     * Formats only the available amount, passing 0.0 as the frozen balance, with a default scale
     * of 0.
     */
    fun getAvailableBalance(availableBalance: Double = this.availableBalance,scale: Int = 0): String {
        return CoinConvertUtils.getTokenBalance(symbol, decimals, availableBalance,0.0, scale)
    }

    //获取法币余额
    fun getCurrencyBalance(availableBalance: Double = this.availableBalance, freezeBalance: Double = this.freezeBalance,currency:String = MMKVUtils.getCurrency(),unitIsGone:Boolean = false,scale: Int = 2): String {
        // The currency is read from MMKVUtils on each call unless given. contractAddress must be
        // non-null, because !! throws on null.
        return CoinConvertUtils.getCurrencyBalance(symbol, decimals, availableBalance,freezeBalance,scale,chainIndex,contractAddress!!,currency,unitIsGone)
    }

    //获取法币余额
    fun getCurrencyBalance(tokenNum:String,scale: Int = 2,unitIsGone:Boolean = true): String {
        // Converts a caller-supplied token amount instead of the stored balances. The unit is
        // hidden by default here, unlike the other overload.
        return CoinConvertUtils.getCurrencyBalance(tokenNum,chainIndex,contractAddress!!,scale,unitIsGone)
    }

    /**
     * Recomputed on every read from chain index and contract address. Nothing is cached.
     */
    val tokenPrice: String
        get() {
            return CoinConvertUtils.getTokenPrice(chainIndex,contractAddress!!)
        }

    /**
     * The order must match the Creator's constructor arguments. isShow is written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(symbol)
        parcel.writeInt(chainIndex)
        parcel.writeString(accountId)
        parcel.writeDouble(availableBalance)
        parcel.writeDouble(freezeBalance)
        parcel.writeInt(decimals)
        parcel.writeString(ownerAddress)
        parcel.writeString(contractAddress)
        parcel.writeString(logo)
        parcel.writeInt(if (isShow) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Token> {
        override fun createFromParcel(parcel: Parcel): Token {
            // symbol, accountId and ownerAddress are asserted non-null. contractAddress and logo
            // may come back null.
            return Token(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Token?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Token> = Creator()
    }
}
