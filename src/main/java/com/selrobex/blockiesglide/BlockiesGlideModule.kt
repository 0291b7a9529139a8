package com.selrobex.blockiesglide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import com.selrobex.blockiesglide.entity.BlockiesIconData

/**
 * Registers BlockiesModelLoader with Glide. Glide finds it, without its annotation processor,
 * through the application's manifest:
 * <meta-data android:name="com.selrobex.blockiesglide.BlockiesGlideModule" android:value="GlideModule" />
 */
@Suppress("DEPRECATION")
class BlockiesGlideModule : GlideModule {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.prepend(BlockiesIconData::class.java, Bitmap::class.java, BlockiesModelLoader.Factory())
    }
}
