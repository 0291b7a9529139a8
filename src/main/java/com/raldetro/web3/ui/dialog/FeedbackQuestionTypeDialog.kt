/*
 * Shows a bottom sheet that lists feedback question types from a string array resource, with the
 * row at selectPosition marked. onCreate fills the list, binds the layout view and wires the
 * adapter. Tapping a row reports the row text and its index to the registered listener, then
 * dismisses the sheet. The listener has to be set before a tap, or the choice is dropped without
 * notice.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldetro.web3.R
import com.raldetro.web3.databinding.DialogFeedbackQuestionTypeBinding
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.utils.DensityUtils
import com.lxj.xpopup.core.BottomPopupView

class FeedbackQuestionTypeDialog(context: Context, private val selectPosition: Int=0) : BottomPopupView(context) {

    private val feedbackTypeList = mutableListOf<String>()
    private lateinit var binding: DialogFeedbackQuestionTypeBinding
    private lateinit var feedbackQuestionTypeAdapter: FeedbackQuestionTypeAdapter

    override fun onCreate() {
        super.onCreate()
        //获取问题类型
        val list = context.resources.getStringArray(R.array.feedback_type_list)
        feedbackTypeList.addAll(list)
        binding = DialogFeedbackQuestionTypeBinding.bind(popupImplView)
        feedbackQuestionTypeAdapter = FeedbackQuestionTypeAdapter(feedbackTypeList, selectPosition)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = feedbackQuestionTypeAdapter
        // position indexes feedbackTypeList, which is the list the adapter was built with, so the
        // reported text matches the tapped row.
        feedbackQuestionTypeAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClickListener?.onSelectType(feedbackTypeList[position], position)
            dismiss()
        }

        findViewById<View>(R.id.closeIv).onClick {
            dismiss()
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_feedback_question_type
    }

    /**
     * Caps the sheet at screen height minus status bar height, e.g. 2400 - 80 = 2320 px, so it
     * stops below the status bar.
     */
    override fun getMaxHeight(): Int {
        val deviceHeight = DensityUtils.getScreenHeight(context)
        return deviceHeight - DensityUtils.getStatusBarHeight(context)
    }

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onSelectType(content: String, type: Int)
    }
}
