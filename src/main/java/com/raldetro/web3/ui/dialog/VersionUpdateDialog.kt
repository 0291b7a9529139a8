/*
 * Centered popup announcing an app update that fills in the version and description from an
 * AppVersion and forwards the update tap to an optional listener. A forced update hides the close
 * icon, which leaves the update button as the only on-screen way out.
 */
package com.raldetro.web3.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.raldetro.web3.R
import com.raldetro.web3.model.AppVersion
import com.lxj.xpopup.core.CenterPopupView

class VersionUpdateDialog(context: Context, private var appVersion: AppVersion) : CenterPopupView(context) {
    private var onClickListener: OnClickListener? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_version_number).text=appVersion.version
        findViewById<TextView>(R.id.tv_update_content).text=appVersion.description
        findViewById<Button>(R.id.bnt_update).setOnClickListener {
            // The listener is notified before the dialog dismisses itself.
            onClickListener?.onConfirm()
            dismiss()
        }
        findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            dismiss()
        }
        // Only the value 1 counts as forced, and any other value leaves the close icon visible.
        // INVISIBLE keeps the icon's space in the layout.
        if (appVersion.isForce==1){
            findViewById<ImageView>(R.id.closeIv).visibility = INVISIBLE
        }

    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_version_update
    }

    fun setOnClickListener(listener: OnClickListener?) {
        onClickListener = listener
    }

    interface OnClickListener {
        fun onConfirm()
    }
}
