/*
 * Shows the user's gas pool: a balance summary loaded through GasPoolModel, two record tabs, and a
 * recharge popup. initData attaches observers to gasPoolHomeData and state before requesting the
 * first load. Pull-to-refresh repeats that request and refreshes each record fragment the fragment
 * manager holds. Each tap on recharge builds a fresh dialog seeded with the last loaded balance.
 * Choosing a token opens SelectRechargeTokenActivity, and a selection that comes back through
 * onNewIntent is handed to the open dialog.
 */
package com.raldetro.web3.ui.user.gaspool

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityGasPoolBinding
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.toast
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.base.BaseFragment
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.ui.dialog.GasPoolRechargeDialog
import com.raldetro.web3.ui.other.CustomDescActivity
import com.raldetro.web3.utils.BigDecimalUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

class GasPoolActivity : BaseActivity<ActivityGasPoolBinding>() {
    private val viewModel by viewModels<GasPoolModel>()
    private var token: Token? = null
    private var gasPoolRechargeDialog: GasPoolRechargeDialog? = null
    /**
     * Holds the scaled total balance from the latest load, without the "$" prefix. It stays "0"
     * until the first load arrives, so a dialog opened before then receives "0".
     */
    private var gasPoolBalance: String = "0"
    private val quotaRecordFragment by lazy{
        QuotaRecordFragment.newInstance()
    }
    private val rechargeRecordFragment by lazy {
        RechargeRecordFragment.newInstance()
    }
    override fun initView() {
        initTitle(getString(R.string.user_gas_pool), R.mipmap.icon_gas_setting)
        binding.toolbar.right2Iv.setImageResource(R.mipmap.custom_desc_tips_icon)
        initTab()
        // Only pull-to-refresh is enabled here; paging, if any, belongs to the record screens
        // opened from tvAll.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnRefreshListener {
            viewModel.getGasPoolHomeData_2()
            // The pages shown are the ones held by the fragment manager, which may be restored
            // instances rather than the ones made here.
            supportFragmentManager.fragments.filterIsInstance<QuotaRecordFragment>().forEach { it.refreshData() }
            supportFragmentManager.fragments.filterIsInstance<RechargeRecordFragment>().forEach { it.refreshData() }
        }
    }

    override fun initData() {
        viewModel.gasPoolHomeData.observe(this){
            binding.smartRefreshLayout.finishRefresh()
            // A missing total falls back to "0.00" before scaling. The same scaled value is stored
            // for the dialog and shown with a "$" prefix below.
            gasPoolBalance = BigDecimalUtils.setScale(it.totalBalance?: "0.00")
            binding.tvGasPoolBalance.text = "$" + BigDecimalUtils.setScale(it.totalBalance?: "0.00")
            binding.tvPointsAmount.text = "≈$" + BigDecimalUtils.setScale(it.integralBalance?: "0.00")
            binding.tvRechargeAmount.text = "≈$" + BigDecimalUtils.setScale(it.rechargeBalance?: "0.00")
            binding.tvCulConsumptionAmount.text = "≈$" + BigDecimalUtils.setScale(it.totalConsume?: "0.00")
            // Counts are shown as given, without scaling, and a missing one shows "0".
            binding.tvCulUseNumber.text = it.totalUseCount?: "0"
            binding.tvSupportChainNumber.text = it.supportChainCount?: "0"
        }
        // A failed reload ends the spinner too; the figures shown stay as they were.
        viewModel.state.observe(this) {
            if (it == BaseViewModel.LiveDataStatus.FAILURE) binding.smartRefreshLayout.finishRefresh()
        }
        viewModel.getGasPoolHomeData_2()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The token, receive address and minimum amount are read from the arriving intent's
        // extras, and the minimum falls back to "0". They reach the dialog only if one has been
        // created. Otherwise the token is just stored.
        token = intent?.extras?.getParcelable<Token>("token")
        val receiveAddress = intent?.extras?.getString("receiveAddress")
        val minRechargeAmount = intent?.extras?.getString("minRechargeAmount")?: "0"
        gasPoolRechargeDialog?.let {
            it.setSelectToken(token!!, receiveAddress!!, minRechargeAmount)
        }

    }

    private fun initTab() {
        val titles = resources.getStringArray(R.array.gas_pool_tab).toMutableList()
        // Tab order is fixed: position 0 is quota records and position 1 is recharge records.
        // tvAll's click handler relies on this order.
        val fragments = arrayListOf<BaseFragment<out ViewBinding>>(quotaRecordFragment, rechargeRecordFragment)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }
        // The limit equals the tab count, two here, so both pages stay created while the other is
        // shown.
        binding.viewPager.offscreenPageLimit = titles.size
        // Titles are looked up by page position, so the gas_pool_tab array needs at least as many
        // entries as there are fragments.
        TabLayoutMediator(binding.tabLayout, binding.viewPager.viewPager2) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }


    override fun setListener() {
        binding.bntRecharge.onClick {
           showRechargePop()
        }
        binding.bntWithdraw.onClick {
            toast(getString(R.string.not_open))
        }
        binding.tvAll.onClick {
            // Opens the full list that matches the selected tab. Index 0 opens quota records, and
            // any other index opens recharge records.
            if(binding.viewPager.viewPager2.currentItem == 0){
                jump(this, QuotaRecordActivity::class.java)
            }else{
                jump(this, RechargeRecordActivity::class.java)
            }
        }
        binding.toolbar.rightIv.onClick {
            jump(this, GasPoolSettingActivity::class.java)
        }
        binding.llWithdraw.onClick {
            toast(getString(R.string.not_open))
        }
        binding.toolbar.right2Iv.onClick {
            val bundel = Bundle()
            bundel.putString("type", "GASPOOL_DESC")
            jump(this, CustomDescActivity::class.java, bundel)
        }
    }

    private fun showRechargePop() {
        // A new dialog replaces the previous reference on every tap. It captures gasPoolBalance as
        // it is at that moment, so a later refresh does not update an open dialog.
        gasPoolRechargeDialog  = GasPoolRechargeDialog(this, gasPoolBalance)
        gasPoolRechargeDialog!!.setOnClickListener(object :GasPoolRechargeDialog.OnClickListener{
            override fun onSelectToken() {
                jump(
                    this@GasPoolActivity,
                    SelectRechargeTokenActivity::class.java
                )
            }

            // Confirming needs no action from this screen.
            override fun onConfirm() {
            }

        })
        XPopup.Builder(this)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .setPopupCallback(object : XPopupCallback {
                override fun onShow(popupView: BasePopupView) {}
                // Each dismissal tears down the dialog's baseGasView. Because the builder destroys
                // the popup on dismiss, the next tap must build a new one.
                override fun onDismiss(popupView: BasePopupView) {
                    gasPoolRechargeDialog?.baseGasView?.onDestory()
                }

                // Returning true reports the back press as handled by this callback.
                override fun onBackPressed(popupView: BasePopupView): Boolean {
                    return true
                }

                override fun onKeyBoardStateChanged(
                    popupView: BasePopupView,
                    height: Int
                ) {
                }

                override fun beforeShow(popupView: BasePopupView) {}
                override fun beforeDismiss(popupView: BasePopupView) {}
                override fun onDrag(
                    popupView: BasePopupView,
                    value: Int,
                    percent: Float,
                    upOrLeft: Boolean
                ) {

                }

                override fun onCreated(popupView: BasePopupView) {}
                override fun onClickOutside(popupView: BasePopupView) {}
            })
            .asCustom(gasPoolRechargeDialog)
            .show()
    }

    override fun isUseImmersionBar() = true

    override fun getNavigationBarColor() = R.color.color_F6F7F8
}
