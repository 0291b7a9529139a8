/*
 * Shows and hides one XPopup spinner dialog at a time through a shared instance. showLoading
 * replaces any popup still held. dismissLoading closes the popup and drops the reference, so the
 * next show builds a new one.
 */
package com.raldetro.web3.utils

import android.content.Context
import com.raldetro.web3.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * Loading加载框
 *
 */
class  LoadingTools {
    private var loadingPopupView: LoadingPopupView? = null

    fun showLoading(context: Context, content: String) {
        // Closes any previous popup first, so two calls to showLoading never stack two spinners.
        loadingPopupView?.dismiss()
            loadingPopupView = XPopup
                .Builder(context)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .dismissOnTouchOutside(false)
                .asLoading(content, R.layout.dialog_loading, LoadingPopupView.Style.Spinner)
        loadingPopupView?.show()
    }

    fun dismissLoading() {
        // Does nothing when the popup was never shown or is already hidden, and in that case the
        // reference is kept.
        if (loadingPopupView != null && loadingPopupView!!.isShow) {
            loadingPopupView?.dismiss()
            loadingPopupView = null
        }
    }

    companion object {

        @Volatile
        private var INSTANCE: LoadingTools? = null

        /**
         * Synchronized, so concurrent first calls create a single LoadingTools.
         */
        @Synchronized
        fun instance(): LoadingTools {
            if (INSTANCE == null) {
                INSTANCE = LoadingTools()
            }
            return INSTANCE!!
        }
    }

}
