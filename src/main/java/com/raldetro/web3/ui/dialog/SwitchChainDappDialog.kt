/*
 * Bottom sheet that asks the user to switch to a token's chain for a dapp. It shows the dapp's
 * icon and name, the chain's name and logo from the local database, and the owner's address. Close
 * reports onCancle and confirm reports onConfirm to the listener, and either one dismisses the
 * sheet.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.loadImg
import com.raldetro.web3.utils.StringUtils
import com.lxj.xpopup.core.BottomPopupView

class SwitchChainDappDialog(private val context: Context, private val token: Token, private val dappIcon:String, private val dappName:String) : BottomPopupView(context) {

    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            onItemClickListener?.onCancle()
            dismiss();
        }
        findViewById<TextView>(R.id.bnt_confirm).setOnClickListener {
            onItemClickListener?.onConfirm()
            dismiss();
        }
        findViewById<ImageView>(R.id.logoIv).loadImg(dappIcon, 10f)
        // The chain row is fetched synchronously by the token's chain index and must exist, since
        // it is dereferenced with !!.
        val chainInfo = MyApp.appDatabase?.chainDao()!!.getChainInfo(token!!.chainIndex)
        findViewById<TextView>(R.id.tv_chain_name).setText(chainInfo!!.name)
        findViewById<ImageView>(R.id.chainLogo).loadChainIcon(token!!.chainIndex,chainInfo!!.chainLogo)
        // The dapp name is put into a formatted string resource, not shown on its own.
        findViewById<TextView>(R.id.tv_dapp_name).setText(context.getString(R.string.exchange_dapp_title,dappName))
        // The owner address goes through StringUtils.getAddress before it is shown.
        findViewById<TextView>(R.id.tv_wallter_address).setText(StringUtils.getAddress(token.ownerAddress))

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_switch_chain_dapp
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onCancle()
        fun onConfirm()

    }

}
