/*
 * Menu screen for the token tools. One row opens SubmitTokenActivity and another opens
 * PublishTokenActivity. The toolbar's right icon, set to a history icon in initData, opens
 * TokenSubmitHistoryActivity.
 */
package com.raldetro.web3.ui.user.token

import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityTokenManagerBinding
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ui.base.BaseActivity

class TokenManagerActivity : BaseActivity<ActivityTokenManagerBinding>() {

    override fun initView() {


    }

    override fun initData() {

        initTitle(getString(R.string.token_manager), R.mipmap.icon_history)


    }

    override fun setListener() {

        binding.llSubmitToken.onClick {

            jump(SubmitTokenActivity::class.java)

        }

        binding.llPublishToken.onClick {

            jump(PublishTokenActivity::class.java)
        }

        binding.toolbar.rightIv.onClick {

            jump(TokenSubmitHistoryActivity::class.java)


        }

    }
}
