package com.raldetro.web3.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.raldetro.web3.R

/**
 * Amount input: digits and one decimal point, with at most decimalLength digits after the point
 * and (when max_length is set) at most maxLength digits before it. With point_cannot_position the
 * point cannot be typed as the first character.
 */
class MoneyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var decimalLength: Int
    private val maxLength: Int
    private val pointCannotFirst: Boolean

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MoneyView)
        decimalLength = a.getInt(R.styleable.MoneyView_decimal_length, 2)
        maxLength = a.getInt(R.styleable.MoneyView_max_length, 0)
        pointCannotFirst = a.getBoolean(R.styleable.MoneyView_point_cannot_position, true)
        a.recycle()
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        filters = arrayOf(MoneyFilter())
    }

    /** Sets how many digits may follow the decimal point; 0 allows whole numbers only. */
    fun setDecimalLength(decimalLength: Int) {
        this.decimalLength = decimalLength
    }

    private inner class MoneyFilter : InputFilter {
        override fun filter(
            source: CharSequence, start: Int, end: Int,
            dest: Spanned, dstart: Int, dend: Int
        ): CharSequence? {
            val result = StringBuilder(dest).replace(dstart, dend, source.substring(start, end)).toString()
            if (result.isEmpty()) return null
            if (result.any { it != '.' && !it.isDigit() }) return ""
            val pointIndex = result.indexOf('.')
            if (pointIndex >= 0) {
                if (result.indexOf('.', pointIndex + 1) >= 0) return ""
                if (decimalLength <= 0) return ""
                if (pointCannotFirst && pointIndex == 0) return ""
                if (result.length - pointIndex - 1 > decimalLength) return ""
            }
            val integerLength = if (pointIndex >= 0) pointIndex else result.length
            if (maxLength > 0 && integerLength > maxLength) return ""
            return null
        }
    }
}
