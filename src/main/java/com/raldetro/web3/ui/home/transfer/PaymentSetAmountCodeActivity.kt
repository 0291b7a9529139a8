/*
 * Shows a receive QR code for the token passed in the intent. It starts with the owner's address
 * and switches to a parameter string that carries an amount once SetReceiveAmountActivity returns
 * one. initData reads the token and draws the plain address code. setListener wires the copy,
 * set-amount, clear and share actions. The launcher registered in initView writes the returned
 * swithFlag, fromAmount and toAmount back into the fields. receiveAmount takes whichever of the
 * two amounts is in token units, and it is the value encoded in the QR code and passed to the
 * share dialog.
 */
package com.raldetro.web3.ui.home.transfer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityPaymentSetAmountCodeBinding
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.setVisible
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.dialog.ShareReceiveQrCodeDialog
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.utils.ChainUtils
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.utils.MMKVUtils
import com.king.zxing.util.CodeUtils
import com.lxj.xpopup.XPopup

class PaymentSetAmountCodeActivity : BaseActivity<ActivityPaymentSetAmountCodeBinding>() {
    private lateinit var token: Token
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    //输入token的数量
    private var swithFlag = true
    private var fromAmount = ""
    private var toAmount = "0.00"
    /**
     * "0" means no amount is requested, so the QR code holds only the owner address.
     */
    private var receiveAmount = "0"//生成二维码的对方收款的数量

    override fun initView() {
        initTitle(getString(R.string.receive))
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // The !! calls require a RESULT_OK reply to carry all three extras, otherwise
                    // a NullPointerException is thrown.
                    swithFlag = result.data?.getBooleanExtra("swithFlag", true)!!
                    fromAmount = result.data?.getStringExtra("fromAmount")!!
                    toAmount = result.data?.getStringExtra("toAmount")!!
                    binding.llAmount.setVisible(true)
                    if (swithFlag) {
                        receiveAmount = fromAmount
                        binding.tvFromAmount.text = "$fromAmount ${token.symbol}"
                        binding.tvToAmount.text = "$toAmount ${MMKVUtils.getCurrency()}"
                    } else {
                        receiveAmount = toAmount
                        binding.tvFromAmount.text = "$fromAmount ${MMKVUtils.getCurrency()}"
                        binding.tvToAmount.text = "$toAmount ${token.symbol}"
                    }
                    // For example, receiveAmount "12.5" yields
                    // "chainIndex=…&toAddress=…&contractAddress=…&amount=12.5". An empty string or
                    // "0" falls back to the bare address.
                    if (receiveAmount.isNotEmpty() && receiveAmount.toDouble()>0){
                        val qrContent =
                            "chainIndex=${token.chainIndex}" + "&toAddress=${token.ownerAddress}" +"&contractAddress=${token.contractAddress}"+ "&amount=${receiveAmount}"
                        setQrCoode(qrContent)
                    }else{
                        setQrCoode(token.ownerAddress)
                    }

                }
            }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The token Parcelable is required; every other method reads this field, so a missing
        // extra fails here.
        token = intent.extras?.getParcelable("token")!!
        binding.tokenLogo.loadTokenIcon(token.logo)
        binding.smallChainLogo.loadChainIcon(
            token.chainIndex,
            ChainUtils.getChainLogo(token.chainIndex)
        )
        binding.tvSymbol.text = getString(R.string.payment, token.symbol)
        binding.tvSymbol2.text = token.symbol
        binding.tvChainName.text = ChainUtils.getChainName(token.chainIndex)
        // The network tip joins the chain name and its recharge chain type with a space.
        binding.tvQrcodeTips.text = getString(
            R.string.payment_network_tips,
            "${ChainUtils.getChainName(token.chainIndex)} ${
                ChainUtils.getRechargeChainType(
                    token.chainIndex
                )
            }"
        )
        binding.tvAddress.text = token.ownerAddress
        setQrCoode(token.ownerAddress)
    }

    override fun setListener() {
        binding.tvAddress.setOnClickListener {
            AppUtils.copyText(this, binding.tvAddress.text.toString())
        }
        binding.copyIv.setOnClickListener {
            AppUtils.copyText(this, binding.tvAddress.text.toString())
        }

        // The current amounts and direction are sent so the amount screen can start from them. Its
        // reply is handled by resultLauncher in initView.
        binding.bntReceive.onClick {
            val intent = Intent(this, SetReceiveAmountActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("token", token)
            bundle.putString("fromAmount", fromAmount)
            bundle.putString("toAmount", toAmount)
            bundle.putBoolean("swithFlag", swithFlag)
            intent.putExtras(bundle)
            resultLauncher.launch(intent)
        }
        // Restores the same defaults the fields are declared with and hides the amount row, so the
        // next share and edit start from a blank request.
        binding.deleteIv.onClick {
            receiveAmount = "0"
            fromAmount = ""
            toAmount = "0.00"
            swithFlag = true
            binding.llAmount.setVisible(false)
            setQrCoode(token.ownerAddress)
        }
        binding.bntShare.onClick {
            shareQrCode()
        }

    }

    /**
     * The parameter holds whatever text is encoded, either a plain address or the amount string.
     * The size is fixed at 204dp, converted to pixels for this screen's density.
     */
    private fun setQrCoode(address: String) {
        // 二维码生成
        val widthPix = DensityUtils.dp2px(this, 204f)
        val qrCode: Bitmap = CodeUtils.createQRCode(address, widthPix)
        binding.codeIv.setImageBitmap(qrCode)
    }

    /**
     * The dialog gets the values as they are at click time. isDestroyOnDismiss drops the popup
     * after closing, so each share builds a fresh one.
     */
    private fun shareQrCode() {
        val shareReceiveQrCodeDialog =
            ShareReceiveQrCodeDialog(this, fromAmount, toAmount, swithFlag, token, receiveAmount)
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(shareReceiveQrCodeDialog)
            .show()
    }
}
