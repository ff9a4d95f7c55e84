package com.ralremex.eoaiskzlxc.eeoaiskz

import app.web.WebPageLauncher
import kotlin.jvm.internal.Lambda

class WYTSUGAJZNMSClosure2x1(val settingsFragment: SettingsFragment): Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        WebPageLauncher.open(settingsFragment.requireActivity(), "user_agreement", "\u7528\u6237\u534f\u8bae")
    }
}
