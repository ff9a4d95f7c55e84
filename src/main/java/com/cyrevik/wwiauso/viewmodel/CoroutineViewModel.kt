/*
 * Lets subclasses start coroutines through launchUI; each runs in viewModelScope and is cancelled
 * when the ViewModel is cleared.
 */
package com.cyrevik.wwiauso.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class CoroutineViewModel : ViewModel(), LifecycleObserver {
    /** Runs [block] in the viewModelScope with its default dispatcher. */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        // The returned Job lets callers cancel just this coroutine.
        return viewModelScope.launch {
            block()
        }
    }
}
