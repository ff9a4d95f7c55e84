/*
 * Shows a dialog asking the user to confirm deleting their account, with an ad loaded into its
 * container and wording chosen by type. Tapping the confirm button notifies the registered
 * listener and then dismisses the dialog. Tapping cancel only dismisses it. The listener is read
 * when the button is tapped, so it can be set any time before then.
 */
package app.ui.dialog

import android.animation.AnimatorSet
import android.app.Activity
import android.text.Html
import android.widget.FrameLayout
import android.widget.TextView
import app.settings.DialogViewHelper
import com.bc.syredor.wlkdssc.R

class LogoutDialog(val activity: Activity, private var type: Int) : BaseDialog(activity) {

    interface OnConfirmListener {
        fun onConfirm()
    }

    /**
     * Set only through setOnConfirmListener. If it is still null, confirm just dismisses the
     * dialog without notifying anyone.
     */
    var clickListener: OnConfirmListener? = null
        private set

    fun setOnConfirmListener(onClickListen: OnConfirmListener) {
        clickListener = onClickListen
    }

    override val showAnimator: AnimatorSet? = null

    override val exitAnimator: AnimatorSet? = null

    override val widthRatio: Float = 0.8f

    override val layoutId: Int = R.layout.dialog_logout

    override fun initView() {
        DialogViewHelper.showAd(activity, findViewById<FrameLayout>(R.id.fl_container),1)
        // Type 1 gives the final confirmation wording. Any other value, including 0, gives the
        // earlier warning wording.
        if (type == 1) {
            findViewById<TextView>(R.id.tv_sure).text = "确定"
            findViewById<TextView>(R.id.tv_title).text = "确认注销"
            // Html.fromHtml turns the font tag into a red span around the warning phrase.
            findViewById<TextView>(R.id.tv_content).text = Html.fromHtml("我们将<font color=\"#FF3E3E\">彻底删除你的相关信息</font>，一旦删除将不可恢复，请确认是否注销")
        } else {
            findViewById<TextView>(R.id.tv_sure).text = "注销"
            findViewById<TextView>(R.id.tv_title).text = "注销提示"
            findViewById<TextView>(R.id.tv_content).text = Html.fromHtml("注销账号是<font color=\"#FF3E3E\">不可恢复的操作，</font>操作之前请确认与账号相关的服务均可进行妥善处理")
        }

        DialogViewHelper.setClickListener(findViewById<TextView>(R.id.tv_sure)) {
            // The listener runs before dismiss, so it is called while the dialog is still showing.
            clickListener?.onConfirm()
            dismiss()
        }
        DialogViewHelper.setClickListener(findViewById<TextView>(R.id.tv_cancel)) {
            dismiss()
        }
    }
}
