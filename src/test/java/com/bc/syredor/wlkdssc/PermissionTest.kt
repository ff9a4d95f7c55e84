package com.bc.syredor.wlkdssc

import android.Manifest
import android.provider.Settings
import app.ui.dialog.PermissionDialog
import app.ui.dialog.WaitingDialog
import com.syredor.home.ScanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PermissionTest : AppTest() {

    @Test
    fun refusedToSettingsGrantedAtOnce() {
        val screen = launch().settle().tap("同意").settle(3000).tap("@iv_xcsmmd")
        assertTrue(screen.dialog is WaitingDialog)
        screen.answerPermissions(false).tap("取消")
        assertNull(screen.dialog)

        screen.settle(500).tap("@iv_xcsmmd").answerPermissions(false)
        assertTrue(screen.dialog is PermissionDialog)
        assertEquals("无法使用相机", screen.texts()[0])
        screen.tap("去设置")
        assertNull(screen.dialog)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, screen.outside.last().action)
        assertEquals("package:${app.packageName}", screen.outside.last().dataString)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val shown = ShadowDialog.getShownDialogs().size
        screen.settle(500).tap("@iv_xcsmmd")
        assertTrue(screen.activity is ScanActivity && ShadowDialog.getShownDialogs().size == shown)
    }
}
