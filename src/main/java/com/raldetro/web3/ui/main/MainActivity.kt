/*
 * Runs the app's main screen, which has five tab fragments, an app-version check, exit on a double
 * back press and an event-bus jump to the third tab. initFragment builds the fragment list and
 * shows the first tab. setListener connects the bottom radio group and the back-press callback.
 * initData watches for a newer app version. The shared field currentIndex links the radio listener
 * to switchToFragment, because the listener sets it and switchToFragment reads it as the fragment
 * key. Fragments are looked up by the tags "0" to "4", the same strings as the index keys, so
 * instances already held by supportFragmentManager are reused.
 */
package com.raldetro.web3.ui.main

import android.os.Message
import android.widget.RadioButton
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityMainBinding
import com.raldetro.web3.ext.toast
import com.raldetro.web3.manager.FragmentTabManager
import com.raldetro.web3.model.AppVersion
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.dialog.VersionUpdateDialog
import com.raldetro.web3.ui.discover.DiscoverFragment
import com.raldetro.web3.ui.exchange.ExchangeFragment
import com.raldetro.web3.ui.home.HomeFragment
import com.raldetro.web3.ui.market.MarketFragment
import com.raldetro.web3.ui.user.UserFragment
import com.raldetro.web3.ui.user.UserViewModel
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.utils.EventBusUtils
import com.raldetro.web3.utils.MMKVUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup

/**
 * desc   : 主页Activity
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    /** ********************************************** view ***************************************************** **/

    private lateinit var fragmentManager: FragmentTabManager        // Fragment 管理器

    /** *********************************************************************************************************** **/

    /** ********************************************** variable ************************************************* **/

    private val viewModel: UserViewModel by viewModels()

    /**
     * Position n holds the fragment for key "n". Radio-button tags are parsed into these same
     * positions.
     */
    private val fragments = mutableListOf<Fragment>()   // Fragment 列表

    /**
     * Must be updated before switchToFragment runs, because it supplies the key passed to
     * FragmentTabManager.
     */
    private var currentIndex: Int = 0                   // 当前 Fragment 下标

    /**
     * Starting at 0 makes the first press always show the toast, since the current time minus 0 is
     * far above 2000.
     */
    private var lastBackPressTime = 0L                  // 上次返回键时间戳

    /** *********************************************************************************************************** **/

    /**
     * 设置沉浸式状态栏并初始化 Fragment
     */
    override fun initView() {
        ImmersionBar.with(this, false)
            .transparentStatusBar()
            .navigationBarColor(R.color.white)  // 设置导航栏颜色
            .statusBarDarkFont(true)
            .init()
        initFragment()
    }

    override fun initData() {
        // A prompt appears only when the server code is strictly greater. For example, 12 against
        // an installed 11 shows the dialog, while 11 against 11 does not.
        viewModel.appVersion.observe(this) {
            val versionCode = AppUtils.getVersionCode(this)
            if (it.versionCode > versionCode) {
                showVersionUpdatePop(it)
            }

        }
        // Starts the fetch, and its result arrives through the observer above.
        viewModel.getAppVersion_2()
    }

    private fun showVersionUpdatePop(appVersion: AppVersion) {
        // A non-zero isForce turns off both outside-touch and back-press dismissal, so the user
        // cannot close the dialog.
        val dialog = VersionUpdateDialog(this, appVersion)
        dialog.setOnClickListener(object : VersionUpdateDialog.OnClickListener {
            override fun onConfirm() {
                AppUtils.downloadApk(this@MainActivity, appVersion.downloadUrl)
            }
        })
        // 强制更新时不可关闭弹窗
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(appVersion.isForce == 0)
            .dismissOnBackPressed(appVersion.isForce == 0)
            .asCustom(dialog)
            .show()
    }

    /**
     * 初始化 Fragment
     */
    private fun initFragment() {
        // 添加 Fragment
        fragments.add(supportFragmentManager.findFragmentByTag("0") ?: HomeFragment.newInstance())
        fragments.add(supportFragmentManager.findFragmentByTag("1") ?: MarketFragment.newInstance())
        fragments.add(supportFragmentManager.findFragmentByTag("2") ?: ExchangeFragment.newInstance())
        fragments.add(supportFragmentManager.findFragmentByTag("3") ?: DiscoverFragment.newInstance())
        fragments.add(supportFragmentManager.findFragmentByTag("4") ?: UserFragment.newInstance())

        // The manager receives the same list, so its keys "0" to "4" match list positions.
        fragmentManager =
            FragmentTabManager(supportFragmentManager, fragments, R.id.fragment_container)

        // currentIndex is still 0 here, so the key "0" and fragments[0] agree.
        switchToFragment { fragments[0] }
    }

    /**
     * 设置监听器
     */
    override fun setListener() {
        // 底部导航栏切换监听
        binding.group.setOnCheckedChangeListener { group, checkedId ->
            val index = group.findViewById<RadioButton>(checkedId).tag.toString().toInt()
            // Reselecting the tab that is already shown does nothing.
            if (index == currentIndex) return@setOnCheckedChangeListener
            currentIndex = index
            // For example, a button tagged "3" gives index 3, key "3" and fragments[3].
            switchToFragment { fragments[index] }
        }

        // 处理连续按两次返回键退出应用
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val currentTime = System.currentTimeMillis()
                // For example, a press at 10000 ms followed by one at 11500 ms gives a gap of 1500
                // and finishes. A second press at 12500 ms instead gives 2500, so the toast shows
                // again and the timestamp resets.
                if (currentTime - lastBackPressTime > 2000) {
                    // 2 秒内没有连续按返回键
                    val string = getString(R.string.press_again_to_exit)
                    toast(string)
                    lastBackPressTime = currentTime
                } else {
                    // 2 秒内连续按了两次返回键
                    finish()
                }
            }
        })
    }

    /**
     * 显示 Fragment
     */
    private fun switchToFragment(createFragment: () -> Fragment) {
        // The lambda only provides the fragment. The key always comes from currentIndex.
        fragmentManager.switchToFragment(currentIndex.toString(), createFragment)
    }

    fun performClick( position: Int){
        // position is a child index, not a tag. Clicking the child checks its button and fires the
        // checked-change listener, which switches tabs.
        binding.group.getChildAt(position).performClick()
    }

    /**
     *  接收消息回调
     */
    override fun getMessage(msg: Message) {
        super.getMessage(msg)
        if (EventBusUtils.isSwithSwap(msg)) {
            // The 50 ms delay runs the click later on the radio group's message queue instead of
            // inside this callback.
            binding.group.postDelayed({
                performClick(2)
            }, 50)

        }
    }

    /**
     *  关闭app
     */
    override fun onDestroy() {
        // Records the close time before super.onDestroy runs.
        MMKVUtils.putLastColseAppTime()
        super.onDestroy()
    }



    override fun getRigisterEventBus(): Boolean {
        return true
    }

}
