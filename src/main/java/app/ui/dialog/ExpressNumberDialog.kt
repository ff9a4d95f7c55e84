/*
 * Shows a given express tracking number, lets the user switch to an editable copy of it, and
 * passes the confirmed text to an OnConfirmListener before closing. The overrides give BaseDialog
 * the dialog_express_number layout, a 0.8 width ratio and no show or exit animators.
 */
package app.ui.dialog

import android.animation.AnimatorSet
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.common.util.ToastUtils
import app.settings.DialogViewHelper
import com.bc.syredor.wlkdssc.R

/**
 * 快递单号录入对话框
 */
class ExpressNumberDialog(val activity: Activity, private val number: String) : BaseDialog(activity) {

    /**
     * Stays null until setOnConfirmListener is called; in that case confirming just closes the
     * dialog and the text is not passed anywhere.
     */
    var confirmListener: OnConfirmListener? = null
        private set
    override val widthRatio: Float
        get() = .8f
    override val showAnimator: AnimatorSet?
        get() = null

    override val layoutId: Int
        get() = R.layout.dialog_express_number

    override val exitAnimator: AnimatorSet?
        get() = null

    override fun initView() {
        DialogViewHelper.showAd(activity, findViewById(R.id.fl_container), 1)

        findViewById<TextView>(R.id.tv_number).text = number
        // Both views are filled with the same number, but only the EditText is read on confirm, so
        // the TextView is for display only.
        findViewById<EditText>(R.id.edt_number).setText(number)

        DialogViewHelper.setClickListener(findViewById<ImageView>(R.id.iv_close)) {
            dismiss()
        }

        // 切换到可编辑的单号输入框
        DialogViewHelper.setClickListener(findViewById<TextView>(R.id.tv_cancel)) {
            findViewById<TextView>(R.id.tv_number).visibility = View.GONE
            findViewById<EditText>(R.id.edt_number).visibility = View.VISIBLE
            findViewById<EditText>(R.id.edt_number).requestFocus()
            // Puts the caret after the last character, so a 12-character number puts it at index
            // 12 and typing appends.
            findViewById<EditText>(R.id.edt_number).setSelection(findViewById<EditText>(R.id.edt_number).text.toString().length)
        }


        DialogViewHelper.setClickListener(findViewById<TextView>(R.id.tv_sure)) {
            // Only an empty field is rejected; whitespace-only text passes this check.
            if (findViewById<EditText>(R.id.edt_number).text.toString().isEmpty()) {
                ToastUtils.show("请输入快递单号")
                return@setClickListener
            }

            // Passes the edited text, or the unchanged prefilled number if the user never switched
            // to editing.
            confirmListener?.confirm(findViewById<EditText>(R.id.edt_number).text.toString())
            dismiss()
        }

    }


    fun setOnConfirmListener(onClickListen: OnConfirmListener) {
        this.confirmListener = onClickListen
    }


    interface OnConfirmListener {
        fun confirm(expressNumber: String)
    }
}
