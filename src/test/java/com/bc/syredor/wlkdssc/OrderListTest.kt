package com.bc.syredor.wlkdssc

import app.app.net.storage.ExpressInfoStore
import com.syredor.app.MainActivity
import com.syredor.home.TrackActivity
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderListTest : AppTest() {

    private fun saved(vararg numbers: String): Screen {
        val s = agreed()
        for (n in numbers) s.query(n).settleUntil { activity is TrackActivity }.tap("@iv_back")
        return s
    }

    private fun Screen.tabs() = texts().take(10)

    @Test
    fun tabsCountAndFilterAndSwipeDeleteRemovesForGood() {
        val s = saved("773241586307915", "78462913045821", "YT7463019258371").tap("物流")
        assertEquals(listOf("全部", "3", "运输中", "0", "派送中", "1", "已签收", "1", "派送失败", "1"), s.tabs())
        s.tap("已签收")
        assertTrue("中通快递" in s.texts() && "申通快递" !in s.texts() && "圆通速递" !in s.texts())
        s.tap("运输中")
        assertTrue("暂无快递信息" in s.texts())
        // the swipe: SwipeRecyclerView opens the item's right menu, then a real tap on "删除"
        (s.tap("全部").activity as MainActivity).tabTwoFragment!!.requireView()
            .findViewById<SwipeRecyclerView>(R.id.rcv_syredor).smoothOpenRightMenu(0)
        s.settle(1000).tap("删除").tap("已签收").tap("全部")
        assertEquals(listOf("全部", "2", "运输中", "0", "派送中", "0", "已签收", "1", "派送失败", "1"), s.tabs())
        assertTrue("申通快递" !in s.texts())
        assertNull(ExpressInfoStore.find("773241586307915"))
    }

    @Test
    fun detailWithNeedReqStoresTheServersState() {
        val s = saved("YT7463019258371")
        ExpressInfoStore.update(ExpressInfoStore.find("YT7463019258371")!!.copy(deliverystatus = 1))
        s.tap("物流")
        assertEquals("1", s.tabs()[3])
        s.tap("圆通速递")
        assertTrue(s.activity is TrackActivity && "运输中" in s.texts())
        s.tap("@iv_back").tap("查看详情").settleUntil { activity is TrackActivity && "派送失败" in texts() }
        assertEquals(4, ExpressInfoStore.find("YT7463019258371")!!.deliverystatus)
        assertEquals(listOf("0", "1"), s.tap("@iv_back").tabs().slice(listOf(3, 9)))
    }
}
