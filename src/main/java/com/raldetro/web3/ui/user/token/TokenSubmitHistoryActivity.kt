/*
 * Shows the user's submitted tokens as a paged list with pull-to-refresh and load-more. Both
 * gestures set pageNum and ask SubmitTokenViewModel for that page. The list observer then reads
 * pageNum to decide whether to replace or append rows, and a failure observer ends the pending
 * gesture. Tapping a row opens TokenUpdateHistoryActivity through a result launcher, and a
 * RESULT_OK return reloads from page 1. Rows with type 1 and status 2 ignore taps and do not copy
 * their contract address.
 */
package com.raldetro.web3.ui.user.token

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.TokenSubHisAdapter
import com.raldetro.web3.databinding.BaseRefreashListBinding
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.TokenDataHistory
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.home.token.SubmitTokenViewModel
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.ext.finishFailedPage

class TokenSubmitHistoryActivity : BaseActivity<BaseRefreashListBinding>() {

    /**
     * The page last requested. The list observer reads it when data arrives, so it must be set
     * before each getList call.
     */
    private var pageNum = 1

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Shared with the adapter. It is cleared on page 1, appended to on later pages, and indexed
     * directly by both click handlers.
     */
    private val dataList = mutableListOf<TokenDataHistory>()

    private val viewModel: SubmitTokenViewModel by viewModels()

    private val mAdapter: TokenSubHisAdapter by lazy {

        TokenSubHisAdapter(dataList)
    }

    override fun initView() {

        initTitle(getString(R.string.token_manager_his))

        binding.includedList.recyclerview.layoutManager = LinearLayoutManager(this)

        binding.includedList.recyclerview.adapter = mAdapter

        binding.smartRefreshLayout.setOnRefreshListener {

            pageNum = 1
            getSubmitHistoryList()

        }

        binding.smartRefreshLayout.setOnLoadMoreListener {
            pageNum++
            getSubmitHistoryList()

        }


        // reload from the first page after a successful update
        resultLauncher =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()){

            if (it.resultCode == RESULT_OK) {

                pageNum = 1

                getSubmitHistoryList()
            }
        }


    }

    override fun initData() {
        // A failed page ends the refresh or load-more, and a failed load-more gives its page
        // number back.
        viewModel.state.observe(this) {
            if (it == BaseViewModel.LiveDataStatus.FAILURE) pageNum = binding.smartRefreshLayout.finishFailedPage(pageNum)
        }

        viewModel.list.observe(this){

            // Page 1 means a refresh, so this stops its spinner, allows load-more again, replaces
            // the old rows and shows the empty text if nothing came back.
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


            dataList += it.records

            mAdapter.submitList(dataList)


            // A page with fewer records than ApiSource.pageSize is treated as the last one, so
            // load-more is switched off until the next refresh.
            if (it.records.size < ApiSource.pageSize) binding.smartRefreshLayout.setNoMoreData(true)


        }


        // Starts the first load by triggering the refresh listener, which requests page 1.
        binding.smartRefreshLayout.autoRefresh()
    }


    private fun getSubmitHistoryList () {
        viewModel.getList(pageNum)
    }


    override fun setListener() {

        mAdapter.setOnItemClickListener { _, _, i ->

            val d = dataList[i]

            // Rows of type 1 with status 2 cannot be opened.
            if (d.type == 1 && d.status == 2) return@setOnItemClickListener

            val intent = Intent(this@TokenSubmitHistoryActivity,TokenUpdateHistoryActivity::class.java)

            val bundle = Bundle()

            bundle.putParcelable("token", d)

            intent.putExtras(bundle)

            resultLauncher.launch(intent)

        }

        mAdapter.addOnItemChildClickListener(R.id.ll_contract_address){ _, _, i ->

            val d = dataList[i]
            // The same rows also do not copy their contract address.
            if (d.type == 1 && d.status == 2) return@addOnItemChildClickListener

            AppUtils.copyText(this,d.contractAddress)

        }


    }

}
