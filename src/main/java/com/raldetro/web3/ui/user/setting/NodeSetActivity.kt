/*
 * Lists the RPC nodes of one chain, picked by the "index" extra, and lets the user choose which
 * node is selected. initData refills the shared rpcList from the database and hands it to the
 * adapter. It then starts a one-shot background Timer that pings each node and pushes each latency
 * into its row. A tap marks exactly one node as selected, saves every node and re-runs
 * RpcUrlManager.initialize.
 */
package com.raldetro.web3.ui.user.setting

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.adapter.RpcNodeAdapter
import com.raldetro.web3.core.rpc.RpcUrlManager
import com.raldetro.web3.databinding.ActivityNodeSetBinding
import com.raldetro.web3.db.model.RpcNode
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.utils.PingUtil
import com.raldetro.web3.view.ItemVDecoration
import java.util.Timer
import java.util.TimerTask

class NodeSetActivity : BaseActivity<ActivityNodeSetBinding>() {

    /**
     * The one list read by the adapter, the ping task and the click handler; initData refills it
     * in place with clear and addAll, so the adapter keeps the same instance.
     */
    private var rpcList:MutableList<RpcNode>  = mutableListOf()
    /**
     * Built lazily on first use in initView, wrapping rpcList.
     */
    private val rpcNodeAdapter by lazy { RpcNodeAdapter(rpcList) }
    /**
     * Kept so that a later initData or onDestroy can cancel ping work that is still running.
     */
    private var pingTimer: Timer? = null


    override fun initView() {
        val title = getString(R.string.note_set)
        initTitle(title)

        val recyclerview = binding.includeList.recyclerview
        recyclerview.layoutManager = LinearLayoutManager(this@NodeSetActivity)
        // Puts 12dp of vertical spacing between rows, converted to pixels.
        recyclerview.addItemDecoration(ItemVDecoration(DensityUtils.dp2px(this@NodeSetActivity,12.0f)))
        recyclerview.adapter = rpcNodeAdapter
    }

    override fun initData() {
        val intent: Intent = intent
        val bu = intent.extras
        var index: Int? = null
        if (bu != null) {
            // If a bundle exists but has no "index" key, getInt falls back to 0.
            index = bu.getInt("index")
        }
        rpcList.clear()
        rpcList.addAll(MyApp.appDatabase?.rpcNodeDao()?.getRpcNodeByChainIndex(index!!)!!)
        rpcNodeAdapter.submitList(rpcList)
        // Shows the empty placeholder only when the chain has no stored nodes.
        if(rpcList.size==0){
            binding.includeList.tvNoData.visibility = View.VISIBLE
        }else{
            binding.includeList.tvNoData.visibility = View.GONE
        }

        // Measure the latency of each node off the main thread and refresh its row
        pingTimer?.cancel()
        // A new Timer is made for each run, because a cancelled java.util.Timer cannot schedule
        // again.
        val timer = Timer()
        pingTimer = timer
        // A delay of 0 runs the task once, at once, on the timer's own thread.
        timer.schedule(object : TimerTask()
        {
            override fun run()
            {
                // Nodes are pinged one after another, so the third row's latency shows only after
                // the first two pings return.
                for (item in rpcList.indices){
                    val avgRTT = PingUtil.getAvgRTT(rpcList[item].url)
                    // Checked after each ping, so no row update is posted once the activity is
                    // destroyed.
                    if (isDestroyed) break
                    LogUtils.i("delay: $avgRTT")
                    runOnUiThread {
                        // The latency goes in as the change payload, so the adapter can update
                        // just that row's data.
                        rpcNodeAdapter.notifyItemChanged(item,avgRTT)
                    }

                }
                // Ends the timer thread after the single pass.
                timer.cancel()
            }
        }, 0)
    }

    override fun onDestroy() {
        pingTimer?.cancel()
        super.onDestroy()
    }

    override fun setListener() {
        // Makes exactly one node selected; with three nodes, tapping position 1 sets the flags to
        // false, true, false.
        rpcNodeAdapter.setOnItemClickListener { adapter, view, position ->
            for (i in rpcList.indices){
                if(i == position){
                    rpcList[i].isSelect = true
                }else{
                    rpcList[i].isSelect = false
                }
            }
            rpcNodeAdapter.submitList(rpcList)
            MyApp.appDatabase?.rpcNodeDao()?.update(rpcList)
            // Runs after the database update, so the new flags are already stored when it
            // executes.
            RpcUrlManager.initialize()
        }

    }
}
