/*
 * Loads the collected dapp list into LiveData and sends collect or uncollect requests by dapp id,
 * each launched in viewModelScope through flowAppRequest with a request block and result handlers.
 * Results reach observers as a posted list or as state and loading flags from BaseViewModel.
 */
package com.raldetro.web3.ui.discover

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.ext.flowAppRequest
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.DappInfo
import com.raldetro.web3.ui.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * @Description 收藏列表
 */
class CollectionViewModel : BaseViewModel() {

    private val _list = MutableLiveData<List<DappInfo>>()
    /**
     * list points at the same object as _list, so values posted to _list reach its observers
     * unless list is reassigned.
     */
    var list: MutableLiveData<List<DappInfo>> = _list

    /**
     * 获取收藏列表
     */
    fun getDappCollectList() {
        viewModelScope.launch {
            flowAppRequest(
                {
                    ApiSource.instance().getDappCollectList()
                },
                {
                    // postValue may be called from any thread and delivers the list on the main
                    // thread.
                    _list.postValue(it)
                },
                {
                    // On failure only the state changes, so list keeps its last value.
                    setState(LiveDataStatus.FAILURE)
                }
            )
        }
    }

    fun dappCollect(dappid: Int) {
        viewModelScope.launch {
            // Loading is set here before the request, and finallyBlock sets it back off.
            setLoading(true)
            flowAppRequest(
                {
                    ApiSource.instance().dappCollect(dappid)
                },
                {
                    setState(LiveDataStatus.SUCCESS)
                },
                finallyBlock = {
                    setLoading(false)
                }
            )
        }
    }

    /**
     * Both this and dappCollect report the same SUCCESS state, so observers cannot tell the two
     * outcomes apart from the state alone.
     */
    fun dappUnCollect(dappid: Int) {
        viewModelScope.launch {
            setLoading(true)
            flowAppRequest(
                {
                    ApiSource.instance().dappUnCollect(dappid)
                },
                {
                    setState(LiveDataStatus.SUCCESS)
                },
                finallyBlock = {
                    setLoading(false)
                }
            )
        }
    }

}
