/*
 * Shows a titled, illustrated list of expandable help entries chosen by the "type" string in the
 * launching intent. initData matches that string to a TYPE name, fills the shared dataList from a
 * pair of parallel title and content string arrays, and hands the list to the adapter that
 * initView attached. Row clicks flip an entry's expanded flag in that same list and redraw only
 * that row, and the confirm button closes the screen.
 */
package com.raldetro.web3.ui.other

import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.CustomDescAdapter
import com.raldetro.web3.databinding.ActivityCustomDescBinding
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.model.CustomDesc
import com.raldetro.web3.ui.base.BaseActivity

class CustomDescActivity : BaseActivity<ActivityCustomDescBinding>() {

    /**
     * The adapter, the fill in initData and the click handler all use this one list, so a position
     * in one is the same row in the others.
     */
    private var dataList: MutableList<CustomDesc> = mutableListOf()
    private val customDescAdapter by lazy { CustomDescAdapter(dataList) }

    /**
     * Only the constant names matter, because initData compares them as strings with the intent
     * extra.
     */
    enum class TYPE {
        WALLET_DESC,
        SWAP_DESC,
        GASPOOL_DESC,
    }

    override fun initView() {
        initTitle("")
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(this@CustomDescActivity)
            recyclerView.adapter = customDescAdapter
        }
    }

    private var type = ""

    override fun initData() {
        // A value that matches no TYPE name, including the empty default, leaves the list empty
        // and the header unset.
        type = intent.extras?.getString("type","")!!
        when(type) {
            TYPE.WALLET_DESC.name -> {
                binding.apply {
                    tvDescTitle.text = getString(R.string.wallet_and_account)
                    descIcon.setImageResource(R.mipmap.wallet_desc_icon)
                    val titleList = resources.getStringArray(R.array.wallet_desc_title_list)
                    val contentList = resources.getStringArray(R.array.wallet_desc_content_list)
                    // Content is read at the title's index, so each content array must be at least
                    // as long as its title array; only index 0 starts expanded, so three titles
                    // give the flags true, false, false.
                    titleList.forEachIndexed { index, title ->
                        dataList.add(CustomDesc(title, contentList[index], index == 0))
                    }
                }
            }
            TYPE.SWAP_DESC.name -> {
                binding.apply {
                    tvDescTitle.text = getString(R.string.main_tab_exchange)
                    descIcon.setImageResource(R.mipmap.swap_desc_icon)
                    val titleList = resources.getStringArray(R.array.swap_desc_title_list)
                    val contentList = resources.getStringArray(R.array.swap_desc_content_list)
                    titleList.forEachIndexed { index, title ->
                        dataList.add(CustomDesc(title, contentList[index], index == 0))
                    }
                }
            }
            TYPE.GASPOOL_DESC.name -> {
                binding.apply {
                    tvDescTitle.text = getString(R.string.user_gas_pool)
                    descIcon.setImageResource(R.mipmap.gas_pool_desc_icon)
                    val titleList = resources.getStringArray(R.array.gaspool_desc_title_list)
                    val contentList = resources.getStringArray(R.array.gaspool_desc_content_list)
                    // Here the last entry starts expanded instead of the first
                    titleList.forEachIndexed { index, title ->
                        dataList.add(CustomDesc(title, contentList[index], index == titleList.size - 1))
                    }
                }
            }
        }

        customDescAdapter.submitList(dataList)
    }

    override fun setListener() {
        // The item is toggled in place rather than the list being rebuilt: tapping a collapsed row
        // 2 expands it, and notifyItemChanged(2) rebinds just that row.
        customDescAdapter.setOnItemClickListener { adapter, view, position ->
            val item = dataList[position]
            item.isExpand = !item.isExpand
            customDescAdapter.notifyItemChanged(position)
        }
        binding.bntConfirm.onClick {
            finish()
        }
    }

}
