/*
 * Shows a paged list of type "1" gas pool records fetched through GasPoolModel. Pull-to-refresh
 * resets the page to one and load-more advances it. Each page the view model emits either replaces
 * or extends dataList, and the adapter is built on that list. Tapping a record whose type is not 0
 * opens the transfer detail screen with its hash.
 */
package com.raldetro.web3.ui.user.gaspool

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.RechargeRecordAdapter
import com.raldetro.web3.databinding.ActivityRechargeRecordBinding
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.finishFailedPage
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.GasPoolTransaction
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.home.transfer.TransferDetailActivity
import com.raldetro.web3.ui.base.BaseViewModel

class RechargeRecordActivity : BaseActivity<ActivityRechargeRecordBinding>() {
    private val viewModel by viewModels<GasPoolModel>()
    private var pageNum = 1
    private var dataList: MutableList<GasPoolTransaction> = mutableListOf()
    /**
     * The adapter holds the same dataList instance that the observer clears and refills.
     */
    private val rechargeRecordAdapter: RechargeRecordAdapter by lazy { RechargeRecordAdapter(dataList) }

    override fun initView() {
        initTitle(getString(R.string.gas_pool_recharge_record))

        binding.includeList.recyclerview.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = rechargeRecordAdapter
        }

        binding.smartRefreshLayout.setEnableAutoLoadMore(true)
        binding.smartRefreshLayout.setOnRefreshListener {
            // Resetting to 1 before the request is what makes the gasPoolRecord observer treat the
            // answer as a refresh.
            pageNum = 1
            viewModel.getGasPoolTransitionRecord(pageNum, type = "1")
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            pageNum++
            viewModel.getGasPoolTransitionRecord(pageNum, type = "1")
        }
    }

    override fun initData() {
        // A failed page ends the refresh or load-more, and a failed load-more gives its page
        // number back.
        viewModel.state.observe(this) {
            if (it == BaseViewModel.LiveDataStatus.FAILURE) pageNum = binding.smartRefreshLayout.finishFailedPage(pageNum)
        }
        viewModel.gasPoolRecord.observe(this) {
            // With pageNum 1 the list is cleared, and only this page decides whether the no-data
            // hint shows.
            if (pageNum == 1) {
                binding.smartRefreshLayout.finishRefresh()
                // A refresh turns load-more back on after an earlier short page turned it off.
                binding.smartRefreshLayout.setNoMoreData(false)
                this.dataList.clear()
                if (it.isEmpty()) {
                    binding.includeList.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.includeList.tvNoData.visibility = View.GONE
                }
            } else {
                binding.smartRefreshLayout.finishLoadMore()
            }

            this.dataList.addAll(it)
            rechargeRecordAdapter.submitList(this.dataList)

            // A page shorter than ApiSource.pageSize is taken as the last one. If pageSize were
            // 20, a page of 7 records would stop further load-more.
            if (it.size < ApiSource.pageSize) {
                binding.smartRefreshLayout.setNoMoreData(true)
            }
        }
        // This fires the refresh listener, so the first load goes through page 1.
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun setListener() {
        rechargeRecordAdapter.setOnItemClickListener { _, _, position ->
            if (dataList[position].type != 0) {
                val bundle = Bundle()
                bundle.putString("hash", dataList[position].txHash)
                bundle.putInt("sendType", 1)
                jump(TransferDetailActivity::class.java, bundle)
            }
        }
    }
}
