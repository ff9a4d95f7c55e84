/*
 * Callback that opens ImagePickerActivity for a result under request code 1002.
 */
package com.syredor.home

import android.content.Intent

class StartImagePickerAction(private val fragment: SyreDorFragment) : () -> Unit {
    override fun invoke() {
        startImagePicker()
    }

    private fun startImagePicker() {
        // requireActivity throws unless the fragment is attached, so invoke only then.
        val intent = Intent(fragment.requireActivity(), ImagePickerActivity::class.java)
        fragment.startActivityForResult(intent, 1002)
    }
}
