/*
 * Builds a swipeable banner of guide pages from a JSON array passed in the "content" extra. Each
 * array element gives one GuideDetail with its text and image, and the banner shows them with a
 * centred rectangle indicator and no automatic paging.
 */
package com.raldetro.web3.ui.user.userguide

import com.raldetro.web3.R
import com.raldetro.web3.adapter.ImageTitleAdapter
import com.raldetro.web3.databinding.ActivityUseGuideDetailBinding
import com.raldetro.web3.model.GuideDetail
import com.raldetro.web3.ui.base.BaseActivity
import com.youth.banner.config.BannerConfig
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import org.json.JSONArray
import org.json.JSONObject

class UseGuideDetailActivity : BaseActivity<ActivityUseGuideDetailBinding>() {

    override fun initView() {
        initTitle(getString(R.string.use_guide))
    }

    override fun initData() {
        val bundle = intent.extras
        // The extra is required: if it is missing, !! throws and the screen fails to open.
        val content = bundle?.getString("content")!!

        val mList: MutableList<GuideDetail> = ArrayList()

        // content must be JSON array text, otherwise JSONArray throws JSONException.
        val array = JSONArray(content)

        for(i in 0 until array.length()){
            // Each element must be a JSON object, otherwise the cast throws ClassCastException.
            val guide = array.get(i) as JSONObject
            // optString does not throw when a key is missing.
            val content = guide.optString("content")
            val img =  guide.optString("img")
            mList.add(GuideDetail(content,img ))
        }
        array.length()


        // The false passed to setAdapter turns off infinite looping, and isAutoLoop(false) stops
        // timed paging, so pages change only on swipe.
        binding.banner
            .setAdapter(ImageTitleAdapter(this, mList),false)
            .setIndicator(RectangleIndicator(this))
            .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            .setIndicatorMargins(
                IndicatorConfig.Margins(
                    0,
                    0,
                    BannerConfig.INDICATOR_MARGIN,
                    BannerUtils.dp2px(12f)
                )
            )
            .isAutoLoop(false)
    }

    override fun setListener() {

    }

}
