/*
 * Receives JSON strings from page script through setApprovalAmount, logs each one and passes it to
 * the most recently registered listener.
 */
package com.raldetro.web3.web

import android.webkit.JavascriptInterface
import com.raldetro.web3.utils.LogUtils

class ApprovalInterface {
    private var onMethodEventListener: OnMethodEventListener? = null

    @JavascriptInterface
    fun setApprovalAmount(json: String) {

        LogUtils.d("WebAppInterface", json.toString())
        // With no listener set, the message is only logged and dropped.
        onMethodEventListener?.onMethodEvent(json)
    }

    fun setOnMethodEventListener(onMethodEventListener: OnMethodEventListener) {
        this.onMethodEventListener = onMethodEventListener
    }

    interface OnMethodEventListener {
        fun onMethodEvent(json: String)
    }
}
