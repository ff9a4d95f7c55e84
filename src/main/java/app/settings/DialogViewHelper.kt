package app.settings

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.permission.request.PermissionResult
import app.permission.request.PermissionRequest
import app.prefs.PrefsStore
import app.ui.dialog.PermissionDialog
import app.ui.dialog.WaitingDialog
import com.ssoeial.qqausyzx.MyApp
import com.ny.key.AccountCallBack
import com.ny.key.KeyInfro

object DialogViewHelper {
val PERMISSION_REQUESTCODE = 1111
const val MANAGER_EXTERNAL_STORAGE = 2
val externalStorage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
val cameraPermission = arrayOf(Manifest.permission.CAMERA)
val mainHandler = Handler(Looper.getMainLooper())
private val mainHandler0 = Handler(Looper.getMainLooper())

private val mainHandler2 = Handler(Looper.getMainLooper())

/**
 * 读取本地保存的 appkey，没有时通过 KeyInfro 获取并保存后回调
 */
fun requestAppKey(owner: Any, callback: ((String) -> Unit)?) {
    if (PrefsStore.getString("appkey").isNullOrEmpty()) {
        KeyInfro.getAcccount("wlkdssc", false, "lxbcwl", object : AccountCallBack {
            override fun jishuInfro(key: String?) {
                if (!key.isNullOrEmpty()) {
                    PrefsStore.put("appkey", key)
                    callback?.invoke(key)
                }
            }
        })
    } else if (callback != null) {
        callback(PrefsStore.getString("appkey"))
    }
}

fun startPage(activity: Activity, callback: (() -> Unit)?) {
    with(callback){
        callback?.invoke()
    }

}

fun View.colorOf(@ColorRes colorRes: Int) = context.colorOf(colorRes)

@Suppress("UNCHECKED_CAST")
fun <T : View> setClickListener(view: T, block: (T) -> Unit) =
    view.setOnClickListener { block(it as T) }

fun Context.colorOf(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun showPermissionDialog(
    activity: FragmentActivity,
    permissions: Array<String>,
    requestCode: Int,
    onGranted: (() -> Unit)?,
) {
    if (requestCode == MANAGER_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            WaitingDialog(activity, requestCode).apply {
                setOnQuitListener(object : WaitingDialog.OnQuitListener {
                    override fun onQuit() {
                        val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                        activity.startActivityForResult(intent, PERMISSION_REQUESTCODE)
                    }
                })
                show()
            }
        } else onGranted?.invoke()
        return
    }


    if (hasPermissions(*permissions)) {
        onGranted?.invoke()
    } else {
        WaitingDialog(activity, requestCode).apply {
            show()
            PermissionRequest(activity)
                .request(*permissions)
                .onResult { onPermissionResult(this, onGranted, activity, requestCode, it) }
        }
    }
}

fun hasPermissions(vararg permissions: String): Boolean {
    permissions.forEach { if (!isGranted(it)) return false }
    return true
}

fun isGranted(permission: String): Boolean =
    Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(
        MyApp.CONTEXT,
        permission
    ) == PackageManager.PERMISSION_GRANTED

// 权限请求结果：全部授予时关闭提示框并回调，否则弹出权限说明框
private fun onPermissionResult(
    topDialog: WaitingDialog,
    onGranted: (() -> Unit)?,
    activity: FragmentActivity,
    requestCode: Int,
    result: PermissionResult,
) {
    if (result.granted) {
        topDialog.dismiss()
        onGranted?.invoke()
    } else {
        PermissionDialog(activity, requestCode).apply {
            show()
            setOnClickListener(object : PermissionDialog.ClickListener {
                override fun onClick() {
                    topDialog.dismiss()
                }

            })
        }

    }
}


fun TypedValue.resolveResourceId(
    @AttrRes attr: Int,
    theme: Resources.Theme,
): Int {
    theme.resolveAttribute(attr, this, true)
    return resourceId
}

fun showAd(activity: Activity, viewGroup: ViewGroup, i: Int = 0) {

}
}
