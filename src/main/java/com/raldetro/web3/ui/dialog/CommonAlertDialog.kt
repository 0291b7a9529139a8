/*
 * Shows a centered XPopup alert with a title, a message and one button whose text, background
 * drawable and text color all come from the constructor. onCreate fills the views of the layout
 * returned by getImplLayoutId, so that layout must hold the three ids looked up there. A caller
 * registers an OnItemClickListener before showing; pressing the button notifies it, if set, and
 * then dismisses.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.raldetro.web3.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 通用提示弹窗
 */
class CommonAlertDialog(
    context: Context,
    private val title: String,
    private val content: String,
    private val bntStr: String,
    private val bntBg: Int = R.drawable.bnt_background_100dp,
    private val bntTextColor: Int = R.color.black
) : CenterPopupView(context) {


    private var onItemClickListener: OnItemClickListener? = null


    override fun onCreate() {
        super.onCreate()

        val tvDialogTitle = findViewById<TextView>(R.id.tv_dialog_title)
        val tvDialogContent = findViewById<TextView>(R.id.tv_dialog_content)
        val bntDialogConfirm = findViewById<Button>(R.id.bnt_dialog_confirm)

        tvDialogTitle.text = title
        tvDialogContent.text = content
        bntDialogConfirm.text = bntStr

        bntDialogConfirm.setBackgroundResource(bntBg)
        // bntTextColor is a color resource id, so it is resolved through the context before being
        // handed to setTextColor.
        bntDialogConfirm.setTextColor(context.getColor(bntTextColor))

        bntDialogConfirm.setOnClickListener {
            onItemClickListener?.onConfirm()
            dismiss()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_alert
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
