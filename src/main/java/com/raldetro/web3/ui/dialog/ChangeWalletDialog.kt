/*
 * Lets the user move a token to another account on the same chain. onCreate sets up the list,
 * shows the chain's name and icon from the database, registers accountObserver and requests
 * balances for the token's chain. Each accountList update refills dataList, which the adapter
 * holds by reference and the row click handler reads by position. The observer is added on create
 * and on show, and removed on dismiss.
 */
package com.raldetro.web3.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.db.model.AccountSum
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.db.model.Wallet
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ui.discover.DisCoverViewModel
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.view.ItemVDecoration
import com.lxj.xpopup.core.BottomPopupView

/**
 * Lists the accounts on the token's chain. Picking a different account writes its address and
 * account id into the given token and passes it back.
 */
class ChangeWalletDialog(
    private val activity: AppCompatActivity,
    private val token: Token,
    private val viewModel: DisCoverViewModel
) : BottomPopupView(
    activity
) {
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * The adapter gets this same instance, so clearing and refilling it changes what both the
     * adapter and the click handler see.
     */
    private val dataList: MutableList<AccountSum> = ArrayList()
    private val accountObserver = Observer<Collection<AccountSum>> {
        dataList.clear()
        dataList.addAll(it)
        selectWalletAdapter.submitList(dataList)
    }
    interface OnItemClickListener {
        fun onSelectAccount(token: Token)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_change_wallet
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(
            ItemVDecoration(
                DensityUtils.dp2px(
                    recyclerView.context,
                    12f
                )
            )
        )
        recyclerView.adapter = selectWalletAdapter
        findViewById<View>(R.id.closeIv).onClick {
            this@ChangeWalletDialog.dismiss()
        }
        val chainName = findViewById<TextView>(R.id.tv_chain_name)
        val chainLogo = findViewById<ImageView>(R.id.chainLogo)
        // This is a synchronous read during creation; the !! throws if the app database has not
        // been set.
        val chainInfo = MyApp.appDatabase!!.chainDao().getChainInfo(token.chainIndex)
        chainName.text = chainInfo.name
        chainLogo.loadChainIcon(chainInfo.chainIndex, chainInfo.chainLogo)
        // The observer is tied to the activity's lifecycle, not the popup's, and is removed on
        // dismiss. Each update replaces dataList in full.
        viewModel.accountList.observe(activity, accountObserver)
        viewModel.statisticsAccountBalance(token.chainIndex)
        selectWalletAdapter.setOnItemClickListener { _, _, position ->
            if (!dataList[position].account.ownerAddress.equals(token.ownerAddress, true)) {
                // The token is changed in place and the same object goes to the listener, so the
                // caller's reference already holds the new account.
                token.ownerAddress = dataList[position].account.ownerAddress
                token.accountId = dataList[position].account.id
                onItemClickListener?.onSelectAccount(token)
                smartDismiss()
            }
        }
    }


    override fun getMaxHeight(): Int {
        return DensityUtils.getScreenHeight(context) - DensityUtils.getStatusBarHeight(context)
    }

    override fun onShow() {
        super.onShow()
        // This registers the observer again after a dismiss removed it; LiveData ignores a second
        // registration of the same observer with the same owner, so the call in onCreate does not
        // double the updates.
        viewModel.accountList.observe(activity, accountObserver)
    }

    override fun onDismiss() {
        super.onDismiss()
        viewModel.accountList.removeObserver(accountObserver)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    private val wallet: Wallet by lazy {
        MyApp.appDatabase!!.walletDao().getWalletInfoById()
    }
    /**
     * This is built on first use in onCreate, and building it loads wallet from the database then.
     */
    private val selectWalletAdapter by lazy {
        SelectAccountAdapter(dataList, token, wallet)
    }
}
