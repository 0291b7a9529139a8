/*
 * Lists language names, each with a country image and a check mark. The check mark shows on the
 * row whose text equals selectLang.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup

import com.raldetro.web3.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class LanguageAdapter(list: MutableList<String>, private var selectLang: String) :
    BaseQuickAdapter<String, QuickViewHolder>(list) {

    /**
     * Images are matched to rows by position, so setImgList must be given at least as many entries
     * as the list before any bind. Otherwise imgList[position] throws.
     */
    private var imgList: MutableList<Int> = mutableListOf()

    fun setImgList(imgList: MutableList<Int>) {
        this.imgList = imgList
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        item?.let {
            holder.setText(R.id.tv_currency, it)
                .setImageResource(R.id.iv_country, imgList[position])
            // The match is exact string equality. A name that differs only in case does not get
            // the check icon.
            if (selectLang == it) {
                holder.setImageResource(R.id.selectIv, R.mipmap.select_check_icon)
            } else {
                holder.setImageResource(R.id.selectIv, R.mipmap.select_normal_icon)
            }
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_cuntry,parent)

}
