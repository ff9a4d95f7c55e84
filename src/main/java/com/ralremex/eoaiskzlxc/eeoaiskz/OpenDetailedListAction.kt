/*
 * Zero-argument callback that asks WebPageLauncher to open the page keyed
 * "detailed_list_agreement" under a fixed escaped title, from the fragment's activity.
 */
package com.ralremex.eoaiskzlxc.eeoaiskz

import app.web.WebPageLauncher

class OpenDetailedListAction(val settingsFragment: SettingsFragment) : () -> Unit {
    override operator fun invoke() {
        WebPageLauncher.open(settingsFragment.requireActivity(), "detailed_list_agreement",
            "\u6536\u96c6\u4e2a\u4eba\u4fe1\u606f\u660e\u793a\u6e05\u5355")
    }
}
