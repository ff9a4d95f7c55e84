package com.ralremex.eoaiskzlxc.eeoaiskz

import app.web.WebPageLauncher

class OpenSdkListAction(val settingsFragment: SettingsFragment) : () -> Unit {
    override operator fun invoke() {
        WebPageLauncher.open(settingsFragment.requireActivity(), "sdk_list_agreement", "SDK信息")
    }
}
