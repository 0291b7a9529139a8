/*
 * Lists the auto-lock time choices and saves the one the user taps. Row labels come from one
 * resource array and the stored values from another, matched by position. The adapter gets the
 * currently saved time so it can mark the current choice. A tap writes that row's value through
 * MMKVUtils and closes the screen.
 */
package com.raldetro.web3.ui.user.security

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldetro.web3.R
import com.raldetro.web3.adapter.AutoLockAdapter
import com.raldetro.web3.databinding.ActivityCurrencyBinding
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.utils.MMKVUtils

/**
 * 自动锁定设置
 */
class AutoLockActivity : BaseActivity<ActivityCurrencyBinding>() {
    /**
     * Labels and values are paired only by index, so both arrays must have the same length and
     * order.
     */
    private val keyList by lazy {
        resources.getStringArray(R.array.auto_lock_key).toMutableList()
    }
    private val valueList by lazy {
        resources.getIntArray(R.array.auto_lock_value).toMutableList()
    }
    /**
     * Read once on first use and never reloaded while this screen is open.
     */
    private val selectLockTime by lazy {
        MMKVUtils.getAutoLockAppTime()
    }
    private val autoLockAdapter by lazy {
        AutoLockAdapter(keyList, valueList, selectLockTime)
    }

    override fun initView() {
        initTitle(getString(R.string.auto_lock))
        binding.run {
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(this@AutoLockActivity)
            recyclerView.adapter = autoLockAdapter

            // The tapped position indexes valueList directly; finishing right away means the saved
            // choice is not shown again here.
            autoLockAdapter.setOnItemClickListener { _, _, position ->
                MMKVUtils.putAutoLockAppTime(valueList[position])
                finish()
            }
        }
    }

    override fun initData() {
    }

    override fun setListener() {

    }

}
