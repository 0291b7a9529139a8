package com.raldetro.web3.ext

import android.text.TextUtils
import com.raldetro.web3.http.ExceptionHandle
import com.raldetro.web3.model.JsonRpcResponse
import com.raldetro.web3.model.ResponseData
import com.raldetro.web3.utils.LogUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.web3j.protocol.core.Response
import retrofit2.HttpException

private const val TAG = "flowRequest"

/**
 * lunch flow and collect result
 * @param showToast Is Toast error
 */
suspend fun <T> androidx.lifecycle.ViewModel.flowAppRequest(
    request: suspend () -> ResponseData<T?>, success: (T?) -> Unit,
    failure: ((String) -> Unit)? = null,
    completion: (() -> Unit)? = null,
    showToast: Boolean = true
) {
    // The request runs on IO through flowOn, while catch, onCompletion and collect run in the
    // caller's context, so the callbacks never run on the IO dispatcher.
    flow {
        val result = request()
        emit(result)
    }.flowOn(Dispatchers.IO)
        .onStart { LogUtils.e(TAG, "onStart") }
        .catch {
            failure?.invoke(it.toString())
            if (showToast) ExceptionHandle.handleException(it).message?.let { message -> toast(message) }
            LogUtils.e("catch", it.toString())
        }
        .onCompletion {
            LogUtils.e(TAG, "onCompletion")
            // This runs after success, error and cancellation alike, so completion is called
            // exactly once per request.
            completion?.invoke()
        }
        .collect {
            LogUtils.e(TAG, "collect$it")
            // Code 0 counts as success; any code outside 0 and 1001 reports "code_msg", e.g. code
            // 500 with msg "busy" gives "500_busy".
            when (it.code) {
                0 -> success(it.data)
                1001 -> if (it.code == 82102) failure?.invoke("${it.code}_${it.msg}") else success(
                    it.data
                )
                else -> {
                    if (showToast) it.msg?.let { it1 -> toast(it1) }
                    failure?.invoke("${it.code}_${it.msg}")
                }
            }

        }
}


/**
 * lunch flow and collect web3j result
 * @param showToast Is Toast error
 */
suspend fun <T> androidx.lifecycle.ViewModel.flowWeb3jRequest(
    request: suspend () -> Response<T>,
    success: ((T)) -> Unit,
    failure: ((String) -> Unit)? = null,
    completion: ((String) -> Unit)? = null,
    showToast: Boolean = true
) {
    flow {
        val result = request()
        emit(result)
    }.flowOn(Dispatchers.IO)
        .onStart { LogUtils.e(TAG, "onStart") }
        .catch {
            if (showToast) ExceptionHandle.handleException(it).message?.let { message -> toast(message) }
            failure?.invoke(it.toString())
            LogUtils.e("catch", it.toString())
        }
        .onCompletion {
            LogUtils.e(TAG, "onCompletion")
            // On normal completion the cause is null, so completion receives the text "null".
            completion?.invoke(it.toString())
        }
        .collect {
            LogUtils.e(TAG, "collect$it")
            // A web3j Response reports an error when its error field is set, even if it arrived
            // over a successful HTTP call.
            if (!it.hasError()) {
                success(it.result)
            } else {
                LogUtils.e(it.error.message)
                failure?.invoke(it.error.message)
                if (showToast) toast(it.error.message)
            }
        }
}


/**
 * lunch flow and collect result
 * @param showToast Is Toast error
 */
suspend fun <T : Any?> androidx.lifecycle.ViewModel.flowAnyRequest(
    request: suspend () -> T, success: ((T)) -> Unit,
    failure: ((String) -> Unit)? = null,
    completion: (() -> Unit)? = null,
    showToast: Boolean = false
) {
    flow {
        val result = request()
        LogUtils.e("request:::$result")
        emit(result)
    }.flowOn(Dispatchers.IO)
        .onStart { LogUtils.e(TAG, "onStart") }
        .catch {
            if (showToast) ExceptionHandle.handleException(it).message?.let { message -> toast(message) }
            LogUtils.e("catch", it.toString())
            failure?.invoke(it.toString())
        }
        .onCompletion {
            LogUtils.e(TAG, "onCompletion")
            completion?.invoke()
        }
        .collect {
            LogUtils.e(TAG, "collect$it")
            success(it)
        }
}

/**
 * lunch flow and collect json rpc result
 */
suspend fun <T : Any?> androidx.lifecycle.ViewModel.flowJsonRpcRequest(
    request: suspend () -> JsonRpcResponse<T>,
    success: ((T)) -> Unit,
    failure: ((String?) -> Unit)? = null,
    completion: ((String?) -> Unit)? = null
) {
    flow {
        val result = request()
        emit(result)
    }.flowOn(Dispatchers.IO)
        .onStart { LogUtils.e(TAG, "onStart") }
        .catch {
            // For an HTTP error, the error body is parsed as a JSON-RPC error, and failure is
            // called only when that body carries one.
            if (it is HttpException) {
                val body = it.response()?.errorBody()
                body?.apply {
                    try {
                        // The error body can be read only once, so its text is kept in trade.
                        val trade = string()
                        if (!TextUtils.isEmpty(trade)) {
                            val jsonRpcResponse = Gson().fromJson(
                                trade,
                                JsonRpcResponse::class.java
                            ) as JsonRpcResponse<T>
                            if (jsonRpcResponse.hasError()) {
                                toast(jsonRpcResponse.error?.message!!)
                                LogUtils.e("catch", jsonRpcResponse.error?.message!!)
                                failure?.invoke(jsonRpcResponse.error?.message!!)
                            }
                        }
                    } catch (e: Exception) {
                        // A body that cannot be parsed only prints its stack trace, and failure is
                        // not called.
                        e.printStackTrace()
                    }
                }
            } else {
                // Non-HTTP errors always show a toast, because this function has no showToast
                // switch.
                ExceptionHandle.handleException(it).message?.let { message -> toast(message) }
                LogUtils.e("catch", it.toString())
                failure?.invoke(it.toString())
            }
        }
        .onCompletion {
            LogUtils.e(TAG, "onCompletion")
            completion?.invoke(it.toString())
        }
        .collect {
            LogUtils.e(TAG, "collect$it")
            if (!it.hasError()) {
                success(it.result!!)
            } else {
                LogUtils.e(it.error?.message!!)
                toast(it.error?.message)
            }
        }
}
