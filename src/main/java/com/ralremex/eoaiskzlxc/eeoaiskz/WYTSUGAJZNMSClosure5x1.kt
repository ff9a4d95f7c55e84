package com.ralremex.eoaiskzlxc.eeoaiskz

import app.web.WebPageLauncher
import kotlin.jvm.internal.Lambda

class WYTSUGAJZNMSClosure5x1(val settingsFragment: SettingsFragment): Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        WebPageLauncher.open(settingsFragment.requireActivity(), "detailed_list_agreement",
            "\u6536\u96c6\u4e2a\u4eba\u4fe1\u606f\u660e\u793a\u6e05\u5355")
    }
}
