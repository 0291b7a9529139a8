/*
 * Shows a list of pools for one chain and contract address, with pull-to-refresh and load-more
 * turned off. newInstance puts both ids in the arguments Bundle, onAttach reads them back, and
 * lazyloadData passes them to the view model to load the pools. initData observes the view model's
 * pool list, copies each emission into the list the adapter was built on, and shows the
 * empty-state text when the list is empty.
 */
package com.raldetro.web3.ui.market

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.adapter.PoolAdapter
import com.raldetro.web3.databinding.FragmentPoolBinding
import com.raldetro.web3.model.Pool
import com.raldetro.web3.ui.base.BaseFragment
import kotlin.jvm.JvmStatic

class PoolFragment: BaseFragment<FragmentPoolBinding>() {
    private val marketViewModel: MarketViewModel by viewModels()

    private val dataList = mutableListOf<Pool>()

    // 使用lazy延迟初始化'poolAdapter'属性
    private val poolAdapter: PoolAdapter by lazy {
        PoolAdapter(dataList)
    }

    private var chainId = ""
    private var contractAddress = ""
    companion object {
        @JvmStatic
        fun newInstance(chainId: String, contractAddress: String): PoolFragment {
            val fragment = PoolFragment()
            val bundle = Bundle()
            bundle.putString("chainId", chainId)
            bundle.putString("contractAddress", contractAddress)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The !! throws if the fragment was created without newInstance, because both keys must be
        // present.
        chainId = arguments?.getString("chainId")!!
        contractAddress = arguments?.getString("contractAddress")!!
    }

    override fun initView() {
        // With refresh and load-more off, the list reloads only through getPoolList.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setEnableLoadMore(false)
        val recyclerview = binding.includeList
        recyclerview.recyclerview.setHasFixedSize(true)
        recyclerview.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        recyclerview.recyclerview.adapter = poolAdapter
    }

    override fun initData() {
        marketViewModel.poolList.observe(this) { it ->
            dataList.clear()
            // Each emission replaces the whole list, and a null emission throws.
            dataList.addAll(it!!)
            poolAdapter.submitList(dataList)
            if (dataList.isEmpty()) {
                binding.includeList.tvNoData.visibility = View.VISIBLE
            } else {
                binding.includeList.tvNoData.visibility = View.GONE
            }
        }
    }

    override fun lazyloadData() {
        getPoolList()
    }

    override fun setListener() {
    }

    fun getPoolList(){
        marketViewModel.getPoolList(chainId, contractAddress)
    }
}
