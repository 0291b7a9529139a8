/*
 * Handles the first password entry: any completed keypad input is accepted as-is, stored as "pwd"
 * in the incoming extras and carried to ConfirmPasswordActivity for a match check.
 */
package com.raldetro.web3.ui.login

import com.raldetro.web3.databinding.ActivityCreatePasswordBinding
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.view.OnPasswordInputFinish

class CreatePasswordActivity : BaseActivity<ActivityCreatePasswordBinding>() {

    override fun initView() {
        initTitle("")
    }

    override fun initData() {

    }

    override fun setListener() {
        binding.keyboardView.setOnFinishInput(object : OnPasswordInputFinish {

            override fun inputFinish(password: String) {
                val extras = intent.extras
                extras?.putString("pwd", password)
                jump(ConfirmPasswordActivity::class.java, extras)
                // Taken off the back stack, so backing out of the confirm screen does not return
                // here.
                finish()
            }

        })
    }
}
