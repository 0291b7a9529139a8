/*
 * Room access to walletChain, the chain rows kept per wallet id. Every read and every targeted
 * delete is scoped to a wallet id that defaults to MMKVUtils.getWalletId()!!, which throws when no
 * id is stored. Only deleteAll ignores the wallet.
 */
package com.raldetro.web3.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.raldetro.web3.db.model.WalletChain
import com.raldetro.web3.utils.MMKVUtils

@Dao
interface WalletChainDao {
    @Insert
    fun insert(chain: WalletChain)

    @Insert
    fun insert(chainList: List<WalletChain>)

    @Update
    fun update(chain: WalletChain)

    @Update
    fun updateList(list: List<WalletChain>)


    @Query("SELECT * FROM walletChain WHERE chainIndex =:chainIndex AND walletId = :walletId")
    fun getChainInfoByChainIndex(
        chainIndex: Int,
        walletId: String = MMKVUtils.getWalletId()!!
    ): WalletChain

    /**
     * Deletes by chainIndex and wallet rather than by entity, so every matching row is removed.
     */
    @Query("DELETE FROM walletChain WHERE chainIndex =:chainIndex AND walletId = :walletId")
    fun delete(
        chainIndex: Int,
        walletId: String = MMKVUtils.getWalletId()!!
    )

    /**
     * Sorted by orderId ascending, so orderIds 2, 0, 1 come back as 0, 1, 2.
     */
    @Query("SELECT * FROM walletChain WHERE walletId = :walletId ORDER BY orderId ASC")
    fun getAllChain(walletId: String = MMKVUtils.getWalletId()!!): List<WalletChain>

    @Query("DELETE FROM  walletChain")
    fun deleteAll()

    @Query("DELETE FROM  walletChain WHERE walletId = :walletId")
    fun deleteByWalletId(walletId: String = MMKVUtils.getWalletId()!!)

    @Query("SELECT * FROM walletChain WHERE IsAdd = '1' AND walletId = :walletId")
    fun getAllChainByAdd(walletId: String = MMKVUtils.getWalletId()!!): List<WalletChain>


}
