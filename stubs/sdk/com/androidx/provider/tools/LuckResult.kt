// Stand-in for the ad/config SDK's LuckResult initialiser (not served): nothing to set up, so it
// reports success at once.
package com.androidx.provider.tools

import android.content.Context
import com.androidx.provider.callback.ClassifyListener

object LuckResult {
    @JvmStatic
    fun init(context: Context, listener: ClassifyListener) = listener.success()
}
