/*
 * A bottom sheet with one confirm button, which calls the listener's onConfirm, if set, and
 * dismisses. No value is read from the layout or passed back.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.widget.Button

import com.raldetro.web3.R
import com.lxj.xpopup.core.BottomPopupView

class EditApprovalAmountDialog(context: Context) : BottomPopupView(context) {

    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreate() {
        super.onCreate()

        findViewById<Button>(R.id.bnt_confirm).setOnClickListener {
            onItemClickListener?.onConfirm()
            dismiss()
        }
    }

    interface OnItemClickListener {
        fun onConfirm()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_edit_approval_amount
    }

    /**
     * Setting null drops the callback, but confirm still dismisses.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }
}
