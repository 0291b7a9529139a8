/*
 * Holds one token's chain, contract, balance and display fields, derives formatted balance strings
 * from them, and carries the whole record between Android components through a hand-written Parcel
 * format. writeToParcel writes the fields in constructor order, and Creator.createFromParcel reads
 * them back in exactly that order, so adding, removing or reordering a field needs the same change
 * in both. The nullable list and Double fields are preceded by an int flag, 0 for null and 1 for
 * present, while nullable Strings go through Parcel's own null handling. Several derived getters
 * use !!, so walletAddress and currencyShortName must be set before those getters are read.
 */
package com.raldetro.web3.model

import android.os.Parcel
import android.os.Parcelable
import com.raldetro.web3.db.model.AccountSum
import com.raldetro.web3.utils.BigDecimalUtils
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.utils.StringUtils

data class TokenContract(
    var chainName: String?,//公链名称
    var chainIndex: Int = 0,
    val chainIcon: String? = "",//公链图标
    val currencyShortName: String? = "",//币种
    var contractAddress: String,//币种合约地址
    val currencyPrecision: Int,//精度
    val chainId: String? = "",//公链Id
    val icon: String?,//币种图片
    var isAdd: Boolean = false,//是否添加了
    val sort: Int = 0,//排序
    var isSelect: Boolean = true,//是否选中
    val currencyFullName: String? = "",//币种全称
    var collectd: Int = 0,//token预警收藏
    var usd: Double = 0.0,
    var availableBalance: Double = 0.0,
    var swapContractAddress: String?="",
    var walletAddress: String? = "",//钱包地址
    var currencyCreator: String? = "",//币种创建者
    var isOwner: Boolean = false, //是否创建者
    var recommend:Int = 0,//推荐币种
    var accounts: List<AccountSum>? = null,
    var isExpand: Boolean = false,//是否展开
    val holdingAmount: Double? = 0.0,//持仓数量
    val valueUsd: Double? = 0.0,//持仓USD
    val address: String?="",//地址
    val depositAddress: String?="",//充值地址
    val minDepositAmount: String?=""//最小充值数量
) : Parcelable {

    // Same flag as isAdd; the setter gets its own JVM name so it does not clash with isAdd's
    var add: Boolean
        get() = isAdd
        @JvmName("setAddFlag") set(value) {
            isAdd = value
        }

    // Sort keys of the swap token lists: collected, recommended, then by symbol
    val isCollect: Boolean
        get() = collectd == 1
    val isHot: Boolean
        get() = recommend == 1
    val symbol: String?
        get() = currencyShortName

    /**
     * Throws NullPointerException when walletAddress is null; 8 and 8 are passed straight through
     * to StringUtils.getAddress.
     */
    val walletAddressToFormat: String
        get() {
            return StringUtils.getAddress(walletAddress!!, 8, 8)
        }

    val availableBalance_2:String
        get() {
            // Converts the raw availableBalance using currencyPrecision and throws if
            // currencyShortName is null; every read recomputes the value and writes a debug log
            // line.
            val value = CoinConvertUtils.getTokenBalance(currencyShortName!!,currencyPrecision,availableBalance,0.0)
            LogUtils.d("availableBalance:::"+availableBalance+"  currencyPrecision:::"+currencyPrecision+" currencyShortName:::"+currencyShortName+"  value:::"+value)
            return value
        }
    /**
     * Reads availableBalance_2 on each access, so it converts and logs again each time.
     */
    val availableBalance2:String
        get() {
                return availableBalance_2
        }

    val usdBalance:String
        get() {
            // Multiplies the formatted balance string by usd inside BigDecimalUtils, strips
            // trailing zeros, and uses toPlainString to avoid exponent notation before setScale.
            // For example, "2.5" times "1.2" gives 3.00, which is stripped to "3" and then passed
            // to setScale.
            return BigDecimalUtils.setScale(BigDecimalUtils.multiply(availableBalance_2,
                usd.toString()).stripTrailingZeros().toPlainString())
        }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chainName)
        parcel.writeInt(chainIndex)
        parcel.writeString(chainIcon)
        parcel.writeString(currencyShortName)
        parcel.writeString(contractAddress)
        parcel.writeInt(currencyPrecision)
        parcel.writeString(chainId)
        parcel.writeString(icon)
        // Booleans are written as 1 or 0, and the reader turns them back with != 0.
        parcel.writeInt(if (isAdd) 1 else 0)
        parcel.writeInt(sort)
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeString(currencyFullName)
        parcel.writeInt(collectd)
        parcel.writeDouble(usd)
        parcel.writeDouble(availableBalance)
        parcel.writeString(swapContractAddress)
        parcel.writeString(walletAddress)
        parcel.writeString(currencyCreator)
        parcel.writeInt(if (isOwner) 1 else 0)
        parcel.writeInt(recommend)
        // A null list writes only the flag 0. Otherwise the code writes 1, then the size, then
        // each element, matching the reader's flag, size and loop. An empty list writes 1 then 0,
        // so it reads back as an empty list, not null.
        if (accounts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(accounts!!.size)
            accounts!!.forEach {
                parcel.writeParcelable(it, flags)
            }

        }
        parcel.writeInt(if (isExpand) 1 else 0)
        // holdingAmount and valueUsd use the same flag scheme, so a null survives the round trip
        // instead of becoming 0.0.
        if (holdingAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(holdingAmount!!)
        }
        if (valueUsd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(valueUsd!!)
        }
        // These three strings are written last, and the reader must read them last as well.
        parcel.writeString(address)
        parcel.writeString(depositAddress)
        parcel.writeString(minDepositAmount)
    }

    class Creator : Parcelable.Creator<TokenContract> {
        /**
         * Each read here mirrors one write in writeToParcel, in the same position. contractAddress
         * is read with !!, so a parcel holding a null in that slot throws.
         */
        override fun createFromParcel(parcel: Parcel): TokenContract {
            return TokenContract(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                // a leading flag marks whether the list was written at all
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<AccountSum?>(size)
                    repeat(size) {
                        // Each element is resolved with this class's class loader and added in the
                        // order it was written.
                        list.add(parcel.readParcelable(TokenContract::class.java.classLoader))
                    }
                    list as List<AccountSum>
                },
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives an array of nulls of the requested size, for use when Android builds Parcelable
         * arrays.
         */
        override fun newArray(size: Int): Array<TokenContract?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenContract> = Creator()
    }

}
