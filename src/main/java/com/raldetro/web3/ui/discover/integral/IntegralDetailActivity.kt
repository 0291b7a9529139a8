/*
 * Shows a points detail screen: a list in a vertical layout backed by dataList through
 * IntegralDetailAdapter, with a title set from a string resource. initView sets the title, turns
 * on the adapter's empty view and attaches the adapter. setListener then wires the adapter's
 * header click to a time picker popup.
 */
package com.raldetro.web3.ui.discover.integral

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.IntegralDetailAdapter
import com.raldetro.web3.databinding.ActivityIntegralDetailBinding
import com.raldetro.web3.model.GroupIntegralDetail
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.dialog.TimePickerDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.TimePickerListener
import java.util.Date

/**
 * 积分详情
 */
class IntegralDetailActivity : BaseActivity<ActivityIntegralDetailBinding>() {
    private val viewModel by viewModels<IntegralViewModel>()

    private var dataList: MutableList<GroupIntegralDetail> = mutableListOf()

    /**
     * Lazy, so the adapter is built on its first use in initView, once the activity can serve as
     * its Context.
     */
    private val integralDetailAdapter: IntegralDetailAdapter by lazy {
        IntegralDetailAdapter(this, dataList)
    }

    override fun getNavigationBarColor(): Int {
        return R.color.color_FAFAFB
    }

    override fun isUseImmersionBar(): Boolean {
        return true
    }

    override fun initView() {
        val str = getString(R.string.discover_integral_detail)
        initTitle(str)
        // The empty view is switched on at setup because dataList starts with no items.
        integralDetailAdapter.showEmptyView(true)
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(this@IntegralDetailActivity)
            adapter = integralDetailAdapter
        }
    }

    override fun initData() {
    }

    override fun setListener() {
        // All three click arguments are ignored; any header click opens the picker.
        integralDetailAdapter.setOnHeaderClickListener { _, _, _ ->
            showTimePickerPop()
        }
    }

    private fun showTimePickerPop() {
        val popupView = TimePickerDialog(this)
        popupView.setTimePickerListener(
            object : TimePickerListener {
                override fun onTimeChanged(date: Date?) {
                }

                override fun onTimeConfirm(date: Date?, view: View?) {
                }

                override fun onCancel() {
                }
            }
        )
        // isDestroyOnDismiss(true) frees the popup when it closes, so each header click builds a
        // new TimePickerDialog.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(popupView).show()
    }
}
