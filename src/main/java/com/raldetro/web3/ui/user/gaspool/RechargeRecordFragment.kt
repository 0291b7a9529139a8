/*
 * Shows gas pool transaction records in a list, loaded through GasPoolModel with page 1, size 10
 * and type "1". initView attaches the adapter, initData starts observing and makes the first
 * request, and refreshData or a send-transfer event repeats that same request. Each result clears
 * and refills the dataList the adapter was built with, then toggles the empty-state text. Tapping
 * a record whose type is not 0 opens its transfer detail.
 */
package com.raldetro.web3.ui.user.gaspool

import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.adapter.RechargeRecordAdapter
import com.raldetro.web3.databinding.FragmentRechargeRecordBinding
import com.raldetro.web3.ext.jump
import com.raldetro.web3.model.GasPoolTransaction
import com.raldetro.web3.ui.base.BaseFragment
import com.raldetro.web3.ui.home.transfer.TransferDetailActivity
import com.raldetro.web3.utils.EventBusUtils

class RechargeRecordFragment : BaseFragment<FragmentRechargeRecordBinding>() {

    private val viewModel: GasPoolModel by viewModels()
    /**
     * Sent with every request and never changed here, so each reload fetches the first page again.
     */
    private var pageNum = 1
    private var dataList: MutableList<GasPoolTransaction> = ArrayList()
    /**
     * Built lazily on first use in initView, around the same dataList that the observer refills.
     */
    private val rechargeRecordAdapter by lazy { RechargeRecordAdapter(dataList) }

    companion object {
        @JvmStatic
        fun newInstance() = RechargeRecordFragment()
    }

    override fun initView() {
        binding.includeList.recyclerview.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = rechargeRecordAdapter
        }
    }

    override fun initData() {

        viewModel.gasPoolRecord.observe(this) {
            dataList.clear()
            // The !! throws if the LiveData delivers null.
            dataList.addAll(it!!)
            rechargeRecordAdapter.submitList(dataList)
            if (dataList.isEmpty()) {
                binding.includeList.tvNoData.visibility = View.VISIBLE
            } else {
                binding.includeList.tvNoData.visibility = View.GONE
            }
        }
        viewModel.getGasPoolTransitionRecord(pageNum, 10, "1")
    }

    override fun setListener() {
        rechargeRecordAdapter.setOnItemClickListener { adapter, view, position ->
            if (dataList[position].type != 0) {
                val bundle = Bundle()
                bundle.putString("hash", dataList[position].txHash);
                bundle.putInt("sendType", 1);
                jump(requireActivity(), TransferDetailActivity::class.java, bundle);
            }

        }
    }

    fun refreshData() {
        viewModel.getGasPoolTransitionRecord(pageNum, 10, "1");
    }

    /**
     * Returning true opts this fragment into event bus messages, which getMessage receives.
     */
    override fun getRigisterEventBus() = true
    override fun getMessage(msg: Message) {
        super.getMessage(msg)
        if (EventBusUtils.isSendTransfer(msg)) {
            viewModel.getGasPoolTransitionRecord(pageNum, 10, "1");
        }
    }
}
