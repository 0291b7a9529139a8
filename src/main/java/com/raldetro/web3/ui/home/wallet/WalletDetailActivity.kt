/*
 * Shows one wallet's detail screen. It loads the wallet named by the intent's id, then shows its
 * logo, name, address and backup state, and lets the user change the logo, edit the prompt, back
 * up or export it, or delete it. UserViewModel uploads a picked image and publishes the new path,
 * which is written into the cached wallet and saved through WalletViewModel. WalletViewModel
 * loads, updates and deletes the wallet, and the screen reacts through LiveData observers. Backup
 * and delete share one password dialog, and the type field, set just before that dialog opens,
 * decides which action its callback runs.
 */
package com.raldetro.web3.ui.home.wallet

import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.activity.viewModels
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityWalletDetailBinding
import com.raldetro.web3.db.model.Wallet
import com.raldetro.web3.ext.dismissLoading
import com.raldetro.web3.ext.finishAlltoJump
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.loadWalletLogo
import com.raldetro.web3.ext.showLoading
import com.raldetro.web3.ext.toast
import com.raldetro.web3.helper.DialogHelper
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.ui.dialog.DeleteWalletDialog
import com.raldetro.web3.ui.dialog.SelectGalleryDialog
import com.raldetro.web3.ui.dialog.SetPromptDialog
import com.raldetro.web3.ui.dialog.ViewMnemonicTipsDialog
import com.raldetro.web3.ui.home.account.ExportPrivateKeyActivity
import com.raldetro.web3.ui.home.approval.ApprovalManagementActivity
import com.raldetro.web3.ui.login.ProtectWalletActivity
import com.raldetro.web3.ui.login.WalletHomeActivity
import com.raldetro.web3.ui.user.UserViewModel
import com.raldetro.web3.ui.user.setting.NoteChainActivity
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.utils.EventBusUtils
import com.raldetro.web3.utils.MMKVUtils
import com.raldetro.web3.utils.StringUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup

class WalletDetailActivity : BaseActivity<ActivityWalletDetailBinding>() {
    override fun initView() {
        initTitle(getString(R.string.wallet_detail))
    }

    /**
     * Read once in initData. Being lateinit, any use before initData throws.
     */
    private lateinit var walletId: String
    /**
     * Stays null until walletViewModel.wallet first emits. Handlers read whatever value is cached
     * when they run.
     */
    private var wallet: Wallet? = null
    private val userViewModel: UserViewModel by viewModels()
    private val walletViewModel: WalletViewModel by viewModels()
    // 0: backup / export after password check, 1: delete wallet after password check
    private var type = 0

    override fun initData() {
        // If the key is missing, walletId becomes the empty default. If the intent has no extras
        // at all, the !! throws, so callers must pass a bundle.
        walletId = intent.extras?.getString("walletId", "")!!
        // Fires after an upload publishes a path. Both logo views are refreshed, the path is
        // copied into the cached wallet, and the wallet is saved, which later reaches the state
        // observer below.
        userViewModel.imgPath.observe(this) {
            binding.walletLogo.loadWalletLogo(it)
            binding.smallWalletLogo.loadWalletLogo(it)
            wallet?.walletLogo = it
            walletViewModel.updateWallet(wallet!!)
        }
        userViewModel.isLoading.observe(this) {
            if (it) showLoading(getString(R.string.uploading))
            else dismissLoading()
        }

        // A SUCCESS status, for example after updateWallet, broadcasts a wallet refresh so other
        // screens can reload.
        walletViewModel.state.observe(this) {
            if (it == BaseViewModel.LiveDataStatus.SUCCESS) {
                EventBusUtils.refreshWallet()
            }
        }

        // Gets the list of remaining wallets. If it is non-empty, the first one becomes the stored
        // current wallet id. If it is empty, wallet state is reset and the back stack is replaced
        // by WalletHomeActivity. This screen finishes in both cases.
        walletViewModel.walletList.observe(this) {
            if (it.isNotEmpty()) {
                MMKVUtils.putWalletId(it[0].id)
                EventBusUtils.refreshWallet()
            } else {
                walletViewModel.resetWallet()
                finishAlltoJump(WalletHomeActivity::class.java)
            }
            finish()
        }

        // Each emission replaces the cached wallet and redraws every field, so reloads from
        // getMessage show up here too.
        walletViewModel.wallet.observe(this) {
            wallet = it
            setWalletInfo()
        }
        // Runs after all observers are registered, so the first result is not missed.
        walletViewModel.getWalletInfo(walletId)
    }

