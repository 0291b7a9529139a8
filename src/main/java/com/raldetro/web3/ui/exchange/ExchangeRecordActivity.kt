/*
 * Shows the user's swap history as a paged list, with records of type 2 drawn as authorization
 * rows and every other record drawn as an exchange row. initData watches the view model's
 * swapRecord data and adds each arriving page of records to the paging layout. The layout's
 * refresh callback asks the view model for the page at its current index, and autoRefresh starts
 * the first load. Tapping a row opens either the auth or the exchange detail screen and passes the
 * record's fromTxHash under the key "hex".
 */
package com.raldetro.web3.ui.exchange

import android.os.Bundle
import androidx.activity.viewModels
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityExchangeRecordBinding
import com.raldetro.web3.databinding.ItemAuthRecordBinding
import com.raldetro.web3.databinding.ItemExchangeRecordBinding
import com.raldetro.web3.ext.color
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.string
import com.raldetro.web3.model.SwapRecordInfo
import com.raldetro.web3.ui.base.BaseActivity
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

class ExchangeRecordActivity : BaseActivity<ActivityExchangeRecordBinding>() {

    private val viewModel: ExchangeViewModel by viewModels()


    override fun initView() {
        initTitle(getString(R.string.swap_history))
        binding.rv.linear().setup {
            addType<SwapRecordInfo> {
                // Only type 2 picks the auth layout; any other value, such as 0 or 1, falls to the
                // exchange layout.
                if (type == 2) {
                    R.layout.item_auth_record
                } else {
                    R.layout.item_exchange_record
                }
            }
            onBind {
                // itemViewType holds the layout id returned by addType, so this check follows the
                // same type test.
                if (itemViewType == R.layout.item_auth_record) {
                    val bind = getBinding<ItemAuthRecordBinding>()
                    val model = getModel<SwapRecordInfo>()

                    // A fromStatus other than -1, 0 or 1 matches no branch, so no status text is
                    // set here.
                    when (model.fromStatus) {
                        -1 -> {
                            //兑换代币授权中
                            bind.tvStatus.text = string(R.string.conversion_auth_ing)

                        }
                        0 -> {
                            //兑换代币授权失败
                            bind.tvStatus.text = string(R.string.conversion_auth_fail)

                        }
                        1 -> {

                            //兑换代币授权完成
                            bind.tvStatus.text = string(R.string.conversion_auth_complete)
                        }

                    }


                } else {
                    val bind = getBinding<ItemExchangeRecordBinding>()
                    val model = getModel<SwapRecordInfo>()
                    // The amount is shown with a leading minus, so "1.5" is displayed as "-1.5".
                    bind.tvAmount.text = "-" + model.fromTokenAmount
                    when (model.fromStatus) {
                        -1 -> {
                            //兑换代币中
                            bind.tvState.text = string(R.string.conversion_state_ing)
                            bind.tvState.setTextColor(color(R.color.color_77d1a))
                        }
                        0 -> {
                            //兑换代币失败
                            bind.tvState.text = string(R.string.conversion_state_fail)
                            bind.tvState.setTextColor(color(R.color.color_ff3526))
                        }
                        1 -> {
                            //兑换代币完成
                            bind.tvState.text = string(R.string.conversion_state_complete)
                            bind.tvState.setTextColor(color(R.color.color_17bb73))
                        }

                    }

                }


            }
            onClick(R.id.cl_item) {
                val model = getModel<SwapRecordInfo>()
                // This repeats the type 2 test from addType, so a row opens the detail screen that
                // matches its layout.
                if (model.type == 2) {
                    jump(
                        ExchangeAuthDetailActivity::class.java, Bundle().apply {
                            putString("hex", model.fromTxHash)
                        }
                    )
                } else {

                    jump(ExchangeDetailActivity::class.java, Bundle().apply {
                        putString("hex", model.fromTxHash)
                    })
                }
            }
        }

    }


    override fun initData() {
        viewModel.swapRecord.observe(this) {
            // More pages can load only while index is below totalPage. For example, with totalPage
            // 3, reaching index 3 stops further loading.
            binding.page.addData(it.records) { binding.page.index < it.totalPage }
        }

        binding.page.onRefresh {
            // The result comes back through swapRecord, and the observer above hands it to
            // addData.
            viewModel.obtainSwapList(index)
        }.autoRefresh()
    }

    override fun setListener() {
    }

}
