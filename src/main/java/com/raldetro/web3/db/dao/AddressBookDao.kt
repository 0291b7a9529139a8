/*
 * Room access to address_book rows: it inserts or updates an entity, deletes by id or clears
 * everything, and reads all rows or those for one chainIndex, with no ORDER BY on either read.
 */
package com.raldetro.web3.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.raldetro.web3.db.model.AddressBook

@Dao
interface AddressBookDao {

    @Insert
    fun insert(addressBook: AddressBook)

    @Update
    fun update(addressBook: AddressBook)

    @Query("DELETE FROM address_book WHERE id = :id")
    fun deleteAddressBook(id: Int)

    @Query("select * From address_book where chainIndex = :chainIndex")
    fun getAddressBookListByChainIndex(chainIndex: Int): List<AddressBook>

    @Query("select  * from address_book")
    fun getAddressBookList(): List<AddressBook>

    @Query("DELETE FROM address_book")
    fun deleteAll()
}
