/*
 * Keeps a radio group and a ViewPager in step: checking a button moves the pager, and swiping the
 * pager checks that page's button. rb1 is checked in initView, before setListener adds the
 * listeners, so the first page opens without any callback running. The pages carry no titles,
 * because the radio buttons serve as the tabs.
 */
package com.raldetro.web3.ui.user.message

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityMessageCenterBinding
import com.raldetro.web3.ui.base.BaseActivity

/**
 * Message centre: transfer notices (rb1) and system notices (rb2) as two pages.
 */
class MessageCenterActivity : BaseActivity<ActivityMessageCenterBinding>() {

    override fun initView() {
        initTitle(getString(R.string.message_center))
        val fragments = arrayOf<Fragment>(
            MessageCenterFragment.newInstance(),
            SysMessageFragment.newInstance()
        )
        // Only the shown page's fragment is resumed, so a page's onResume runs when that page is
        // shown.
        binding.viewPager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getCount(): Int = fragments.size
        }
        binding.radioGroup.check(R.id.rb1)
    }

    override fun initData() {
    }

    override fun setListener() {
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb1 -> binding.viewPager.currentItem = 0
                R.id.rb2 -> binding.viewPager.currentItem = 1
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Any page other than 0 maps to rb2, which holds only while there are exactly two
                // pages.
                binding.radioGroup.check(if (position == 0) R.id.rb1 else R.id.rb2)
            }
        })
    }
}
