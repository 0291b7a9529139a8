/*
 * Builds a discover screen from one view-model payload: a banner, a recommended row, a
 * collection/history tab pair and a pager of three child lists. Each discoverList emission is
 * stored in discoverData and then drives either a full rebuild in setData or a collection-only
 * update in updateData, chosen by refreshCollection. History is read straight from the local
 * database by updateHistory. Pull-to-refresh and event-bus messages re-request the payload and
 * reload the child page at currentIndex. Taps open BrowserActivity and, one second later, record a
 * history row through the view model.
 */
package com.raldetro.web3.ui.discover

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.adapter.DiscoverCollectionAdapter
import com.raldetro.web3.adapter.DiscoverHistoryAdapter
import com.raldetro.web3.adapter.DiscoverRecommedAdapter
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.databinding.FragmentNewDiscoverBinding
import com.raldetro.web3.db.model.BrowserHistory
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.loadImg
import com.raldetro.web3.ext.toast
import com.raldetro.web3.model.DappBanner
import com.raldetro.web3.model.DappInfo
import com.raldetro.web3.model.DiscoverData
import com.raldetro.web3.ui.WebActivity
import com.raldetro.web3.ui.base.BaseFragment
import com.raldetro.web3.ui.home.transfer.ScanActivity
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.utils.EventBusUtils
import com.flyco.tablayout.listener.OnTabSelectListener
import com.king.camera.scan.CameraScan
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener

class DiscoverFragment : BaseFragment<FragmentNewDiscoverBinding>() {

    /**
     * Latest payload; setData, updateData and initBanner read its lists with !!, so they must run
     * only after the observer has stored a value.
     */
    private var discoverData: DiscoverData? = null
    /**
     * Refilled in place rather than replaced, and this same instance is passed to submitList, so
     * click positions index it directly.
     */
    private val recommedList = mutableListOf<DappInfo>()
    private val disCoverViewModel: DisCoverViewModel by viewModels()
    private val recommedAdapter by lazy { DiscoverRecommedAdapter(recommedList) }
    private val collectionList = mutableListOf<DappInfo>()
    private val cAdapter by lazy { DiscoverCollectionAdapter(collectionList) }
    private val historyList = mutableListOf<BrowserHistory>()
    private val hAdapter by lazy { DiscoverHistoryAdapter(historyList) }
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Set by a refresh-discover event so the next emission only rebuilds the collection row;
     * updateData clears it again.
     */
    private var refreshCollection = false

    /**
     * Pages in tab order; currentIndex indexes this list, so initTab must run before any refresh
     * or event handler reads it.
     */
    private lateinit var fragments: MutableList<DiscoverChildFragment>
    private lateinit var fragment1: DiscoverChildFragment
    private lateinit var fragment2: DiscoverChildFragment
    private lateinit var fragment3: DiscoverChildFragment
    /**
     * Starts at 0 to match the first page shown and the initial updateHeight(0) call.
     */
    private var currentIndex = 0

    override fun initView() {

        binding.recommedRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = recommedAdapter
        }

        binding.smartRefreshLayout.setEnableLoadMore(false)
        // Reloads the payload and only the visible child page; the discoverList observer ends the
        // refresh animation.
        binding.smartRefreshLayout.setOnRefreshListener {
            disCoverViewModel.getDiscoverList_2()
            fragments[currentIndex].getDappTypeList()
        }

