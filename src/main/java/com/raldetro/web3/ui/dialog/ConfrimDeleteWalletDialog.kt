/*
 * Centered popup that guards wallet deletion behind a typed confirmation: the delete button
 * notifies the OnItemClickListener only when the input holds exactly the word Delete. Any other
 * input shows a toast and leaves the popup open, while the cancel text dismisses without calling
 * the listener.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.raldetro.web3.R
import com.raldetro.web3.ext.toast
import com.lxj.xpopup.core.CenterPopupView

/**
 * 确认删除钱包弹窗
 */
class ConfrimDeleteWalletDialog(context: Context) : CenterPopupView(context) {


    private var onItemClickListener: OnItemClickListener? = null


    override fun onCreate() {
        super.onCreate()

        val etContent = findViewById<EditText>(R.id.et_content)

        val bntDelete = findViewById<AppCompatButton>(R.id.bnt_delete)
        bntDelete.setOnClickListener {
            // The comparison is exact and untrimmed, so for example "delete" or "Delete " with a
            // trailing space is rejected.
            if (etContent.text.toString() != "Delete") {
                context.getString(R.string.enter_delete).toast()
                return@setOnClickListener
            }
            onItemClickListener?.onConfirm()
            dismiss()
        }

        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        tvCancel.setOnClickListener {
            dismiss()
        }


    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confrim_delete_wallet
    }

    /**
     * item点击检测
     *
     * @param listener 监听
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onConfirm()
    }

}
