/*
 * Shows a centered popup whose text field is prefilled with the given remark. Save reports the
 * trimmed text through OnClickListener and closes the popup; cancel only closes it.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.raldetro.web3.R
import com.lxj.xpopup.core.CenterPopupView

class SetPromptDialog(context: Context, private var remark: String) :
    CenterPopupView(context) {

    private var onClickListener: OnClickListener? = null

    override fun onCreate() {
        super.onCreate()
        val etRemark = findViewById<EditText>(R.id.et_content)
        etRemark.setText(remark)
        val bntSave = findViewById<Button>(R.id.bnt_save)
        bntSave.setOnClickListener {
            // With no listener set, save simply closes the popup; the listener is called before
            // dismiss.
            onClickListener?.onConfirm(etRemark.text.toString().trim())
            dismiss()
        }
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        // Cancel never calls the listener, so the caller keeps its previous remark.
        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_set_prompt
    }

    /**
     * 确认按钮回调
     */
    fun setOnClickListener(listener: OnClickListener?) {
        onClickListener = listener
    }

    interface OnClickListener {
        /**
         * 确认按钮回调
         *
         * @param remark 备注内容
         */
        fun onConfirm(remark: String)
    }
}
