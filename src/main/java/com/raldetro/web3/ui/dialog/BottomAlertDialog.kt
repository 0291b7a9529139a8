/*
 * Bottom sheet that shows a given title, message and confirm label. Confirm calls the optional
 * listener and then dismisses; cancel only dismisses.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import com.raldetro.web3.R
import com.raldetro.web3.databinding.DialogBottomAlertBinding
import com.raldetro.web3.ext.onClick
import com.lxj.xpopup.core.BottomPopupView

class BottomAlertDialog(
    private val context: Context,
    private val title: String,
    private val content: String,
    private val bntStr: String
) : BottomPopupView(context) {

    /**
     * Bound in onCreate to popupImplView, the inflated dialog_bottom_alert layout, so it cannot be
     * used before onCreate.
     */
    private lateinit var binding: DialogBottomAlertBinding

    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreate() {
        super.onCreate()
        binding = DialogBottomAlertBinding.bind(popupImplView)
        binding.tvDialogTitle.text=title
        binding.tvDialogContent.text=content
        binding.bntDialogConfirm.text=bntStr

        // The listener runs before dismiss, while the sheet is still showing.
        binding.bntDialogConfirm.onClick {
            onItemClickListener?.onConfirm()
            dismiss()
        }
        binding.bntDialogCancle.onClick {
            dismiss()
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_alert
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onConfirm()
    }
}
