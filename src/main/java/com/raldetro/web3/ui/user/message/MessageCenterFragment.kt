/*
 * Shows the user's transfer records as a paged list that only starts loading once the token list
 * has arrived. The token observer triggers an auto refresh, onRefresh and onLoadMore call
 * getTransferList with an offset, and the transferList observer merges each page into dataList
 * through filterData. offset, loadedCount, dataList and tokenList are state shared by these
 * callbacks, and an offset of zero marks a refresh while any other value marks a load-more.
 * Tapping a row matches it against tokenList again to fill the extras sent to
 * TransferDetailActivity.
 */
package com.raldetro.web3.ui.user.message

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.adapter.MessageCenterAdapter
import com.raldetro.web3.databinding.FragmentMseeageCenterBinding
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.jump
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.TransferDetail
import com.raldetro.web3.ui.base.BaseFragment
import com.raldetro.web3.ui.home.transfer.TransferDetailActivity
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.view.ItemVDecoration
import com.raldetro.web3.ui.base.BaseViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class MessageCenterFragment : BaseFragment<FragmentMseeageCenterBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(): MessageCenterFragment {
            return MessageCenterFragment()
        }
    }

    /**
     * Server offset of the request in flight; both observers read it to tell a refresh (0) from a
     * load-more.
     */
    private var offset = 0
    /**
     * Raw count of server records fetched so far, so it can run ahead of dataList.size when rows
     * are dropped or behind it when rows are doubled.
     */
    private var loadedCount = 0
    private val viewModel: MessageCenterViewModel by viewModels()
    private var dataList: MutableList<TransferDetail> = mutableListOf()
    private var tokenList: MutableList<Token> = mutableListOf()

    /**
     * Built over the same dataList instance that filterData fills and that setListener indexes by
     * position.
     */
    private val messageCenterAdapter by lazy {
        MessageCenterAdapter(dataList)
    }

    override fun initView() {
        binding.smartRefreshLayout.setEnableAutoLoadMore(true)
        binding.includeList.recyclerview.layoutManager =
            LinearLayoutManager(requireContext())
        val padding = DensityUtils.dp2px(binding.includeList.recyclerview.context, 10f)
        binding.includeList.recyclerview.addItemDecoration(ItemVDecoration(padding))
        binding.includeList.recyclerview.adapter = messageCenterAdapter
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                offset = 0
                viewModel.getTransferList(offset)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load more asks from the number of records the server has returned so far, not
                // from the list length, which differs after filterData.
                offset = loadedCount
                viewModel.getTransferList(offset)
            }
        })
    }

    override fun initData() {
        // A failed page ends the refresh or load-more; the next load-more starts from the rows
        // already shown.
        viewModel.state.observe(this) { state ->
            if (state == BaseViewModel.LiveDataStatus.FAILURE) {
                // offset still holds the value of the failed request, so it picks which indicator
                // to close; loadedCount is left unchanged.
                if (offset == 0) binding.smartRefreshLayout.finishRefresh() else binding.smartRefreshLayout.finishLoadMore()
            }
        }
        viewModel.transferList.observe(this, {
            // A refresh discards all earlier rows and clears the no-more flag that an earlier
            // short page may have set. The empty hint follows the raw page, so a page whose rows
            // are all filtered out still hides it.
            if (offset == 0) {
                binding.smartRefreshLayout.finishRefresh()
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

            filterData(it)
            // Example: with offset 20, a page of 20 records and 2 rows dropped by filterData,
            // dataList grows by 18 but loadedCount becomes 40, the next offset.
            loadedCount = offset + it.size

            // A page shorter than pageSize is taken as the last one; this check uses the
            // unfiltered size.
            if (it.size < ApiSource.pageSize) {
                binding.smartRefreshLayout.setNoMoreData(true)
            }
        })
        viewModel.tokenList.observe(this, {
            // Each emission replaces the whole token list and then reloads the transfers from page
            // one.
            tokenList.clear()
            tokenList.addAll(it)
            messageCenterAdapter.updateTokenList(tokenList)
            binding.smartRefreshLayout.autoRefresh() //给 token 之后 加载列表
        })
        // Starts the chain: tokens first, then the auto refresh in the token observer loads page
        // one.
        viewModel.getAllTokenList()
    }

    /**
     * 处理相同hash交易记录，只有1条的情况，若是转账到自己的token，则增加1条收款记录
     */
    private fun filterData(it: List<TransferDetail>) {
        // A transfer is kept only if tokenList has a token with the same contract address,
        // ignoring case, and the same chainIndex; otherwise it is skipped.
        it.forEach { transfer ->
            val token = tokenList.firstOrNull { token ->
                token.contractAddress.equals(
                    transfer.contractAddress,
                    true
                ) && token.chainIndex == transfer.chainIndex
            }

            token?.let {
                //当转账到自己的时候，需要将它明细新增2条，一条为转出，一条为收款
                if (!transfer.fromAddress.equals(transfer.toAddress, true)) {
                    // This match checks that fromAddress contains the token's ownerAddress,
                    // ignoring case, and compares a null contract address as an empty string.
                    val fromToken: Token? = tokenList.firstOrNull { token ->
                        return@firstOrNull token.chainIndex == transfer.chainIndex &&
                                transfer.fromAddress.contains(
                                    token.ownerAddress,
                                    true
                                ) && token.contractAddress.equals(
                                    transfer.contractAddress ?: "",
                                    true
                                )
                    }
                    fromToken?.let {
                        val toToken = tokenList.firstOrNull { token ->
                            return@firstOrNull token.chainIndex == transfer.chainIndex &&
                                    transfer.toAddress.contains(
                                        token.ownerAddress,
                                        true
                                    ) && token.contractAddress.equals(
                                        transfer.contractAddress ?: "",
                                        true
                                    )
                        }
                        // When both sides of a transfer between two different addresses match
                        // tokens in tokenList, the row is shown twice. The extra copy, built from
                        // the same fields with null as third argument and true as fourteenth, is
                        // added before the original.
                        toToken?.let {
                            //当它是在我这里进行的转账时，需要多新增1条收款记录，计入列表
                            val revertTransferDetail = TransferDetail(
                                transfer.id,
                                transfer.txHash,
                                null,
                                transfer.gasFee,
                                transfer.fromAddress, transfer.toAddress,
                                transfer.value,
                                transfer.status,
                                transfer.contractAddress,
                                transfer.transactionTime,
                                transfer.chainIndex,
                                transfer.energyUsageTotal,
                                transfer.netUsage,
                                true,
                                type = transfer.type
                            )
                            dataList.add(revertTransferDetail)
                        }
                    }
                }
                dataList.add(transfer)
            }

        }
        // The adapter gets the whole accumulated list each time, not only the new page.
        messageCenterAdapter.submitList(dataList) //更新列表
    }

    override fun setListener() {
        messageCenterAdapter.setOnItemClickListener { adapter, view, position ->

            val transfer = dataList[position]
            val bundle = Bundle()
            // Same from and to matching as in filterData, repeated here because the stored rows
            // keep no token reference.
            val fromToken: Token? = tokenList.firstOrNull { token ->
                return@firstOrNull token.chainIndex == transfer.chainIndex &&
                        transfer.fromAddress.contains(
                            token.ownerAddress,
                            true
                        ) && token.contractAddress.equals(transfer.contractAddress ?: "", true)
            }
            val toToken = tokenList.firstOrNull { token ->
                return@firstOrNull token.chainIndex == transfer.chainIndex &&
                        transfer.toAddress.contains(
                            token.ownerAddress,
                            true
                        ) && token.contractAddress.equals(transfer.contractAddress ?: "", true)
            }
            bundle.putString("hash", transfer.txHash)
            bundle.putInt("chainIndex", transfer.chainIndex)

            // Symbol and contract address come from fromToken whenever it is found; on a doubled
            // row, flag only switches the address to the receiving token's owner.
            if (fromToken != null && toToken != null) {
                if (transfer.flag) {
                    bundle.putString("symbol", fromToken.symbol)
                    bundle.putString("address", toToken.ownerAddress)
                    bundle.putString("contractAddress", fromToken.contractAddress)
                } else {
                    bundle.putString("symbol", fromToken.symbol)
                    bundle.putString("address", fromToken.ownerAddress)
                    bundle.putString("contractAddress", fromToken.contractAddress)
                }
            } else if (fromToken != null) {
                bundle.putString("symbol", fromToken.symbol)
                bundle.putString("address", fromToken.ownerAddress)
                bundle.putString("contractAddress", fromToken.contractAddress)
            } else {
                // When neither token is found, these three extras are put as null.
                bundle.putString("symbol", toToken?.symbol)
                bundle.putString("address", toToken?.ownerAddress)
                bundle.putString("contractAddress", toToken?.contractAddress)
            }
            bundle.putInt("indexType", transfer.type)
            jump(requireActivity(), TransferDetailActivity::class.java, bundle)
        }
    }
}
