/*
 * Launches WebActivity with the page URL, title and type packed as intent extras, calling
 * BrowserSettings.prepare with the same context just before the activity starts.
 */
package app.web

import android.content.Context
import android.content.Intent

import com.novel.reader.web.WebActivity

import common.util.browser.BrowserSettings

object WebPageLauncher {
    /**
     * 统一的web页面入口，可指定页面类型
     */
    fun open(
        context: Context,
        url: String,
        title: String,
        type: Int = 0
    ) {
        val intent = Intent().apply {
            putExtra("url", url)
            putExtra("title", title)
            // The type extra is always written, so it holds 0 when callers omit the argument.
            putExtra("type", type)
        }
        BrowserSettings.prepare(context)
        intent.setClass(context, WebActivity::class.java)
        context.startActivity(intent)
    }
}
