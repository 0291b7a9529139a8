package com.raldetro.web3.ui.user.userguide

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.ext.flowAppRequest
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.SysNoticeBean
import com.raldetro.web3.model.UseCategory
import com.raldetro.web3.ui.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * On a failed request only the FAILURE state is set; useCategory and list keep their previous
 * values.
 */
class UseGuideViewModel : BaseViewModel() {

    private val _UseCategory = MutableLiveData<UseCategory>()
    var useCategory: MutableLiveData<UseCategory> = _UseCategory
    private val _List = MutableLiveData<SysNoticeBean>()
    var list: MutableLiveData<SysNoticeBean> = _List

    fun getFistList(pageNum:Int){
        viewModelScope.launch {
            flowAppRequest(
                { ApiSource.instance().getFistList(pageNum) },
                { _UseCategory.postValue(it) },
                { setState(BaseViewModel.LiveDataStatus.FAILURE) })
        }
    }
    /**
     * Posts into the same useCategory as getFistList, so observers get whichever response arrives
     * last and cannot tell which call produced it.
     */
    fun getSecondList(pageNum: Int,categoryId:Int){
        viewModelScope.launch {
            flowAppRequest(
                { ApiSource.instance().getSecondList(pageNum,categoryId) },
                { _UseCategory.postValue(it) },
                { setState(BaseViewModel.LiveDataStatus.FAILURE) })
        }
    }

    fun getSysList(pageNum: Int){
        viewModelScope.launch {
            flowAppRequest(
                { ApiSource.instance().getSysList(pageNum) },
                { _List.postValue(it) },
                { setState(BaseViewModel.LiveDataStatus.FAILURE) })

        }
    }
}
