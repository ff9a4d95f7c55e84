package com.app.network.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/** itemType：1 图片地址，2 base64，4 文件 */
class ImageBean(var url: String?, override val itemType: Int) : MultiItemEntity
