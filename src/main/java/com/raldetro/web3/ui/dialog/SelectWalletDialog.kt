/*
 * Shows a bottom sheet that lists the given wallets ordered by their sort field, marks the current
 * one by walletId, and shows their combined balance, with entries to add a wallet, manage wallets,
 * copy an EVM address or back up a mnemonic. Tapping a different wallet stores it as the active
 * wallet when type is 0 and reports it through OnClickListener. Any tap on a wallet closes the
 * sheet. Any type other than 0 hides the add and management entries.
 */
package com.raldetro.web3.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldetro.web3.R
import com.raldetro.web3.db.model.Wallet
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.setVisible
import com.raldetro.web3.helper.DialogHelper
import com.raldetro.web3.ui.home.wallet.AddWalletActivity
import com.raldetro.web3.ui.login.ProtectWalletActivity
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.utils.BigDecimalUtils
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.utils.MMKVUtils
import com.raldetro.web3.view.ItemVDecoration
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.ruffian.library.widget.RLinearLayout

/**
 * When walletId is omitted, a stored wallet id must already exist, because the non-null assertion
 * throws on null.
 */
class SelectWalletDialog(
    activity: Activity,
    private var walletList: List<Wallet>,
    private var type: Int = 0,
    private var walletId: String = MMKVUtils.getWalletId()!!,
) : BottomPopupView(activity) {

    private lateinit var recyclerView: RecyclerView
    private lateinit var tvTotalBalance: TextView
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var selectWalletAdapter: SelectWalletAdapter
    private var onClickListener: SelectWalletDialog.OnClickListener? = null

    override fun onCreate() {
        super.onCreate()
        val tvManagement = findViewById<TextView>(R.id.tv_management)
        tvManagement.onClick {
            showEditWalletPop()
            dismiss()
        }
        val ivClose = findViewById<ImageView>(R.id.closeIv)
        ivClose.setOnClickListener {
            dismiss()
        }
        val llAddWallet = findViewById<RLinearLayout>(R.id.ll_add_wallet)
        llAddWallet.onClick {
            activity.jump(AddWalletActivity::class.java)
            dismiss()
        }
        // A type of 0 shows the add and management entries and also persists the selection on item
        // click; any other value turns off both.
        if (type != 0) {
            llAddWallet.setVisible(false)
            tvManagement.setVisible(false)
        }
        recyclerView = findViewById(R.id.recyclerView)
        tvTotalBalance = findViewById(R.id.tv_total_balance)

        // The sorted copy replaces walletList before the adapter is built, so adapter positions
        // and the walletList[position] lookups in the listeners below refer to the same order.
        walletList = walletList.sortedBy { it.sort }.toMutableList()
        selectWalletAdapter = SelectWalletAdapter(walletList, walletId)
        linearLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = selectWalletAdapter
        val dividerHeight = DensityUtils.dp2px(activity, 10f)
        recyclerView.addItemDecoration(ItemVDecoration(dividerHeight))

        // Posted with a 200 ms delay, so the scroll to the current wallet runs after onCreate has
        // attached the adapter and layout manager.
        recyclerView.postDelayed({
            val selectIndex = walletList.indexOfFirst { it.id == walletId }
            linearLayoutManager.smoothScrollToPosition(
                recyclerView,
                null,
                selectIndex
            )
        }, 200)

        sumTotalBalance()

        selectWalletAdapter.addOnItemChildClickListener(R.id.tv_evm_address) { _, _, position ->
            AppUtils.copyText(context, walletList[position].evmAddress)
        }
        selectWalletAdapter.addOnItemChildClickListener(R.id.tv_backup_flag) { _, _, position ->
            showWalletPwdPop(walletList[position].mnemonic)
        }
        // Tapping the wallet that is already current skips both persistence and the callback and
        // only closes the sheet.
        selectWalletAdapter.setOnItemClickListener { _, _, position ->
            val id = walletList[position].id
            if (id != walletId) {
                // Name, user id and wallet id are written together only in type 0, so a caller
                // using another type gets the chosen wallet through onConfirm without changing the
                // stored selection.
                if (type == 0) {
                    MMKVUtils.putUserName(walletList[position].walletName)
                    MMKVUtils.putUserId(walletList[position].userId)
                    MMKVUtils.putWalletId(id)
                }
                onClickListener?.onConfirm(walletList[position])
            }
            dismiss()
        }
    }

    /**
     * Adds each wallet's totalBalance as a Double, then formats the string form with
     * BigDecimalUtils after the currency unit, so balances 1.5 and 2.25 give "3.75" before
     * scaling. An empty list shows the unit followed by the scaled "0.0".
     */
    fun sumTotalBalance() {
        var sum = 0.0
        walletList.forEach {
            sum += it.totalBalance
        }
        tvTotalBalance.text =
            "${CoinConvertUtils.getCurrencyUnit()} ${BigDecimalUtils.setScale(sum.toString())}"
    }

    private fun showEditWalletPop() {
        // The edit sheet gets its own copy of the sorted list and is destroyed on dismiss, with
        // dragging disabled.
        val view = EditWalletDialog(activity, walletList.toMutableList())
        val asCustom =
            XPopup.Builder(activity).isDestroyOnDismiss(true).enableDrag(false).asCustom(view)
        asCustom.show()
    }

    private fun showWalletPwdPop(mnemonic: String) {
        // Only after DialogHelper invokes this callback is the mnemonic put under the "mnemonic"
        // key and handed to ProtectWalletActivity, after which this sheet closes.
        DialogHelper.showWalletPwDialog(context) {
            val bundle = Bundle()
            bundle.putString("mnemonic", mnemonic)
            activity.jump(ProtectWalletActivity::class.java, bundle)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_wallet
    }

    /**
     * Lets the sheet grow to the full screen height minus the status bar.
     */
    override fun getMaxHeight(): Int {
        val screenHeight = DensityUtils.getScreenHeight(context)
        return screenHeight - DensityUtils.getStatusBarHeight(context)
    }

    /**
     * 确认按钮回调
     */
    fun setOnClickListener(listener: OnClickListener?) {
        onClickListener = listener
    }

    interface OnClickListener {
        /**
         * 确认按钮回调
         *
         * @param wallet 选中的钱包
         */
        fun onConfirm(wallet: Wallet)
    }
}
