/*
 * Renames a wallet (its Boss ID) after checking the input locally, then lets WalletViewModel do
 * the update. initData registers two observers: one for the result string and one for the loading
 * flag. "0" means success, "-1" means the name is taken, and any other string is shown as the
 * error message.
 */
package com.raldetro.web3.ui.home.wallet

import androidx.activity.viewModels
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityWalletidUpdateBinding
import com.raldetro.web3.db.model.Wallet
import com.raldetro.web3.ext.dismissLoading
import com.raldetro.web3.ext.jumpTop
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.showLoading
import com.raldetro.web3.ext.toast
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.utils.EventBusUtils

class WalletIdUpdateActivity : BaseActivity<ActivityWalletidUpdateBinding>() {
    private val viewModel: WalletViewModel by viewModels()
    private lateinit var wallet: Wallet
    /**
     * Allows 6 to 64 ASCII letters or digits only: "abc123" passes, while "ab12" (too short) and
     * "abc-12" (hyphen) fail.
     */
    val regex = Regex("^[a-zA-Z0-9]{6,64}$")

    override fun initView() {
        initTitle(getString(R.string.edit_boss_id))
    }

    override fun initData() {
        // Throws if the "wallet" extra is missing, which WalletIdActivity provides by forwarding
        // its own extras.
        wallet = intent.extras?.getParcelable<Wallet>("wallet")!!
        // The current name is only a hint, so an untouched field reads as empty and is rejected
        // below.
        binding.etContent.hint = wallet.walletName

        viewModel.updateWalletName.observe(this) {
            when (it) {
                "0" -> {
                    toast(getString(R.string.update_boss_id_success))
                    EventBusUtils.updateBossId()
                    // On success an event is posted, WalletDetailActivity is brought to the top,
                    // and this screen closes.
                    jumpTop(this, WalletDetailActivity::class.java)
                    finish()
                }
                "-1" -> {
                    toast(getString(R.string.wallet_already_exists))
                }
                else -> toast(it)
            }
        }

        viewModel.isLoading().observe(this) {
            if (it) showLoading(this) else dismissLoading(this)
        }
    }

    override fun setListener() {
        binding.bntConfirm.onClick {
            val walletName: String = binding.etContent.text.toString().trim()
            // An unchanged name gets the same prompt as an empty one, so no request is sent for
            // it.
            if (walletName.isEmpty() || walletName == wallet.walletName) {
                toast(getString(R.string.input_bossid_hint))
                return@onClick
            }
            if (!regex.matches(walletName)) {
                toast(getString(R.string.boss_id_format_error))
                return@onClick
            }
            viewModel.updateWalletId(wallet, walletName.trim())
        }
    }

}
