/*
 * Zero-argument callback that opens the "user_agreement" page through WebPageLauncher with a fixed
 * escaped title.
 */
package com.ralremex.eoaiskzlxc.eeoaiskz

import app.web.WebPageLauncher

class OpenUserAgreementAction(val settingsFragment: SettingsFragment) : () -> Unit {
    override operator fun invoke() {
        WebPageLauncher.open(settingsFragment.requireActivity(), "user_agreement", "\u7528\u6237\u534f\u8bae")
    }
}
