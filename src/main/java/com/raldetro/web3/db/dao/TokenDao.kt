/*
 * Room access to the token table, the per-account asset rows whose balances AccountDao joins in.
 * Whole-row writes go through insert, update and delete, while updateTokenFields and
 * updateTokenByIsShow rewrite single columns. Most reads are scoped to a wallet id, often
 * defaulting to MMKVUtils.getWalletId()!!, which throws when no id is stored. The suspend reads
 * run as coroutines and the other reads are blocking calls; these suspend reads include the two
 * grouped queries that collapse one contract on one chain into a single TokenSum row.
 */
package com.raldetro.web3.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.db.model.TokenSum
import com.raldetro.web3.utils.MMKVUtils

@Dao
interface TokenDao {

    @Insert
    fun insert(token: Token): Long

    @Insert
    fun insert(list: List<Token>)

    @Update
    fun update(token: Token)


    @Update
    fun update(list: List<Token>)


    /**
     * Writes only the two balance columns of the row with this id and leaves every other column as
     * stored, unlike update(token), which writes the whole entity.
     */
    @Query("UPDATE token SET availableBalance = :availableBalance, freezeBalance = :freezeBalance WHERE id = :tokenId")
    fun updateTokenFields(
        availableBalance: Double,
        freezeBalance: Double,
        tokenId: Int
    )

    @Delete
    fun delete(token: Token)

    /**
     * Removes every token whose accountId matches, whatever its chain or contract.
     */
    @Query("DELETE FROM token WHERE accountId = :id")
    fun deleteByAccountId(id: String)

    /**
     * Deletes the contract's rows on that chain for every account of the wallet, not for just one
     * account.
     */
    @Query("DELETE FROM token WHERE contractAddress =:contractAddress AND chainIndex = :chainIndex AND walletId =:walletId")
    fun deleteByContractAddressAndChainIndex(
        contractAddress: String,
        chainIndex: Int,
        walletId: String = MMKVUtils.getWalletId()!!
    )

    /**
     * 获取所有钱包的token
     */
    @Query("SELECT * FROM token ORDER BY orderId=0, orderId ASC")
    suspend fun getAllWalletToken(): List<Token>


    /**
     * 获取当前钱包的token
     */
    @Query("SELECT * FROM token WHERE walletId = :walletId ORDER BY orderId=0, orderId ASC")
    suspend fun getCurrentWalletToken(walletId: String = MMKVUtils.getWalletId()!!): List<Token>

    /**
     * Rows with a higher IsAdd come first, and within equal IsAdd the latest addTime leads, so
     * IsAdd/addTime pairs (0,5), (1,2), (1,9) come back as (1,9), (1,2), (0,5).
     */
    @Query("SELECT * FROM token WHERE walletId = :walletId ORDER BY IsAdd DESC,addTime DESC")
    suspend fun getCurrentWalletTokenByAdd(walletId: String = MMKVUtils.getWalletId()!!): List<Token>


    @Query("SELECT * FROM token WHERE accountId = :accountId ")
    suspend fun getTokenListByAccountId(accountId: String): List<Token>

    @Query("SELECT * FROM token WHERE id = :id ")
    fun getTokenById(id: Int): Token

    @Query("SELECT * FROM token WHERE chainIndex = :chainIndex AND walletId = :walletId")
    fun getTokenListByChainIndex(
        chainIndex: Int,
        walletId: String = MMKVUtils.getWalletId()!!
    ): List<Token>

    @Query("SELECT * FROM token WHERE chainIndex = :chainIndex AND walletId = :walletId AND address =:address")
    fun getTokenListByChainIndexAndAddress(
        chainIndex: Int,
        address: String,
        walletId: String
    ): List<Token>

    @Query("SELECT * FROM token WHERE symbol = :symbol AND chainIndex = :chainIndex AND walletId =:walletId")
    fun getTokenListBySymbolAndChainIndex(
        symbol: String,
        chainIndex: Int,
        walletId: String
    ): List<Token>

    @Query("SELECT * FROM token WHERE contractAddress = :contractAddress AND chainIndex = :chainIndex AND walletId = :walletId")
    fun getTokenListByContractAddressAndChainIndex(
        contractAddress: String,
        chainIndex: Int,
        walletId: String = MMKVUtils.getWalletId()!!
    ): List<Token>

