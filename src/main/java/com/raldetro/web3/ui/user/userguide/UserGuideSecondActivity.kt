/*
 * The refresh layout drives the paging. A refresh sets pageNum to 1 and a load-more adds 1, and
 * each asks the view model for that page. The useCategory observer then reads pageNum to decide
 * whether the result replaces dataList or extends it. The adapter is built over the same dataList
 * and item clicks index into it, so the list and the adapter must stay in step. autoRefresh at the
 * end of initData starts the first load once both observers are in place.
 */
package com.raldetro.web3.ui.user.userguide

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.adapter.UseGuideSeconddapter
import com.raldetro.web3.databinding.ActivityUseGuideSecondBinding
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.loadImg
import com.raldetro.web3.ext.finishFailedPage
import com.raldetro.web3.model.UseGuide
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.base.BaseViewModel

/**
 * Second level of the usage guide: the category picked on UseGuideActivity (extras "id", "image",
 * "title") and its guides, paged. A guide opens UseGuideDetailActivity with its "content".
 */
class UserGuideSecondActivity : BaseActivity<ActivityUseGuideSecondBinding>() {

    private val viewModel by viewModels<UseGuideViewModel>()

    private var dataList: MutableList<UseGuide> = mutableListOf()

    private var categoryId = 0

    /**
     * Page to request next; 1 means the next result replaces the list instead of appending to it.
     */
    private var pageNum = 1

    private val mAdapter by lazy {
        UseGuideSeconddapter(dataList)
    }

    override fun initView() {
        val title = intent.extras?.getString("title") ?: ""
        // A missing id falls back to 0.
        categoryId = intent.extras?.getInt("id", 0) ?: 0
        initTitle(title)
        binding.tvName.text = title
        binding.image.loadImg(intent.extras?.getString("image"))
        binding.includedList.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.includedList.recyclerview.adapter = mAdapter

        binding.smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            getSecondList()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            pageNum += 1
            getSecondList()
        }
    }

    private fun getSecondList() {
        viewModel.getSecondList(pageNum, categoryId)
    }

    override fun initData() {
        // A failed page ends the refresh or load-more, and a failed load-more gives its page
        // number back.
        viewModel.state.observe(this) {
            if (it == BaseViewModel.LiveDataStatus.FAILURE) pageNum = binding.smartRefreshLayout.finishFailedPage(pageNum)
        }
        viewModel.useCategory.observe(this) {
            // pageNum is read when the result arrives, so it must still be the page that was
            // requested.
            if (pageNum == 1) {
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.setNoMoreData(false)
                dataList.clear()
                if (it.records.isEmpty()) {
                    binding.includedList.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.includedList.tvNoData.visibility = View.GONE
                }
            } else {
                binding.smartRefreshLayout.finishLoadMore()
            }
            dataList.addAll(it.records)
            mAdapter.submitList(dataList)
            // Loading stops once the list holds as many entries as total, for example 20 loaded of
            // a total of 20; while the counts differ, load-more stays on.
            if (dataList.size == it.total) {
                binding.smartRefreshLayout.setNoMoreData(true)
            }
        }
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun setListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle().apply {
                // The position indexes dataList, the list that was last submitted to the adapter.
                putString("content", dataList[position].content)
            }
            jump(UseGuideDetailActivity::class.java, bundle)
        }
    }
}
