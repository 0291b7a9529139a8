/*
 * Lists currencies with a flag image and a check mark on the one whose name equals the currency
 * given at construction. Images come from a separate list that is matched to rows by position.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import com.raldetro.web3.R
import com.raldetro.web3.constant.Constants
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class CurrencyAdapter(items: MutableList<Constants.Currency>, selectCurrency: String) :
    BaseQuickAdapter<Constants.Currency, QuickViewHolder>(items) {
    private var selectCurrency: String
    private var imgList = mutableListOf<Int>()

    /**
     * Replaces the list without notifying the adapter, so call it before rows are bound; it must
     * hold at least one entry per currency, because binding indexes it by row position.
     */
    fun setImgList(imgList: MutableList<Int>) {
        this.imgList = imgList
    }

    init {
        this.selectCurrency = selectCurrency
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_cuntry, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Constants.Currency?) {
        item?.run {
            holder.setText(R.id.tv_currency, item.name)
                .setImageResource(R.id.iv_country, imgList[position])
            when (selectCurrency) {
                item.name -> {
                    holder.setImageResource(R.id.selectIv, R.mipmap.select_check_icon)
                }

                else -> {
                    holder.setImageResource(R.id.selectIv, R.mipmap.select_normal_icon)
                }
            }
        }
    }
}
