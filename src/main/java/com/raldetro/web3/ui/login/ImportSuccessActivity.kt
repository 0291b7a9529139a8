/*
 * Shows the result screen after creating or importing a wallet, driven by LiveData from a
 * LoginViewModel. It reads the mnemonic, pwd and type from the intent extras. Type 0 selects the
 * create-wallet texts and any other value selects the import-wallet texts. A SUCCESS state, or a
 * wallet already stored for the mnemonic, leads to getBossID, whose result fills the name and
 * creation-time views. Every exit runs importWalletNotify and then finishAlltoJump with
 * MainActivity.
 */
package com.raldetro.web3.ui.login

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityImportSuccessBinding
import com.raldetro.web3.ext.dismissLoading
import com.raldetro.web3.ext.finishAlltoJump
import com.raldetro.web3.ext.showLoading
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.utils.EventBusUtils
import com.raldetro.web3.utils.MMKVUtils

class ImportSuccessActivity : BaseActivity<ActivityImportSuccessBinding>() {

    private val viewModel: LoginViewModel by viewModels()
    /**
     * Set once in initData. It is read both when choosing texts and in importWalletNotify, where 0
     * and 1 take different branches.
     */
    private var type = 0

    override fun initView() {
        initTitle("")
    }

    override fun initData() {
        val mnemonic = intent.extras?.getString("mnemonic")
        val pwd = intent.extras?.getString("pwd", "")
        val isBackUp = intent.extras?.getBoolean("isBackUp", false) ?: false
        type = intent.extras?.getInt("type", 0)!!
        viewModel.bossId.observe(this) {

            binding.tvBossId.text = "${it.username}.BOSS"
            // A null or empty created value falls back to the tips string instead of the formatted
            // creation time.
            if (!it.created.isNullOrEmpty()) {
                binding.tvCreateTime.text =
                    getString(R.string.wallet_create_boss_id_time, it.created)
            } else {
                binding.tvCreateTime.text = getString(R.string.wallet_create_boss_id_tips)
            }
        }
        viewModel.isLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }

        viewModel.state.observe(this) { status ->
            if (status == BaseViewModel.LiveDataStatus.SUCCESS) {
                // The password is saved only on success and only when non-empty, so the default ""
                // stores nothing.
                if (pwd != null && pwd.isNotEmpty()) {
                    MMKVUtils.putPassword(pwd)
                }
                if (type == 0) {
                    binding.tvType.text = getString(R.string.create_wallet_success)
                } else {
                    binding.tvType.text = getString(R.string.import_wallet_success)
                }
                viewModel.getBossID(mnemonic!!)
            } else {
                if (type == 0) {
                    binding.tvType.text = getString(R.string.create_wallet_failure)
                } else {
                    binding.tvType.text = getString(R.string.import_wallet_failure)
                }
            }

        }

        // The lookup is keyed by the mnemonic. A stored wallet shows the success text and fetches
        // the BOSS ID without waiting for a state change.
        val wallet = MyApp.appDatabase?.walletDao()?.getWalletInfo(mnemonic!!)
        //判断钱包是否已存在
        if (wallet != null) {
            if (type == 0) {
                binding.tvType.text = getString(R.string.create_wallet_success)
            } else {
                binding.tvType.text = getString(R.string.import_wallet_success)
            }
            viewModel.getBossID(mnemonic!!)
        }
    }

    override fun setListener() {
        binding.bntEnterWallet.setOnClickListener {
            importWalletNotify()
            finishAlltoJump(MainActivity::class.java)
        }
        binding.toolbar.ivBack.setOnClickListener {
            importWalletNotify()
            finishAlltoJump(MainActivity::class.java)
        }
        // Because this callback is enabled, it takes over system back, so that route matches the
        // two click listeners.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                importWalletNotify()
                finishAlltoJump(MainActivity::class.java)
            }

        })
    }

    private fun importWalletNotify() {
        if (type == 1) {
            binding.rootView.postDelayed({
            }, 300)
        } else {
            // The notification is posted 300 ms later on rootView, so it runs after the click
            // handler and its finishAlltoJump call have returned.
            binding.rootView.postDelayed({
                EventBusUtils.createWalletNotify()
            }, 300)
        }
    }
}
