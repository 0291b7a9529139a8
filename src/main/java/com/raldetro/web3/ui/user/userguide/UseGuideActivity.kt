/*
 * Shows a paged list of guide entries with pull-to-refresh, load-more and a name search, and opens
 * a second-level screen when an entry is tapped. Refresh and load-more set pageNum and ask the
 * view model for that page. The useCategory observer then either replaces the list (page 1) or
 * appends to it, and closes the matching refresh or load-more state. The search box filters only
 * the records loaded so far.
 */
package com.raldetro.web3.ui.user.userguide

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.UseGuideListAdapter
import com.raldetro.web3.databinding.ActivityUserGuideBinding
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.finishFailedPage
import com.raldetro.web3.model.UseGuide
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.base.BaseViewModel

class UseGuideActivity : BaseActivity<ActivityUserGuideBinding>() {

    private val viewModel by viewModels<UseGuideViewModel>()

    /**
     * Holds every record loaded across pages; it backs the adapter and is the source the search
     * filters from.
     */
    private var dappList: MutableList<UseGuide> = mutableListOf()
    private var filterList: MutableList<UseGuide> = mutableListOf()

    /**
     * Page last requested; 1 marks a refresh, so the result observer clears the list before
     * adding.
     */
    private var pageNum = 1

    private val mAdapter by lazy {
        UseGuideListAdapter(dappList)
    }

    override fun initView() {
        initTitle(getString(R.string.use_guide))
        binding.includedList.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.includedList.recyclerview.adapter = mAdapter

        binding.smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            getDappCategoryList()
        }

        // If this page fails, the state observer may roll pageNum back through finishFailedPage.
        binding.smartRefreshLayout.setOnLoadMoreListener {
            pageNum += 1
            getDappCategoryList()
        }


    }

    private fun getDappCategoryList() {
        viewModel.getFistList(pageNum)
    }

    override fun initData() {
        // A failed page ends the refresh or load-more, and a failed load-more gives its page
        // number back.
        viewModel.state.observe(this) {
            if (it == BaseViewModel.LiveDataStatus.FAILURE) pageNum = binding.smartRefreshLayout.finishFailedPage(pageNum)
        }
        viewModel.useCategory.observe(this) {
            // A page-1 result replaces the list, re-enables load-more and shows the no-data text
            // only when it brought no records.
            if(pageNum == 1){
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.setNoMoreData(false)
                dappList.clear()
                if(it.records.isEmpty()){
                    binding.includedList.tvNoData.visibility = View.VISIBLE
                }else{
                    binding.includedList.tvNoData.visibility = View.GONE
                }
            }else{
                binding.smartRefreshLayout.finishLoadMore()
            }

            dappList.addAll(it.records)
            mAdapter.submitList(dappList)

            // Example: with total 25 and pages of 10, 10 and 5 records, the size reaches 25 after
            // the third page and load-more is switched off.
            if(dappList.size == it.total) {
                binding.smartRefreshLayout.setNoMoreData(true)
            }

        }
        // Fires the refresh listener, so the first page loads through the same path as
        // pull-to-refresh.
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun setListener() {
        // The tapped item's id, image and name go to the next screen under the keys "id", "image"
        // and "title".
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle().apply {
                putInt("id", adapter.items[position].id)
                putString("image", adapter.items[position].image)
                putString("title", adapter.items[position].name)
            }

            jump(UserGuideSecondActivity::class.java, bundle)

        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // Matching is case-sensitive and covers only loaded pages; empty text matches
                // every name and so shows them all again.
                filterList.clear()
                filterList.addAll(dappList.filter {
                    it.name.contains(text.toString())
                })
                mAdapter.submitList(filterList)
            }

            override fun afterTextChanged(text: Editable) {

            }
        })

    }


}
