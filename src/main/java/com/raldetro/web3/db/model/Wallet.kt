/*
 * Stores one wallet as a Room row and carries it between Android components as a Parcelable. The
 * private Parcel constructor, reached through CREATOR, reads the twelve constructor values back in
 * the order writeToParcel writes them, so both must change together. getWalletNameStr builds a
 * display name from walletType, and totalBalance_2 formats the balance as text.
 */
package com.raldetro.web3.db.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.raldetro.web3.R
import com.raldetro.web3.utils.BigDecimalUtils

/**
 * The id property maps to the walletId column as the primary key.
 */
@Entity(tableName = "wallet")
data class Wallet(
    @PrimaryKey
    @ColumnInfo(name = "walletId")
    var id: String = "",// 钱包Id
    var walletName: String = "",//钱包名字
    var userId: String = "",// 关联用户id
    // 钱包头像
    var walletLogo: String = "",
    // 是否已备份
    var isBackUp: Boolean = false,
    // 助记词
    var mnemonic: String = "",
    // 是否导入私钥钱包
    @Deprecated("Use walletType instead")
    var isPrivateKey: Boolean = false,
    // evm 链地址
    var evmAddress: String = "",
    // 备注
    var remark: String = "",
    // 排序值
    var sort: Int = 0,
    // 钱包类型，决定 getWalletNameStr 的显示方式
    var walletType: Int = 0,
    // 钱包总额
    var totalBalance: Double = 0.0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Wallet> = Creator()
    }

    class Creator : Parcelable.Creator<Wallet> {
        override fun createFromParcel(parcel: Parcel) = Wallet(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Wallet>(size)
    }

    /**
     * Reads by position: each Boolean comes back from an int where any nonzero value means true,
     * and each string read asserts non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble()
    )

    /**
     * Type 0 and unknown types give walletName plus .BOSS, so Main becomes Main.BOSS, while an
     * empty name keeps the masked default; type 1 prefixes the localized private_wallet text; type
     * 2 returns walletName unchanged, even if empty.
     */
    fun getWalletNameStr(context: Context): String {
        var name = "******.BOSS"
        when (walletType) {
            0 -> {
                if (walletName.isNotEmpty()) {
                    name = "$walletName.BOSS"
                }
            }
            // 私钥钱包
            1 -> {
                name = context.getString(R.string.private_wallet) + walletName
            }
            2 -> {
                name = walletName
            }
            else -> {
                if (walletName.isNotEmpty()) {
                    name = "$walletName.BOSS"
                }
            }
        }
        return name
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(walletName)
        dest.writeString(userId)
        dest.writeString(walletLogo)
        dest.writeInt(if (isBackUp) 1 else 0)
        dest.writeString(mnemonic)
        // The deprecated flag still takes its slot because the constructor reads a fixed sequence.
        dest.writeInt(if (isPrivateKey) 1 else 0)
        dest.writeString(evmAddress)
        dest.writeString(remark)
        dest.writeInt(sort)
        dest.writeInt(walletType)
        dest.writeDouble(totalBalance)
    }

    // Formatted totalBalance; no backing field, so not a column
    val totalBalance_2: String
        get() = BigDecimalUtils.setScale(totalBalance.toString())
}
