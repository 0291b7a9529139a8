/*
 * Displays a stored token submission record and lets the user edit its links, synopses and logo,
 * then submit the edits or open the token on a block explorer. The record arrives as the "token"
 * intent extra in initData and stays the single in-memory copy: each edit writes straight into it.
 * Text fields are edited in FillConetntActivity through resultLauncher, with jumpType telling the
 * callback which field to update. The logo goes through a permission check, a camera or gallery
 * pick and an upload; the new path comes back through userViewModel.imgPath. isModify decides
 * whether the bottom button submits through SubmitTokenViewModel after a password dialog, or opens
 * WebActivity.
 */
package com.raldetro.web3.ui.user.token

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityTokenUpdateHistoryBinding
import com.raldetro.web3.ext.dismissLoading
import com.raldetro.web3.ext.formatAddress
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.loadCircleIcon
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.showLoading
import com.raldetro.web3.ext.toast
import com.raldetro.web3.helper.DialogHelper
import com.raldetro.web3.model.TokenDataHistory
import com.raldetro.web3.ui.WebActivity
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.ui.dialog.SelectGalleryDialog
import com.raldetro.web3.ui.home.token.SubmitTokenViewModel
import com.raldetro.web3.ui.user.UserViewModel
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.utils.ChainUtils
import com.raldetro.web3.utils.StringUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup

class TokenUpdateHistoryActivity : BaseActivity<ActivityTokenUpdateHistoryBinding>() {
    /**
     * Registered in initView, so it exists before any click handler in setListener can launch it.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private val viewModel by viewModels<SubmitTokenViewModel>()
    private val userViewModel by viewModels<UserViewModel>()

    /**
     * Null until initData reads the intent extra; later reads use the ?. and !! operators on it.
     */
    private var token: TokenDataHistory? = null
    /**
     * Set by edited text fields and by a new logo from imgPath.
     */
    private var isModify: Boolean = false
    /**
     * Written by each field's click handler right before launching, and read later in the result
     * callback; 4 marks the logo flow, which has no case there.
     */
    private var jumpType = 0
    /**
     * Read only by the userViewModel loading observer to pick the progress message.
     */
    private var submitType = 0//0上传头像  1提交修改

