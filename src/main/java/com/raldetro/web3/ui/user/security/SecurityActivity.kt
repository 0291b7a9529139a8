/*
 * Builds the security settings screen from stored preferences and the wallet type, then routes
 * taps to sub-screens. initView sets the fixed state once. onResume refreshes the auto-lock label
 * every time the screen comes back to the front, so a change made in AutoLockActivity shows at
 * once. A tap on the transfer-password row opens the change screen if a password is stored, or a
 * popup to set one if not. initData observes LoginViewModel; on SUCCESS it reports a deleted
 * wallet and moves to WalletHomeActivity.
 */
package com.raldetro.web3.ui.user.security

import android.os.Bundle
import androidx.activity.viewModels
import com.raldetro.web3.R
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.databinding.ActivitySecurityBinding
import com.raldetro.web3.ext.finishAlltoJump
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.setVisible
import com.raldetro.web3.ext.toast
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.ui.dialog.SetTransPwdDialog
import com.raldetro.web3.ui.home.approval.ApprovalManagementActivity
import com.raldetro.web3.ui.login.LoginViewModel
import com.raldetro.web3.ui.login.WalletHomeActivity
import com.raldetro.web3.utils.MMKVUtils
import com.lxj.xpopup.XPopup

class SecurityActivity : BaseActivity<ActivitySecurityBinding>() {
    private val viewModel: LoginViewModel by viewModels()

    override fun initView() {
        initTitle(getString(R.string.sec_set))

        // An empty stored transfer password means none has been set, so the default hint is
        // replaced.
        if (MMKVUtils.getTransPassword().isEmpty()) {
            binding.tvTransHint.text = getString(R.string.not_trans_pwd)
        }

        // For an observe wallet, both password rows and their divider lines are hidden, so neither
        // password screen can be opened from here.
        if (WalletManager.instance().isObserveWallet(false)) {
            binding.llWallterPwd.setVisible(false)
            binding.line1.setVisible(false)
            binding.llTransferPwd.setVisible(false)
            binding.line2.setVisible(false)
        }
    }

    override fun initData() {
        viewModel.state.observe(this) {
            when (it) {
                BaseViewModel.LiveDataStatus.SUCCESS -> {
                    toast(getString(R.string.delete_wallet_success))
                    finishAlltoJump(WalletHomeActivity::class.java)
                    finish()
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The stored lock time is looked up in auto_lock_value, and the label at the same index in
        // auto_lock_key is shown. The two arrays must stay parallel, and the stored time must be
        // one of the values; for example, a stored value at index 2 shows key 2.
        resources.getIntArray(R.array.auto_lock_value)
            .toMutableList()
            .let { intList ->
                binding.tvLockType.text =
                    resources.getStringArray(R.array.auto_lock_key)[intList.indexOf(MMKVUtils.getAutoLockAppTime())]
            }
    }

    override fun setListener() {
        binding.llApprovals.setOnClickListener {
            jump(ApprovalManagementActivity::class.java, Bundle())
        }

        binding.tvLockType.setOnClickListener {
            jump(AutoLockActivity::class.java)
        }
        binding.llWallterPwd.setOnClickListener {
            jump(ChangePasswordActivity::class.java)
        }
        binding.llTransferPwd.setOnClickListener {
            if (MMKVUtils.getTransPassword().isNotEmpty()) {
                jump(ChangeTransferActivity::class.java)
            } else {
                showSetPwdPop()
            }
        }
    }

    private fun showSetPwdPop() {
        val dialog = SetTransPwdDialog(this)
        dialog.setOnItemClickListener(object : SetTransPwdDialog.OnClickListener {
            override fun onConfirm() {
            }

            override fun onCancle() {

            }

        })
        // With isDestroyOnDismiss set, XPopup releases the dialog when it closes, so each tap
        // builds a new SetTransPwdDialog.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()
    }
}
