/*
 * Collects the details of a new token on a form, uploads a logo, fetches a signing payload and
 * submits a contract-creation request through UserViewModel. Each form row launches
 * FillConetntActivity or SelectTokenActivity through one shared result launcher, and jumpType, set
 * just before the launch, decides which TextView receives the returned "content" string. The
 * create button checks the required fields, builds a RequestCreateTokenParam and asks the view
 * model for a signature. The tokenParam observer then opens a signing dialog; confirming it checks
 * the gas fee, copies the signature into the request and, after a password dialog, sends it. The
 * logo goes through a picker dialog, a permission request and PictureSelector, and the uploaded
 * URL returns through imgPath into logoUrl.
 */
package com.raldetro.web3.ui.user.token

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.raldetro.web3.R
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.databinding.ActivityPublishTokenBinding
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.dismissLoading
import com.raldetro.web3.ext.finishAlltoJump
import com.raldetro.web3.ext.formatAddress
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.loadCircleIcon
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.showLoading
import com.raldetro.web3.ext.toast
import com.raldetro.web3.helper.DialogHelper
import com.raldetro.web3.model.RequestCreateTokenParam
import com.raldetro.web3.model.TokenSignParam
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.ui.dialog.PublishTokenSignDialog
import com.raldetro.web3.ui.dialog.SelectGalleryDialog
import com.raldetro.web3.ui.home.token.SelectTokenActivity
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.ui.user.UserViewModel
import com.raldetro.web3.utils.ChainUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup

/**
 * The screen's state lives in the private fields below and in the bound TextViews, which are read
 * back as strings when the create button is pressed.
 */
class PublishTokenActivity : BaseActivity<ActivityPublishTokenBinding>() {

    /**
     * The same view model carries the loading flag, the uploaded image URL, the signing payload
     * and the final creation status, all watched in initData.
     */
    private val viewModel: UserViewModel by viewModels()

    /**
     * Registered once in initView and shared by every form row, so the callback cannot tell rows
     * apart and relies on jumpType instead.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Filled only by onNewIntent; later steps dereference it with !!, so a create click before a
     * token arrives throws NullPointerException.
     */
    private var token: Token? = null

    /**
     * Stays empty until imgPath emits an uploaded URL, and the create button refuses to submit
     * while it is empty.
     */
    private var logoUrl = ""

    /**
     * Built on each create click and kept, because the confirm step of the signing dialog writes
     * hexValue into this same object before sending it.
     */
    private var requestCreateTokenParam: RequestCreateTokenParam? = null
    /**
     * Set from the tokenParam observer just before the signing dialog opens; the dialog and the
     * gas check both read it with !!.
     */
    private var signParam: TokenSignParam? = null

    /**
     * Must be set before resultLauncher.launch, since the shared callback reads it only when the
     * result comes back.
     */
    private var jumpType = 0

    /**
     * Passed unchanged into the request's isOwner field.
     */
    private var isOwner = 0

    /**
     * Read by the loading observer to pick the loading text, so it has to be set before the
     * view-model call that toggles isLoading.
     */
    private var submitType = 0  //0:上传Logo 1:提交内容

