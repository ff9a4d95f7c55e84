/*
 * Runs the launch screen: it stores agreement links, gets consent through an agreement dialog when
 * none is stored, may ask for phone-state permission, then plays an animation and tries a splash
 * ad followed by an interstitial before opening MainActivity. The config result and next() meet
 * through isGetLASwitch and isLoaSplash, so whichever of the two happens second starts
 * loadSplash(). mHandler holds the fallback timer that opens home, newHandler2 holds the per-ad
 * timeouts, and openHome's isOpen flag lets only the first caller navigate. Channel prefixes and
 * suffixes ("lm", "vivo", "honor") pick which config, SDK and permission steps run.
 */
package com.bc.syredor.wlkdssc.ui.splash

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.androidx.basis.BasisTask
import com.androidx.basis.fore.linser.NetListener
import com.androidx.media.ContentProvider
import com.androidx.provider.callback.ClassifyListener
import com.androidx.provider.callback.ResourceCallback
import com.androidx.provider.luck.LuckWork
import com.androidx.provider.tools.LuckResult
import com.androidx.utils.PlateMmkvUtils
import com.bc.syredor.wlkdssc.R
import app.api.net.ApiClient
import app.settings.AgreementStore
import app.util.ChannelUtil as ChannelUtils
import app.prefs.PrefsStore as SpUtils
import app.ui.dialog.WaitingDialog
import com.ny.key.AccountCallBack
import com.ny.key.KeyInfro
import com.syredor.app.MainActivity
import com.syredor.app.base.BaseActivity
import com.ssoeial.qqausyzx.MyApp
import com.tbruyelle.rxpermissions2.RxPermissions

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivityZs : BaseActivity() {

    /**
     * Read from the launching intent's "index" extra in next() and passed to openHome by every
     * navigation path.
     */
    private var index = 0

    /**
     * When true, getConfig skips BasisTask.getConfAll and goes straight to callComplete.
     */
    private var isRequest = false
    /**
     * Set by either ad's onShow; when the interstitial closes it decides between opening home at
     * once or after 2000 ms.
     */
    private var isShowSplash = false
    private var permissionDialog: WaitingDialog? = null
    /**
     * Carries mGoMainTask; callers remove it before posting a shorter 2000 ms delay, so the 5000
     * ms copy from next() does not also stay queued.
     */
    private val mHandler = Handler()

    private val mGoMainTask = Runnable {
        openHome(index)
    }

    override fun initData() {

    }

    /**
     * If BasisTask.exeTaskEventResultBoolen(null, 5) is true, consent is treated as given: it is
     * stored, "lm" channels request config here and skip initSDK, and the permission step follows.
     * Otherwise channels other than "xxl", "xiaomisd" and "xxl-ss" wait for BasisTask.getOaid
     * before showing the dialog, and those three show it at once.
     */
    override fun initView(savedInstanceState: Bundle?) {
        getAgreementList()
        if (BasisTask.exeTaskEventResultBoolen(null, 5)) {
            AgreementStore.setAgreementStatus(true)
            getZMAllConfig()
            checkAndRequestPermission()
            if(!ChannelUtils.getChannel(this).endsWith("lm")) (MyApp.CONTEXT as MyApp).initSDK()

        } else if(ChannelUtils.getChannel(this)!="xxl" && ChannelUtils.getChannel(this)!="xiaomisd" && ChannelUtils.getChannel(this)!="xxl-ss"){
            BasisTask.getOaid {
                // An empty result requests config only for "lm" channels; a non-empty one waits
                // for getConfAll to finish before the dialog.
                if (it.isNullOrEmpty()) {
                    getZMAllConfig()
                    agreeDialog()
                } else BasisTask.getConfAll(object : NetListener {
                    override fun onFinish() {
                        agreeDialog()
                    }
                })
            }
        }else agreeDialog()
    }

    /**
     * Skips the dialog when consent is already stored. onDelay closes the launch screen; onAgree
     * records consent in both BasisTask and AgreementStore and always ends in the permission step.
     */
    internal fun agreeDialog() {
        if (AgreementStore.getAgreementStatus()) {
            checkAndRequestPermission()
        } else {
            AgreementDialog.showAgreementDialog(this, object : AgreementDialog.AgreementCallBack {
                override fun onDelay() = finish()
                override fun onAgree() {
                    BasisTask.setAgree(true)
                    AgreementStore.setAgreementStatus(true)
                    if(!ChannelUtils.getChannel(this@SplashActivityZs).endsWith("lm")){
                        if(ChannelUtils.getChannel(this@SplashActivityZs).contains("vivo")
                            || ChannelUtils.getChannel(this@SplashActivityZs).contains("honor")){
                            // For vivo and honor channels, initSDK and the click upload are
                            // skipped entirely unless both switches are on.
                            if(BasisTask.isTotalWOnoff() && BasisTask.isInsideLOnoff()){
                                // The "agreementDialogIsClick" flag only gates the upload; initSDK
                                // runs either way.
                                if (PlateMmkvUtils.getBoolean("agreementDialogIsClick")) {
                                    BasisTask.uploadClickPriAgree()
                                }
                                (MyApp.CONTEXT as MyApp).initSDK()
                            }
                        }else {
                            if (PlateMmkvUtils.getBoolean("agreementDialogIsClick")) {
                                BasisTask.uploadClickPriAgree()
                            }
                            (MyApp.CONTEXT as MyApp).initSDK()
                        }
                    }
                    checkAndRequestPermission()
                }
            })
        }
    }

    /**
     * The baidu channel gets four fixed links; every other channel fetches them on a
     * Main-dispatcher coroutine and keeps whatever was stored before if the fetch fails.
     */
    private fun getAgreementList(){
        if(ChannelUtils.getChannel(this)=="baidu") {
            SpUtils.put("privacy_agreement", "https://h5.agreements.example/protocol-config/wlkdssc/729e5750316f4c9296dea17a480e4bea.html")
            SpUtils.put("user_agreement", "https://h5.agreements.example/protocol-config/wlkdssc/782dfa1569944e2e8a7841f5a939434b.html")
            SpUtils.put("sdk_list_agreement", "https://h5.agreements.example/protocol-config/wlkdssc/422d7ea39afe448898c771c2d5652ef5.html")
            SpUtils.put("detailed_list_agreement", "https://h5.agreements.example/protocol-config/wlkdssc/30e43258fc7541edb9b37721a28d9364.html")
        }else{
            CoroutineScope(Dispatchers.Main).launch {
                // The try-expression returns from the coroutine on any request exception, so
                // nothing is written.
                var list = try {ApiClient(2).apiService().getConfig()}catch (e:Exception){return@launch}
                try {
                    if(list.code == 200){
                        if (list.data != null){
                            // protocolType 1, 2, 7 and 8 map to the four keys and other types are
                            // ignored; null entries fall through the safe calls, and a repeated
                            // type overwrites the earlier value.
                            for (i in list.data) {
                                if(i?.protocolType == 1) SpUtils.put("privacy_agreement",i.protocolUrl)
                                if(i?.protocolType == 2) SpUtils.put("user_agreement",i.protocolUrl)
                                if(i?.protocolType == 7) SpUtils.put("sdk_list_agreement",i.protocolUrl)
                                if(i?.protocolType == 8) SpUtils.put("detailed_list_agreement",i.protocolUrl)
                            }
                        }
                    }
                }catch (e:Exception){}
            }
        }
    }

    val phoneStatePermission = arrayOf(Manifest.permission.READ_PHONE_STATE)
    /**
     * Non-"lm" channels request config here, while "lm" channels already did so from initView.
     * Channels starting with "vivo" never see the permission request.
     */
    internal fun checkAndRequestPermission() {
        getZMAllConfig1()
        if (ChannelUtils.getChannel(this).startsWith("vivo")){
            next()
        } else if(ChannelUtils.getChannel(this).endsWith("lm")){
            // 1*1*1000*60*60*48 is 172,800,000 ms, so the request is made at most once every 48
            // hours; the timestamp is saved before asking, so a denied request also waits out the
            // full period.
            if (Date().time - SpUtils.getLong("permission", 0L) > 1 * 1 * 1000 * 60 * 60 * 48) {
                SpUtils.put("permission", Date().time)  //存入SpUtils时间戳
                // The waiting dialog appears only the first time ever and is shown 500 ms later,
                // so a quick answer can cancel it before it appears.
                if(!SpUtils.getBoolean("permissdialog_isShow")){
                    permissionDialog = WaitingDialog(this, 0)
                    handler.postDelayed({ permissionDialog?.show() }, 500L)
                    SpUtils.put("permissdialog_isShow",true)
                }
                RxPermissions(this).requestEachCombined(*phoneStatePermission)
                    .subscribe {
                        // Drops the pending 500 ms show; next() runs whether or not the permission
                        // was granted.
                        handler.removeCallbacksAndMessages(null)
                        permissionDialog?.dismiss()
                        next()
                    }
            } else next()
        } else next()
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Shows and plays the Lottie animation and starts a 5000 ms fallback to home. If the config
     * result already arrived, it loads the splash ad or shortens the fallback to 2000 ms;
     * otherwise isLoaSplash tells getAllConfigFinish to do that when the result comes.
     */
    fun next() {
        findViewById<LottieAnimationView>(R.id.bijf_kgwwmyk).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.bijf_kgwwmyk).playAnimation()
        getAccountInfro()
        index = intent.getIntExtra("index", 0)
        mHandler.postDelayed(mGoMainTask,5000L)
        setReportAndBj()
        if(isGetLASwitch){
            // Cleared so a later getAllConfigFinish does not load the ad a second time.
            isLoaSplash = false
            if(BasisTask.isTotalWOnoff() && BasisTask.isInsideLOnoff()) loadSplash() else{
                mHandler.removeCallbacks(mGoMainTask)
                mHandler.postDelayed(mGoMainTask,2000)
            }
        }else isLoaSplash = true
    }

    private fun getAccountInfro(){
        // On success the two returned values are stored under "huoshan_ak" and "huoshan_sk" before
        // initData runs; errors are ignored.
        KeyInfro.getAcccount("wlkdssc",false,"lxbcwl",object :AccountCallBack{
            override fun zijieInfro(ak: String, sk: String) {
                SpUtils.put("huoshan_ak",ak)
                SpUtils.put("huoshan_sk",sk)
                initData()
            }
            override fun error() {}
        })
    }

    private fun  setReportAndBj(){
        BasisTask.exeTaskEventResultBoolen(null, 5)
    }

    /**
     * Pairs with getZMAllConfig1: exactly one of them calls getConfig for a given channel,
     * depending on the "lm" suffix.
     */
    private fun getZMAllConfig(isRequest: Boolean = false){
        if(ChannelUtils.getChannel(this).endsWith("lm")) getConfig()
    }

    private fun getZMAllConfig1(){
        if(!ChannelUtils.getChannel(this).endsWith("lm")) getConfig()
    }

    private fun getConfig() {
        if(!isRequest) BasisTask.getConfAll(object:NetListener {
            override fun onFinish() {
                callComplete()
            }
        })else callComplete()
    }

    /**
     * Runs once config is fetched. With both switches on, a successful LuckResult.init leads to
     * getAllConfigFinish; on its error, or with a switch off, non-"lm" channels shorten the
     * fallback to 2000 ms, while "lm" channels keep the timer from next().
     */
    private fun callComplete(){
        BasisTask.uploadLaunchAndBj()
        if (BasisTask.exeTaskEventResultBoolen(null, 5))
            (MyApp.CONTEXT as MyApp).initWork()

        if(BasisTask.isTotalWOnoff() && BasisTask.isInsideLOnoff()){
            LuckResult.init(applicationContext,object : ClassifyListener {
                override fun success() = getAllConfigFinish()
                override fun error(message: String?) {
                    if(!ChannelUtils.getChannel(this@SplashActivityZs).endsWith("lm")){
                        mHandler.removeCallbacks(mGoMainTask)
                        mHandler.postDelayed(mGoMainTask,2000)
                    }
                }
            })
        }else
            if(!ChannelUtils.getChannel(this).endsWith("lm")) {
                mHandler.removeCallbacks(mGoMainTask)
                mHandler.postDelayed(mGoMainTask, 2000)
            }

        ContentProvider.getTime()
    }

    private var isGetLASwitch = false
    private var isLoaSplash = false
    /**
     * Marks the config result as ready for a later next(), or acts now if next() already ran.
     */
    private fun getAllConfigFinish(){
        isGetLASwitch = true
        if(isLoaSplash){
            if(BasisTask.isTotalWOnoff() && BasisTask.isInsideLOnoff()) loadSplash() else{
                mHandler.removeCallbacks(mGoMainTask)
                mHandler.postDelayed(mGoMainTask,2000)
            }
        }
    }

    // 0是开屏 ；1是插屏
    private fun loadSplash(type:Int = 0) {
        // The ad flow now drives navigation, so the fallback timer is cancelled. Type 0 is the
        // splash ad in bqic and type 1 the interstitial in jmns.
        mHandler.removeCallbacks(mGoMainTask)
        // The ad entry comes from BASIS_TEN for type 0 and BASIS_ZERO for type 1.
        LuckWork.loadS(this,BasisTask.getBasisEntryByPID(BasisTask.decryption(
            if (type==0) BasisTask.BASIS_TEN else BasisTask.BASIS_ZERO)),
                findViewById<FrameLayout>(if (type==0) R.id.bqic else R.id.jmns),
                true,object : ResourceCallback {
                    override fun onClose() {
                        // Closing the splash swaps the visible container and loads the
                        // interstitial; closing the interstitial opens home now if an ad was
                        // shown, or after 2000 ms otherwise.
                        newHandler2.removeCallbacksAndMessages(null)
                        if(type==0){
                            findViewById<FrameLayout>(R.id.bqic).visibility = View.GONE
                            findViewById<FrameLayout>(R.id.jmns).visibility = View.VISIBLE
                            loadSplash(1)
                        }else {
                            if(isShowSplash) openHome(index) else mHandler.postDelayed(mGoMainTask,2000)
                        }
                    }
                    override fun onShow() {
                        // Cancels the timeout so a shown ad stays until its own close.
                        newHandler2.removeCallbacksAndMessages(null)
                        isShowSplash = true
                    }
                })
        // If no ad shows or closes within 5000 ms, type 0 falls back to the interstitial and type
        // 1 to opening home.
        if(type == 0) {
            newHandler2.removeCallbacksAndMessages(null)
            newHandler2.postDelayed({ loadSplash(1) }, 5000)
        }else {
            newHandler2.removeCallbacksAndMessages(null)
            newHandler2.postDelayed({openHome(index)}, 5000)
        }
    }

    private val newHandler2 = Handler(Looper.getMainLooper())
    private var isOpen = true
    /**
     * The fallback timer, the ad timeout and onClose can all arrive here, so isOpen lets only the
     * first call broadcast "clearactivity_action", start MainActivity with CLEAR_TOP and finish.
     */
    private fun openHome(index: Int){
        if(isOpen){
            isOpen = false
            MyApp.CONTEXT.sendBroadcast(Intent("clearactivity_action"))
            val intent = Intent(this,MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing all three handlers stops a pending dialog show, fallback or ad timeout from
        // running after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacksAndMessages(null)
        newHandler2.removeCallbacksAndMessages(null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is swallowed for the whole launch flow; a null event throws at event!!.
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK) return true //覆写方法，返回true，表示不接受返回键
        return super.onKeyDown(keyCode, event)
    }

    override fun getLayoutId(): Int = R.layout.hlqz_uxxbhdm_bfvyub
}
