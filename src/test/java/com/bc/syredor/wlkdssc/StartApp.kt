package com.bc.syredor.wlkdssc

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command (not part of the test run): starts the stub server, launches the app from
 * its launcher activity, prints what the screen shows and writes app/target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        val activity = launch()
        waitUntil { true }
        println("== ${activity.javaClass.simpleName}: " + texts(activity.window.decorView).filter { it.isNotBlank() })
        val windows = mutableListOf(activity.window.decorView)
        for (dialog in ShadowDialog.getShownDialogs().filter { it.isShowing }) {
            println("== dialog ${dialog.javaClass.simpleName}: " + texts(dialog.window!!.decorView).filter { it.isNotBlank() })
            windows += dialog.window!!.decorView
        }
        val root = windows.first()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (view in windows) draw(view, canvas, root)
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${File("target/screen.png").absolutePath}")
    }

    private fun draw(view: View, canvas: Canvas, root: View) {
        canvas.save()
        canvas.translate((root.width - view.width) / 2f, (root.height - view.height) / 2f)
        view.draw(canvas)
        canvas.restore()
    }
}
