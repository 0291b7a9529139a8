/*
 * Builds the points reward screen: a tab strip over a ViewPager holding three task center pages,
 * plus sign-in, detail and rules actions. initView runs initTab, which creates the pages, wraps
 * them in a pager adapter and binds the tab layout to the pager. setListener then wires three
 * clickable views: sign-in shows a success popup, the detail row opens IntegralDetailActivity, and
 * the rules text shows an alert built from three string resources.
 */
package com.raldetro.web3.ui.discover.integral

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.raldetro.web3.R
import com.raldetro.web3.databinding.FragmentIntegralRewardBinding
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ui.base.BaseFragment
import com.raldetro.web3.ui.dialog.CommonAlertDialog
import com.raldetro.web3.ui.dialog.SignInSuccessDialog
import com.lxj.xpopup.XPopup

/**
 * 积分激励
 */
class IntegralRewardFragment : BaseFragment<FragmentIntegralRewardBinding>() {


    companion object {
        @JvmStatic
        fun newInstance() = IntegralRewardFragment()
    }

    override fun initView() {
        initTab()
    }

    private fun initTab() {
        // getPageTitle indexes this list by page position, so the array needs at least three
        // entries or a missing title index throws.
        val mTab = resources.getStringArray(R.array.integral_tab).toMutableList()
        // Three separate instances, so each tab has its own fragment and list.
        val mFragmentArrays = arrayOf(
            IntegralTaskCenterFragment.newInstance(),
            IntegralTaskCenterFragment.newInstance(),
            IntegralTaskCenterFragment.newInstance()
        )
        val mVpAdapter: FragmentPagerAdapter =
            object :
                FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    return mFragmentArrays[position]
                }

                override fun getCount(): Int {
                    return mFragmentArrays.size
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return mTab[position]
                }

            }
        binding.viewPager.apply {
            // With three pages, a limit of 3 covers every other page, so none is destroyed while
            // swiping between tabs.
            offscreenPageLimit = 3
            adapter = mVpAdapter
        }
        binding.tabLayout.apply {
            // The pager adapter is set before binding, so the tab layout can read the titles from
            // getPageTitle.
            setViewPager(binding.viewPager)
            setSelectTextsize(18f)
        }
    }

    override fun initData() {

    }

    override fun setListener() {
        binding.tvSignIn.onClick {
            showSignInSuccessPop()
        }
        binding.llIntegralDetail.onClick {
            requireActivity().jump(IntegralDetailActivity::class.java)
        }
        binding.tvIntegralRule.onClick {
            val dialogTitle = getString(R.string.dialog_points_rules)
            val dialogContent = getString(R.string.dialog_integral_reward_rule_content)
            val dialogBnt = getString(R.string.dialog_str_i_already_know)
            showCommonAlertPop(dialogTitle, dialogContent, dialogBnt)
        }
    }

    private fun showSignInSuccessPop() {
        val popupView = SignInSuccessDialog(requireContext())
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .asCustom(popupView).show()
    }

    private fun showCommonAlertPop(title: String, content: String, bntStr: String) {
        val popupView = CommonAlertDialog(requireContext(), title, content, bntStr)
        // Touching outside does not close the alert, so it closes only through its own controls.
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .asCustom(popupView).show()
    }

}
