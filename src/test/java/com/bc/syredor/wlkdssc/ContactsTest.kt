package com.bc.syredor.wlkdssc

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactsTest : AppTest() {

    @Test
    fun tappingACompanyDialsItsNumber() {
        val screen = launch().settle().tap("同意").settle(3000).tap("快递电话")
        assertTrue(screen.texts().containsAll(listOf("圆通", "021-69777888", "申通", "95543", "EMS")))
        screen.tap("申通")
        val dial = screen.outside.single()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:95543", dial.dataString)
    }
}
