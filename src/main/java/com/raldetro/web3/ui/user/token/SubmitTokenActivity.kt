/*
 * Collects a token's listing details (wallet, contract, logo, social links and four introductions)
 * and sends them to UserViewModel after a password dialog. Each row click stores a jumpType and
 * opens an editor screen through resultLauncher. The returned "content" extra is routed back to
 * the matching field by that same jumpType. Once both a wallet address and a contract ID are
 * shown, the text watchers request contract info, and that result fills network, short name and
 * precision and decides whether submit is enabled. submitType is set before each view-model call
 * so the one shared loading observer shows the right message. token must be set through
 * onNewIntent, initAddressAndQueryInfo or onRecive before a lookup or submit, since both
 * dereference it with !!.
 */
package com.raldetro.web3.ui.user.token

import android.Manifest
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.raldetro.web3.R
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.databinding.ActivitySubmitTokenBinding
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.color
import com.raldetro.web3.ext.dismissLoading
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.loadCircleIcon
import com.raldetro.web3.ext.showLoading
import com.raldetro.web3.ext.formatAddress
import com.raldetro.web3.ext.toast
import com.raldetro.web3.helper.DialogHelper
import com.raldetro.web3.model.RequestCreateTokenParam
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.dialog.SelectGalleryDialog
import com.raldetro.web3.ui.dialog.SelectTokenAccountDialog
import com.raldetro.web3.ui.home.token.SelectTokenActivity
import com.raldetro.web3.ui.home.token.TokenViewModel
import com.raldetro.web3.ui.user.UserViewModel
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

