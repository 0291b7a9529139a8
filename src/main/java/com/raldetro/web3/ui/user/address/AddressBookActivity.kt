/*
 * Shows the saved addresses for one chain and, depending on how the screen was opened, either
 * opens an entry for editing or returns the chosen address to the caller. The launch extras set
 * chainIndex and intoType. initView then sets up the list and toolbar, initData observes the view
 * model and makes the first load, and setListener wires refresh, add, item taps and the chain
 * picker. Each reload in this class calls viewModel.getAddressBookList(chainIndex), so changing
 * chainIndex before that call decides which chain is fetched.
 */
package com.raldetro.web3.ui.user.address

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.AddressBookAdapter
import com.raldetro.web3.databinding.ActivityAddressBookBinding
import com.raldetro.web3.db.model.AddressBook
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.dialog.SelectChainDialog
import com.raldetro.web3.ui.home.transfer.TransferActivity
import com.raldetro.web3.utils.ChainUtils
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.utils.EventBusUtils
import com.raldetro.web3.view.ItemVDecoration
import com.king.camera.scan.CameraScan
import com.lxj.xpopup.XPopup

class AddressBookActivity : BaseActivity<ActivityAddressBookBinding>() {

    private val viewModel: AddressBookModel by viewModels()
    private val dataList = mutableListOf<AddressBook>()
    private val addressBookAdapter by lazy { AddressBookAdapter(dataList) }

    /**
     * A value of -1 means no chain was passed in. In that mode, tapping an item opens it for
     * editing, and the add button starts with type 0 instead of a preset chain.
     */
    private var chainIndex = -1

    /**
     * intent.getIntExtra never returns null, so after initView this holds the extra, or 0 when the
     * extra is missing.
     */
    private var intoType: Int? = 0 //0 选择地址返回转账页 2 选择目标链地址并返回

    override fun initView() {
        initTitle(getString(R.string.address_list))
        chainIndex = intent.getIntExtra("chainIndex", -1)
        intoType = intent.getIntExtra("intoType", 0)
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.includeList.recyclerview.apply {
            layoutManager = LinearLayoutManager(this@AddressBookActivity)
            addItemDecoration(ItemVDecoration(DensityUtils.dp2px(this@AddressBookActivity, 12f)))
            adapter = addressBookAdapter
        }

        // This must run after intoType is read, because initChainInfo checks it to lock the chain
        // picker.
        initChainInfo()
    }

    override fun getRigisterEventBus(): Boolean {
        return true
    }

    override fun getMessage(msg: Message) {
        super.getMessage(msg)
        // Reloads the current chain when another screen posts an add-or-update address message.
        if (EventBusUtils.isAddOrUpdateAddress(msg)) {
            viewModel.getAddressBookList(chainIndex)
        }
    }

    override fun initData() {
        viewModel.addressList.observe(this) {
            // dataList is refilled in place because the click handler indexes into it by adapter
            // position. An empty result shows tvNoData.
            dataList.clear()
            dataList.addAll(it)
            addressBookAdapter.submitList(dataList)
            binding.smartRefreshLayout.finishRefresh()
            if (dataList.size > 0) {
                binding.includeList.tvNoData.visibility = View.GONE
            } else {
                binding.includeList.tvNoData.visibility = View.VISIBLE
            }
        }

        // Any emission of state, whatever its value, triggers another fetch for the current chain.
        viewModel.state.observe(this) {
            viewModel.getAddressBookList(chainIndex)
        }

        viewModel.getAddressBookList(chainIndex)
    }

    override fun setListener() {
        binding.smartRefreshLayout.setOnRefreshListener {
            viewModel.getAddressBookList(chainIndex)
        }
        binding.btnAdd.setOnClickListener {
            val bundle = Bundle()
            if (chainIndex == -1) {
                bundle.putInt("type", 0)
            } else {
                bundle.putInt("type", 2)
                bundle.putInt("chainIndex", chainIndex)
            }


            jump(AddAddressActivity::class.java, bundle)
        }
        addressBookAdapter.setOnItemClickListener { adapter, view, position ->
            if (chainIndex == -1) {
                if (intoType == 0) {
                    val bundle = Bundle()
                    bundle.putInt("type", 1)
                    bundle.putParcelable("addressBook", dataList[position])
                    jump(AddAddressActivity::class.java, bundle)
                }
            } else {
                if (intoType == 0) {
                    val intent = Intent(this, TransferActivity::class.java)
                    intent.putExtra(CameraScan.SCAN_RESULT, dataList[position].address)
                    setResult(RESULT_OK, intent)
                    finish()
                }else if (intoType == 2) {
                    val intent = Intent()
                    intent.putExtra("address", dataList[position].address)
                    setResult(RESULT_OK, intent)
                    finish()
                }

            }
        }
        binding.toolbar.llSelectChain.setOnClickListener {
            showSelectChainPop()
        }
    }

    private fun showSelectChainPop() {
        val dialog = SelectChainDialog(this, 1, chainIndex)
        dialog.setOnItemClickListener(object : SelectChainDialog.OnItemClickListener{
            // Updates the toolbar before reloading so the logo and name match the list being
            // fetched.
            override fun onSelectChainIndex(chainInde: Int) {
                chainIndex = chainInde
                initChainInfo()
                viewModel.getAddressBookList(chainIndex)
            }

        })
        XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(dialog).show()
    }

    fun initChainInfo() {
        binding.toolbar.chainLogo.loadChainIcon(chainIndex,ChainUtils.getChainLogo(chainIndex))
        binding.toolbar.tvChainName.text = ChainUtils.getChainName(chainIndex)
        // In mode 2 the chain is fixed: the indicator drawable is removed and the picker is
        // disabled, so chainIndex keeps the value passed in.
        if (intoType == 2) {
            binding.toolbar.tvChainName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding.toolbar.llSelectChain.isEnabled = false
        }

    }

}
