package common.util.tools

import android.annotation.SuppressLint
import android.provider.Settings
import com.ssoeial.qqausyzx.MyApp

object AppInfo {
    fun getAppVersion(): String =
        MyApp.CONTEXT.packageManager.getPackageInfo(MyApp.CONTEXT.packageName, 0).versionName ?: ""
}

object DeviceInfo {
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String =
        Settings.Secure.getString(MyApp.CONTEXT.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