    /**
     * The result is nullable: Room returns null when no row matches all four columns, and the
     * first row if several do.
     */
    @Query("SELECT * FROM token WHERE accountId = :accountId AND contractAddress = :contractAddress AND chainIndex = :chainIndex AND walletId = :walletId")
    fun getTokenByAccountIdAndChainIndexAndContractAddress(
        accountId: String,
        contractAddress: String = "",
        chainIndex: Int,
        walletId: String = MMKVUtils.getWalletId()!!
    ): Token?

    @Query("SELECT * FROM token WHERE contractAddress = :contractAddress AND chainIndex = :chainIndex AND walletId = :walletId")
    fun getTokenByContractAddressAndChainIndex(
        contractAddress: String = "",
        chainIndex: Int,
        walletId: String = MMKVUtils.getWalletId()!!
    ): Token?

    @Query("UPDATE token SET isShow = :isShow WHERE contractAddress = :contractAddress AND chainIndex = :chainIndex And walletId =:walletId")
    fun updateTokenByIsShow(
        isShow: Boolean,
        contractAddress: String,
        chainIndex: Int,
        walletId: String = MMKVUtils.getWalletId()!!
    )

    @Query("DELETE FROM token")
    fun deleteAll()


    /**
     * This read is not scoped to a wallet: the account id and contract address alone select the
     * row, and null comes back when none matches.
     */
    @Query("SELECT * FROM token WHERE accountId = :accountId AND contractAddress = :contractAddress")
    fun getAccountNativeToken(
        accountId: String,
        contractAddress: String = ""
    ): Token?


    /**
     * 按合约地址和链索引分组查询token
     */
    @Query(
        "SELECT "
                + "MIN(token.id) AS id, "
                + "token.contractAddress,"
                + "token.tokenFrom,"
                + "token.accountId,"
                + "token.address AS address, "
                + "token.walletId AS walletId,"
                + "token.tokenName AS tokenName,"
                + "token.symbol AS symbol,"
                + "MIN(token.tokenUrl) as tokenUrl,"
                + "MIN(token.chainIndex) as chainIndex,"
                + "token.digits,"
                + "token.orderId,"
                + "token.isShow,"
                + "token.availableBalance AS availableBalance,"
                + "token.freezeBalance AS freezeBalance "
                + "FROM token "
                + "WHERE token.walletId = :walletId "
                + "GROUP BY token.contractAddress, token.chainIndex "
                + "ORDER BY orderId=0, orderId ASC"
    )
    /**
     * ORDER BY orderId=0 evaluates to 1 for a zero orderId and 0 otherwise, so zero-ordered groups
     * sink to the end and orderIds 0, 3, 1 come back as 1, 3, 0. Each group is one contract on one
     * chain. MIN(token.id) picks the smallest id, and the balances and other plain columns are
     * copied from one row of the group, not summed across accounts.
     */
    suspend fun getTokenListAllGroupToContractAddressAndChainIndex(walletId: String = MMKVUtils.getWalletId()!!): List<TokenSum>


    /**
     * 查询指定链下的token，按合约地址和链索引分组
     */
    @Query(
        "SELECT "
                + "MIN(token.id) AS id, "
                + "token.contractAddress,"
                + "token.tokenFrom,"
                + "token.accountId,"
                + "token.address AS address, "
                + "token.walletId AS walletId,"
                + "token.tokenName AS tokenName,"
                + "token.symbol AS symbol,"
                + "token.tokenUrl as tokenUrl,"
                + "token.chainIndex as chainIndex,"
                + "token.digits,"
                + "MAX(token.orderId) AS orderId,"
                + "MAX(token.isShow) AS isShow,"
                + "MAX(token.isAdd) AS isAdd,"
                + "MAX(token.addTime) AS addTime,"
                + "token.availableBalance AS availableBalance,"
                + "token.freezeBalance AS freezeBalance "
                + "FROM token "
                + "WHERE token.chainIndex = :chainIndex AND token.walletId = :walletId "
                + "GROUP BY token.contractAddress, token.chainIndex "
                + "ORDER BY orderId=0, orderId ASC"
    )
    /**
     * Flags are merged with MAX, so a group shows isShow true if any of its rows has it: rows with
     * isShow 0 and 1 yield 1. orderId, isAdd and addTime likewise take the group's largest value.
     * Because walletId comes first and has a default while chainIndex does not, callers must name
     * chainIndex or pass both.
     */
    suspend fun getTokenListByChainIndexGroupToContractAddressAndChainIndex(
        walletId: String = MMKVUtils.getWalletId()!!,
        chainIndex: Int
    ): List<TokenSum>

}
