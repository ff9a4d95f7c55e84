/*
 * Zero-argument callback that opens a fixed external record-query web page through
 * WebPageLauncher, with an escaped title.
 */
package com.ralremex.eoaiskzlxc.eeoaiskz

import app.web.WebPageLauncher

class OpenBeianAction(val settingsFragment: SettingsFragment) : () -> Unit {
    override operator fun invoke() {
        WebPageLauncher.open(settingsFragment.requireContext(),
            "https://beian.miit.gov.cn/#/Integrated/recordQuery", "\u5907\u6848", 1)
    }
}
