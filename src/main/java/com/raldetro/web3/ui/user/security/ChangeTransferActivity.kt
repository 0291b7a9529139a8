/*
 * Lets the user change the transfer password after confirming the current one. initData loads the
 * stored value. On confirm, the typed old password is hashed and compared with it. The new
 * password must then pass ValidatorUtils.isValidPassword2 and match the confirmation before
 * MMKVUtils saves it. Each of the three fields has its own eye icon and flag for masking.
 */
package com.raldetro.web3.ui.user.security

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityUpdateTransPwdBinding
import com.raldetro.web3.ext.sha256
import com.raldetro.web3.ext.toast
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.utils.MMKVUtils
import com.raldetro.web3.utils.ValidatorUtils

class ChangeTransferActivity : BaseActivity<ActivityUpdateTransPwdBinding>() {
    private var showPwd = false
    private var showPwd1 = false
    private var showPwd2 = false
    /**
     * Holds the stored transfer password loaded in initData; it is compared with the SHA-256 of
     * the typed old password.
     */
    private var password = ""

    override fun initView() {
        initTitle(getString(R.string.transfer_pwd))
        binding.toolbar.rlTitle.setBackgroundColor(getColor(R.color.white))
    }

    override fun initData() {
        password = MMKVUtils.getTransPassword()
    }

    override fun setListener() {
        binding.run {
            bntConfirm.setOnClickListener {
                // The old password is used untrimmed, so surrounding spaces change its hash and
                // make the comparison fail.
                val oldPwd = etPwd.text.toString()
                val newPwd = etPwd1.text.toString().trim()
                val confirmPwd = etPwd2.text.toString().trim()

                if (oldPwd.isEmpty()) {
                    toast(getString(R.string.trans_pwd_hint))
                    return@setOnClickListener
                }

                // An empty old password was already rejected above, so this comparison always
                // hashes real input.
                if (oldPwd.sha256() != password) {
                    toast(getString(R.string.password_error))
                    return@setOnClickListener
                }

                // Format rules come from ValidatorUtils; on failure the same hint toast as the
                // empty-input case is shown.
                if (!ValidatorUtils.isValidPassword2(newPwd)) {
                    toast(getString(R.string.trans_pwd_hint))
                    return@setOnClickListener
                }

                // Compares the trimmed values, so a trailing space typed in only one field still
                // counts as a match.
                if (newPwd != confirmPwd) {
                    toast(getString(R.string.passwords_inconsistent))
                    return@setOnClickListener
                }
                // The save happens only after every check passes; any failure toasts and leaves
                // the fields as typed.
                MMKVUtils.putTransPassword(newPwd)
                toast(getString(R.string.change_password_success))
                finish()
            }

            // The flag starts false, so the first tap shows plain text and the icon switches to
            // the show image.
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
