/*
 * Room access to cache rows: single and batch inserts, delete by entity, a full wipe, and reads of
 * either all rows or one wallet's rows.
 */
package com.raldetro.web3.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.raldetro.web3.db.model.Cache

@Dao
interface CacheDao {

    @Insert
    fun insert(cache: Cache)

    @Insert
    fun insert(list: List<Cache>)

    @Delete
    fun delete(cache: Cache)

    /**
     * The wallet id has no default here, so callers pass it explicitly.
     */
    @Query("SELECT * FROM cache WHERE walletId=:walletId ")
    fun getCacheListByWalletId(walletId: String): List<Cache>

    @Query("SELECT * FROM cache")
    fun getAllCacheList(): List<Cache>

    @Query("DELETE FROM cache")
    fun deleteAll()
}
