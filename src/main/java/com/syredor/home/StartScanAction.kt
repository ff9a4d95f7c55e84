/*
 * Callback that opens ScanActivity for a result under request code 1001.
 */
package com.syredor.home

import android.content.Intent

class StartScanAction(private val fragment: SyreDorFragment) : () -> Unit {
    override fun invoke() {
        startScan()
    }

    private fun startScan() {
        val intent = Intent(fragment.requireActivity(), ScanActivity::class.java)
        // The result returns to the fragment's onActivityResult tagged 1001.
        fragment.startActivityForResult(intent, 1001)
    }
}
