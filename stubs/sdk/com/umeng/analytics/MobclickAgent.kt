// Stand-in for Umeng analytics' MobclickAgent (not served): this build sends no analytics.
package com.umeng.analytics

import android.content.Context

object MobclickAgent {
    @JvmStatic
    fun onEvent(context: Context, eventId: String) {}
}
