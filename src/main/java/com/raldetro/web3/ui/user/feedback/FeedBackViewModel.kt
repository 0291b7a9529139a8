/*
 * Backs the feedback screens: each public method starts a coroutine in viewModelScope, hands an
 * ApiSource call to flowAppRequest, and publishes the outcome through LiveData or the base view
 * model's state. Upload results, feedback pages and single details each go to their own LiveData,
 * while a submission only reports success through setState. Three of the four calls turn loading
 * on before the request and off in finallyBlock.
 */
package com.raldetro.web3.ui.user.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.flowAppRequest
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.FeedBackDetail
import com.raldetro.web3.model.FeedbackRecord
import com.raldetro.web3.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class FeedBackViewModel : BaseViewModel() {

    /**
     * The public imgPath refers to this same LiveData, so observers see the file name posted after
     * each upload.
     */
    private val _imgPath = MutableLiveData<String>()
    var imgPath = _imgPath

    private val _feedbackRecord = MutableLiveData<FeedbackRecord>()
    var feedbackRecord = _feedbackRecord

    private val _feedbackDetail = MutableLiveData<FeedBackDetail>()
    var feedbackDetail = _feedbackDetail

    fun uploadImg(file: String) {
        viewModelScope.launch {
            try {
                setLoading(true)
                // A null response posts null rather than skipping the update.
                flowAppRequest({ ApiSource.instance().uploadImg(file) },
                    { img -> _imgPath.postValue(img?.fileName) },
                    finallyBlock = { setLoading(false) })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * categoryId, content and email are sent unchanged; token and images are reduced to plain
     * values inside the request lambda.
     */
    fun submitFeedBack(
        categoryId: Int,
        token: Token? = null,
        feedbackContent: String,
        email: String,
        feedbackImages: MutableList<String> = mutableListOf()
    ) {
        viewModelScope.launch {
            try {
                setLoading(true)
                flowAppRequest({
                    // Without a token, a chain index of -1 and a blank owner address are sent.
                    val chainIndex = token?.chainIndex ?: -1
                    val ownerAddress = token?.ownerAddress ?: ""
                    // Drop empty image paths before joining them into one comma-separated value
                    val images = feedbackImages.filter {
                        !it.isNullOrEmpty()
                    }.joinToString(",")
                    ApiSource.instance()
                        .submitFeedBack(
                            categoryId,
                            chainIndex,
                            ownerAddress,
                            feedbackContent,
                            email,
                            images
                        )
                }, {
                    setState(LiveDataStatus.SUCCESS)
                }, finallyBlock = { setLoading(false) })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getFeedbackList(pageNum: Int) {
        viewModelScope.launch {
            try {
                // Only this call passes a failure callback, which sets FAILURE; it shows no
                // loading indicator and its finallyBlock does nothing.
                flowAppRequest({ ApiSource.instance().getFeedbackList(pageNum) },
                    { record -> _feedbackRecord.postValue(record) },
                    { setState(LiveDataStatus.FAILURE) },
                    finallyBlock = {})
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getFeedbackDetail(id: Int) {
        viewModelScope.launch {
            try {
                setLoading(true)
                flowAppRequest({ ApiSource.instance().getFeedbackDetail(id) },
                    { record -> _feedbackDetail.postValue(record) },
                    finallyBlock = { setLoading(false) }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
