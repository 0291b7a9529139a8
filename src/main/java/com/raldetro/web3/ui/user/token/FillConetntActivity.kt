/*
 * Collects one value for a caller and returns it as a result. The caller passes a heading, a
 * starting value and a type, and a type above zero limits the field to digits and requires a
 * positive number. Confirm trims the text, shows a hint toast on empty input, and otherwise
 * returns the text under the "content" extra with RESULT_OK before closing.
 */
package com.raldetro.web3.ui.user.token

import android.content.Intent
import android.text.InputType
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityFillContentBinding
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.toast
import com.raldetro.web3.ui.base.BaseActivity
import java.math.BigInteger

class FillConetntActivity : BaseActivity<ActivityFillContentBinding>() {

    /**
     * Read from the intent in initView and checked again on confirm, where 0 means no number rule.
     */
    private var type = 0

    override fun initData() {

    }

    override fun initView() {

        val title = getString(R.string.fill_content)

        initTitle(title)

        val pageTitle = intent.getStringExtra("title")

        type = intent.getIntExtra("type", 0)


        val content = intent.getStringExtra("content") ?: ""

        binding.etContent.setText(content)

        binding.tvContentTitle.text = pageTitle


        if (type > 0) {

            binding.etContent.inputType =  InputType.TYPE_CLASS_NUMBER

        }

    }

    override fun setListener() {

       binding.bntConfirm.onClick {

           val content = binding.etContent.text.toString().trim()

           if (content.isEmpty()) {

               toast(getString(R.string.input_info_hint))

               return@onClick
           }

           // numeric fields must hold a positive value
           if (type > 0 && content.toBigInteger() <= BigInteger.ZERO) {
               toast(getString(R.string.input_info_hint))

               return@onClick
           }


            // The result intent only carries the extra, because setResult does not start the named
            // activity.
            val intent = Intent(this, SubmitTokenActivity::class.java)

            intent.putExtra("content", content)

            setResult(RESULT_OK, intent)

           finish()
       }


    }

}
