/*
 * A bottom sheet for reordering wallets by long-press drag, opening a wallet's detail page, and
 * saving the order. Dragging swaps entries in walletList and notifies the adapter. Save writes
 * each wallet's index into its sort field, updates the database, and reopens SelectWalletDialog
 * with the same list before closing. The current wallet id from MMKVUtils is handed to the
 * adapter.
 */
package com.raldetro.web3.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.db.model.Wallet
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ui.home.wallet.WalletDetailActivity
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.utils.MMKVUtils
import com.raldetro.web3.view.ItemVDecoration
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener

import java.util.Collections

/**
 * walletList is the caller's list object, so drags reorder it in place even if Save is never
 * tapped.
 */
class EditWalletDialog(activity: Activity, var walletList: MutableList<Wallet>) :
    BottomPopupView(activity) {

    private lateinit var walletListAdapter: WalletListAdapter
    private lateinit var recyclerView: SwipeRecyclerView

    private lateinit var walletId: String

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            updateWalletList()
        }
        findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            dismiss()
        }

        recyclerView = findViewById(R.id.recyclerview)
        // The !! throws if no wallet id is stored, so this dialog requires a current wallet.
        walletId = MMKVUtils.getWalletId()!!
        walletListAdapter = WalletListAdapter(walletList, walletId)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = walletListAdapter
        val dp2px = DensityUtils.dp2px(activity, 16f)
        val itemVDecoration = ItemVDecoration(dp2px)
        recyclerView.addItemDecoration(itemVDecoration)
        recyclerView.setLongPressDragEnabled(true)
        // position is read from walletList, which the move listener keeps in the order shown on
        // screen.
        walletListAdapter.addOnItemChildClickListener(R.id.editIv){ _, _, position ->

            val bundle = Bundle()
            bundle.putString("walletId", walletList[position].id)
            // The detail screen receives the wallet id under the key "walletId", and this sheet
            // then closes.
            activity.jump(WalletDetailActivity::class.java,bundle)
            dismiss()
        }
        recyclerView.setOnItemMoveListener(object : OnItemMoveListener {
            override fun onItemDismiss(srcHolder: RecyclerView.ViewHolder) {

            }

            override fun onItemMove(
                srcHolder: RecyclerView.ViewHolder,
                targetHolder: RecyclerView.ViewHolder
            ): Boolean {
                // Layout positions index straight into walletList; for example, a move from 0 to 1
                // swaps the first two wallets.
                val fromPosition = srcHolder.layoutPosition
                val toPosition = targetHolder.layoutPosition

                // 更新数据源。
                Collections.swap(walletList, fromPosition, toPosition)

                // 更新UI。
                walletListAdapter.notifyItemMoved(fromPosition, toPosition)
                // Returning true accepts the move.
                return true
            }
        })
    }

    private fun updateWalletList() {
        // Order is stored as list index; for example, after a drag gives [B, A, C], B gets sort 0,
        // A gets 1 and C gets 2.
        walletList.forEachIndexed { index, wallet ->
            wallet.sort = index
        }
        val appDatabase = MyApp.appDatabase
        val walletDao = appDatabase?.walletDao()
        // Throws if appDatabase is null, before the list is reopened.
        walletDao!!.update(walletList)
        showWalletListPop(walletList)
        dismiss()
    }

    private fun showWalletListPop(walletList: MutableList<Wallet>) {
        val selectWalletDialog = SelectWalletDialog(activity,walletList)
        // The follow-up dialog cannot be dragged and is destroyed when dismissed.
        XPopup.Builder(activity)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(selectWalletDialog).show()
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_edit_wallet
    }

    /**
     * Same cap as the other full-height sheets: screen height minus the status bar.
     */
    override fun getMaxHeight(): Int {
        return DensityUtils.getScreenHeight(context) - DensityUtils.getStatusBarHeight(context)
    }
}
