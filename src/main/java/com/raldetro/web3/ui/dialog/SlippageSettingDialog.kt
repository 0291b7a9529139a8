/*
 * Bottom sheet for choosing swap slippage. The user picks one of four preset tabs or types a
 * custom percentage. Both paths write to mSlippageValue, and confirm passes that string to the
 * listener. Typing a value hides the tab indicator and clears the preset choice. Picking a tab
 * empties the text field and re-enables confirm.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.raldetro.web3.R
import com.raldetro.web3.databinding.DialogExchangeSlipPointBinding
import com.raldetro.web3.ext.color
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.string
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lxj.xpopup.core.BottomPopupView

class SlippageSettingDialog(context: Context) : BottomPopupView(context) {

    private lateinit var mBinding: DialogExchangeSlipPointBinding
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * The default "1" matches tab index 2 ("1%"), which initTab selects.
     */
    private var mSlippageValue: String="1"

    override fun onCreate() {
        super.onCreate()
        // The binding must be set here, before initTab and the listeners below use it.
        mBinding = DialogExchangeSlipPointBinding.bind(getPopupImplView())
        initTab()

        mBinding.tvErrorTips.apply {
            // Only the first character of the tips text is colored red.
            this.text = SpannableString(this@SlippageSettingDialog.string(R.string.conversion_spot_tips)).apply {
                setSpan(ForegroundColorSpan(color( R.color.color_ce2020)),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        mBinding.ibClose.onClick{
            dismiss()
        }
        mBinding.bntConfirm.setOnClickListener {
            onItemClickListener?.onConfirm(mSlippageValue)
            dismiss()
        }
        // Confirm starts enabled because the default value is valid.
        btnState(true)

        mBinding.edPoint.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.bntConfirm.isEnabled = !s.toString().isNullOrEmpty()
                btnState(!s.toString().isNullOrEmpty())
                if (!s.isNullOrEmpty()) {
                    // Text that will not parse, such as ".", returns early and keeps the previous
                    // mSlippageValue.
                    var value = s.toString().toDoubleOrNull() ?: return
                    // Slippage is capped at 40%
                    if (value > 40.0) {
                        // For example, typing "55" rewrites the field to "40" and puts the cursor
                        // after both digits. That setText fires onTextChanged again with "40",
                        // which passes the cap.
                        mBinding.edPoint.setText("40")
                        mBinding.edPoint.setSelection(2)
                        value = 40.0
                    }
                    // Double.toString is used here, so a typed "2" is sent as "2.0" while the
                    // preset tab sends "2".
                    mSlippageValue = value.toString()
                    // A transparent indicator shows that no preset applies while a custom value is
                    // typed.
                    mBinding.tablelayout.setIndicatorColor(this@SlippageSettingDialog.color(com.luck.picture.lib.R.color.ps_color_transparent))
                    mBinding.tablelayout.textSelectColor = this@SlippageSettingDialog.color(R.color.black)
                } else {
                    mBinding.tablelayout.setIndicatorColor(this@SlippageSettingDialog.color(R.color.white))
                    mBinding.tablelayout.textSelectColor = this@SlippageSettingDialog.color(R.color.black)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

    }

    /**
     * Enabled state, background and text color are always set together, so the button never looks
     * active while disabled.
     */
    private fun btnState(isEnable:Boolean){
        if (!isEnable){
            mBinding.bntConfirm.setBackgroundResource(R.drawable.bg_solid_1a8b9b8f_100dp)
            mBinding.bntConfirm.setTextColor(ContextCompat.getColor(context,R.color.black_30))
            mBinding.bntConfirm.isEnabled = false
        }else{
            mBinding.bntConfirm.isEnabled = true
            mBinding.bntConfirm.setBackgroundResource(R.drawable.bnt_background_200dp)
            mBinding.bntConfirm.setTextColor(ContextCompat.getColor(context,R.color.black))
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_exchange_slip_point
    }

    private fun initTab() {
        // Labels and values are parallel arrays, matched by tab position.
        val mTabEntities = arrayOf("0.3%","0.5%","1%","2%")
        val mValues =  arrayOf("0.3","0.5","1","2")
        mBinding.tablelayout.setTabData(mTabEntities)

        mBinding.tablelayout.currentTab = 2

        mBinding.tablelayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Clearing the field fires onTextChanged with empty text, which disables confirm.
                // The btnState(true) call below must come after this to turn it back on.
                mBinding!!.edPoint.setText("")
                mSlippageValue = mValues[position]
                btnState(true)
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {

        fun onConfirm(slipPoint:String)

    }

}
