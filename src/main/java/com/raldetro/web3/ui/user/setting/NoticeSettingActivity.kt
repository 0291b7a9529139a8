/*
 * Shows two notification switches. The first flips an in-memory flag and its image. The second
 * shows whether the notification permission is granted, according to XXPermissions. Tapping the
 * second switch opens the permission settings page, and onActivityResult checks the grant again
 * and redraws it.
 */
package com.raldetro.web3.ui.user.setting

import android.content.Intent
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityNoticeSettingBinding
import com.raldetro.web3.ui.base.BaseActivity
import com.hjq.permissions.XXPermissions

class NoticeSettingActivity : BaseActivity<ActivityNoticeSettingBinding>() {

    /**
     * Held only in memory, so it starts on again each time the activity is created.
     */
    private var isTransNotice = true
    private var isGetSystemNotice = false

    override fun initView() {
        val title = getString(R.string.notices)
        initTitle(title)

        // Sets the second switch's starting image from the current grant state.
        if(XXPermissions.isGranted(this, "android.permission.NOTIFICATION_SERVICE")) {
            isGetSystemNotice = true
            binding.ivSwitch2.setImageResource(R.mipmap.switch_on)
        }else{
            binding.ivSwitch2.setImageResource(R.mipmap.switch_off)
        }
    }

    override fun initData() {

    }

    override fun setListener() {
        binding.ivSwitch1.setOnClickListener {
            if(isTransNotice){
                binding.ivSwitch1.setImageResource(R.mipmap.switch_off)
                isTransNotice = false
            }else{
                binding.ivSwitch1.setImageResource(R.mipmap.switch_on)
                isTransNotice = true
            }
        }


        binding.ivSwitch2.setOnClickListener {
            // This switch does not flip itself; its image changes only after the check in
            // onActivityResult.
            XXPermissions.startPermissionActivity(this)
        }


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the permission settings page opened by XXPermissions
        if(requestCode == 0x0401)
        // The unbraced request-code check above governs this whole if/else, so results with other
        // request codes leave the switch as it was.
        if(XXPermissions.isGranted(this, "android.permission.NOTIFICATION_SERVICE")) {
            binding.ivSwitch2.setImageResource(R.mipmap.switch_on)
            isGetSystemNotice = true
        }else{
            binding.ivSwitch2.setImageResource(R.mipmap.switch_off)
            isGetSystemNotice = false
        }

    }

}
