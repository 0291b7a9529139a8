// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts.LineChart): a view that draws
// its LineData as lines (straight or smoothed) scaled into the view, with the optional fill under the
// line, the point values and x-axis labels, and an x animation. Touch, drag and zoom settings are only
// kept: this chart reacts to no gestures.
package com.github.mikephil.charting.charts

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.ceil

class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    val axisLeft = YAxis()
    val axisRight = YAxis()
    val xAxis = XAxis()
    val legend = Legend()
    val description = Description()

    var data: LineData? = null
        set(value) {
            field = value
            invalidate()
        }

    var isDragEnabled = true
    private var touchEnabled = true
    private var scaleEnabled = true
    private var pinchZoom = false

    /** Fixed content insets in px; null: worked out from the axis labels and the extra offsets. */
    private var viewPortOffsets: RectF? = null
    private val extraOffsets = RectF()
    private var phaseX = 1f

    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val defaultFormatter = object : ValueFormatter() {}

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    fun setScaleEnabled(enabled: Boolean) {
        scaleEnabled = enabled
    }

    fun setPinchZoom(enabled: Boolean) {
        pinchZoom = enabled
    }

    /** Insets of the drawing area from the view's edges, in px. */
    fun setViewPortOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        viewPortOffsets = RectF(left, top, right, bottom)
        invalidate()
    }

    /** Space added around the drawing area, in dp (when no view-port offsets are set). */
    fun setExtraOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        extraOffsets.set(dp(left), dp(top), dp(right), dp(bottom))
        invalidate()
    }

    /** Draws the lines in from left to right over the duration. */
    fun animateX(durationMillis: Int, easing: TimeInterpolator) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis.toLong()
            interpolator = easing
            addUpdateListener {
                phaseX = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    private fun dp(value: Float) = value * density

    override fun onDraw(canvas: Canvas) {
        // With no data this stub draws nothing, while MPAndroidChart's chart draws its no-data
        // text.
        val data = data ?: return
        val entries = data.dataSets.flatMap { it.entries }
        if (entries.isEmpty()) return
        val dataXMin = entries.minOf { it.x }
        val dataXMax = entries.maxOf { it.x }
        val xMin = if (xAxis.axisMinimum.isNaN()) dataXMin else xAxis.axisMinimum
        val xMax = if (xAxis.axisMaximum.isNaN()) dataXMax else xAxis.axisMaximum
        var yMin = entries.minOf { it.y }
        var yMax = entries.maxOf { it.y }
        if (yMin == yMax) {
            yMin -= 1f
            yMax += 1f
        }
        // 10% room above and below the values, as the value axis leaves.
        val ySpace = (yMax - yMin) * 0.1f
        yMin -= ySpace
        yMax += ySpace

        textPaint.textSize = dp(xAxis.textSize)
        val labelHeight = if (xAxis.isEnabled) textPaint.fontSpacing + dp(5f) else 0f
        val onTop = xAxis.position == XAxis.XAxisPosition.TOP
        val content = viewPortOffsets?.let { RectF(it.left, it.top, width - it.right, height - it.bottom) }
            ?: RectF(
                dp(MIN_OFFSET_DP) + extraOffsets.left,
                dp(MIN_OFFSET_DP) + extraOffsets.top + (if (onTop) labelHeight else 0f),
                width - dp(MIN_OFFSET_DP) - extraOffsets.right,
                height - dp(MIN_OFFSET_DP) - extraOffsets.bottom - (if (onTop) 0f else labelHeight)
            )
        val xRange = if (xMax > xMin) xMax - xMin else 1f
        val toPoint = { x: Float, y: Float ->
            PointF(
                content.left + (x - xMin) / xRange * content.width(),
                content.bottom - (y - yMin) / (yMax - yMin) * content.height()
            )
        }

        if (xAxis.isEnabled) drawXAxis(canvas, content, xMin, xMax, xRange)
        val shownUpTo = dataXMin + phaseX * (dataXMax - dataXMin)
        for (set in data.dataSets) {
            val shown = set.entries.filter { it.x <= shownUpTo }
            drawDataSet(canvas, set, content, shown.map { toPoint(it.x, it.y) })
            if (set.valuesDrawn) {
                textPaint.textSize = dp(set.valueTextSize)
                textPaint.color = set.valueTextColor
                // An unset formatter prints Float.toString here, so 1 shows as 1.0;
                // MPAndroidChart's default formatter picks its decimal digits from the data
                // instead. The x-axis labels below fall back the same way.
                val formatter = set.valueFormatter ?: defaultFormatter
                shown.forEach {
                    val label = formatter.getPointLabel(it)
                    val point = toPoint(it.x, it.y)
                    if (label.isNotEmpty()) canvas.drawText(label, point.x, point.y - dp(5f), textPaint)
                }
            }
        }
    }

    private fun drawDataSet(canvas: Canvas, set: LineDataSet, content: RectF, points: List<PointF>) {
        if (points.isEmpty()) return
        val line = Path()
        line.moveTo(points[0].x, points[0].y)
        for (i in 1 until points.size) {
            val prev = points[i - 1]
            val cur = points[i]
            if (set.mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                val midX = (prev.x + cur.x) / 2
                line.cubicTo(midX, prev.y, midX, cur.y, cur.x, cur.y)
            } else {
                line.lineTo(cur.x, cur.y)
            }
        }
        if (set.filled && points.size > 1) {
            val fill = Path(line)
            fill.lineTo(points.last().x, content.bottom)
            fill.lineTo(points[0].x, content.bottom)
            fill.close()
            val drawable = set.fillDrawable
            if (drawable != null) {
                canvas.save()
                canvas.clipPath(fill)
                drawable.setBounds(content.left.toInt(), content.top.toInt(), content.right.toInt(), content.bottom.toInt())
                drawable.draw(canvas)
                canvas.restore()
            } else {
                paint.style = Paint.Style.FILL
                // The fill takes the line colour here, while MPAndroidChart fills with the data
                // set's separate fill colour.
                paint.color = set.color
                paint.alpha = FILL_ALPHA
                canvas.drawPath(fill, paint)
            }
        }
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dp(set.lineWidth)
        if (set.mode == LineDataSet.Mode.LINEAR) {
            for (i in 1 until points.size) {
                paint.color = set.getColor(i - 1)
                canvas.drawLine(points[i - 1].x, points[i - 1].y, points[i].x, points[i].y, paint)
            }
        } else {
            paint.color = set.color
            canvas.drawPath(line, paint)
        }
    }

    /** Labels (and grid lines) every interval: about six over the range, a multiple of the granularity if on. */
    private fun drawXAxis(canvas: Canvas, content: RectF, xMin: Float, xMax: Float, xRange: Float) {
        textPaint.textSize = dp(xAxis.textSize)
        textPaint.color = xAxis.textColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dp(1f)
        paint.color = Color.GRAY
        val onTop = xAxis.position == XAxis.XAxisPosition.TOP
        val labelY = if (onTop) content.top - dp(5f) - textPaint.descent() else content.bottom + dp(5f) - textPaint.ascent()
        // The interval is the plain range / 6 here, so a range of 10 gives labels 1.667 apart;
        // MPAndroidChart first rounds the interval to a round number.
        var interval = xRange / LABEL_COUNT
        if (xAxis.isGranularityEnabled && xAxis.granularity > 0) {
            interval = maxOf(ceil(interval / xAxis.granularity) * xAxis.granularity, xAxis.granularity)
        }
        val formatter = xAxis.valueFormatter ?: defaultFormatter
        var x = ceil(xMin / interval) * interval
        while (x <= xMax) {
            val px = content.left + (x - xMin) / xRange * content.width()
            if (xAxis.gridLinesDrawn) canvas.drawLine(px, content.top, px, content.bottom, paint)
            canvas.drawText(formatter.getFormattedValue(x), px, labelY, textPaint)
            x += interval
        }
        if (xAxis.axisLineDrawn) {
            val y = if (onTop) content.top else content.bottom
            canvas.drawLine(content.left, y, content.right, y, paint)
        }
    }

    private companion object {
        const val MIN_OFFSET_DP = 15f
        const val LABEL_COUNT = 6
        const val FILL_ALPHA = 85
    }
}
