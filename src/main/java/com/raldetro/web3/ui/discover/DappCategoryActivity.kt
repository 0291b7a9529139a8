/*
 * Shows a paged, searchable list of dapps for one category, fetched through DisCoverViewModel
 * using the location type, category type and page number. Pull-to-refresh resets pageNum to 1 and
 * load-more increments it. The dappCategoryInfo observer reads pageNum to decide whether to
 * replace or append records, then re-sorts and re-applies the search text. Searching only filters
 * records already loaded and sends no request. Tapping an item opens BrowserActivity with that
 * dapp's details.
 */
package com.raldetro.web3.ui.discover

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.adapter.DappCategoryAdapter
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.databinding.ActivityDappCategoryBinding
import com.raldetro.web3.db.model.BrowserHistory
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.finishFailedPage
import com.raldetro.web3.model.DappInfo
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.base.BaseViewModel

class DappCategoryActivity:BaseActivity<ActivityDappCategoryBinding>() {

    private var locationType = 0
    private var type = 0
    /**
     * Page being requested. The refresh listeners set it and the result observer reads it, so a
     * late result is judged against the current value.
     */
    private var pageNum = 1

    private val disCoverViewModel: DisCoverViewModel by viewModels()

    /**
     * dappList holds every loaded record. searchList holds the name matches while search text is
     * present, and the adapter is switched between the two with submitList.
     */
    private var dappList =  mutableListOf<DappInfo>()
    private var searchList=  mutableListOf<DappInfo>()

    private val dappCategoryAdapter by lazy {
        DappCategoryAdapter(dappList)
    }

    override fun initView() {
        // The bundle and its "title" are required: each !! throws if the activity is started
        // without them.
        type = intent.extras!!.getInt("type", 0)
        locationType = intent.extras!!.getInt("locationType", 0)
        initTitle(intent?.extras!!.getString("title")!!)
        binding.includedList.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.includedList.recyclerview.adapter = dappCategoryAdapter
        binding.smartRefreshLayout.setOnRefreshListener {
          pageNum = 1
            getDappCategoryList()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            pageNum++
            getDappCategoryList()
        }
    }

    override fun initData() {
        // A failed page ends the refresh or load-more, and a failed load-more gives its page
        // number back.
        disCoverViewModel.state.observe(this) {
            if (it == BaseViewModel.LiveDataStatus.FAILURE) pageNum = binding.smartRefreshLayout.finishFailedPage(pageNum)
        }
        disCoverViewModel.dappCategoryInfo.observe(this){
            // A result for page 1 answers a refresh, so earlier records are dropped and the
            // no-more-data flag is cleared before appending.
            if (pageNum == 1){
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.setNoMoreData(false)
                dappList.clear()
                if (it.records.isEmpty()){
                    binding.includedList.tvNoData.visibility = View.VISIBLE
                }else{
                    binding.includedList.tvNoData.visibility = View.GONE
                }
            }else{
                binding.smartRefreshLayout.finishLoadMore()
            }
            dappList.addAll(it.records)
            if (dappList.size > 1){
                // The whole list is re-sorted after each page, so a page-2 item with a lower sort
                // value moves above page-1 items.
                dappList.sortBy { it.sort }
            }
            filterList()
            // End of data is detected by count: with a total of 25, load-more is disabled once 25
            // records are held. If the count never equals the total exactly, load-more stays
            // enabled.
            if (dappList.size == it.total){
                binding.smartRefreshLayout.setNoMoreData(true)
            }
        }
        // Triggers the refresh listener, so the first request goes out with pageNum 1 only after
        // both observers are registered.
        binding.smartRefreshLayout.autoRefresh()
    }

    /**
     * Runs after each page arrives so that the current search text still applies to the grown
     * list.
     */
    private fun filterList() {
        searchList.clear()
        val sequence = binding.etSearch.text.toString()
        if (sequence.isEmpty()) {
            dappCategoryAdapter.submitList(dappList)
        } else {
            searchList.addAll(dappList.filter { it.name.contains(sequence, true) })
            dappCategoryAdapter.submitList(searchList)
        }
    }

     fun getDappCategoryList(){
        disCoverViewModel.getDappCategoryList(locationType,type,pageNum)
    }

    override fun setListener() {

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            // Matching is a case-insensitive substring test on name. Unlike filterList, this also
            // shows dappList when nothing is loaded yet.
            override fun afterTextChanged(s: Editable?) {
                searchList.clear()
                val sequence = s.toString()
                if (sequence.isNotEmpty() && dappList.isNotEmpty()) {
                    searchList.addAll(dappList.filter { it.name.contains(sequence, true) })
                    dappCategoryAdapter.submitList(searchList)
                } else {
                    dappCategoryAdapter.submitList(dappList)
                }

            }

        })

        dappCategoryAdapter.setOnItemClickListener { adapter, view, position ->
            var data = adapter.items.get(position)
            val bundle = Bundle()
            bundle.putString("url", data.address)
            bundle.putString("dappName", data.name)
            bundle.putString("dappIcon", data.icon)
            bundle.putParcelable("dapp", data)
            jump(this, BrowserActivity::class.java, bundle)
            // Record the visit in the browser history shortly after opening it
            binding.smartRefreshLayout.postDelayed({
                // The entry stores the icon with Constants.URL.imgBaseUrl prepended, along with
                // the name, the address and the current time.
                disCoverViewModel.insertBrowserHistory(
                    BrowserHistory(
                        0,
                        Constants.URL.imgBaseUrl + data.icon,
                        data.name,
                        data.address,
                        System.currentTimeMillis()
                    )
                )
            },1000)
        }



    }
}
