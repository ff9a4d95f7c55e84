package com.syredor.home

import app.settings.DialogViewHelper

class RequestCameraPermissionAction(private val fragment: SyreDorFragment) : () -> Unit {
    override fun invoke() {
        requestCameraPermission()
    }

    // Starts scanning once the permission request (code 1) is granted
    private fun requestCameraPermission() {
        DialogViewHelper.showPermissionDialog(
            fragment.requireActivity(),
            DialogViewHelper.cameraPermission,
            1,
            StartScanAction(fragment)
        )
    }
}
