package app.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import app.settings.DialogViewHelper
import com.bc.syredor.wlkdssc.R

/**
 * 定制的权限Dialog
 */
class WaitingDialog : BaseDialog {
    override val layoutId: Int = R.layout.dialog_waiting

    private var listener: OnQuitListener? = null

    override val widthRatio: Float
        get() = .8f
    override val showAnimator: Nothing?
        get() = null

    override val exitAnimator: Nothing?
        get() = null
    private var context: Context?

    //申请权限的种类：1 相机，2 存储，3 定位，4 通讯录
    private var type: Int = 1
    @SuppressLint("SetTextI18n")
    override fun initView() {
        DialogViewHelper.showAd(context as Activity, findViewById(R.id.fl_container), 1)

        when (type){
            2 ->  findViewById<TextView>(R.id.tv_content).text = "需要访问您的“存储权限”，用于文件存储功能，请开启权限"
            1 ->  findViewById<TextView>(R.id.tv_content).text = "需要访问您的“相机权限”，才能拍摄图片和视频，请开启权限，方便您继续使用功能"
            3 ->  findViewById<TextView>(R.id.tv_content).text = "需要访问您的“定位权限”，基于您的位置信息提供当地天气信息，请开启权限"
            4 ->  findViewById<TextView>(R.id.tv_content).text = "需要访问您的“通讯录权限”，读取通讯录信息"
        }


        findViewById<TextView>(R.id.bt_quit).setOnClickListener {
            onQuitClick(it)
        }
        findViewById<TextView>(R.id.bt_cancle).setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onQuitClick(view: View) {
        if (listener != null) {
            listener!!.onQuit()
        }
        dismiss()
    }


    private fun onCancelClick(view: View) {
        dismiss()
    }

    fun setOnQuitListener(listener: OnQuitListener?) {
        this.listener = listener
    }

    //权限申请Dialog构造方法
    constructor(context: Context, type: Int) : super(context) {
        this.context = context
        this.type = type
    }

    //Dialog退出按钮监听接口
    interface OnQuitListener {
        fun onQuit()
    }
}
