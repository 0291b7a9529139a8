/*
 * Room access to balance_sum rows, where each read is scoped to a wallet id that defaults to
 * MMKVUtils.getWalletId()!! and so throws when none is stored.
 */
package com.raldetro.web3.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.raldetro.web3.db.model.BalanceSum
import com.raldetro.web3.utils.MMKVUtils

@Dao
interface BalanceSumDao {

    @Update
    fun update(balanceSum: BalanceSum)

    @Delete
    fun delete(balanceSum: BalanceSum)

    /**
     * Returns a single BalanceSum, and if several rows share the date and wallet, Room keeps the
     * first.
     */
    @Query("SELECT * FROM balance_sum WHERE date = :date AND walletId = :walletId")
    fun getBalanceSumListByDateAndWalletId(date: String, walletId: String = MMKVUtils.getWalletId()!!): BalanceSum

    @Query("SELECT * FROM balance_sum WHERE walletId = :walletId ORDER BY date DESC")
    fun getBalanceSumListByWalletId(walletId: String = MMKVUtils.getWalletId()!!): List<BalanceSum>

    @Insert
    fun insert(balanceSum: BalanceSum)

    @Insert
    fun insert(list: List<BalanceSum>)

    @Query("DELETE FROM balance_sum")
    fun deleteAll()
}
