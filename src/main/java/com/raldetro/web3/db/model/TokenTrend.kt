/*
 * Holds a token's price trend and writes it into a Parcel by hand, field by field. The Creator
 * reads the fields back in exactly the write order, so adding or moving a field means changing
 * both methods together.
 */
package com.raldetro.web3.db.model

import android.os.Parcel
import android.os.Parcelable

data class TokenTrend(
    /**
     * 链ID
     */
    val chainIndex: String? = null,
    /**
     * 合约地址
     */
    val contractAddress: String? = null,
    /**
     * 走势数据
     */
    val prices: List<List<String>>? = null,

    val usd_24h_change: String = "",

    val price: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.chainIndex)
        dest.writeString(this.contractAddress)
        // A 0 or 1 marker comes before the price rows so that a null list and an empty list stay
        // distinct. For two rows the layout is 1, then 2, then each row as a string list.
        if(prices == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(prices.size)
            prices.forEach {
                dest.writeStringList(it)
            }
        }
        dest.writeString(this.usd_24h_change)
        dest.writeString(this.price)
    }

    class Creator : Parcelable.Creator<TokenTrend> {
        override fun createFromParcel(source: Parcel): TokenTrend {
            val chainIndex = source.readString()
            val contractAddress = source.readString()
            var prices : ArrayList<List<String>>? = null
            if(source.readInt() != 0){
                val size = source.readInt()
                prices = ArrayList(size)
                for(index in 0 until  size){
                    prices.add(source.createStringArrayList()!!)
                }
            }
            val usd_24h_change = source.readString()
            val price = source.readString()

            // usd_24h_change is non-null and is written with writeString, so reading it from a
            // parcel made by writeToParcel returns a string and the assertion holds.
            return TokenTrend(chainIndex,contractAddress,prices,usd_24h_change!!,price)
        }

        override fun newArray(size: Int): Array<TokenTrend?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenTrend> = Creator()
    }

}
