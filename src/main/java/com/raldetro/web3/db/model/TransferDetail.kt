/*
 * Describes one token transfer on a chain. Room stores it in the transfer table, and it is also
 * passed between components as a Parcelable. writeToParcel writes all thirteen constructor fields
 * in a fixed order, and the Creator reads them back in that same order through named arguments, so
 * the two lists must change together.
 */
package com.raldetro.web3.db.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigInteger

/**
 * 代币在链上转移的交易记录
 */
@Entity(tableName = "transfer")
data class TransferDetail(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    /**
     * 交易哈希
     */
    @ColumnInfo(name = "hash")
    var txHash: String,
    /**
     * 交易块
     */
    var blockHeight: String? = "",
    /**
     * 矿工费
     */
    var gasFee: String? = "0",
    /**
     * 交易双方地址
     */
    var fromAddress: String,
    var toAddress: String,
    /**
     * 交易数量
     */
    var value: BigInteger,
    /**
     * 交易结果
     */
    var status: Int,
    /**
     * 合约地址
     */
    var contractAddress: String? = "",
    /**
     * 转账时间
     */
    var transactionTime: String?,
    /**
     * 链ID
     */
    var chainIndex: Int,

    var energyUsageTotal: String? = "0",

    var netUsage: String? = "0"
) : Parcelable {

    /**
     * flag is declared in the class body rather than the constructor, so it is left out of equals,
     * hashCode, copy and the parcel. An instance rebuilt from a parcel always starts with false.
     */
    var flag = false

    class Creator : Parcelable.Creator<TransferDetail> {
        override fun createFromParcel(parcel: Parcel): TransferDetail {
            // The non-null assertions match the non-null properties. If one of those strings reads
            // back as null, this call throws instead of building a record with missing fields.
            return TransferDetail(
                id = parcel.readInt(),
                txHash = parcel.readString()!!,
                blockHeight = parcel.readString(),
                gasFee = parcel.readString(),
                fromAddress = parcel.readString()!!,
                toAddress = parcel.readString()!!,
                value = parcel.readSerializable() as BigInteger,
                status = parcel.readInt(),
                contractAddress = parcel.readString(),
                transactionTime = parcel.readString(),
                chainIndex = parcel.readInt(),
                energyUsageTotal = parcel.readString(),
                netUsage = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransferDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferDetail> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.txHash)
        dest.writeString(this.blockHeight)
        dest.writeString(this.gasFee)
        dest.writeString(this.fromAddress)
        dest.writeString(this.toAddress)
        // Parcel has no writer for BigInteger, so the value goes through Java serialization and
        // createFromParcel casts it back. An amount such as 10^18 round-trips exactly.
        dest.writeSerializable(this.value)
        dest.writeInt(this.status)
        dest.writeString(this.contractAddress)
        dest.writeString(this.transactionTime)
        dest.writeInt(this.chainIndex)
        dest.writeString(this.energyUsageTotal)
        dest.writeString(this.netUsage)
    }

}
