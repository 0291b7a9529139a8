/*
 * Bottom sheet that summarizes a pending transfer before it is sent: sender and recipient
 * addresses, the amount with the token symbol, and the gas fee priced in the chain token. The
 * constructor values are only rendered here; confirming just notifies the OnItemClickListener and
 * dismisses, while the close icon dismisses without notifying. Tapping either address copies it,
 * and tapping the nonce opens EditNonceDialog, whose result is written into tvNonce.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.raldetro.web3.R
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.utils.AppUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

/**
 * 确认转账弹窗
 */
class ConfirmTransferDialog(
    context: Context,
    private var token: Token,
    private var chainToken: Token,
    private var toAddress: String,
    private var amount: String,
    private var gasFee: String,
    private var nonce: String = ""
) : BottomPopupView(context) {


    /**
     * Kept as a field rather than a local because showEditNonceDialog writes the edited nonce into
     * it after onCreate has run.
     */
    private lateinit var tvNonce: TextView
    private var onItemClickListener: OnItemClickListener? = null


    override fun onCreate() {
        super.onCreate()

        val tvFrom = findViewById<TextView>(R.id.tv_from_address)
        val tvTo = findViewById<TextView>(R.id.tv_to_address)
        val blNonce = findViewById<LinearLayout>(R.id.ll_nonce)
        tvNonce = findViewById(R.id.tv_nonce)

        val bntConfirm = findViewById<Button>(R.id.bnt_next)
        bntConfirm.setOnClickListener {
            onItemClickListener?.onConfirm()
            dismiss()
        }


        val closeIv = findViewById<ImageView>(R.id.closeIv)
        closeIv.setOnClickListener {
            dismiss()
        }

        tvFrom.setOnClickListener {
            AppUtils.copyText(context, token.ownerAddress)
        }
        tvTo.setOnClickListener {
            AppUtils.copyText(context, toAddress)
        }

        tvNonce.onClick {
            showEditNonceDialog()
        }

        val tvAmount = findViewById<TextView>(R.id.tv_amount)
        tvAmount.text = "-${amount} ${token.symbol}"

        tvFrom.text = token.ownerAddress
        tvTo.text = toAddress

        val tvFee = findViewById<TextView>(R.id.tv_gas_fee)
        tvFee.text =
            "${chainToken.getAvailableBalance(gasFee.toDouble())} ${chainToken.symbol} (${
                chainToken.getCurrencyBalance(
                    gasFee.toDouble(), 0.0
                )
            })"
    }


    /**
     * 显示编辑弹窗
     */
    private fun showEditNonceDialog() {

        // The editor starts from the constructor's nonce, and its callback only changes the
        // displayed text.
        val popupView = EditNonceDialog(context, this.nonce)
        popupView.setOnClickListener(object : EditNonceDialog.OnClickListener {
            override fun onConfirm(nonce: String) {
                tvNonce.text = nonce
            }
        })

        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(popupView)
            .show()
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confrim_transfer
    }

    /**
     * item点击检测
     *
     * @param listener 监听
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onConfirm()
    }

}