class SubmitTokenActivity : BaseActivity<ActivitySubmitTokenBinding>() {
    /**
     * Records which row started the current launch, so the single result callback knows which
     * field the returned content belongs to; every row click overwrites it, so only the most
     * recent launch is routed.
     */
    private var jumpType = 0
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the path returned by the upload, not the local file path; submit is refused while this
     * is empty.
     */
    private var logoUrl = ""
    private var selectTokenDialog: SelectTokenAccountDialog? = null
    private val viewModel: UserViewModel by viewModels()
    private val tokenViewModel: TokenViewModel by viewModels()
    private var token: Token? = null
    /**
     * Filled only from the contract lookup, never from a field the user edits; it becomes empty
     * when the lookup returns no full name.
     */
    private var fullName = ""
    /**
     * Full contract address sent with the request; the view shows only the StringUtils.getAddress
     * form of it.
     */
    private var contractAddress = ""
    /**
     * Either the contract creator or empty; it is compared case-insensitively with the wallet
     * owner to decide submit permission and is sent as creatorAddress.
     */
    private var creatorAddress = ""
    private var ownerAddress = ""
    /**
     * Selects the loading message: 0 while uploading a logo, 1 while submitting, and 2 (contract
     * lookup) falls to the default loading text.
     */
    private var submitType = 0
    /**
     * The submit button's own text, colors and background, kept so the enabled look can be
     * restored after the button was greyed out for a non-owner.
     */
    private var submitText: CharSequence? = null
    private var submitTextColors: ColorStateList? = null
    private var submitBackground: Drawable? = null
    override fun initView() {
        initTitle(getString(R.string.user_item_submit_content))
        // Captured here, before any contract result arrives, because the disabled branch
        // overwrites these button properties.
        submitText = binding.bntSubmit.text
        submitTextColors = binding.bntSubmit.textColors
        submitBackground = binding.bntSubmit.background
        // Registered during initView, which runs while the activity is being created; the Activity
        // Result API requires registration before the activity is started.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    val data: Intent? = result.data
                    val content = data?.getStringExtra("content")
                    // The target view is chosen by jumpType; a code with no branch here drops the
                    // returned content.
                    when (jumpType) {
                        1 -> {
                            // Setting tvContractId fires its text watcher, which starts a contract
                            // lookup if a wallet address is already shown.
                            contractAddress = content!!
                            binding.tvContractId.text =
                                StringUtils.getAddress(content.toString())
                        }

                        2 -> {
                            binding.tvShortName.text = content
                        }

                        3 -> {
                            binding.tvAccuracy.text = content
                        }

                        5 -> {
                            binding.tvTwitter.text = content
                        }

                        6 -> {
                            binding.tvOfficialWebsite.text = content
                        }

                        7 -> {
                            binding.tvTelegram.text = content
                        }

                        8 -> {
                            binding.tvDoc.text = content
                        }

                        9 -> {
                            binding.tvIntroduce1.text = content
                        }

                        10 -> {
                            binding.tvIntroduce2.text = content
                        }

                        11 -> {
                            binding.tvIntroduce3.text = content
                        }

                        12 -> {
                            binding.tvIntroduce4.text = content
                        }
                    }
                }
            }
    }

    override fun initData() {
        // One observer serves upload, submit and lookup; for example, submitType 1 shows the
        // submiting text and 2 shows the default loader.
        viewModel.isLoading.observe(this) { show: Boolean? ->
            if (show == true) {
                when (submitType) {
                    0 -> showLoading(getString(R.string.uploading))
                    1 -> showLoading(getString(R.string.submiting))
                    else -> showLoading()
                }
            } else {
                dismissLoading()
            }

        }
        // The uploaded path becomes logoUrl, which the submit check requires, and it is shown as a
        // circular icon.
        viewModel.imgPath.observe(this) { imgPath: String ->
            logoUrl = imgPath
            binding.tokenLogo.visibility = View.VISIBLE
            binding.tokenLogo.loadCircleIcon(logoUrl)
        }
        // Any emission of state counts as a successful submit: it shows a toast and closes the
        // screen.
        viewModel.state.observe(this) {
            toast(getString(R.string.submit_success))
            finish()
        }
        // A null result means the contract was not found; only a toast is shown, and the fields
        // and button keep their previous state.
        viewModel.tokenContract.observe(this) { result: TokenContract? ->
            if (result != null) {
                binding.tvNetwork.text = result.chainName
                binding.tvShortName.text = result.currencyShortName
                binding.tvAccuracy.text = result.currencyPrecision.toString()
                fullName = result.currencyFullName ?: ""
                val creator = result.currencyCreator
                if (!creator.isNullOrEmpty()) {
                    creatorAddress = creator
                    binding.llContractCreator.visibility = View.VISIBLE
                    binding.creatorLine.visibility = View.VISIBLE
                    binding.tvContractCreator.text =
                        result.currencyCreator.formatAddress()
                    // The creator row's chain icon comes from the selected wallet token's chain
                    // index, not from the result, so token must be set at this point.
                    binding.chainLogo2.loadChainIcon(
                        token?.chainIndex!!,
                        ChainUtils.getChainLogo(token?.chainIndex!!)
                    )
                } else {
                    creatorAddress = ""
                    binding.llContractCreator.visibility = View.GONE
                    binding.creatorLine.visibility = View.GONE
                }
                // The owner address sent with the request is the wallet owner only when the
                // contract reports isOwner; otherwise it is a fixed constant address string.
                if (result.isOwner) {
                    ownerAddress = token?.ownerAddress!!
                } else {
                    ownerAddress = "0x0000000000000000000000000000000000000000"
                }
                // Only the owner or the creator of the contract may submit it
                if (!result.isOwner && !creatorAddress.equals(token?.ownerAddress, true)) {
                    binding.bntSubmit.isEnabled = false
                    binding.bntSubmit.text = getString(R.string.user_no_owner_or_creator)
                    binding.bntSubmit.setTextColor(color(this@SubmitTokenActivity, R.color.gray2))
                    binding.bntSubmit.setBackgroundResource(R.drawable.bg_solid_fafafb_12dp)
                } else {
                    binding.bntSubmit.isEnabled = true
                    binding.bntSubmit.text = submitText
                    submitTextColors?.let { binding.bntSubmit.setTextColor(it) }
                    binding.bntSubmit.background = submitBackground
                }
            } else {
                toast(getString(R.string.contract_address_not_exist))
            }
        }
    }

    /**
     * Handles a relaunch with a new intent, which must carry a Token under "token"; the token's
     * address is then shown and may start a lookup.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val bundle = intent?.extras
        val token = bundle?.getParcelable<Token>("token")!!
        this.token = token
        initAddressAndQueryInfo(token)
    }

    override fun setListener() {
        // Validation runs in order: wallet, then contract ID, then logo. The first missing value
        // is toasted and nothing is sent.
        binding.bntSubmit.setOnClickListener {
            val address = binding.tvWalletAddress.text.toString()
            val shortName = binding.tvShortName.text.toString()
            val accuracy = binding.tvAccuracy.text.toString()
            val twitter = binding.tvTwitter.text.toString()
            val website = binding.tvOfficialWebsite.text.toString()
            val telegram = binding.tvTelegram.text.toString()
            val doc = binding.tvDoc.text.toString()
            val synopsisCn = binding.tvIntroduce1.text.toString()
            val synopsisEn = binding.tvIntroduce2.text.toString()
            val synopsisJa = binding.tvIntroduce3.text.toString()
            val synopsisEs = binding.tvIntroduce4.text.toString()
            if (address.isEmpty()) {
                toast(getString(R.string.choose_wallet_address))
                return@setOnClickListener
            }
            if (contractAddress.isEmpty()) {
                toast(getString(R.string.input_contract_id_hint))
                return@setOnClickListener
            }

            if (logoUrl.isEmpty()) {
                toast(getString(R.string.upload_token_logo_hint))
                return@setOnClickListener
            }
            // Set before the dialog so the loading observer shows the submitting message while the
            // request runs.
            submitType = 1
            // Built from the values on screen at click time; network comes from the displayed
            // chain name, and shortName and accuracy are whatever the lookup or editor last wrote.
            val param = RequestCreateTokenParam(
                token?.chainIndex!!,
                binding.tvNetwork.text.toString(),
                contractAddress,
                shortName,
                fullName,
                ownerAddress,
                accuracy,
                logoUrl,
                creatorAddress = creatorAddress,
                twitter = twitter,
                website = website,
                telegram = telegram,
                doc = doc,
                synopsisCn = synopsisCn,
                synopsisEn = synopsisEn,
                synopsisEs = synopsisEs,
                synopsisJa = synopsisJa,
            )
            // The request goes out only from the dialog callback, after the password step.
            DialogHelper.showPwDialog(this, {
                viewModel.submitTokenInfo(param)
            })
        }
        // Opens token selection for the wallet; how its returned content is used depends on the
        // branches in the resultLauncher callback.
        binding.llContractAddress.setOnClickListener {
            jumpType = Constants.RequestCode.Result_SELECT_WALLET_ADDRESS.code
            val intent =
                Intent(this@SubmitTokenActivity, SelectTokenActivity::class.java)
            intent.putExtra("type", "SelectNativeToken_TWO")
            resultLauncher.launch(intent)
        }
        // Prefills the editor with the full contractAddress rather than the shortened text in the
        // view.
        binding.llContractId.setOnClickListener {
            jumpType = 1
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.contract_id))
            intent.putExtra("content", contractAddress)
            resultLauncher.launch(intent)
        }
        // The logo row uses the image picker instead of resultLauncher; its outcome arrives
        // through uploadImg and the imgPath observer.
        binding.llLogo.setOnClickListener {
            jumpType = 4
            showBottomPop()
        }
        // The rows below follow one pattern: set a code, pass a title and the current text to the
        // editor, and launch it. Codes 5 to 12 map back to these same views in the result handler.
        binding.llTwitter.setOnClickListener {
            jumpType = 5
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.twitter))
            intent.putExtra("content", binding.tvTwitter.text.toString())
            resultLauncher.launch(intent)
        }
        binding.llWebsite.setOnClickListener {
            jumpType = 6
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.official_website))
            intent.putExtra("content", binding.tvOfficialWebsite.text.toString())
            resultLauncher.launch(intent)
        }
        binding.llTelegram.setOnClickListener {
            jumpType = 7
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.telegram))
            intent.putExtra("content", binding.tvTelegram.text.toString())
            resultLauncher.launch(intent)
        }
        binding.llDoc.setOnClickListener {
            jumpType = 8
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.doc))
            intent.putExtra("content", binding.tvDoc.text.toString())
            resultLauncher.launch(intent)
        }
        binding.llIntroduce1.setOnClickListener {
            jumpType = 9
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.introduce1))
            intent.putExtra("content", binding.tvIntroduce1.text.toString())
            resultLauncher.launch(intent)
        }
        binding.llIntroduce2.setOnClickListener {
            jumpType = 10
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.introduce2))
            intent.putExtra("content", binding.tvIntroduce2.text.toString())
            resultLauncher.launch(intent)
        }
        binding.llIntroduce3.setOnClickListener {
            jumpType = 11
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.introduce3))
            intent.putExtra("content", binding.tvIntroduce3.text.toString())
            resultLauncher.launch(intent)
        }
        binding.llIntroduce4.setOnClickListener {
            jumpType = 12
            val intent = Intent(this, FillConetntActivity::class.java)
            intent.putExtra("title", getString(R.string.introduce4))
            intent.putExtra("content", binding.tvIntroduce4.text.toString())
            resultLauncher.launch(intent)
        }
        binding.tvWalletAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Looks up the contract only when both wallet and contract texts are non-blank, so
            // filling them in either order triggers one lookup, and every later change to either
            // one repeats it.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isNotEmpty() && binding.tvContractId.text.trim()
                        .isNotEmpty()
                ) {
                    getTokenContractInfo()
                }
            }
        })

        binding.tvContractId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Mirrors the wallet watcher so the lookup also starts when the contract ID is filled
            // in last.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isNotEmpty() && binding.tvWalletAddress.text.trim()
                        .isNotEmpty()
                ) {
                    getTokenContractInfo()
                }
            }
        })
    }

    /**
     * Queries by the wallet owner, the full contractAddress and the chain index; the result
     * arrives through the tokenContract observer.
     */
    private fun getTokenContractInfo() {
        submitType = 2
        viewModel.getTokenCreator(
            token?.ownerAddress!!,
            contractAddress,
            token?.chainIndex!!
        )
    }

    /**
     * Position 0 requests image-read permission and then opens the gallery; any other position
     * requests the camera.
     */
    private fun showBottomPop() {
        val bottomPop = SelectGalleryDialog(this)
        bottomPop.setOnItemClickListener(object : SelectGalleryDialog.OnItemClickListener {
            override fun onSelect(position: Int) {
                if (position == 0) {
                    requestPermissions(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    requestPermissions(Manifest.permission.CAMERA)
                }
            }
        })
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(bottomPop)
            .show()
    }

    private fun requestPermissions(permission: String) {
        XXPermissions.with(this).permission(permission)
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: List<String>, allGranted: Boolean
                ) {
                    // Continues only when all requested permissions were granted; the action is
                    // chosen by the permission string, the camera for CAMERA and the gallery for
                    // anything else.
                    if (!allGranted) {
                        return
                    }
                    if (permission == Manifest.permission.CAMERA) {
                        openCamera()
                    } else {
                        openGallery()
                    }

                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    toast(getString(R.string.camera_auth_failure))
                }
            })
    }

    /**
     * Only the first returned item's real path is uploaded; an empty result does nothing.
     */
    private fun openCamera() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    if (result!!.isNotEmpty()) uploadImg(result[0].realPath!!)
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Opens the system gallery in single-selection mode and handles the first item the same way as
     * the camera.
     */
    private fun openGallery() {
        PictureSelector.create(this)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    if (result!!.isNotEmpty()) uploadImg(result[0].realPath!!)
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Sets submitType to 0 so loading shows the uploading message; the result comes back through
     * imgPath.
     */
    fun uploadImg(path: String) {
        submitType = 0
        viewModel.uploadImg(path)
    }


    private fun showSelectTokenPop() {
        if (selectTokenDialog == null) {
            selectTokenDialog =
                SelectTokenAccountDialog(
                    this,
                    tokenViewModel
                )
        }
        selectTokenDialog?.setOnClickListener(object :
            SelectTokenAccountDialog.OnItemClickListener {
            override fun onConfirm(bean: Token) {
                initAddressAndQueryInfo(bean)
            }

        })
        XPopup.Builder(this@SubmitTokenActivity).moveUpToKeyboard(false)
            .autoOpenSoftInput(false).autoFocusEditText(false).asCustom(selectTokenDialog)
        selectTokenDialog?.show()
    }

    /**
     * Stores the token used by lookup and submit, and shows its shortened owner address with its
     * chain icon. setText fires the wallet watcher, so a lookup starts if a contract ID is already
     * shown.
     */
    fun initAddressAndQueryInfo(bean: Token) {
        token = bean
        binding.tvWalletAddress.setText(
            StringUtils.getAddress(
                bean.ownerAddress
            )
        )
        binding.chainLogo1.loadChainIcon(
            bean.chainIndex,
            ChainUtils.getChainLogo(bean.chainIndex)
        )
    }

    /**
     * Dismisses the token dialog, if one was created, before applying the chosen token.
     */
    fun onRecive(bean: Token) {
        selectTokenDialog?.dismiss()
        initAddressAndQueryInfo(bean)
    }

}
