/*
 * Shows a form for saving a blockchain address to the address book, in one of three modes chosen
 * by the launching intent: add, edit an existing entry, or add with the network locked. `initData`
 * reads the mode, entry and chain index from the extras, fills the form to match and subscribes to
 * the view model's result. The confirm, delete, scan and network listeners all act on the shared
 * `mChainIndex` and `addressBook` fields. Each result from the view model shows a toast,
 * broadcasts an address-book change and closes the screen.
 */
package com.raldetro.web3.ui.user.address

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.raldetro.web3.R
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.databinding.ActivityAddAddressBinding
import com.raldetro.web3.db.model.AddressBook
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.toast
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.dialog.SelectChainDialog
import com.raldetro.web3.ui.home.transfer.ScanActivity
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.utils.ChainUtils
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.utils.EventBusUtils
import com.king.camera.scan.CameraScan
import com.lxj.xpopup.XPopup
import wallet.core.jni.CoinType

class AddAddressActivity : BaseActivity<ActivityAddAddressBinding>() {
    // 0 = add, 1 = edit an existing entry, 2 = add with the network fixed
    private var type = 0
    /**
     * The selected chain index, where -1 means no network is chosen yet; confirm refuses to save
     * while it is -1, and the value is passed straight to `CoinType.createFromValue`.
     */
    private var mChainIndex = -1
    /**
     * Registered in `initView` so it exists before either scan icon can launch `ScanActivity`.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private val viewModel by viewModels<AddressBookModel>()
    /**
     * Filled from the intent extras; edit mode copies it into the form, and the update and delete
     * calls send it to the view model.
     */
    private var addressBook :AddressBook? = null

    override fun initView() {
        initTitle(getString(R.string.add_address))
        binding.toolbar.rlTitle.setBackgroundColor(getColor(R.color.white))
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Only a successful scan replaces the address text and swaps to the right-hand
                // scan icon; a cancelled scan leaves the field as it was.
                if (it.resultCode == Activity.RESULT_OK) {
                    it?.let {
                        binding.etAddress.setText(it.data?.getStringExtra(CameraScan.SCAN_RESULT))
                        binding.ivScan.visibility = View.GONE
                        binding.ivScanRight.visibility = View.VISIBLE
                    }
                }
            }
    }

    override fun initData() {
        type = intent.extras!!.getInt("type",0)
        addressBook = intent.extras?.getParcelable("addressBook")
        // A missing `chainIndex` extra falls back to -1, which leaves the network unselected.
        mChainIndex = intent.extras!!.getInt("chainIndex", -1)
        if (type == 0) {
            initChainInfo()
        }else if (type ==1) {
            // Edit mode takes the network from the stored entry, overriding any `chainIndex`
            // extra.
            mChainIndex = addressBook?.chainIndex!!
            addressBook?.let {
                binding.etAddress.setText(it.address)
                binding.etNote.setText(it.note)
                binding.chainTypeIv.loadChainIcon(it.chainIndex, it.chainLogo)
                binding.tvNetwork.text =  it.addressName
            }
            binding.ivScan.visibility = View.GONE
            binding.ivScanRight.visibility = View.VISIBLE
            binding.toolbar.rightIv.setImageResource(R.mipmap.icon_address_delete)
            binding.toolbar.tvTitle.text = getString(R.string.edit_address)
            binding.ivCopy.visibility = View.VISIBLE
            binding.ivCopy.setOnClickListener {
                AppUtils.copyText(this,addressBook?.address.toString())
            }
            binding.etAddress.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 90F))
        }else if (type == 2) {
            // Mode 2 locks the network picker by disabling it, greying its text and removing its
            // drawables, so the chain from the extras cannot change.
            binding.tvNetwork.isEnabled = false
            binding.tvNetwork.setTextColor(getColor(R.color.gray2))
            binding.tvNetwork.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
            initChainInfo()
        }
        // Result code 1 shows the add toast, 2 the update toast and 3 the delete toast; any
        // emission, including an unknown code, still posts the event and finishes the activity.
        viewModel.value.observe(this) {
            if (it.first == 1) {
                toast(getString(R.string.add_address_success))
            }else if (it.first == 2) {
                toast(getString(R.string.update_address_success))
            }else if (it.first == 3) {
                toast(getString(R.string.delete_wallet_success))
            }
            EventBusUtils.addOrUpdateAddress()
            finish()
        }

    }


    override fun setListener() {
        binding.bntConfirm.setOnClickListener {
            val address = binding.etAddress.text.toString().trim()
            val addressName = binding.tvNetwork.text.toString().trim()
            val note = binding.etNote.text.toString().trim()
            if (address.isEmpty()) {
                toast(getString(R.string.enter_address))
                return@setOnClickListener
            }
            // The checks run in order: empty address, then no network, then address format for the
            // chosen coin type; the first failure shows a toast and stops.
            if (mChainIndex == -1) {
                toast(getString(R.string.select_network_hint))
                return@setOnClickListener
            }
            if (!WalletManager.instance().isValidAddress(CoinType.createFromValue(mChainIndex), address)) {
                toast(getString(R.string.input_wallet_address_error_hint))
                return@setOnClickListener
            }
            // New entries take their name and logo from the chain index, not from the network
            // label.
            if (type == 0 || type == 2) {
                val addressBook = AddressBook(
                    addressName = ChainUtils.getChainName(mChainIndex),
                    chainIndex = mChainIndex,
                    chainLogo = ChainUtils.getChainLogo(mChainIndex),
                    address = address,
                    note = note
                )
                viewModel.addAddressBook(addressBook)
            }else {
                // Edit mode changes the existing object in place, keeping its identity, and takes
                // the name from the network label.
                this@AddAddressActivity.addressBook?.let {
                    it.address = address
                    it.addressName = addressName
                    it.note = note
                    it.chainIndex = mChainIndex
                    it.chainLogo = ChainUtils.getChainLogo(mChainIndex)
                }
                viewModel.updateAddressBook(this@AddAddressActivity.addressBook!!)
            }
        }
        binding.tvNetwork.setOnClickListener {
            showSelectChainPop()
        }

        binding.ivScan.setOnClickListener {
            resultLauncher.launch(Intent(this, ScanActivity::class.java))
        }
        binding.ivScanRight.setOnClickListener {
            resultLauncher.launch(Intent(this, ScanActivity::class.java))
        }
        binding.toolbar.rightIv.setOnClickListener {
            viewModel.deleteAddressBook(addressBook!!)
        }
    }

    private fun showSelectChainPop() {
        // The dialog opens with the current index preselected; choosing a chain stores it and
        // redraws the icon and name.
        val selectChainDialog = SelectChainDialog(this, 1, mChainIndex)
        selectChainDialog.setOnItemClickListener(object : SelectChainDialog.OnItemClickListener {
            override fun onSelectChainIndex(chainIndex: Int) {
                mChainIndex = chainIndex
                initChainInfo()
            }
        })
        // The popup is destroyed on dismiss, so each tap builds a new dialog.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(selectChainDialog)
            .show()
    }

    private fun initChainInfo() {
        // Redraws the chain icon and network name from `mChainIndex`.
        binding.chainTypeIv.loadChainIcon(mChainIndex, ChainUtils.getChainLogo(mChainIndex))
        binding.tvNetwork.text = ChainUtils.getChainName(mChainIndex)
    }
}
