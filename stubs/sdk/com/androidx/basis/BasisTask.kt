// Stand-in for the ad/config SDK's BasisTask (com.androidx.basis, not served): no ads are configured,
// event checks answer false, config calls finish at once, uploads go nowhere.
package com.androidx.basis

import com.androidx.basis.fore.linser.NetListener

object BasisTask {
    /** Ad slot ids as the splash passes them to [decryption]: 10 = splash slot, 0 = interstitial slot. */
    const val BASIS_TEN = "10"
    const val BASIS_ZERO = "0"

    @Volatile
    var agreed = false
        private set

    /** Whether the SDK's task event [event] has fired: no task SDK runs here, so never. */
    @JvmStatic
    fun exeTaskEventResultBoolen(data: Any?, event: Int): Boolean = false

    /** No advertising-id provider on this build: answers at once with no id. */
    @JvmStatic
    fun getOaid(callback: (String?) -> Unit) = callback(null)

    /** There is no remote ad config to fetch: the fetch is over at once. */
    @JvmStatic
    fun getConfAll(listener: NetListener) = listener.onFinish()

    @JvmStatic
    fun setAgree(agree: Boolean) {
        agreed = agree
    }

    /** Master ad switch: off (no ads). */
    @JvmStatic
    fun isTotalWOnoff(): Boolean = false

    /** In-app ad switch: off (no ads). */
    @JvmStatic
    fun isInsideLOnoff(): Boolean = false

    @JvmStatic
    fun uploadClickPriAgree() {}

    @JvmStatic
    fun uploadLaunchAndBj() {}

    /** The ad entry configured for a slot id: none are configured. */
    @JvmStatic
    fun getBasisEntryByPID(pid: String?): Any? = null

    /** Slot ids are kept in clear here, so decoding one gives it back unchanged. */
    @JvmStatic
    fun decryption(value: String): String = value
}
