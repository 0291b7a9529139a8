/*
 * A bottom sheet for choosing a currency, listing every Constants.Currency entry and passing the
 * stored currency from MMKVUtils to the adapter. Tapping a row stores that entry's name through
 * MMKVUtils.putCurrency, calls the listener's onConfirm(true), then closes the sheet. The listener
 * is read only at tap time, so it can be set any time before the user taps.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldetro.web3.R
import com.raldetro.web3.adapter.CurrencyAdapter
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.utils.MMKVUtils
import com.lxj.xpopup.core.BottomPopupView

class CurrencyDialog(context: Context) : BottomPopupView(context) {

    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreate() {
        super.onCreate()

        // The adapter is given this same list, and the click handler indexes into it, so a row's
        // position maps to its Currency entry.
        val list = Constants.Currency.entries.toMutableList()
        val imgList = arrayListOf(
            R.mipmap.icon_county2,
            R.mipmap.icon_county1,
            R.mipmap.icon_county3
        )

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = CurrencyAdapter(list, MMKVUtils.getCurrency())
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The icons are handed over in this fixed order; how they pair with rows is up to
        // CurrencyAdapter.
        adapter.setImgList(imgList)
        recyclerView.adapter = adapter
        // The entry's enum name is what gets stored, not its display text.
        adapter.setOnItemClickListener { _, _, position ->
            MMKVUtils.putCurrency(list[position].name)
            // restart is always true; with no listener set, the choice is still saved and the
            // sheet closes.
            onItemClickListener?.onConfirm(true)
            dismiss()
        }

        // The layout is the language dialog's layout, so the title is replaced here.
        findViewById<TextView>(R.id.tv_title).text = context.getString(R.string.choose_currency)
        findViewById<TextView>(R.id.tv_close).setOnClickListener {
            dismiss()
        }
    }

    interface OnItemClickListener {
        fun onConfirm(restart: Boolean)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_language
    }


    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }
}
