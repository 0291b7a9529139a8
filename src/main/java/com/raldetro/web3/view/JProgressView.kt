/*
 * Attributes set colours, stroke widths, max and the starting progress once in init. The progress
 * setter clamps and invalidates. onDraw centres a square oval in the padded area with room for the
 * thicker stroke, draws the full background ring, then the progress arc over it.
 */
package com.raldetro.web3.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.raldetro.web3.R
import kotlin.math.min

/**
 * Ring progress: a background circle with an arc from 12 o'clock covering progress / max of the
 * ring. Used as the quote-refresh countdown.
 */
class JProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val max: Float
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()

    /** Current value, clamped to 0..max. */
    var progress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, max)
            invalidate()
        }

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.JProgressView, defStyleAttr, 0)
        // max is read before progress is assigned below, because the setter clamps against it.
        max = a.getFloat(R.styleable.JProgressView_progress_value_max, 10f)
        valuePaint.color = a.getColor(R.styleable.JProgressView_progress_color, Color.BLACK)
        bgPaint.color = a.getColor(R.styleable.JProgressView_progress_color_background, Color.LTGRAY)
        bgPaint.strokeWidth =
            a.getDimension(R.styleable.JProgressView_progress_paint_bg_width, 2 * density)
        valuePaint.strokeWidth =
            a.getDimension(R.styleable.JProgressView_progress_paint_value_width, 2 * density)
        // Assigned through the setter, so the initial value is clamped too.
        progress = a.getFloat(R.styleable.JProgressView_progress_value, 0f)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Both strokes are centred on the oval, so the wider one is subtracted to keep either from
        // being cut at the edge: 100 px of content with a 6 px stroke gives a 94 px oval.
        val stroke = maxOf(bgPaint.strokeWidth, valuePaint.strokeWidth)
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) - stroke
        // Nothing is drawn when padding and stroke leave no room.
        if (size <= 0) return
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f
        oval.set(left, top, left + size, top + size)
        canvas.drawOval(oval, bgPaint)
        // The max check guards the division. With max 10 and progress 2.5 the sweep is 90 degrees
        // clockwise from -90, the top of the ring.
        if (max > 0f && progress > 0f) {
            canvas.drawArc(oval, -90f, 360f * progress / max, false, valuePaint)
        }
    }
}
