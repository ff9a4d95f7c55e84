package app.util

import android.content.Context
import android.content.pm.PackageManager

object ChannelUtil {
    /** 渠道名：清单里的 UMENG_CHANNEL */
    fun getChannel(context: Context): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("UMENG_CHANNEL") ?: ""
}
