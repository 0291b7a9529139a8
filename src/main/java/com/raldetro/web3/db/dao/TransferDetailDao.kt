/*
 * Room access to transfer rows, looked up and deleted by transaction hash. getTransferDetail
 * returns one TransferDetail, and if several rows share a hash Room uses the first, while
 * deleteByHash removes them all.
 */
package com.raldetro.web3.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.raldetro.web3.db.model.TransferDetail

@Dao
interface TransferDetailDao {

    @Insert
    fun insert(transferDetail: TransferDetail): Long

    @Insert
    fun insert(transferDetail: List<TransferDetail>)

    @Query("SELECT * FROM transfer WHERE hash = :hash")
    fun getTransferDetail(hash: String): TransferDetail

    @Query("DELETE FROM transfer")
    fun deleteAll()

    @Query("SELECT * FROM transfer")
    fun getAllDetail(): List<TransferDetail>

    @Query("DELETE FROM transfer WHERE hash = :hash")
    fun deleteByHash(hash: String)

}
