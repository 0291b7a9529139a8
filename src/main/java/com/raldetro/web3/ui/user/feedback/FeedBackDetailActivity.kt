package com.raldetro.web3.ui.user.feedback

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.raldetro.web3.R
import com.raldetro.web3.adapter.FeedbackDetailImgAdapter
import com.raldetro.web3.databinding.ActivityFeedbackDetailBinding
import com.raldetro.web3.ext.formatAddress
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.setVisible
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.view.ItemVDecoration

/**
 * Shows one feedback entry, chosen by the "id" extra: its content with a status chip, time, email,
 * optional chain and wallet info, attached images, and a reply section whose layout depends on the
 * status code.
 */
class FeedBackDetailActivity : BaseActivity<ActivityFeedbackDetailBinding>() {
    private var feedbackId = 0
    private val imageList = mutableListOf<String>()
    /**
     * The adapter is built once around imageList, the same list instance that the observer later
     * clears and refills.
     */
    private val feedbackDetailImgAdapter by lazy {
        FeedbackDetailImgAdapter(imageList)
    }

    private val viewModel by viewModels<FeedBackViewModel>()
    override fun initView() {
        initTitle(getString(R.string.details))
        // Reads the "id" extra, falling back to 0 when the bundle has no such key; this value is
        // what the refresh action requests.
        feedbackId = intent?.extras?.getInt("id", 0)!!
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = feedbackDetailImgAdapter
        // The decoration is given 10dp converted to pixels for the current screen density.
        binding.recyclerView.addItemDecoration(ItemVDecoration(DensityUtils.dp2px(this, 10.0f)))
    }

    override fun setListener() {
    }

    override fun initData() {
        // Every field is filled inside this observer, so the screen stays in its loading state
        // until the view model emits a detail.
        viewModel.feedbackDetail.observe(this) {
            binding.stateLayout.showContent()
            // The two appended spaces become part of the title, so the status chip starts after
            // them. For content "Bug", the title is "Bug  " with length 5, so the chip styling
            // starts at index 5.
            setSpanTitle(it.feedbackContent+"  ",it.status)
            binding.tvFeedbackTime.text = it.created
            binding.tvEmail.text = it.email

            // With no wallet address, the whole chain and wallet row is hidden rather than left
            // blank.
            if (it.address.isNullOrEmpty()){
                binding.llTokenInfo.setVisible(false)
            }else{
                binding.chainIcon.loadChainIcon(logoUrl = it.chainIcon)
                binding.tvChainName.text=it.chainName
                binding.tvWalletAddress.text=it.address.formatAddress()
            }
            if (!it.feedbackImages.isNullOrEmpty()){
                // Clearing first stops a second emission from appending duplicates to the list
                // that the adapter already holds.
                imageList.clear()
                imageList.addAll(it.feedbackImages!!)
                feedbackDetailImgAdapter.submitList(imageList)
            }else{
                binding.recyclerView.setVisible(false)
                binding.space11.setVisible(false)
            }
            // Status 0 means not yet replied, so the reply block is hidden. Statuses 1 to 4 each
            // choose a reply label, and any other non-zero value leaves the label unchanged.
            if(it.status==0){
                binding.llReplyInfo.setVisible(false)
            }else{
                when(it.status){
                    1->{
                        binding.tvReplyType.text=getString(R.string.feedback_reply_type1)
                    }
                    2->{
                        binding.tvReplyType.text=getString(R.string.feedback_reply_type2)
                    }
                    3->{
                        binding.tvReplyType.text=getString(R.string.feedback_reply_type3)
                    }
                    4->{
                        // Status 4 also swaps the feedback info block for a blocked-content
                        // notice.
                        binding.tvReplyType.text=getString(R.string.feedback_reply_type4)
                        binding.tvContentBlocked.setVisible(true)
                        binding.llFeedbackInfo.setVisible(false)
                    }
                }

                if (it.replyContent.isNullOrEmpty()){
                    binding.tvReplyContent.setVisible(false)
                }else{
                    binding.tvReplyContent.text=it.replyContent
                }
            }
        }
        // Registers the reload action that fetches the detail for feedbackId, then puts the layout
        // into its loading state.
        binding.stateLayout.onRefresh {
            viewModel.getFeedbackDetail(feedbackId)
        }.showLoading()
    }

    /**
     * 设置标题，末尾附加回复状态标签
     */
    fun setSpanTitle(title: String,status:Int) {
        // Status 0 gets its own label, and every other status shares the generic replied label.
        var statusStr= if (status==0){
            getString(R.string.feedback_reply_type0)
        }else{
            getString(R.string.replied)
        }

        val spannableString = SpannableString(title + statusStr)
        // The tag range runs from the end of the padded title to the end of the whole string, so
        // only the status label is styled.
        val tagStart = title.length
        val tagEnd = spannableString.length
        //设置文字颜色
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_878B99)),
            tagStart, tagEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //指定字号
        spannableString.setSpan(
            AbsoluteSizeSpan(11, true),
            tagStart, tagEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Replaces the status label with a rounded chip. getSize and draw must agree on the width,
        // which is the text width plus 16dp.
        spannableString.setSpan(object : ReplacementSpan() {
            override fun getSize(
                paint: Paint,
                text: CharSequence,
                start: Int,
                end: Int,
                fm: Paint.FontMetricsInt?
            ): Int {
                // The width reserved in the line is the label's measured width plus 16dp, leaving
                // room for the chip's padding.
                return paint.measureText(text, start, end).toInt() +
                        DensityUtils.dp2px(this@FeedBackDetailActivity, 16.0f)
            }

            // The rectangle spans the full line height, from top to bottom, and is as wide as
            // getSize reserved. Drawing the text at x plus 8dp splits the extra 16dp into 8dp on
            // each side.
            override fun draw(
                canvas: Canvas,
                text: CharSequence,
                start: Int,
                end: Int,
                x: Float,
                top: Int,
                y: Int,
                bottom: Int,
                paint: Paint
            ) {
                //获取文字的宽
                val rectF = RectF(
                    x,
                    top.toFloat(),
                    x + paint.measureText(
                        text,
                        start,
                        end
                    ) + DensityUtils.dp2px(this@FeedBackDetailActivity, 16.0f),
                    bottom.toFloat()
                )
                //矩形的画笔
                val paintRect = Paint()
                // A new Paint is created on every draw call, so the chip background does not alter
                // the shared text paint.
                paintRect.color =
                    ContextCompat.getColor(this@FeedBackDetailActivity, R.color.color_F6F7F8)
                paintRect.isAntiAlias = true
                //绘制矩形
                canvas.drawRoundRect(
                    rectF,
                    DensityUtils.dp2px(this@FeedBackDetailActivity, 4.0f).toFloat(),
                    DensityUtils.dp2px(this@FeedBackDetailActivity, 4.0f).toFloat(),
                    paintRect
                )
                //绘制文字
                paint.color =
                    ContextCompat.getColor(this@FeedBackDetailActivity, R.color.color_878B99)
                // The paint colour is set just before this call to the same grey as the
                // ForegroundColorSpan, because this draw method paints the label text itself.
                canvas.drawText(
                    text, start, end,
                    x + DensityUtils.dp2px(
                        this@FeedBackDetailActivity,
                        8.0f
                    ), y.toFloat(), paint
                )
            }
        }, tagStart, tagEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Setting the text applies all three spans at once.
        binding.tvFeedbackTitle.text=spannableString
    }
}
