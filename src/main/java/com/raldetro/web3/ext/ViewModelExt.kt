/*
 * Runs one suspending request from a ViewModel and passes its outcome to optional callbacks. Each
 * function wraps the request in a cold flow that runs on Dispatchers.IO, logs its start, and turns
 * a thrown error into a failure callback, sometimes with a toast of the message ExceptionHandle
 * derives. Completion runs after that, and then the collected value is judged by its type:
 * ResponseData by code, web3j Response and JsonRpcResponse by hasError, and any other value goes
 * straight to success. The callbacks run in the caller's context, because flowOn only moves the
 * upstream request, and each function returns once collection ends.
 */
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
 * The parameters after showToast are the names other call sites give the same arguments:
 * doRequest for request; replace/response for success; error/onError for failure;
 * complete/finish/finallyBlock/onFinally/finallyCallback/slowRequest for completion;
 * showLoading/execute for showToast. modelView repeats the receiver.
 */
suspend fun <T> androidx.lifecycle.ViewModel.flowAppRequest(
    request: (suspend () -> ResponseData<T>)? = null, success: ((T?) -> Unit)? = null,
    failure: ((String) -> Unit)? = null,
    completion: (() -> Unit)? = null,
    showToast: Boolean = true,
    doRequest: (suspend () -> ResponseData<T>)? = null,
    replace: ((T?) -> Unit)? = null, response: ((T?) -> Unit)? = null,
    error: ((String) -> Unit)? = null, onError: ((String) -> Unit)? = null,
    complete: (() -> Unit)? = null, finish: (() -> Unit)? = null, finallyBlock: (() -> Unit)? = null,
    onFinally: (() -> Unit)? = null, finallyCallback: (() -> Unit)? = null, slowRequest: (() -> Unit)? = null,
    showLoading: Boolean = showToast, execute: Boolean = showLoading,
    modelView: androidx.lifecycle.ViewModel = this
) {
    // request takes precedence over doRequest; if both are null, the !! throws before any flow is
    // built, so no callback, log or toast happens.
    val requestBlock = request ?: doRequest!!
    // The first non-null alias wins, so a call that passes only response still gets a success
    // handler.
    val successBlock = success ?: replace ?: response
    val failureBlock = failure ?: error ?: onError
    // Seven completion aliases are checked in order and only the first non-null one runs.
    val completionBlock = completion ?: complete ?: finish ?: finallyBlock ?: onFinally ?: finallyCallback ?: slowRequest
    flow {
        val result = requestBlock()
        emit(result)
    }.flowOn(Dispatchers.IO)
        .onStart { LogUtils.e(TAG, "onStart") }
        .catch {
            // failure gets the throwable's toString, so an exception's class name comes before its
            // message.
            failureBlock?.invoke(it.toString())
            // execute defaults to showLoading, which defaults to showToast, so showToast=false
            // alone turns the toast off, while an explicit execute overrides both.
            if (execute) ExceptionHandle.handleException(it).message?.let { message -> toast(message) }
            LogUtils.e("catch", it.toString())
        }
        .onCompletion {
            LogUtils.e(TAG, "onCompletion")
            // onCompletion sits after catch, so it also runs after a request that threw, with a
            // null cause.
            completionBlock?.invoke()
        }
        .collect {
            LogUtils.e(TAG, "collect$it")
            when (it.code) {
                // A zero code counts as success even when data is null, so successBlock must
                // accept null.
                0 -> successBlock?.invoke(it.data)
                1001 -> if (it.code == 82102) failureBlock?.invoke("${it.code}_${it.msg}") else successBlock?.invoke(
                    it.data
                )
                else -> {
                    // Any other code toasts msg only when execute is true and msg is not null,
                    // then reports "code_msg"; code 500 with msg "busy" gives "500_busy", and a
                    // null msg gives "500_null".
                    if (execute) it.msg?.let { it1 -> toast(it1) }
                    failureBlock?.invoke("${it.code}_${it.msg}")
                }
            }

        }
}

/**
 * The request passed as execute, or first with a trailing success lambda.
 */
suspend fun <T> androidx.lifecycle.ViewModel.flowAppRequest(
    execute: suspend () -> ResponseData<T>, success: (T?) -> Unit
) = flowAppRequest(request = execute, success = success)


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
            // Unlike flowAppRequest, the toast comes before failure here, and showToast is used
            // directly.
            if (showToast) ExceptionHandle.handleException(it).message?.let { message -> toast(message) }
            failure?.invoke(it.toString())
            LogUtils.e("catch", it.toString())
        }
        .onCompletion {
            LogUtils.e(TAG, "onCompletion")
            // A completion whose cause is null, including one after catch handled an error,
            // receives the text "null" rather than a null.
            completion?.invoke(it.toString())
        }
        .collect {
            LogUtils.e(TAG, "collect$it")
            // A Response counts as failed only when its error object is set; otherwise result goes
            // to success unchecked.
            if (!it.hasError()) {
                success(it.result)
            } else {
                LogUtils.e(it.error.message)
                failure?.invoke(it.error.message)
                // The server's error message is logged, passed to failure and, when showToast is
                // true, shown as a toast.
                if (showToast) toast(it.error.message)
            }
        }
}


