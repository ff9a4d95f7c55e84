/*
 * Builds a settings screen whose rows each open a page or dialog by handing an action object, made
 * with this fragment, to DialogViewHelper.startPage. initData wires those rows and a consent
 * toggle kept in ConsentStore, and sets the "isFirst1" flag that onResume reads and clears before
 * showing an ad once. The logout path goes from showLogoutDialog through a confirm listener that
 * posts exitRunnable on the main-thread handler three seconds later; exitRunnable clears stored
 * state and exits the app. onDestroy drops anything still queued on that handler and cancels job
 * if one was set.
 */
package com.ralremex.eoaiskzlxc.eeoaiskz

import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.bc.syredor.wlkdssc.R
import com.app.network.model.TaggedData
import com.syredor.app.base.BaseFragment
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.settings.AgreementStore
import app.settings.DialogViewHelper
import app.ui.dialog.LogoutDialog
import app.ui.dialog.RevokeConsentDialog
import app.consent.ConsentStore
import app.util.ChannelUtil.getChannel
import com.gyf.immersionbar.ImmersionBar
import app.util.ClickBinder
import app.util.AppUtils
import app.prefs.PrefsStore

// 设置页
class SettingsFragment : BaseFragment() {

    /**
     * Bound to the main looper, so the delayed exitRunnable runs on the UI thread; exitRunnable
     * and onDestroy both clear this same queue.
     */
    internal val handler = Handler(Looper.getMainLooper())
    /**
     * Created on first use in showLogoutDialog and reused on later calls.
     */
    private var dialog: LogoutDialog? = null
    internal var logoutDialog: LogoutDialog? = null
    /**
     * Cancelled in onDestroy when it is not null.
     */
    internal var job: Job? = null
    internal var revokeConsentDialog: RevokeConsentDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_settings
    }

    override fun initData() {

        // Set on every initData so the next onResume shows the ad again.
        PrefsStore.put("isFirst1",true)

        //设置顶栏
        ImmersionBar.setTitleBar(requireActivity(),requireView().findViewById<RelativeLayout>(R.id.rl_pro_top))
        // The button's selected state mirrors the stored consent value from the start.
        requireView().findViewById<ImageButton>(R.id.iv_check).isSelected = ConsentStore.instance.isAgreed()
        DialogViewHelper.setClickListener(requireView().findViewById<ImageButton>(R.id.iv_check)) {
            // startPage is given a lambda reading hasRequestedAll before the toggle below runs.
            DialogViewHelper.startPage(requireActivity()) { AppUtils.instance.hasRequestedAll }

            // Flips the button, for example selected true becomes false, then stores the new state
            // so ConsentStore always matches the button.
            val selected = requireView().findViewById<ImageButton>(R.id.iv_check).isSelected
            requireView().findViewById<ImageButton>(R.id.iv_check).isSelected = !selected
            ConsentStore.instance.setAgreed(requireView().findViewById<ImageButton>(R.id.iv_check).isSelected)
        }

        //隐私协议
        ClickBinder.instance.bind(requireView().findViewById(R.id.rl_ys), object : ClickBinder.OnClick {
            override fun onClick() {

                MobclickAgent.onEvent(requireActivity(), "ysxy")
                // Passes this@SettingsFragment, not the anonymous listener, so the action gets the
                // fragment.
                DialogViewHelper.startPage(requireActivity(), OpenPrivacyAgreementAction(this@SettingsFragment))
            }
        })


        //备案号
        requireView().findViewById<TextView>(R.id.ll_beian).getPaint().apply { flags = flags or Paint.UNDERLINE_TEXT_FLAG }
        // The underline flag above is OR-ed into the paint flags so the flags already set are
        // kept.
        ClickBinder.instance.bind(requireView().findViewById(R.id.ll_beian), object : ClickBinder.OnClick {
            override fun onClick() {
                DialogViewHelper.startPage(requireActivity(), OpenBeianAction(this@SettingsFragment))
            }
        })

        //关于我们
        ClickBinder.instance.bind(requireView().findViewById(R.id.rl_gywm), object : ClickBinder.OnClick {
            override fun onClick() {

                DialogViewHelper.startPage(requireActivity(), OpenAboutAction(this@SettingsFragment))
            }
        })

        //检查更新
        ClickBinder.instance.bind(requireView().findViewById(R.id.rl_jcgx), object : ClickBinder.OnClick {
            override fun onClick() {

               DialogViewHelper.startPage(requireActivity(), CheckUpdateAction(this@SettingsFragment))
            }
        })

        //意见反馈
        ClickBinder.instance.bind(requireView().findViewById(R.id.rl_yjfk), object : ClickBinder.OnClick {
            override fun onClick() {

                DialogViewHelper.startPage(requireActivity(), OpenFeedbackAction(this@SettingsFragment))
            }
        })


        //用户协议
        ClickBinder.instance.bindDelayed(requireView().findViewById(R.id.rl_user), object : ClickBinder.OnClick {
            // Bound with bindDelayed and an argument of 1, unlike the other rows, which use bind.
            override fun onClick() {
                MobclickAgent.onEvent(requireActivity(), "yhxy")
                DialogViewHelper.startPage(requireActivity(), OpenUserAgreementAction(this@SettingsFragment))
            }
        }, 1)


        //SDK信息
        ClickBinder.instance.bind(requireView().findViewById(R.id.rl_sdk), object : ClickBinder.OnClick {
            override fun onClick() {

                DialogViewHelper.startPage(requireActivity(), OpenSdkListAction(this@SettingsFragment))
            }
        })

        ClickBinder.instance.bind(requireView().findViewById(R.id.rl_detailed), object : ClickBinder.OnClick {
            override fun onClick() {

                 DialogViewHelper.startPage(requireActivity(), OpenDetailedListAction(this@SettingsFragment))
            }
        })


        // When the channel string contains the checked text, only rl_delete is hidden;
        // rl_delete_user stays visible and rl_delete still gets its click binding.
        val channel: String = getChannel(requireActivity())
        if (channel.contains("vivo")) {
            requireView().findViewById<RelativeLayout>(R.id.rl_delete).visibility = View.GONE
        }


        //注销
        ClickBinder.instance.bind(requireView().findViewById(R.id.rl_delete), object : ClickBinder.OnClick {
            override fun onClick() {

                DialogViewHelper.startPage(requireActivity(), ShowLogoutDialogAction(this@SettingsFragment))

            }
        })


        //注销用户
        ClickBinder.instance.bind(requireView().findViewById(R.id.rl_delete_user), object : ClickBinder.OnClick {
            override fun onClick() {

                 DialogViewHelper.startPage(requireActivity(), RevokeConsentAction(this@SettingsFragment))
            }
        })


    }

    override fun onLazyLoad() {
}


    override fun onResume() {
        super.onResume()

        // True only on the first resume after initData set it; clearing it before showAd keeps
        // later resumes from showing the ad again.
        if (PrefsStore.getBoolean("isFirst1")){
            PrefsStore.put("isFirst1",false)

            DialogViewHelper.showAd(requireActivity(),requireView().findViewById<FrameLayout>(R.id.fl_container))

        }
    }

    /**
     * Each call replaces the confirm listener on the reused dialog, so only one listener is
     * active.
     */
    fun showLogoutDialog() {
        if (dialog == null) {
            dialog = LogoutDialog(requireActivity(), 1)
        }
        dialog!!.setOnConfirmListener(object : LogoutDialog.OnConfirmListener {
            override fun onConfirm() {
                Toast.makeText(requireActivity(), "已注销，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
                // The 3000 ms delay matches the three seconds promised in the toast.
                handler.postDelayed(exitRunnable, 3000)
            }
        })
        dialog!!.show()
    }


    // 清除权限、城市和协议状态后退出应用
    internal val exitRunnable = Runnable {
        // Passing null removes every pending callback and message on this handler, not only this
        // runnable.
        handler.removeCallbacksAndMessages(null)

        // Resets the permission timestamp, city list and agreement status before exit, so the next
        // launch starts from these cleared values.
        PrefsStore.putLong("permission", 0L)
        PrefsStore.put("city_manager", "")
        AgreementStore.setAgreementStatus(false)
        AppUtils.instance.exit()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops a pending exitRunnable, so if the fragment is destroyed within the three seconds
        // the app does not exit.
        handler.removeCallbacksAndMessages(null)
        if (job != null){
            job!!.cancel()
        }
    }

    /**
     * Receives TaggedData on the main thread; the empty body ignores every event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(taggedData: TaggedData) {

    }
}
