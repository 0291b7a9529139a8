/*
 * Shows a discovery screen with a banner carousel above a two-page tab pager. initView builds the
 * tabs. initData subscribes to the view model's discover list and then requests it, so each
 * emitted DiscoverData is stored and the banner is rebuilt from its bannerRespList. Banner taps
 * are routed by their URL.
 */
package com.raldetro.web3.ui.discover

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.raldetro.web3.R
import com.raldetro.web3.databinding.FragmentDiscoverBinding
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.loadImg
import com.raldetro.web3.model.DappBanner
import com.raldetro.web3.model.DiscoverData
import com.raldetro.web3.ui.WebActivity
import com.raldetro.web3.ui.base.BaseFragment
import com.raldetro.web3.ui.discover.integral.IntegralRewardFragment
import com.raldetro.web3.utils.AppUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener

/**
 * @Description:  发现页面，带活动版本
 */
class DiscoverFragmentV104 : BaseFragment<FragmentDiscoverBinding>() {


    private val disCoverViewModel by viewModels<DisCoverViewModel>()


    override fun initView() {

        initTab()

    }

    /**
     * Latest data from the view model, null until the first emission; while null, the banner
     * adapter gets a null list.
     */
    private var discoverData: DiscoverData? = null
    override fun initData() {

        // Registered before getDiscoverList_2 is called; every emission calls initBanner, which
        // sets a fresh adapter, indicator and click listener each time.
        disCoverViewModel.discoverList.observe(this) {
            this.discoverData = it
            initBanner()
        }
        disCoverViewModel.getDiscoverList_2()
    }

    private fun initBanner() {
        binding.banner.setAdapter(object : BannerImageAdapter<DappBanner>(discoverData?.bannerRespList) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: DappBanner?,
                position: Int,
                size: Int,
            ) {
                holder?.imageView?.loadImg(data?.image)
            }
        })

        binding.banner.setIndicator(RectangleIndicator(requireContext()))
        binding.banner.setOnBannerListener(object : OnBannerListener<DappBanner> {
            override fun OnBannerClick(data: DappBanner?, position: Int) {
                // A null banner item or a null or empty URL does nothing.
                if (data?.url.isNullOrEmpty()) {
                    return
                }

                // "bossapp" links are handed to the external browser
                if (data?.url?.startsWith("bossapp") == true) {
                    AppUtils.goWebBrowser(requireContext(), data.url)
                    return
                } else {
                    // Any other URL opens WebActivity, which gets the URL under "url" and the
                    // banner name under "title".
                    Bundle().apply {
                        putString("url", data?.url)
                        putString("title", data?.name)
                    }.let {
                        requireActivity().jump(WebActivity::class.java, it)
                    }
                }
            }

        })
    }

    private fun initTab() {
        // getPageTitle indexes this list by page position, so the array needs at least two entries
        // or titling throws IndexOutOfBoundsException.
        val list = resources.getStringArray(R.array.discover_tab).toMutableList()
        val fragments =
            arrayOf<BaseFragment<out ViewBinding>>(
                DiscoverFragment.newInstance(),
                IntegralRewardFragment.newInstance(),
            )

        // With this behavior only the visible page reaches the resumed state, while the other page
        // stays started.
        val adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                // Returns the same pre-built instances on every call rather than creating new
                // ones.
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return list[position]
            }
        }

        // With only two pages, a limit of 2 keeps both pages retained.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = adapter
        // Attached after the adapter is set so the tab strip can read the page count and titles.
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.tabLayout.setSelectTextsize(18f)


    }

    override fun setListener() {
    }


    companion object {
        @JvmStatic
        fun newInstance(): DiscoverFragmentV104 {
            return DiscoverFragmentV104()
        }
    }
}
