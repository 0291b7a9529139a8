/*
 * Declares the app's single Room database, with eleven entity tables, eleven DAO accessors and
 * converters that Room applies to every BigInteger column. Callers go through getInstance, which
 * builds the database once from the application context and returns the same object on every later
 * call.
 */
package com.raldetro.web3.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.raldetro.web3.db.dao.AccountDao
import com.raldetro.web3.db.dao.AddressBookDao
import com.raldetro.web3.db.dao.BalanceSumDao
import com.raldetro.web3.db.dao.BrowserHistoryDao
import com.raldetro.web3.db.dao.CacheDao
import com.raldetro.web3.db.dao.ChainDao
import com.raldetro.web3.db.dao.RpcNodeDao
import com.raldetro.web3.db.dao.TokenDao
import com.raldetro.web3.db.dao.TransferDetailDao
import com.raldetro.web3.db.dao.WalletChainDao
import com.raldetro.web3.db.dao.WalletDao
import com.raldetro.web3.db.model.Account
import com.raldetro.web3.db.model.AddressBook
import com.raldetro.web3.db.model.BalanceSum
import com.raldetro.web3.db.model.BrowserHistory
import com.raldetro.web3.db.model.Cache
import com.raldetro.web3.db.model.Chain
import com.raldetro.web3.db.model.RpcNode
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.db.model.TransferDetail
import com.raldetro.web3.db.model.Wallet
import com.raldetro.web3.db.model.WalletChain
import java.math.BigInteger

/**
 * The schema is at version 1 with no migrations registered. If an entity changes without a version
 * bump and a migration, Room fails when it opens an existing database. With exportSchema false, no
 * schema file is written.
 */
@Database(
    entities = [Account::class, AddressBook::class, BalanceSum::class, BrowserHistory::class, Cache::class,
        Chain::class, RpcNode::class, Token::class, TransferDetail::class, Wallet::class, WalletChain::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(AppDatabase.Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun accountDao(): AccountDao
    abstract fun addressBookDao(): AddressBookDao
    abstract fun balanceSumDao(): BalanceSumDao
    abstract fun browserHistoryDao(): BrowserHistoryDao
    abstract fun cacheDao(): CacheDao
    abstract fun chainDao(): ChainDao
    abstract fun rpcNodeDao(): RpcNodeDao
    abstract fun tokenDao(): TokenDao
    abstract fun transferDetailDao(): TransferDetailDao
    abstract fun walletChainDao(): WalletChainDao
    abstract fun walletDao(): WalletDao

    /**
     * BigInteger amounts are stored as decimal text, so no precision is lost.
     */
    class Converters {
        @TypeConverter
        fun fromBigInteger(value: BigInteger?): String? = value?.toString()

        @TypeConverter
        fun toBigInteger(value: String?): BigInteger? = value?.let { BigInteger(it) }
    }

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Main-thread queries are allowed: dialogs and adapters read the DAOs directly.
         */
        @Synchronized
        fun getInstance(context: Context): AppDatabase {
            // @Synchronized makes the check and the build one step, so two threads cannot create
            // two databases. Using applicationContext means the database never holds on to an
            // Activity that was passed in.
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "app_database")
                    .allowMainThreadQueries()
                    .build()
            }
            return INSTANCE!!
        }
    }
}
