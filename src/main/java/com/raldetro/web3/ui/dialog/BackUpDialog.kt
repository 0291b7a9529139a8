/*
 * Centered backup-reminder popup whose skip button stays disabled during a five-second countdown
 * while confirm works at once. onCreate wires both buttons and starts the Interval. Each button,
 * and onDestroy, stops the Interval before the popup goes away. The host supplies the confirm
 * action through setOnItemClickListener.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.raldetro.web3.R
import com.raldetro.web3.helper.interval.Interval
import com.lxj.xpopup.core.CenterPopupView
import java.util.concurrent.TimeUnit

class BackUpDialog(context: Context) : CenterPopupView(context) {

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * subscribe shows 5 - count beside the skip label, e.g. "(3)" when count is 2.
     */
    private val interval = Interval(5, 1, TimeUnit.SECONDS, 0)

    override fun onCreate() {
        super.onCreate()
        val bntDialogCancle = findViewById<AppCompatButton>(R.id.bnt_dialog_cancle)
        // The listener runs before stop and dismiss, so it acts while the popup is still showing.
        findViewById<AppCompatButton>(R.id.bnt_dialog_confirm).setOnClickListener {
            onItemClickListener?.onConfirm()
            stop()
            dismiss()
        }
        findViewById<AppCompatButton>(R.id.bnt_dialog_cancle).setOnClickListener {
            stop()
            dismiss()
        }

        // Keep the cancel button disabled with a countdown until the interval finishes
        interval.subscribe { _, count ->
            bntDialogCancle.text = context.getString(R.string.not_backup) + "(" + (5 - count) + ")"
            bntDialogCancle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_5F6277
                )
            )
            // Disabled on each tick and re-enabled only in finish.
            bntDialogCancle.isEnabled = false
        }.finish { _, _ ->
            bntDialogCancle.text = context.getString(R.string.not_backup)
            bntDialogCancle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_111111
                )
            )
            bntDialogCancle.isEnabled = true
        }.start()

    }


    /**
     * Called from both buttons and from onDestroy, so it can run more than once for one popup.
     */
    private fun stop() {
        interval.stop()
        interval.cancel()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_back_up
    }

    /**
     * Passing null clears the listener; confirm then only dismisses.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    override fun onDestroy() {
        stop()
        super.onDestroy()
    }

    interface OnItemClickListener {
        fun onConfirm()
    }
}
