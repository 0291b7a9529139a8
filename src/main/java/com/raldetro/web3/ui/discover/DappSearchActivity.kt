/*
 * Lets the user search dapps by typing, showing saved browser history while the box is blank and
 * search results once a search returns. Typing starts a 300 ms debounced search through
 * disCoverViewModel, and its dappList LiveData fills the results panel. Collect and uncollect go
 * through collectionViewModel, and a success re-runs the current search. Every way of opening a
 * site jumps to BrowserActivity and then records a history row through insertDappHistory. A typed
 * link opens directly only if it is in the stored switch list; otherwise ConnectDappDialog must be
 * confirmed first.
 */
package com.raldetro.web3.ui.discover

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.DappListAdapter
import com.raldetro.web3.adapter.SearchHistoryAdapter
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.databinding.ActivityDappSearchBinding
import com.raldetro.web3.db.model.BrowserHistory
import com.raldetro.web3.ext.dismissLoading
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.setVisible
import com.raldetro.web3.ext.showLoading
import com.raldetro.web3.model.DappInfo
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.ui.dialog.ConnectDappDialog
import com.raldetro.web3.utils.EventBusUtils
import com.raldetro.web3.utils.MMKVUtils
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DappSearchActivity : BaseActivity<ActivityDappSearchBinding>() {

    private val disCoverViewModel: DisCoverViewModel by viewModels()

    private val collectionViewModel: CollectionViewModel by viewModels()

    /**
     * Backing list for dappListAdapter; click handlers look it up by adapter position, so it must
     * keep the order the adapter shows.
     */
    private var dappList: MutableList<DappInfo> = mutableListOf()

    /**
     * Backing list for searchHistoryAdapter, indexed by position in the history click handler just
     * like dappList.
     */
    private var datalist: MutableList<BrowserHistory> = mutableListOf()

    private val searchHistoryAdapter: SearchHistoryAdapter by lazy {
        SearchHistoryAdapter(
            datalist
        )
    }

    private val dappListAdapter: DappListAdapter by lazy { DappListAdapter(dappList) }

    /**
     * Pending debounced search; each text change cancels it, so only input left unchanged for 300
     * ms sends a request.
     */
    private var searchJob: Job? = null

    override fun initView() {
        binding.searchIncludeList.tvNoData.text =
            getString(R.string.not_search_result_hint)

        binding.includeList.apply {
            recyclerview.layoutManager = LinearLayoutManager(this@DappSearchActivity)
            recyclerview.adapter = searchHistoryAdapter
        }

        binding.searchIncludeList.apply {
            recyclerview.layoutManager = LinearLayoutManager(this@DappSearchActivity)
            recyclerview.adapter = dappListAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // History is reloaded on every return to this screen, so rows inserted when the browser
        // was opened show up afterwards.
        disCoverViewModel.getAllBrowserHistory()
    }

    override fun initData() {
        disCoverViewModel.browserHistoryList.observe(this) {
            datalist.clear()
            datalist.addAll(it)
            // An empty history shows the no-data hint in place of the list.
            if (datalist.isEmpty()) {
                binding.includeList.tvNoData.visibility = View.VISIBLE
            } else {
                binding.includeList.tvNoData.visibility = View.GONE
            }
            searchHistoryAdapter.submitList(datalist)
        }
        // Every state emission, whatever its value, reloads the history, which keeps the list
        // current after deletes and inserts that post a state.
        disCoverViewModel.state.observe(this) {
            disCoverViewModel.getAllBrowserHistory()
        }
        disCoverViewModel.dappList.observe(this) {
            // A result that arrives after the box was cleared is ignored, so history stays shown.
            if (binding.toolbar.etSearch.text.toString().trim().isEmpty()) return@observe
            dappList.clear()
            dappList.addAll(it)
            // Any search result while the box holds text, even an empty one, swaps the history
            // panel for the results panel. Only blank input in afterTextChanged swaps them back.
            binding.rlSearchView.setVisible(true)
            binding.llHistoryView.setVisible(false)
            if (dappList.isEmpty()) {
                binding.searchIncludeList.tvNoData.visibility = View.VISIBLE
                val search = binding.toolbar.etSearch.text.toString().trim()
                if (search.isNotEmpty()) {
                    // Offer to open the input as a link when it looks like a domain
                    val listStr = search.split(".").filter { i -> i.isNotEmpty() }
                    // Input split on dots with empty parts dropped: "app.example.org" gives 3
                    // parts and shows the link row, "example" gives 1 and hides it, and ".com"
                    // gives only "com", so it also hides it.
                    if (listStr.size >= 2) {
                        binding.rlLinkUrl.setVisible(true)
                        binding.tvUrl.text = search
                    } else {
                        binding.rlLinkUrl.setVisible(false)
                    }
                } else {
                    binding.rlLinkUrl.setVisible(false)
                }
            } else {
                binding.rlLinkUrl.setVisible(false)
                binding.searchIncludeList.tvNoData.visibility = View.GONE
            }
            dappListAdapter.submitList(dappList)
        }
        // A successful collect or uncollect re-runs the search with the current text, so the
        // adapter gets fresh collectd flags, and the Discover screen is told to refresh as well.
        collectionViewModel.state.observe(this) {
            when (it) {
                BaseViewModel.LiveDataStatus.SUCCESS -> {
                    disCoverViewModel.searchDappList(
                        0,
                        binding.toolbar.etSearch.text.toString().trim()
                    )
                    EventBusUtils.refreshDiscover()
                }

                else -> {

                }
            }
        }
        // Only collectionViewModel drives the loading dialog, so searches run without it.
        collectionViewModel.isLoading().observe(this) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
    }

    override fun setListener() {
        binding.toolbar.ivBack.setOnClickListener {
            finish()
        }

        binding.toolbar.tvCancel.setOnClickListener {
            finish()
        }
        binding.tvClean.setOnClickListener {
            disCoverViewModel.deleteAllBrowserHistory()
        }
        binding.rlLinkUrl.onClick {
            var url = binding.toolbar.etSearch.text.toString().trim()
            val dappName = if (url.startsWith("http://") || url.startsWith("https://")) {
                if (url.startsWith("http://")) {
                    url.removePrefix("http://")
                } else {
                    url.removePrefix("https://")
                }
            } else {
                val name = url
                url = "https://${url}"
                name
            }
            if (MMKVUtils.getConnectDappSwitchUrl()!!.split(",")
                    .contains(url)
            ) {
                val bundle = Bundle()
                bundle.putString("url", url)
                jump(BrowserActivity::class.java, bundle)
                // Typed links have no logo, so an empty logo URL is stored.
                insertDappHistory("", dappName, url)
            } else {
                showConnectDappPop(url, dappName)
            }
        }
        binding.toolbar.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Cancelling first means a blank edit also drops a search that is still waiting
                // out its delay.
                searchJob?.cancel()
                if (s.toString().trim().isEmpty()) {
                    binding.toolbar.deleteIv.visibility = View.GONE
                    binding.rlSearchView.setVisible(false)
                    binding.llHistoryView.setVisible(true)
                } else {
                    binding.toolbar.deleteIv.visibility = View.VISIBLE
                    // Debounce typing before searching
                    searchJob = lifecycleScope.launch {
                        delay(300)
                        // The text is read again inside the coroutine, but s is the same Editable,
                        // so the search uses the text as it stands when the delay ends.
                        disCoverViewModel.searchDappList(0, s.toString().trim())
                    }
                }
            }

        })
        binding.toolbar.deleteIv.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides this icon and brings the
            // history panel back.
            binding.toolbar.etSearch.setText("")
        }
        dappListAdapter.setOnItemClickListener { _, _, position ->
            val dapp = dappList[position]
            val bundle = Bundle()
            bundle.putString("url", dapp.address)
            bundle.putString("dappName", dapp.name)
            bundle.putString("dappIcon", dapp.icon)
            bundle.putParcelable("dapp", dapp)
            jump(BrowserActivity::class.java, bundle)
            // History for a listed dapp stores its icon with Constants.URL.imgBaseUrl in front,
            // while the bundle gets the icon without that prefix.
            insertDappHistory(Constants.URL.imgBaseUrl + dapp.icon, dapp.name, dapp.address)
        }
        dappListAdapter.addOnItemChildClickListener(R.id.collectIv) { _, _, position ->
            val dapp = dappList[position]
            // A collectd of 0 means not collected, so it collects; any other value uncollects.
            if (dapp.collectd == 0) {
                collectionViewModel.dappCollect(dapp.id)
            } else {
                collectionViewModel.dappUnCollect(dapp.id)
            }
        }
        // Opening a history entry inserts it again with a new timestamp, using the same logo, name
        // and link.
        searchHistoryAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putString("url", datalist[position].linkUrl)
            bundle.putString("dappName", datalist[position].name)
            bundle.putString("dappIcon", datalist[position].logoUrl)
            jump(BrowserActivity::class.java, bundle)
            insertDappHistory(
                datalist[position].logoUrl,
                datalist[position].name,
                datalist[position].linkUrl
            )
        }
        // The keyboard search action searches at once, skipping the debounce. It returns true so
        // the IME action is consumed.
        binding.toolbar.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val search = binding.toolbar.etSearch.text.toString().trim()
                if (!TextUtils.isEmpty(search)) {
                    disCoverViewModel.searchDappList(0, search)
                }
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun showConnectDappPop(url: String, dappName: String) {
        // The popup is destroyed on dismiss, so each call builds a fresh dialog bound to this url
        // and name.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(ConnectDappDialog(this, url).apply {
                setOnClickListener(object : ConnectDappDialog.OnClickListener {
                    // Navigation and the history insert happen only on confirm; dismissing the
                    // dialog opens nothing.
                    override fun onConfirm() {
                        val bundle = Bundle()
                        bundle.putString("url", url)
                        jump(BrowserActivity::class.java, bundle)
                        insertDappHistory("", dappName, url)
                    }
                })
            }).show()
    }

    /**
     * Every open builds a new BrowserHistory with id 0 and the current time in milliseconds;
     * whether repeated links are merged depends on insertBrowserHistory.
     */
    private fun insertDappHistory(logoUrl: String, dappName: String, linkUrl: String) {
        disCoverViewModel.insertBrowserHistory(
            BrowserHistory(
                0,
                logoUrl,
                dappName,
                linkUrl,
                System.currentTimeMillis()
            )
        )
    }
}
