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
    override fun getLayoutId(): Int = 2131427383

    override fun getWidthRatio(): Float = 0.8f

    override fun setupViews() {
        val container: FrameLayout = findViewById(R.id.fl_container)
        DialogViewHelper.setupLayout(activity, container, 1)

        val ivClose: ImageView = findViewById(R.id.iv_close)
        DialogViewHelper.setClickListener(ivClose) { dismiss() }
        val tvCancel: TextView = findViewById(R.id.tv_cancel)
        DialogViewHelper.setClickListener(tvCancel) { dismiss() }
    }

    override fun getEnterAnimator(): AnimatorSet? = null
    override fun getExitAnimator(): AnimatorSet? = null
}
