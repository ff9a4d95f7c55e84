package com.ralremex.eoaiskzlxc.eeoaiskz

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.bc.syredor.wlkdssc.R
import com.syredor.app.base.BaseActivity
import common.util.tools.AppInfo

/** 关于我们：应用名和版本号 */
class SettingsActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_about

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = "关于我们"
        findViewById<TextView>(R.id.tv_app_name).text = applicationInfo.loadLabel(packageManager)
        findViewById<TextView>(R.id.tv_version).text = "版本号：V${AppInfo.getAppVersion()}"
    }
}
