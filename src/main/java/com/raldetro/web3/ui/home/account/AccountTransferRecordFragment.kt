/*
 * Shows one token's transfer records as a paged pull-to-refresh list and opens a detail screen
 * when a record is tapped. The refresh and load-more listeners set pageNum and then ask
 * AccountViewModel for that page. The observer in initData reads pageNum to decide whether to
 * replace or append rows in transferList, the list the adapter and click handler share, so pageNum
 * must be set before each fetch.
 */
package com.raldetro.web3.ui.home.account

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.adapter.AccountTransferRecordAdapter
import com.raldetro.web3.databinding.FragmentAccountTransferRecordBinding
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.jump
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.TransferDetail
import com.raldetro.web3.ui.base.BaseFragment
import com.raldetro.web3.ui.exchange.ExchangeAuthDetailActivity
import com.raldetro.web3.ui.home.transfer.TransferDetailActivity
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.view.ItemVDecoration

class AccountTransferRecordFragment : BaseFragment<FragmentAccountTransferRecordBinding>() {

    private var type = 0

    private val accountViewModel by viewModels<AccountViewModel>()
    private lateinit var token: Token
    private lateinit var accountTransferRecordAdapter: AccountTransferRecordAdapter
    /**
     * One-based page index: reset to 1 on refresh, increased on load more.
     */
    private var pageNum = 1
    /**
     * The adapter's positions index straight into this list, so rows must only change here and be
     * resubmitted.
     */
    private val transferList = mutableListOf<TransferDetail>()

    companion object {
        @JvmStatic
        fun newInstance(type: Int, token: Token) =
            AccountTransferRecordFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putParcelable("token", token)
                }
            }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both arguments are required, so the !! throws if the fragment was not created through
        // newInstance.
        type = arguments?.getInt("type")!!
        token = arguments?.getParcelable("token")!!
    }

    override fun initView() {
        accountTransferRecordAdapter =
            AccountTransferRecordAdapter(transferList, token)
        with(binding.includeList.recyclerview) {
            layoutManager =
                LinearLayoutManager(requireContext())
            adapter = accountTransferRecordAdapter
            val spacingInPixels =
                DensityUtils.dp2px(requireContext(), 10f)
            this.addItemDecoration(ItemVDecoration(spacingInPixels))
        }
        // A refresh always restarts at page 1, which tells the observer to clear the old rows.
        binding.smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            getTransferList()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            pageNum++
            getTransferList()
        }
    }


    override fun initData() {
        accountViewModel.transferList.observe(this) { record ->
            if (pageNum == 1) {
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.setNoMoreData(false)
                transferList.clear()
                binding.includeList.tvNoData.visibility =
                    if (record.records.isEmpty()) View.VISIBLE else View.GONE
            } else {
                binding.smartRefreshLayout.finishLoadMore()
            }
            transferList.addAll(record.records)
            accountTransferRecordAdapter.submitList(transferList)
            // Paging stops once the collected count equals the server total. For example, with
            // total 25 and pages of 10, the third page adds 5 rows and the list reaches 25.
            if (transferList.size == record.total) {
                binding.smartRefreshLayout.setNoMoreData(true)
            }
        }
        // autoRefresh fires the refresh listener. It is called after observe so the first page is
        // handled.
        binding.smartRefreshLayout.autoRefresh()
    }

    private fun getTransferList() {
        // contractAddress!! throws for a token with no contract address.
        accountViewModel.getTransferList(
            token.ownerAddress,
            pageNum,
            ApiSource.pageSize,
            token.chainIndex,
            token.contractAddress!!,
            type,
            false
        )
    }

    /**
     * The adapter keeps its own token, so both must change. The refresh then resets pageNum to 1
     * and refetches for the new token.
     */
    fun updateToken(newToken: Token) {
        this.token = newToken
        accountTransferRecordAdapter.updateToken(newToken)  // 更新token给adapter
        binding.smartRefreshLayout.autoRefresh() // 触发列表刷新
    }


    override fun setListener() {
        accountTransferRecordAdapter.setOnItemClickListener { _, _, position ->
            val transferDetail = transferList[position]
            val bundle = Bundle()
            bundle.putString("hash", transferDetail.txHash)
            bundle.putString("symbol", token.symbol)
            bundle.putInt("chainIndex", token.chainIndex)
            bundle.putString("address", token.ownerAddress)
            bundle.putString("contractAddress", token.contractAddress)
            bundle.putInt("indexType", transferDetail.type)
            // Records whose method is "approve" open the authorization detail screen, with the
            // hash also passed as "hex". All other records open the transfer detail screen.
            if (transferDetail.method == "approve") {
                bundle.putString("hex", transferDetail.txHash)
                requireActivity().jump(ExchangeAuthDetailActivity::class.java, bundle)
            } else {
                requireActivity().jump(TransferDetailActivity::class.java, bundle)
            }

        }
    }
}
