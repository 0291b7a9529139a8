/*
 * Handles the second password entry: the typed code must equal the "pwd" extra set by the previous
 * screen. On a match, type 0 adds a newly generated mnemonic to the extras and opens
 * ProtectWalletActivity, any other type opens ImportMnemonicActivity, and this screen finishes.
 */
package com.raldetro.web3.ui.login

import com.raldetro.web3.R
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.databinding.ActivityConfrimPasswordBinding
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.toast
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.view.OnPasswordInputFinish

class ConfirmPasswordActivity : BaseActivity<ActivityConfrimPasswordBinding>() {

    private var password: String? = ""
    private var type = 0

    override fun initView() {
        initTitle("")
    }

    override fun initData() {
        password = intent.extras?.getString("pwd")
        // A missing key gives 0, but absent extras make the !! throw.
        type = intent.extras?.getInt("type", 0)!!
    }

    override fun setListener() {
        binding.keyboardView.setOnFinishInput(object : OnPasswordInputFinish {
            override fun inputFinish(password: String) {
                if (password != this@ConfirmPasswordActivity.password) {
                    toast(getString(R.string.password_error))
                    // Clears the keypad so the user can retry without leaving the screen.
                    binding.keyboardView.clearData()
                    return
                }
                if (type == 0) {
                    val extras = intent.extras
                    extras?.putString("mnemonic", WalletManager.instance().generateMnemonic())
                    jump(ProtectWalletActivity::class.java, extras)
                } else {
                    jump(ImportMnemonicActivity::class.java, intent.extras)
                }
                finish()

            }

        })
    }
}
