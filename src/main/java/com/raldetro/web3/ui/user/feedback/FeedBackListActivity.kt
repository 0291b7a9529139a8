/*
 * Shows a paged list of feedback records with pull-to-refresh and load-more, and opens a detail
 * screen when a row is tapped. Refresh resets pageNum to 1 and load-more increments it before
 * asking the view model for that page. The observer reads pageNum to decide whether the result
 * replaces or extends dataList, which the adapter also holds. initData starts the first load by
 * auto-refreshing.
 */
package com.raldetro.web3.ui.user.feedback

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.FeedbackListAdapter
import com.raldetro.web3.databinding.ActivityFeedbackListBinding
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.finishFailedPage
import com.raldetro.web3.model.FeedBackDetail
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.base.BaseViewModel

class FeedBackListActivity : BaseActivity<ActivityFeedbackListBinding>() {
    private val viewModel: FeedBackViewModel by viewModels()
    private var pageNum: Int = 1
    private val dataList: MutableList<FeedBackDetail> = mutableListOf()
    /**
     * Built over dataList itself, so clearing or appending to dataList changes the adapter's
     * backing list.
     */
    private val feedbackListAdapter: FeedbackListAdapter by lazy {
        FeedbackListAdapter(dataList)
    }

    override fun initView() {
        initTitle(getString(R.string.user_feedback_progress))
        binding.includedRecordList.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.includedRecordList.recyclerview.adapter = feedbackListAdapter
        binding.smartRefreshLayout.setOnRefreshListener {
            // Page 1 tells the observer to replace the list rather than append.
            pageNum = 1
            getFeedbackList()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            pageNum++
            getFeedbackList()
        }
    }

    override fun initData() {
        viewModel.feedbackRecord.observe(this, {
            // Only a page-1 result clears old rows and decides whether the empty-state text shows.
            if (pageNum == 1) {
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.setNoMoreData(false)
                dataList.clear()
                if (it.records.isEmpty()) {
                    binding.includedRecordList.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.includedRecordList.tvNoData.visibility = View.GONE
                }
            } else {
                binding.smartRefreshLayout.finishLoadMore()
            }
            dataList.addAll(it.records)
            feedbackListAdapter.submitList(dataList)
            // Equality with the server total stops further load-more, e.g. 12 rows held after page
            // 2 with total 12.
            if (dataList.size == it.total) {
                binding.smartRefreshLayout.setNoMoreData(true)
            }
        })
        // A failed page ends the refresh or load-more, and a failed load-more gives its page
        // number back.
        viewModel.state.observe(this) {
            if (it == BaseViewModel.LiveDataStatus.FAILURE) pageNum = binding.smartRefreshLayout.finishFailedPage(pageNum)
        }
        // Fires the refresh listener, so the first request goes out with pageNum 1.
        binding.smartRefreshLayout.autoRefresh()
    }

    private fun getFeedbackList() {
        viewModel.getFeedbackList(pageNum)
    }

    override fun setListener() {
        feedbackListAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // Position indexes dataList directly, so it must match the adapter's rows.
            bundle.putInt("id", dataList[position].id)
            jump(FeedBackDetailActivity::class.java, bundle)
        }
    }
}
