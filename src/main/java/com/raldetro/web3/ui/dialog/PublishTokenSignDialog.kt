/*
 * Shows a bottom sheet asking the user to confirm a signature for a token. It lists the owner
 * address, the text to sign, the chain's logo and name, and the estimated gas fee. The chain is
 * looked up in the app database by the token's chainIndex. Confirming notifies the listener first
 * and then closes the sheet.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.model.TokenSignParam
import com.raldetro.web3.utils.DensityUtils
import com.lxj.xpopup.core.BottomPopupView

class PublishTokenSignDialog(
    context: Context,
    private val token: Token?,
    private var params: TokenSignParam
) :
    BottomPopupView(context) {

    private var onItemClickListener: OnItemClickListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_publish_token_sign
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.bnt_confirm).setOnClickListener {
            onItemClickListener?.onConfirm()
            dismiss()
        }
        // The token, its chainIndex, the database and the chain row must all be present, since
        // each !! throws a NullPointerException when its value is null.
        val chainInfo = MyApp.appDatabase?.chainDao()!!.getChainInfo(token?.chainIndex!!)
        findViewById<TextView>(R.id.tv_address).text = token!!.ownerAddress
        findViewById<TextView>(R.id.tv_sign_info).text = params.sign
        chainInfo!!.let {
            findViewById<ImageView>(R.id.chainLogo).loadChainIcon(
                chainIndex = it.chainIndex,
                logoUrl = it.chainLogo
            )
            findViewById<TextView>(R.id.tv_chain_name).text = it.name
            // Renders the amount with the token symbol, then an approximate sign, then the USD
            // value followed by "USD", both computed from the same estimated gas fee.
            findViewById<TextView>(R.id.tv_gas_fee).text =
                "${token.getAvailableBalance(params.estimateGasFee.toDouble())}${token.symbol} \u2248 ${
                    token.getCurrencyBalance(
                        params.estimateGasFee.toDouble(), currency = "USD"
                    )
                }USD"
        }
    }

    /**
     * Caps the sheet at screen height minus status bar height, so it never extends under the
     * status bar.
     */
    override fun getMaxHeight(): Int {
        return DensityUtils.getScreenHeight(context) - DensityUtils.getStatusBarHeight(
            context
        )
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onConfirm()
    }

}
