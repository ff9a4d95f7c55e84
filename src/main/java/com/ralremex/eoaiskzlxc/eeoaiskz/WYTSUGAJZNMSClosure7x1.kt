package com.ralremex.eoaiskzlxc.eeoaiskz

import app.web.WebPageLauncher
import kotlin.jvm.internal.Lambda

class WYTSUGAJZNMSClosure7x1(val settingsFragment: SettingsFragment): Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        WebPageLauncher.open(settingsFragment.requireActivity(), "privacy_agreement", "\u9690\u79c1\u534f\u8bae")
    }
}