/**
 * lunch flow and collect result
 * @param showToast Is Toast error
 * The parameters after showToast are the names other call sites give the same arguments:
 * doRequest/task/block for request; replace/response/onSuccess for success;
 * complete/finish/finallyBlock for completion; execute for showToast. modelView repeats the
 * receiver.
 */
suspend fun <T : Any?> androidx.lifecycle.ViewModel.flowAnyRequest(
    request: (suspend () -> T)? = null, success: ((T) -> Unit)? = null,
    failure: ((String) -> Unit)? = null,
    completion: (() -> Unit)? = null,
    showToast: Boolean = false,
    doRequest: (suspend () -> T)? = null, task: (suspend () -> T)? = null, block: (suspend () -> T)? = null,
    replace: ((T) -> Unit)? = null, response: ((T) -> Unit)? = null, onSuccess: ((T) -> Unit)? = null,
    complete: (() -> Unit)? = null, finish: (() -> Unit)? = null, finallyBlock: (() -> Unit)? = null,
    execute: Boolean = showToast,
    modelView: androidx.lifecycle.ViewModel = this
) {
    // The four request aliases are checked in this order, and the !! throws if all are null.
    val requestBlock = request ?: doRequest ?: task ?: block!!
    val successBlock = success ?: replace ?: response ?: onSuccess
    val completionBlock = completion ?: complete ?: finish ?: finallyBlock
    flow {
        val result = requestBlock()
        // Logs the value's toString while still on the IO dispatcher, before it is emitted.
        LogUtils.e("request:::$result")
        emit(result)
    }.flowOn(Dispatchers.IO)
        .onStart { LogUtils.e(TAG, "onStart") }
        .catch {
            // execute defaults to showToast, which is false for this function, so errors only
            // toast when a caller asks for it.
            if (execute) ExceptionHandle.handleException(it).message?.let { message -> toast(message) }
            LogUtils.e("catch", it.toString())
            failure?.invoke(it.toString())
        }
        .onCompletion {
            LogUtils.e(TAG, "onCompletion")
            completionBlock?.invoke()
        }
        .collect {
            LogUtils.e(TAG, "collect$it")
            // success receives the raw value, which is null whenever the request returns null for
            // a nullable T.
            successBlock?.invoke(it)
        }
}

/**
 * The request passed as execute, or first with a trailing success lambda.
 */
suspend fun <T : Any?> androidx.lifecycle.ViewModel.flowAnyRequest(
    execute: suspend () -> T, success: (T) -> Unit
) = flowAnyRequest(request = execute, success = success)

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
            // called whether or not that body carries one.
            if (it is HttpException) {
                val body = it.response()?.errorBody()
                // When the HTTP error has no body, nothing in this block runs, so neither a toast
                // nor failure happens for that error.
                body?.apply {
                    try {
                        // The body is read into a string once; a blank one skips parsing and
                        // reports the HttpException's text.
                        val trade = string()
                        if (!TextUtils.isEmpty(trade)) {
                            // Gson parses into the raw JsonRpcResponse class, so the cast to
                            // JsonRpcResponse<T> is not checked against T.
                            val jsonRpcResponse = Gson().fromJson(
                                trade,
                                JsonRpcResponse::class.java
                            ) as JsonRpcResponse<T>
                            if (jsonRpcResponse.hasError()) {
                                // If error is set but its message is null, the !! throws inside
                                // the try, and the catch below reports the HttpException instead.
                                toast(jsonRpcResponse.error?.message!!)
                                LogUtils.e("catch", jsonRpcResponse.error?.message!!)
                                failure?.invoke(jsonRpcResponse.error?.message!!)
                            } else {
                                failure?.invoke(it.toString())
                            }
                        } else {
                            failure?.invoke(it.toString())
                        }
                    } catch (e: Exception) {
                        // A body that cannot be parsed prints its stack trace, and failure is
                        // called with the original error.
                        e.printStackTrace()
                        failure?.invoke(it.toString())
                    }
                }
            } else {
                // Errors other than HTTP always toast here, with no flag to turn it off.
                ExceptionHandle.handleException(it).message?.let { message -> toast(message) }
                LogUtils.e("catch", it.toString())
                failure?.invoke(it.toString())
            }
        }
        .onCompletion {
            LogUtils.e(TAG, "onCompletion")
            // Receives "null" on normal completion, and also after catch handled an error, because
            // the cause is null in both cases.
            completion?.invoke(it.toString())
        }
        .collect {
            LogUtils.e(TAG, "collect$it")
            if (!it.hasError()) {
                // A response with no error and no result is treated as failure with a null
                // message.
                it.result?.let { result -> success(result) } ?: failure?.invoke(null)
            } else {
                LogUtils.e(it.error?.message.toString())
                failure?.invoke(it.error?.message)
                // The error message is always toasted, even when it is null, since this function
                // has no toast flag.
                toast(it.error?.message)
            }
        }
}
