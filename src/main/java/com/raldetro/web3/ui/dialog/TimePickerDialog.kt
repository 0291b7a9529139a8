/*
 * setup fills each wheel with a NumberWheelAdapter over a min..max range, so a wheel's item index
 * is its value minus min, and value() reads the selection back through the adapter. Changing the
 * year or month rebuilds the day wheel in updateDays before the listener hears of the change, so
 * selectedDate does not pair a day with a month too short for it. selectedDate builds the Date
 * from all six wheels in the device's default time zone. The listener is optional; without one the
 * buttons only close the sheet.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.listener.TimePickerListener
import com.raldetro.web3.R
import com.raldetro.web3.databinding.DialogTimePickerBinding
import java.util.Calendar
import java.util.Date

/**
 * Bottom sheet with year / month / day / hour / minute / second wheels, starting at the current
 * time. Every wheel change is reported through onTimeChanged; the confirm button reports
 * onTimeConfirm and the close button onCancel, both closing the sheet.
 */
class TimePickerDialog(context: Context) : BottomPopupView(context) {

    private lateinit var mBinding: DialogTimePickerBinding
    private var timePickerListener: TimePickerListener? = null

    /** Years offered: the last YEAR_RANGE years up to the current one. */
    private val endYear = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * The year wheel holds YEAR_RANGE + 1 entries, 11 with a range of 10, from startYear to
     * endYear inclusive, so no later year can be picked.
     */
    private val startYear = endYear - YEAR_RANGE

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_time_picker
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogTimePickerBinding.bind(getPopupImplView())
        val now = Calendar.getInstance()

        mBinding.year.setup(startYear, endYear, now.get(Calendar.YEAR))
        // Calendar months are 0-based, so the wheel shows 1..12 and the +1 here and the -1 in
        // updateDays and selectedDate convert between the two.
        mBinding.month.setup(1, 12, now.get(Calendar.MONTH) + 1)
        // The day wheel starts with the current month's length, and updateDays keeps it in step
        // after that.
        mBinding.day.setup(1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH))
        mBinding.hour.setup(0, 23, now.get(Calendar.HOUR_OF_DAY))
        mBinding.min.setup(0, 59, now.get(Calendar.MINUTE))
        mBinding.second.setup(0, 59, now.get(Calendar.SECOND))

        // A new year or month changes how many days there are.
        mBinding.year.setOnItemSelectedListener { updateDays(); onWheelChanged() }
        mBinding.month.setOnItemSelectedListener { updateDays(); onWheelChanged() }
        listOf(mBinding.day, mBinding.hour, mBinding.min, mBinding.second).forEach {
            it.setOnItemSelectedListener { onWheelChanged() }
        }

        mBinding.bntConfirm.setOnClickListener {
            timePickerListener?.onTimeConfirm(selectedDate(), it)
            dismiss()
        }
        mBinding.closeIv.setOnClickListener {
            timePickerListener?.onCancel()
            dismiss()
        }
    }

    fun setTimePickerListener(listener: TimePickerListener) {
        timePickerListener = listener
    }

    private fun onWheelChanged() {
        timePickerListener?.onTimeChanged(selectedDate())
    }

    private fun updateDays() {
        val calendar = Calendar.getInstance().apply {
            // clear() drops the current time fields, so only the year and month set here decide
            // the month length.
            clear()
            set(mBinding.year.value(), mBinding.month.value() - 1, 1)
        }
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // A selected day past the new month's end is pulled back: 31 becomes 30 on a switch to a
        // 30-day month. The adapter is replaced, so the current item is set again.
        mBinding.day.setup(1, maxDay, minOf(mBinding.day.value(), maxDay))
    }

    private fun selectedDate(): Date {
        return Calendar.getInstance().apply {
            // clear() sets the milliseconds to zero, so the Date holds whole seconds.
            clear()
            set(
                mBinding.year.value(), mBinding.month.value() - 1, mBinding.day.value(),
                mBinding.hour.value(), mBinding.min.value(), mBinding.second.value()
            )
        }.time
    }

    private fun WheelView.setup(min: Int, max: Int, current: Int) {
        setCyclic(false)
        setAdapter(NumberWheelAdapter(min, max))
        // The item index is the offset from min: current 2024 with min 2015 selects index 9.
        setCurrentItem(current - min)
    }

    /**
     * Works only on wheels prepared by setup, because it casts the adapter to NumberWheelAdapter.
     */
    private fun WheelView.value(): Int = (adapter as NumberWheelAdapter).valueAt(currentItem)

    /** The whole numbers min..max, shown with at least two digits. */
    private class NumberWheelAdapter(private val min: Int, private val max: Int) : WheelAdapter<String> {
        override fun getItemsCount(): Int = max - min + 1

        override fun getItem(index: Int): String = String.format("%02d", valueAt(index))

        // The inverse of valueAt; getItem pads with zeros, and toInt reads "05" as 5.
        override fun indexOf(item: String): Int = item.toInt() - min

        // The index is clamped, so an out-of-range currentItem gives min or max and never a value
        // outside the wheel.
        fun valueAt(index: Int): Int = min + index.coerceIn(0, max - min)
    }

    companion object {
        private const val YEAR_RANGE = 10
    }
}