    private fun setWalletInfo() {
        binding.walletLogo.loadWalletLogo(wallet?.walletLogo!!)
        binding.smallWalletLogo.loadWalletLogo(wallet?.walletLogo!!)
        binding.tvWalletName.text = wallet?.getWalletNameStr(this)
        binding.tvWalletName2.text = wallet?.getWalletNameStr(this)
        // Type 0 shows an "EVM:" prefix and the mnemonic backup label. Type 1 hides the id editor
        // and labels backup as private-key export. Type 2 keeps the id editor but hides the backup
        // row. Any other value leaves these views as they were laid out.
        when (wallet?.walletType) {
            0 -> {
                binding.tvEvmAddress.text = "EVM:" + StringUtils.getAddress(wallet?.evmAddress!!)
                binding.llEditId.visibility = View.VISIBLE
                binding.tvBackupTitle.text = getString(R.string.backup_mnemonic)
            }
            1 -> {
                binding.tvEvmAddress.text = StringUtils.getAddress(wallet?.evmAddress!!)
                binding.llEditId.visibility = View.GONE
                binding.tvBackupTitle.text = getString(R.string.export_private_key)
            }
            2 -> {
                binding.tvEvmAddress.text = StringUtils.getAddress(wallet?.evmAddress!!)
                binding.llEditId.visibility = View.VISIBLE
                binding.llBackUp.visibility = View.GONE
            }
        }
        // The "not backed up" flag is visible only while isBackUp is false.
        if (wallet?.isBackUp!!) {
            binding.tvBackupFlag.visibility = View.GONE
        } else {
            binding.tvBackupFlag.visibility = View.VISIBLE
        }
    }

    override fun setListener() {
        binding.tvEvmAddress.setOnClickListener {
            AppUtils.copyText(this, wallet?.evmAddress!!)
        }
        binding.llChangeHeader.setOnClickListener {
            selectGalleryDialog()
        }
        // Sets type to 0 before any dialog so that a passed password check exports rather than
        // deletes. A wallet that is already backed up first shows the tips dialog, whose confirm
        // opens the password dialog.
        binding.llBackUp.setOnClickListener {
            type = 0
            if (wallet?.isBackUp!!) {
                showViewMnemonicPop()
            } else {
                showWalletPwdPop()
            }
        }
        binding.tvAuth.setOnClickListener {
            jump(ApprovalManagementActivity::class.java, Bundle())
        }
        binding.tvRpcNode.setOnClickListener {
            jump(NoteChainActivity::class.java, Bundle())
        }
        binding.tvSetPrompt.setOnClickListener {
            showSetPromptPop()
        }
        // Sets type to 1. The flow is confirmation dialog, then password dialog, then deletion.
        binding.tvDeleteWallet.setOnClickListener {
            type = 1
            showDeleteAccountPop()
        }
        binding.llEditId.setOnClickListener {
            val bundle = Bundle()
            // Passes the whole wallet object, not just its id, to WalletIdActivity.
            bundle.putParcelable("wallet", wallet)
            jump(WalletIdActivity::class.java, bundle)
        }
    }

    /**
     * Returning true enables delivery of EventBus messages to getMessage.
     */
    override fun getRigisterEventBus(): Boolean {
        return true
    }

    override fun getMessage(msg: Message) {
        super.getMessage(msg)
        // Only the update-id event triggers a reload, so a changed id or name is redrawn through
        // the wallet observer.
        if (EventBusUtils.isUpdateBossId(msg)) {
            walletViewModel.getWalletInfo(walletId)
        }
    }

    private fun showDeleteAccountPop() {
        val title = getString(R.string.dialog_delete_account_title)
        val tips = getString(R.string.dialog_delete_wallet_tips)
        val confirm = getString(R.string.dialog_now_delete)
        val deleteWalletDialog = DeleteWalletDialog(this, title, tips, confirm)
        deleteWalletDialog.setOnItemClickListener(object : DeleteWalletDialog.OnItemClickListener {
            override fun onConfirm() {
                showWalletPwdPop()
            }
        })
        // With isDestroyOnDismiss, the popup is torn down when closed, and every click builds a
        // new dialog.
        XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(deleteWalletDialog).show()
    }

