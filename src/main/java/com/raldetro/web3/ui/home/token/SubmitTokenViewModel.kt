/*
 * Loads pages of the token list into LiveData and submits edited token info, reporting the
 * outcomes through the base view model's state and loading flags.
 */
package com.raldetro.web3.ui.home.token

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.ext.flowAppRequest
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.TokenDataHistory
import com.raldetro.web3.model.TokenList
import com.raldetro.web3.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class SubmitTokenViewModel : BaseViewModel() {

    private val _List = MutableLiveData<TokenList>()

    /**
     * Points at the same object as _List, so observers of list see every page posted by getList;
     * reassigning this var would stop it from receiving those updates.
     */
    var list: MutableLiveData<TokenList> = _List

    fun getList(pageNum: Int) {
        viewModelScope.launch {
            flowAppRequest({
                ApiSource.instance().getTokenList(pageNum)
            }, {
                // Each result replaces the value held here instead of being appended to it.
                this@SubmitTokenViewModel._List.postValue(it)
            }, { setState(LiveDataStatus.FAILURE) })
        }
    }

    fun editTokenInfo(data: TokenDataHistory) {
        viewModelScope.launch {
            // The loading flag is raised before the request and cleared in complete; only success
            // changes the state here, since no failure handler is passed, unlike getList.
            setLoading(true)
            flowAppRequest({
                ApiSource.instance().editTokenInfo(data)
            }, {
                setState(LiveDataStatus.SUCCESS)
            }, complete = {
                setLoading(false)
            })
        }
    }
}
