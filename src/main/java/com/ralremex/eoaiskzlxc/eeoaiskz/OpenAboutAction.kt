/*
 * Zero-argument callback that starts SettingsActivity from the settings fragment's host activity,
 * passing no intent extras.
 */
package com.ralremex.eoaiskzlxc.eeoaiskz

import org.jetbrains.anko.internals.AnkoInternals

class OpenAboutAction(val settingsFragment: SettingsFragment) : () -> Unit {
    override operator fun invoke() {
        AnkoInternals.internalStartActivity(settingsFragment.requireActivity(),
            SettingsActivity::class.java, arrayOf<Pair<String, Any?>>())
    }
}
