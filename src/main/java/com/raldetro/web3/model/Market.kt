/*
 * Holds one token's market data and turns its raw numbers into display text: volume and market cap
 * get B/M/K suffixes, prices go through StringUtils.formatMarketPrice, and the contract address is
 * shortened. Price, volume, change and timestamp fields are mutable, so they can be updated in
 * place after construction. Parcelable is implemented by hand. writeToParcel and the private
 * Parcel constructor must handle the same fields in the same order, and CREATOR is what Android
 * calls to rebuild the object from a Parcel.
 */
package com.raldetro.web3.model

import android.os.Parcel
import android.os.Parcelable
import com.raldetro.web3.utils.BigDecimalUtils
import com.raldetro.web3.utils.StringUtils
import java.math.BigDecimal

data class Market(
    val id: String="",
    val chainId: String?="",
    val chainIcon: String?="",
    val currencyShortName: String?="",
    val currencyFullName: String?="",
    val currencyPrecision: Int=0,
    var usd: Double=0.0,
    val contractAddress: String?="",
    val icon: String?="",
    var usd_24h_vol: Double=0.0,
    var usd_last_24h_vol: Double=0.0,
    var usd_24h_change: Double=0.0,
    var last_updated_at: Long=0,
    var watchlist_portfolio_users: String?="0",
    var high_24h: Double=0.0,
    var low_24h: Double=0.0,
    var total_volume: Double=0.0,
    var market_cap: Double=0.0,
    val chainIndex: Int=0,
    var collectd: Int=0,
    var chainName: String?="",
    val sort: Int=0,
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any change in order or type
     * shifts every later value. The !! on id throws if a null string was written.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    )

    fun get24TransAmount(): String {
        // The thresholds are strict, so a value of exactly 1000000000 falls through to the M
        // branch. For example, 2500000 is divided by 1000000 and shown with a "$" prefix and an
        // "M" suffix.
        return if (total_volume > 1000000000) {
            val value = BigDecimalUtils.divide(total_volume.toString(), "1000000000").toPlainString()
            "$" + value + "B"
        } else if (total_volume > 1000000) {
            val value = BigDecimalUtils.divide(total_volume.toString(), "1000000").toPlainString()
            "$" + value + "M"
        } else if (total_volume > 1000) {
            val value = BigDecimalUtils.divide(total_volume.toString(), "1000").toPlainString()
            "$" + value + "K"
        } else {
            "$" + BigDecimalUtils.setScale(total_volume.toString())
        }
    }

    fun get24Vol(): String {
        // Uses the same tiers as get24TransAmount, but on usd_24h_vol and without the "$" prefix.
        return if (usd_24h_vol > 1000000000) {
            val value = BigDecimalUtils.divide(usd_24h_vol.toString(), "1000000000").toPlainString()
            value + "B"
        } else if (usd_24h_vol > 1000000) {
            val value = BigDecimalUtils.divide(usd_24h_vol.toString(), "1000000").toPlainString()
            value + "M"
        } else if (usd_24h_vol > 1000) {
            val value = BigDecimalUtils.divide(usd_24h_vol.toString(), "1000").toPlainString()
            value + "K"
        } else {
            BigDecimalUtils.setScale(usd_24h_vol.toString())
        }
    }

    val marketCap: String
        get() {
            // Uses the same tiers and "$" prefix as get24TransAmount, applied to market_cap.
            return if (market_cap > 1000000000) {
                val value = BigDecimalUtils.divide(market_cap.toString(), "1000000000").toPlainString()
                "$" + value + "B"
            } else if (market_cap > 1000000) {
                val value = BigDecimalUtils.divide(market_cap.toString(), "1000000").toPlainString()
                "$" + value + "M"
            } else if (market_cap > 1000) {
                val value = BigDecimalUtils.divide(market_cap.toString(), "1000").toPlainString()
                "$" + value + "K"
            } else {
                "$" + BigDecimalUtils.setScale(market_cap.toString())
            }
        }

    val change: BigDecimal
        get() {
            // Builds the BigDecimal from setScale's string output, so the change carries whatever
            // scale that helper applies.
            return BigDecimal(BigDecimalUtils.setScale(usd_24h_change.toString()))
        }

    val price: String
        get() {
            // The price has no "$" prefix here, unlike the 24h low and high getters below.
            return StringUtils.formatMarketPrice(usd)
        }

    fun get24LowPrice(): String {
        return "$${StringUtils.formatMarketPrice(low_24h)}"
    }

    fun get24HighPrice(): String {
        return "$${StringUtils.formatMarketPrice(high_24h)}"
    }

    /**
     * Gives a numeric key for sorting by price, taken from usd after stripping trailing zeros.
     */
    fun sortPrice(): Double {
        return BigDecimalUtils.stripTrailingZeros(usd.toString()).toDouble()
    }

    val address: String
        get() {
            // contractAddress!! throws if the address is null. The default "" is non-null and gets
            // past this check.
            return StringUtils.getAddress(contractAddress!!, 4, 4)
        }

    val showName: String
        get() {
            // A null name is written as the text "null" by string templates, e.g. "null (BTC)".
            return "$currencyFullName ($currencyShortName)"
        }

    /**
     * Must stay in step with the private Parcel constructor: same fields, same order, same read
     * and write types.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(chainId)
        parcel.writeString(chainIcon)
        parcel.writeString(currencyShortName)
        parcel.writeString(currencyFullName)
        parcel.writeInt(currencyPrecision)
        parcel.writeDouble(usd)
        parcel.writeString(contractAddress)
        parcel.writeString(icon)
        parcel.writeDouble(usd_24h_vol)
        parcel.writeDouble(usd_last_24h_vol)
        parcel.writeDouble(usd_24h_change)
        parcel.writeLong(last_updated_at)
        parcel.writeString(watchlist_portfolio_users)
        parcel.writeDouble(high_24h)
        parcel.writeDouble(low_24h)
        parcel.writeDouble(total_volume)
        parcel.writeDouble(market_cap)
        parcel.writeInt(chainIndex)
        parcel.writeInt(collectd)
        parcel.writeString(chainName)
        parcel.writeInt(sort)
    }

    override fun describeContents(): Int {
        // Returns 0, meaning the parcel carries no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Market> {
        override fun createFromParcel(parcel: Parcel): Market {
            return Market(parcel)
        }

        override fun newArray(size: Int): Array<Market?> {
            // Returns an array of nulls for Android to fill in.
            return arrayOfNulls(size)
        }
    }
}
