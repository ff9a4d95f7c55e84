/*
 * Zero-argument callback that opens the "privacy_agreement" page through WebPageLauncher with a
 * fixed escaped title.
 */
package com.ralremex.eoaiskzlxc.eeoaiskz

import app.web.WebPageLauncher

class OpenPrivacyAgreementAction(val settingsFragment: SettingsFragment) : () -> Unit {
    override operator fun invoke() {
        WebPageLauncher.open(settingsFragment.requireActivity(), "privacy_agreement", "\u9690\u79c1\u534f\u8bae")
    }
}