    private fun selectGalleryDialog() {
        val dialog = SelectGalleryDialog(this)
        dialog.setOnItemClickListener(object : SelectGalleryDialog.OnItemClickListener {
            override fun onSelect(position: Int) {
                // Position 0 means gallery, which needs READ_MEDIA_IMAGES. Any other position
                // means camera.
                if (position == 0) {
                    requestPermissions(Permission.READ_MEDIA_IMAGES)
                } else {
                    requestPermissions(Permission.CAMERA)
                }
            }
        })
        XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(dialog).show()
    }

    private fun showViewMnemonicPop() {
        val dialog = ViewMnemonicTipsDialog(this)
        dialog.setOnItemClickListener(object : ViewMnemonicTipsDialog.OnItemClickListener {
            override fun onConfirm() {
                showWalletPwdPop()
            }
        })
        XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(dialog).show()
    }

    private fun showSetPromptPop() {
        val remark = wallet?.remark!!
        val dialog = SetPromptDialog(this, remark)
        dialog.setOnClickListener(object : SetPromptDialog.OnClickListener {
            override fun onConfirm(remark: String) {
                // An empty remark is ignored, so this dialog cannot clear an existing prompt.
                if (remark.isNotEmpty()) {
                    wallet!!.remark = remark
                    walletViewModel.updateWallet(wallet!!)
                }
            }
        })
        // The keyboard and edit focus are not opened automatically when the prompt dialog appears.
        XPopup.Builder(this).autoOpenSoftInput(false)
            .autoFocusEditText(false).isDestroyOnDismiss(true).asCustom(dialog).show()
    }

    private fun requestPermissions(permission: String) {
        XXPermissions.with(this)
            .permission(permission)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // On a partial grant, nothing happens. Otherwise the permission that was asked
                    // for decides between camera and gallery.
                    if (!allGranted) {
                        return
                    }
                    if (permission == Permission.CAMERA) {
                        openCamera()
                    } else {
                        openGallery()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    toast(getString(R.string.camera_auth_failure))
                }
            })
    }

    internal fun openCamera() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first result's realPath is uploaded. An empty result or a cancel
                    // does nothing.
                    if (result.isNotEmpty()) {
                        val path = result[0].realPath
                        uploadImg(path)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    internal fun openGallery() {
        PictureSelector.create(this)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isNotEmpty()) {
                        val path = result[0].realPath
                        uploadImg(path)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * The upload result comes back through the imgPath observer in initData, which saves it as the
     * wallet logo.
     */
    fun uploadImg(path: String) {
        userViewModel.uploadImg(path)
    }

    private fun showWalletPwdPop() {
        // The lambda passed to the password dialog branches on type: 0 means backup or export,
        // anything else means delete.
        DialogHelper.showWalletPwDialog(this) {
            if (type == 0) {
                if (wallet?.walletType == 1) {
                    // Looks up the accounts stored for this wallet id. chainIndex is the first
                    // account's index, or -1 when there are none; for example, a wallet with no
                    // accounts sends -1.
                    val account = MyApp.appDatabase?.accountDao()?.getWalletAccountByAdd(wallet!!.id)
                    val chainIndex = if (account!!.isNotEmpty()) {
                        account[0].chainIndex!!
                    } else {
                        -1
                    }
                    val bundle = Bundle()
                    // For type 1 wallets, the mnemonic field's value is sent under the
                    // "privateKey" key.
                    bundle.putString("privateKey", wallet?.mnemonic!!)
                    bundle.putInt("chainIndex", chainIndex)
                    jump(ExportPrivateKeyActivity::class.java, bundle)
                } else if (wallet?.walletType == 0) {
                    val bundle = Bundle()
                    bundle.putString("mnemonic", wallet?.mnemonic!!)
                    jump(ProtectWalletActivity::class.java, bundle)
                }
            } else {
                // Deletes the cached wallet through the view model.
                walletViewModel.deleteWallet(wallet!!)
            }
        }
    }

}
