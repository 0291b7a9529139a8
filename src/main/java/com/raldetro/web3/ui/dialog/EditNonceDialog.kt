/*
 * A centered dialog for entering a nonce that must not be lower than the given one, which is shown
 * as the hint and in the tips text. A TextWatcher checks each edit, showing the tips and disabling
 * confirm when the input is empty or below the nonce. Until the first edit, the button keeps
 * whatever state the layout gives it. Confirm passes the trimmed input text, not a number, to the
 * listener.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.raldetro.web3.R
import com.raldetro.web3.ext.setVisible
import com.lxj.xpopup.core.CenterPopupView
import com.ruffian.library.widget.REditText

class EditNonceDialog(context: Context, private val nonce: String) : CenterPopupView(context) {

    private var onClickListener: OnClickListener? = null

    override fun onCreate() {
        super.onCreate()
        val etNonce = findViewById<REditText>(R.id.et_nonce)
        val tvTips = findViewById<TextView>(R.id.tv_nonce_tips)
        val bntConfirm = findViewById<AppCompatButton>(R.id.bnt_confrim)

        bntConfirm.setOnClickListener {
            // The value goes out as a string, so the listener must parse it.
            onClickListener?.onConfirm(etNonce.text.toString().trim())
            dismiss()
        }

        findViewById<TextView>(R.id.bnt_cancel).setOnClickListener { dismiss() }

        etNonce.hint = nonce

        // The tips line has the current nonce formatted into it.
        tvTips.text = context.getString(R.string.edit_nonce_tips, nonce)

        etNonce.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Empty input hides the tips but still disables confirm; alpha 0.6 marks it as
                // disabled.
                if (text.isEmpty()) {
                    tvTips.setVisible(false)
                    bntConfirm.alpha = 0.6f
                    bntConfirm.isEnabled = false
                } else {
                    // Both sides are parsed on each change, and equal counts as valid. With a
                    // nonce of 12, "11" shows the tips and disables confirm, while "12" enables
                    // it.
                    if (text.toLong() < nonce.toLong()) {
                        tvTips.setVisible(true)
                        bntConfirm.alpha = 0.6f
                        bntConfirm.isEnabled = false
                    } else {
                        tvTips.setVisible(false)
                        bntConfirm.alpha = 1.0f
                        bntConfirm.isEnabled = true
                    }
                }
            }
        })
    }

    interface OnClickListener {
        fun onConfirm(nonce: String)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_edit_nonce
    }

    fun setOnClickListener(listener: OnClickListener?) {
        this.onClickListener = listener
    }
}
