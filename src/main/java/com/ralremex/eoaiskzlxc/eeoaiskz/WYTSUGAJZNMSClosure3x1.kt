package com.ralremex.eoaiskzlxc.eeoaiskz

import app.web.WebPageLauncher
import kotlin.jvm.internal.Lambda

class WYTSUGAJZNMSClosure3x1(val settingsFragment: SettingsFragment): Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        WebPageLauncher.open(settingsFragment.requireContext(),
            "https://beian.miit.gov.cn/#/Integrated/recordQuery", "\u5907\u6848", 1)
    }
}
