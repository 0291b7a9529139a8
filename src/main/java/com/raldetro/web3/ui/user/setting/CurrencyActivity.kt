/*
 * Lists every Constants.Currency entry with an icon and marks the currency stored in MMKV. A tap
 * stores the chosen entry and returns to MainActivity through finishAlltoJump.
 */
package com.raldetro.web3.ui.user.setting

import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.CurrencyAdapter
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.databinding.ActivityCurrencyBinding
import com.raldetro.web3.ext.finishAlltoJump
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.utils.MMKVUtils

class CurrencyActivity : BaseActivity<ActivityCurrencyBinding>() {

    /**
     * The entry order defines the row positions, and the click handler indexes this same list, so
     * it must not be reordered after the adapter receives it.
     */
    private var dataList: MutableList<Constants.Currency> = Constants.Currency.entries.toMutableList()

    private val imgList = arrayListOf(
        R.mipmap.icon_county2,
        R.mipmap.icon_county1,
        R.mipmap.icon_county3
    )

    /**
     * Read only once, when the adapter is first built, so it reflects the stored currency as it
     * was when the screen opened.
     */
    private val selectCurrency by lazy {
        MMKVUtils.getCurrency()
    }

    private val currencyAdapter by lazy {
        CurrencyAdapter(dataList, selectCurrency)
    }

    override fun initView() {
        initTitle(getString(R.string.currency))

        binding.recyclerView.apply {
            this.setHasFixedSize(true)
            this.layoutManager = LinearLayoutManager(this@CurrencyActivity)
            currencyAdapter.setImgList(imgList)
            this.adapter = currencyAdapter
        }

        // The tapped position picks the entry from dataList, and that enum constant's name is what
        // gets stored.
        currencyAdapter.setOnItemClickListener { _, _, position ->
            MMKVUtils.putCurrency(dataList[position].name)
            finishAlltoJump(MainActivity::class.java)
        }
    }

    override fun setListener() {

    }

    override fun initData() {

    }
}
