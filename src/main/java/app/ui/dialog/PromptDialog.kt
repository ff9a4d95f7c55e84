/*
 * Shows a fixed prompt with an ad container. Both the close icon and the cancel text only dismiss
 * it, and nothing is returned to the caller. The overrides set a 0.8 width ratio, the
 * dialog_prompt layout and no animators.
 */
package app.ui.dialog

import android.animation.AnimatorSet
import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import app.settings.DialogViewHelper
import com.bc.syredor.wlkdssc.R

/**
 *提示对话框
 */
class PromptDialog(val activity: Activity) : BaseDialog(activity) {
    override fun initView() {
        DialogViewHelper.showAd(activity, findViewById(R.id.fl_container), 1)

        DialogViewHelper.setClickListener(findViewById<ImageView>(R.id.iv_close)) {
            dismiss()
        }

        DialogViewHelper.setClickListener(findViewById<TextView>(R.id.tv_cancel)) {
            dismiss()
        }
    }

    override val widthRatio: Float
        get() = .8f
    override val showAnimator: AnimatorSet?
        get() = null

    override val layoutId: Int
        get() = R.layout.dialog_prompt

    override val exitAnimator: AnimatorSet?
        get() = null
}
