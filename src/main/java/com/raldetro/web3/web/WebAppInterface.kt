/*
 * Forwards JSON strings posted by page script through postMessage, unparsed, to the registered
 * listener; with no listener they are dropped.
 */
package com.raldetro.web3.web

import android.webkit.JavascriptInterface
import org.json.JSONException

class WebAppInterface {
    private var onMethodEventListener: OnMethodEventListener? = null

    @JavascriptInterface
    @Throws(JSONException::class)
    fun postMessage(json: String) {

        onMethodEventListener?.onMethodEvent(json)
    }

    fun setOnMethodEventListener(onMethodEventListener: OnMethodEventListener) {
        this.onMethodEventListener = onMethodEventListener
    }

    interface OnMethodEventListener {
        /**
         * Declares JSONException for Java callers, since Kotlin does not check exceptions.
         */
        @Throws(JSONException::class)
        fun onMethodEvent(json: String)
    }
}
