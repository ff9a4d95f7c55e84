package com.bc.syredor.wlkdssc

import com.bc.syredor.wlkdssc.ui.splash.AgreementDialog
import com.bc.syredor.wlkdssc.ui.splash.SplashActivityZs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun launcherShowsTheAgreementDialogOnFirstStart() {
        val screen = launch().settle()
        assertTrue(screen.activity is SplashActivityZs)
        assertTrue(screen.dialog is AgreementDialog)
    }
}
