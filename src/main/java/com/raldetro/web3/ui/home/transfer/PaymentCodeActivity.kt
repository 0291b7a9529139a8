/*
 * Shows the receive screen for the Token passed in the intent: its chain name, a network tip, the
 * owner address as text and as a QR code. Tapping the address text or the copy icon copies the
 * address.
 */
package com.raldetro.web3.ui.home.transfer

import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityPaymentCodeBinding
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.utils.ChainUtils
import com.raldetro.web3.utils.DensityUtils
import com.king.zxing.util.CodeUtils

class PaymentCodeActivity : BaseActivity<ActivityPaymentCodeBinding>() {

    override fun initView() {
        initTitle(getString(R.string.account_collection))

    }

    override fun initData() {
        // The "token" extra is required; if it is missing, the !! makes the screen throw here.
        val token = intent.extras?.getParcelable<Token>("token")!!
        binding.tvChainName.text = ChainUtils.getChainName(token.chainIndex)
        binding.tvQrcodeTips.text = getString(
            R.string.payment_network_tips,
            ChainUtils.getChainName(token.chainIndex) + " " + ChainUtils.getRechargeChainType(
                token.chainIndex
            )
        )
        binding.tvAddress.text = token.ownerAddress
        // The QR code encodes only the owner address, at a size of 204 dp converted to pixels.
        val bitmap = CodeUtils.createQRCode(
            token.ownerAddress,
            DensityUtils.dp2px(this, 204F)
        )
        binding.codeIv.setImageBitmap(bitmap)
    }

    override fun setListener() {
        // Both listeners copy the text currently shown, which is the owner address set in
        // initData.
        binding.tvAddress.setOnClickListener {
            AppUtils.copyText(this, binding.tvAddress.text.toString())
        }

        binding.copyIv.setOnClickListener {
            AppUtils.copyText(this, binding.tvAddress.text.toString())

        }
    }
}
