/*
 * The transformation draws the cropped source through a shader onto a pooled bitmap. equals,
 * hashCode and the disk cache key are built from the same four constructor values plus the ID, so
 * Glide treats instances with equal parameters as one transformation when caching.
 */
package com.raldetro.web3.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Centre-crops the image into a rounded rectangle of the given corner radius (a radius of half the
 * size or more gives a circle), inset by margin, and draws a border of borderWidth pixels around it.
 */
class GlideCircleTransformWithBorder(
    private val radius: Int,
    private val margin: Int = 0,
    private val borderColor: Int,
    private val borderWidth: Int
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        // ARGB_8888 with alpha set lets pixels outside the rounded rectangle stay transparent.
        val result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        // A stroke is centred on its path, so the rectangle is inset by half the border width:
        // margin 4 and border 2 on a 100x100 output give 5..95, and the stroke's outer edge lands
        // at 4.
        val half = borderWidth / 2f
        val rect = RectF(margin + half, margin + half, outWidth - margin - half, outHeight - margin - half)
        // The radius is capped at half the rectangle's smaller side, so an oversized radius gives
        // a circle on square output and rounded ends on non-square output.
        val r = minOf(radius.toFloat(), rect.width() / 2, rect.height() / 2)
        val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // The source is already cropped to the output size, so the shader maps it one-to-one
            // onto the canvas; CLAMP only repeats edge pixels outside it.
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        canvas.drawRoundRect(rect, r, r, imagePaint)
        if (borderWidth > 0) {
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = borderColor
                strokeWidth = borderWidth.toFloat()
            }
            canvas.drawRoundRect(rect, r, r, borderPaint)
        }
        // Detaches the canvas from the result bitmap before it is returned.
        canvas.setBitmap(null)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Charsets.UTF_8))
        // Sixteen bytes hold the four ints after the ID, so differently configured instances get
        // distinct disk cache entries.
        messageDigest.update(ByteBuffer.allocate(16).putInt(radius).putInt(margin).putInt(borderColor).putInt(borderWidth).array())
    }

    override fun equals(other: Any?) = other is GlideCircleTransformWithBorder && other.radius == radius &&
            other.margin == margin && other.borderColor == borderColor && other.borderWidth == borderWidth

    override fun hashCode() = listOf(ID, radius, margin, borderColor, borderWidth).hashCode()

    companion object {
        private const val ID = "com.raldetro.web3.utils.GlideCircleTransformWithBorder"
    }
}
