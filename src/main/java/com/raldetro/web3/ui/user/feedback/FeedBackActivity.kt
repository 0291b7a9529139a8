/*
 * Collects a feedback report (a question type, content text, a contact email, an optional token
 * and up to five images) and hands it to FeedBackViewModel. Images come in through this chain: the
 * add tile opens a source dialog, then a permission request, then the camera or the system gallery
 * through PictureSelector with Luban compression, and then viewModel.uploadImg. The view model's
 * imgPath LiveData then feeds addImg, which edits imageList, the list the grid adapter shows. Text
 * watchers recompute whether submit is enabled. Any emission of state ends the screen by opening
 * the feedback list.
 */
package com.raldetro.web3.ui.user.feedback

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.FeedbackGridImgAdapter
import com.raldetro.web3.databinding.ActivityFeedbackBinding
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.dismissLoading
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.formatAddress
import com.raldetro.web3.ext.setVisible
import com.raldetro.web3.ext.showLoading
import com.raldetro.web3.ext.toast
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.dialog.FeedbackQuestionTypeDialog
import com.raldetro.web3.ui.dialog.SelectGalleryDialog
import com.raldetro.web3.ui.home.token.SelectTokenActivity
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.utils.ChainUtils
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.view.GridItemDecoration
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 *  意见反馈
 */
class FeedBackActivity : BaseActivity<ActivityFeedbackBinding>(), TextWatcher {

    override fun getStatusBarColor(): Int = R.color.white

    override fun getNavigationBarColor(): Int = R.color.color_FAFAFB

    override fun isUseImmersionBar(): Boolean = true

    private val viewModel: FeedBackViewModel by viewModels()

    /**
     * -1 means no type has been picked yet, and setButtonStatus keeps submit disabled until the
     * type dialog assigns a real value.
     */
    private var selectType = -1

    //提交类型 0表示上传图片 1表示提交
    private var submitType = 0

    /**
     * Stays null unless onNewIntent delivers one, and it is passed to submitFeedBack as it is, so
     * submitting does not require a token.
     */
    private var token: Token? = null

    /**
     * The adapter is built on this same list, and an empty string marks the add tile at its end.
     * addImg and the delete handler keep at most five cells, either up to four images plus the
     * tile or five images with no tile.
     */
    private var imageList = mutableListOf<String>()
    private val feedbackGridImgAdapter: FeedbackGridImgAdapter by lazy {
        FeedbackGridImgAdapter(imageList)
    }

    override fun initView() {
        initTitle(getString(R.string.user_feedback))
        binding.toolbar.rlTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.toolbar.tvRight.text = getString(R.string.feedback_view_progress)
        val recyclerView = binding.recyclerView
        // Five columns match the five-cell limit, so every cell fits on one row.
        recyclerView.layoutManager = GridLayoutManager(this, 5)
        recyclerView.adapter = feedbackGridImgAdapter
        recyclerView.addItemDecoration(
            GridItemDecoration(
                DensityUtils.dp2px(this, 6f), 5)
        )
    }

    override fun initData() {
        // Seeds the add tile, because the picker only opens from a last cell whose value is empty.
        imageList.add("")
        feedbackGridImgAdapter.submitList(imageList)
        binding.tvWebsiteEmail.text =
            getString(R.string.feedback_website_email, "contact@company.example")

        // Each path the view model reports after an upload is inserted into the grid, and the !!
        // throws if that path is null.
        viewModel.imgPath.observe(this) {
            addImg(it!!)
        }

        // The loading text depends on submitType at the moment loading starts: the add tile sets 0
        // and the submit button sets 1.
        viewModel.isLoading.observe(this) {
            if (it) {
                if (submitType == 0) {
                    showLoading(this, getString(R.string.uploading))
                } else {
                    showLoading(this)
                }
            } else {
                dismissLoading(this)
            }
        }
        // Every emission is treated as success, whatever its value.
        viewModel.state.observe(this) {
            toast(getString(R.string.submit_feedback_success))
            jump(this@FeedBackActivity, FeedBackListActivity::class.java)
            finish()
        }
    }

