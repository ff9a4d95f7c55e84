// Stand-in for the ad/config SDK's ClassifyListener (not served): result of the ad config set-up.
package com.androidx.provider.callback

interface ClassifyListener {
    fun success()
    fun error(message: String?)
}
