/*
 * Wraps the Toaster library's short toast behind a lazily created singleton; instance() is
 * synchronized, so concurrent first calls share one object.
 */
package com.raldetro.web3.utils

import com.hjq.toast.Toaster

class ToastUtils {

    companion object {
        @Volatile
        private var INSTANCE: ToastUtils? = null
        @Synchronized
        fun instance(): ToastUtils {
            if (INSTANCE == null) {
                INSTANCE = ToastUtils()
            }
            return INSTANCE!!
        }
    }

    fun showToast(msg: String) {
        Toaster.showShort(msg)
    }

}
