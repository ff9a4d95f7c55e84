package com.ralremex.eoaiskzlxc.eeoaiskz

import org.jetbrains.anko.internals.AnkoInternals
import kotlin.jvm.internal.Lambda

class WYTSUGAJZNMSClosure9x1(val settingsFragment: SettingsFragment): Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        AnkoInternals.internalStartActivity(settingsFragment.requireActivity(),
            FeedbackActivity::class.java, arrayOf<Pair<String, Any?>>())
    }
}
