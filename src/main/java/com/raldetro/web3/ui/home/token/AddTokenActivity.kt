/*
 * Lets the user add a custom token by choosing a network, entering a contract address, looking the
 * token up through TokenViewModel and saving it. chainIndex is -1 until a network is chosen. It is
 * shared by the chain header, the lookup and the confirm checks, and it is also used as the
 * CoinType value for address validation. Typing, pasting, scanning and changing the network all
 * end in getContractInfo, which requests token data only for a valid address. The hotTokenList
 * observer fills the display fields and tokenContractList, confirm saves that list, and the state
 * observer then closes the screen.
 */
package com.raldetro.web3.ui.home.token

import android.content.Intent
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.raldetro.web3.R
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.databinding.ActivityAddTokenBinding
import com.raldetro.web3.ext.dismissLoading
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.showLoading
import com.raldetro.web3.ext.toast
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.dialog.SelectChainDialog
import com.raldetro.web3.ui.home.transfer.ScanActivity
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.utils.ChainUtils
import com.raldetro.web3.utils.EventBusUtils
import com.king.camera.scan.CameraScan
import com.lxj.xpopup.XPopup
import wallet.core.jni.CoinType

class AddTokenActivity : BaseActivity<ActivityAddTokenBinding>() {
    private val viewModel: TokenViewModel by viewModels()
    /**
     * -1 means no network is chosen. The value is read from the "chainIndex" extra in initView and
     * replaced by the chain dialog's selection.
     */
    private var chainIndex = -1
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the filtered lookup results and is what confirm passes to addTokenList. It is emptied
     * whenever a lookup yields nothing usable.
     */
    private val tokenContractList: MutableList<TokenContract> = mutableListOf()

    override fun getStatusBarColor() = R.color.white

    override fun getNavigationBarColor() = R.color.color_F6F7F8

    override fun isUseImmersionBar(): Boolean {
        return true
    }

    override fun initView() {
        initTitle(getString(R.string.add_custom_token))
        this.chainIndex = intent.extras?.getInt("chainIndex", -1)!!
        initChainInfo()
        binding.toolbar.rlTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.tvPaste.paint.run {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        initChainInfo()

        // Registered during initView because activity result launchers must be registered before
        // the activity is started. A scan result is written into the address field, which triggers
        // the text watcher and so a lookup.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK && result != null) {
                    // 处理返回的数据
                    val data = result.data
                    val address = data?.getStringExtra(CameraScan.SCAN_RESULT)
                    // 使用 result 进行后续操作
                    binding.etContractAddress.setText(address)
                }
            }
    }

    override fun initData() {
        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) {
                showLoading(this)
            } else {
                dismissLoading(this)
            }
        }

        viewModel.hotTokenList.observe(this) {
            // Keeps only entries with a non-empty short name, a chain index above 0 and a
            // precision above 0; an entry with precision 0, for example, is dropped.
            val tList = it.filter { token ->
                !(token.currencyShortName.isNullOrEmpty() || token.chainIndex <= 0 || token.currencyPrecision <= 0)
            }
            // Clearing the three fields here also makes confirm refuse to save until a later
            // lookup succeeds.
            if (tList.isEmpty()) {
                tokenContractList.clear()
                binding.tvTokenFullName.text = ""
                binding.tvShortTokenName.text = ""
                binding.tvDecimals.text = ""
                toast(getString(R.string.contract_address_not_exist))
            } else {
                tokenContractList.clear()
                tokenContractList.addAll(tList)
                // Only the first kept entry is displayed, although the whole filtered list is what
                // gets saved.
                val tokenContract = tokenContractList[0]
                binding.tvTokenFullName.text = tokenContract.currencyFullName
                binding.tvShortTokenName.text = tokenContract.currencyShortName
                binding.tvDecimals.text = tokenContract.currencyPrecision.toString()
            }

        }
        // Any emission is treated as success: the event bus is notified and the screen closes.
        viewModel.state.observe(this) {
            toast(getString(R.string.add_custom_token_success))
            EventBusUtils.addToken()
            finish()
        }
    }

    override fun setListener() {
        binding.rlSelectChain.setOnClickListener {
            showSelectChainPop()
        }
        binding.tvPaste.setOnClickListener {
            binding.etContractAddress.setText(AppUtils.getCopyText(this))
        }
        binding.scanIv.setOnClickListener {
            resultLauncher.launch(Intent(this@AddTokenActivity, ScanActivity::class.java))
        }
        binding.bntConfirm.setOnClickListener {
            if (chainIndex == -1) {
                toast(getString(R.string.please_select_network))
                return@setOnClickListener
            }
            val address = binding.etContractAddress.text.toString()
            if (address.isEmpty()) {
                toast(getString(R.string.input_or_paste_contract_address_hint))
                return@setOnClickListener
            }
            val isAvailable = WalletManager.instance().isValidAddress(
                CoinType.createFromValue(chainIndex),
                address
            )
            if (!isAvailable) {
                toast(getString(R.string.input_contract_address_hint))
                return@setOnClickListener
            }
            // These fields are filled only by a successful lookup, so this check blocks saving
            // before token data has arrived.
            if (binding.tvShortTokenName.text.toString().isEmpty() ||
                binding.tvTokenFullName.text.toString().isEmpty() ||
                binding.tvDecimals.text.toString().isEmpty()
            ) {
                toast(getString(R.string.input_contract_address_hint))
                return@setOnClickListener
            }
            viewModel.addTokenList(tokenContractList)
        }

        binding.etContractAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs on every character change. getContractInfo itself ignores text that is not yet
            // a valid address for the chosen chain.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                getContractInfo()
            }
        })
    }

    private fun initChainInfo() {
        binding.chainIcon.loadChainIcon(chainIndex, ChainUtils.getChainLogo(chainIndex))
        binding.tvChainName.text = ChainUtils.getChainName(chainIndex)
    }

    /**
     * Shared entry point for lookups. It returns silently when no network is chosen, or when the
     * address is empty or invalid for CoinType.createFromValue(chainIndex), so partial input sends
     * no request.
     */
    fun getContractInfo() {
        val address = binding.etContractAddress.text.toString()
        if (chainIndex == -1) {
            return
        }
        if (address.isEmpty()) {
            return
        }
        val isAvailable = WalletManager.instance().isValidAddress(
            CoinType.createFromValue(chainIndex),
            address
        )
        if (!isAvailable) {
            return
        }
        viewModel.getHotTokenList(address, chainIndex)
    }

    private fun showSelectChainPop() {
        val chainSelect = SelectChainDialog(this, 1, chainIndex)
        chainSelect.setOnItemClickListener(object : SelectChainDialog.OnItemClickListener {
            override fun onSelectChainIndex(index: Int) {
                // Re-running the lookup checks the address already entered against the newly
                // chosen network.
                chainIndex = index
                initChainInfo()
                getContractInfo()
            }

        })
        XPopup.Builder(this)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .asCustom(chainSelect)
            .show()
    }
}
