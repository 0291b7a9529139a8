/*
 * Unlocks the app with the stored password. Input from the keyboard view is hashed with SHA-256
 * and compared with the value read once in initData. A match opens MainActivity and closes this
 * screen, while a mismatch shows an error and clears the input.
 */
package com.raldetro.web3.ui.login

import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityLoginBinding
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.sha256
import com.raldetro.web3.ext.toast
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.utils.MMKVUtils
import com.raldetro.web3.view.OnPasswordInputFinish

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    private var password=""
    override fun initView() {

    }

    override fun initData() {
        password= MMKVUtils.getPassword()
    }

    override fun setListener() {
        binding.tvResetWallet.setOnClickListener {
            jump(ForgetWalletPwdActivity::class.java)
        }
        binding.keyboardView.setOnFinishInput(object : OnPasswordInputFinish {
            override fun inputFinish(etPwd: String) {
                // The stored value must be in the same form sha256 returns for the comparison to
                // match.
                if (etPwd.sha256()!=password){
                    toast(getString(R.string.password_error))
                    binding.keyboardView.clearData()
                    return
                }

                jump(MainActivity::class.java)
                finish()
            }
        })
    }


}
