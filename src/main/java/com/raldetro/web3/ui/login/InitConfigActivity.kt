/*
 * Runs the setup step after a wallet is created or imported. It saves the password, makes the
 * wallet unless the database already holds one for this mnemonic, and then starts loading the
 * account ID, chain, RPC and token data. The finish callback of the Interval started in initView
 * moves on to MainActivity. A FAILURE state from LoginViewModel cancels the Interval and closes
 * the screen instead. Tokens found by HomeViewModel are cached as they arrive and sent on with the
 * import notification.
 */
package com.raldetro.web3.ui.login

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityInitConfigBinding
import com.raldetro.web3.ext.finishAlltoJump
import com.raldetro.web3.ext.toast
import com.raldetro.web3.helper.interval.Interval
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.ui.home.HomeViewModel
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.utils.EventBusUtils
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.utils.MMKVUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

val TAG = "InitConfigActivity"

class InitConfigActivity : BaseActivity<ActivityInitConfigBinding>() {

    /**
     * Any value other than 0 counts as an import: it adds the new-assets lookup and sends the
     * import notification.
     */
    private var type = 0 // 0 创建钱包 1 导入钱包

    private val viewModel by viewModels<LoginViewModel>()
    private val homeViewModel by viewModels<HomeViewModel>()

    /**
     * Filled from the intent in initData; every later use assumes it is non-null.
     */
    private var mnemonic: String? = ""
    /**
     * Cleared and refilled on each findTokenList emission, so it holds only the latest list.
     */
    private val findAssestTokenList = mutableListOf<TokenContract>()
    private val interval: Interval =  Interval(0, 1, TimeUnit.SECONDS, 5)



    /**
     * The tick handler is empty; only the finish callback acts.
     */
    override fun initView() {
        interval.subscribe{

        }.finish {
            // Leaving this screen is driven by the interval finishing, not by loadConfigInfo
            // completing. findAssestTokenList holds whatever has arrived by then.
            importWalletNotify()
        }.start()
    }

    override fun initData() {
        mnemonic = intent.extras?.getString("mnemonic")
        val pwd = intent.extras?.getString("pwd","")
        val isBackUp = intent.extras?.getBoolean("isBackUp",false)
        // Falls back to 0, the create path, when the key is absent.
        type = intent.extras?.getInt("type",0)!!
        // SUCCESS follows the createOrImportWallet call below. The password is stored only when it
        // is non-empty, and then config loading starts.
        viewModel.state.observe(this) {
            when (it) {
                BaseViewModel.LiveDataStatus.SUCCESS -> {
                    if (pwd.isNullOrEmpty().not()){
                        MMKVUtils.putPassword(pwd!!)
                    }
                    loadConfigInfo()
                }
                // With no wallet made, the interval must not lead on to the main screen.
                BaseViewModel.LiveDataStatus.FAILURE -> {
                    interval.cancel()
                    toast(getString(if (type == 0) R.string.create_wallet_failure else R.string.import_wallet_failure))
                    finish()
                }
                else -> {}
            }
        }

        homeViewModel.findTokenList.observe(this){
            findAssestTokenList.clear()
            findAssestTokenList.addAll(it)
        }

        // If a wallet is already stored for this mnemonic, creation is skipped and loading starts
        // at once. Otherwise loading waits for the SUCCESS state observed above.
        val isWallet =  MyApp.appDatabase?.walletDao()?.getWalletInfo(mnemonic!!)
        if (isWallet != null){
            LogUtils.e(TAG,"wallet 已创建  -----")
            // A private-key import creates its wallet before this screen, so a first-run password
            // is saved here rather than in the SUCCESS branch.
            if (pwd.isNullOrEmpty().not()) MMKVUtils.putPassword(pwd!!)
            loadConfigInfo()
        }else{
            viewModel.createOrImportWallet(mnemonic!!, isBackUp!!)
        }


        // Runs alongside wallet creation and only changes the tip text.
        setInitStates()

    }

    /**
     * 加载 节点 token 配置数据
     */
    private fun loadConfigInfo(){
        // Nothing here waits for these calls to return; of their results, this screen observes
        // only findTokenList.
        viewModel.getBossID(mnemonic!!) // 获取账号ID
        homeViewModel.getChainList()  // 获取链列表
        homeViewModel.getRpcList() // 获取rpc 列表
        homeViewModel.getSwapAllTokenList()
        // Only imports look up tokens with balances, and these fill findAssestTokenList.
        if (type != 0) {
            homeViewModel.getFindNewAssets() // 查找余额token
        }

    }

    private fun setInitStates() {
        // Tied to the activity lifecycle. The three tips appear at 0, 2 and 4 seconds.
        lifecycleScope.launch {
            binding.tvInitTips.text = getString(R.string.init_wallet_tips1)
            delay(2000)
            binding.tvInitTips.text = getString(R.string.init_wallet_tips2)
            delay(2000)
            binding.tvInitTips.text = getString(R.string.init_wallet_tips3)
        }
    }

    override fun setListener() {
        // The empty handler consumes Back, so pressing it does nothing on this screen.
        onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {

            }
        })
    }



    private fun importWalletNotify() {

        if (type != 0){
            // The lambda reads findAssestTokenList when it runs, 300 ms after posting, not at the
            // moment it is posted.
            binding.rootView.postDelayed(
                {
                    // 刷新主页 资产
                    EventBusUtils.importWalletNotify(findAssestTokenList)
                },300
            )
        }else{
            binding.rootView.postDelayed(
                {
                    // 刷新主页 资产
                    EventBusUtils.createWalletNotify( )
                },300
            )
        }
        // Called at once, before either posted notification runs.
        finishAlltoJump(MainActivity::class.java)


    }



    override fun onDestroy() {
        interval.stop()
        interval.cancel()
        super.onDestroy()
    }
}
