/*
 * Sets up a dialog whose container is filled through DialogViewHelper.showAd, and which both the
 * close icon and the cancel text dismiss.
 */
package app.ui.dialog

import android.animation.AnimatorSet
import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bc.syredor.app.R
import app.settings.DialogViewHelper

class PrivacyInfoDialog(val activity: Activity) : BaseDialog(activity) {
    // layout resource id
    override val layoutId: Int = R.layout.dialog_privacy_info

    /**
     * Overrides the base dialog's width ratio with 0.8f, the same value RevokeConsentDialog uses.
     */
    override val widthRatio: Float = 0.8f

    override fun initView() {
        val container: FrameLayout = findViewById(R.id.fl_container)
        DialogViewHelper.showAd(activity, container, 1)

        val ivClose: ImageView = findViewById(R.id.iv_close)
        // Both handlers only dismiss, so no result reaches the caller.
        DialogViewHelper.setClickListener(ivClose) { dismiss() }
        val tvCancel: TextView = findViewById(R.id.tv_cancel)
        DialogViewHelper.setClickListener(tvCancel) { dismiss() }
    }

    /**
     * Null for both animators supplies no custom show or exit animation.
     */
    override val showAnimator: AnimatorSet? = null
    override val exitAnimator: AnimatorSet? = null
}
