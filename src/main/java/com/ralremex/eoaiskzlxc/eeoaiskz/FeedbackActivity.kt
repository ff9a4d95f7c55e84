/*
 * Runs a feedback and complaint screen: initView wires the title, the text watchers, the category
 * radio group, the submit button and the contact dialog onto views fetched through findCachedView,
 * which keeps each findViewById result in viewCache. Choosing a radio button stores a numeric
 * category in feedbackType. The submit handler validates both text fields, then copies
 * feedbackType, the trimmed texts, the app version and the device id into a FeedbackRequest and
 * passes it to viewModel.submit. The outcome comes back through the submitResult LiveData observed
 * in observeViewModel, which shows it as a toast and closes the activity.
 */
package com.ralremex.eoaiskzlxc.eeoaiskz

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.app.network.model.FeedbackRequest
import com.app.ui.FeedbackViewModel
import com.bc.syredor.wlkdssc.R
import com.app.ui.base.BaseVmActivity
import android.text.TextUtils
import app.prefs.PrefsStore
import app.settings.DialogViewHelper
import com.gyf.immersionbar.ImmersionBar

import common.util.tools.AppInfo
import common.util.tools.DeviceInfo
import app.common.util.ToastUtils.show as showToast

import support.view.ext.ViewUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FeedbackActivity : BaseVmActivity<FeedbackViewModel>() {

    /**
     * Keyed by view id and filled lazily by findCachedView; nothing in this class removes entries,
     * so each view is looked up with findViewById at most once after it is found.
     */
    val viewCache = mutableMapOf<Int, View>()

    /**
     * Created on the first showContactDialog call and reused by later calls.
     */
    var contactDialog: Dialog? = null


    /**
     * Starts at 1, the same value rb_jy sets, so a submit without touching the radio group sends
     * 1; the other buttons map rb_ts to 2, rb_gz to 3 and rb_qt to 99.
     */
    var feedbackType = 1
    override fun initData() {

    }

    override fun createViewModel(): FeedbackViewModel =
        getViewModel()

    override fun observeViewModel() {
        // Every emitted value is toasted and then finish is called, so any result, whatever its
        // content, closes the screen.
        viewModel.submitResult.observe(this) {
            showToast(it)
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun onPause() {
        // Sets "isFirst" to true on every pause, before the superclass runs its own onPause.
        PrefsStore.put("isFirst", true)
        super.onPause()

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Sets "isFirst2" on every initView call, each time the activity builds its views.
        PrefsStore.put("isFirst2", true)
        // Treats rl_top as the title bar so ImmersionBar can fit it under the status bar; the dark
        // status bar font suits the light title colour set below.
        ImmersionBar.setTitleBar(this, findCachedView(R.id.rl_top) as RelativeLayout)
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        if (intent != null) {
            // An extra of 11 picks the complaint title and loads DialogViewHelper.showAd into
            // fl_n_a; any other value, including a missing extra that reads as 0, gives the
            // feedback title.
            if (intent!!.getIntExtra("jubao_type", 0) == 11) {
                (findCachedView(R.id.tv_title) as TextView).text = "投诉举报"
                DialogViewHelper.showAd(this, findCachedView(R.id.fl_n_a) as FrameLayout)


            } else {
                (findCachedView(R.id.tv_title) as TextView).text = "意见反馈"
            }
        }
        (findCachedView(R.id.tv_title) as TextView).setTextColor(Color.parseColor("#333436"))
        (findCachedView(R.id.iv_back) as ImageView).setOnClickListener {
            finish()
        }
        (findCachedView(R.id.et_idea) as EditText).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Reads the EditText's own length instead of s; the toast repeats on every change
                // while the text holds 200 or more characters, and input is not blocked here.
                if ((findCachedView(R.id.et_idea) as EditText).text.length >= 200) {
                    showToast("已达到最大输入限制")
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        (findCachedView(R.id.et_phone) as EditText).addTextChangedListener(
            PhoneTextWatcher()
        )
        (findCachedView(R.id.rg_feedback) as RadioGroup).setOnCheckedChangeListener { group, checkedId ->
            // 选中项文字高亮，其余置灰
            when (checkedId) {
                // A checkedId other than these four ids leaves both feedbackType and the button
                // colours unchanged.
                R.id.rb_ts -> {
                    feedbackType = 2
                    ViewUtils.setTextColor(
                        findCachedView(R.id.rb_jy) as RadioButton,
                        resources.getColor(
                            R.color.color_feedback_normal
                        )
                    )
                    ViewUtils.setTextColor(
                        findCachedView(R.id.rb_ts) as RadioButton,
                        resources.getColor(
                            R.color.color_feedback_checked
                        )
                    )
                    ViewUtils.setTextColor(
                        findCachedView(R.id.rb_gz) as RadioButton,
                        resources.getColor(
                            R.color.color_feedback_normal
                        )
                    )
                    ViewUtils.setTextColor(
                        findCachedView(R.id.rb_qt) as RadioButton,
                        resources.getColor(
                            R.color.color_feedback_normal
                        )
                    )
                }
                R.id.rb_jy -> {
                    feedbackType = 1
                    ViewUtils.setTextColor(
                        findCachedView(R.id.rb_jy) as RadioButton,
                        resources.getColor(
                            R.color.color_feedback_checked
                        )
                    )
                    ViewUtils.setTextColor(
                        findCachedView(R.id.rb_ts) as RadioButton,
                        resources.getColor(
                            R.color.color_feedback_normal
                        )
                    )
                    ViewUtils.setTextColor(
                        findCachedView(R.id.rb_gz) as RadioButton,
                        resources.getColor(
                            R.color.color_feedback_normal
                        )
                    )
                    ViewUtils.setTextColor(
                        findCachedView(R.id.rb_qt) as RadioButton,
                        resources.getColor(
                            R.color.color_feedback_normal
                        )
                    )
                }
                R.id.rb_gz -> {
                    feedbackType = 3
                    ViewUtils.setTextColor(
                        findCachedView(R.id.rb_jy) as RadioButton,
                        resources.getColor(
                            R.color.color_feedback_normal
                        )
                    )
                    ViewUtils.setTextColor(
                        findCachedView(R.id.rb_ts) as RadioButton,
                        resources.getColor(
                            R.color.color_feedback_normal
                        )
                    )
                    ViewUtils.setTextColor(
                        findCachedView(R.id.rb_gz) as RadioButton,
                        resources.getColor(
                            R.color.color_feedback_checked
                        )
                    )
                    ViewUtils.setTextColor(
                        findCachedView(R.id.rb_qt) as RadioButton,
                        resources.getColor(
                            R.color.color_feedback_normal
                        )
                    )
                }
                R.id.rb_qt -> {
                    // The last category maps to 99 rather than the next number after 3.
                    feedbackType = 99
                    ViewUtils.setTextColor(
                        findCachedView(R.id.rb_jy) as RadioButton,
                        resources.getColor(
                            R.color.color_feedback_normal
                        )
                    )
                    ViewUtils.setTextColor(
                        findCachedView(R.id.rb_ts) as RadioButton,
                        resources.getColor(
                            R.color.color_feedback_normal
                        )
                    )
                    ViewUtils.setTextColor(
                        findCachedView(R.id.rb_gz) as RadioButton,
                        resources.getColor(
                            R.color.color_feedback_normal
                        )
                    )
                    ViewUtils.setTextColor(
                        findCachedView(R.id.rb_qt) as RadioButton,
                        resources.getColor(
                            R.color.color_feedback_checked
                        )
                    )
                }
            }
        }
        (findCachedView(R.id.iv_back) as ImageView).setImageResource(R.mipmap.icon_back_black)
        (findCachedView(R.id.iv_back) as ImageView).setOnClickListener {
            finish()
        }
        (findCachedView(R.id.tv_commit) as TextView).setOnClickListener {
            // The phone length is counted on the raw text before trimming, while
            // contactInformation below is sent trimmed.
            if ((findCachedView(R.id.et_phone) as EditText).text.toString().length != 11) {
                showToast("请输入正确的手机号码")
                return@setOnClickListener
            }
            // trim { it <= ' ' } strips leading and trailing characters at or below the space
            // code, control characters included, so content made only of such characters counts as
            // empty.
            if (TextUtils.isEmpty(
                    (findCachedView(R.id.et_idea) as EditText).text.toString().trim { it <= ' ' }
                )
            ) {
                showToast("反馈内容或者联系人不能为空")
                return@setOnClickListener
            }
            // The checks run in order; the first one that fails shows its toast and returns, so at
            // most one message appears per tap.
            if (TextUtils.isEmpty(
                    (findCachedView(R.id.et_phone) as EditText).text.toString().trim { it <= ' ' }
                )
            ) {
                showToast("反馈内容或者联系人不能为空")
                return@setOnClickListener
            }
            if ((findCachedView(R.id.et_phone) as EditText).text.toString().length != 11) {
                showToast("反馈内容或者联系人不能为空")
                return@setOnClickListener
            }

            // Built only after every check has passed; appSource is a fixed string, and the
            // version and device id are read at the moment of the tap.
            val feedbackRequest =
                FeedbackRequest()
            feedbackRequest.appSource = "wlkdssc"
            feedbackRequest.appVersion = AppInfo.getAppVersion()
            feedbackRequest.deviceId = DeviceInfo.getDeviceId()
            feedbackRequest.content =
                (findCachedView(R.id.et_idea) as EditText).text.toString().trim { it <= ' ' }
            feedbackRequest.contactInformation =
                (findCachedView(R.id.et_phone) as EditText).text.toString().trim { it <= ' ' }
            feedbackRequest.feedbackType = feedbackType
            // Nothing here waits for the outcome; the result arrives later through the
            // submitResult observer, which ends the activity.
            viewModel.submit(feedbackRequest)
        }
        (findCachedView(R.id.tv_lxkf) as TextView).setOnClickListener {
            showContactDialog()
        }


    }

    fun showContactDialog() {
        // Lazy creation keeps one Dialog instance for the life of the activity.
        if (contactDialog == null) {
            contactDialog = Dialog(this, R.style.ContactDialogStyle)
        }
        contactDialog!!.apply {
            // Calling setContentView on each show inflates the layout again, so the close and copy
            // listeners are bound to new views every time the dialog opens.
            setContentView(R.layout.dialog_contact)
            findViewById<View>(R.id.iv_call_close).setOnClickListener { dismiss() }
            findViewById<View>(R.id.tv_call_copy).setOnClickListener { v ->
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Puts a fixed plain-text value on the clipboard under the label "Label"; the
                // dialog stays open after the copy toast.
                val clip = ClipData.newPlainText("Label", "100200300")
                clipboard.setPrimaryClip(clip)
                Toast.makeText(application, "复制成功", Toast.LENGTH_SHORT).show()
            }
            // Lets a tap outside the dialog dismiss it, in addition to the close button.
            setCanceledOnTouchOutside(true)
            show()
        }
    }

    /**
     * Returns null when the id is absent from the current layout; the callers cast the result
     * straight to a widget type, so a missing id fails at that cast.
     */
    fun findCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            // A null result is not stored, so a later call for the same id searches the hierarchy
            // again rather than returning a cached null.
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }
}
