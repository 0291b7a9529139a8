/*
 * Attributes are read once in init into fixed paints and CENTER_CROP is forced. Each onDraw
 * recomputes the centre and radii from the current size and padding, fills the background circle,
 * clips the superclass's drawing to the image circle, then strokes the border over it.
 */
package com.raldetro.web3.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.raldetro.web3.R
import kotlin.math.min

/**
 * ImageView that shows its image centre-cropped into a circle, with an optional border and an
 * optional fill behind the image.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val borderColor: Int
    private val borderWidth: Int
    /** When true the image fills the whole circle and the border is drawn over its edge. */
    private val borderOverlay: Boolean
    private val circleBackgroundColor: Int

    private val clipPath = Path()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0)
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0)
        borderColor = a.getColor(R.styleable.CircleImageView_civ_border_color, Color.BLACK)
        borderOverlay = a.getBoolean(R.styleable.CircleImageView_civ_border_overlay, false)
        circleBackgroundColor =
            a.getColor(R.styleable.CircleImageView_civ_circle_background_color, Color.TRANSPARENT)
        a.recycle()
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth.toFloat()
        backgroundPaint.color = circleBackgroundColor
        // Forced after reading attributes so the drawable covers the whole content box the circle
        // is cut from.
        scaleType = ScaleType.CENTER_CROP
    }

    override fun onDraw(canvas: Canvas) {
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        val cx = paddingLeft + contentWidth / 2f
        val cy = paddingTop + contentHeight / 2f
        // The circle fits the smaller content side: a 120x80 content area gives radius 40.
        val outerRadius = min(contentWidth, contentHeight) / 2f
        // Without overlay the image shrinks by the full border width to sit inside the ring:
        // radius 40 and border 4 give an image radius of 36.
        val imageRadius = if (borderOverlay) outerRadius else outerRadius - borderWidth

        if (circleBackgroundColor != Color.TRANSPARENT) {
            canvas.drawCircle(cx, cy, imageRadius, backgroundPaint)
        }
        clipPath.reset()
        clipPath.addCircle(cx, cy, imageRadius, Path.Direction.CW)
        // save and restore limit the clip to the image, so the border drawn afterwards is not
        // clipped.
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
        if (borderWidth > 0) {
            // The stroke is centred half a width inside the outer radius, so the ring spans up to
            // the outer radius exactly: with 40 and 4 its centre is at 38, covering 36..40.
            canvas.drawCircle(cx, cy, outerRadius - borderWidth / 2f, borderPaint)
        }
    }
}
