/*
 * Shows one row per parcel query Result: carrier logo and name, tracking number, first tracking
 * time and a status label. Taps on tvCopy reach the adapter's child-click listener, not the row
 * click.
 */
package com.dormerel.eoaslzx

import android.graphics.Color
import android.widget.ImageView
import com.app.network.model.Result
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ExpressResultAdapter : BaseQuickAdapter<Result, BaseViewHolder>(R.layout.item_express_query) {
    init {
        addChildClickViewIds(R.id.tvCopy)
    }
    override fun convert(holder: BaseViewHolder, item: Result) {
        Glide.with(context).load(item.logo).into(holder.getView<ImageView>(R.id.logo))
        holder.setText(R.id.tvName,item.typename)
        holder.setText(R.id.number,item.number)
        // Only the first entry of list supplies the time; an empty list clears the field so a
        // reused row shows no stale time.
        if(item.list.isNotEmpty()){
            holder.setText(R.id.tvTime, item.list[0].time)
        } else holder.setText(R.id.tvTime, "")


        // Codes 1 to 4 map to in transit, out for delivery, signed for and delivery failed; only
        // failure turns red, and any other code blanks the label.
        when(item.deliverystatus){
            1 -> {
                holder.setText(R.id.deliveryStatus,"运输中")
                holder.setTextColor(R.id.deliveryStatus,Color.parseColor("#333333"))
            }
            2 -> {
                holder.setText(R.id.deliveryStatus,"派送中")
                holder.setTextColor(R.id.deliveryStatus,Color.parseColor("#333333"))
            }
            3 -> {
                holder.setText(R.id.deliveryStatus,"已签收")
                holder.setTextColor(R.id.deliveryStatus,Color.parseColor("#333333"))
            }
            4 -> {
                holder.setText(R.id.deliveryStatus,"派送失败")
                holder.setTextColor(R.id.deliveryStatus,Color.parseColor("#FF3C32"))
            }
            else -> holder.setText(R.id.deliveryStatus,"")
        }
    }

}
