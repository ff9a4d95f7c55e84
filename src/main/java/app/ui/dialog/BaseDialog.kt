package app.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window

/**
 * 对话框基类：布局、宽度占屏幕的比例、进出场动画，子类在 initView 里绑定视图
 */
abstract class BaseDialog(context: Context) : Dialog(context) {
    abstract val layoutId: Int
    abstract val widthRatio: Float
    abstract val showAnimator: AnimatorSet?
    abstract val exitAnimator: AnimatorSet?

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layoutId)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout((context.resources.displayMetrics.widthPixels * widthRatio).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        initView()
    }

    override fun onStart() {
        super.onStart()
        showAnimator?.apply { setTarget(window?.decorView); start() }
    }

    override fun dismiss() {
        val animator = exitAnimator ?: return super.dismiss()
        animator.setTarget(window?.decorView)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = super@BaseDialog.dismiss()
        })
        animator.start()
    }
}
