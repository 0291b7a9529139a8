/*
 * Shows system notices as a paged list with pull-to-refresh and load-more, and opens
 * MessageDetailActivity when a row is tapped. The listeners set pageNum and request that page. The
 * list observer reads pageNum to decide whether to replace or append records in dappList, which
 * the adapter shows. The failure observer undoes a load-more step.
 */
package com.raldetro.web3.ui.user.message

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.databinding.FragmentMseeageCenterBinding
import com.raldetro.web3.ext.jump
import com.raldetro.web3.model.SysNotice
import com.raldetro.web3.ui.base.BaseFragment
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.ui.user.userguide.UseGuideViewModel
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.view.ItemVDecoration

class SysMessageFragment : BaseFragment<FragmentMseeageCenterBinding>() {
    companion object {
        @JvmStatic
        fun newInstance() = SysMessageFragment()
    }

    private val viewModel: UseGuideViewModel by viewModels()


    private val dappList: MutableList<SysNotice> = mutableListOf()

    /**
     * Last page requested; the two listeners and both observers all read or change it.
     */
    private var pageNum = 1

    private val mAdapter by lazy {
        SystemMessageAdapter(dappList)
    }

    override fun initView() {
        binding.includeList.recyclerview.apply {
            layoutManager = LinearLayoutManager(context)
            val itemDecor = DensityUtils.dp2px(context, 12f)
            addItemDecoration(ItemVDecoration(itemDecor))
            adapter = mAdapter
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            getDappCategoryList()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            pageNum += 1
            getDappCategoryList()
        }
    }

    private fun getDappCategoryList() {
        viewModel.getSysList(pageNum)
    }


    override fun initData() {
        // pageNum still holds the requested page here. Page 1 clears old records, resets
        // no-more-data, and shows the empty text only when it brings no records.
        viewModel.list.observe(this) { data ->
            if (pageNum == 1) {
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.setNoMoreData(false)
                dappList.clear()
                if (data.records.isEmpty()) {
                    binding.includeList.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.includeList.tvNoData.visibility = View.GONE
                }
            } else {
                binding.smartRefreshLayout.finishLoadMore()
            }
            dappList.addAll(data.records)
            mAdapter.submitList(dappList)
            // For example, with total 25 and pages of 10, 10 and 5 records, the size reaches 25
            // after page 3 and load-more is switched off.
            if (dappList.size == data.total) {
                binding.smartRefreshLayout.setNoMoreData(true)
            }
        }
        // Called after the list observer is attached, so the first page, with pageNum 1, lands in
        // the refresh branch.
        getDappCategoryList()
        viewModel.state.observe(this) { state ->
            if (state == BaseViewModel.LiveDataStatus.FAILURE) {
                if (pageNum > 1) {
                    // Lets the next load-more retry the failed page: if page 3 fails, pageNum
                    // returns to 2 and the next pull asks for 3.
                    pageNum -= 1
                    binding.smartRefreshLayout.finishLoadMore()
                } else {
                    binding.smartRefreshLayout.finishRefresh()
                }
            }
        }
    }

    override fun setListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putParcelable("content", dappList[position])
            requireActivity().jump(MessageDetailActivity::class.java, bundle)
        }
    }

}
