/*
 * Asks the user to confirm revoking consent. The confirm text calls an optional listener and then
 * dismisses, while the cancel text only dismisses. The body text is built from fixed segments with
 * the app name inserted, and the container is filled through DialogViewHelper.showAd.
 */
package app.ui.dialog

import android.animation.AnimatorSet
import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView

import com.bc.syredor.app.R
import com.textkit.span.TextContentBuilder
import app.settings.DialogViewHelper

class RevokeConsentDialog(val activity: Activity) : BaseDialog(activity) {

    interface OnConfirmListener {
        fun onConfirm()
    }

    /**
     * The private setter leaves setConfirmListener as the only way to assign it. Until then it is
     * null, and confirming only dismisses.
     */
    var onConfirmListener: OnConfirmListener? = null
        private set

    fun setConfirmListener(onClickListen: OnConfirmListener) {
        onConfirmListener = onClickListen
    }

    // layout resource id
    override val layoutId: Int = R.layout.dialog_revoke_consent

    override val widthRatio: Float = 0.8f

    override fun initView() {
        val container: FrameLayout = findViewById(R.id.fl_container)
        DialogViewHelper.showAd(activity, container, 1)

        // 确定按钮点击事件
        val tvSure: TextView = findViewById(R.id.tv_sure)
        DialogViewHelper.setClickListener(tvSure) {
            // The listener is read when clicked, so one set after initView still fires. It runs
            // before dismiss, while the dialog is still showing.
            onConfirmListener?.onConfirm()
            dismiss()
        }

        // 取消按钮点击事件
        val tvCancel: TextView = findViewById(R.id.tv_cancel)
        DialogViewHelper.setClickListener(tvCancel) {
            dismiss()
        }

        // 初始化内容文本
        val textBuilder = TextContentBuilder.from(findViewById<TextView>(R.id.tv_content))
        textBuilder.append("撤销同意隐私政策及用户协议后，将清空当前所有信息并退出应用。如果您撤回对")
        // The app name string is inserted at three points between the fixed segments.
        textBuilder.append(context.getString(com.umeng.umzid.R.string.app_name))
        textBuilder.append("隐私政策的同意，我们将会停止收集您的个人信息，并按照法律规定删除应用所收集的个人信息，但其他法律法规对于个人信息保存期限有明确规定的除外。因为")
        textBuilder.append(context.getString(com.umeng.umzid.R.string.app_name))
        textBuilder.append("服务的提供依赖于必要的个人信息收集，如您撤销同意，则视为您不同意我们继续向您提供")
        textBuilder.append(context.getString(com.umeng.umzid.R.string.app_name))
        textBuilder.append("的服务。确定撤销?")
        // Called once, after every segment has been appended.
        textBuilder.render()
    }

    override val showAnimator: AnimatorSet? = null
    override val exitAnimator: AnimatorSet? = null
}
