/*
 * Sets a new wallet password without asking for the old one, but requires agreement to a terms
 * checkbox. initView turns part of the checkbox label into a tappable link that opens the service
 * protocol. The confirm handler then checks length, match and checkbox in that order, and saves
 * only when all pass. Two eye icons toggle masking on the new and confirm fields.
 */
package com.raldetro.web3.ui.user.security

import android.text.Spannable
import android.text.SpannableString
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.raldetro.web3.R
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.databinding.ActivityChangePasswordNextBinding
import com.raldetro.web3.ext.toast
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.utils.LanguageUtils
import com.raldetro.web3.utils.MMKVUtils

class ChangePasswordNextActivity : BaseActivity<ActivityChangePasswordNextBinding>() {

    private var showPwd1 = false
    private var showPwd2 = false


    /**
     * Finds the highlight phrase inside the tips text and uses its position to style that part of
     * the label.
     */
    override fun initView() {
        initTitle(getString(R.string.change_password))
        val moreString = getString(R.string.change_password_tips)
        // The highlight string must occur inside the tips string; start and end come from its
        // first occurrence. For example, a 6-character highlight at index 20 spans 20 to 26.
        val start = moreString.indexOf(resources.getString(R.string.change_password_tips_highlight))
        val end = moreString.indexOf(resources.getString(R.string.change_password_tips_highlight)) + resources.getString(R.string.change_password_tips_highlight).length
        val moreSpanableString = SpannableString(moreString)
        // The click span and the black color span cover the same range, so only the highlighted
        // words look and act like a link.
        moreSpanableString.setSpan(moreClick, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        moreSpanableString.setSpan(
            ForegroundColorSpan(
                getColor(
                    R.color.black
                )
            ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.checkbox.text = moreSpanableString
        // Without LinkMovementMethod the ClickableSpan would not get taps on the TextView.
        binding.checkbox.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initData() {

    }

    /**
     * This is a property initialized at construction, so it already exists when initView attaches
     * it to the label.
     */
    var moreClick: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // Opens the services protocol through LanguageUtils, passing this activity, the
            // protocol type and a localized title.
            LanguageUtils.getProtocolUrl(
                this@ChangePasswordNextActivity,
                Constants.ProtocolType.SERVICES,
                getString(R.string.services)
            )
        }
    }

    override fun setListener() {
        binding.run {
            bntConfirm.setOnClickListener {
                val newPwd = etPwd1.text.toString().trim()
                val confirmPwd = etPwd2.text.toString().trim()

                // This screen needs at least 8 characters after trimming. For example, "abcd123"
                // has 7 characters and fails.
                if (newPwd.isEmpty() || newPwd.length < 8) {
                    toast(getString(R.string.password_hint))
                    return@setOnClickListener
                }
                if (newPwd != confirmPwd) {
                    toast(getString(R.string.passwords_inconsistent))
                    return@setOnClickListener
                }

                // This check comes after the password checks, so an unchecked box is reported only
                // once the passwords are valid.
                if (!checkbox.isChecked) {
                    toast(getString(R.string.please_check_box_hint))
                    return@setOnClickListener
                }

                MMKVUtils.putPassword(newPwd)
                toast(getString(R.string.change_password_success))
                finish()
            }

            // Same toggle pattern as the field below: a false flag means masked, and the first tap
            // reveals the text.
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
