/*
 * Shows a list in a vertical RecyclerView inside an included layout, fed by
 * IntegralTaskCenterAdapter. IntegralRewardFragment creates one instance per tab.
 */
package com.raldetro.web3.ui.discover.integral

import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.adapter.IntegralTaskCenterAdapter
import com.raldetro.web3.databinding.FragmentIntegralTaskCenterBinding
import com.raldetro.web3.ui.base.BaseFragment

class IntegralTaskCenterFragment : BaseFragment<FragmentIntegralTaskCenterBinding>() {

    /**
     * Four entries give the adapter four items; each entry is an empty string.
     */
    private var dataList: MutableList<String> = arrayListOf("", "", "", "")

    private val integralTaskCenterAdapter: IntegralTaskCenterAdapter by lazy {
        IntegralTaskCenterAdapter(dataList)
    }

    companion object {
        @JvmStatic
        fun newInstance() = IntegralTaskCenterFragment()
    }

    override fun initView() {
        // The RecyclerView lives in the included layout, so it is reached through includeList.
        binding.includeList.recyclerview.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = integralTaskCenterAdapter
        }

    }

    override fun initData() {

    }

    override fun setListener() {

    }
}
