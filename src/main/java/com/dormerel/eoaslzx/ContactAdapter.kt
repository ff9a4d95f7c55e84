/*
 * Fills each item_contact row from a ContactInfo: the picture is loaded into ivPicture through
 * Glide, then the name and phone number are set as text.
 */
package com.dormerel.eoaslzx

import android.widget.ImageView
import com.app.network.model.ContactInfo
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ContactAdapter : BaseQuickAdapter<ContactInfo, BaseViewHolder>(R.layout.item_contact) {


    override fun convert(holder: BaseViewHolder, item: ContactInfo) {

        // 加载头像
        val ivPicture = holder.getView<ImageView>(R.id.ivPicture)

        // One image serves as placeholder during loading and fallback on failure; centerInside
        // fits it without cropping.
        Glide.with(context)
            .load(item.picture)
            .placeholder(R.mipmap.glide_error_img) // 添加占位图
            .error(R.mipmap.glide_error_img) // 添加错误图
            .centerInside()
            .into(ivPicture)


        // 加载姓名
        holder.setText(R.id.tvName, item.name)

        // 加载手机号
        holder.setText(R.id.contactPhone, item.phoneNumber)

    }
}
