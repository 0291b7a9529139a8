/*
 * Settings screen with a single switch bound to the gas-pool flag kept by MMKVUtils: initData
 * shows the stored value, and setListener saves every toggle back.
 */
package com.raldetro.web3.ui.user.gaspool

import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityGasPoolSettingBinding
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.utils.MMKVUtils

class GasPoolSettingActivity : BaseActivity<ActivityGasPoolSettingBinding>() {

    override fun initView() {
        initTitle(getString(R.string.gas_pool_setting))
    }

    override fun initData() {
        binding.swith.isChecked = MMKVUtils.getGasPoolSwitch()
    }

    override fun setListener() {
        binding.swith.setOnCheckedChangeListener { _, isChecked ->
            MMKVUtils.putGasPoolSwitch(isChecked)
        }
    }
}
