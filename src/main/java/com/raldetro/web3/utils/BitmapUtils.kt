/*
 * Renders Android views into bitmaps and saves bitmaps as JPEG images in the shared Pictures
 * collection. Each capture method sizes a Bitmap in its own way (summed child heights, measured
 * size, current size, or first-child measured height) and then draws the view onto a Canvas backed
 * by that bitmap. saveBitmapToGallery picks MediaStore insertion on Android Q and later, or a
 * direct file write plus a media-scanner broadcast before Q. Both save paths use the same album
 * subfolder and a timestamped file name, and return the resulting Uri, or null when saving fails.
 */
package com.raldetro.web3.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.widget.NestedScrollView
import com.nordaza.klinelib.view.ScrollView
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object BitmapUtils {
    // 将 ScrollView 的内容截图为 Bitmap
    fun captureScrollView(scrollView: NestedScrollView): Bitmap {
        // Height is the sum of all direct children's heights, so the bitmap covers the full
        // scrollable content and not just the visible window; children of 300 and 1200 px give
        // 1500.
        var totalHeight = 0
        for (i in 0 until scrollView.childCount) {
            totalHeight += scrollView.getChildAt(i).height
        }

        // RGB_565 has no alpha channel and uses two bytes per pixel, so transparent areas come out
        // opaque.
        val bitmap = Bitmap.createBitmap(
            scrollView.width,
            totalHeight,
            Bitmap.Config.RGB_565
        )

        val canvas = Canvas(bitmap)
        scrollView.draw(canvas)

        return bitmap
    }

    fun createBitmap(view: View): Bitmap {
        // Measuring with UNSPECIFIED in both directions lets the view report its natural size, and
        // layout then places it at the origin at that size before the drawing cache is built.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        view.buildDrawingCache()
        // getDrawingCache can return null, and the !! then throws NullPointerException.
        return view.getDrawingCache()!!
    }

    fun convertViewToBitmap(v: View?): Bitmap? {
        if (v == null) {
            return null
        }
        // Uses the view's current laid-out size; a view not yet laid out has width or height 0,
        // and Bitmap.createBitmap throws IllegalArgumentException for that.
        val bitmap: Bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.RGB_565)
        val c = Canvas(bitmap)
        // Shifting the canvas against the view's scroll offset puts the region currently scrolled
        // into view at the bitmap's origin.
        c.translate(-v.scrollX.toFloat(), -v.scrollY.toFloat())
        v.draw(c)
        return bitmap
    }

    fun saveBitmapToGallery(context: Context, bitmap: Bitmap): Uri? {
        // The name is computed once and passed to whichever save path runs.
        val fileName = generateFileName()

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveBitmapToGalleryQ(context, bitmap, "RaldeTro", fileName)
        } else {
            saveBitmapToGalleryLegacy(context, bitmap, "RaldeTro", fileName)
        }
    }

    private fun generateFileName(): String {
        // The timestamp has one-second resolution, so two saves within the same second produce the
        // same name.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        return "IMG_$timestamp.jpg"
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveBitmapToGalleryQ(
        context: Context,
        bitmap: Bitmap,
        albumName: String,
        fileName: String
    ): Uri? {
        val resolver = context.contentResolver
        val contentValues = ContentValues().apply {
            // RELATIVE_PATH places the image under Pictures/<albumName> in shared storage.
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + albumName
            )
        }

        // insert returns null when the row cannot be created, and that null is returned to the
        // caller.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        uri?.let {
            resolver.openOutputStream(it)?.use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
        }
        return uri
    }

    @Suppress("DEPRECATION")
    private fun saveBitmapToGalleryLegacy(
        context: Context,
        bitmap: Bitmap,
        albumName: String,
        fileName: String
    ): Uri? {
        val picturesDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            albumName
        )
        if (!picturesDir.exists()) {
            picturesDir.mkdirs()
        }

        val imageFile = File(picturesDir, fileName)
        try {
            // Any exception while opening or writing the file prints the stack trace and returns
            // null, and no scan broadcast is sent.
            FileOutputStream(imageFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        // The broadcast asks the media scanner to index the new file so that gallery apps can list
        // it.
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        mediaScanIntent.data = Uri.fromFile(imageFile)
        context.sendBroadcast(mediaScanIntent)

        return Uri.fromFile(imageFile)
    }

    // 完整截图示例
    fun getScrollViewBitmap2(scrollView: ScrollView): Bitmap {
        val totalHeight = getTotalHeight(scrollView)
        // ARGB_8888 keeps alpha and uses four bytes per pixel; the height comes from measuring the
        // first child rather than from its current layout.
        val bitmap = Bitmap.createBitmap(
            scrollView.width,
            totalHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        scrollView.draw(canvas)

        return bitmap
    }

    /**
     * Returns 0 when the scroll view is null or has no child at index 0.
     */
    private fun getTotalHeight(scrollView: ScrollView?): Int {
        val child = scrollView?.getChildAt(0)
        if (child != null) {
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                scrollView.width,
                View.MeasureSpec.EXACTLY
            )
            // A spec of 0 is the same value as makeMeasureSpec(0, UNSPECIFIED), so the child's
            // height is not limited and it reports its full content height at the given width.
            val heightMeasureSpec = 0
            child.measure(widthMeasureSpec, heightMeasureSpec)
            return child.measuredHeight
        }
        return 0
    }
}
