package common.util.browser

import android.content.Context
import android.webkit.CookieManager

/** 打开网页前的浏览器设置：接受 Cookie */
object BrowserSettings {
    fun prepare(context: Context) {
        CookieManager.getInstance().setAcceptCookie(true)
    }
}
