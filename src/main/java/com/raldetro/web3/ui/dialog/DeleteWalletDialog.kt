/*
 * A centered confirmation dialog whose title, body and action button text come from the
 * constructor. They default to the delete-wallet strings. The action button calls onConfirm and
 * then dismisses, while cancel dismisses with no callback.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.raldetro.web3.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * The defaults are resolved from the given context when the dialog is built, so callers can pass
 * other strings to reuse it for different confirmations.
 */
class DeleteWalletDialog(context: Context, private val title: String = context.getString(R.string.dialog_delete_wallet_title), private val content: String = context.getString(R.string.dialog_delete_wallet_content), private val bntStr: String = context.getString(R.string.delete_now)) : CenterPopupView(context) {

    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tv_dialog_title)
        val tvContent = findViewById<TextView>(R.id.tv_dialog_content)
        val bnt = findViewById<AppCompatButton>(R.id.bnt_delete)
        tvTitle.text = title
        tvContent.text = content
        bnt.text = bntStr
        bnt.setOnClickListener {
            // If no listener is set, the button just closes the dialog with no action taken.
            onItemClickListener?.onConfirm()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }

    interface OnItemClickListener {
        fun onConfirm()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_delete_wallet
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }
}