    /**
     * Only registers the result launcher here; registerForActivityResult must run before the
     * activity is started, which is why it is not done lazily in a click handler.
     */
    override fun initView() {
        initTitle(getString(R.string.user_input_symbol_info))

        // formatAddress is applied so this row uses the same display form as the wallet and
        // creator rows.
        binding.tvOwnerAddress.text = "0x0000000000000000000000000000000000000000".formatAddress()

        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled child activity leaves every field unchanged.
            if (it.resultCode == RESULT_OK) {
                it?.let {
                    val extras = it.data
                    // Each child screen is expected to return its text under the "content" key; a
                    // missing extra makes scanResult null and the field is set to null text.
                    val scanResult = extras?.getStringExtra("content")
                    // Only the last row tapped decides the target, e.g. tapping Twitter sets
                    // jumpType to RESULT_SELECT_TOKEN_TWITTER, so the returned string lands in
                    // tvTwitter; a jumpType matching no branch leaves every field as it was.
                    if (jumpType == Constants.RequestCode.Result_SELECT_TOKEN_SHORT_NAME.code) {
                        binding.tvShortName.text = scanResult
                    } else if (jumpType == Constants.RequestCode.Result_SELECT_TOKEN_FULL_NAME.code) {
                        binding.tvFullName.text = scanResult
                    } else if (jumpType == Constants.RequestCode.RESULT_SELECT_TOKEN_DECIMALS.code) {
                        binding.tvAccuracy.text = scanResult
                    } else if (jumpType == Constants.RequestCode.RESULT_SELECT_TOKEN_TOTAL_NUMBER.code) {
                        binding.tvTotalNumber.text = scanResult
                    } else if (jumpType == Constants.RequestCode.RESULT_SELECT_TOKEN_TWITTER.code) {
                        binding.tvTwitter.text = scanResult
                    } else if (jumpType == Constants.RequestCode.RESULT_SELECT_TOKEN_WEBSITE.code) {
                        binding.tvOfficialWebsite.text = scanResult
                    } else if (jumpType == Constants.RequestCode.RESULT_SELECT_TOKEN_TELEGRAM.code) {
                        binding.tvTelegram.text = scanResult
                    } else if (jumpType == Constants.RequestCode.RESULT_SELECT_TOKEN_DOC.code) {
                        binding.tvDoc.text = scanResult
                    } else if (jumpType == Constants.RequestCode.RESULT_SELECT_TOKEN_INTRODUCE_CN.code) {
                        binding.tvIntroduceCn.text = scanResult
                    } else if (jumpType == Constants.RequestCode.RESULT_SELECT_TOKEN_INTRODUCE_EN.code) {
                        binding.tvIntroduceEn.text = scanResult
                    } else if (jumpType == Constants.RequestCode.RESULT_SELECT_TOKEN_INTRODUCE_JA.code) {
                        binding.tvIntroduceJa.text = scanResult
                    } else if (jumpType == Constants.RequestCode.RESULT_SELECT_TOKEN_INTRODUCE_ES.code) {
                        binding.tvIntroduceEs.text = scanResult
                    }
                }
            }
        }
    }

    /**
     * Wires the view-model outputs to the screen; together they form the chain upload, sign,
     * confirm, create.
     */
    override fun initData() {
        viewModel.isLoading().observe(this) { loading ->
            if (loading) {
                // submitType 0 is set by uploadImg, so an image upload shows the uploading text,
                // while a create or sign call (submitType 1) shows the default loading view.
                if (submitType == 0) {
                    showLoading(getString(R.string.uploading))
                } else {
                    showLoading()
                }
            } else {
                dismissLoading()
            }
        }

        // Any emitted URL replaces the previous logo, so picking a second image overwrites logoUrl
        // and the preview.
        viewModel.imgPath.observe(this) { data ->
            logoUrl = data
            binding.tokenLogo.visibility = View.VISIBLE
            binding.tokenLogo.loadCircleIcon(logoUrl)
        }

        // A non-null payload is the signature for the current requestCreateTokenParam; it is
        // stored first because showSignAuthPop reads signParam with !!.
        viewModel.tokenParam.observe(this) { data ->
            if (data != null) {
                signParam = data
                showSignAuthPop()
            } else {
                toast(getString(R.string.user_create_contract_sign_failure))
            }
        }

        // Only SUCCESS leads onward: every other status shows the failure toast and leaves the
        // form open for another try.
        viewModel.state.observe(this) { it ->
            if (it == BaseViewModel.LiveDataStatus.SUCCESS) {
                toast(getString(R.string.user_create_contract_success))
                finishAlltoJump(MainActivity::class.java)
            } else {
                toast(getString(R.string.user_create_contract_failure))
            }
        }

    }

    /**
     * The token reaches this screen through a new intent rather than onCreate, so the network,
     * address and chain-logo rows stay blank until this runs.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // The "token" extra is required; a missing intent or extra throws here through !!.
        token = intent?.extras?.getParcelable<Token>("token")!!

        binding.tvWalletAddress.text = token?.ownerAddress.formatAddress()
        // chainIndex must be non-null, since it is forced with !! here and again for each chain
        // logo and for the request.
        binding.tvNetwork.text = ChainUtils.getChainName(token?.chainIndex!!)
        binding.tvContractCreator.text = token?.ownerAddress.formatAddress()

        // The same chain icon is drawn in three places on the form, each from the token's
        // chainIndex.
        binding.chainLogo1.loadChainIcon(token?.chainIndex!!, ChainUtils.getChainLogo(token?.chainIndex!!))
        binding.chainLogo2.loadChainIcon(token?.chainIndex!!, ChainUtils.getChainLogo(token?.chainIndex!!))
        binding.chainLogo3.loadChainIcon(token?.chainIndex!!, ChainUtils.getChainLogo(token?.chainIndex!!))

    }

    /**
     * Attaches the create button and one click handler per form row; each row handler sets
     * jumpType and then launches a child screen or the logo picker.
     */
    override fun setListener() {
        binding.bntCreate.onClick {
            // Marks the coming loading state as a submission before any check, so even an early
            // return leaves submitType at 1 until the next upload.
            submitType = 1
            val walletAddress = binding.tvWalletAddress.text.toString()
            val shortName = binding.tvShortName.text.toString()
            val fullName = binding.tvFullName.text.toString()
            val precision = binding.tvAccuracy.text.toString()
            val totalQuantity = binding.tvTotalNumber.text.toString()
            val twitter = binding.tvTwitter.text.toString()
            val website = binding.tvOfficialWebsite.text.toString()
            val telegram = binding.tvTelegram.text.toString()
            val doc = binding.tvDoc.text.toString()
            val synopsisCn = binding.tvIntroduceCn.text.toString()
            val synopsisEn = binding.tvIntroduceEn.text.toString()
            val synopsisJa = binding.tvIntroduceJa.text.toString()
            val synopsisEs = binding.tvIntroduceEs.text.toString()

            // Fields are checked in order and only the first empty one is reported, e.g. with both
            // short name and logo missing, only the short-name hint appears; Twitter, website,
            // Telegram, doc and the four introductions may stay empty.
            if (walletAddress.isEmpty()) {
                toast(getString(R.string.user_select_wallet_address_hint))
                return@onClick
            }

            if (shortName.isEmpty()) {
                toast(getString(R.string.user_input_token_short_name_hint))
                return@onClick
            }

            if (fullName.isEmpty()) {
                toast(getString(R.string.user_input_token_full_name_hint))
                return@onClick
            }

            if (precision.isEmpty()) {
                toast(getString(R.string.user_input_token_accuracy_hint))
                return@onClick
            }

            if (totalQuantity.isEmpty()) {
                toast(getString(R.string.user_input_token_total_number_hint))
                return@onClick
            }

            // The logo counts as present only after a successful upload has set logoUrl, not
            // merely after an image is picked.
            if (logoUrl.isEmpty()) {
                toast(getString(R.string.upload_token_logo_hint))
                return@onClick
            }

            // Arguments are named, so introduceEs takes synopsisEs and introduceJapan takes
            // synopsisJa whatever their order here.
            requestCreateTokenParam = RequestCreateTokenParam(
                chainIndex = token?.chainIndex!!,
                contractShortName = shortName,
                contractFullName = fullName,
                contractAddress = "0x0000000000000000000000000000000000000000",
                currencyPrecision = precision,
                icon = logoUrl,
                totalQuantity = totalQuantity,
                isOwner = isOwner,
                relatedAddress = token?.ownerAddress!!,
                twitter = twitter,
                website = website,
                telegram = telegram,
                doc = doc,
                synopsisCn = synopsisCn,
                synopsisEn = synopsisEn,
                synopsisEs = synopsisEs,
                synopsisJa = synopsisJa,
            )

            // Only requests a signature; the contract is not created until the user confirms the
            // signing dialog opened by the tokenParam observer.
            viewModel.createTokenSign(token!!, requestCreateTokenParam!!)
        }

        binding.llWalletAddress.onClick {
            jumpType = Constants.RequestCode.Result_SELECT_WALLET_ADDRESS.code
            // Asks SelectTokenActivity for its native-token list through the "type" extra.
            val intent = Intent(this, SelectTokenActivity::class.java)
            intent.putExtra("type", "SelectNativeToken")
            resultLauncher.launch(intent)
        }

        // Each text row passes its title and current value to FillConetntActivity, so the child
        // screen opens with what is already on the form.
        binding.llShortName.onClick {
            jumpType = Constants.RequestCode.Result_SELECT_TOKEN_SHORT_NAME.code
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.abbreviation))
            intent.putExtra("content", binding.tvShortName.text.toString())
            resultLauncher.launch(intent)
        }

        binding.llFullName.onClick {
            jumpType = Constants.RequestCode.Result_SELECT_TOKEN_FULL_NAME.code
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.token_full_name))
            intent.putExtra("content", binding.tvFullName.text.toString())
            resultLauncher.launch(intent)
        }

        binding.llAccuracy.onClick {
            jumpType = Constants.RequestCode.RESULT_SELECT_TOKEN_DECIMALS.code
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.token_accuracy))
            // The extra "type" of 1 is sent only for precision and total quantity.
            intent.putExtra("type", 1)
            intent.putExtra("content", binding.tvAccuracy.text.toString())
            resultLauncher.launch(intent)
        }

        binding.llTotalNumber.onClick {
            jumpType = Constants.RequestCode.RESULT_SELECT_TOKEN_TOTAL_NUMBER.code
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.user_publish_token_number))
            intent.putExtra("type", 1)
            intent.putExtra("content", binding.tvTotalNumber.text.toString())
            resultLauncher.launch(intent)
        }

        // The logo row uses the picker dialog instead of resultLauncher, so the jumpType set here
        // never reaches the result callback's branches.
        binding.llLogo.onClick {
            jumpType = 4
            showBottomPop()
        }

        binding.llTwitter.onClick {
            jumpType = Constants.RequestCode.RESULT_SELECT_TOKEN_TWITTER.code
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.twitter))
            intent.putExtra("content", binding.tvTwitter.text.toString())
            resultLauncher.launch(intent)
        }

        binding.llWebsite.onClick {
            jumpType = Constants.RequestCode.RESULT_SELECT_TOKEN_WEBSITE.code
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.official_website))
            intent.putExtra("content", binding.tvOfficialWebsite.text.toString())
            resultLauncher.launch(intent)
        }

        binding.llTelegram.onClick {
            jumpType = Constants.RequestCode.RESULT_SELECT_TOKEN_TELEGRAM.code
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.telegram))
            intent.putExtra("content", binding.tvTelegram.text.toString())
            resultLauncher.launch(intent)
        }

        binding.llDoc.onClick {
            jumpType = Constants.RequestCode.RESULT_SELECT_TOKEN_DOC.code
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.doc))
            intent.putExtra("content", binding.tvDoc.text.toString())
            resultLauncher.launch(intent)
        }

        binding.llIntroduceCn.onClick {
            jumpType = Constants.RequestCode.RESULT_SELECT_TOKEN_INTRODUCE_CN.code
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.introduce1))
            intent.putExtra("content", binding.tvIntroduceCn.text.toString())
            resultLauncher.launch(intent)
        }

        binding.llIntroduceEn.onClick {
            jumpType = Constants.RequestCode.RESULT_SELECT_TOKEN_INTRODUCE_EN.code
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.introduce2))
            intent.putExtra("content", binding.tvIntroduceEn.text.toString())
            resultLauncher.launch(intent)
        }

        binding.llIntroduceJa.onClick {
            jumpType = Constants.RequestCode.RESULT_SELECT_TOKEN_INTRODUCE_JA.code
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.introduce3))
            intent.putExtra("content", binding.tvIntroduceJa.text.toString())
            resultLauncher.launch(intent)
        }

        binding.llIntroduceEs.onClick {

            jumpType = Constants.RequestCode.RESULT_SELECT_TOKEN_INTRODUCE_ES.code
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.introduce4))
            intent.putExtra("content", binding.tvIntroduceEs.text.toString())
            resultLauncher.launch(intent)
        }

    }

    //签名授权
    private fun showSignAuthPop() {
        // Needs a non-null signParam; token is passed as-is and may be null.
        val dialog = PublishTokenSignDialog(this, token, signParam!!)
        dialog.setOnItemClickListener(object : PublishTokenSignDialog.OnItemClickListener {
            override fun onConfirm() {

                if (!(token?.availableBalance!! > signParam?.estimateGasFee!!.toDouble())) {
                    toast(getString(R.string.insufficient_gas_fee))
                    return
                }

                //需要让用户输入密码
                requestCreateTokenParam?.also {
                    // The signature is written into the request kept from the create click, so the
                    // create call below sends the same parameters that were signed plus hexValue.
                    it.hexValue = signParam?.sign
                }

                // The creation call runs only from the password dialog's callback, so closing that
                // dialog sends nothing.
                DialogHelper.showPwDialog(this@PublishTokenActivity, {
                    viewModel.createContractToken(token!!, requestCreateTokenParam!!)
                })
            }

        })

        // isDestroyOnDismiss lets each confirm build a fresh dialog instead of reusing a dismissed
        // one.
        XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(dialog).show()
    }


    /**
     * Opens the choice between gallery and camera; the chosen source decides which permission is
     * requested and, once granted, which picker opens.
     */
    private fun showBottomPop() {
        val dialog = SelectGalleryDialog(this)
        dialog.setOnItemClickListener(object : SelectGalleryDialog.OnItemClickListener {
            override fun onSelect(intValue: Int) {
                // Choice 0 means the gallery and needs READ_MEDIA_IMAGES; any other value means
                // the camera.
                if (intValue == 0) {
                    requestPermissions(Permission.READ_MEDIA_IMAGES)
                } else {
                    requestPermissions(Permission.CAMERA)
                }
            }

        })
        XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(dialog).show()
    }

    /**
     * The permission string doubles as the route: CAMERA leads to openCamera, anything else to
     * openGallery.
     */
    private fun requestPermissions(permission: String) {
        XXPermissions.with(this).permission(permission).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                // A partial grant opens neither picker and shows no message.
                if (!allGranted) {
                    return
                }
                if (permission == Permission.CAMERA) {
                    openCamera()
                } else {
                    openGallery()
                }
            }

            // The same camera-failure text is shown whether the camera or the image-reading
            // permission was denied.
            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                toast(getString(R.string.camera_auth_failure))
            }
        })
    }

    /**
     * Takes a single photo and hands its file path to uploadImg, which starts the upload that
     * later fills logoUrl.
     */
    fun openCamera() {
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null result list throws through !!, while an empty list is ignored.
                    result!!.also {
                        if (it.isNotEmpty()) {
                            // Only the first item is used, and its realPath must be non-null or
                            // uploadImg(path!!) throws.
                            val path = it[0].realPath
                            uploadImg(path!!)
                        }
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Opens the system gallery in single-selection mode and forwards the chosen image's path the
     * same way as openCamera.
     */
    fun openGallery() {
        PictureSelector.create(this).openSystemGallery(SelectMimeType.ofImage()).setSelectionMode(SelectModeConfig.SINGLE)
            .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // 结果回调
                    result!!.also {
                        if (it.isNotEmpty()) {
                            // SINGLE mode means at most one item is expected, so index 0 is the
                            // selected image.
                            val path = it[0].realPath
                            uploadImg(path!!)
                        }
                    }
                }

                override fun onCancel() {
                    // 取消
                }
            })
    }

    /**
     * The shared end of both pickers; the result arrives asynchronously through the imgPath
     * observer.
     */
    fun uploadImg(path: String) {
        // Set before the view-model call so the isLoading observer shows the uploading text for
        // this request.
        submitType = 0
        viewModel.uploadImg(path)
    }

}
