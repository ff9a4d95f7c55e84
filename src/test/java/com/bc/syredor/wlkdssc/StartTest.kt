package com.bc.syredor.wlkdssc

import app.prefs.PrefsStore
import app.settings.AgreementStore
import com.bc.syredor.wlkdssc.ui.splash.AgreementDialog
import com.bc.syredor.wlkdssc.ui.splash.SplashActivityZs
import com.google.gson.JsonParser
import com.novel.reader.web.WebActivity
import com.ssoeial.qqausyzx.MyApp
import com.syredor.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun launcherShowsTheAgreementDialogOnFirstStart() {
        val screen = launch().settle()
        assertTrue(screen.activity is SplashActivityZs)
        assertTrue(screen.dialog is AgreementDialog)
    }

    @Test
    fun declineClosesAgreeReachesMainAndLaterLaunchesGoStraightOn() {
        val declined = launch().settle()
        val splash = declined.activity
        declined.tap("不同意").settle(6000)
        assertTrue(splash.isFinishing && declined.closed)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(AgreementStore.getAgreementStatus())

        val screen = launch().settle()
        screen.tap("《隐私政策》")
        assertTrue(screen.activity is WebActivity)
        assertEquals("privacy_agreement", screen.activity.intent.getStringExtra("url"))
        screen.activity.onBackPressed()
        screen.settle().tap("同意")
        assertTrue(AgreementStore.getAgreementStatus() && (app as MyApp).sdkInitialized)
        assertTrue(screen.settle(1900).activity is SplashActivityZs)
        assertTrue(screen.settle(100).activity is MainActivity)
        val urls = JsonParser.parseString(File(System.getProperty("stub.data")).readText()).asJsonObject["protocols"]
            .asJsonArray.associate { it.asJsonObject["protocolType"].asInt to it.asJsonObject["protocolUrl"].asString }
        val keys = mapOf(1 to "privacy_agreement", 2 to "user_agreement", 7 to "sdk_list_agreement", 8 to "detailed_list_agreement")
        screen.settleUntil { keys.all { (type, key) -> PrefsStore.getString(key) == urls[type] } }

        val later = launch().settle(2000)
        assertTrue(later.activity is MainActivity && later.dialog == null)
    }

    @Test
    fun aFailedConfigCallKeepsTheStoredAgreementUrls() {
        PrefsStore.put("user_agreement", "https://kept.example/user.html")
        server.stop()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        var crash: Throwable? = null
        main.setUncaughtExceptionHandler { _, e -> crash = e }
        val screen = launch()
        repeat(25) { Thread.sleep(20); screen.settle() }
        main.uncaughtExceptionHandler = handler
        assertNull(crash)
        assertTrue(screen.dialog is AgreementDialog)
        assertEquals("https://kept.example/user.html", PrefsStore.getString("user_agreement"))
    }
}
