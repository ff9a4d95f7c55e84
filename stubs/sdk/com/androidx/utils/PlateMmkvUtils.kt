// Stand-in for the ad/config SDK's PlateMmkvUtils store (not served): the SDK writes no flags here,
// so every flag reads as unset.
package com.androidx.utils

object PlateMmkvUtils {
    @JvmStatic
    fun getBoolean(key: String, default: Boolean = false): Boolean = default
}
