/*
 * When the content it is registered for reports a change with a non-null URI, it shows an alert
 * saying screenshots are not allowed. The dialog is built once, on the first change, and reused
 * after that, so repeated notifications never stack dialogs.
 */
package com.raldetro.web3.observer

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import com.raldetro.web3.R
import com.raldetro.web3.ui.dialog.CommonAlertDialog
import com.lxj.xpopup.XPopup

/**
 * @Description : 截屏
 *
 */
class ScreenshotObserver(handler: Handler, val context: Context) : ContentObserver(handler) {
    private var commonAlertDialog: CommonAlertDialog? =null
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        uri?.let {
            showCommonAlertPop()
        }
    }

    private fun showCommonAlertPop(){
        // The dialog is created lazily, and XPopup is set so a tap outside cannot dismiss it.
        if(commonAlertDialog==null){
            commonAlertDialog =
                CommonAlertDialog(context,context.getString(R.string.dialog_no_screenshots_allowed),context.getString(R.string.dialog_no_screenshots_allowed_content),context.getString(R.string.understood)).also {
                   XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(it)
                }
        }
        // Skips show() while the dialog is already visible, so a burst of change events shows it
        // only once.
        if(!commonAlertDialog!!.isShow()){
            commonAlertDialog!!.show()
        }
    }
}
