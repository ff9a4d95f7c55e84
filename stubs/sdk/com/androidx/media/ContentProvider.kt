// Stand-in for the ad/config SDK's ContentProvider time helper (com.androidx.media, not served).
package com.androidx.media

object ContentProvider {
    /** The device clock in milliseconds (the SDK has no server time here). */
    @JvmStatic
    fun getTime(): Long = System.currentTimeMillis()
}
