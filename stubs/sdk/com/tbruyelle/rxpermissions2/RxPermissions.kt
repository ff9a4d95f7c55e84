// Stand-in for RxPermissions (not served), on RxJava 2: reports the current grant state of the
// permissions; it shows no system dialog.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable

class RxPermissions(private val activity: FragmentActivity) {

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /** One Permission for all of [permissions]: granted when every one of them is granted now. */
    fun requestEachCombined(vararg permissions: String): Observable<Permission> =
        Observable.fromCallable {
            Permission(permissions.joinToString(", "), permissions.all { isGranted(it) })
        }
}
