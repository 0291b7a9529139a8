/*
 * Shows one system notice, passed in the launching intent's extras, as a title, a body and a
 * creation time.
 */
package com.raldetro.web3.ui.user.message

import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityMessageDetailBinding
import com.raldetro.web3.model.SysNotice
import com.raldetro.web3.ui.base.BaseActivity

class MessageDetailActivity : BaseActivity<ActivityMessageDetailBinding>() {

    private var content: SysNotice? = null
    override fun initView() {
        initTitle(getString(R.string.message_center))
    }

    override fun initData() {
        // If there are no extras or no "content" entry, content is null and all three text views
        // are set to null.
        content = intent.extras?.getParcelable("content")
        binding.tvSysTitle.text = content?.title
        binding.tvContent.text = content?.content
        binding.tvTime.text =  content?.created
    }

    override fun setListener() {
    }
}
