package com.bc.syredor.wlkdssc

import com.bc.syredor.wlkdssc.ui.splash.AgreementDialog
import com.bc.syredor.wlkdssc.ui.splash.SplashActivityZs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun launcherShowsTheAgreementDialogOnFirstStart() {
        val splash = launch()
        assertTrue(splash is SplashActivityZs)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is AgreementDialog && dialog.isShowing)
    }
}
