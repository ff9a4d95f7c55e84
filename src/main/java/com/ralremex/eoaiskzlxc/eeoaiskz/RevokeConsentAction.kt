package com.ralremex.eoaiskzlxc.eeoaiskz

import app.ui.dialog.RevokeConsentDialog

class RevokeConsentAction(val settingsFragment: SettingsFragment) : () -> Unit {
    override operator fun invoke() {
        if (settingsFragment.revokeConsentDialog == null) {
            settingsFragment.revokeConsentDialog = RevokeConsentDialog(settingsFragment.requireActivity())
        }
        settingsFragment.revokeConsentDialog!!.setConfirmListener(object : RevokeConsentDialog.OnConfirmListener {
            override fun onConfirm() = settingsFragment.exitRunnable.run()
        })
        settingsFragment.revokeConsentDialog!!.show()
    }
}
