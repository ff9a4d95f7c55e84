package com.ralremex.eoaiskzlxc.eeoaiskz

import app.web.WebPageLauncher
import kotlin.jvm.internal.Lambda

class WYTSUGAJZNMSClosure12x1(val settingsFragment: SettingsFragment): Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        WebPageLauncher.open(settingsFragment.requireActivity(), "sdk_list_agreement", "SDK信息")
    }
}
