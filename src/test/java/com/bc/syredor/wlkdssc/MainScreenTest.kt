package com.bc.syredor.wlkdssc

import android.widget.ImageView
import android.widget.TextView
import com.ralremex.eoaiskzlxc.eeoaiskz.SettingsFragment
import com.syredor.app.MainActivity
import com.syredor.home.OrderListFragment
import com.syredor.home.RoadRescueFragment
import com.syredor.home.SyreDorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTest() {

    @Test
    fun tabsShowTheirFragmentAndHighlightAndASecondBackWithinTwoSecondsLeaves() {
        val screen = launch().settle().tap("同意").settle(3000)
        var main = screen.activity as MainActivity
        val tabs = listOf(
            Triple("one", SyreDorFragment::class.java, R.mipmap.icon_tab_one_se),
            Triple("two", OrderListFragment::class.java, R.mipmap.icon_tab_two_se),
            Triple("three", RoadRescueFragment::class.java, R.mipmap.icon_tab_three_se),
            Triple("four", SettingsFragment::class.java, R.mipmap.icon_tab_four_se))
        fun id(name: String) = main.resources.getIdentifier(name, "id", main.packageName)
        for ((tab, fragment, icon) in tabs.drop(1) + tabs.take(1)) {
            screen.tap("@ll_$tab")
            assertEquals(listOf(fragment), main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass })
            for ((other, _, otherIcon) in tabs) assertEquals(listOf(other == tab, other == tab), listOf(
                main.findViewById<TextView>(id("tv_$other")).currentTextColor == main.getColor(R.color.color_comm_32),
                shadowOf(main.findViewById<ImageView>(id("iv_$other")).drawable).createdFromResId == otherIcon))
        }

        main = screen.tap("@ll_two").recreate().activity as MainActivity
        assertEquals(listOf(SyreDorFragment::class.java), main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass })

        main.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        Thread.sleep(2100)
        main.onBackPressed()
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing && screen.settle().closed)
    }
}
