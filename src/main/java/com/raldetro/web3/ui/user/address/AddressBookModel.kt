/*
 * Runs address-book database work in viewModelScope through flowAnyRequest and publishes the
 * results as LiveData for the screen to observe. Reads post the loaded list to addressList. Add,
 * update and delete each post a Pair to value whose number names the operation that succeeded. The
 * database and DAO are reached through safe calls, so a null database skips the query.
 */
package com.raldetro.web3.ui.user.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.MyApp
import com.raldetro.web3.db.model.AddressBook
import com.raldetro.web3.ext.flowAnyRequest
import com.raldetro.web3.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class AddressBookModel : BaseViewModel() {

    private val _addressList = MutableLiveData<List<AddressBook>>()
    /**
     * Points at the same object as _addressList, so outside code can also post to it.
     */
    var addressList: MutableLiveData<List<AddressBook>> = _addressList

    /**
     * First item is 1 for insert, 2 for update and 3 for delete; the second is always true.
     */
    private val _value = MutableLiveData<Pair<Int, Boolean>>()
    var value: MutableLiveData<Pair<Int, Boolean>> = _value

    fun getAddressBookList(chainIndex: Int) {
        viewModelScope.launch {
            flowAnyRequest(request = {
                // A chain index of -1 loads the entries of every chain
                if (chainIndex == -1) {
                    MyApp.getAppDatabase()?.addressBookDao()
                        ?.getAddressBookList()
                } else {
                    MyApp.getAppDatabase()?.addressBookDao()?.getAddressBookListByChainIndex(chainIndex)
                }
            }, onSuccess = {
                _addressList.postValue(it)
            })
        }
    }

    fun addAddressBook(book: AddressBook) {
        viewModelScope.launch {
            flowAnyRequest(request = {
                MyApp.getAppDatabase()?.addressBookDao()?.insert(book)
            }, onSuccess = {
                _value.postValue(Pair(1, true))
            })
        }
    }

    fun updateAddressBook(book: AddressBook) {
        viewModelScope.launch {
            flowAnyRequest(request = {
                MyApp.getAppDatabase()?.addressBookDao()?.update(book)
            }, onSuccess = {
                _value.postValue(Pair(2, true))
            })
        }
    }

    fun deleteAddressBook(book: AddressBook) {
        viewModelScope.launch {
            flowAnyRequest(request = {
                MyApp.getAppDatabase()?.addressBookDao()?.deleteAddressBook(book.id)
            }, onSuccess = {
                _value.postValue(Pair(3, true))
            })
        }
    }


}
