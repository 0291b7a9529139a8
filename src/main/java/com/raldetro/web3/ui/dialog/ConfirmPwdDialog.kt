/*
 * Bottom sheet that asks the user to re-enter the wallet password and reports confirmation only
 * when it matches the stored value. That value is read once in onCreate; each button press trims
 * the typed text, passes it through the sha256 extension and compares the result with it.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.widget.Button
import android.widget.EditText
import com.raldetro.web3.R
import com.raldetro.web3.ext.sha256
import com.raldetro.web3.ext.toast
import com.raldetro.web3.utils.MMKVUtils
import com.lxj.xpopup.core.BottomPopupView

/**
 * 确认密码弹窗
 */
class ConfirmPwdDialog(context: Context) : BottomPopupView(context) {


    private var onItemClickListener: OnItemClickListener? = null


    override fun onCreate() {
        super.onCreate()


        val etPwd = findViewById<EditText>(R.id.et_pwd)
        val pwd = MMKVUtils.getPassword()


        val bntConfirm = findViewById<Button>(R.id.bnt_confirm)

        bntConfirm.setOnClickListener {
            // A mismatch shows a toast and keeps the sheet open, so the listener is never called
            // for a wrong password.
            if (etPwd.text.toString().trim().sha256() != pwd) {
                context.getString(R.string.password_error).toast()
                return@setOnClickListener
            }
            onItemClickListener?.onConfirm()
            dismiss()
        }


    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confrim_pwd
    }

    /**
     * item点击检测
     *
     * @param listener 监听
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onConfirm()
    }

}