        binding.rvTop1.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // The shared empty_view layout shows when collectionList has no items.
            cAdapter.isEmptyViewEnable = true
            cAdapter.setEmptyViewLayout(context, R.layout.empty_view)
            adapter = cAdapter
        }

        binding.rvTop2.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            hAdapter.isEmptyViewEnable = true
            hAdapter.setEmptyViewLayout(context, R.layout.empty_view)
            adapter = hAdapter
        }

        // History comes from the database, so it can be shown before the network payload arrives.
        updateHistory()
        initTab()
        // A scanned web URL is opened in the dapp browser, anything else is rejected
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    if (result != null) {
                        val value =
                            result.data?.getStringExtra(CameraScan.SCAN_RESULT)?.trim()?.toString()
                        // TextUtils.isEmpty also covers null, so a result without the extra falls
                        // through to the url_error toast.
                        if (!TextUtils.isEmpty(value) && (Patterns.WEB_URL.matcher(value)
                                .matches())
                        ) {
                            val bundle = Bundle()
                            bundle.putString("url", value)
                            jump(requireActivity(), BrowserActivity::class.java, bundle)
                        } else toast(getString(R.string.url_error))
                    }
                }
            }
    }

    private fun initTab() {
        // Position 0 is the collection tab; any other position shows history.
        val ss = arrayOf(resources.getString(R.string.collection), resources.getString(R.string.look_history))
        binding.tablelayout.setTabData(ss)
        binding.tablelayout.setOnTabSelectListener(object : OnTabSelectListener {
            // Both RecyclerViews stay bound to their adapters; this only switches which one is
            // visible.
            override fun onTabSelect(position: Int) {
                if (position == 0) {
                    binding.rvTop1.visibility = View.VISIBLE
                    binding.rvTop2.visibility = View.GONE
                } else {
                    binding.rvTop1.visibility = View.GONE
                    binding.rvTop2.visibility = View.VISIBLE
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })

        val titles = arrayListOf(
            getString(R.string.quanbu),
            getString(R.string.hot_rank),
            getString(R.string.meme),
        )

        // The pages are created once and kept in fragments; titles[i] labels fragments[i], so both
        // lists must keep the same length and order.
        fragment1 = DiscoverChildFragment.newInstance(0)
        fragment2 = DiscoverChildFragment.newInstance(2)
        fragment3 = DiscoverChildFragment.newInstance(3)
        fragments = mutableListOf(fragment1, fragment2, fragment3)
        // With this behavior only the current page reaches RESUMED; the other pages stop at
        // STARTED.
        val adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return titles[position]
                }
            }

        // The limit counts pages on each side of the current one, so the page count keeps all
        // three pages alive.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = adapter
        binding.tablayout2.setViewPager(binding.viewPager)
        binding.tablayout2.setSelectTextsize(18F)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                binding.viewPager.updateHeight(position)
                // Stored so that pull-to-refresh and getMessage reload the page the user is
                // looking at.
                currentIndex = position
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })

        // ViewPager does not fire onPageSelected for the first page, so page 0 is handled here.
        binding.viewPager.updateHeight(0)
    }


    override fun initData() {
        // The fragment is the lifecycle owner; each emission replaces the loading view and stops
        // the pull refresh before branching.
        disCoverViewModel.discoverList.observe(this) {
            binding.stateLayout.showContent()
            binding.smartRefreshLayout.finishRefresh()
            discoverData = it
            // After a collection change only the collection list is refreshed
            if(refreshCollection){
                updateData()
            }else{
                setData()
            }
        }
        // Loading stays visible until the first emission calls showContent; the onRefresh callback
        // requests the payload again.
        binding.stateLayout.onRefresh {
            disCoverViewModel.getDiscoverList_2()
        }.showLoading()
    }

    /**
     * Full rebuild: banner, recommended row and collection row, each capped at eight items, then
     * history reloaded from the database.
     */
    private fun setData() {
        initBanner()
        recommedList.clear()

        // With 12 recommended items, subList(0, 8) keeps the first eight in server order, and only
        // those eight are then sorted by sort.
        if (discoverData?.recommendDappRespList!!.size > 8){
            recommedList.addAll(discoverData?.recommendDappRespList!!.subList(0, 8))
        }else{
            recommedList.addAll(discoverData?.recommendDappRespList!!)
        }


        collectionList.clear()
        // take(8) returns the whole list when it has eight or fewer items.
        collectionList.addAll(discoverData?.collectDappRespList!!.take(8))

        if (recommedList.size > 1){
            recommedList.sortBy { it.sort }
        }
        recommedAdapter.submitList(recommedList)
        cAdapter.submitList(collectionList)
        updateHistory()
    }

    /**
     * Touches only the collection row, leaving banner, recommended and history as they are; the
     * flag reset lets the next emission rebuild everything.
     */
    private fun updateData() {
        collectionList.clear()
        collectionList.addAll(discoverData?.collectDappRespList!!.take(8))
        cAdapter.notifyDataSetChanged()
        cAdapter.submitList(collectionList)
        refreshCollection = false
    }


    private fun initBanner() {
        // A new adapter is set on every full rebuild, built from the current bannerRespList.
        binding.banner.setAdapter(object : BannerImageAdapter<DappBanner>(discoverData?.bannerRespList) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: DappBanner?,
                position: Int,
                size: Int
            ) {
                holder?.imageView?.loadImg(data?.image)
            }
        })
        binding.banner.setIndicator(RectangleIndicator(requireContext()))

        binding.banner.setOnBannerListener(OnBannerListener<DappBanner> { data, position ->

            if (data?.url.isNullOrEmpty()) return@OnBannerListener

            // Urls starting with "bossapp" go to AppUtils.goWebBrowser; any other url opens
            // WebActivity with the banner name as the title.
            if (data?.url?.startsWith("bossapp") == true){
                AppUtils.goWebBrowser(requireContext(), data?.url)
            }else{
                val bundle = Bundle()
                bundle.putString("url", data?.url)
                bundle.putString("title", data?.name)
                jump(requireActivity(), WebActivity::class.java, bundle)
            }
        })
    }


    override fun setListener() {
        // Positions index the backing lists directly, which works because each adapter was built
        // on that same list.
        hAdapter.setOnItemClickListener { _, _, position ->
            toBrowserActivity2(historyList[position])
        }

        recommedAdapter.setOnItemClickListener { _, _, position ->
            toBrowserActivity(recommedList[position])
        }

        cAdapter.setOnItemClickListener { _, _, position ->
            toBrowserActivity(collectionList[position])
        }

        binding.tvSearch.setOnClickListener {
            jump(requireActivity(), DappSearchActivity::class.java)
        }

        binding.ivScan.setOnClickListener {
            resultLauncher.launch(Intent(requireContext(), ScanActivity::class.java))
        }

        binding.tvLookAll.setOnClickListener {
            jump(requireActivity(), CollectionAndHistoryActivity::class.java)
        }
    }


    /**
     * Passes address as the url plus name, icon and the whole DappInfo, then queues a history row
     * on the view of smartRefreshLayout after 1000 ms.
     */
    fun toBrowserActivity(dappInfo: DappInfo) {
        val bundle = Bundle().apply {
            putString("url", dappInfo.address)
            putString("dappName", dappInfo.name)
            putString("dappIcon", dappInfo.icon)
            putParcelable("dapp", dappInfo)
        }
        jump(requireActivity(), BrowserActivity::class.java, bundle)
        binding.smartRefreshLayout.postDelayed(
            {
                disCoverViewModel.insertBrowserHistory(
                    BrowserHistory(
                        0, Constants.URL.imgBaseUrl + dappInfo.icon, dappInfo.name, dappInfo.address, System.currentTimeMillis()
                    )
                )
            }, 1000
        )
    }

    /**
     * Reopens a history entry without a dapp parcelable and queues a new history row, with id 0
     * and the current time, rather than editing the tapped one.
     */
    fun toBrowserActivity2(historyInfo: BrowserHistory) {
        val bundle = Bundle().apply {
            putString("url", historyInfo.linkUrl)
            putString("dappName", historyInfo.name)
            putString("dappIcon", historyInfo.logoUrl)
        }
        jump(requireActivity(), BrowserActivity::class.java, bundle)
        binding.smartRefreshLayout.postDelayed(
            {
                disCoverViewModel.insertBrowserHistory(
                    BrowserHistory(
                        0,
                        historyInfo.logoUrl,
                        historyInfo.name,
                        historyInfo.linkUrl,
                        System.currentTimeMillis()
                    )
                )
            }, 1000
        )
    }


    /**
     * Reads the database on the calling thread and keeps the first eight rows in the order the DAO
     * returns them.
     */
    fun updateHistory(){
        historyList.clear()
        // The !! throws if MyApp.appDatabase has not been set.
        val data = MyApp.appDatabase?.browserHistoryDao()!!.getAllBrowserHistory()
        if (data.size > 0){
            if (data.size > 8){
                historyList.addAll(data.subList(0, 8))
            }else {
                historyList.addAll(data)
            }
        }
        // The list was changed in place, so the adapter needs a full notify to redraw it.
        hAdapter.notifyDataSetChanged()
    }

    /**
     * Returning true lets this fragment receive messages through getMessage.
     */
    override fun getRigisterEventBus(): Boolean {
        return true
    }

    /**
     * A discover refresh sets refreshCollection, so only the collection row is rebuilt, and
     * reloads the visible page; a wallet refresh leads to a full setData; a history refresh only
     * rereads the database.
     */
    override fun getMessage(msg: Message) {
        super.getMessage(msg)
        if (EventBusUtils.isRefreshDiscover(msg)) {
            refreshCollection = true
            disCoverViewModel.getDiscoverList_2()
            fragments[currentIndex].getDappTypeList()
        } else if (EventBusUtils.isRefreshWallet(msg)) {
            disCoverViewModel.getDiscoverList_2()
        } else if (EventBusUtils.isRefreshHistory(msg)) {
            updateHistory()
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(): DiscoverFragment {
            return DiscoverFragment()
        }
    }
}
