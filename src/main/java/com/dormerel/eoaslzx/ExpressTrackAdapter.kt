/*
 * Draws a vertical tracking timeline, one row per ExpressData with its time and status text. The
 * row's place in the list picks the decoration: the first row hides expressLine and uses the
 * circle_express dot, and the last row hides the dotted line.
 */
package com.dormerel.eoaslzx

import android.view.View
import android.widget.TextView
import com.app.network.model.ExpressData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ExpressTrackAdapter : BaseQuickAdapter<ExpressData,BaseViewHolder>(R.layout.item_express_track)  {
    init {
        addChildClickViewIds(R.id.tvCopy)
    }

    override fun convert(holder: BaseViewHolder, item: ExpressData) {
        holder.setText(R.id.tvTime,item.time)
        holder.setText(R.id.expressStatus,item.status)
        // 设置第一个的状态
        if(holder.layoutPosition == 0) {
            holder.getView<TextView>(R.id.expressLine).visibility = View.INVISIBLE
            holder.setBackgroundResource(R.id.expressCircle,R.drawable.circle_express)
        }else{
            holder.getView<TextView>(R.id.expressLine).visibility = View.VISIBLE
            holder.setBackgroundResource(R.id.expressCircle,R.drawable.circle_express_2)
        }
        // Each branch sets visibility, so a recycled row never keeps the previous position's line
        // state.
        if(holder.layoutPosition == itemCount-1) {
            holder.setGone(R.id.expressDottedLine,true)
        }else{
            holder.setGone(R.id.expressDottedLine,false)
        }

    }

}
