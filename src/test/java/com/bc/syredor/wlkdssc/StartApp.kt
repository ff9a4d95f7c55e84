package com.bc.syredor.wlkdssc

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The README's start command (not part of the test run): starts the stub server, launches the app from
 * its launcher activity and shows what a person sees, after each of the steps in -Dstart.steps if given
 * (';'-separated: a text or @id to tap, @id=text to type, +ms to let time pass, "back", "launch", "rotate", allow/deny
 * a permission request, "picture:code" to put a picture with that barcode on the device),
 * then writes app/target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        var screen = launch()
        show(screen.settle(), "start")
        for (step in System.getProperty("start.steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            when {
                step == "back" -> screen.activity.onBackPressed()
                step == "launch" -> screen = launch()
                step == "rotate" -> screen.recreate()
                step.startsWith("+") -> step.drop(1).toLong().let { Thread.sleep(it); screen.settle(it) }
                step == "allow" || step == "deny" -> screen.answerPermissions(step == "allow")
                step.startsWith("picture:") -> addPicture(step.drop(8))
                step.startsWith("@") && '=' in step -> screen.type(step.substringBefore('='), step.substringAfter('='))
                else -> screen.tap(step)
            }
            repeat(25) { Thread.sleep(20); screen.settle() }
            show(screen, step)
        }
        if (screen.closed) return
        val root = screen.activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        screen.dialog?.window?.decorView?.let {
            canvas.drawARGB(0x80, 0, 0, 0)
            canvas.translate((root.width - it.width) / 2f, (root.height - it.height) / 2f)
            it.draw(canvas)
        }
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${File("target/screen.png").absolutePath}")
    }

    private var toasts = 0

    private fun show(screen: Screen, step: String) {
        if (screen.closed) return println("== after \"$step\": the app has closed")
        println("== after \"$step\": ${screen.activity.javaClass.simpleName} " + texts(screen.activity.window.decorView).filter { it.isNotBlank() })
        screen.dialog?.let { println("   dialog ${it.javaClass.simpleName} ${screen.texts()}") }
        if (ShadowToast.shownToastCount() > toasts) println("   toast: ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
        screen.outside.forEach { println("   started outside the app: $it") }
        screen.outside.clear()
    }
}
