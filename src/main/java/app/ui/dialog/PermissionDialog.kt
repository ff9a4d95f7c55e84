/*
 * Tells the user that a permission is missing and offers to open this app's system settings page.
 * The type code passed in picks the title and instructions: 1 is camera, 2 and 5 are storage, 3 is
 * location, and 4 is contacts. Any other value leaves the layout's default text. Each button first
 * calls the optional ClickListener. The confirm button then opens the app details settings screen,
 * and both buttons dismiss the dialog.
 */
package app.ui.dialog

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.FrameLayout
import android.widget.TextView
import app.settings.DialogViewHelper
import com.bc.syredor.wlkdssc.R

class PermissionDialog(context: Activity, private var type: Int) : BaseDialog(context) {

    interface ClickListener {
        fun onClick()
    }

    /**
     * Optional; when it is null, both buttons still work but no callback is made.
     */
    private var clickListener: ClickListener? = null

    /**
     * Set from the constructor and not reassigned in this class, so the null-safe calls below
     * always reach the activity.
     */
    var activity: Activity? = context
        private set

    fun setOnClickListener(onClickListener: ClickListener) {
        clickListener = onClickListener
    }

    override val showAnimator: AnimatorSet? = null

    override val exitAnimator: AnimatorSet? = null

    override val widthRatio: Float = 0.8f

    override val layoutId: Int = R.layout.dialog_permission

    override fun initView() {
        // The cast works because the field holds the non-null constructor argument.
        DialogViewHelper.showAd(activity as Activity, findViewById<FrameLayout>(R.id.fl_ad_select_temperature), 1)
        if (type == 1) {
            findViewById<TextView>(R.id.tv_lose_permissions_title).text = "无法使用相机"
            // The app name is looked up from string resources each time, so the instructions
            // follow the device language.
            findViewById<TextView>(R.id.tv_lose_permissions_details).text = "在【设置】>【应用程序】>【${activity?.resources?.getString(com.umeng.umzid.R.string.app_name)}】>【权限】>【相机】中启用照相机"
        } else if (type == 2) {
            findViewById<TextView>(R.id.tv_lose_permissions_title).text = "无法使用存储权限"
            findViewById<TextView>(R.id.tv_lose_permissions_details).text = "在【设置】>【应用程序】>【${activity?.resources?.getString(com.umeng.umzid.R.string.app_name)}】>【权限】>【存储】中启用照片存储权限"
        } else if (type == 3) {
            findViewById<TextView>(R.id.tv_lose_permissions_title).text = "无法使用位置权限"
            findViewById<TextView>(R.id.tv_lose_permissions_details).text = "在【设置】>【应用程序】>【${activity?.resources?.getString(com.umeng.umzid.R.string.app_name)}】>【权限】>【位置】中启用位置权限"
        } else if (type == 4) {
            findViewById<TextView>(R.id.tv_lose_permissions_title).text = "无法使用通讯录权限"
            findViewById<TextView>(R.id.tv_lose_permissions_details).text = "在【设置】>【应用程序】>【${activity?.resources?.getString(com.umeng.umzid.R.string.app_name)}】>【权限】>【位置】中启用通讯录权限"
        } else if (type == 5) {
            findViewById<TextView>(R.id.tv_lose_permissions_title).text = "无法使用存储权限"
            findViewById<TextView>(R.id.tv_lose_permissions_details).text = "在【设置】>【应用程序】>【${activity?.resources?.getString(com.umeng.umzid.R.string.app_name)}】>【权限】>【存储】中启用照片存储权限"
        }
        DialogViewHelper.setClickListener(findViewById<TextView>(R.id.tv_lose_permissions_sure)) {
            clickListener?.onClick()
            // Opens this app's own details page by building a "package" scheme URI from
            // packageName.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", activity?.packageName, null)
            activity?.startActivity(intent)
            // Called after startActivity, so the dialog closes as the settings screen opens.
            dismiss()
        }
        // Cancel also notifies the listener, so the caller cannot tell the two buttons apart.
        DialogViewHelper.setClickListener(findViewById<TextView>(R.id.tv_lose_permissions_cancel)) {
            clickListener?.onClick()
            dismiss()
        }
    }
}
