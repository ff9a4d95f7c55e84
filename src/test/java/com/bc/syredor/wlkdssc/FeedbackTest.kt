package com.bc.syredor.wlkdssc

import android.content.ClipboardManager
import android.content.Context
import com.ralremex.eoaiskzlxc.eeoaiskz.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackTest : AppTest() {

    private fun feedback() = launch().settle().tap("同意").settle(3000).tap("设置").tap("意见反馈")

    private val toast get() = ShadowToast.getTextOfLatestToast()

    @Test
    fun validFeedbackReachesTheServerAndTheScreenCloses() {
        feedback().tap("故障").type("@et_idea", "物流信息三天没有更新").type("@et_phone", "13800138000").tap("提交")
            .settleUntil { activity !is FeedbackActivity }
        val sent = server.feedback.single()
        assertEquals(listOf("wlkdssc", "物流信息三天没有更新", "13800138000", 3),
            listOf(sent["appSource"], sent["content"], sent["contactInformation"], sent["feedbackType"]))
        assertEquals("提交成功，感谢您的反馈", toast)
    }

    @Test
    fun badFormsAreRefusedWithoutACallAndAFailedCallIsReported() {
        val screen = feedback()
        server.stop() // a call made from here on fails and is reported
        screen.type("@et_idea", "x".repeat(200))
        assertEquals("已达到最大输入限制", toast)
        screen.type("@et_phone", "1380013800").tap("提交")
        assertEquals("请输入正确的手机号码", toast)
        screen.type("@et_idea", "  ").type("@et_phone", "13800138000").tap("提交")
        assertEquals("反馈内容或者联系人不能为空", toast)
        Thread.sleep(300)
        assertEquals("反馈内容或者联系人不能为空", screen.settle().let { toast })

        screen.type("@et_idea", "查不到物流").tap("提交").settleUntil { toast.startsWith("提交失败") }
        assertTrue(screen.activity is FeedbackActivity && server.feedback.isEmpty())

        screen.tap("联系客服").tap("复制")
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("100200300", clip.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", toast)
    }
}
