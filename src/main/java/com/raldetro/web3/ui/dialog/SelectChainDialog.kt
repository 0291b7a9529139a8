/*
 * Bottom sheet that lists wallet chains from the local database and reports the chain index the
 * user taps. onCreate wires the list, the add-chain row and the close button, then loadData fills
 * chainAddList, which the adapter shows and the click handler reads by position. An EventBus
 * subscription, registered in onCreate and removed in onDismiss, reloads that list when a refresh
 * message arrives while the sheet is showing. The type argument picks the mode: 3 limits the list
 * to Ethereum-family chains, and 0 allows the add-chain row.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.db.model.WalletChain
import com.raldetro.web3.ui.home.chain.AddChainActivity
import com.raldetro.web3.utils.ChainUtils
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.utils.EventBusUtils
import com.lxj.xpopup.core.BottomPopupView
import com.ruffian.library.widget.RLinearLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import wallet.core.jni.CoinType

class SelectChainDialog(context: Context, private val type: Int = 0, private var chainIndex: Int = -1) :
    BottomPopupView(context) {
    private lateinit var recyclerView: RecyclerView
    private lateinit var selectChainAdapter: SelectChainAdapter
    private lateinit var llAdd: RLinearLayout
    /**
     * Shared by the adapter and the click handler, so a tapped position indexes the same entries
     * that are on screen.
     */
    private var chainAddList: MutableList<WalletChain> = mutableListOf()
    override fun onCreate() {
        super.onCreate()
        EventBusUtils.register(this)
        recyclerView = findViewById(R.id.recyclerView)
        llAdd = findViewById(R.id.ll_add)
        selectChainAdapter = SelectChainAdapter(chainAddList, chainIndex)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = selectChainAdapter
        // The add-chain entry is only shown for wallet type 0 in the default mode
        if (MyApp.appDatabase?.walletDao()!!.getWalletInfoById().walletType == 0 && type == 0) {
            llAdd.visibility = View.VISIBLE
        } else {
            llAdd.visibility = View.GONE
        }
        loadData();
        llAdd.setOnClickListener {
            context.startActivity(Intent(context, AddChainActivity::class.java))
        }
        // Position i maps straight into chainAddList, so tapping the first row returns the
        // chainIndex of the ChainUtils entry that loadData puts first.
        selectChainAdapter.setOnItemClickListener { _, _, i ->
            onItemClickListener?.onSelectChainIndex(
                chainAddList.get(
                    i
                ).chainIndex
            )
            dismiss()
        }
        findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Rebuilds the list in place: the ChainUtils.addAllWalletChain entry always comes first, then
     * the stored chains in DAO order, filtered when type is 3.
     */
    private fun loadData(){
        chainAddList.clear()
        chainAddList.add(ChainUtils.addAllWalletChain())
        var list: List<WalletChain> =
            MyApp.appDatabase?.walletChainDao()!!.getAllChainByAdd()
        if (type == 3) {
            // 只显示ETH
            val tempList: MutableList<WalletChain> = mutableListOf()
            for (e in list) {
                // Matches on the blockchain family name, ignoring case, so every coin type whose
                // blockchain is ETHEREUM passes, not just one chain index.
                if (CoinType.createFromValue(e.chainIndex).blockchain().name.equals("ETHEREUM", true)) {
                    tempList.add(e)
                }
            }
            chainAddList.addAll(tempList);
        } else {
            chainAddList.addAll(list)
        }
        selectChainAdapter.submitList(chainAddList)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_chain
    }

    /**
     * Lets the sheet grow to the full screen below the status bar, e.g. a 2400 px screen minus an
     * 80 px bar gives 2320 px.
     */
    override fun getMaxHeight(): Int {
        val screenHeight: Int = DensityUtils.getScreenHeight(context)
        return screenHeight - DensityUtils.getStatusBarHeight(context)
    }

    override fun onDismiss() {
        EventBusUtils.unregister(this)
        super.onDismiss()
    }

    /**
     * Sticky, so a refresh message posted before registration is still delivered right after
     * onCreate registers; the isShow check keeps a sheet that is not showing from reloading.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun getMessage(msg: Message) {
        if (EventBusUtils.isRefreshAddChianList(msg)) {
            if (isShow) {
                loadData()
            }
        }
    }


    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onSelectChainIndex(chainIndex: Int)
    }
}
