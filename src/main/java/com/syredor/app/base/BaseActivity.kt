package com.syredor.app.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    // 收到 clearactivity_action 广播时关闭自己（启动页进入首页、退出应用时发送）
    private val clearReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = finish()
    }

    abstract fun getLayoutId(): Int

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData() {}

    open fun bindListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        val filter = IntentFilter("clearactivity_action")
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(clearReceiver, filter, RECEIVER_NOT_EXPORTED)
        else registerReceiver(clearReceiver, filter)
        initView(savedInstanceState)
        initData()
        bindListeners()
    }

    override fun onDestroy() {
        unregisterReceiver(clearReceiver)
        super.onDestroy()
    }
}
