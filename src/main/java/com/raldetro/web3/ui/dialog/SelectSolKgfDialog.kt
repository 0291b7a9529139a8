/*
 * Bottom popup that lists fee options through SelectSolKgfAdapter. onCreate builds the adapter
 * from the constructor's list and wires a row tap. A tap first reports the position to the
 * listener, then marks that row selected, then closes the popup. refreshData swaps in a new list,
 * but only after onCreate has created the adapter.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldetro.web3.R
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.model.SolGasFeeParam
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.view.ItemVDecoration
import com.lxj.xpopup.core.BottomPopupView

class SelectSolKgfDialog(
    private val context: Context,
    private var gasList: List<SolGasFeeParam>,
    private var chainToken: Token?,
    private var token: Token?
) : BottomPopupView(context) {

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Also assigned only in onCreate. This is why refreshData cannot run before the popup has been
     * created.
     */
    private lateinit var selectKgfAdapter: SelectSolKgfAdapter

    interface OnItemClickListener {
        fun onSelectItemGasFee(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.recyclerView)
        selectKgfAdapter = SelectSolKgfAdapter(gasList, chainToken, token)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(
            ItemVDecoration(
                DensityUtils.dp2px(recyclerView.context, 12f)
            )
        )
        recyclerView.adapter = selectKgfAdapter
        // The listener receives the position before the selection changes and the popup is
        // dismissed. It gets only the index, not the SolGasFeeParam.
        selectKgfAdapter.setOnItemClickListener { _, _, position ->
            onItemClickListener?.onSelectItemGasFee(position)
            selectKgfAdapter.setSelect(position)
            dismiss()
        }

    }

    /**
     * Keeps gasList in step with what the adapter shows. It needs onCreate to have run first.
     */
    fun refreshData(dataList: List<SolGasFeeParam>) {
        this.gasList = dataList
        selectKgfAdapter.submitList(gasList)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_kgf
    }

}
