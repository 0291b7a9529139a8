/*
 * Lets the user change the wallet password after proving they know the current one. The stored
 * value is loaded in initData, and the confirm handler checks the inputs in a fixed order. It
 * toasts and stops at the first failure, and saves only when every check passes. Three independent
 * eye icons switch each field between masked and plain text.
 */
package com.raldetro.web3.ui.user.security

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityUpdatePasswordBinding
import com.raldetro.web3.ext.sha256
import com.raldetro.web3.ext.toast
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.utils.MMKVUtils

class ChangePasswordActivity : BaseActivity<ActivityUpdatePasswordBinding>() {
    /**
     * One flag per field; false means masked, which is the starting state.
     */
    private var showPwd = false
    private var showPwd1 = false
    private var showPwd2 = false
    /**
     * Filled in initData and compared with the SHA-256 of the typed old password, so it must hold
     * the value in that digest form.
     */
    private var password = ""

    override fun initView() {
        initTitle(getString(R.string.wallter_pwd))
        binding.toolbar.rlTitle.setBackgroundColor(getColor(R.color.white))
    }

    override fun initData() {
        password = MMKVUtils.getPassword()
    }

    override fun setListener() {
        binding.run {
            bntConfirm.setOnClickListener {
                // The old password is not trimmed, so leading or trailing spaces count. The two
                // new values are trimmed.
                val oldPwd = etPwd.text.toString()
                val newPwd = etPwd1.text.toString().trim()
                val confirmPwd = etPwd2.text.toString().trim()

                if (oldPwd.isEmpty()) {
                    toast(getString(R.string.check_pwd_hint))
                    return@setOnClickListener
                }

                // Hashes the input and compares it with the loaded value; nothing is sent
                // elsewhere to verify it.
                if (oldPwd.sha256() != password) {
                    toast(getString(R.string.password_error))
                    return@setOnClickListener
                }

                // At least 6 characters after trimming; for example "  abc12  " trims to "abc12",
                // which has 5 characters and is rejected.
                if (newPwd.isEmpty() || newPwd.length < 6) {
                    toast(getString(R.string.check_pwd_hint))
                    return@setOnClickListener
                }
                // Both sides are trimmed, so "secret1 " and "secret1" count as equal.
                if (newPwd != confirmPwd) {
                    toast(getString(R.string.passwords_inconsistent))
                    return@setOnClickListener
                }
                // Reached only after all four checks pass; finishing returns to the previous
                // screen.
                MMKVUtils.putPassword(newPwd)
                toast(getString(R.string.change_password_success))
                finish()
            }

            // The first tap shows plain text because the flag starts false; the flag is flipped
            // after the view is updated, so it always names the current state.
            pwdShowIv.setOnClickListener {
                if (!showPwd) {
                    etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    pwdShowIv.setImageResource(R.mipmap.show_icon)
                } else {
                    etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                    pwdShowIv.setImageResource(R.mipmap.hide_icon)
                }
                showPwd = !showPwd
            }

            pwdShowIv1.setOnClickListener {
                if (!showPwd1) {
                    etPwd1.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    pwdShowIv1.setImageResource(R.mipmap.show_icon)
                } else {
                    etPwd1.transformationMethod = PasswordTransformationMethod.getInstance()
                    pwdShowIv1.setImageResource(R.mipmap.hide_icon)
                }
                showPwd1 = !showPwd1
            }

            pwdShowIv2.setOnClickListener {
                if (!showPwd2) {
                    etPwd2.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    pwdShowIv2.setImageResource(R.mipmap.show_icon)
                } else {
                    etPwd2.transformationMethod = PasswordTransformationMethod.getInstance()
                    pwdShowIv2.setImageResource(R.mipmap.hide_icon)
                }
                showPwd2 = !showPwd2
            }
        }
    }
}
