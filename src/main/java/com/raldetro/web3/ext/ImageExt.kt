/*
 * Loads images into an ImageView through Glide, binding every request to the application context
 * from MyApp.instance. That instance must be set before any call, and requests follow the
 * application's lifecycle rather than a screen's. Most loaders build a RequestOptions with a crop
 * or rounding transformation, a placeholder and error drawable, and DiskCacheStrategy.ALL. They
 * turn a relative path into a full address by prefixing Constants.URL.imgBaseUrl. Each call gives
 * Glide the view as target, which replaces any earlier Glide request for that view.
 */
package com.raldetro.web3.ext

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.utils.GlideCircleTransformWithBorder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.selrobex.blockiesglide.entity.BlockiesIconData

fun ImageView.loadTokenIcon(logoUrl: String?) {
    val options: RequestOptions =
        RequestOptions().transform(CircleCrop()).error(R.mipmap.default_token_icon)
            .placeholder(R.mipmap.default_token_icon).diskCacheStrategy(DiskCacheStrategy.ALL)
    // Only a value starting with http is used as given; anything else becomes a path under
    // imgBaseUrl, e.g. "icons/a.png" becomes imgBaseUrl + "icons/a.png".
    val url = if (logoUrl?.startsWith("http") == true) logoUrl else Constants.URL.imgBaseUrl + logoUrl
    Glide.with(MyApp.instance!!.applicationContext).load(url).apply(options).into(this)
}

fun ImageView.loadChainIcon(chainIndex: Int = 0, logoUrl: String?, redId: Int = 0) {
    val options = RequestOptions()
        .transform(CircleCrop())
        .placeholder(R.mipmap.default_token_icon)
        .error(R.mipmap.default_token_icon)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
    // For chainIndex -100 or -1 the logoUrl is ignored and a local resource is shown: redId when
    // it is nonzero, otherwise R.mipmap.all_icon.
    if (chainIndex == -100 || chainIndex == -1) {
        if (redId != 0) {
            Glide.with(MyApp.instance!!.applicationContext).load(redId).apply(options).into(this)
        } else {
            Glide.with(MyApp.instance!!.applicationContext).load(R.mipmap.all_icon).apply(options)
                .into(this)
        }
    } else {
        val url = if (logoUrl?.startsWith("http") == true)
            logoUrl else Constants.URL.imgBaseUrl + logoUrl
        Glide.with(MyApp.instance!!.applicationContext).load(url).apply(options).into(this)
    }
}

fun ImageView.loadWalletLogo(url: String?, isNeedBaseUrl: Boolean = true) {
    // There is no http check here, so with isNeedBaseUrl true the base is prefixed even to a full
    // address; callers holding absolute URLs must pass false.
    var str = if (isNeedBaseUrl){
        Constants.URL.imgBaseUrl + url
    }else{
        url
    }
    val options: RequestOptions =
        RequestOptions().transform(CircleCrop()).error(R.mipmap.default_wallet_logo)
            .placeholder(R.mipmap.default_wallet_logo).diskCacheStrategy(DiskCacheStrategy.ALL)
    Glide.with(MyApp.instance!!.applicationContext).load(str).apply(options).into(
        this
    )
}

fun ImageView.loadAccountIcon(address: String) {
    // The image comes from BlockiesIconData built from the address and three platform colours
    // rather than from a URL, and this request sets no placeholder, error drawable or cache
    // strategy.
    val iconData = BlockiesIconData(
        address, 10,
        ContextCompat.getColor(this.context, android.R.color.holo_green_light),
        ContextCompat.getColor(this.context, android.R.color.holo_blue_bright),
        ContextCompat.getColor(this.context, android.R.color.holo_orange_dark)
    )
    Glide.with(MyApp.instance!!.applicationContext)
        .load(iconData)
        .transform(RoundedCorners(360))
        .into(this)
}

fun ImageView.loadCircleIcon(url: String?, isNeedBaseUrl: Boolean = true, border: Boolean = false) {
    // A null url returns without starting a request, so the view keeps whatever it showed before.
    if (url == null) {
        return
    }
    // This tests contains rather than startsWith, so a value with http anywhere in it is taken as
    // a full address.
    val ddurl = if (url.contains("http")) url else Constants.URL.imgBaseUrl + url
    val options: RequestOptions =
        RequestOptions().transform(CircleCrop()).error(R.mipmap.default_token_icon)
            .placeholder(R.mipmap.default_token_icon).diskCacheStrategy(DiskCacheStrategy.ALL)
    if (border) {
        val round = DensityUtils.dp2px(this.context, 180f)
        val defaultColor = this.color(R.color.color_line)
        // transform replaces the CircleCrop set above instead of adding to it, so with border the
        // bordered transformation is the only one applied.
        options.transform(GlideCircleTransformWithBorder(round, 0, defaultColor, 3))
    }
    Glide.with(MyApp.instance!!.applicationContext).load(ddurl).apply(options).into(
        this
    )
}

fun ImageView.loadImg(url: String?, round: Float = 0f, border: Boolean = false) {
    if (url == null) {
        return
    }
    val ddurl = if (url.contains("http")) url else Constants.URL.imgBaseUrl + url
    val options = RequestOptions()
    if (round > 0f) {
        val roundNum = DensityUtils.dp2px(this.context, round)
        // round is converted by DensityUtils.dp2px before use as the corner radius; with round 0
        // or less these options set no transformation.
        options.transform(CenterCrop(), RoundedCorners(roundNum))
    }
    if (border) {
        val roundNum = DensityUtils.dp2px(this.context, round)
        val defaultColor = this.color(R.color.color_line)
        // When border is true this replaces the CenterCrop and RoundedCorners pair, so round only
        // feeds the first argument here.
        options.transform(GlideCircleTransformWithBorder(roundNum, 0, defaultColor, 3))
    }
    Glide.with(MyApp.instance!!.applicationContext)
        .load(ddurl)
        .apply(options.diskCacheStrategy(DiskCacheStrategy.ALL))
        .into(this)
}

fun ImageView.loadImg(bitmap: Bitmap, round: Float = 0f) {
    val options = RequestOptions()
    Glide.with(MyApp.instance!!.applicationContext).load(bitmap).apply(options).into(this)
}

fun ImageView.loadUploadImg(
    url: String?,
    round: Float = 0f,
    errorImg: Int = R.mipmap.upload_icon
) {
    val options = RequestOptions()
    val roundNum = DensityUtils.dp2px(this.context, round)
    // The rounding is applied even when round is 0, and the same options serve both the fallback
    // drawable and the remote image.
    options.transform(CenterCrop(), RoundedCorners(roundNum))
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    val glide = Glide.with(MyApp.instance!!.applicationContext)
    // A null or empty url shows errorImg instead of requesting imgBaseUrl alone; any other url is
    // always prefixed, with no http check.
    if (url.isNullOrEmpty()) {
        glide.load(errorImg).apply(options).into(this)
        return
    } else {
        glide.load(Constants.URL.imgBaseUrl + url).apply(options).into(this)
    }
}
