/*
 * Binds ImageBean items to one of three layouts by item type 1, 2 or 4. Type 1 rows load the URL
 * with center crop and draw the select icon from selectedStates, keyed by adapter position; type 2
 * rows collapse addImageLayout to zero height. setItemSelected and clearSelection only change the
 * maps, so the caller must notify the adapter before icons change.
 */
package com.dormerel.eoaslzx

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.app.network.model.ImageBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SelectableImageAdapter(context: Context, list: MutableList<ImageBean>) : BaseMultiItemQuickAdapter<ImageBean,BaseViewHolder>(list) {
    val expandedStates = mutableMapOf<Int, Boolean>() // Track expanded state
    val selectedStates = mutableMapOf<Int, Boolean>() // 记录每个item的选中状态
    init {
        addItemType(1, R.layout.item_selectable_image_url)
        addItemType(2, R.layout.item_selectable_image_base64)
        addItemType(4, R.layout.item_selectable_image_file)
        // Taps on ivImage and ivCheck go to the adapter's child-click listener.
        addChildClickViewIds(R.id.ivImage)
        addChildClickViewIds(R.id.ivCheck)
    }

    override fun convert(holder: BaseViewHolder, item: ImageBean) {
        when (holder.itemViewType) {
            1 -> {
                val options = RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.glide_error_img) // 添加占位图
                    .error(R.mipmap.glide_error_img) // 添加错误图

                Glide.with(context)
                    .load(item.url)
                    .apply(options)
                    .into(holder.getView<ImageView>(R.id.ivImage))

                val ivSelect =  holder.getView<ImageView>(R.id.ivSelect)
                // With no recorded selections every type 1 row shows the normal icon.
                if(selectedStates.size==0){
                    Glide.with(context).load(context.resources.getDrawable(R.mipmap.ic_select_normal)).into(ivSelect)
                }else{
                    // Each pass checks the holder's own position, not the loop key: with {3=true},
                    // the row at position 3 gets the selected icon and the row at 5 the normal
                    // one.
                    for ((position, isSelected) in selectedStates) {
                        if (selectedStates.containsKey(holder.adapterPosition)) {
                            if(selectedStates[holder.adapterPosition]!!){
                                Glide.with(context).load(context.resources.getDrawable(R.mipmap.ic_select_selected)).into(ivSelect)
                            }else{
                                Glide.with(context).load(context.resources.getDrawable(R.mipmap.ic_select_normal)).into(ivSelect)
                            }
                        } else {
                            Glide.with(context).load(context.resources.getDrawable(R.mipmap.ic_select_normal)).into(ivSelect)
                        }
                    }
                }
            }

            2 -> {

                val frameLayout = holder.getView<FrameLayout>(R.id.addImageLayout)
                val layoutParams = frameLayout.layoutParams
                // Zero height hides the layout while keeping it in the row.
                layoutParams.height = 0 // 设置为 0dp

                frameLayout.layoutParams = layoutParams
            }
        }
    }

    // 设置某个item的选中状态
    fun setItemSelected(position: Int, isSelected: Boolean) {
        // Keys are positions, so entries don't follow items that move when others are added or
        // removed.
        selectedStates[position] = isSelected // select为true表示选中，为false表示取消选中
    }

    fun clearSelection() {
        selectedStates.clear()
        expandedStates.clear()
    }
}
