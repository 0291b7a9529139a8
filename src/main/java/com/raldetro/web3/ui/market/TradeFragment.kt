/*
 * Shows a paged list of trade records for one contract on one chain, filtered to all, buy or sell.
 * Load-more increments pageNum and asks MarketViewModel for that page, and the tradeList observer
 * then resets or extends the shared dataList that the adapter was built on. pageNum tells the
 * observer whether a reply is a first page or a continuation, so a filter change or refresh must
 * set it to 1 before fetching. Tapping a row opens the chain explorer page for that record's
 * transaction hash in WebActivity.
 */
package com.raldetro.web3.ui.market

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.TradeAdapter
import com.raldetro.web3.databinding.FragmentTradeBinding
import com.raldetro.web3.ext.jump
import com.raldetro.web3.model.TradeRecord
import com.raldetro.web3.ui.WebActivity
import com.raldetro.web3.ui.base.BaseFragment
import com.raldetro.web3.utils.ChainUtils

class TradeFragment : BaseFragment<FragmentTradeBinding>() {

    private val marketViewModel: MarketViewModel by viewModels()
    private var chainId=""
    private var contractAddress=""
    private var chainIndex=0
    private var type="all"
    private var pageNum=1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The !! calls throw if the fragment was created without the arguments that newInstance
        // puts in.
        chainId= arguments?.getString("chainId")!!
        contractAddress= arguments?.getString("contractAddress")!!
        chainIndex= arguments?.getInt("chainIndex")!!
    }

    override fun initView() {
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setEnableAutoLoadMore(true)
        binding.includeList.recyclerview.also { recyclerview ->
            recyclerview.setHasFixedSize(true)
            recyclerview.layoutManager = LinearLayoutManager(requireContext())
            recyclerview.adapter = tradeAdapter
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // The page number is raised before the fetch so that the observer treats the reply as
            // a continuation rather than a reset.
            pageNum++
            getTradeList()
        }
    }

    override fun initData() {
        marketViewModel.tradeList.observe(this){
            tradeAdapter.sysTime=it.countId
            sysUpdateTime=it.countId
            // For page 1, dataList is cleared before adding, so a filter switch replaces the list
            // instead of appending to it. Load-more is also enabled again.
            if (pageNum==1){
                binding.smartRefreshLayout.setNoMoreData(false)
                dataList.clear()
                if (it.records.isEmpty()) binding.includeList.tvNoData.visibility= View.VISIBLE
                else binding.includeList.tvNoData.visibility= View.GONE
            }else
                binding.smartRefreshLayout.finishLoadMore()
            dataList.addAll(it.records)
            tradeAdapter.submitList(dataList)
            // Load-more stops once the accumulated count equals total. For example, if total is
            // 45, it stops when the list reaches 45 records.
            if (dataList.size==it.total){
                binding.smartRefreshLayout.setNoMoreData(true)
            }
        }
    }

    override fun lazyloadData() {
        getTradeList()
    }

    fun getTradeList(){
        marketViewModel.getTradeList(chainId,contractAddress,pageNum,type)
    }

    fun refreshTradeList(){
        pageNum=1
        getTradeList()
    }

    override fun setListener() {
         binding.radioGroup.setOnCheckedChangeListener { radioGroup, _ ->
            when(radioGroup.checkedRadioButtonId){
                R.id.rb_all -> {type="all"}
                R.id.rb_buy -> {type="buy"}
                R.id.rb_sell -> {type="sell"}
            }
            pageNum=1
            getTradeList()
        }

        tradeAdapter.setOnItemClickListener { _, _, i ->
            val bundle=Bundle()
            // The URL is the explorer base for chainIndex with the hash appended directly, and no
            // separator is added.
            bundle.putString("url",ChainUtils.getChainExplorerUrl(chainIndex)+dataList[i].transactionHash)
            requireActivity().jump(WebActivity::class.java,bundle)
        }
    }

    private var sysUpdateTime=0L
    private var dataList:MutableList<TradeRecord> = mutableListOf()
    /**
     * The adapter is lazy and wraps the same dataList instance that the observer clears and fills.
     */
    private val tradeAdapter:TradeAdapter by lazy {
        TradeAdapter(dataList)
    }

    companion object{
        @JvmStatic
        fun newInstance(chainId:String,contractAddress:String,chainIndex:Int):TradeFragment{
            val fragment=TradeFragment()
            val bundle=Bundle()
            bundle.putString("chainId",chainId)
            bundle.putString("contractAddress",contractAddress)
            bundle.putInt("chainIndex",chainIndex)
            fragment.arguments=bundle
            return fragment
        }
    }
}
