/*
 * Bottom sheet for a signing request. It shows the token owner's address, the message to sign, and
 * the chain's logo and name read from the local database. A tap on confirm goes to the registered
 * listener, then the sheet closes.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.loadChainIcon
import com.lxj.xpopup.core.BottomPopupView

class SignAuthDialog(private val context: Context, private val signInfo: String?, private val token: Token?) : BottomPopupView(context) {

    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreate() {
        super.onCreate()
        // The listener runs before dismiss, so the caller hears of the confirm while the sheet is
        // still showing.
        findViewById<TextView>(R.id.bnt_confirm).setOnClickListener {
            onItemClickListener?.onConfirm()
            dismiss();
        }
        // The chain row is looked up by the token's chain index on the calling thread. The token
        // and that row must both exist, because they are dereferenced with !!.
        val chainInfo = MyApp.appDatabase?.chainDao()!!.getChainInfo(token?.chainIndex!!)
        findViewById<TextView>(R.id.tv_address).setText(token!!.ownerAddress)
        findViewById<TextView>(R.id.tv_sign_info).setText(signInfo)
        findViewById<ImageView>(R.id.chainLogo).loadChainIcon(chainInfo!!.chainIndex,chainInfo!!.chainLogo)
        findViewById<TextView>(R.id.tv_chain_name).setText(chainInfo!!.name)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sign_auth
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onConfirm()

    }

}
