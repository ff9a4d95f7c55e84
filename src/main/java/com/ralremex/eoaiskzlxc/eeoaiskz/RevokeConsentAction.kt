package com.ralremex.eoaiskzlxc.eeoaiskz

import app.ui.dialog.RevokeConsentDialog

class RevokeConsentAction(val settingsFragment: SettingsFragment) : () -> Unit {
    override operator fun invoke() {
        if (settingsFragment.callback == null) {
            settingsFragment.callback = RevokeConsentDialog(settingsFragment.requireActivity())
        }
        settingsFragment.callback!!.setConfirmListener(object : RevokeConsentDialog.OnConfirmListener {
            override fun onConfirm() = settingsFragment.exitRunnable.run()
        })
        settingsFragment.callback!!.show()
    }
}
