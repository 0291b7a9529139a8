/*
 * Room data-access interface for the account table: it inserts, updates and deletes rows, and
 * reads them either across all wallets or for one wallet id. The wallet-scoped methods default
 * that id to MMKVUtils.getWalletId(), which is evaluated on each call, so results follow whichever
 * wallet id is stored at that moment. Defaults written with !! throw NullPointerException when no
 * id is stored, while those written with ?: "" do not throw. The contract-address query joins the
 * token table to attach balances to each account.
 */
package com.raldetro.web3.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.raldetro.web3.db.model.Account
import com.raldetro.web3.db.model.AccountSum
import com.raldetro.web3.utils.MMKVUtils

@Dao
interface AccountDao {

    /**
     * Returns the SQLite row id of the new row.
     */
    @Insert
    fun insert(account: Account): Long

    @Insert
    fun insert(account: List<Account>)

    @Update
    fun update(account: Account)

    @Query("DELETE FROM account WHERE id = :id")
    fun deleteById(id: String)

    @Query("DELETE FROM account WHERE walletId=:walletId")
    fun deleteByWalletId(walletId: String = MMKVUtils.getWalletId() ?: "")

    @Delete
    fun delete(account: Account)

    @Query("DELETE FROM account")
    fun deleteAll()

    @Query("SELECT * FROM account")
    fun getAllAccount(): List<Account>

    /**
     * Leaves out rows with accountType 3 and orders the rest by addressIndex ascending, so indexes
     * 2, 0, 1 come back as 0, 1, 2.
     */
    @Query("SELECT * FROM account WHERE walletId=:walletId AND accountType != 3 ORDER BY addressIndex ASC")
    fun getWalletAllAccount(walletId: String = MMKVUtils.getWalletId() ?: ""): List<Account>

    /**
     * Because of LIMIT 1, the list holds at most one account with accountType 1.
     */
    @Query("SELECT * FROM account WHERE accountType = 1 AND walletId=:walletId LIMIT 1")
    fun getWalletAccountByAdd(walletId: String = MMKVUtils.getWalletId() ?: ""): List<Account>

    @Query("SELECT * FROM account WHERE id = :id ")
    fun getAccountById(id: String): Account

    @Query("SELECT * FROM account WHERE walletId =:walletId AND chainIndex = :chainIndex ")
    fun getAccountByChainIndex(
        chainIndex: Int,
        walletId: String = MMKVUtils.getWalletId()!!
    ): List<Account>


    @Query("SELECT * FROM account WHERE walletId =:walletId AND chainIndex = :chainIndex AND address = :ownerAddress")
    fun getAccountByChainIndexAndOwnerAddress(
        chainIndex: Int,
        ownerAddress: String,
        walletId: String = MMKVUtils.getWalletId()!!,
    ): Account

    /**
     * 根据类型和token地址查询account
     */
    @Query("SELECT * FROM account WHERE walletId =:walletId AND chainIndex = :chainIndex AND address = :ownerAddress LIMIT 1")
    fun getAccountByToken(
        chainIndex: Int,
        ownerAddress: String,
        walletId: String = MMKVUtils.getWalletId() ?: ""
    ): Account


    // 获取指定contract地址下account信息以及对应的余额
    @Query("SELECT account.*, token.availableBalance AS availableBalance, token.freezeBalance AS freezeBalance FROM account JOIN token ON account.id = token.accountId WHERE token.contractAddress = :contractAddress AND account.chainIndex = :chainIndex AND account.walletId = :walletId")
    fun getAccountListByChainIndexAndContractAddress(
        chainIndex: Int,
        contractAddress: String,
        walletId: String = MMKVUtils.getWalletId()!!
    ): List<AccountSum>

}
