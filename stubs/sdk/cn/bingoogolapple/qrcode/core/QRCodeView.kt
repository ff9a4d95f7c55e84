// Stand-in for BGAQRCode's QRCodeView (not served). The camera is a device: the camera and flash
// members only keep state; decodeQRCode decodes a picture file off the main thread.
package cn.bingoogolapple.qrcode.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class QRCodeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface Delegate {
        fun onScanQRCodeSuccess(result: String?)
        fun onCameraAmbientBrightnessChanged(isDark: Boolean)
        fun onScanQRCodeOpenCameraError()
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var delegate: Delegate? = null

    var isCameraOpen = false
        private set
    var isSpotting = false
        private set
    var isFlashlightOn = false
        private set

    fun setDelegate(newDelegate: Delegate?) {
        delegate = newDelegate
    }

    fun startCamera() {
        isCameraOpen = true
    }

    fun startSpotAndShowRect() {
        startCamera()
        isSpotting = true
    }

    fun stopCamera() {
        isSpotting = false
        isFlashlightOn = false
        isCameraOpen = false
    }

    fun openFlashlight() {
        if (isCameraOpen) isFlashlightOn = true
    }

    fun closeFlashlight() {
        isFlashlightOn = false
    }

    fun onDestroy() {
        stopCamera()
        delegate = null
    }

    /** Decodes the picture at [picturePath]; the text (or null) goes to onScanQRCodeSuccess on the main thread. */
    fun decodeQRCode(picturePath: String) {
        Thread({
            val result = decodePicture(picturePath)
            mainHandler.post { delegate?.onScanQRCodeSuccess(result) }
        }, "qrcode-decode").start()
    }

    /** The code's text in the picture file at [picturePath], or null when there is none. */
    protected abstract fun decodePicture(picturePath: String): String?
}
