package com.ssoeial.qqausyzx

import android.app.Application
import android.content.Context
import app.cache.modules.appModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class MyApp : Application() {

    /** 同意协议后才初始化的三方 SDK（统计、广告 SDK 不在本工程内），这里只记下已初始化 */
    var sdkInitialized = false
        private set

    override fun onCreate() {
        super.onCreate()
        CONTEXT = this
        startKoin {
            androidContext(this@MyApp)
            modules(appModules)
        }
    }

    fun initSDK() {
        sdkInitialized = true
    }

    // 后台任务随广告配置下发，本工程没有
    fun initWork() {}

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    companion object {
        lateinit var CONTEXT: Context
    }
}
