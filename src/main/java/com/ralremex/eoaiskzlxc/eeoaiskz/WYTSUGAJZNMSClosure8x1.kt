/*
 * Singleton zero-argument function object whose invoke does nothing, usable as a no-op callback.
 */
package com.ralremex.eoaiskzlxc.eeoaiskz

import kotlin.jvm.internal.Lambda

object WYTSUGAJZNMSClosure8x1: Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() { }
}
