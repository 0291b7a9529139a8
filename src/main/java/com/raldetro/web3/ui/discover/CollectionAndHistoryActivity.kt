/*
 * Builds both tab fragments once and hands them to a FragmentPagerAdapter. Its positions index the
 * titles and fragments arrays in the same order, so the two arrays must keep matching lengths and
 * order. setViewPager links the tab strip after the adapter is set, so the strip can read the page
 * titles.
 */
package com.raldetro.web3.ui.discover

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityCollectionHistoryBinding
import com.raldetro.web3.ui.base.BaseActivity

/**
 * "See all" of the discover screen: collected dapps and browsing history as two tabs.
 */
class CollectionAndHistoryActivity : BaseActivity<ActivityCollectionHistoryBinding>() {

    override fun initView() {
        val titles = arrayOf(getString(R.string.collection), getString(R.string.look_history))
        val fragments = arrayOf<Fragment>(
            CollectionFragment.newInstance(),
            DappHistoryFragment.newInstance()
        )
        // With this behaviour only the visible tab's fragment reaches the resumed state, so its
        // onResume runs when its tab is shown.
        binding.viewPager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getCount(): Int = fragments.size

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    override fun initData() {
    }

    override fun setListener() {
    }
}
