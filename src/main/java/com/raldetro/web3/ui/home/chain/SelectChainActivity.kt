/*
 * Shows the supported chains in a list with a search box and returns the tapped chain to the
 * caller as an activity result. The adapter starts on the full chain list. Each edit of the search
 * text either rebuilds filterChainList and submits it, or resubmits the full list when the text is
 * empty. The clear icon's visibility follows the same choice.
 */
package com.raldetro.web3.ui.home.chain

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.SelectChainAdapter
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.databinding.ActivitySelectChainBinding
import com.raldetro.web3.db.model.Chain
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.login.ImportMnemonicActivity

class SelectChainActivity : BaseActivity<ActivitySelectChainBinding>() {
    /**
     * Source for the adapter's initial contents and for every filter pass; the search filter only
     * reads it.
     */
    private var supportChainList: MutableList<Chain> = Constants.chainList
    private val filterChainList = mutableListOf<Chain>()
    private val chainListAdapter: SelectChainAdapter by lazy {
        SelectChainAdapter(supportChainList)
    }

    override fun initView() {
        initTitle(getString(R.string.network))
        binding.includedList.recyclerview.run {
            layoutManager = LinearLayoutManager(this@SelectChainActivity)
            isNestedScrollingEnabled = false
            adapter = chainListAdapter
        }
    }

    override fun initData() {

    }

    override fun setListener() {
        // adapter.items is whatever list was last submitted, so while a search is active, position
        // indexes into the filtered list. The chosen chain goes back under the "chain" extra and
        // the activity closes.
        chainListAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this@SelectChainActivity, ImportMnemonicActivity::class.java)
            intent.putExtra("chain",adapter.items[position])
            setResult(Constants.RequestCode.Result_SELECT_CHAIN.code,intent)
            finish()
        }
        binding.deleteIv.setOnClickListener {
            // Clearing the text fires afterTextChanged, which restores the full list and hides
            // this icon.
            binding.etSearch.setText("")
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                filterChainList.clear()
                val keyword = s.toString()
                // Matching is case-insensitive on name or symbol, so typing "eth" keeps a chain
                // named "Ethereum". An empty keyword, or an empty supported list, falls through to
                // showing the full list.
                if (keyword.isNotEmpty() && supportChainList.isNotEmpty()) {
                    filterChainList.addAll(supportChainList.filter {
                        it.name.contains(keyword, true) || it.symbol.contains(keyword, true)
                    })
                    chainListAdapter.submitList(filterChainList)
                    binding.deleteIv.visibility = View.VISIBLE
                } else {
                    binding.deleteIv.visibility = View.GONE
                    chainListAdapter.submitList(supportChainList)
                }
            }
        })
    }
}
