package com.bc.syredor.wlkdssc

import android.webkit.WebView
import app.prefs.PrefsStore
import com.novel.reader.web.WebActivity
import com.ralremex.eoaiskzlxc.eeoaiskz.SettingsActivity
import com.syredor.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {
    private val beian = "https://beian.miit.gov.cn/#/Integrated/recordQuery"

    private fun Screen.loadedUrl() = shadowOf(activity.findViewById<WebView>(com.bc.syredor.wlkdssc.R.id.web_view)).lastLoadedUrl

    private fun Screen.toast(text: String) = settle(1000).settleUntil { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun privacyAgreementShowsTheUrlTheSplashStored() {
        val screen = launch().settle().tap("同意").settle(3000)
            .settleUntil { PrefsStore.getString("privacy_agreement").startsWith("https://") }.tap("设置").tap("隐私协议")
        assertTrue(screen.activity is WebActivity)
        assertTrue("隐私协议" in screen.texts())
        assertEquals(PrefsStore.getString("privacy_agreement"), screen.loadedUrl())
        assertTrue(screen.tap("@iv_back").activity is MainActivity)
    }

    @Test
    fun beianAboutAndUpdateCheck() {
        val screen = launch().settle().tap("同意").settle(3000).tap("ICP备案号")
        assertEquals(beian, screen.loadedUrl())
        screen.tap("@iv_back").tap("设置").tap("ICP备案号")
        assertEquals(beian, screen.loadedUrl())
        screen.tap("@iv_back").tap("关于我们")
        assertTrue(screen.activity is SettingsActivity)
        assertTrue("版本号：V1.0" in screen.texts())
        screen.tap("@iv_back").tap("检查更新").toast("发现新版本V1.0.1\n1.优化快递查询速度\n2.修复已知问题")

        val same = File.createTempFile("data", ".json").apply { deleteOnExit() }
        same.writeText(File(System.getProperty("stub.data")).readText().replace("1.0.1", "1.0"))
        server.stop()
        screen.tap("检查更新").toast("网络连接失败，请稍后重试")
        server = StubServer(same)
        System.setProperty("api.base.url", server.start())
        screen.tap("检查更新").toast("当前已是最新版本")
    }
}
