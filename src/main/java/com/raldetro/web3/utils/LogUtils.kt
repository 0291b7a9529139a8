/*
 * The one-argument overloads log under the fixed "Web3" tag; msg.toString() turns a null message
 * into the text "null" instead of passing null to Log.
 */
package com.raldetro.web3.utils

import android.util.Log

object LogUtils {
    private const val TAG = "Web3"

    fun e(msg: String?) = e(TAG, msg)

    fun e(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }

    fun d(msg: String?) = d(TAG, msg)

    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    fun i(msg: String?) = i(TAG, msg)

    fun i(tag: String, msg: String?) {
        Log.i(tag, msg.toString())
    }
}
