package com.bc.syredor.wlkdssc

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File
import java.time.Duration

/** Starts the stub server for each test and points the app's settings at it. */
abstract class AppTest {
    lateinit var server: StubServer
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = StubServer(File(System.getProperty("stub.data")))
        System.setProperty("api.base.url", server.start())
        System.setProperty("keysdk.key", APPKEY)
    }

    @After
    fun stopServer() = server.stop()

    /** The app started from the manifest's launcher activity. */
    fun launch(): Screen = Screen(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** The device's pictures as MediaStore lists them (its "media" provider). */
    class Pictures : ContentProvider() {
        val paths = mutableListOf<String>()
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { paths.forEach { addRow(arrayOf(it)) } }
        override fun getType(u: Uri): String? = null
        override fun insert(u: Uri, v: ContentValues?): Uri? = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
    private val pictures by lazy { Robolectric.setupContentProvider(Pictures::class.java, "media") }

    /** Puts a PNG picture with a CODE_128 barcode of [code] (blank if empty) on the device; needs native graphics. */
    fun addPicture(code: String): File {
        val bits = if (code.isEmpty()) null else Code128Writer().encode(code, BarcodeFormat.CODE_128, 600, 200)
        val pixels = IntArray(600 * 200) { if (bits?.get(it % 600, it / 600) == true) Color.BLACK else Color.WHITE }
        val file = File(app.cacheDir, "picture${pictures.paths.size}.png")
        file.outputStream().use { Bitmap.createBitmap(pixels, 600, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        pictures.paths += file.path
        return file
    }

    /**
     * The app as a person sees and uses it: the activities it starts are created on top, finished ones are
     * closed and their results handed back, taps go to the shown dialog or else the top activity.
     */
    class Screen(launcher: Intent) {
        private class Entry(val controller: ActivityController<Activity>, val intent: Intent, val requestCode: Int)
        private val stack = mutableListOf(start(launcher, -1))
        /** Intents of activities the app started that are not its own (dialer, system settings). */
        val outside = mutableListOf<Intent>()

        @Suppress("UNCHECKED_CAST")
        private fun start(intent: Intent, requestCode: Int) = Entry(
            Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup(),
            intent, requestCode)

        val activity: Activity get() = stack.last().controller.get()
        /** Whether the app has finished all its activities. */
        val closed get() = stack.isEmpty()

        /** The shown dialog of the top activity. */
        val dialog: Dialog? get() = ShadowDialog.getShownDialogs().lastOrNull { d ->
            d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity } }

        /** Lets [ms] of app time pass, then follows the activities started and finished meanwhile. */
        fun settle(ms: Long = 0): Screen {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
            while (stack.isNotEmpty()) {
                shadowOf(Looper.getMainLooper()).idle()
                val started = shadowOf(activity).nextStartedActivityForResult
                if (started != null) {
                    if (started.intent.component?.packageName != activity.packageName) outside += started.intent
                    else {
                        stack.last().controller.pause().stop()
                        stack += start(started.intent, started.requestCode)
                    }
                    continue
                }
                val i = stack.indexOfLast { it.controller.get().isFinishing }
                if (i < 0) return this
                val closed = stack.removeAt(i)
                val result = shadowOf(closed.controller.get())
                if (i == stack.size) closed.controller.pause()
                closed.controller.stop().destroy()
                if (i < stack.size || stack.isEmpty()) continue
                stack.last().controller.restart().resume()
                if (closed.requestCode >= 0) shadowOf(activity).receiveResult(closed.intent, result.resultCode, result.resultIntent)
            }
            return this
        }

        /** Recreates the top activity, as a configuration change does. */
        fun recreate(): Screen { stack.last().controller.recreate(); return settle() }

        /** Waits (in real time) for the app's network answers while settling. */
        fun settleUntil(check: Screen.() -> Boolean): Screen {
            val end = System.currentTimeMillis() + 10_000
            while (!settle().check()) {
                check(System.currentTimeMillis() < end) { "timed out on ${activity.javaClass.simpleName}: ${texts()}" }
                Thread.sleep(20)
            }
            return this
        }

        private fun root(): View = dialog?.window?.decorView ?: activity.window.decorView

        /** Taps the view showing [label], or the one whose id name is [label] after '@', or the link showing [label]. */
        fun tap(label: String): Screen {
            val view = find(root(), label) ?: link(root(), label)?.let { it(); return settle() } ?: error("no \"$label\" on ${activity.javaClass.simpleName}: ${texts()}")
            check(view.performClick() || view is CompoundButton || touch(view)) { "\"$label\" does nothing" }
            return settle()
        }

        /** A finger's touch at the middle of [view]: it reaches the button beneath a word laid over it. */
        private fun touch(view: View): Boolean {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            return listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).all {
                view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
            }
        }

        fun type(id: String, text: String): Screen {
            (find(root(), id) as EditText).setText(text)
            return this
        }

        /** Answers the system's permission request as a person would: allow (granting) or deny. */
        fun answerPermissions(allow: Boolean): Screen {
            val r = shadowOf(activity).lastRequestedPermission!!
            if (allow) shadowOf(activity.application).grantPermissions(*r.requestedPermissions)
            val results = IntArray(r.requestedPermissions.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
            shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", r.requestCode, Activity.RESULT_OK, Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, r.requestedPermissions).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
            return settle()
        }

        fun texts(): List<String> = texts(root()).filter { it.isNotBlank() }

        private fun find(view: View, label: String): View? {
            if (view.visibility != View.VISIBLE) return null
            if (label.startsWith("@") && view.id != View.NO_ID && view.id ushr 24 == 0x7f &&
                view.resources.getResourceEntryName(view.id) == label.drop(1)) return view
            if (view is TextView && view.text.toString() == label) return clickable(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), label)?.let { return it }
            return null
        }

        private fun link(view: View, label: String): (() -> Unit)? = when {
            view.visibility != View.VISIBLE -> null
            view is TextView -> (view.text as? Spanned)?.let { t -> t.getSpans(0, t.length, ClickableSpan::class.java)
                .firstOrNull { t.substring(t.getSpanStart(it), t.getSpanEnd(it)) == label }?.let { { it.onClick(view) } } }
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { link(view.getChildAt(it), label) }
            else -> null
        }

        private fun clickable(view: View): View {
            var v: View = view
            while (!v.isClickable && v.parent is View) v = v.parent as View
            return if (v.isClickable) v else view
        }
    }

    companion object {
        const val APPKEY = "stub-appkey-0001"

        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
