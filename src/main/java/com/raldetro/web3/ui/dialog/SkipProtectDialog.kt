/*
 * Centered dialog that offers to set up protection or skip it. Skipping is allowed only after the
 * checkbox is ticked. The checkbox label has a highlighted phrase that can be tapped to open the
 * services protocol page. The listener hears which choice was made, and the dialog then closes.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import com.raldetro.web3.R
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.ext.toast
import com.raldetro.web3.utils.LanguageUtils
import com.lxj.xpopup.core.CenterPopupView

class SkipProtectDialog(context: Context) : CenterPopupView(context) {

    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreate() {
        super.onCreate()
        val checkBox = findViewById<AppCompatCheckBox>(R.id.checkbox)
        findViewById<AppCompatButton>(R.id.bnt_protect).setOnClickListener {
            onItemClickListener?.onConfirm()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_skip).setOnClickListener {
            // If the box is unticked, a hint toast is shown and the dialog stays open, so onSkip
            // is never reached.
            if (!checkBox.isChecked()) {
                this.context.getString(R.string.please_check_box_hint).toast()
                return@setOnClickListener
            }
            onItemClickListener?.onSkip()
            dismiss()
        }
        val str: String = this.context.getString(R.string.change_password_tips)
        val spannableString =
            SpannableString(str)
        // The highlight text must appear inside the tips string. Otherwise indexOf returns -1 and
        // both setSpan calls get a negative start.
        val start: Int = str.indexOf(resources.getString(R.string.change_password_tips_highlight))
        // Both spans cover the same range, so the phrase is clickable and drawn in black.
        spannableString.setSpan(moreClick, start, start + resources.getString(R.string.change_password_tips_highlight).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(context.getColor(com.raldetro.web3.R.color.black)),
            start,
            start + resources.getString(R.string.change_password_tips_highlight).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        checkBox.text = spannableString
        // Without LinkMovementMethod the ClickableSpan would receive no taps.
        checkBox.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * This field is set up at construction, so it already exists when onCreate attaches it to the
     * label.
     */
    var moreClick: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            LanguageUtils.getProtocolUrl(context, Constants.ProtocolType.SERVICES, context.getString(R.string.services))
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_skip_protect
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onConfirm()
        fun onSkip()
    }

}
