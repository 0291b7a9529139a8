/*
 * Shows the settings screen for one account passed in the intent: its name and a label taken from
 * its chain. It offers two actions, deleting the account and exporting its private key, and both
 * go through the wallet password dialog. The `type` field records which action opened that dialog.
 * Deletion runs in AccountViewModel, and its `accountList` result decides the next screen: the
 * account list, the main screen, or a wallet reset. A finished reset is reported through `state`,
 * which then sends the user to WalletHomeActivity.
 */
package com.raldetro.web3.ui.home.account

import android.os.Bundle
import androidx.activity.viewModels
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.databinding.ActivityAccountSettingBinding
import com.raldetro.web3.db.model.AccountSum
import com.raldetro.web3.ext.finishAlltoJump
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.jumpTop
import com.raldetro.web3.ext.setVisible
import com.raldetro.web3.ext.toast
import com.raldetro.web3.helper.DialogHelper
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.dialog.DeleteWalletDialog
import com.raldetro.web3.ui.login.WalletHomeActivity
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.utils.EventBusUtils
import com.raldetro.web3.utils.MMKVUtils
import com.lxj.xpopup.XPopup
import wallet.core.jni.CoinType

class AccountSettingActivity : BaseActivity<ActivityAccountSettingBinding>() {

    private var accountSum: AccountSum? = null
    /**
     * 0 means delete and 1 means export; the password callback reads it only after the password is
     * accepted.
     */
    private var type:Int = 0
    private var contractAddress = ""
    private val viewModel : AccountViewModel by viewModels()

    override fun initView() {
        initTitle(getString(R.string.account_setting))
    }

    override fun initData() {
        setContent()

        viewModel.accountList.observe(this){
            //删除成功后，根据剩余的账户和钱包决定跳转页面
            toast(getString(R.string.delete_success))
            EventBusUtils.deleteAccount()
            // When the emitted list is empty, the query of every account in the wallet decides
            // between going to the main screen and handling the wallets.
            if(it.isEmpty()) {
                val accountList = MyApp.appDatabase?.accountDao()?.getWalletAllAccount()
                //钱包下已没有账户时，切换到其他钱包或重置钱包
                if(accountList?.isEmpty()!!) {
                    val walletList = MyApp.appDatabase?.walletDao()?.getWalletList()
                    if(!walletList?.isEmpty()!!) {
                        // If the saved wallet id matches no stored wallet, the first wallet
                        // becomes current and a refresh is posted before going to MainActivity.
                        val wallet = walletList!!.find { x -> x.id == MMKVUtils.walletId }
                        if(wallet == null) {
                            MMKVUtils.putWalletId(walletList[0].id)
                            EventBusUtils.refreshWallet()
                        }
                        jumpTop(this,MainActivity::class.java)
                        finish()
                    }else {
                        // With no wallets left, a reset is requested, and its completion arrives
                        // through the `state` observer below.
                        viewModel.resetWallet()
                    }
                }else {
                    jumpTop(this, MainActivity::class.java)
                    finish()
                }
            }else{
                jumpTop(this, AccountListActivity::class.java)
                finish()
            }
        }
        // Any emitted value clears the activity stack and goes to WalletHomeActivity.
        viewModel.state.observe(this){
            finishAlltoJump(WalletHomeActivity::class.java)
            finish()
        }
    }

    private fun setContent() {
        accountSum = intent.extras?.getParcelable("accountSum")
        // The default value means a missing key gives an empty contract address.
        contractAddress = intent.extras?.getString("contractAddress","")!!
        binding.tvAccountName.text = accountSum?.account!!.accountName
        val coinType = CoinType.createFromValue(accountSum?.account!!.chainIndex)
        // The choice is made on the uppercased blockchain name. For example, a Bitcoin chain shows
        // the account's derivation name, an Ethereum one shows "EVM", and any other shows the
        // natives string.
        when(coinType.blockchain().name.uppercase()) {
            "BITCOIN" -> {
                binding.tvOther.text = accountSum?.account!!.derivationName
            }
            "ETHEREUM" -> {
                binding.tvOther.text = "EVM"
            }
            else -> {
                binding.tvOther.text = getString(R.string.natives)
            }
        }

        // Observe wallets hide the private-key row and its divider line.
        if(WalletManager.instance().isObserveWallet()) {
            binding.rlPrivateKey.setVisible(false)
            binding.line.setVisible(false)
        }
    }

    override fun setListener() {

        binding.llDelete.setOnClickListener {
            // It is set before the dialog opens so that the password callback knows which action
            // to run.
            type = 0
            showDeleteAccountPop()

        }

        binding.rlPrivateKey.setOnClickListener {
            type = 1
            showWalletPwdPop()
        }

    }

    private fun showDeleteAccountPop() {
        val dialogDeleteWallet = DeleteWalletDialog(this,
            getString(R.string.dialog_delete_account_title),
            getString(R.string.dialog_delete_account_tips),
            getString(R.string.dialog_now_delete)
        )
        // Confirming only opens the password dialog, so deleting needs two confirmations.
        dialogDeleteWallet.setOnItemClickListener(object : DeleteWalletDialog.OnItemClickListener {
            override fun onConfirm() {
                showWalletPwdPop()
            }
        })
        XPopup.Builder(this@AccountSettingActivity)
            .isDestroyOnDismiss(true)
            .asCustom(dialogDeleteWallet)
            .show()
    }

    private fun showWalletPwdPop() {
        DialogHelper.showWalletPwDialog(this) {
            if(type == 0) {
                // The result comes back through the `accountList` observer in initData.
                viewModel.deleteAccount(accountSum!!,contractAddress)
            }else {
                val bundle = Bundle()
                // The key and chainIndex are handed to ExportPrivateKeyActivity in a bundle.
                bundle.putString("privateKey",accountSum?.account!!.privateKey)
                bundle.putInt("chainIndex", accountSum?.account!!.chainIndex)
                jump(this, ExportPrivateKeyActivity::class.java, bundle)
            }
        }
    }


}
