/*
 * Lets the user pick one of two owner-permission options and returns the choice to the caller.
 * initData checks the button that matches the incoming "type" extra. Any later change of the
 * checked button sends back type 0 for the first button or 1 for the second, with RESULT_OK, and
 * closes the screen.
 */
package com.raldetro.web3.ui.user.token

import android.content.Intent
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityOwnerBinding
import com.raldetro.web3.ui.base.BaseActivity

class OwnerActivity : BaseActivity<ActivityOwnerBinding>() {

    override fun initData() {

        // With no extras this defaults to 0, so rbType1 gets checked.
        val type = this.intent.getIntExtra("type",0)

        if (type == 0) binding.rbType1.isChecked = true

        else binding.rbType2.isChecked = true

    }

    override fun initView() {

        val title = getString(R.string.user_owner_permissions)

        initTitle(title)
    }

    override fun setListener() {

     binding.radioGroup.setOnCheckedChangeListener { radioGroup, _ ->


         val itemType = when (radioGroup.checkedRadioButtonId) {

             R.id.rb_type1 ->0
             R.id.rb_type2 ->1
             else -> 0
         }

         val intent = Intent(this,PublishTokenActivity::class.java)

         intent.putExtra("type",itemType)

         setResult(RESULT_OK,intent)

         finish()

     }
    }

}
