/*
 * Carries the form for creating a token so it can travel between Android components inside a
 * Parcel. writeToParcel flattens each property in turn, and Creator rebuilds the object by passing
 * the read values positionally to the constructor. Write order, read order and constructor
 * parameter order must therefore all match, so adding or moving a property means changing all
 * three places together.
 */
package com.raldetro.web3.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Most string properties are nullable and default to empty; icon has no default and, like
 * creatorAddress, must never be null.
 */
class RequestCreateTokenParam(
    var chainIndex: Int, // 链index
    var chainName: String? = "", // 链名称
    var contractAddress: String? = "", // 合约地址
    var contractShortName: String? = "", // 代币缩写
    var contractFullName: String? = "", // 代币名称
    var relatedAddress: String? = "", // 锚定币地址
    var currencyPrecision: String? = "", // 币种精度
    var icon: String,// 需要上传一个图标文件
    var totalQuantity: String? = "", // 发行数量：原始最小数量
    var isOwner: Int = 0, // 是否已放弃合约权限  0=否  1=是
    var isOpenSource: Int = 1, // 是否已开源 0=否  1=是
    var creatorAddress: String = "", // 创造者的钱包地址
    var twitter: String? = "", // 项目推特
    var website: String? = "", // 项目网址
    var telegram: String? = "", // 电报
    var doc: String? = "", // 项目文档
    var synopsisCn: String? = "", // 简介中文
    var synopsisEn: String? = "", // 简介英文
    var synopsisEs: String? = "", // 简介西班语
    var synopsisJa: String? = "", // 简介日语
    var hexValue: String? = "" // 代币合约编码数据
) : Parcelable {

    /**
     * Fields in declaration order; Creator.createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(chainIndex)
        parcel.writeString(chainName)
        parcel.writeString(contractAddress)
        parcel.writeString(contractShortName)
        parcel.writeString(contractFullName)
        parcel.writeString(relatedAddress)
        parcel.writeString(currencyPrecision)
        parcel.writeString(icon)
        parcel.writeString(totalQuantity)
        // Both flags go out as plain ints, 0 or 1 by the field comments, with no range check.
        parcel.writeInt(isOwner)
        parcel.writeInt(isOpenSource)
        parcel.writeString(creatorAddress)
        parcel.writeString(twitter)
        parcel.writeString(website)
        parcel.writeString(telegram)
        parcel.writeString(doc)
        parcel.writeString(synopsisCn)
        parcel.writeString(synopsisEn)
        parcel.writeString(synopsisEs)
        parcel.writeString(synopsisJa)
        parcel.writeString(hexValue)
    }

    /**
     * Returns 0 because no property is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RequestCreateTokenParam> {
        override fun createFromParcel(parcel: Parcel): RequestCreateTokenParam {
            // Values are read in constructor order. The eighth and twelfth values, icon and
            // creatorAddress, are forced non-null with !!, so a parcel carrying null in either
            // slot throws NullPointerException here.
            return RequestCreateTokenParam(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the Parcel machinery to fill.
         */
        override fun newArray(size: Int): Array<RequestCreateTokenParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestCreateTokenParam> = Creator()
    }
}
