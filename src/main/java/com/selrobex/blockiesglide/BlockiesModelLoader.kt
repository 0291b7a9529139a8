/*
 * Lets Glide load a BlockiesIconData as a Bitmap. The Factory builds the loader, and buildLoadData
 * keys the request on the model and gives a BlockiesFetcher the requested size. The fetcher fills
 * in the model's cell values on first use, under a lock on the model. It then paints the values as
 * a square grid of whole-pixel cells and delivers the bitmap before loadData returns.
 */
package com.selrobex.blockiesglide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.selrobex.blockiesglide.entity.BlockiesIconData

/**
 * Glide loader for BlockiesIconData: renders the icon's grid to a Bitmap, so that
 * Glide.with(..).load(iconData) works like any other image source.
 */
class BlockiesModelLoader : ModelLoader<BlockiesIconData, Bitmap> {

    override fun buildLoadData(
        model: BlockiesIconData, width: Int, height: Int, options: Options
    ): ModelLoader.LoadData<Bitmap> {
        // ObjectKey relies on the model's equals and hashCode, so equal models share one cache
        // entry.
        return ModelLoader.LoadData(ObjectKey(model), BlockiesFetcher(model, width, height))
    }

    override fun handles(model: BlockiesIconData): Boolean = true

    class Factory : ModelLoaderFactory<BlockiesIconData, Bitmap> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<BlockiesIconData, Bitmap> =
            BlockiesModelLoader()

        override fun teardown() {
        }
    }

    private class BlockiesFetcher(
        private val model: BlockiesIconData,
        private val width: Int,
        private val height: Int
    ) : DataFetcher<Bitmap> {

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
            // initialize draws from the seed's random sequence, so it runs only once per icon.
            val data = synchronized(model) {
                // Reading imageData before initialize throws UninitializedPropertyAccessException,
                // which triggers the one initialization. The model's lock makes a concurrent fetch
                // wait, then read the filled data.
                try {
                    model.imageData
                } catch (e: UninitializedPropertyAccessException) {
                    model.initialize()
                    model.imageData
                }
            }
            // The values form a flattened square; e.g. 64 values give 8 cells per side.
            val cells = kotlin.math.sqrt(data.size.toDouble()).toInt()
            // Each cell is a square of whole pixels, as large as the target allows.
            val target = if (width == Target.SIZE_ORIGINAL || height == Target.SIZE_ORIGINAL) {
                // With no size requested, each cell gets DEFAULT_CELL_SIZE pixels: 8 cells give a
                // 64 px bitmap.
                cells * DEFAULT_CELL_SIZE
            } else {
                minOf(width, height)
            }
            // Integer division can leave the bitmap below the target: 100 px over 8 cells gives 12
            // px cells, a 96 px bitmap. The floor of 1 px keeps a target narrower than the grid
            // drawable.
            val cellSize = maxOf(1, target / cells)
            val bitmap = Bitmap.createBitmap(cells * cellSize, cells * cellSize, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint()
            // Cell values: 0 background, 1 main colour, 2 spot colour.
            for (i in data.indices) {
                paint.color = when (data[i]) {
                    1 -> model.color
                    2 -> model.spotColor
                    else -> model.bgColor
                }
                // Row-major order: index 10 in an 8-cell grid is column 2, row 1.
                val x = (i % cells) * cellSize.toFloat()
                val y = (i / cells) * cellSize.toFloat()
                canvas.drawRect(x, y, x + cellSize, y + cellSize, paint)
            }
            // Rendering ends before this call, which leaves cleanup and cancel with empty bodies.
            callback.onDataReady(bitmap)
        }

        override fun cleanup() {
        }

        override fun cancel() {
        }

        override fun getDataClass(): Class<Bitmap> = Bitmap::class.java

        override fun getDataSource(): DataSource = DataSource.LOCAL
    }

    companion object {
        private const val DEFAULT_CELL_SIZE = 8
    }
}
