package com.syredor.home

import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.widget.ImageView
import android.widget.RelativeLayout

import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView

import com.mail.client.base.BaseActivity

import app.settings.DialogViewHelper

import common.ui.util.StatusBarHelper

import common.ui.util.ClickBinder

class ScanActivity : BaseActivity(), QRCodeView.u30acu3086u3a3u30acu3a3_2 {


    private var scanResult: String? = ""
    private var flashOn = false

    override fun getLayoutId(): Int {
        return com.bc.syredor.client.R.layout.activity_scan
    }

    override fun initView(savedInstanceState: Bundle?) {
        val top: RelativeLayout = findViewById(com.bc.syredor.client.R.id.rl_top)
        StatusBarHelper.applyTo(this, top)
        StatusBarHelper.setLightStatusBar(this, false)
        findViewById<ZXingView>(com.bc.syredor.client.R.id.zxingview).setDelegate(this)
        findViewById<ImageView>(com.bc.syredor.client.R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(com.bc.syredor.client.R.id.iv_flash_light).setOnClickListener {
            if (flashOn) {
                findViewById<ZXingView>(com.bc.syredor.client.R.id.zxingview).ガゾΣゾ()
            } else {
                findViewById<ZXingView>(com.bc.syredor.client.R.id.zxingview).ゾガガゆガΣゆ()
            }
            flashOn = !flashOn
        }
        // Ask for the permission first, then pick an image to decode
        ClickBinder.bindClick(
            findViewById<ImageView>(com.bc.syredor.client.R.id.iv_album),
            object : ClickBinder.ClickListener() {
                override fun onClick() {
                    DialogViewHelper.requestThen(
                        this@ScanActivity,
                    ) {
                        DialogViewHelper.requestPermission(
                            this@ScanActivity,
                            DialogViewHelper.cameraPermission(),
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

    override fun ゆゾガガガゆガ() {

    }

    override fun initData() {

    }

    override fun ガガゆゆゆΣゆゆ(tag: String?) {
        vibrate2()
        scanResult = if (tag.isNullOrEmpty()) "" else tag
        val intent = Intent()
        intent.putExtra("scanResult", scanResult)
        setResult(RESULT_OK, intent)
        finish()
    }


    override fun ゾガゆΣΣΣゆゾ(state: Boolean) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9000) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    val uri = data.getStringExtra("imageUri").toString()
                    findViewById<ZXingView>(com.bc.syredor.client.R.id.zxingview).ゆゾガガガゆガ(uri)
                }
            }
        }
    }


    override fun onStop() {
        super.onStop()
        findViewById<ZXingView>(com.bc.syredor.client.R.id.zxingview).ゾガゆゆゾΣゆガゾゆ()
    }

    override fun onStart() {
        super.onStart()
        findViewById<ZXingView>(com.bc.syredor.client.R.id.zxingview).ゆゾゆΣゆ()
        findViewById<ZXingView>(com.bc.syredor.client.R.id.zxingview).ΣゾΣゆΣガガゾガ()
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<ZXingView>(com.bc.syredor.client.R.id.zxingview).ゾガΣゾゾゆゾΣΣゾ()
    }

    fun vibrate2() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
    }


}
