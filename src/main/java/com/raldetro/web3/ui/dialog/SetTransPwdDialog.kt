/*
 * Shows a bottom sheet where the user types a transaction password twice, and each field can
 * switch between masked and plain text. On confirm, both entries are trimmed. The first must pass
 * ValidatorUtils.isValidPassword2 and must equal the second. Only then is it stored through
 * MMKVUtils.putTransPassword, the listener's onConfirm runs and the sheet closes. The close icon
 * calls onCancle and dismisses without saving. Callbacks fire only if a listener was set through
 * setOnItemClickListener.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.WindowManager
import com.raldetro.web3.R
import com.raldetro.web3.databinding.DialogSetPwdBinding
import com.raldetro.web3.ext.toast
import com.raldetro.web3.utils.MMKVUtils
import com.raldetro.web3.utils.ValidatorUtils
import com.lxj.xpopup.core.BottomPopupView

class SetTransPwdDialog(context: Context) : BottomPopupView(context) {
    private lateinit var binding: DialogSetPwdBinding
    private var onClickListener: OnClickListener? = null
    /**
     * False means the next tap on the first eye icon reveals that field. showPwd2 plays the same
     * role for the second field.
     */
    private var showPwd1: Boolean = false
    private var showPwd2: Boolean = false

    override fun onCreate() {
        super.onCreate()
        // Keeps the soft keyboard from opening on its own when the sheet appears.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Must run after super.onCreate has inflated popupImplView and before any listener below
        // touches binding.
        binding = DialogSetPwdBinding.bind(popupImplView)

        binding.pwdShowIv1.setOnClickListener {
            // Each tap swaps between HideReturnsTransformationMethod (plain text) and
            // PasswordTransformationMethod (dots), sets the matching icon, then inverts the flag.
            if (!showPwd1) {
                binding.etPwd1.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.pwdShowIv1.setImageResource(R.mipmap.show_icon)
            } else {
                binding.etPwd1.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.pwdShowIv1.setImageResource(R.mipmap.hide_icon)
            }
            showPwd1 = !showPwd1
        }

        binding.pwdShowIv2.setOnClickListener {
            if (!showPwd2) {
                binding.etPwd2.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.pwdShowIv2.setImageResource(R.mipmap.show_icon)
            } else {
                binding.etPwd2.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.pwdShowIv2.setImageResource(R.mipmap.hide_icon)
            }
            showPwd2 = !showPwd2
        }

        //确定按钮
        binding.bntConfirm.setOnClickListener {
            val pwd1=binding.etPwd1.text.toString().trim()
            val pwd2=binding.etPwd2.text.toString().trim()
            // The format check runs before the match check. An invalid first entry therefore
            // reports the format hint even when the two entries also differ.
            if (!ValidatorUtils.isValidPassword2(pwd1)) {
                toast(context.getString(R.string.trans_pwd_hint))
                return@setOnClickListener
            }
            if (pwd1!=pwd2) {
                toast(context.getString(R.string.passwords_inconsistent))
                return@setOnClickListener
            }
            toast(context.getString(R.string.set_trans_success))
            // The password is stored before onConfirm, so a listener that reads it back sees the
            // new value.
            MMKVUtils.putTransPassword(pwd1)
            onClickListener?.onConfirm()
            dismiss()
        }

        //取消按钮
        binding.ivClose.setOnClickListener {
            // Closing never writes anything to storage.
            onClickListener?.onCancle()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_set_pwd
    }

    fun setOnItemClickListener(listener: OnClickListener?) {
        this.onClickListener = listener
    }

    interface OnClickListener {
        fun onConfirm()
        fun onCancle()
    }
}
