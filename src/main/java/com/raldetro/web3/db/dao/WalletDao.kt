/*
 * Room access to wallet rows: the single insert returns the row id, updates and deletes work by
 * entity or by walletId, and reads select by walletType, by stored mnemonic, by walletId or all
 * rows. Methods with a walletId default read MMKVUtils.getWalletId()!! and throw when no id is
 * stored.
 */
package com.raldetro.web3.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.raldetro.web3.db.model.Wallet
import com.raldetro.web3.utils.MMKVUtils

@Dao
interface WalletDao {

    @Insert
    fun insert(wallet: Wallet): Long

    @Insert
    fun insert(wallet: List<Wallet>)

    @Update
    fun update(wallet: Wallet)

    @Update
    fun update(wallet: List<Wallet>)

    @Delete
    fun delete(wallet: Wallet)

    @Query("DELETE FROM wallet WHERE walletId = :walletId")
    fun deleteById(walletId: String = MMKVUtils.getWalletId()!!)

    @Query("SELECT * FROM wallet WHERE walletType = :walletType")
    fun getWalletListByType(walletType: Int): List<Wallet>

    /**
     * Matches the mnemonic column exactly, and if several wallets share it, Room returns the
     * first.
     */
    @Query("SELECT * FROM wallet WHERE mnemonic =:mnemonic")
    fun getWalletInfo(mnemonic: String): Wallet

    @Query("SELECT * FROM wallet WHERE walletId =:walletId")
    fun getWalletInfoById(walletId: String = MMKVUtils.getWalletId()!!): Wallet

    @Query("DELETE FROM wallet")
    fun deleteAll()

    @Query("SELECT * FROM wallet")
    fun getWalletList(): List<Wallet>
}
