package com.bc.syredor.wlkdssc

import android.os.Process
import android.view.View
import app.settings.AgreementStore
import com.bc.syredor.wlkdssc.ui.splash.AgreementDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LogoutTest : AppTest() {

    private fun settings() = launch().settle().tap("同意").settle(3000).tap("设置")

    private fun Screen.switchOn() = activity.findViewById<View>(R.id.iv_check).isSelected

    @Test
    fun logoutInTwoStepsClearsTheAgreementAndClosesTheApp() {
        val screen = settings().tap("注销").tap("注销")
        val main = screen.activity
        screen.tap("确定")
        assertEquals("已注销，3s后将自动退出应用", ShadowToast.getTextOfLatestToast())
        screen.settle(3000)
        assertFalse(AgreementStore.getAgreementStatus())
        assertTrue(main.isFinishing && screen.closed && ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun cancelKeepsAllRevokeExitsAndTheSwitchPersists() {
        val screen = settings()
        val main = screen.activity
        assertTrue(screen.switchOn())
        screen.tap("@iv_check")
        assertFalse(screen.switchOn())

        screen.tap("注销").tap("取消").settle(600).tap("注销").tap("注销").tap("取消").settle(600)
            .tap("撤回同意").tap("取消").settle(3000)
        assertNull(screen.dialog)
        assertTrue(AgreementStore.getAgreementStatus())
        assertFalse(main.isFinishing || ShadowProcess.wasKilled(Process.myPid()))

        screen.tap("撤回同意").tap("确定")
        assertFalse(AgreementStore.getAgreementStatus())
        assertTrue(main.isFinishing && screen.closed && ShadowProcess.wasKilled(Process.myPid()))

        val again = launch().settle()
        assertTrue(again.dialog is AgreementDialog)
        assertFalse(again.tap("同意").settle(3000).tap("设置").switchOn())
    }
}
