/*
 * Shows a two-tab pager of the user's token assets and popular tokens for one chain, with a search
 * box and a chain picker in the toolbar. The chain index arrives in the intent and is handed to
 * both fragments when they are created. Later picks from SelectChainDialog replace it and refresh
 * the toolbar logo and name. Every edit of the search text is forwarded to both fragments. The
 * activity keeps its own references to the two pages so these listeners can reach them directly.
 */
package com.raldetro.web3.ui.home.token

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityTokenListBinding
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.dialog.SelectChainDialog
import com.raldetro.web3.utils.ChainUtils
import com.lxj.xpopup.XPopup

/**
 * 我的资产
 */
class TokenListActivity : BaseActivity<ActivityTokenListBinding>() {

    /**
     * Set in initTab and used with !! by the search, page and chain callbacks, so they must be
     * assigned before any of those listeners fire.
     */
    private var assetListFragment: TokenAssetListFragment? = null
    private var hotListFragment: TokenHotListFragment? = null

    /**
     * Chain currently shown: -1 until the intent extra is read in initView, then replaced by each
     * choice made in the dialog.
     */
    private var chainIndex = -1

    override fun initView() {
        initTitle(getString(R.string.asset_manager))
        // Read before initTab because both new fragments are created with this index.
        chainIndex = intent.extras?.getInt("chainIndex", -1)!!
        initTab()
    }

    override fun initData() {
        initChainInfo()
    }

    private fun initTab() {
        val stringArray = arrayListOf(
            getString(R.string.my_assets),
            getString(R.string.popular_tokens)
        )

        // After a restart the pager shows the pages the fragment manager restored, so those are
        // the ones the search reaches.
        assetListFragment = supportFragmentManager.fragments.filterIsInstance<TokenAssetListFragment>().firstOrNull()
            ?: TokenAssetListFragment.newInstance(chainIndex)
        hotListFragment = supportFragmentManager.fragments.filterIsInstance<TokenHotListFragment>().firstOrNull()
            ?: TokenHotListFragment.newInstance(chainIndex)
        val fragListAll = arrayOf(
            assetListFragment,
            hotListFragment
        )

        // getItem hands out the same two instances held in the fields, so search and chain changes
        // pushed through those fields reach the pages the pager displays.
        val adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getPageTitle(position: Int): CharSequence {
                return stringArray[position]
            }

            override fun getItem(position: Int): Fragment {
                return fragListAll[position] as Fragment
            }

            override fun getCount(): Int {
                return fragListAll.size
            }

        }

        // With only two pages, a limit of 2 keeps both pages created while the other tab is shown,
        // so the hidden one still receives search and chain updates.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = adapter

        binding.tabLayout.setViewPager(binding.viewPager)
        // Marks the first tab as selected at start, matching the pager's initial page 0.
        binding.tabLayout.onPageSelected(0)
    }

    override fun setListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Both pages get every change, including the empty text set by deleteIv, so the
                // hidden tab is filtered as well.
                assetListFragment!!.setSearchContent(s.toString())
                hotListFragment!!.setSearchContent(s.toString())

                // Whitespace-only text counts as empty for the clear button, but the untrimmed
                // text is still passed to the fragments.
                if (s.toString().trim().isEmpty()) {
                    binding.deleteIv.visibility = View.GONE
                } else {
                    binding.deleteIv.visibility = View.VISIBLE
                }
            }

        })

        binding.toolbar.llSelectChain.setOnClickListener {
            showSelectChainPop()
        }

        binding.deleteIv.setOnClickListener {
            // Clearing goes through afterTextChanged, which resets both pages' search and hides
            // this button.
            binding.etSearch.setText("")
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Each time the asset tab is selected, its onResume work is rerun by calling it
                // directly; the hot-token page gets no such call.
                if (position == 0) {
                    assetListFragment!!.onResume()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}

        })
    }

    private fun showSelectChainPop() {
        val popup = SelectChainDialog(
            this, chainIndex = chainIndex
        )
        popup.setOnItemClickListener(object : SelectChainDialog.OnItemClickListener {
            override fun onSelectChainIndex(index: Int) {
                // The index is stored first so the next dialog opens on it, then the toolbar and
                // both pages are updated to match.
                chainIndex = index
                initChainInfo()
                assetListFragment!!.setChainIndex(chainIndex)
                hotListFragment!!.setChainIndex(chainIndex)
            }
        })
        // Each click builds a fresh dialog with the current index, and isDestroyOnDismiss(true)
        // releases it after it closes.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(popup)
            .show()
    }

    private fun initChainInfo() {
        // Called at start and after each chain choice, so the logo and name follow chainIndex.
        binding.toolbar.chainLogo.loadChainIcon(chainIndex, ChainUtils.getChainLogo(chainIndex))
        binding.toolbar.tvChainName.text = ChainUtils.getChainName(chainIndex)
    }
}
