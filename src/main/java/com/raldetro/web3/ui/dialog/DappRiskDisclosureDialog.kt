/*
 * A bottom sheet showing a dApp risk disclosure from dialog_dapp_risk_disclosure. Confirm calls
 * the listener's onConfirm, if one is set, and then dismisses. Close only dismisses.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context

import com.raldetro.web3.R
import com.raldetro.web3.databinding.DialogDappRiskDisclosureBinding
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.utils.DensityUtils
import com.lxj.xpopup.core.BottomPopupView

class DappRiskDisclosureDialog(context: Context) : BottomPopupView(context) {
    private lateinit var binding: DialogDappRiskDisclosureBinding
    private var onClickListener: OnClickListener? = null

    override fun onCreate() {
        super.onCreate()
        // Reading binding before this assignment throws, because it is lateinit.
        binding = DialogDappRiskDisclosureBinding.bind(popupImplView)


        binding.bntConfirm.onClick {
            onClickListener?.onConfirm()
            dismiss()
        }

        binding.closeIv.onClick {
            dismiss()
        }
    }

    interface OnClickListener {
        fun onConfirm()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_dapp_risk_disclosure
    }

    override fun getMaxHeight(): Int {
        // The sheet can grow to the full screen minus the status bar; for example, 2400 minus 80
        // gives 2320 px.
        return DensityUtils.getScreenHeight(context) - DensityUtils.getStatusBarHeight(context)
    }


    fun setOnClickListener(listener: OnClickListener?) {
        this.onClickListener = listener
    }
}
