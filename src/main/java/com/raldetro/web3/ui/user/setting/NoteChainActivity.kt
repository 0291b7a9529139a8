/*
 * Lists the rows returned by getSelectRpcNode, one row per stored node entry. A tap opens
 * NodeSetActivity for that row's chain, passing its chainIndex under the "index" key.
 */
package com.raldetro.web3.ui.user.setting

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.adapter.ChainNodeAdapter
import com.raldetro.web3.databinding.ActivityNoteChainBinding
import com.raldetro.web3.db.model.RpcNode
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ui.base.BaseActivity

class NoteChainActivity : BaseActivity<ActivityNoteChainBinding>() {

    private var RpcList:MutableList<RpcNode>  = mutableListOf()
    private val rpcAdapter by lazy { ChainNodeAdapter(RpcList) }


    override fun initView() {
        val title = getString(R.string.note_set)
        initTitle(title)
        val recyclerview = binding.includeList.recyclerview
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = rpcAdapter

    }

    override fun initData() {
        RpcList.clear()
        // Refills the list in place, so the adapter created from RpcList sees the new rows.
        RpcList.addAll(MyApp.appDatabase?.rpcNodeDao()?.getSelectRpcNode()!!)
        rpcAdapter.submitList(RpcList)
        // Shows the empty placeholder only when the query returns nothing.
        if(RpcList.size==0){
            binding.includeList.tvNoData.visibility = View.VISIBLE
        }else{
            binding.includeList.tvNoData.visibility = View.GONE
        }

    }

    override fun setListener() {
        rpcAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // The key must match the getInt("index") read in NodeSetActivity; any other key would
            // make that screen fall back to chain 0.
            bundle.putInt("index",RpcList[position].chainIndex)
            jump(this@NoteChainActivity,NodeSetActivity::class.java,bundle)
        }

    }
}
