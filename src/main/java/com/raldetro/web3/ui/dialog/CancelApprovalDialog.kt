/*
 * Bottom sheet for cancelling an approval: its single button calls the registered listener's
 * onConfirm and then closes the sheet. With no listener set, the button only closes it, and
 * closing the sheet any other way calls nothing.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.widget.Button
import com.raldetro.web3.R
import com.lxj.xpopup.core.BottomPopupView

class CancelApprovalDialog(context: Context) :
    BottomPopupView(context) {
    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onConfirm()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cancel_approval
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<Button>(R.id.bnt_cancel).setOnClickListener {
            onItemClickListener?.onConfirm()
            dismiss()
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }


}
