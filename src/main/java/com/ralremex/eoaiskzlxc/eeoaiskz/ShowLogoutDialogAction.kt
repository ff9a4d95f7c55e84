/*
 * Shows the fragment's logout dialog, creating it once and caching it in
 * settingsFragment.logoutDialog for reuse.
 */
package com.ralremex.eoaiskzlxc.eeoaiskz

import app.ui.dialog.LogoutDialog

class ShowLogoutDialogAction(val settingsFragment: SettingsFragment) : () -> Unit {
    override operator fun invoke() {
        // Create the dialog lazily on first use
        if (settingsFragment.logoutDialog == null) {
            settingsFragment.logoutDialog = LogoutDialog(settingsFragment.requireActivity(), 0)
        }
        // The confirm listener is attached again on each call, and the !! holds because the null
        // check above has just filled the field.
        settingsFragment.logoutDialog!!.setOnConfirmListener(SettingsFragmentLogoutConfirm(settingsFragment))
        settingsFragment.logoutDialog!!.show()
    }
}
