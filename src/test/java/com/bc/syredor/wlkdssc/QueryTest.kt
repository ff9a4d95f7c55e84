package com.bc.syredor.wlkdssc

import android.content.ClipboardManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.app.net.storage.ExpressInfoStore
import app.ui.dialog.PromptDialog
import com.syredor.app.MainActivity
import com.syredor.home.TrackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Agrees and lands on the main screen. */
fun AppTest.agreed() = launch().tap("同意").settle(3000)

/** Types [number] on the home tab and queries it (past the query button's 500 ms debounce). */
fun AppTest.Screen.query(number: String) = settle(600).type("@edt_syredor_number", number).tap("查询")

@RunWith(RobolectricTestRunner::class)
class QueryTest : AppTest() {

    @Test
    fun queriedNumberOpensItsTrackAndIsSaved() {
        val s = agreed().query("773241586307915").settleUntil { "【杭州市】快件已到达 浙江杭州西湖区文三路公司" in texts() }
        assertTrue(s.activity is TrackActivity && s.texts().containsAll(listOf("申通快递", "773241586307915", "派送中")))
        assertEquals(4, ExpressInfoStore.find("773241586307915")!!.list.size)
        val line = s.activity.findViewById<RecyclerView>(R.id.rv_track).findViewHolderForAdapterPosition(1)!!.itemView
        line.findViewById<View>(R.id.tvCopy).performClick()
        val clipboard = s.activity.getSystemService(ClipboardManager::class.java)
        assertEquals("【杭州市】快件已到达 浙江杭州西湖区文三路公司", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun homeListShowsOnlyParcelsInDelivery() {
        val s = agreed().query("773241586307915").settleUntil { activity is TrackActivity }.tap("@iv_back")
            .query("78462913045821").settleUntil { activity is TrackActivity }.tap("@iv_back")
        assertTrue("申通快递" in s.texts() && "中通快递" !in s.texts())
        s.tap("申通快递")
        assertEquals("773241586307915", (s.activity as TrackActivity).intent.getStringExtra("number"))
    }

    @Test
    fun emptyNumberIsRefusedAndAFailedCallPrompts() {
        val s = agreed()
        server.stop()
        s.query("")
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast())
        Thread.sleep(300)
        assertNull(s.settle().dialog)
        s.query("773241586307915").settleUntil { dialog is PromptDialog }
        assertTrue(s.activity is MainActivity)
        assertNull(ExpressInfoStore.find("773241586307915"))
    }
}
