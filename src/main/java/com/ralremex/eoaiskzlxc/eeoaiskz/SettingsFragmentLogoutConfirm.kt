/*
 * Logout dialog confirm listener that, on confirm, calls back into
 * settingsFragment.showLogoutDialog().
 */
package com.ralremex.eoaiskzlxc.eeoaiskz

import app.ui.dialog.LogoutDialog

class SettingsFragmentLogoutConfirm(val settingsFragment: SettingsFragment): LogoutDialog.OnConfirmListener {
    override fun onConfirm() {
        settingsFragment.showLogoutDialog()
    }
}
