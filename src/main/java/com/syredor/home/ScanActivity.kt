/*
 * Runs a QR scanning screen whose ZXingView camera preview reports decoded text through the
 * Delegate callbacks. On a result, the screen vibrates, returns the text to the caller as the
 * "scanResult" extra with RESULT_OK, and closes. The camera and its spotting start in onStart and
 * stop in onStop, and the view is released in onDestroy. The album button opens a permission
 * dialog, then launches ImagePickerActivity with request code 9000. The returned "imageUri" is
 * decoded by the same view, whose result comes back through the delegate.
 */
package com.syredor.home

import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.widget.ImageView
import android.widget.RelativeLayout

import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView

import com.syredor.app.base.BaseActivity

import app.settings.DialogViewHelper

import com.gyf.immersionbar.ImmersionBar

import app.util.ClickBinder

class ScanActivity : BaseActivity(), QRCodeView.Delegate {


    /**
     * Set only in onScanQRCodeSuccess, where null or empty text becomes "".
     */
    private var scanResult: String? = ""
    /**
     * Tracks the light from taps on the toggle alone; it starts false, so the first tap opens the
     * light.
     */
    private var flashOn = false

    override fun getLayoutId(): Int {
        return com.bc.syredor.client.R.layout.activity_scan
    }

    override fun initView(savedInstanceState: Bundle?) {
        val top: RelativeLayout = findViewById(com.bc.syredor.client.R.id.rl_top)
        // Pads the top bar for the status bar height, and light status bar icons are kept.
        ImmersionBar.setTitleBar(this, top)
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        // Without this delegate, decoded text and camera errors would not reach the callbacks
        // below.
        findViewById<ZXingView>(com.bc.syredor.client.R.id.zxingview).setDelegate(this)
        findViewById<ImageView>(com.bc.syredor.client.R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(com.bc.syredor.client.R.id.iv_flash_light).setOnClickListener {
            if (flashOn) {
                findViewById<ZXingView>(com.bc.syredor.client.R.id.zxingview).closeFlashlight()
            } else {
                findViewById<ZXingView>(com.bc.syredor.client.R.id.zxingview).openFlashlight()
            }
            // Flipped after the call so the branch above reads the state from before this tap.
            flashOn = !flashOn
        }
        // Ask for the permission first, then pick an image to decode
        ClickBinder.instance.bind(
            findViewById<ImageView>(com.bc.syredor.client.R.id.iv_album),
            object : ClickBinder.OnClick {
                override fun onClick() {
                    // The picker launches only from the innermost callback, after startPage and
                    // the permission dialog both call back.
                    DialogViewHelper.startPage(
                        this@ScanActivity,
                    ) {
                        DialogViewHelper.showPermissionDialog(
                            this@ScanActivity,
                            DialogViewHelper.cameraPermission,
                            5
                        ) {
                            startActivityForResult(
                                Intent(
                                    this@ScanActivity,
                                    ImagePickerActivity::class.java
                                ),
                                9000
                            )
                        }
                    }
                }
            })
    }

    override fun onScanQRCodeOpenCameraError() {

    }

    override fun initData() {

    }

    override fun onScanQRCodeSuccess(tag: String?) {
        vibrate()
        scanResult = if (tag.isNullOrEmpty()) "" else tag
        val intent = Intent()
        intent.putExtra("scanResult", scanResult)
        // The caller reads the "scanResult" key; finishing right away means only the first decode
        // is delivered.
        setResult(RESULT_OK, intent)
        finish()
    }


    override fun onCameraAmbientBrightnessChanged(state: Boolean) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 9000 matches the picker launch above; a cancelled pick or null data does nothing.
        if (requestCode == 9000) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    val uri = data.getStringExtra("imageUri").toString()
                    findViewById<ZXingView>(com.bc.syredor.client.R.id.zxingview).decodeQRCode(uri)
                }
            }
        }
    }


    override fun onStop() {
        super.onStop()
        // Pairs with startCamera in onStart so the camera is released whenever the screen is
        // hidden.
        findViewById<ZXingView>(com.bc.syredor.client.R.id.zxingview).stopCamera()
    }

    override fun onStart() {
        super.onStart()
        findViewById<ZXingView>(com.bc.syredor.client.R.id.zxingview).startCamera()
        findViewById<ZXingView>(com.bc.syredor.client.R.id.zxingview).startSpotAndShowRect()
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<ZXingView>(com.bc.syredor.client.R.id.zxingview).onDestroy()
    }

    fun vibrate() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // A 200 ms vibration as feedback for a successful scan.
        vibrator.vibrate(200)
    }


}
