/*
 * Room entity for the rpc_node table: one node URL per chain index, with a flag for the selected
 * node. It is also Parcelable: writeToParcel and Creator must keep the same field order, and
 * isSelect travels as an int.
 */
package com.raldetro.web3.db.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "rpc_node")
data class RpcNode(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "chainIndx")
    var chainIndex:Int,
    var url:String = "",
    var isSelect:Boolean = false
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(chainIndex)
        parcel.writeString(url)
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RpcNode> {
        override fun createFromParcel(parcel: Parcel): RpcNode {
            // Reads back in the exact order writeToParcel wrote the fields. The url assertion
            // holds because url is a non-null String that is always written.
            return RpcNode(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RpcNode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RpcNode> = Creator()
    }
}
