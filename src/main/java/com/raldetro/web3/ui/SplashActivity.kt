/*
 * Picks the first screen at launch. With no stored password it opens WalletHomeActivity. Otherwise
 * it opens MainActivity or LoginActivity, depending on the auto-lock setting and the last close
 * time. It then saves a device id if none exists and finishes itself.
 */
package com.raldetro.web3.ui

import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.raldetro.web3.databinding.ActivitySplashBinding
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.login.LoginActivity
import com.raldetro.web3.ui.login.WalletHomeActivity
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.utils.MMKVUtils

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        if (MMKVUtils.password.isEmpty()) {
            jump(WalletHomeActivity::class.java)
        } else {
            val lastColseAppTime =  MMKVUtils.lastColseAppTime
            val autoLockAppTime =  MMKVUtils.autoLockAppTime
            // An auto-lock time of -1 turns locking off, so MainActivity opens directly.
            if(autoLockAppTime == -1){
                jump(MainActivity::class.java)
            }else{
                // Values are compared in milliseconds. For example, an app closed 600000 ms ago
                // with autoLockAppTime 300000 exceeds the limit, so LoginActivity opens.
                if(System.currentTimeMillis() - lastColseAppTime > autoLockAppTime){
                    jump(LoginActivity::class.java)
                }else{
                    jump(MainActivity::class.java)
                }
            }
        }
        // installSplashScreen must run before super.onCreate, so this call stays after it.
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // Stores the Android ID only when no device id has been saved yet.
        if (MMKVUtils.deviceId!!.isEmpty()) {
            MMKVUtils.putDeviceId(AppUtils.getAndroidId(this))
        }
        // Finishes at once so the splash screen leaves the back stack.
        finish()
    }

    override fun initData() {
    }

    override fun setListener() {
    }


}
