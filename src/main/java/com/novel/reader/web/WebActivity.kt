package com.novel.reader.web

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import app.prefs.PrefsStore
import com.bc.syredor.wlkdssc.R
import com.syredor.app.base.BaseActivity

/**
 * 网页：type 0 时 url 是启动页保存协议地址用的键，type 1 时就是网址
 */
class WebActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_web

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        val url = intent.getStringExtra("url") ?: ""
        val webView = findViewById<WebView>(R.id.web_view)
        webView.webViewClient = WebViewClient()
        webView.loadUrl(if (intent.getIntExtra("type", 0) == 0) PrefsStore.getString(url) else url)
    }
}
