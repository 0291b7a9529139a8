/*
 * Lists saved browser history rows from the app database and opens a tapped entry in
 * BrowserActivity. initData refills one shared mutable list; the adapter is built on that list and
 * the click handler reads it by position, so all three see the same rows. Pull-to-refresh simply
 * reruns initData, and each tap also records the entry again with the current time.
 */
package com.raldetro.web3.ui.discover

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.MyApp
import com.raldetro.web3.adapter.DappHistoryAdapter
import com.raldetro.web3.databinding.FragmentMseeageCenterBinding
import com.raldetro.web3.db.model.BrowserHistory
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ui.base.BaseFragment

class DappHistoryFragment : BaseFragment<FragmentMseeageCenterBinding>() {
    private val historyList: MutableList<BrowserHistory> = mutableListOf()
    private val disCoverViewModel : DisCoverViewModel by viewModels()
    /**
     * Built lazily on historyList itself, so the adapter and initData work on the same list
     * instance.
     */
    private val collectionAdapter: DappHistoryAdapter by lazy {
        DappHistoryAdapter(historyList)
    }


    override fun initView() {
        binding.includeList.recyclerview.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = collectionAdapter
        }


        binding.smartRefreshLayout.apply {
            setOnRefreshListener {
                initData()
                // initData loads the rows synchronously, so the refresh indicator can be closed as
                // soon as it returns.
                binding.smartRefreshLayout.finishRefresh()
            }
            // Marks that there is no further page to load, so only pull-to-refresh reloads the
            // list.
            setNoMoreData(true)
        }
    }

    override fun initData() {
        historyList.clear()
        // MyApp.appDatabase must already be set here, since a null database makes the !! throw.
        historyList.addAll(MyApp.appDatabase?.browserHistoryDao()!!.getAllBrowserHistory())
        collectionAdapter.submitList(historyList)
        // An empty result shows tvNoData in place of the list; any rows hide it again.
        if (historyList.size == 0) {
            binding.includeList.tvNoData.visibility = View.VISIBLE
        } else {
            binding.includeList.tvNoData.visibility = View.GONE
        }
    }

    override fun setListener() {
        collectionAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // The url, dappName and dappIcon keys are the extras passed to BrowserActivity for the
            // tapped row.
            bundle.putString("url", historyList.get(position).linkUrl)
            bundle.putString("dappName", historyList.get(position).name)
            bundle.putString("dappIcon",historyList.get(position).logoUrl)
            jump(requireActivity(), BrowserActivity::class.java, bundle)
            // One second after the browser is launched, the tapped entry is inserted as a new
            // history row with id 0 and the current time.
            binding.smartRefreshLayout.postDelayed(
                {
                    disCoverViewModel.insertBrowserHistory(BrowserHistory(0,historyList.get(position).logoUrl,historyList.get(position).name,historyList.get(position).linkUrl,System.currentTimeMillis()))
                },1000
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): DappHistoryFragment {
            return DappHistoryFragment()
        }
    }
}
