/*
 * Shows a screen that asks the user to tick a checkbox before going on to write down the mnemonic,
 * with a skip option that leads to InitConfigActivity. initData looks up the wallet by the
 * "mnemonic" extra and hides the skip option when that wallet is already backed up. Both exits
 * pass the same extras along and finish this screen.
 */
package com.raldetro.web3.ui.login

import android.view.View
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityProtectWalletBinding
import com.raldetro.web3.db.model.Wallet
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.dialog.BottomAlertDialog
import com.lxj.xpopup.XPopup

class ProtectWalletActivity : BaseActivity<ActivityProtectWalletBinding>() {

    private var wallet: Wallet? = null

    override fun initView() {
        initTitle("")
    }

    override fun initData() {
        // Requires a "mnemonic" string extra, because the !! chain throws if the extras or that
        // value are missing. A null wallet from the DAO leaves tvLater visible.
        wallet = MyApp.appDatabase!!.walletDao().getWalletInfo(intent.extras!!.getString("mnemonic")!!)
        if (wallet != null && wallet!!.isBackUp) {
            binding.tvLater.visibility = View.GONE
        }
    }

    override fun setListener() {

        binding.tvLater.setOnClickListener {
            jump(InitConfigActivity::class.java, intent.extras)
            finish()
        }

        binding.bntNext.setOnClickListener {
            if (!binding.checkbox.isChecked) {
                showBottomAlertPop()
                return@setOnClickListener
            }
            jump(WriteDownMnemonicActivity::class.java, intent.extras)
            finish()
        }
    }


    private fun showBottomAlertPop() {

        val bottomDialog = BottomAlertDialog(this, getString(R.string.dialog_protect_wallet_title), getString(R.string.backup_mnemonic_cb_text), getString(R.string.dialog_wallet_home_protocol_confrim_bnt))
        bottomDialog.setOnItemClickListener(object :
            BottomAlertDialog.OnItemClickListener {
            // Confirming ticks the box and then takes the same path as bntNext does when the box
            // is already checked.
            override fun onConfirm() {
                binding.checkbox.isChecked = true
                this@ProtectWalletActivity.jump(WriteDownMnemonicActivity::class.java, intent.extras)
                finish()
            }

        })

        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(bottomDialog)
            .show()

    }


}