    /**
     * Replaces the select-account prompt with the token's icon, chain badge and formatted owner
     * address. It needs a Token under the "token" extra with a non-null chainIndex, or the !!
     * throws.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        token = intent?.extras?.getParcelable("token")
        //显示token
        binding.tvSelectAccount.setVisible(false)
        binding.llTokenInfo.setVisible(true)
        binding.tokenLogo.loadTokenIcon(token?.logo)
        binding.smallChainLogo.loadChainIcon(token?.chainIndex!!, ChainUtils.getChainLogo(token?.chainIndex!!))
        binding.tvWalletAddress.text = token?.ownerAddress.formatAddress()
    }

    override fun setListener() {
        binding.llSelectAccount.onClick {
            val bundle = Bundle()
            // Tags the SelectTokenActivity request with the "feedback_select_account" type.
            bundle.putString("type", "feedback_select_account")
            jump(this@FeedBackActivity, SelectTokenActivity::class.java, bundle)
        }
        binding.tvSelectType.onClick {
            showFeedbackQuestionTypePop()
        }
        binding.toolbar.tvRight.onClick {
            jump(this, FeedBackListActivity::class.java)
        }
        binding.tvWebsiteEmail.onClick {
            AppUtils.copyText(this@FeedBackActivity, "contact@company.example")
        }
        // The last cell opens the picker only while it is the add tile. submitType 0 makes the
        // upload show the "uploading" loading text.
        feedbackGridImgAdapter.setOnItemClickListener { _, _, position ->
            if (position == imageList.size - 1 && imageList[position].isEmpty()) {
                submitType = 0
                showAddImgPop()
            }
        }
        // Example: with [a,b,c,d,e] and no tile, deleting position 1 gives [a,c,d,e], and then ""
        // is appended again, so the add tile returns.
        feedbackGridImgAdapter.addOnItemChildClickListener(R.id.deleteIv) { _, _, position ->
            imageList.removeAt(position)
            if (!imageList.contains("")) {
                imageList.add("")
            }
            feedbackGridImgAdapter.submitList(imageList)
        }
        // The type label shares the activity's watcher, so the label update in the type dialog
        // re-runs setButtonStatus. selectType itself is not observed.
        binding.tvSelectType.addTextChangedListener(this)
        binding.etFeedbackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(string: Editable?) {
                setButtonStatus()
                val editString = string.toString().trim()
                // The counter counts trimmed text, so "  hi " shows 2/5000.
                binding.tvNumber.text = "${editString.length}/5000"
            }
        })
        binding.etEmail.addTextChangedListener(this)
        // Only this click checks the email format, because setButtonStatus only needs a non-empty
        // email. imageList is sent as it stands, including the empty tile entry when it is
        // present.
        binding.bntSubmit.onClick {
            submitType = 1
            val editString = binding.etFeedbackContent.text.toString().trim()
            val email = binding.etEmail.text.toString().trim()
            if (!AppUtils.isValidEmail(email)) {
                toast(getString(R.string.input_email_format_error_hint))
                return@onClick
            }
            viewModel.submitFeedBack(selectType, token, editString, email, imageList)
        }

    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(string: Editable?) {
        setButtonStatus()
    }

    /**
     * Example: content "bug", email "x" and selectType 2 enable the button. If any one of them is
     * missing, the button turns grey and is disabled.
     */
    private fun setButtonStatus() {
        val editString = binding.etFeedbackContent.text.toString().trim()
        // The email is not trimmed here, so a blank run of spaces still enables the button, and
        // the click then fails isValidEmail on the trimmed value.
        val email = binding.etEmail.text.toString()
        if (editString.isNotEmpty() && email.isNotEmpty() && selectType != -1) {
            binding.bntSubmit.setBackgroundResource(R.drawable.bnt_background_100dp)
            binding.bntSubmit.isEnabled = true
            binding.bntSubmit.setTextColor(ContextCompat.getColor(this, R.color.black))
        } else {
            binding.bntSubmit.setBackgroundResource(R.drawable.bg_solid_f0f2f5_100dp)
            binding.bntSubmit.isEnabled = false
            binding.bntSubmit.setTextColor(ContextCompat.getColor(this, R.color.color_878B99))
        }
    }

