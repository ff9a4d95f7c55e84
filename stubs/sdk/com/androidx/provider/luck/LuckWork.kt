// Stand-in for the ad/config SDK's LuckWork ad loader (not served): there are no ads, so every
// placement closes without showing.
package com.androidx.provider.luck

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.androidx.provider.callback.ResourceCallback

object LuckWork {
    private val main = Handler(Looper.getMainLooper())

    /** Loads the ad [entry] into [container]: nothing to show, so [callback] gets onClose (posted, as a loader answers later). */
    @JvmStatic
    fun loadS(activity: Activity, entry: Any?, container: ViewGroup?, autoClose: Boolean, callback: ResourceCallback) {
        main.post { callback.onClose() }
    }
}
