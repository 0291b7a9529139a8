/*
 * Lists RpcNode entries in item_note_set rows, each showing the host and a checked or unchecked
 * icon. A notify that carries an Int payload takes the second onBindViewHolder, which writes the
 * response time, colours the indicator view by speed or shows an error, then reveals the time and
 * hides the progress view. Without payloads it falls back to the full bind, which never touches
 * those timing views.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import com.raldetro.web3.R
import com.raldetro.web3.db.model.RpcNode
import com.raldetro.web3.ext.color
import com.raldetro.web3.utils.LogUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ruffian.library.widget.RView
import java.net.URL

class RpcNodeAdapter(items:MutableList<RpcNode>): BaseQuickAdapter<RpcNode, QuickViewHolder>(items) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: RpcNode?) {
        item?.apply {
            // The stored url is parsed with java.net.URL so that only its host is shown, without
            // scheme, port or path. A string that URL cannot parse throws MalformedURLException.
            val url = URL(this.url)
            holder.setText(R.id.tv_ip,url.host)
            if (isSelect){
                holder.setImageResource(R.id.selectIv,R.mipmap.select_check_icon)
            }else{
                holder.setImageResource(R.id.selectIv,R.mipmap.select_normal_icon)
            }
        }
    }
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: RpcNode?,
        payloads: List<Any>
    ) {
        // Only the first payload is read, and it must be an Int or the cast throws
        // ClassCastException. A value of -1 marks a failed measurement.
        if (payloads.isNotEmpty()) {
            LogUtils.i("payloads: ${payloads[0] as Int}")
            val responseTime = payloads[0] as Int
            //更新响应时间
            if(responseTime != -1){
                holder.getView<RView>(R.id.view).visibility=View.VISIBLE
                val timeTv = holder.getView<TextView>(R.id.tv_second_time)
                (timeTv.getTag(R.id.tv_second_time) as? ColorStateList)?.let { timeTv.setTextColor(it) }
                holder.setText(R.id.tv_second_time,payloads[0].toString()+"ms")
                // Each range is checked in turn. For example, 450 shows "450ms" on a color_FFC90D
                // background. A negative value other than -1 also lands in this first range.
                if (responseTime <=200){
                    holder.getView<RView>(R.id.view).helper.setBackgroundColorNormal(color(R.color.color_17bb73))
                }
                if (responseTime in 201..800){
                    holder.getView<RView>(R.id.view).helper.setBackgroundColorNormal(color(R.color.color_FFC90D))
                }
                if (responseTime in 801..3000){
                    holder.getView<RView>(R.id.view).helper.setBackgroundColorNormal(color(R.color.color_FF3526))
                }
                // Above 3000 the "ms" text becomes the error string and the indicator is hidden,
                // but without the red text colour that the -1 branch sets.
                if( responseTime > 3000){
                    holder.setText(R.id.tv_second_time,context.getString(R.string.note_error))
                    holder.getView<RView>(R.id.view).visibility=View.GONE

                }
            }else{
                holder.setText(R.id.tv_second_time,context.getString(R.string.note_error))
                val timeTv = holder.getView<TextView>(R.id.tv_second_time)
                // The original colours are saved only once, so a second error on the same row
                // cannot store the red applied by the first.
                if (timeTv.getTag(R.id.tv_second_time) == null) timeTv.setTag(R.id.tv_second_time, timeTv.textColors)
                holder.setTextColor(R.id.tv_second_time,color(R.color.color_FF3526))
                holder.getView<RView>(R.id.view).visibility=View.GONE
            }
            holder.setVisible(R.id.tv_second_time,true)
            holder.setVisible(R.id.progress,false)
        } else {
            // 不带payloads，执行默认的onBindViewHolder
            onBindViewHolder(holder, position, item)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_note_set,parent)
    }
}
