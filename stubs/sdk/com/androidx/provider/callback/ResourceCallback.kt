// Stand-in for the ad/config SDK's ResourceCallback (not served): events of one ad placement.
package com.androidx.provider.callback

interface ResourceCallback {
    fun onClose()
    fun onShow()
}
