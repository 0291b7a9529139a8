/*
 * Room access to the shared chain table, read either by numeric chainIndex or by string chainId.
 * Every read keeps only rows whose isDelete equals '1', while deleteAll clears the table outright.
 */
package com.raldetro.web3.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.raldetro.web3.db.model.Chain

@Dao
interface ChainDao {
    @Insert
    fun insert(chain: Chain)

    @Insert
    fun insert(chainList: List<Chain>)

    @Update
    fun update(chain: Chain)

    @Update
    fun updateList(list: List<Chain>)

    @Delete
    fun delete(chain: Chain)


    @Query("SELECT * FROM chain WHERE chainIndex =:chainIndex AND isDelete = '1'")
    fun getChainInfo(chainIndex: Int): Chain

    /**
     * Uses the same filter as the chainIndex overload, and Kotlin picks this one when the argument
     * is a String.
     */
    @Query("SELECT * FROM chain WHERE chainId =:chainId AND isDelete = '1'")
    fun getChainInfo(chainId: String): Chain

    @Query("DELETE FROM  chain")
    fun deleteAll()

    @Query("SELECT * FROM chain WHERE isDelete = '1' ORDER BY orderId ASC")
    fun getAllChain(): List<Chain>
}
