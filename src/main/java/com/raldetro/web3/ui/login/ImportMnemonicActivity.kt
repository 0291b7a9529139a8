/*
 * Imports a wallet from text that is typed or scanned, either a mnemonic or a private key. The
 * import button classifies and validates the text, then rejects it if any stored wallet decrypts
 * to the same value. A mnemonic goes straight to InitConfigActivity, encrypted, with type 1. A
 * private key first needs a chain from SelectChainActivity, and then goes through
 * viewModel.importPrivateKey. When that import reports SUCCESS, the activity moves on to
 * InitConfigActivity with type 2. A single result launcher serves both the scanner and the chain
 * picker, and the callback tells them apart by result code.
 */
package com.raldetro.web3.ui.login

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.core.manager.StoredKeyManager
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.databinding.ActivityImportMnemonicBinding
import com.raldetro.web3.db.model.Chain
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.toast
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.ui.home.chain.SelectChainActivity
import com.raldetro.web3.ui.home.transfer.ScanActivity
import com.king.camera.scan.CameraScan

class ImportMnemonicActivity: BaseActivity<ActivityImportMnemonicBinding>() {




    private val viewModel: LoginViewModel by viewModels()
    /**
     * Registered in initView, so it exists before any click handler can launch it.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * 0 means a mnemonic and 1 means a private key. It is set again on every import tap, before
     * the duplicate check reads it.
     */
    private var type = 0
    private var password = ""

    override fun initView() {
        initTitle("")
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result != null) {
                // 判断是否成功
                if (result.resultCode == Activity.RESULT_OK) {
                    // A scan overwrites the input field and does not import anything, so the user
                    // has to tap import again.
                    binding.etZjc.setText(result.data?.getStringExtra(CameraScan.SCAN_RESULT))
                }else if (result.resultCode ==
                    Constants.RequestCode.Result_SELECT_CHAIN.code
                ) {
                    // The custom result code marks a chain selection. If the "chain" extra is
                    // missing, the !! below throws.
                    var chain = result.data?.getParcelableExtra<Chain>("chain")
                    // The field is read again at this point and normalized with
                    // getOriginalPrivateKey, so the stored form matches what the duplicate check
                    // compares against.
                    val pwd = StoredKeyManager.getInstance().encrypt(
                        WalletManager.instance().getOriginalPrivateKey(binding.etZjc.text.toString().trim())
                    )
                    viewModel.importPrivateKey(pwd,chain!!)
                }
            }

        }
    }


    override fun initData() {

        // If the intent carries no extras at all, the !! throws. A missing "pwd" key gives ""
        // instead.
        password = intent.extras?.getString("pwd", "")!!
        viewModel.state.observe(this) {
            when (it) {
                BaseViewModel.LiveDataStatus.FAILURE -> {
                    toast(getString(R.string.import_wallet_failure))
                }
                BaseViewModel.LiveDataStatus.SUCCESS -> {

                    // If the launching intent had no extras, the puts are skipped and null is
                    // passed to jump.
                    val extras = intent.extras
                    extras?.putString(
                        "mnemonic",
                        StoredKeyManager.getInstance().encrypt(
                            WalletManager.instance()
                                .getOriginalPrivateKey(binding.etZjc.text.toString().trim())
                        )
                    )
                    // Type 2 sets a private-key import apart from the mnemonic path, which passes
                    // type 1.
                    extras?.putInt("type", 2)
                    jump(InitConfigActivity::class.java, extras)
                }

                else -> {
                }
            }
        }

    }

    override fun setListener() {
        binding.bntImport.setOnClickListener {
            val words = binding.etZjc.text.toString().trim()
            if (words.isEmpty()) {
                toast(getString(R.string.input_import_mnemonic_hint))
                return@setOnClickListener
            }
            // Text is split on single spaces. Twelve words give 12 parts and are checked as a
            // mnemonic, while a key with no spaces gives 1 part and is checked as a private key.
            // Double spaces create empty parts, and those count toward the total.
            if (words.split(" ").size >= 12) {
                if (!WalletManager.instance().isValidMnemonic(words)) {
                    toast(getString(R.string.input_import_mnemonic_hint))
                    return@setOnClickListener
                }
                type = 0
            } else {
                if (!WalletManager.instance().isValidPrivateKey(words)) {
                    toast(getString(R.string.input_import_mnemonic_hint))
                    return@setOnClickListener
                }
                type = 1
            }
            val dataBase =
                MyApp.getAppDatabase()
            // 获取当前钱包数据
            val walletList = dataBase?.walletDao()?.getWalletList()
            if (!walletList.isNullOrEmpty()) {
                // A mnemonic is compared exactly as typed. A key is compared in its
                // getOriginalPrivateKey form, which is the same form that is encrypted when it is
                // imported.
                val wStr =
                    if (type == 0) words else WalletManager.instance().getOriginalPrivateKey(words)
                var isContain = false
                for (wallet in walletList) {
                    // The mnemonic field of each stored wallet is decrypted and compared. The loop
                    // stops at the first match.
                    val oldStr =
                        StoredKeyManager.getInstance().decrypt(
                            wallet.mnemonic
                        )
                    val flag = oldStr == wStr
                    if (flag) {
                        isContain = true
                        break
                    }
                }
                if (isContain) {
                    toast(getString(R.string.wallet_already_exists))
                    return@setOnClickListener
                }
            }
            if (type == 0) {
                val extras = intent.extras
                extras?.putString("mnemonic", StoredKeyManager.getInstance().encrypt(words))
                extras?.putInt("type", 1)
                extras?.putBoolean("isBackUp", true)
                jump(InitConfigActivity::class.java, extras)
            } else {
                    // A private key cannot be imported without a chain, so the import goes on in
                    // the launcher callback.
                    resultLauncher.launch(Intent(this@ImportMnemonicActivity,SelectChainActivity::class.java))
            }
        }

        binding.scanIv.setOnClickListener {

            resultLauncher.launch(Intent(this@ImportMnemonicActivity,ScanActivity::class.java))
        }
    }

}
