/*
 * Lets a user who has forgotten the wallet password reset the wallet through two confirmation
 * steps. The reset button opens a warning dialog. Its confirm opens a second confirmation dialog,
 * and only that one calls viewModel.resetWallet(). The activity watches the view model's state and
 * reacts only to SUCCESS, by showing a toast and leaving through finishAlltoJump to
 * WalletHomeActivity.
 */
package com.raldetro.web3.ui.login

import androidx.activity.viewModels
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityForgetWalletPwdBinding
import com.raldetro.web3.ext.finishAlltoJump
import com.raldetro.web3.ext.toast
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.ui.dialog.ConfrimDeleteWalletDialog
import com.raldetro.web3.ui.dialog.DeleteWalletDialog
import com.lxj.xpopup.XPopup

class ForgetWalletPwdActivity: BaseActivity<ActivityForgetWalletPwdBinding>() {

    private val viewModel:LoginViewModel by viewModels()

    override fun initView() {
        initTitle(getString(R.string.forget_pwd))
    }

    override fun initData() {
        // Every state except SUCCESS is ignored, so a failed reset shows nothing and leaves the
        // user on this screen.
        viewModel.state.observe(this) {
            when (it) {
                BaseViewModel.LiveDataStatus.SUCCESS -> {
                    toast(getString(R.string.delete_wallet_success))
                    finishAlltoJump(WalletHomeActivity::class.java)
                    // This runs after finishAlltoJump, so this activity is closed even when that
                    // helper leaves it on the back stack.
                    finish()

                }
                else -> {}
            }
        }

    }

    override fun setListener() {

        binding.bntResetWallet.setOnClickListener {
            showResetWalletPop()
        }
    }

    private fun showResetWalletPop(){
        val dialog = DeleteWalletDialog(this, getString(R.string.dialog_reset_wallet_title), getString(R.string.dialog_delete_wallet_tips),getString(R.string.dialog_now_delete))
        dialog.setOnItemClickListener(object :DeleteWalletDialog.OnItemClickListener{
            override fun onConfirm() {
                showConfrimDeleteWalletPop()
            }
        })
        // isDestroyOnDismiss(true) frees the popup when it closes, so each tap builds a new dialog
        // with a new listener.
        XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(dialog).show()
    }

    private fun showConfrimDeleteWalletPop(){
        val dialog = ConfrimDeleteWalletDialog(this)
        dialog.setOnItemClickListener(object :ConfrimDeleteWalletDialog.OnItemClickListener{
            override fun onConfirm() {
                // This is the only path to the reset, and it needs both dialogs confirmed in
                // order.
                viewModel.resetWallet()
            }
        })
        XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(dialog).show()
    }
}
