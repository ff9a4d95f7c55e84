// Stand-in for the ad/config SDK's NetListener (not served): told when a config request is over.
package com.androidx.basis.fore.linser

interface NetListener {
    fun onFinish()
}
