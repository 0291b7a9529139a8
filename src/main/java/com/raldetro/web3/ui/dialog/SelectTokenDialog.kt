/*
 * Shows a bottom popup in which each chain is a tab and the current tab's tokens are listed.
 * Tapping a token attaches a wallet address to it, passes it to the listener and closes the popup.
 * onCreate builds the tabs from chainList, which initTabData fills, then wires up the adapter and
 * calls initData. initData observes the view model's LiveData and starts the first load.
 * tabPosition decides what getSwapTokenList asks for: position 0 loads the collected list and any
 * other position loads tokens for that tab's chain. A collect toggle stores the tapped row in
 * selectPositon, so the state observer can update that row once the view model reports success.
 */
package com.raldetro.web3.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.model.ChainModel
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.ui.exchange.ExchangeViewModel
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.utils.ChainUtils
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.utils.MMKVUtils
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.core.BottomPopupView

class SelectTokenDialog(
    activity: Activity,
    private var dataList: MutableList<ChainModel>,
    private val chainIndex: Int,
    private val viewModel: ExchangeViewModel
) : BottomPopupView(activity), TabLayout.OnTabSelectedListener {

    private var onItemClickListener: OnItemClickListener? = null
    private var chainList: MutableList<ChainModel> = ArrayList()
    private var tokenList: MutableList<TokenContract> = ArrayList()
    /**
     * Index into both chainList and the tabs, which line up because each tab is built from
     * chainList in order.
     */
    private var tabPosition = 0
    /**
     * Row of the last collect toggle, read by the state observer in initData.
     */
    private var selectPositon = 0


    private lateinit var tabLayout: TabLayout
    private lateinit var tokenRecyclerView: RecyclerView
    private lateinit var tvNoData: TextView
    private lateinit var etSearch: EditText
    private lateinit var progressBar: ProgressBar


    private val selectTokenAdapter: SelectSwapTokenAdapter by lazy {
        SelectSwapTokenAdapter(tokenList)
    }


    override fun onCreate() {
        super.onCreate()
        // Keep the layout unchanged when the soft keyboard opens
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        tabLayout = findViewById(R.id.tabLayout)
        tokenRecyclerView = findViewById(R.id.recyclerview)
        tvNoData = findViewById(R.id.tv_no_data)
        etSearch = findViewById(R.id.et_search)
        progressBar = findViewById(R.id.progressBar)

        initTabData()
        for ((index, model) in chainList.withIndex()) {
            val tab = tabLayout.newTab()
            val tabView = LayoutInflater.from(context).inflate(R.layout.tab_chain_custom_view, null)
            val chainName = tabView.findViewById<TextView>(R.id.tv_chain_name)
            val chainLogo = tabView.findViewById<ImageView>(R.id.chainLogo)
            chainName.text = model.chainName
            // The first entry added by initTabData has an empty name, so its tab shows only a
            // fixed icon.
            if (model.chainName.isEmpty()) {
                chainName.visibility = View.GONE
                chainLogo.loadChainIcon(
                    model.chainIndex,
                    "",
                    R.mipmap.collet_select_icon
                )
            } else {
                chainName.visibility = View.VISIBLE
                chainLogo.loadChainIcon(model.chainIndex, model.chainUnselectIcon)
            }
            tab.customView = tabView
            tabLayout.addTab(tab)
        }
        // Returning true consumes long clicks, so a long press on a tab does nothing more.
        for (i in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(i)?.view?.setOnLongClickListener {
                true
            }
        }
        // The tab whose chain matches the chainIndex passed in becomes current. When none matches,
        // position 1 is used, which is the all-chains entry. For example, with chainList [unnamed,
        // all, A, B] and the chainIndex of B, tabPosition is 3.
        tabPosition = chainList.indexOfFirst { return@indexOfFirst it.chainIndex == chainIndex }
        if (tabPosition < 0) {
            tabPosition = 1
        }
        // The select runs 100 ms later, after the listener below has been added, so a change of
        // tab here reaches onTabSelected and reloads.
        tabLayout.postDelayed({
            tabLayout.getTabAt(tabPosition)?.select()
        }, 100)
        tokenRecyclerView.layoutManager = LinearLayoutManager(tokenRecyclerView.context)
        tokenRecyclerView.adapter = selectTokenAdapter
        tabLayout.addOnTabSelectedListener(this)
        // A collectd of 0 means the token is not collected, so the tap collects it; any other
        // value uncollects it.
        selectTokenAdapter.addOnItemChildClickListener(R.id.collectIv) { _, _, position ->
            selectPositon = position
            val tokenContract = tokenList[position]
            if (tokenContract.collectd == 0) {
                viewModel.marketCollect(tokenContract.chainIndex, tokenContract.contractAddress)
            } else {
                viewModel.marketUnCollect(tokenContract.chainIndex, tokenContract.contractAddress)
            }
        }
        selectTokenAdapter.setOnItemClickListener { _, _, position ->
            val tokenContract = tokenList[position]
            // The !! on getWalletId throws if no wallet id is stored.
            val accountList = MyApp.appDatabase?.accountDao()
                ?.getAccountListByChainIndexAndContractAddress(
                    tokenContract.chainIndex,
                    tokenContract.contractAddress,
                    MMKVUtils.getWalletId()!!
                )
            // With no account for this token in the current wallet, an address at index 0 is
            // derived. Otherwise the first account's address is taken.
            tokenContract.walletAddress = if (accountList?.isEmpty()!!) {
                WalletManager.instance()
                    .generateAddress(tokenContract.chainIndex, 0).second
            } else {
                accountList[0].account.ownerAddress
            }
            onItemClickListener?.onSelectToken(tokenContract)
            dismiss()
        }
        initData()
    }


    fun initData() {
        // tokenList is cleared and refilled in place, so the positions used by the click handlers
        // and by selectPositon refer to the latest data.
        viewModel.tokenContractList.observe(this){
            tokenList.clear()
            tokenList.addAll(it)
            tokenRecyclerView.visibility = View.VISIBLE
            selectTokenAdapter.submitList(tokenList)
            tvNoData.visibility = if (tokenList.isEmpty()) View.VISIBLE else View.GONE

        }
        viewModel.isLoading().observe(this) {
            progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        // On tab 0 the row is removed, since that list holds only collected tokens. On other tabs
        // the row's collectd flips between 0 and 1, and only that row is redrawn.
        viewModel.state.observe(this) {
            if (it == BaseViewModel.LiveDataStatus.SUCCESS) {
                val tokenContract = tokenList[selectPositon]
                if (tabPosition == 0) {
                    tokenList.remove(tokenContract)
                    selectTokenAdapter.submitList(tokenList)
                    tvNoData.visibility = if (tokenList.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    if (tokenContract.collectd == 0) {
                        tokenContract.collectd = 1
                    } else {
                        tokenContract.collectd = 0
                    }
                    selectTokenAdapter.notifyItemChanged(selectPositon)
                }
            }
        }
        getSwapTokenList()
    }


    /**
     * The keyboard is hidden, and the list stays hidden until the tokenContractList observer shows
     * it again with the new data.
     */
    private fun getSwapTokenList() {
        AppUtils.hideSoft(activity)
        tokenRecyclerView.visibility = View.GONE
        if (tabPosition == 0) {
            viewModel.getCollectList()
        } else {
            viewModel.getSwapTokenList(chainList[tabPosition].chainIndex)
        }
    }

    /**
     * chainList ends up as the unnamed entry with index -100, then the all-chains entry, then
     * dataList in order. So tab 0 is the collected list and tab 1 covers all chains.
     */
    private fun initTabData() {
        val chain = ChainUtils.addAllChain()
        val all = ChainModel(chain.name, chain.chainIndex)
        chainList.add(0, all)
        chainList.add(0, ChainModel("", -100))
        chainList.addAll(dataList)
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_token
    }

    /**
     * The popup may grow to the screen height minus the status bar.
     */
    override fun getMaxHeight(): Int {
        return DensityUtils.getScreenHeight(context) - DensityUtils.getStatusBarHeight(context)
    }

    interface OnItemClickListener {
        fun onSelectToken(token: TokenContract)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    /**
     * Every tab change, including the delayed initial select, stores the new position and reloads
     * the list.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tabPosition = tab?.position!!
        getSwapTokenList()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }


}
