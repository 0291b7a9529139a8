/*
 * Shows one category of dapps, chosen by the "type" argument, inside the parent DiscoverFragment's
 * view pager. The list loads lazily through DisCoverViewModel, and its observer refills the list
 * that the adapter shares, then toggles the empty-state text. Tapping an item opens
 * BrowserActivity and records browser history one second later. The collect icon toggles
 * collection through CollectionViewModel, and each SUCCESS state triggers a discover refresh
 * event.
 */
package com.raldetro.web3.ui.discover

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.DappListAdapter
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.databinding.FragmentListBinding
import com.raldetro.web3.db.model.BrowserHistory
import com.raldetro.web3.ext.jump
import com.raldetro.web3.model.DappInfo
import com.raldetro.web3.ui.base.BaseFragment
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.utils.EventBusUtils

class DiscoverChildFragment :
    BaseFragment<FragmentListBinding>(){
    private var dappList: MutableList<DappInfo> = ArrayList()
    private var type: Int = 0

    override fun initView() {
        // Missing arguments give type 0.
        type=arguments?.getInt("type")?:0
        // Types 0 and 1 both register at pager position 0, and higher types shift down by one, so
        // type 3 registers at position 2. The cast throws if the parent fragment is not a
        // DiscoverFragment.
        if (type==0){
            (parentFragment  as DiscoverFragment).binding.viewPager.setViewPosition(binding.root,0)
        }else{
            (parentFragment  as DiscoverFragment).binding.viewPager.setViewPosition(binding.root,type-1)
        }
        binding.includedList.recyclerview.apply {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
            adapter = mAdapter
        }
    }
    fun getDappTypeList(){
        // Returns without a request when the fragment is not attached.
        if (!isAdded)return
        disCoverViewModel.getDappTypeList(type)
    }

    override fun lazyloadData() {
        getDappTypeList()
    }
    override fun initData() {

        // dappList is the same list the adapter was built with, so it is cleared and refilled in
        // place before submitList.
        disCoverViewModel.dappList.observe(this) {
            dappList.clear()
            dappList.addAll(it)
            if (it.isEmpty()) {
                binding.includedList.tvNoData.visibility = View.VISIBLE
            } else {
                binding.includedList.tvNoData.visibility = View.GONE
            }
            mAdapter.submitList(dappList)
        }
        // Only SUCCESS triggers the refresh event; every other state is ignored.
        collectionViewModel.state.observe(this) {
            when (it) {
                BaseViewModel.LiveDataStatus.SUCCESS -> {
                    EventBusUtils.refreshDiscover()
                }

                else -> {}
            }
        }
    }

    private val disCoverViewModel by viewModels<DisCoverViewModel>()
    private val collectionViewModel by viewModels<CollectionViewModel>()
    /**
     * Built lazily on first use and bound to dappList.
     */
    private val mAdapter: DappListAdapter
            by lazy { DappListAdapter(dappList) }

    override fun setListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val dapp = dappList[position]
            val bundle = Bundle()
            bundle.putString("url", dapp.address)
            bundle.putString("dappName", dapp.name)
            bundle.putString("dappIcon", dapp.icon)
            bundle.putParcelable("dapp", dapp)
            jump(
                this@DiscoverChildFragment.requireActivity(),
                BrowserActivity::class.java,
                bundle
            )
            // The history insert runs 1000 ms after the browser launch and is posted on llRoot. It
            // stores id 0 and the icon with imgBaseUrl as its prefix.
            binding.llRoot.postDelayed({
                disCoverViewModel.insertBrowserHistory(
                    BrowserHistory(
                        0,
                        Constants.URL.imgBaseUrl + dapp.icon,
                        dapp.name,
                        dapp.address,
                        System.currentTimeMillis()
                    )
                )
            }, 1000)
        }
        mAdapter.addOnItemChildClickListener(R.id.collectIv) { adapter, view, position ->
            dappCollect(dappList[position])
        }
    }

    //收藏，取消收藏
    fun dappCollect(dapp: DappInfo) {
        // A collectd of 0 sends a collect request, and any other value sends an uncollect request.
        if (dapp.collectd == 0) {
            collectionViewModel.dappCollect(dapp.id)
        } else {
            collectionViewModel.dappUnCollect(dapp.id)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(type :Int) = DiscoverChildFragment().apply {
            val bundle = Bundle()
            // Stored under "type", the key initView reads.
            bundle.putInt("type", type)
            arguments = bundle
        }
    }
}
