/*
 * Shows app information and links, and checks for updates when asked. Tapping the version row asks
 * UserViewModel for the latest version. The appVersion and isLoading observers set up in initData
 * then turn the result into an update dialog or an up-to-date toast, and turn the loading flag
 * into the progress indicator. The other rows open protocol pages, the website, the guide or the
 * store listing, or copy the contact address.
 */
package com.raldetro.web3.ui.user

import android.os.Bundle
import androidx.activity.viewModels
import com.raldetro.web3.R
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.databinding.ActivityAboutUsBinding
import com.raldetro.web3.ext.dismissLoading
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.showLoading
import com.raldetro.web3.ext.toast
import com.raldetro.web3.model.AppVersion
import com.raldetro.web3.ui.WebActivity
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.dialog.VersionUpdateDialog
import com.raldetro.web3.ui.user.userguide.UseGuideActivity
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.utils.LanguageUtils
import com.lxj.xpopup.XPopup

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    private val viewModel: UserViewModel by viewModels()

    override fun initView() {
        initTitle(getString(R.string.user_item_about_us))

    }

    override fun initData() {
        // Both version labels show the same installed version name.
        binding.tvVersionNumber.text = AppUtils.getVersionName(this)
        binding.tvVersionNumber1.text = AppUtils.getVersionName(this)
        binding.tvEmail.text = "contact@wallet.example"
        binding.tvAppName.text = getString(R.string.app_name)
        // The server's versionCode is compared with the installed one: with 12 on the server and
        // 10 installed the dialog opens, while a server value of 10 or lower shows the toast.
        viewModel.appVersion.observe(this) {
            val versionCode = AppUtils.getVersionCode(this)
            if (it.versionCode > versionCode) {
                showVersionUpdatePop(it)
            } else {
                toast(getString(R.string.latest_version))
            }
        }
        viewModel.isLoading().observe(this) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
    }

    override fun setListener() {
        binding.llVersionUpdate.setOnClickListener {
            // This only starts the request; the outcome arrives through the appVersion observer
            // registered in initData.
            viewModel.getAppVersion_2()
        }
        binding.llPrivacy.setOnClickListener {
            LanguageUtils.getProtocolUrl(this, Constants.ProtocolType.PRIVACY,getString(R.string.privacy))
        }
        binding.llServices.setOnClickListener {
            LanguageUtils.getProtocolUrl(this, Constants.ProtocolType.SERVICES,getString(R.string.services))
        }
        binding.llWeb.setOnClickListener {
            jump(WebActivity::class.java,
                Bundle().apply {
                    putString("url", "https://www.wallet.example/")
                    putString("title", getString(R.string.official_website))
                })
        }
        binding.tvEmail.setOnClickListener {
            AppUtils.copyText(this, "contact@wallet.example")
        }
        binding.llGuide.setOnClickListener {
            jump(UseGuideActivity::class.java)
        }
        binding.llAppRank.setOnClickListener {
            AppUtils.downloadApk(this, "https://play.google.com/store/apps/details?id=YOUR_APP_ID")
        }
    }

    /**
     * Each call builds a fresh popup that is destroyed on dismiss; only an isForce of 0 lets a tap
     * outside close it, so any other value ignores taps outside.
     */
    private fun showVersionUpdatePop(version: AppVersion) {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(version.isForce == 0)
            .asCustom(VersionUpdateDialog(this, version).apply {
                // Confirming starts the download from the downloadUrl of the version passed in.
                setOnClickListener(object : VersionUpdateDialog.OnClickListener {
                    override fun onConfirm() {
                        AppUtils.downloadApk(this@AboutUsActivity, version.downloadUrl)
                    }
                })
            }).show()
    }

}
