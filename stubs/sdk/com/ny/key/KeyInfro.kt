// Stand-in for the key SDK's KeyInfro (com.ny.key, not served): hands back the key named by the
// system property `keysdk.key`; error() when it is unset or empty.
package com.ny.key

object KeyInfro {
    const val KEY_PROPERTY = "keysdk.key"

    @JvmStatic
    fun getAcccount(appName: String, flag: Boolean, channel: String, callback: AccountCallBack) {
        val key = System.getProperty(KEY_PROPERTY)
        if (key.isNullOrEmpty()) {
            callback.error()
            return
        }
        callback.jishuInfro(key)
        callback.zijieInfro(key, key)
    }
}
