/*
 * Room access to browser_history: insert returns the new row id, update and delete match an entity
 * by primary key, and the full read has no ORDER BY, so callers sort if order matters.
 */
package com.raldetro.web3.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.raldetro.web3.db.model.BrowserHistory

@Dao
interface BrowserHistoryDao {

    @Insert
    fun insert(browserHistory: BrowserHistory): Long

    @Update
    fun update(browserHistory: BrowserHistory)

    @Delete
    fun delete(browserHistory: BrowserHistory)

    @Query("Delete From browser_history")
    fun deleteAll()

    @Query("SELECT * FROM browser_history")
    fun getAllBrowserHistory(): List<BrowserHistory>
}
