/*
 * Implements the picture selector library's ImageEngine by passing each request to Glide, so that
 * library shows images, album covers and grid thumbnails through Glide. Every method first checks
 * the context with ActivityCompatHelper.assertValidRequest and returns silently when the check
 * fails. After that it forces context and imageView to be non-null. One shared instance is handed
 * out by instance().
 */
package com.raldetro.web3.utils

import android.content.Context
import android.widget.ImageView
import com.raldetro.web3.constant.Constants
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import java.io.File

/**
 * 图片加载引擎
 */
class GlideEngine : ImageEngine {
    override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        var path = url
        // A url without "http" that is not a content uri, a file uri or an existing local file is
        // treated as relative and gets the image base URL in front. For
        // example, "a/b.png" becomes imgBaseUrl + "a/b.png".
        if (path != null && !path.contains("http") && !path.startsWith("content://") &&
            !path.startsWith("file://") && !File(path).exists()
        ) path = Constants.URL.imgBaseUrl + path
        // Only this overload rewrites the path, and the others pass url to Glide unchanged.
        Glide.with(context!!).load(path).into(imageView!!)
    }

    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    override fun loadImage(
        context: Context?,
        imageView: ImageView?,
        url: String?,
        maxWidth: Int,
        maxHeight: Int
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Decodes the image to at most maxWidth by maxHeight pixels instead of the view's measured
        // size.
        Glide.with(context!!)
            .load(url)
            .override(maxWidth, maxHeight)
            .into(imageView!!)
    }

    /**
     * 加载相册封面
     *
     * @param context
     * @param url
     * @param imageView
     */
    override fun loadAlbumCover(context: Context?, url: String?, imageView: ImageView?) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
         // sizeMultiplier halves the 180 by 180 target to 90 by 90 pixels. The image is then
         // center-cropped and given corners with a radius of 8 pixels.
         Glide.with(context!!)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .into(imageView!!)
    }

    /**
     * 加载列表图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    override fun loadGridImage(context: Context?, url: String?, imageView: ImageView?) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
       // Grid cells load at a fixed 200 by 200 pixels and are center-cropped.
       Glide.with(context!!)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .into(imageView!!)
    }

    override fun pauseRequests(context: Context?) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Pauses every Glide request bound to this context's request manager, not only the ones
        // this engine started.
        Glide.with(context!!).pauseRequests()
    }

    override fun resumeRequests(context: Context?) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context!!).resumeRequests()
    }

    companion object {
        private var instance: GlideEngine? = null
        /**
         * The instance is created on the first call and returned on every later call.
         */
        fun instance(): GlideEngine {
            if (null == instance) {
                instance = GlideEngine()
            }
            return instance!!
        }
    }
}
