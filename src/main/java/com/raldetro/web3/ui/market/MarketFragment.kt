/*
 * Shows a five-page ViewPager of market lists whose pages stay in sync with a radio-button tab row
 * inside a horizontal scroll view, and manages a WebSocket subscription through MarketViewModel.
 * The socket is connected on attach and disconnected when the view is destroyed. "/topic/messages"
 * is subscribed whenever the connect status emits, dropped on each lifecycle pause, and re-added
 * on each lifecycle resume after the first. Choosing a tab moves the pager, and swiping the pager
 * checks the tab and bolds its label.
 */
package com.raldetro.web3.ui.market

import android.content.Context
import android.graphics.Typeface
import android.widget.RadioButton
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.raldetro.web3.R
import com.raldetro.web3.databinding.FragmentMarketBinding
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ui.base.BaseFragment
import com.raldetro.web3.utils.LogUtils

class MarketFragment : BaseFragment<FragmentMarketBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): MarketFragment {
            return MarketFragment()
        }
    }

    private val marketViewModel by viewModels<MarketViewModel>()
    /**
     * Fixed when the fragment is created, so every subscribe and unsubscribe call for
     * "/topic/messages" uses the same id.
     */
    private val topicId = System.currentTimeMillis()
    /**
     * Lazy, so each page is built once and the adapter always hands back the same instance; the
     * arguments 1 to 5 follow page order.
     */
    private val collectFragment by lazy { MarketListFragment.newInstance(1) }
    private val hotFragment by lazy { MarketListFragment.newInstance(2) }
    private val newFragment by lazy { MarketListFragment.newInstance(3) }
    private val inCreaseFragment by lazy { MarketListFragment.newInstance(4) }
    private val declineFragment by lazy { MarketListFragment.newInstance(5) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        marketViewModel.connectWebSocket()
    }


    override fun initView() {
        initTab()
    }

    /**
     * Starts true because the first subscription comes from the connect-status observer in
     * initData.
     */
    private var isFirstSub = true
    override fun onLifecycleResume() {
        super.onLifecycleResume()
        // The first resume is skipped; later resumes re-add the subscription removed in
        // onLifecyclePause.
        if (!isFirstSub) {
            marketViewModel.subTopic("/topic/messages", topicId)
        }
        isFirstSub = false
    }

    override fun onLifecyclePause() {
        super.onLifecyclePause()
        marketViewModel.unSubTopic("/topic/messages", topicId)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        marketViewModel.disconnectWebSocket()
    }

    override fun initData() {
        // Each connect-status emission subscribes again with the same topicId.
        marketViewModel.observeConnectStatus().observe(this) {
            LogUtils.e("observeConnectStatus", "---------" + it)
            marketViewModel.subTopic("/topic/messages", topicId)
        }
    }

    override fun setListener() {
        binding.tvSearch.setOnClickListener {
            requireActivity().jump(MarketSearchActivity::class.java)
        }

        // Maps each tab id to its page index, then scrolls the tab row to bring the checked button
        // into view.
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            when (radioGroup.checkedRadioButtonId) {
                R.id.rb_collection -> {
                    binding.viewPager.setCurrentItem(0, true)
                }
                R.id.rb1 -> {
                    binding.viewPager.setCurrentItem(1, true)
                }
                R.id.rb2 -> {
                    binding.viewPager.setCurrentItem(2, true)
                }
                R.id.rb3 -> {
                    binding.viewPager.setCurrentItem(3, true)
                }
                R.id.rb4 -> {
                    binding.viewPager.setCurrentItem(4, true)
                }
            }
            val rb: RadioButton? = requireActivity().findViewById(checkedId)
            val location = IntArray(2)
            rb?.getLocationInWindow(location)
            val x = binding.hview.width
            // 将选中的按钮滚动到横向滚动区域的中间
            val toX = location[0] - x / 2 + rb?.width!!.div(2)
            binding.hview.smoothScrollTo(
                toX,
                0
            )

        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Checking the matching radio button fires the listener above, so tab and page stay
            // matched whichever one the user moves.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.radioGroup.check(R.id.rb_collection)
                    }
                    1 -> {
                        binding.radioGroup.check(R.id.rb1)
                    }
                    2 -> {
                        binding.radioGroup.check(R.id.rb2)
                    }
                    3 -> {
                        binding.radioGroup.check(R.id.rb3)
                    }
                    4 -> {
                        binding.radioGroup.check(R.id.rb4)

                    }
                }
                setFont(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

    }

    private fun initTab() {
        val mTabFragments: Array<MarketListFragment> = arrayOf(
            collectFragment, hotFragment, newFragment, inCreaseFragment , declineFragment
        )
        // Pages are only resumed while they are the current item, even though they stay attached.
        val mFragmentAdapuer = object : FragmentPagerAdapter(
            childFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(position: Int): Fragment {
                return mTabFragments[position]
            }

            override fun getCount(): Int {
                return mTabFragments.size
            }
        }
        // With five pages, a limit of 5 keeps every page alive from any position.
        binding.viewPager.offscreenPageLimit = 5
        binding.viewPager.adapter = mFragmentAdapuer
        // Opens on page 1, hotFragment, rather than the collection page.
        binding.viewPager.setCurrentItem(1, true)

    }

    /**
     * Bolds the radio child whose index equals the page index and sets every other child to
     * normal, so children must be in page order.
     */
    fun setFont(index: Int) {
        val childCount: Int = binding.radioGroup.childCount
        for (i in 0 until childCount) {
            // Every child of radioGroup must be a RadioButton, or this cast throws.
            val rb: RadioButton = binding.radioGroup.get(i) as RadioButton
            if (index == i) {
                //选中的设置为粗体
                rb.setTypeface(null, Typeface.BOLD)
            } else {
                //未选中的设置为正常字体
                rb.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

}
