/*
 * Lets the user import a watch-only address, typed or scanned, for a chosen chain. Pressing import
 * opens chain selection, and the returned chain drives the rest: the address is validated for that
 * coin type, then checked against stored wallets, then handed to the view model. When the view
 * model reports success, the next screen gets an encrypted record of the address and chain. The
 * `chain` field links the result callback to the success observer, and `resultLauncher` must be
 * registered in `initView` before any listener fires.
 */
package com.raldetro.web3.ui.login

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.core.manager.StoredKeyManager
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.databinding.ActivityImportObserveAddressBinding
import com.raldetro.web3.db.model.Chain
import com.raldetro.web3.db.model.Wallet
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.toast
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.base.BaseViewModel.LiveDataStatus
import com.raldetro.web3.ui.home.chain.SelectChainActivity
import com.raldetro.web3.ui.home.transfer.ScanActivity
import com.king.camera.scan.CameraScan
import wallet.core.jni.CoinType

class ImportObserveAddressActivity : BaseActivity<ActivityImportObserveAddressBinding>() {

    private val viewModel: LoginViewModel by viewModels()
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Null until chain selection returns; the success observer reads it to build the stored
     * record.
     */
    private var chain: Chain? = null
    override fun initView() {
        initTitle("")
        // One launcher serves both the scanner and chain selection, and the result code tells them
        // apart: RESULT_OK fills the address field, while Result_SELECT_CHAIN runs validation and
        // import.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                it?.let {
                    when (it.resultCode) {
                        Activity.RESULT_OK -> {
                            val data = it.data
                            binding.etAddress.setText(data?.getStringExtra(CameraScan.SCAN_RESULT))
                        }
                        // 选择链
                        Constants.RequestCode.Result_SELECT_CHAIN.code -> {
                            val data = it.data
                            chain = data?.getParcelableExtra("chain")
                            // The chain's `chainIndex` is used as the coin type value, and `!!`
                            // throws if the result carried no chain.
                            val valid = WalletManager.instance().isValidAddress(
                                CoinType.createFromValue(chain?.chainIndex!!),
                                binding.etAddress.text.toString().trim()
                            )
                            if (valid){
                                val walletList = MyApp.appDatabase?.walletDao()?.getWalletList()
                                walletList?.let {
                                    if (it.isNotEmpty()){
                                        var wallet:Wallet? = null
                                        // Finds duplicates by decrypting each wallet's mnemonic
                                        // field and comparing it with the string that `initData`
                                        // encrypts on success. For example, address 0xab on chain
                                        // index 60 gives
                                        // "walletAddress=0xab&type=mnemonic&chainIndex=60". The
                                        // match is exact and case-sensitive, so the same address
                                        // on another chain is not a duplicate.
                                        for (w in it) {
                                            val decrypt =
                                                StoredKeyManager.instance.decrypt(w.mnemonic)
                                            if (decrypt ==
                                                "walletAddress="+ binding!!.etAddress!!.text.toString()
                                                    .trim()+ "&type=mnemonic&chainIndex=${chain?.chainIndex}"){
                                                wallet = w
                                                break
                                            }
                                        }
                                        wallet?.let {
                                            toast(getString(R.string.wallet_already_exists))
                                            // Leaving the callback here skips the import.
                                            return@registerForActivityResult
                                        }?: kotlin.run {
                                            viewModel.importObserveAddress(binding.etAddress.text.toString().trim(),chain!!)
                                        }
                                    } else {
                                        viewModel.importObserveAddress(binding.etAddress.text.toString().trim(),chain!!)
                                    }
                                }?: kotlin.run {
                                    viewModel.importObserveAddress(binding.etAddress.text.toString().trim(),chain!!)
                                    }
                            }else{
                                toast(getString(R.string.input_wallet_address_error_hint))
                            }
                        }
                        else -> {}
                    }
                }
            }
    }

    override fun initData() {
        viewModel.state.observe(this){
            when (it) {
                LiveDataStatus.SUCCESS -> {
                    val extras = intent.extras
                    // If the launching intent had no extras, `type` and `mnemonic` are not added
                    // and `jump` receives null.
                    extras?.putInt("type",3)
                    extras?.putString(
                        "mnemonic", StoredKeyManager.instance.encrypt(
                            "walletAddress=" + binding.etAddress.text.toString()
                                .trim() + "&type=mnemonic&chainIndex=${chain?.chainIndex}"))
                    jump(this,InitConfigActivity::class.java,extras)
                }
                LiveDataStatus.FAILURE -> {
                    toast(getString(R.string.import_wallet_failure))
                }
                else -> {}
            }
        }
    }

    override fun setListener() {
        binding.bntImport.setOnClickListener {
            // A blank address never reaches chain selection, so validation only runs on non-empty
            // input.
            if (binding.etAddress.text.toString().trim().isEmpty()){
                toast(getString(R.string.import_observe_address_title))
                return@setOnClickListener
            }
            resultLauncher.launch(Intent(this@ImportObserveAddressActivity,SelectChainActivity::class.java))
        }

        binding.scanIv.setOnClickListener {
            // The scanner's text comes back through the RESULT_OK branch and replaces the field's
            // contents.
            resultLauncher.launch(Intent(this@ImportObserveAddressActivity,ScanActivity::class.java))
        }
    }
}
