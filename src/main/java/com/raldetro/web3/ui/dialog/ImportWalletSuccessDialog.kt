/*
 * Shows a bottom sheet whose title is set from the string given at construction, with a confirm
 * button that only dismisses it. The binding is attached in onCreate, so it can't be used before
 * then.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import com.raldetro.web3.R
import com.raldetro.web3.databinding.DialogImportWalletSuccesssBinding
import com.raldetro.web3.ext.onClick
import com.lxj.xpopup.core.BottomPopupView

class ImportWalletSuccessDialog(private val context: Context, private val title: String) : BottomPopupView(context) {

    private lateinit var binding: DialogImportWalletSuccesssBinding

    override fun onCreate() {
        super.onCreate()
        binding = DialogImportWalletSuccesssBinding.bind(popupImplView)
        binding.tvDialogTitle.text = title
        binding.bntDialogConfirm.onClick {
            dismiss()
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_import_wallet_successs
    }

}