    /**
     * 选择反馈问题类型
     */
    private fun showFeedbackQuestionTypePop() {
        // When no type is chosen yet, the dialog opens with type 0 preselected.
        val feedbackQuestionTypeDialog = FeedbackQuestionTypeDialog(this, if (selectType == -1) 0 else selectType)
        feedbackQuestionTypeDialog.setOnItemClickListener(object : FeedbackQuestionTypeDialog.OnItemClickListener {
            override fun onSelectType(content: String, type: Int) {
                // selectType must be set before the label text changes, because that change
                // triggers setButtonStatus, which reads selectType.
                selectType = type
                binding.tvSelectType.text = content
            }
        })
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(feedbackQuestionTypeDialog)
            .show()
    }

    /**
     * 添加图片类型
     */
    private fun showAddImgPop() {
        val selectGalleryDialog = SelectGalleryDialog(this)
        selectGalleryDialog.setOnItemClickListener(object : SelectGalleryDialog.OnItemClickListener {
            override fun onSelect(position: Int) {
                // Position 0 asks for READ_MEDIA_IMAGES and opens the gallery, and any other
                // position asks for CAMERA.
                if (position == 0) {
                    requestPermissions(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    requestPermissions(Manifest.permission.CAMERA)
                }
            }
        })
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(selectGalleryDialog)
            .show()
    }

    // 请求权限
    private fun requestPermissions(permission: String) {
        // The granted permission decides which picker opens. A partial grant returns without
        // action, and a denial shows the same camera_auth_failure toast for both sources.
        XXPermissions.with(this) // 申请单个权限
            .permission(permission)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        return
                    }
                    if (permission == Manifest.permission.CAMERA) {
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

    /**
     * 打开相机
     */
    private fun openCamera() {
        // Luban skips files at or below 100 KB. On a compression error the callback receives null
        // as the compressed path together with the source path.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source).ignoreBy(100).setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(sourcePath: String?, compressFile: File?) {
                        call.onCallback(sourcePath, compressFile?.absolutePath)
                    }

                    override fun onError(sourcePath: String?, e: Throwable?) {
                        call.onCallback(sourcePath, null)
                    }

                }).launch()

            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Only the first result's realPath is uploaded. A null result list or a null
                    // realPath throws.
                    if (result?.isNotEmpty()!!) {
                        val path = result[0].realPath
                        viewModel.uploadImg(path!!)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * 打开图库
     */
    private fun openGallery() {
        // Single selection mode means the callback's result[0] is the only picked image.
        PictureSelector.create(this)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source).ignoreBy(100).setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(sourcePath: String?, compressFile: File?) {
                        call.onCallback(sourcePath, compressFile?.absolutePath)
                    }

                    override fun onError(sourcePath: String?, e: Throwable?) {
                        call.onCallback(sourcePath, null)
                    }

                }).launch()
            })
            .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result?.isNotEmpty()!!) {
                        //结果回调
                        val path = result[0].realPath
                        viewModel.uploadImg(path!!)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * New images go to the front, so the add tile stays last. Example: [a,b,c,d,""] plus e gives
     * [e,a,b,c,d,""] of size 6, and removeLast drops the tile, leaving five images and no way to
     * add more until one is deleted.
     */
    private fun addImg(imgPath: String) {
        imageList.add(0, imgPath)
        if (imageList.size == 6) {
            imageList.removeLast()
        }
        feedbackGridImgAdapter.submitList(imageList)
    }
}
