/*
 * Bottom sheet shown before connecting to a dapp. It displays the URL and requires a risk checkbox
 * whose label contains a colored, tappable link; the link opens DappRiskDisclosureDialog, and
 * accepting there ticks the box. Confirming with the box ticked appends the URL to a
 * comma-separated list in MMKVUtils when the second checkbox is also ticked, then notifies the
 * OnClickListener and dismisses. A custom touch listener sends link taps to the span and leaves
 * other taps to toggle the checkbox.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.raldetro.web3.R
import com.raldetro.web3.databinding.DialogConnectDappBinding
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.toast
import com.raldetro.web3.utils.MMKVUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

/**
 * 连接dapp弹窗
 */
class ConnectDappDialog(private val context: Context, private val url: String) :
    BottomPopupView(context) {


    /**
     * Bound from popupImplView in onCreate, so it must not be read before the popup is created;
     * showDappRiskDisclosurePop relies on this too.
     */
    private lateinit var binding: DialogConnectDappBinding
    private var onClickListener: OnClickListener? = null


    override fun onCreate() {
        super.onCreate()

        binding = DialogConnectDappBinding.bind(popupImplView)
        binding.tvDappUrl.text = url

        val riskDisclosureStr = context.getString(R.string.connect_dapp_risk_disclosure)
        val ssBuilder = SpannableStringBuilder()
            .append(riskDisclosureStr)
            .append("\u200b")

        // Finds the link phrase inside the full label, and the end uses the phrase's trimmed
        // length, so trailing whitespace is neither colored nor clickable; e.g. a phrase starting
        // at index 10 with trimmed length 15 gives the range 10 to 25.
        val riskStrStart = riskDisclosureStr.indexOf(resources.getString(R.string.risk_disclosure))
        val riskStrEnd = riskStrStart + resources.getString(R.string.risk_disclosure).trim().length

        ssBuilder.setSpan(
            riskDisclosureClick,
            riskStrStart,
            riskStrEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssBuilder.setSpan(
            ForegroundColorSpan(
                context.getColor(R.color.color_2F75D3)
            ),
            riskStrStart,
            riskStrEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.cbRisk.setText(ssBuilder)
        binding.cbRisk.movementMethod = LinkMovementMethod.getInstance()

        binding.bntCancel.onClick {
            dismiss()
        }
        binding.bntLink.onClick {

            if (!binding.cbRisk.isChecked) {
                context.getString(R.string.connect_dapp_risk_disclosure_tips).toast()
                return@onClick
            }
            if (binding.cbTips.isChecked) {
                // The stored string is split on commas, the URL appended and the list joined
                // again, so the URL is added even if it is already present.
                val urls = MMKVUtils.getConnectDappSwitchUrl()?.split(",")?.toMutableList()
                urls?.add(url)
                MMKVUtils.putConnectDappSwitchUrl(urls?.joinToString(",")!!)
            }

            onClickListener?.onConfirm()
            dismiss()
        }

        // A touch on the clickable span is handled here and consumed; other touches toggle the checkbox as usual
        binding.cbRisk.setOnTouchListener { v, event ->
            val textView = v as TextView
            val text = textView.text
            if (text is Spannable) {
                val action = event.action
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                    // Moves the touch point into text-layout coordinates by removing padding and
                    // adding scroll, then maps it to a character offset on that line.
                    val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
                    val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
                    val layout: Layout = textView.layout
                    val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
                    val spans = text.getSpans(offset, offset, ClickableSpan::class.java)
                    if (spans.isNotEmpty()) {
                        // DOWN over the span is consumed with no action so the checkbox does not
                        // toggle; the span fires only on UP.
                        if (action == MotionEvent.ACTION_UP) {
                            spans[0].onClick(textView)
                        }
                        return@setOnTouchListener true
                    }
                }
            }
            // Touches outside the span, and actions other than DOWN or UP, fall through to the
            // checkbox's normal handling.
            textView.onTouchEvent(event)
        }


    }


    private var riskDisclosureClick: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            showDappRiskDisclosurePop()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Drops the default underline, leaving only the color span to mark the link.
            ds.setUnderlineText(false)
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_connect_dapp
    }

    /**
     * item点击检测
     *
     * @param listener 监听
     */
    fun setOnClickListener(listener: OnClickListener?) {
        this.onClickListener = listener
    }

    interface OnClickListener {
        fun onConfirm()
    }


    /**
     * 显示dapp风险披露协议
     */
    private fun showDappRiskDisclosurePop() {
        val dialog = DappRiskDisclosureDialog(context)
        dialog.setOnClickListener(object : DappRiskDisclosureDialog.OnClickListener {
            override fun onConfirm() {
                binding.cbRisk.isChecked = true
            }
        })

        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()
    }

}
