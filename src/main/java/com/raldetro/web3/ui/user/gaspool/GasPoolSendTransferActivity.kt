/*
 * Gas-pool send/transfer screen that only sets an empty title; it loads no data and registers no
 * listeners.
 */
package com.raldetro.web3.ui.user.gaspool

import com.raldetro.web3.databinding.ActivityGasPoolSendTransferBinding
import com.raldetro.web3.ui.base.BaseActivity

class GasPoolSendTransferActivity : BaseActivity<ActivityGasPoolSendTransferBinding>() {

    override fun initView() {
        initTitle("")
    }

    override fun initData() {
    }

    override fun setListener() {
    }
}
