/*
 * Shows a list of gas pool transaction records fetched through GasPoolModel, with a no-data label
 * when the result is empty. initData registers the observer on gasPoolRecord before it requests
 * the first page, so the first reply and every later reload (from refreshData or a send-transfer
 * message) replaces the contents of dataList and resubmits it to the adapter. Tapping the address
 * area copies the address, and tapping a row whose type is not 0 opens its transfer details.
 */
package com.raldetro.web3.ui.user.gaspool

import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.QuotaRecordAdapter
import com.raldetro.web3.databinding.FragmentQuotaRecordBinding
import com.raldetro.web3.ext.jump
import com.raldetro.web3.model.GasPoolTransaction
import com.raldetro.web3.ui.base.BaseFragment
import com.raldetro.web3.ui.home.transfer.TransferDetailActivity
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.utils.EventBusUtils

class QuotaRecordFragment : BaseFragment<FragmentQuotaRecordBinding>() {

    /**
     * Both the adapter and the click listeners read this list, and the listeners use the clicked
     * position to index into it.
     */
    private val dataList: MutableList<GasPoolTransaction> = mutableListOf()
    private val viewModel: GasPoolModel by viewModels()
    /**
     * Nothing changes pageNum, so every request asks for page 1 with size 10 and an empty string.
     */
    private var pageNum = 1
    private val quotaRecordAdapter: QuotaRecordAdapter by lazy {
        QuotaRecordAdapter(dataList)
    }

    companion object {
        @JvmStatic
        fun newInstance(): QuotaRecordFragment {
            return QuotaRecordFragment()
        }
    }

    override fun initView() {
        binding.includeList.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.includeList.recyclerview.adapter = quotaRecordAdapter
    }

    override fun initData() {
        viewModel.gasPoolRecord.observe(this) {
            // The list is cleared and refilled in place because the adapter was built around this
            // same instance.
            dataList.clear()
            dataList.addAll(it)
            quotaRecordAdapter.submitList(dataList)
            if (dataList.isEmpty()) {
                binding.includeList.tvNoData.visibility = View.VISIBLE
            } else {
                binding.includeList.tvNoData.visibility = View.GONE
            }
        }
        viewModel.getGasPoolTransitionRecord(pageNum, 10, "")
    }

    override fun setListener() {
        quotaRecordAdapter.addOnItemChildClickListener(R.id.ll_address) { adapter, view, position ->
            if (!dataList[position].address.isNullOrEmpty()) {
                AppUtils.copyText(requireContext(), dataList[position].address)
            }
        }

        quotaRecordAdapter.setOnItemClickListener { adapter, view, position ->
            // Records of type 0 have no transfer details to open
            if (dataList[position].type != 0) {
                val bundle = Bundle()
                bundle.putString("hash", dataList[position].txHash)
                bundle.putInt("sendType", 1)
                jump(requireActivity(), TransferDetailActivity::class.java, bundle)
            }
        }
    }

    fun refreshData() {
        viewModel.getGasPoolTransitionRecord(pageNum, 10, "")
    }

    override fun getMessage(msg: Message) {
        super.getMessage(msg)
        // Only send-transfer messages trigger a reload; all other messages go only to the base
        // class.
        if (EventBusUtils.isSendTransfer(msg)) {
            viewModel.getGasPoolTransitionRecord(pageNum, 10, "")
        }
    }

    override fun getRigisterEventBus(): Boolean = true
}
