/*
 * Shows collected dapps in a pull-to-refresh list loaded by CollectionViewModel, whose list
 * LiveData refills the shared dappList and resubmits it to the adapter. Tapping a row opens
 * BrowserActivity with the dapp's fields and, a second later, saves a browser history entry
 * through DisCoverViewModel. Tapping the collect icon collects or uncollects by the collectd flag
 * and stores the row in currentIndex, so a later SUCCESS state removes that row and posts a
 * discover refresh.
 */
package com.raldetro.web3.ui.discover

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.CollectionAdapter
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.databinding.FragmentMseeageCenterBinding
import com.raldetro.web3.db.model.BrowserHistory
import com.raldetro.web3.ext.jump
import com.raldetro.web3.model.DappInfo
import com.raldetro.web3.ui.base.BaseFragment
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.utils.EventBusUtils

class CollectionFragment :
    BaseFragment<FragmentMseeageCenterBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(): CollectionFragment {
            return CollectionFragment()
        }
    }

    private val viewModel: CollectionViewModel by viewModels()
    /**
     * Scoped to this fragment by viewModels(), so it is not shared with the activity; here it is
     * used only to write browser history.
     */
    private val disCoverViewModel: DisCoverViewModel by viewModels()
    private var dappList = mutableListOf<DappInfo>()
    /**
     * The adapter gets the same list instance that the observer clears and refills, so click
     * positions index dappList and the adapter rows alike.
     */
    private val collectionAdapter by lazy { CollectionAdapter(dappList) }
    private var currentIndex=0

    override fun initView() {
        binding.includeList.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.includeList.recyclerview.adapter = collectionAdapter
        binding.smartRefreshLayout.setOnRefreshListener {
            viewModel.getDappCollectList()
        }
        // Load-more is turned off, so only a pull-down refresh reloads the list.
        binding.smartRefreshLayout.setNoMoreData(true)
    }

    override fun initData() {

        viewModel.list.observe(this) {
            binding.smartRefreshLayout.finishRefresh()
            dappList.clear()
            dappList.addAll(it)
            if (it.isEmpty()) {
                binding.includeList.tvNoData.visibility = View.VISIBLE
            } else {
                binding.includeList.tvNoData.visibility = View.GONE
            }
            collectionAdapter.submitList(dappList)

        }
        viewModel.getDappCollectList()

        viewModel.state.observe(this) { it ->
            when (it) {
                BaseViewModel.LiveDataStatus.SUCCESS -> {
                    // Uses whatever row the last collect-icon tap stored in currentIndex; every
                    // SUCCESS state removes that row.
                    collectionAdapter.removeAt(currentIndex)
                    EventBusUtils.refreshDiscover()
                }

                else -> {

                }

            }
        }

    }

    override fun setListener() {
        collectionAdapter.setOnItemClickListener { adapter, view, position ->
            val dappInfo=dappList[position]

            val bundle = Bundle()
            bundle.putString("url", dappInfo.address)
            bundle.putString("dappName", dappInfo.name)
            bundle.putString("dappIcon", dappInfo.icon)
            bundle.putParcelable("dapp", dappInfo)
            requireActivity().jump(BrowserActivity::class.java, bundle)
            // Record the visit in the browser history once the browser has opened
            binding.smartRefreshLayout.postDelayed({
                disCoverViewModel.insertBrowserHistory(
                    BrowserHistory(
                        logoUrl = Constants.URL.imgBaseUrl+dappInfo.icon,
                        name = dappInfo.name, linkUrl = dappInfo.address, updateTime = System.currentTimeMillis()
                    )
                )
            }, 1000)
        }

        collectionAdapter.addOnItemChildClickListener(R.id.collectIv) { adapter, view, position ->
            val data = dappList[position]
            dappCollect(data)
            // Stored after the request starts; the SUCCESS observer reads it when the state
            // arrives.
            currentIndex=position

        }
    }


    fun dappCollect(dapp: DappInfo) {
        // A collectd of 0 sends a collect request; any other value sends an uncollect request.
        if (dapp.collectd == 0) {
            viewModel.dappCollect(dapp.id)
        } else {
            viewModel.dappUnCollect(dapp.id)
        }

    }

}
