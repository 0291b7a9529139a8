/*
 * Holds one chain's display and currency settings and makes it Parcelable. writeToParcel writes
 * the fields in a fixed order, and the nested Creator reads them back in that same order.
 */
package com.raldetro.web3.model

import android.os.Parcel
import android.os.Parcelable

data class ChainModel(
    val chainName: String = "", //: 链名称，例如：BSC Chain
    val chainIndex: Int = 0,  //: 链 index编号
    val chainId: String = "", //: 链 chain Id
    val currencyName: String = "", //: 上链币名称，例如：BNB
    val currencyShortName: String = "", //: 上链币缩写，例如：BNB
    val chainSelectIcon: String = "", //: 链选择状态下的图标名称
    val chainUnselectIcon: String = "", //: 链未选择状态下的图标名称
    val currencyPrecision: Int = 0, //: 上链币精度
    val currencyIcon: String = "",  //: 币种图标名称
    val sort: Int = 0,
    val blockBrowserUrl: String = "",  //: 区块浏览器url
    val dexTokenApproveAddress: String? = "",  //: Dex Token 授权地址
    val tokenContractAddress: String? = "",
    val isSupported: Int = 0,
    val blockBrowserIcon: String = ""  //: 区块浏览器图标
): Parcelable {

    /**
     * The write order here must match the read order in createFromParcel field by field.
     * Reordering, adding or removing a field in only one place shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chainName)
        parcel.writeInt(chainIndex)
        parcel.writeString(chainId)
        parcel.writeString(currencyName)
        parcel.writeString(currencyShortName)
        parcel.writeString(chainSelectIcon)
        parcel.writeString(chainUnselectIcon)
        parcel.writeInt(currencyPrecision)
        parcel.writeString(currencyIcon)
        parcel.writeInt(sort)
        parcel.writeString(blockBrowserUrl)
        // These two nullable strings are written as they are, and the reader keeps them nullable.
        // Every other string read back is asserted non-null with !!.
        parcel.writeString(dexTokenApproveAddress)
        parcel.writeString(tokenContractAddress)
        parcel.writeInt(isSupported)
        parcel.writeString(blockBrowserIcon)
    }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChainModel> {
        override fun createFromParcel(parcel: Parcel): ChainModel {
            return ChainModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * Allocates an array of the requested size with every slot null, for the framework to
         * fill.
         */
        override fun newArray(size: Int): Array<ChainModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the name Android looks up when unparcelling
         * this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ChainModel> = Creator()
    }
}
