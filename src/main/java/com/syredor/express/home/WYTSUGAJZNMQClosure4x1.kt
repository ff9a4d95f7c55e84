package com.syredor.express.home

import app.settings.DialogViewHelper

class WYTSUGAJZNMQClosure4x1(private val fragment: SyreDorFragment) : () -> Unit {
    override fun invoke() {
        requestImagePermission()
    }

    // Opens the image picker once the permission request (code 5) is granted
    private fun requestImagePermission() {
        DialogViewHelper.showPermissionDialog(
            fragment.requireActivity(),
            DialogViewHelper.storagePermissions(),
            5,
            StartImagePickerAction(fragment)
        )
    }
}
