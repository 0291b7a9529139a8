/*
 * Offers three ways to add a wallet (create, import from a mnemonic, or observe an address), each
 * behind the dialog from DialogHelper.showWalletPwDialog. Each row stores its choice in type and
 * then opens the dialog. The dialog callback reads type only when it runs, so the row tapped last
 * decides which screen opens.
 */
package com.raldetro.web3.ui.home.wallet

import android.os.Bundle
import com.raldetro.web3.R
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.databinding.ActivityAddWalletBinding
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.helper.DialogHelper
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.login.ImportMnemonicActivity
import com.raldetro.web3.ui.login.ImportObserveAddressActivity
import com.raldetro.web3.ui.login.ProtectWalletActivity
import com.raldetro.web3.ui.other.CustomDescActivity

class AddWalletActivity : BaseActivity<ActivityAddWalletBinding>() {
    // 0 = create, 1 = import mnemonic, 2 = observe address
    private var type = 0

    override fun initView() {
        initTitle("", R.mipmap.custom_desc_tips_icon)
    }

    override fun initData() {
    }

    override fun setListener() {
        binding.llCreateWallet.setOnClickListener {
            // type is set before the dialog opens because the dialog callback reads it later, not
            // at tap time.
            type = 0
            showWalletPwdPop()
        }
        binding.llImportWallet.setOnClickListener {
            type = 1
            showWalletPwdPop()
        }
        binding.llObserveWallet.setOnClickListener {
            type = 2
            showWalletPwdPop()
        }
        // The toolbar icon opens the shared description screen, which picks its content from the
        // "WALLET_DESC" type string.
        binding.toolbar.rightIv.onClick {
            val bundle = Bundle()
            bundle.putString("type", "WALLET_DESC")
            jump(this, CustomDescActivity::class.java, bundle)
        }
    }

    private fun showWalletPwdPop() {
        DialogHelper.showWalletPwDialog(this){
            // 0 builds a new mnemonic, 1 and 2 open import screens with an empty Bundle, and any
            // other value does nothing.
            when (type) {
                0 -> {
                    val bundle = Bundle()
                    // A new mnemonic is generated each time the dialog callback runs, only for the
                    // create path, and passed under "mnemonic" to ProtectWalletActivity.
                    bundle.putString("mnemonic", WalletManager.instance().generateMnemonic())
                    jump(this, ProtectWalletActivity::class.java, bundle)
                }

                1 -> jump(
                    this,
                    ImportMnemonicActivity::class.java,
                    Bundle()
                )

                2 -> jump(
                    this,
                    ImportObserveAddressActivity::class.java,
                    Bundle()
                )
            }
        }
    }
}
