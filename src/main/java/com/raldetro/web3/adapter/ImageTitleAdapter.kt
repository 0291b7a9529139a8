/*
 * Fills banner pages from a list of GuideDetail entries. The banner library calls onCreateHolder
 * to inflate a page view and onBindView to show one entry in it, so each bind only sets two views
 * that were already looked up.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldetro.web3.R
import com.raldetro.web3.ext.loadImg
import com.raldetro.web3.model.GuideDetail
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

/**
 * Banner pages of a guide (item_use_guide): the step's image with its text below.
 */
class ImageTitleAdapter(context: Context, list: MutableList<GuideDetail>) :
    BannerAdapter<GuideDetail, ImageTitleAdapter.ImageTitleHolder>(list) {

    /**
     * Views are looked up once per inflated page. A missing id gives null, which fails at once
     * here because the fields are declared non-null.
     */
    class ImageTitleHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val tvContent: TextView = view.findViewById(R.id.tv_content)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageTitleHolder {
        return ImageTitleHolder(BannerUtils.getView(parent, R.layout.item_use_guide))
    }

    override fun onBindView(holder: ImageTitleHolder, data: GuideDetail, position: Int, size: Int) {
        holder.image.loadImg(data.image)
        holder.tvContent.text = data.content
    }
}
