/*
 * Shows the gas pool quota record as a list loaded page by page from GasPoolModel. The refresh and
 * load-more listeners set pageNum before each request, and the gasPoolRecord observer reads it to
 * either reset or extend dataList. initData registers both observers before autoRefresh sends the
 * first request. Tapping a row's address copies it, and tapping a row can open that transfer's
 * detail.
 */
package com.raldetro.web3.ui.user.gaspool

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.QuotaRecordAdapter
import com.raldetro.web3.databinding.ActivityQuotaRecordBinding
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.finishFailedPage
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.GasPoolTransaction
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.home.transfer.TransferDetailActivity
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.ui.base.BaseViewModel

/**
 *    desc   : 额度记录
 *
 */
class QuotaRecordActivity : BaseActivity<ActivityQuotaRecordBinding>() {
    private val viewModel: GasPoolModel by viewModels()
    /**
     * The page last requested, starting at 1; the result observer uses it to tell a refresh from a
     * load-more.
     */
    private var pageNum = 1
    /**
     * Holds every page loaded since the last refresh; the row click handlers index into it by
     * adapter position.
     */
    private var dataList = mutableListOf<GasPoolTransaction>()
    private val quotaRecordAdapter by lazy { QuotaRecordAdapter(dataList) }

    override fun initView() {
        initTitle(getString(R.string.gas_pool_quota_record))
        binding.includeList.recyclerview.run {
            layoutManager = LinearLayoutManager(this@QuotaRecordActivity)
            adapter = quotaRecordAdapter
        }
        binding.smartRefreshLayout.setEnableAutoLoadMore(true)
        // The second parameter keeps its default value
        binding.smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            viewModel.getGasPoolTransitionRecord(pageNum, type = "")
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // The page advances before the request, so after the first load-more the observer sees
            // page 2 and appends instead of clearing.
            pageNum += 1
            viewModel.getGasPoolTransitionRecord(pageNum, type = "")
        }
    }

    override fun initData() {
        // A failed page ends the refresh or load-more, and a failed load-more gives its page
        // number back.
        viewModel.state.observe(this) {
            if (it == BaseViewModel.LiveDataStatus.FAILURE) pageNum = binding.smartRefreshLayout.finishFailedPage(pageNum)
        }
        viewModel.gasPoolRecord.observe(this@QuotaRecordActivity) {
            if (pageNum == 1) {
                binding.smartRefreshLayout.finishRefresh()
                // A refresh reopens load-more in case an earlier short page had marked the list as
                // finished.
                binding.smartRefreshLayout.setNoMoreData(false)
                dataList.clear()
                if (it.isEmpty()) {
                    binding.includeList.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.includeList.tvNoData.visibility = View.GONE
                }
            } else {
                binding.smartRefreshLayout.finishLoadMore()
            }
            dataList.addAll(it)
            quotaRecordAdapter.submitList(dataList)

            // A page shorter than ApiSource.pageSize is treated as the last one, while a full page
            // leaves load-more enabled.
            if (it.size < ApiSource.pageSize) {
                binding.smartRefreshLayout.setNoMoreData(true)
            }
        }
        // This runs after both observers are registered, so the first page's result or failure is
        // handled.
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun setListener() {
        quotaRecordAdapter.run {
            addOnItemChildClickListener(R.id.ll_address) { _, _, position ->
                if (!dataList[position].address.isNullOrEmpty()) {
                    AppUtils.copyText(this@QuotaRecordActivity, dataList[position].address)
                }
            }
            // Only rows whose type is not 0 open the detail screen, with that row's txHash as hash
            // and sendType set to 1.
            setOnItemClickListener { _, _, position ->
                if (dataList[position].type != 0) {
                    jump(this@QuotaRecordActivity,
                            TransferDetailActivity::class.java,
                            Bundle().apply {
                                putString("hash", dataList[position].txHash)
                                putInt("sendType", 1)
                            })
                }
            }
        }
    }
}
