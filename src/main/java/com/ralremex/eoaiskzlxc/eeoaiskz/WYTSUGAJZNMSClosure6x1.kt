package com.ralremex.eoaiskzlxc.eeoaiskz

import app.ui.dialog.LogoutDialog
import kotlin.jvm.internal.Lambda

class WYTSUGAJZNMSClosure6x1(val settingsFragment: SettingsFragment): Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        // Create the dialog lazily on first use
        if (settingsFragment.logoutDialog == null) {
            settingsFragment.logoutDialog = LogoutDialog(settingsFragment.requireActivity(), 0)
        }
        settingsFragment.logoutDialog!!.setOnConfirmListener(SettingsFragmentLogoutConfirm(settingsFragment))
        settingsFragment.logoutDialog!!.show()
    }
}
