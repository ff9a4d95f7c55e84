package app.permission.request

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

/** 权限请求结果，granted：是否全部授予 */
class PermissionResult(val granted: Boolean)

/**
 * 向系统申请权限，结果回调给 onResult
 */
class PermissionRequest(private val activity: FragmentActivity) {

    private var permissions = arrayOf<String>()

    fun request(vararg permissions: String) = apply { this.permissions = arrayOf(*permissions) }

    fun onResult(callback: (PermissionResult) -> Unit) {
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register("permission_request", ActivityResultContracts.RequestMultiplePermissions()) {
            launcher?.unregister()
            callback(PermissionResult(it.isNotEmpty() && it.values.all { granted -> granted }))
        }
        launcher.launch(permissions)
    }
}
