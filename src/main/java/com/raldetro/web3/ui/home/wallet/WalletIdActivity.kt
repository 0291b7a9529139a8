/*
 * Shows the name and logo of the Wallet passed under the "wallet" extra and forwards the same
 * extras to WalletIdUpdateActivity when confirmed.
 */
package com.raldetro.web3.ui.home.wallet

import com.raldetro.web3.databinding.ActivityWalletidBinding
import com.raldetro.web3.db.model.Wallet
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.loadWalletLogo
import com.raldetro.web3.ui.base.BaseActivity

class WalletIdActivity : BaseActivity<ActivityWalletidBinding>() {
    override fun initView() {
        initTitle("BOSS ID")
    }

    override fun initData() {
        // Both !! operators throw if the caller put no Wallet under "wallet", so every caller must
        // supply it.
        val wallet = intent.extras!!.getParcelable<Wallet>("wallet")!!
        binding.tvWalletName.text = wallet.getWalletNameStr(this)
        binding.walletLogo.loadWalletLogo(wallet.walletLogo)
    }

    override fun setListener() {
        binding.bntConfirm.setOnClickListener {
            jump(this, WalletIdUpdateActivity::class.java, intent.extras)
        }
    }

}
