/*
 * Asks for the transaction password before an action goes ahead. On confirm the entry is checked
 * in two steps: a format check with ValidatorUtils, then its SHA-256 compared with the stored
 * value loaded in onCreate. Only a match calls onConfirm and closes the sheet, while a failed step
 * shows a toast and leaves it open. The close icon calls onCancle and closes the sheet.
 */
package com.raldetro.web3.ui.dialog

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.raldetro.web3.R
import com.raldetro.web3.ext.sha256
import com.raldetro.web3.ext.toast
import com.raldetro.web3.utils.MMKVUtils
import com.raldetro.web3.utils.ValidatorUtils
import com.lxj.xpopup.core.BottomPopupView
import android.content.Context

class CheckPwdDialog(context: Context) : BottomPopupView(context) {
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * false means the next tap on the eye icon reveals the text.
     */
    private var showPwd = false
    private var password = ""

    interface OnItemClickListener {
        fun onConfirm()

        fun onCancle()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_check_pwd
    }

    override fun onCreate() {
        super.onCreate()
        val edtPwd = findViewById<TextView>(R.id.et_pwd)
        val pwdShowIv = findViewById<ImageView>(R.id.pwdShowIv1)
        val close = findViewById<ImageView>(R.id.iv_close)
        val btnConfirm = findViewById<AppCompatButton>(R.id.bnt_confirm)
        pwdShowIv.setOnClickListener {
            if (!showPwd) {
                //如果选中，显示密码
                edtPwd.transformationMethod = HideReturnsTransformationMethod.getInstance();
                pwdShowIv.setImageResource(R.mipmap.show_icon);
            } else {
                //否则隐藏密码
                edtPwd.transformationMethod = PasswordTransformationMethod.getInstance();
                pwdShowIv.setImageResource(R.mipmap.hide_icon);
            }
            showPwd = !showPwd
        }
        // The stored value is read once here, not on each confirm.
        password = MMKVUtils.getTransPassword()

        btnConfirm.setOnClickListener {
            if (!ValidatorUtils.isValidPassword2(edtPwd.text.toString())) {
                context.getString(R.string.trans_pwd_hint).toast()
                return@setOnClickListener
            }
            // Only the hash of the entry is compared, so the stored value must come from the same
            // sha256 extension applied to the password.
            if (edtPwd.text.toString().sha256() != password) {
                context.getString(R.string.password_error).toast()
                return@setOnClickListener
            }
            onItemClickListener?.onConfirm()
            dismiss()
        }
        close.setOnClickListener {
            onItemClickListener?.onCancle()
            dismiss()
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }


}
