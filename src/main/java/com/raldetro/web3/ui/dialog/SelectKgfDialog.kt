/*
 * Bottom sheet that lists gas fee options through SelectKgfAdapter and hands the tapped position
 * back to the caller. The list comes in at construction and can be replaced later with
 * refreshData. Tapping a row notifies the listener, marks that row selected in the adapter and
 * closes the sheet.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldetro.web3.R
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.model.EvmGasFeeParam
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.view.ItemVDecoration
import com.lxj.xpopup.core.BottomPopupView

class SelectKgfDialog(
    context: Context,
    private var gasList: List<EvmGasFeeParam>,
    private var chainToken: Token?,
    private var token: Token?,
) :
    BottomPopupView(context) {
    private lateinit var recyclerView: RecyclerView
    private lateinit var selectKgfAdapter: SelectKgfAdapter


    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.recyclerView)
        selectKgfAdapter = SelectKgfAdapter(gasList, chainToken, token)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Passes 12 dp, converted to pixels for the screen density, to the item decoration.
        recyclerView.addItemDecoration(ItemVDecoration(DensityUtils.dp2px(recyclerView.context, 12f)))
        recyclerView.adapter = selectKgfAdapter
        // The listener gets only the row index, so the caller must resolve it against the same
        // list it passed in or last sent to refreshData.
        selectKgfAdapter.setOnItemClickListener { _, _, i ->
            onItemClickListener?.onSelectItemGasFee(i)
            selectKgfAdapter.setSelect(i)
            dismiss()
        }
    }

    /**
     * Uses the adapter built in onCreate, so calling this before the sheet is created throws,
     * because selectKgfAdapter is still uninitialised.
     */
    fun refreshData(dataList: List<EvmGasFeeParam>){
        gasList = dataList
        selectKgfAdapter.submitList(gasList)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_kgf
    }
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onSelectItemGasFee(position: Int)
    }
}
