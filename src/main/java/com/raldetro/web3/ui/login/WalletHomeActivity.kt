/*
 * Acts as the entry screen for creating or importing a wallet, gated by a checkbox whose label
 * holds two clickable agreement links. initData fills the language label, the banner and the
 * styled checkbox text, and setListener wires up the two wallet buttons and the language label.
 * Once the box is ticked, each wallet button starts CreatePasswordActivity with an int "type"
 * extra, 0 for create and 1 for import. Otherwise the button shows a prompt whose confirm ticks
 * the box and makes the same jump. Changing the language restarts this activity so its text is
 * rebuilt.
 */
package com.raldetro.web3.ui.login

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.raldetro.web3.R
import com.raldetro.web3.adapter.WalletHomeAdapter
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.databinding.ActivityWalletHomeBinding
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.dialog.BottomAlertDialog
import com.raldetro.web3.ui.dialog.LanguageDialog
import com.raldetro.web3.utils.LanguageUtils
import com.lxj.xpopup.XPopup
import com.youth.banner.indicator.RectangleIndicator

class WalletHomeActivity : BaseActivity<ActivityWalletHomeBinding>() {


    override fun initView() {

    }

    override fun initData() {
        binding.tvLanguage.text = LanguageUtils.getLanguage()
        // Home banner
        binding.banner.setAdapter(WalletHomeAdapter(this, arrayListOf("", "", "")))
        binding.banner.setIndicator(RectangleIndicator(this))

        // Clickable agreement links inside the checkbox text
        val userProtocol = getString(R.string.wallet_home_protocol)
        val builder = SpannableStringBuilder()
        // A zero-width space follows the protocol text, so neither link span reaches the end of
        // the string the checkbox holds.
        builder.append(userProtocol).append("\u200B")
        // Each link is found by searching for its string resource inside the protocol sentence, so
        // those strings must appear there word for word. For example, if the user agreement text
        // starts at index 10 and is 14 characters long, its span covers indices 10 up to 24, with
        // 24 excluded.
        val userAgreementStart = userProtocol.indexOf(resources.getString(R.string.user_agreement))
        val userAgreementEnd = userAgreementStart + resources.getString(R.string.user_agreement).trim().length
        val privacyPolicyStart = userProtocol.indexOf(resources.getString(R.string.privacy_policy))
        val privacyPolicyEnd =
            privacyPolicyStart + resources.getString(R.string.privacy_policy).length
        // Each range gets two spans: a ClickableSpan that opens the document and a
        // ForegroundColorSpan that colours it. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge out of the span.
        builder.setSpan(
            userAgreementClick,
            userAgreementStart,
            userAgreementEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            privacyPolicyClick,
            privacyPolicyStart,
            privacyPolicyEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(getColor(R.color.color_2F75D3)),
            userAgreementStart,
            userAgreementEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        builder.setSpan(
            ForegroundColorSpan(getColor(R.color.color_2F75D3)),
            privacyPolicyStart,
            privacyPolicyEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        binding.checkbox.text = builder
        // Without LinkMovementMethod, the ClickableSpans in the checkbox label would not respond
        // to taps.
        binding.checkbox.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setListener() {
        /**
         * Import wallet
         */
        binding.llImportWallet.setOnClickListener {

            if (binding.checkbox.isChecked) {
                val bundle = Bundle()
                bundle.putInt("type", 1)
                jump(CreatePasswordActivity::class.java, bundle)
            } else {
                showBottomAlertPop(1)
            }

        }

        /**
         * Create wallet
         */
        binding.llCreateWallet.setOnClickListener {
            if (binding.checkbox.isChecked) {
                val bundle = Bundle()
                bundle.putInt("type", 0)
                jump(CreatePasswordActivity::class.java, bundle)
            } else {
                showBottomAlertPop(0)
            }
        }


        /**
         * Switch language
         */
        binding.tvLanguage.setOnClickListener {
            showChangeLanguagePop()
        }

    }


    /**
     * Created along with the activity object, so it already exists when initData attaches it. It
     * passes LanguageUtils the SERVICES protocol type and the user agreement title.
     */
    var userAgreementClick: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            // User agreement
            LanguageUtils.getProtocolUrl(
                this@WalletHomeActivity,
                Constants.ProtocolType.SERVICES,
                getString(R.string.user_agreement)
            )
        }
    }

    /**
     * Works like userAgreementClick, but passes the PRIVACY type and the privacy policy title.
     */
    var privacyPolicyClick: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            // Privacy policy
            LanguageUtils.getProtocolUrl(
                this@WalletHomeActivity,
                Constants.ProtocolType.PRIVACY,
                getString(R.string.privacy_policy)
            )

        }

    }


    /**
     * Shows the agreement prompt dialog
     */
    private fun showBottomAlertPop(type: Int) {

        val bottomDialog = BottomAlertDialog(
            this,
            getString(R.string.dialog_wallet_home_protocol_title),
            getString(R.string.dialog_wallet_home_protocol_content),
            getString(R.string.dialog_wallet_home_protocol_confrim_bnt)
        )
        bottomDialog.setOnItemClickListener(object :
            BottomAlertDialog.OnItemClickListener {
            // The prompt keeps the tapped button's type, so confirming leads into the same flow.
            // For example, showBottomAlertPop(1) ends in a jump with type 1.
            override fun onConfirm() {
                binding.checkbox.isChecked = true
                val bundle = Bundle()
                bundle.putInt("type", type)
                this@WalletHomeActivity.jump(CreatePasswordActivity::class.java, bundle)
            }

        })

        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(bottomDialog)
            .show()

    }

    /**
     * Switch language
     */
    private fun showChangeLanguagePop() {

        val languageDialog = LanguageDialog(this)
        languageDialog.setOnItemClickListener(object : LanguageDialog.OnItemClickListener {
            // The chosen position is not read here. Whatever entry is picked, this activity
            // finishes and starts a fresh WalletHomeActivity, whose initData reads
            // LanguageUtils.getLanguage() again.
            override fun onClick(position: Int) {
                finish()
                this@WalletHomeActivity.jump(WalletHomeActivity::class.java)
            }

        })

        // The popup is anchored to the language label and given its measured width, which has been
        // set by the time the label can be tapped.
        XPopup.Builder(this)
            .hasStatusBarShadow(true)
            .isLightStatusBar(true)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .atView(binding.tvLanguage)
            .popupWidth(binding.tvLanguage.measuredWidth)
            .asCustom(languageDialog)
            .show()
    }


}
