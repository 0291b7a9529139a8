/*
 * Shows a bottom sheet of discovered token groups that the user ticks for import. Tapping a row
 * flips that group's isImport flag in groupList and redraws the row. The import button collects
 * the tokens of every ticked group into one flat list, hands it to the listener and closes the
 * sheet. With nothing ticked it only shows a toast and stays open. The adapter and the click
 * handlers share groupList, so the import button reads the flags set by taps.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.toast
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.model.TokenContractGroup
import com.raldetro.web3.utils.DensityUtils
import com.lxj.xpopup.core.BottomPopupView

class FindNewAssetsDialog(context: Context, private var groupList: MutableList<TokenContractGroup>) : BottomPopupView(context) {


    private val findNewAssetsAdapter by lazy {
        FindNewAssetsAdapter(groupList)
    }

    override fun onCreate() {
        super.onCreate()
        val swipeRecyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        swipeRecyclerView.layoutManager = LinearLayoutManager(swipeRecyclerView.context)
        swipeRecyclerView.adapter = findNewAssetsAdapter
        findViewById<AppCompatButton>(R.id.bnt_cancel).setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.bnt_import).onClick {
            // Reads the isImport flags toggled by row taps, keeping the groups in their original
            // order.
            val list = groupList.filter {
                it.isImport
            }
            if (list.isEmpty()) {
                context.getString(R.string.select_least_one_import).toast()
                return@onClick
            }
            // Flattens the chosen groups' tokens into one list, e.g. groups of 2 and 3 tokens give
            // 5.
            val list1 = mutableListOf<TokenContract>()
            val map = list.map {
                list1.addAll(it.tokenContractList)
            }

            onClickListener?.onConfirm(list1)
            dismiss()
        }
        findNewAssetsAdapter.setOnItemClickListener { adapter, view, position ->
            groupList[position].isImport = !groupList[position].isImport
            findNewAssetsAdapter.notifyItemChanged(position)
        }

        val appDatabase = MyApp.appDatabase
        val walletInfoById = appDatabase?.walletDao()?.getWalletInfoById()
        if (walletInfoById != null) {
            // walletType 2 swaps in a different title; any other type, or no wallet record, keeps
            // the layout's title.
            if (walletInfoById.walletType == 2) {
                findViewById<TextView>(R.id.tv_dialog_title).text = context.getString(R.string.observe_wallet_find_new_assets)
            }
        }

    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_find_new_assets
    }


    override fun getMaxHeight(): Int {
        val deviceHeight = DensityUtils.getScreenHeight(context)
        return deviceHeight - DensityUtils.getStatusBarHeight(context)
    }

    private var onClickListener: OnClickListener? = null


    fun setOnClickListener(listener: OnClickListener?) {
        this.onClickListener = listener
    }

    interface OnClickListener {
        fun onConfirm(tokenList: MutableList<TokenContract>)
    }


}
