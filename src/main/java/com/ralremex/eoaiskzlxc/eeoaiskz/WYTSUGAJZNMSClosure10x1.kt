package com.ralremex.eoaiskzlxc.eeoaiskz

import app.ui.dialog.RevokeConsentDialog
import kotlin.jvm.internal.Lambda

class WYTSUGAJZNMSClosure10x1(val settingsFragment: SettingsFragment): Lambda<Unit>(0), Function0<Unit> {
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
