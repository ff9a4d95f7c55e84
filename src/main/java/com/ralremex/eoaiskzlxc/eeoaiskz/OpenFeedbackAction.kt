/*
 * Zero-argument callback that starts FeedbackActivity from the settings fragment's host activity;
 * requireActivity throws if the fragment is not attached.
 */
package com.ralremex.eoaiskzlxc.eeoaiskz

import org.jetbrains.anko.internals.AnkoInternals

class OpenFeedbackAction(val settingsFragment: SettingsFragment) : () -> Unit {
    override operator fun invoke() {
        AnkoInternals.internalStartActivity(settingsFragment.requireActivity(),
            FeedbackActivity::class.java, arrayOf<Pair<String, Any?>>())
    }
}
