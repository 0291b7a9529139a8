package com.raldetro.web3.http

import android.net.ParseException
import com.google.gson.JsonParseException
import com.raldetro.web3.R
import com.raldetro.web3.ext.string
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException

object ExceptionHandle {

    /**
     * Wraps a request failure in an exception whose message is the text to show the user; other
     * failures keep their own message.
     */
    fun handleException(e: Throwable): Exception {
        val message = when (e) {
            is HttpException -> string(R.string.app_service_exception)
            is JsonParseException, is JSONException, is ParseException -> string(R.string.app_response_data_error)
            is ConnectException -> string(R.string.app_connect_timount_error)
            is SocketTimeoutException -> string(R.string.app_request_timed_out)
            is UnknownHostException -> string(R.string.app_network_error)
            is SSLException -> string(R.string.app_ssl_error)
            else -> e.message
        }
        return Exception(message, e)
    }
}
