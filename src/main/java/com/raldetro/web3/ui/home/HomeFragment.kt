/*
 * Runs the wallet home screen: it shows the current wallet's name and logo, its total asset value,
 * the change between the last two balance points, and a sorted list of visible tokens. initData
 * registers LiveData observers on HomeViewModel and WalletViewModel before starting the first
 * loads, so every result is rebuilt into the shared tokenList and the header texts.
 * Pull-to-refresh, event-bus messages in getMessage and a deferred flag checked on resume all ask
 * the view models for fresh data again. The cached strings totalAssetStr, assetChangeValue and
 * assetChangePer let the show/hide toggle mask and restore the header without recomputing it. Scan
 * results and the import or create wallet events route to other screens and popups.
 */
package com.raldetro.web3.ui.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.util.Patterns
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.adapter.HomeWalletAdapter
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.databinding.FragmentHomeBinding
import com.raldetro.web3.db.model.TokenSumWithTrend
import com.raldetro.web3.db.model.Wallet
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.loadWalletLogo
import com.raldetro.web3.http.ApiConstants
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.model.TokenContractGroup
import com.raldetro.web3.ui.base.BaseFragment
import com.raldetro.web3.ui.dialog.FindNewAssetsDialog
import com.raldetro.web3.ui.dialog.ImportWalletSuccessDialog
import com.raldetro.web3.ui.dialog.SelectWalletDialog
import com.raldetro.web3.ui.discover.BrowserActivity
import com.raldetro.web3.ui.home.account.AccountListActivity
import com.raldetro.web3.ui.home.approval.ApprovalManagementActivity
import com.raldetro.web3.ui.home.token.AddTokenListActivity
import com.raldetro.web3.ui.home.token.SelectTokenActivity
import com.raldetro.web3.ui.home.token.TokenListActivity
import com.raldetro.web3.ui.home.transfer.ScanActivity
import com.raldetro.web3.ui.home.transfer.TransferActivity
import com.raldetro.web3.ui.home.wallet.WalletViewModel
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.ui.user.message.MessageCenterActivity
import com.raldetro.web3.utils.BigDecimalUtils
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.utils.EventBusUtils
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.utils.MMKVUtils
import com.raldetro.web3.view.ItemVDecoration
import com.king.camera.scan.CameraScan
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import java.math.BigDecimal

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    private val homeViewModel: HomeViewModel by viewModels()
    private val walletViewModel: WalletViewModel by viewModels()
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the visible tokens in display order; it is cleared and refilled in place by the token
     * observer, summed by setCoinTotalAsset, indexed by the item click, and its first entry
     * supplies the chain for the All Token and Add Token screens.
     */
    private var tokenList: MutableList<TokenSumWithTrend> = mutableListOf()
    /**
     * Chain filter passed to getTokenList and to the Send and Receive screens; -1 is sent as is.
     */
    private var chainIndex = -1
    private var wallet: Wallet? = null
    private lateinit var homeWalletAdapter: HomeWalletAdapter
    /**
     * Set by event messages that arrive while the page may not be visible, so the full refresh is
     * deferred to onLifecycleResume.
     */
    private var isNeedRefresh = false


    override fun initView() {
        // The adapter gets the current mask flag here and is kept in step later through
        // updateAssetShow.
        homeWalletAdapter = HomeWalletAdapter(tokenList,isAssetShow)
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        // The RecyclerView takes no part in nested scrolling, so scrolling is left to the
        // enclosing consecutiveScrollerLayout whose listener tints the header.
        binding.recyclerview.isNestedScrollingEnabled = false
        val marginPx = DensityUtils.dp2px(requireContext(), 8f) // 8dp
        val itemSpaceDecoration = ItemVDecoration(marginPx)
        binding.recyclerview.addItemDecoration(itemSpaceDecoration)
        binding.recyclerview.adapter = homeWalletAdapter
        // Only pull-to-refresh is used; the token list has no paging.
        binding.smartRefreshLayout.setEnableLoadMore(false)

        // Registered during setup because the Activity Result API requires registration before the
        // fragment is started; the scan button launches ScanActivity through it.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val address = data?.getStringExtra(CameraScan.SCAN_RESULT)
                // An empty scan result opens nothing.
                if (address!!.isNotEmpty()) {
                    // Text matching the web URL pattern is opened in the in-app browser instead of
                    // being treated as a payment target.
                    if (Patterns.WEB_URL.matcher(address).matches()) {
                        val bundle = Bundle()
                        bundle.putString("url", address)
                        jump(requireActivity(), BrowserActivity::class.java, bundle)
                    } else {
                        val bundle = Bundle()
                        // Text that names all four keys is handled as a payment request; anything
                        // else falls through to the plain-address path below.
                        if (address.contains("amount") && address.contains("chainIndex") && address.contains(
                                "toAddress"
                            ) && address.contains("contractAddress")
                        ) {

                            // Prefixing the base URL and "?" lets Uri parse the scanned text as a
                            // query string, e.g.
                            // "amount=1&chainIndex=3&toAddress=X&contractAddress=Y" yields amount
                            // "1" and chainIndex 3.
                            val url = ApiConstants.baseUrl + "?" + address
                            val uri = Uri.parse(url)
                            // If any parameter is missing, or chainIndex is not an integer,
                            // handling stops and no screen opens.
                            val amount = uri.getQueryParameter("amount") ?: return@registerForActivityResult
                            val chainIndex = uri.getQueryParameter("chainIndex")?.toIntOrNull() ?: return@registerForActivityResult
                            val toAddress = uri.getQueryParameter("toAddress") ?: return@registerForActivityResult
                            val contractAddress = uri.getQueryParameter("contractAddress") ?: return@registerForActivityResult
                            // Looks up a locally stored token for the contract on that chain; a
                            // null database also gives null and takes the fallback branch.
                            val token = MyApp.appDatabase?.tokenDao()
                                ?.getTokenByContractAddressAndChainIndex(
                                    contractAddress,
                                    chainIndex
                                )
                            // A known token opens the transfer screen prefilled with recipient,
                            // amount and token.
                            if (token != null) {
                                bundle.putString("toAddress", toAddress)
                                bundle.putString("amount", amount)
                                bundle.putParcelable("token", token)
                                jump(requireActivity(), TransferActivity::class.java, bundle)
                            } else {
                                bundle.putString("type", "Send")
                                bundle.putString("toAddress", toAddress)
                                jump(requireActivity(), SelectTokenActivity::class.java, bundle)
                            }
                            // Returning here keeps the plain-address fallback below from opening a
                            // second screen.
                            return@registerForActivityResult
                        }
                        // Any other text is taken as a recipient address for a Send.
                        bundle.putString("type", "Send")
                        bundle.putString("toAddress", address)
                        jump(requireActivity(), SelectTokenActivity::class.java, bundle)

                    }
                }
            }
        }

    }


    override fun initData() {
        // Rebuilds the visible list from each emission: hidden tokens are dropped, then the rest
        // are sorted and the total is recomputed.
        homeViewModel._tokenList.observe(this) {
            tokenList.clear()
            tokenList.addAll(
                it.filter {
                    it.tokenSum.token.isShow
                }.sortedWith(
                    compareByDescending<TokenSumWithTrend> {
                        it.tokenSum.token.getCurrencyBalance(
                            it.tokenSum.sumAvailableBalance, unitIsGone = true
                        ).toDouble()
                    }
                        .thenByDescending {
                            it.tokenSum.token.availableBalance
                        }
                        .thenBy {
                            it.tokenSum.token.logo.isNullOrEmpty()
                        }
                )
            )
            // The same list object is submitted after each refill, so the adapter and the item
            // click see one order.
            homeWalletAdapter.submitList(tokenList)
            setCoinTotalAsset()
        }

        // Any state emission reloads the token list.
        homeViewModel.state.observe(this) {
            getTokenList()
        }

        // Both view models can emit the current wallet; whichever emits last decides what the
        // header shows.
        homeViewModel.wallet.observe(this) { it ->
            this.wallet = it
            setWalletInfo()
        }
        walletViewModel.wallet.observe(this) { it ->
            this.wallet = it
            setWalletInfo()
        }
        homeViewModel.balanceChangeNotify.observe(this){
            LogUtils.d("balanceChangeNotify","Home更新余额-------------------")
            getTokenList()
        }

        // Requesting the wallet list through the selector row ends here by opening the selection
        // popup.
        walletViewModel.walletList.observe(this) {
            showWalletListPop(it)
        }

        // A list with no positive balance gets zero placeholders; otherwise the last two points
        // give the change, at least two points being required.
        homeViewModel.balanceData.observe(this) { list ->
            list.firstOrNull { it.balance > 0 }?.let {
                val endBalance = list[list.size-1].balance
                val startBalance = list[list.size-2].balance
                val diff = endBalance - startBalance
                // A zero difference counts as a rise and gets "+".
                val sign = if (diff >= 0) "+" else "-"

                assetChangeValue = sign+CoinConvertUtils.sumWalletBalance(kotlin.math.abs(diff))

                // Start 200 and end 250 give diff 50 and sign "+"; a divide result of 0.25 becomes
                // "+25%" after multiplying by 100 and stripping trailing zeros.
                val per = BigDecimalUtils.divide(
                    kotlin.math.abs(diff).toString(),
                    startBalance.toString()
                )

                assetChangePer = sign + per.multiply(BigDecimal("100")).stripTrailingZeros().toPlainString() + "%"
                // With a zero start and any movement the computed percentage is replaced by
                // "+100%".
                if(startBalance == 0.0 && kotlin.math.abs(diff) > 0){
                    assetChangePer = "+100%"
                }
                // The texts are cached above, so they can be shown later even while masked now.
                binding.tvChangePer.text = if (isAssetShow) assetChangePer else "****"
                binding.tvChangeValue.text = if (isAssetShow) assetChangeValue else "****"
            } ?: run {
                // 无数据
                assetChangeValue = "+"+ CoinConvertUtils.currencyUnit +"0.00"
                assetChangePer = "+0.00%"
                binding.tvChangeValue.text = if (isAssetShow) assetChangeValue else "****"
                binding.tvChangePer.text = if (isAssetShow) assetChangePer else "****"
            }
        }

        // Discovered contracts go through the same path as those delivered by the import event.
        homeViewModel.findTokenList.observe(this) {
            importFindAssetToDb(it)
        }

        // After a receive token is added, both the list and all balances are reloaded.
        homeViewModel.addReceiveToken.observe(this){
            getTokenList()
            getAllTokenBalance()
        }

        // The loads start only after every observer above is registered, so their first results
        // reach the screen.
        homeViewModel.start()
        getWalletInfo()
        getTokenList()
        batchUploadCache()
        getChainList()
        getRpcList()
        getSymbolRate()
        syncWalletBossId()
    }

    private fun getWalletInfo() {
        walletViewModel.getWalletInfo()
    }

    private fun getChainList() {
        homeViewModel.getChainList()
    }

    private fun getTokenList() {
        homeViewModel.getTokenList(chainIndex)
    }

    private fun getAllTokenBalance() {
        homeViewModel.getAllTokenBalance(isHome = true)
    }

    private fun getRpcList() {
        homeViewModel.getRpcList()
    }

    private fun getSymbolRate() {
        homeViewModel.getSymbolRate()
    }

    private fun syncWalletBossId() {
        homeViewModel.syncWalletBossId()
    }

    private fun batchUploadCache() {
        homeViewModel.batchUploadCache()
    }

    private fun findNewAssets() {
        homeViewModel.getFindNewAssets()
    }

    /**
     * An empty discovery restarts the view model's work directly; otherwise the contracts are
     * grouped and offered in the find-assets popup, whose dismissal restarts it.
     */
    private fun importFindAssetToDb(it: List<TokenContract>) {
        if (it.isEmpty()) {
            homeViewModel.start()
        } else {
            val groupList: MutableList<TokenContractGroup> = mutableListOf()
            // Groups by chain and contract address, e.g. three contracts where two share chain 1
            // and address A give two groups.
            it.groupBy { Pair(it.chainIndex, it.address!!) }.forEach {
                val tokenContractGroup = TokenContractGroup(
                    it.key, it.value.toMutableList()
                )
                groupList.add(tokenContractGroup)
            }
            showFindNewAssetsPop(groupList)
        }
    }

    private fun setWalletInfo() {
        // The backup flag is shared through Constants and read by the Receive button; it defaults
        // to true when no wallet is set.
        Constants.isBackUp = wallet?.isBackUp ?: true
        binding.tvWalletName.text = wallet?.getWalletNameStr(requireContext())
        binding.walletLogo.loadWalletLogo(wallet?.walletLogo)
        // Saves the wallet's name and user id through MMKVUtils whenever the wallet changes.
        MMKVUtils.putUserName(wallet?.walletName!!)
        MMKVUtils.putUserId(wallet?.userId!!)
    }

    private var totalAssetStr:String = ""
    private var assetChangeValue = ""
    private var assetChangePer = ""
    /**
     * Mask flag for the header and list; while false every amount shows "****".
     */
    private var isAssetShow = true
    /**
     * Unlike the sort, the total includes frozen balance: tokens worth 10.5 and 2.25 in currency
     * give a total of 12.75, formatted by setScale behind the currency unit.
     */
    private fun setCoinTotalAsset() {
        var total = 0.0
        tokenList.forEach {
            total += it.tokenSum.token.getCurrencyBalance(
                it.tokenSum.sumAvailableBalance,
                it.tokenSum.sumFreezeBalance, unitIsGone = true
            ).toDouble()
        }

        totalAssetStr = CoinConvertUtils.currencyUnit + BigDecimalUtils.setScale(total.toString())
        if (isAssetShow) {
            binding.tvTotalBalance.text = totalAssetStr
            binding.tvChangeValue.text = assetChangeValue
            binding.tvChangePer.text = assetChangePer
        } else {
            binding.tvTotalBalance.text = "****"
            binding.tvChangeValue.text = "****"
            binding.tvChangePer.text = "****"
        }
    }

    override fun setListener() {
        binding.smartRefreshLayout.setOnRefreshListener {
            // Ends the refresh animation after 2000 ms regardless of when the reloads finish.
            it.finishRefresh(2000)
            getAllTokenBalance()
            batchUploadCache()
            getSymbolRate()
        }

        // Relies on the adapter showing items in tokenList order, so the clicked position selects
        // the matching token summary.
        homeWalletAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putParcelable("tokenSum", tokenList[position])
            jump(requireActivity(), AccountListActivity::class.java, bundle)
        }
        binding.tvSend.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("type", "Send")
            bundle.putInt("chainIndex", chainIndex)
            jump(requireActivity(), SelectTokenActivity::class.java, bundle)
        }

        binding.tvReceive.setOnClickListener {
            // Receiving from a wallet not backed up prompts for a backup first and opens nothing
            // else.
            if (!Constants.isBackUp) {
                (requireActivity() as MainActivity).showBackupWalletPop()
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putString("type", "Receive")
            bundle.putInt("chainIndex", chainIndex)
            bundle.putBoolean("isHome",true)
            jump(requireActivity(), SelectTokenActivity::class.java, bundle)
        }

        binding.llSelectWallet.setOnClickListener {
            // The result arrives through the walletList observer, which shows the selection popup.
            walletViewModel.getWalletListSum()
        }

        binding.scanIv.setOnClickListener {
            val intent = Intent(requireContext(), ScanActivity::class.java)
            // The result returns to the launcher registered in initView.
            resultLauncher.launch(intent)
        }

        binding.tvAuth.setOnClickListener {
            jump(requireActivity(), ApprovalManagementActivity::class.java, Bundle())
        }
        binding.tvExchange.setOnClickListener {
            val mainActivity = requireActivity() as MainActivity
            // Delegates to MainActivity, asking it to perform a click at index 2.
            mainActivity.performClick(2)
        }

        binding.tvAllToken.setOnClickListener {
            val bundle = Bundle()
            // walletType 0 passes -1; any other type passes the chain of the first listed token,
            // or -1 when no token is listed.
            bundle.putInt("chainIndex",if (wallet?.walletType == 0) -1 else tokenList.firstOrNull()?.tokenSum?.token?.chainIndex ?: -1)
            jump(requireActivity(), TokenListActivity::class.java, bundle)
        }

        binding.noticeIv.setOnClickListener {
            jump(requireActivity(), MessageCenterActivity::class.java)
        }

        binding.llAddToken.setOnClickListener {
            val bundle = Bundle()
            // Uses the same chain choice as the All Token button.
            bundle.putInt("chainIndex",if (wallet?.walletType == 0) -1 else tokenList.firstOrNull()?.tokenSum?.token?.chainIndex ?: -1)
            jump(requireActivity(), AddTokenListActivity::class.java,bundle)
        }

        binding.llTotalAsset.setOnClickListener {
            // Texts and icon are set for the new state before the flag flips, and the flag is then
            // passed on to the adapter.
            if (isAssetShow) {
                binding.showIv.setImageResource(R.mipmap.asset_hide)
                binding.tvTotalBalance.text = "****"
                binding.tvChangeValue.text = "****"
                binding.tvChangePer.text = "****"
            } else {
                binding.showIv.setImageResource(R.mipmap.asset_show)
                binding.tvTotalBalance.text = totalAssetStr
                binding.tvChangeValue.text =assetChangeValue
                binding.tvChangePer.text = assetChangePer
            }
            isAssetShow = !isAssetShow
            homeWalletAdapter.updateAssetShow(isAssetShow)
        }

        // Up to 50 px the gradient background stays; beyond it white fades in with alpha scrollY /
        // 255, capped at 1, so 128 px gives alpha 128 and 255 px or more is fully white.
        binding.consecutiveScrollerLayout.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            val isRise = scrollY > 50
            if (isRise) {
                val percent = scrollY / 255f
                val alpha = percent.coerceIn(0f, 1f)
                binding.llHeader.setBackgroundColor(
                    ColorUtils.setAlphaComponent(
                        ContextCompat.getColor(requireActivity(), R.color.white),
                        (alpha * 255).toInt()
                    )
                )
            } else {
                binding.llHeader.setBackgroundResource(R.drawable.bg_top_gradient)
            }
        }
    }

    /**
     * The popup is destroyed on dismiss and cannot be dragged, so each request builds a new one.
     */
    private fun showWalletListPop(walletList: List<Wallet>) {
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .asCustom(SelectWalletDialog(requireActivity(), walletList.toMutableList())
                .apply {
                    setOnClickListener(object : SelectWalletDialog.OnClickListener {
                        override fun onConfirm(wallet: Wallet) {
                            // Confirming posts a change-wallet event, which getMessage answers by
                            // reloading the wallet and list and starting a refresh.
                            EventBusUtils.changeWallet()
                        }
                    })
                })
            .show()
    }


    /**
     * The popup ignores outside touches and back presses, so it closes only through its own
     * controls.
     */
    private fun showFindNewAssetsPop(groupList: MutableList<TokenContractGroup>) {
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : XPopupCallback {
                // Closing restarts the view model's work and then shows the success dialog;
                // walletType 2 gets the observe-wallet wording.
                override fun onDismiss(popupView: BasePopupView) {
                    homeViewModel.start()
                    val string = if (wallet?.walletType == 2) {
                        getString(R.string.observe_wallet_import_success)
                    } else {
                        getString(R.string.import_wallet_success)
                    }
                    showImportWalletPop(string)
                }

                override fun beforeDismiss(popupView: BasePopupView) {}

                override fun beforeShow(popupView: BasePopupView) {}

                // Swallow the back key so the dialog can't be dismissed with it
                override fun onBackPressed(popupView: BasePopupView): Boolean {
                    return true
                }

                override fun onClickOutside(popupView: BasePopupView) {}

                override fun onCreated(popupView: BasePopupView) {}

                override fun onDrag(popupView: BasePopupView, value: Int, percent: Float, upOrLeft: Boolean) {}

                override fun onKeyBoardStateChanged(popupView: BasePopupView, height: Int) {}

                override fun onShow(popupView: BasePopupView) {}
            })
            .asCustom(FindNewAssetsDialog(requireContext(), groupList)
                .apply {
                    setOnClickListener(object : FindNewAssetsDialog.OnClickListener {
                        // The contracts picked in the dialog are handed to the view model to add.
                        override fun onConfirm(tokenList: MutableList<TokenContract>) {
                            homeViewModel.addFindAssetsToken(tokenList)
                        }
                    })
                })
            .show()
    }

    /**
     * Branches are tested in order and only the first match runs, so a message is never handled
     * twice.
     */
    override fun getMessage(msg: Message) {
        super.getMessage(msg)
        // List-changing events reload at once and also mark a full refresh for the next resume.
        if (EventBusUtils.isRefreshAddChianList(msg) || EventBusUtils.isAddAccount(msg) || EventBusUtils.isAddToken(
                msg
            )|| EventBusUtils.isSendTransfer(msg)
        ) {
            getTokenList()
            isNeedRefresh = true
        }else if (EventBusUtils.isAddToken(msg)){
            getTokenList()
            batchUploadCache()
            isNeedRefresh = true
        } else if (EventBusUtils.isDeleteAccount(msg)) {
            getTokenList()
        } else if (EventBusUtils.isSendSwapTransfer(msg)){
            getAllTokenBalance()
        }else if (EventBusUtils.isRefreshWallet(msg)|| EventBusUtils.isChangeWallet(msg)) {
            getWalletInfo()
            getTokenList()
            // A wallet change refreshes immediately, while a wallet refresh waits for resume.
            if(EventBusUtils.isChangeWallet(msg)){
                binding.smartRefreshLayout.autoRefresh()
            }else{
                isNeedRefresh = true
            }
        } else if (EventBusUtils.isUpdateBossId(msg)) {
            getWalletInfo()
        } else if (EventBusUtils.isImportWalletNotify(msg)) {
            // Stops the view model's running work before handling the imported contracts; an empty
            // list asks the server to discover assets instead.
            homeViewModel.cancle()
            val tokenList = msg.obj as MutableList<TokenContract>
            if (tokenList.isEmpty()) {
                findNewAssets()
            } else {
                importFindAssetToDb(tokenList)
            }
            // Removing the sticky event keeps it from being delivered again when the bus is next
            // registered.
            EventBusUtils.removeStickyEvent(msg)
        } else if (EventBusUtils.isSendTransfer(msg)) {
            homeViewModel.getAllTokenBalance()
        } else if (EventBusUtils.isCreateWalletNotify(msg)) {
            // The sticky event is removed before the create success dialog is shown.
            EventBusUtils.removeStickyEvent(msg)
            showImportWalletPop(getString(R.string.create_wallet_success))
        }
    }

    private fun showImportWalletPop(title: String) {
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .asCustom(ImportWalletSuccessDialog(requireContext(), title))
            .show()
    }

    /**
     * Returning true opts this fragment into event-bus delivery, so getMessage receives the
     * messages.
     */
    override fun getRigisterEventBus(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            HomeFragment()
    }

    /**
     * A deferred refresh is cleared before it starts, so it runs once per flagged event batch.
     */
    override fun onLifecycleResume() {
        super.onLifecycleResume()
        if(isNeedRefresh){
            isNeedRefresh = false
            binding.smartRefreshLayout.autoRefresh()
        }

    }
}
