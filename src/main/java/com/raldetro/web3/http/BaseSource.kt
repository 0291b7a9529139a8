/*
 * Serialises a map or any object to JSON with a fresh Gson per call. It then wraps the text as a
 * UTF-8 application/json RequestBody for the ApiService POST methods.
 */
package com.raldetro.web3.http

import com.google.gson.Gson

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

open class BaseSource {

    fun createBody(param: HashMap<String, Any>): RequestBody {
        return Gson().toJson(param).toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )
    }

    fun createBody(param: Any): RequestBody {
        return Gson().toJson(param).toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )
    }
}
