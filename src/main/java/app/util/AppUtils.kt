package app.util

import android.content.Intent
import android.os.Process
import app.settings.DialogViewHelper
import com.ssoeial.qqausyzx.MyApp

class AppUtils private constructor() {

    /** 相机和存储权限是否都已授予 */
    val hasRequestedAll: Boolean
        get() = DialogViewHelper.hasPermissions(*DialogViewHelper.cameraPermission, *DialogViewHelper.externalStorage)

    /** 关闭所有页面并结束进程 */
    fun exit() {
        MyApp.CONTEXT.sendBroadcast(Intent("clearactivity_action"))
        Process.killProcess(Process.myPid())
    }

    companion object {
        val instance = AppUtils()
    }
}
