package com.syredor.home

import app.settings.DialogViewHelper

class RequestImagePermissionAction(private val fragment: SyreDorFragment) : () -> Unit {
    override fun invoke() {
        requestImagePermission()
    }

    // Opens the image picker once the permission request (code 5) is granted
    private fun requestImagePermission() {
        DialogViewHelper.showPermissionDialog(
            fragment.requireActivity(),
            DialogViewHelper.externalStorage,
            5,
            StartImagePickerAction(fragment)
        )
    }
}