    override fun initView() {
        initTitle(getString(R.string.token_manager_his))

        binding.top.tvSet.visibility = View.GONE

        // Only RESULT_OK results are handled, so cancelling the editor leaves both the field and
        // isModify untouched.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK && result != null) {
                    // 获取返回的数据
                    val data: String? = result.data?.getStringExtra("content")
                    // The field to update is chosen from the jumpType saved at launch; 5 to 8 are
                    // twitter, website, telegram and doc, and 9 to 12 are synopsisCn, synopsisEn,
                    // synopsisJa and synopsisEs.
                    when (jumpType) {
                        5 -> {
                            binding.tvTwitter.text = data
                            // Kotlin's nullable equals treats null and null as equal, so returning
                            // the same text or null for a null field counts as no change. For
                            // example, if twitter is "a" and the editor returns "a", isModify
                            // keeps its current value.
                            if (!data.equals(token?.twitter)) {
                                isModify = true
                            }
                            token?.twitter = data
                        }
                        6 -> {
                            binding.tvOfficialWebsite.text = data
                            if (!data.equals(token?.website)) {
                                isModify = true
                            }
                            token?.website = data
                        }
                        7 -> {
                            binding.tvTelegram.text = data
                            if (!data.equals(token?.telegram)) {
                                isModify = true
                            }
                            token?.telegram = data
                        }
                        8 -> {
                            binding.tvDoc.text = data
                            if (!data.equals(token?.doc)) {
                                isModify = true
                            }
                            token?.doc = data
                        }
                        9 -> {
                            binding.tvIntroduce1.text = data
                            if (!data.equals(token?.synopsisCn)) {
                                isModify = true
                            }
                            token?.synopsisCn = data
                        }
                        10 -> {
                            binding.tvIntroduce2.text = data
                            if (!data.equals(token?.synopsisEn)) {
                                isModify = true
                            }
                            token?.synopsisEn = data
                        }
                        11 -> {
                            binding.tvIntroduce3.text = data
                            if (!data.equals(token?.synopsisJa)) {
                                isModify = true
                            }
                            token?.synopsisJa = data
                        }
                        12 -> {
                            binding.tvIntroduce4.text = data
                            if (!data.equals(token?.synopsisEs)) {
                                isModify = true
                            }
                            token?.synopsisEs = data
                        }
                    }
                    // The label is recomputed after every accepted result, so the first real
                    // change switches the button from the explorer label to confirm_update.
                    if (isModify) {
                        binding.bntSubmit.text = getString(R.string.confirm_update)
                    } else {
                        binding.bntSubmit.text = getString(R.string.gas_pool_blockchain_explorer)
                    }
                }
            }
    }

    override fun initData() {
        // Requires the launching intent to carry extras; a missing bundle throws here.
        token = intent.extras!!.getParcelable("token")
        // type 0 selects the sub_info prefix and every other type selects user_create_contract,
        // each followed by the short name.
        binding.top.tvInfo.text =
            if (token?.type == 0) "${getString(R.string.sub_info)}:${token?.contractShortName}" else "${
                getString(R.string.user_create_contract)
            }:${token?.contractShortName}"
        binding.top.tvDateTime.text = token?.created
        binding.top.tvShortName.text =
            String.format(getString(R.string.jiancheng), token?.contractShortName)
        binding.top.tvFullName.text =
            String.format(getString(R.string.all_name), token?.contractFullName)
        binding.top.tvContractAddress.text =
            String.format(getString(R.string.constract_no), token?.contractAddress.formatAddress())
        // Maps status 0, 1 and 2 to a type-specific label with an orange, green or red colour; any
        // other status leaves the layout's default text.
        when (token?.status) {
            0 -> {
                binding.top.tvState.text =
                    getString(if (token?.type == 0) R.string.token_state1 else R.string.user_create_contract_state1)
                binding.top.tvState.setTextColor(ContextCompat.getColor(this, R.color.color_6e27))
            }

            1 -> {
                binding.top.tvState.text =
                    getString(if (token?.type == 0) R.string.token_state2 else R.string.user_create_contract_state2)
                binding.top.tvState.setTextColor(ContextCompat.getColor(this, R.color.color_17bb73))
            }

            2 -> {
                binding.top.tvState.text =
                    getString(if (token?.type == 0) R.string.token_state3 else R.string.user_create_contract_state3)
                binding.top.tvState.setTextColor(ContextCompat.getColor(this, R.color.color_ff3526))
            }
        }
        // This value is replaced by the formatted relatedAddress below when that address is
        // non-empty; otherwise the owner row is hidden anyway.
        binding.tvOwner.text = StringUtils.getAddress(token?.relatedAddress.toString())
        // When a creator address exists, chainIndex must be non-null, because it is unwrapped with
        // !! to load the chain icon.
        if (!token?.creatorAddress.isNullOrEmpty()) {
            binding.tvContractCreator.text = token?.creatorAddress.formatAddress()
            binding.chainLogo1.loadChainIcon(token?.chainIndex?.toInt()!!,
                ChainUtils.getChainLogo(token?.chainIndex?.toInt()!!))

        } else {
            binding.llContractCreator.visibility = View.GONE
        }
        // Same rule as the creator row: a non-empty relatedAddress also needs a non-null
        // chainIndex.
        if (!token?.relatedAddress.isNullOrEmpty()) {
            binding.tvOwner.text = token?.relatedAddress.formatAddress()
            binding.chainLogo2.loadChainIcon(token?.chainIndex?.toInt()!!,
                ChainUtils.getChainLogo(token?.chainIndex?.toInt()!!))

        } else {
            binding.llOwner.visibility = View.GONE
        }

        // icon is unwrapped with !!, so the record must carry a logo path.
        binding.tokenLogo.visibility = View.VISIBLE
        binding.tokenLogo.loadCircleIcon(token?.icon!!)
        // Each optional text is shown only when non-empty, so empty values keep the layout's
        // placeholder text.
        if (!token?.twitter.isNullOrEmpty()) {
            binding.tvTwitter.text = token?.twitter
        }
        if (!token?.website.isNullOrEmpty()) {
            binding.tvOfficialWebsite.text = token?.website
        }
        if (!token?.telegram.isNullOrEmpty()) {
            binding.tvTelegram.text = token?.telegram
        }
        if (!token?.doc.isNullOrEmpty()) {
            binding.tvDoc.text = token?.doc
        }
        if (!token?.synopsisCn.isNullOrEmpty()) {
            binding.tvIntroduce1.text = token?.synopsisCn
        }
        if (!token?.synopsisEn.isNullOrEmpty()) {
            binding.tvIntroduce2.text = token?.synopsisEn
        }
        if (!token?.synopsisJa.isNullOrEmpty()) {
            binding.tvIntroduce3.text = token?.synopsisJa
        }
        if (!token?.synopsisEs.isNullOrEmpty()) {
            binding.tvIntroduce4.text = token?.synopsisEs
        }

        // Only SUCCESS reacts: it reports RESULT_OK to the caller and closes the screen, and every
        // other state is ignored here.
        viewModel.state.observe(this) {
            when (it) {
                BaseViewModel.LiveDataStatus.SUCCESS -> {
                    toast(getString(R.string.sub_success))
                    setResult(RESULT_OK)
                    finish()
                }
                else -> {}
            }
        }

        // submitType 0 shows the uploading message and 1 the submitting message; any other value
        // shows nothing, yet loading still dismisses on false.
        userViewModel.isLoading().observe(this) { isLoading ->
            if (isLoading) {
                if (submitType == 0) {
                    showLoading(this, getString(R.string.uploading))
                } else if (submitType == 1) {
                    showLoading(this, getString(R.string.submiting))
                }
            } else {
                dismissLoading(this)
            }
        }
        // A successful upload replaces the logo in the record and forces submit mode, as a text
        // edit does.
        userViewModel.imgPath.observe(this) {
            token?.icon = it
            isModify = true
            binding.bntSubmit.text = getString(R.string.confirm_update)
            binding.tokenLogo.visibility = View.VISIBLE
            binding.tokenLogo.loadCircleIcon(it)
        }
    }


    override fun setListener() {
        binding.bntSubmit.setOnClickListener {
            // With edits, the record is sent only after the password dialog's callback runs, and
            // submitType is set first so the loading text reads submitting.
            if (isModify) {
                DialogHelper.showPwDialog(this, {
                    submitType = 1
                    viewModel.editTokenInfo(token!!)
                })
            } else {
                // Without edits, the chain's explorer URL is rewritten into a token page. Example:
                // a base ending in "/tx/" becomes "/token/" plus the contract address, and a base
                // with "transaction" swaps it for "token20". replace changes every occurrence, and
                // a base matching neither pattern is opened unchanged, with no address appended.
                var url = ChainUtils.getChainExplorerUrl(token?.chainIndex?.toInt()!!)
                val bundle = Bundle()
                if (url.contains("tx")) {
                    url = ChainUtils.getChainExplorerUrl(token?.chainIndex?.toInt()!!)
                        .replace("tx", "token") + token?.contractAddress
                } else if (url.contains("transaction")) {
                    url = ChainUtils.getChainExplorerUrl(token?.chainIndex?.toInt()!!)
                        .replace("transaction", "token20") + token?.contractAddress
                }
                // WebActivity reads the page address from the "url" key.
                bundle.putString("url", url)
                jump(this, WebActivity::class.java, bundle)
            }
        }
        // The logo flow skips resultLauncher: its result arrives through the permission, picker,
        // upload and imgPath chain.
        binding.llLogo.setOnClickListener {
            jumpType = 4
            showBottomPop()
        }
        // Requires a non-null contract address.
        binding.top.llContractAddress.onClick {
            AppUtils.copyText(this, token?.contractAddress!!)
        }
        // Each field handler sets jumpType before launching, passing the current value as
        // "content" so the editor starts pre-filled; the callback expects the edited text back
        // under the same key.
        binding.llTwitter.setOnClickListener {
            jumpType = 5
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.twitter))
            intent.putExtra("content", token?.twitter)
            resultLauncher.launch(intent)
        }
        binding.llWebsite.setOnClickListener {
            jumpType = 6
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.official_website))
            intent.putExtra("content", token?.website)
            resultLauncher.launch(intent)
        }
        binding.llTelegram.setOnClickListener {
            jumpType = 7
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.telegram))
            intent.putExtra("content", token?.telegram)
            resultLauncher.launch(intent)
        }

        binding.llDoc.setOnClickListener {
            jumpType = 8
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.doc))
            intent.putExtra("content", token?.doc)
            resultLauncher.launch(intent)
        }

        binding.llIntroduce1.setOnClickListener {
            jumpType = 9
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.introduce1))
            intent.putExtra("content", token?.synopsisCn)
            resultLauncher.launch(intent)
        }
        binding.llIntroduce2.setOnClickListener {
            jumpType = 10
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.introduce2))
            intent.putExtra("content", token?.synopsisEn)
            resultLauncher.launch(intent)
        }
        binding.llIntroduce3.setOnClickListener {
            jumpType = 11
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.introduce3))
            intent.putExtra("content", token?.synopsisJa)
            resultLauncher.launch(intent)
        }
        binding.llIntroduce4.setOnClickListener {
            jumpType = 12
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.introduce4))
            intent.putExtra("content", token?.synopsisEs)
            resultLauncher.launch(intent)
        }
    }

    /**
     * Opens the source picker as an XPopup; isDestroyOnDismiss frees the popup after every
     * dismissal.
     */
    private fun showBottomPop() {
        val dialog = SelectGalleryDialog(this)
        dialog.setOnItemClickListener(object : SelectGalleryDialog.OnItemClickListener {
            override fun onSelect(position: Int) {
                // Position 0 means the gallery, which needs READ_MEDIA_IMAGES; every other
                // position means the camera.
                if (position == 0) {
                    requestPermissions(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    requestPermissions(Manifest.permission.CAMERA)
                }
            }
        })
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()
    }

    /*
    * 授权
    * */
    private fun requestPermissions(permission: String) {
        // Handles one permission per request, and the same string later chooses the picker.
        XXPermissions.with(this).permission(permission)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // A partial grant opens nothing and shows no message, so the user must retry.
                    if (!all) {
                        return
                    }
                    // Only CAMERA opens the camera; any other granted permission opens the
                    // gallery.
                    if (permission == Manifest.permission.CAMERA) {
                        openCamera()
                    } else {
                        openGallery()
                    }

                }

                // One camera-authorisation message is shown for every denial, the gallery case
                // included.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    toast(getString(R.string.camera_auth_failure))
                }
            })
    }

    /**
     * Takes one photo and passes its real path on to uploadImg.
     */
    fun openCamera() {
        // 处理选择图片的逻辑
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Only the first entry is used, and an empty list uploads nothing.
                    if (result?.isNotEmpty()!!) {
                        val path = result[0].realPath
                        uploadImg(path)
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * SINGLE mode limits the system gallery to one image, so index 0 is the only pick.
     */
    fun openGallery() {
        // 处理选择图片的逻辑
        PictureSelector.create(this@TokenUpdateHistoryActivity).openSystemGallery(
            SelectMimeType.ofImage()
        ).setSelectionMode(SelectModeConfig.SINGLE).forSystemResult(object :
            OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // As with the camera, the first entry's real path is the file that gets uploaded.
                if (result?.isNotEmpty()!!) {
                    val path = result[0].realPath
                    uploadImg(path)
                }
            }

            override fun onCancel() {}
        })
    }

    /**
     * The result comes back through userViewModel.imgPath, observed in initData.
     */
    fun uploadImg(path: String) {
        // Reset to 0 before every upload, so a later upload after a submit attempt shows the
        // uploading message again.
        submitType = 0
        userViewModel.uploadImg(path)
    }
}
