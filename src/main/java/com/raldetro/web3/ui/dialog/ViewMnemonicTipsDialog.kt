/*
 * Bottom sheet shown before a mnemonic is revealed. Its confirm button stays disabled and grey
 * while a countdown runs, then it is restyled and enabled. The countdown is an Interval started in
 * onCreate and torn down both when the user confirms and when the popup is destroyed, so its
 * callbacks stop updating the button once the sheet is gone.
 */
package com.raldetro.web3.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.raldetro.web3.R
import com.raldetro.web3.helper.interval.Interval
import com.lxj.xpopup.core.BottomPopupView
import java.util.concurrent.TimeUnit

class ViewMnemonicTipsDialog(context: Context) : BottomPopupView(context) {
    private var onItemClickListener: OnItemClickListener? = null
    private val interval = Interval(3, 1, TimeUnit.SECONDS, 0)

    @SuppressLint("SetTextI18n", "MissingInflatedId")
    override fun onCreate() {
        super.onCreate()
        val confirmBnt = findViewById<AppCompatButton>(R.id.bnt_confirm)
        confirmBnt.setOnClickListener {
            // The listener runs before the countdown is stopped and the sheet is dismissed.
            onItemClickListener?.onConfirm()
            stop()
            dismiss()
        }
        // Keep the button disabled for a 3-second countdown
        interval.subscribe { count ->
            val second = 3 - count
            confirmBnt.text = context.getString(R.string.view_mnemonic) + "($second)"
            // Disabled is re-applied on every tick, so the button cannot be tapped until finish
            // runs.
            confirmBnt.isEnabled = false
            confirmBnt.setTextColor(ContextCompat.getColor(context, R.color.color_878B99))
        }.finish {
            confirmBnt.text = context.getString(R.string.view_mnemonic)
            confirmBnt.setTextColor(ContextCompat.getColor(context, R.color.color_111111))
            // The button gets its outlined background drawable only here. The tick callback
            // changes only the text, text color and enabled state.
            confirmBnt.setBackgroundResource(R.drawable.bg_stroke_111111_100dp)
            confirmBnt.isEnabled=true
        }.start()
    }

    /**
     * Calls both stop and cancel. It runs on confirm and again in onDestroy, so it can be called
     * twice in one dialog's life.
     */
    private fun stop() {
        interval.stop()
        interval.cancel()
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_view_mnemonic_tips
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onConfirm()
    }

    override fun onDestroy() {
        stop()
        super.onDestroy()
    }

}
