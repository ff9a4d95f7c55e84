package com.bc.syredor.wlkdssc.ui.splash

import android.animation.AnimatorSet
import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.settings.DialogViewHelper
import app.ui.dialog.BaseDialog
import app.web.WebPageLauncher
import com.bc.syredor.wlkdssc.R

/**
 * 首次启动的用户协议与隐私政策对话框
 */
class AgreementDialog(val activity: Activity, private val callBack: AgreementCallBack) : BaseDialog(activity) {

    interface AgreementCallBack {
        fun onAgree()
        fun onDelay()
    }

    override val layoutId: Int = R.layout.dialog_agreement
    override val widthRatio: Float = 0.8f
    override val showAnimator: AnimatorSet? = null
    override val exitAnimator: AnimatorSet? = null

    override fun initView() {
        setCancelable(false)
        val content = SpannableStringBuilder("欢迎使用${context.getString(R.string.app_name)}！请您仔细阅读")
        link(content, "《用户协议》", "user_agreement")
        content.append("和")
        link(content, "《隐私政策》", "privacy_agreement")
        content.append("，了解我们收集、使用个人信息的情况。点击“同意”即表示您已阅读并同意上述协议。")
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()
        DialogViewHelper.setClickListener(findViewById<TextView>(R.id.tv_agree)) {
            dismiss()
            callBack.onAgree()
        }
        DialogViewHelper.setClickListener(findViewById<TextView>(R.id.tv_disagree)) {
            dismiss()
            callBack.onDelay()
        }
    }

    private fun link(content: SpannableStringBuilder, text: String, key: String) {
        content.append(text, object : ClickableSpan() {
            override fun onClick(widget: View) = WebPageLauncher.open(activity, key, text.trim('《', '》'))
        }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {
        fun showAgreementDialog(activity: Activity, callBack: AgreementCallBack) {
            AgreementDialog(activity, callBack).show()
        }
    }
}
