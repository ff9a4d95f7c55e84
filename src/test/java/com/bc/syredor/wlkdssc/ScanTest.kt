package com.bc.syredor.wlkdssc

import app.settings.DialogViewHelper
import app.ui.dialog.ExpressNumberDialog
import app.ui.dialog.PrivacyInfoDialog
import com.syredor.home.TrackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanTest : AppTest() {

    private val number = "773241586307915"
    private fun home() = launch().settle().tap("同意").settle(3000)

    @Test
    fun barcodePictureIsQueried() {
        addPicture(number)
        val screen = home().tap("@iv_sbtptxm").answerPermissions(true).tap("@ivImage").tap("确定")
        assertTrue(screen.dialog is ExpressNumberDialog)
        assertEquals(number, screen.texts()[0])
        screen.tap("确定").settleUntil { activity is TrackActivity }
        assertEquals(number, screen.activity.intent.getStringExtra("number"))
    }

    @Test
    fun emptyNumberNoSelectionNoCode() {
        val coded = addPicture(number)
        shadowOf(app).grantPermissions(*DialogViewHelper.externalStorage)
        val screen = home().tap("@iv_sbtptxm").tap("@ivImage").tap("确定").tap("修改").type("@edt_number", "").tap("确定")
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.dialog is ExpressNumberDialog)

        coded.delete()
        addPicture("")
        screen.tap("@iv_close").settle(500).tap("@iv_sbtptxm").tap("确定")
        assertEquals("未选择照片", ShadowToast.getTextOfLatestToast())
        screen.settle(500).tap("@ivImage").tap("确定")
        assertTrue(screen.dialog is PrivacyInfoDialog)
    }
}
