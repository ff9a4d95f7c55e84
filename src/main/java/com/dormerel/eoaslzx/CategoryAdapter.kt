/*
 * Binds each SelectableItem to the item_category row, showing its title and count and styling the
 * row by its isSelect flag. Selected rows get bold 16sp text and a visible categorySelect
 * indicator; unselected rows get normal 13sp text with the indicator hidden.
 */
package com.dormerel.eoaslzx

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import com.app.network.model.SelectableItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CategoryAdapter : BaseQuickAdapter<SelectableItem, BaseViewHolder>(R.layout.item_category) {

    override fun convert(holder: BaseViewHolder, item: SelectableItem) {
        holder.setText(R.id.tvName, item.title)
        // The count is shown as its decimal text, so a count of 5 reads "5".
        holder.setText(R.id.categoryCount, item.count.toString())
        // Both branches set color, weight, size and indicator visibility, so a recycled row never
        // keeps styling from the item it showed before.
        if(item.isSelect){
            holder.setTextColor(R.id.tvName,Color.parseColor("#333333"))
            holder.getView<TextView>(R.id.tvName).setTypeface(null, Typeface.BOLD)
            holder.getView<TextView>(R.id.tvName).textSize = 16.0f // 设置字体大小为 16sp
            holder.setTextColor(R.id.categoryCount,Color.parseColor("#333333"))
            holder.getView<TextView>(R.id.categoryCount).setTypeface(null, Typeface.BOLD)
            holder.getView<TextView>(R.id.categoryCount).textSize = 16.0f // 设置字体大小为 16sp
            holder.setVisible(R.id.categorySelect,true)
        }else{
            holder.setTextColor(R.id.tvName,Color.parseColor("#333333"))
            holder.getView<TextView>(R.id.tvName).setTypeface(null, Typeface.NORMAL)
            holder.getView<TextView>(R.id.tvName).textSize = 13.0f // 设置字体大小为 13sp
            holder.setTextColor(R.id.categoryCount,Color.parseColor("#333333"))
            holder.getView<TextView>(R.id.categoryCount).setTypeface(null, Typeface.NORMAL)
            holder.getView<TextView>(R.id.categoryCount).textSize = 13.0f // 设置字体大小为 13sp
            holder.setVisible(R.id.categorySelect,false)
        }
    }
}
