/*
 * Shows saved express records whose deliverystatus is 2 and lets the user start a tracking query
 * by typing a number, scanning with the camera or picking an image. Camera and image results come
 * back through onActivityResult, where they are turned into a number, shown in a confirmation
 * dialog and then passed to lookupNumber. lookupNumber launches a main-thread coroutine once
 * DialogViewHelper.requestAppKey calls back. The adapter is created in initData and refilled on
 * every onResume. The single job field holds only the latest query, which onDestroyView cancels.
 */
package com.syredor.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Vibrator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.network.model.Result
import com.bc.syredor.app.R
import com.dormerel.eoaslzx.ExpressResultAdapter
import com.widget.decoration.SpaceItemDecoration
import com.syredor.app.base.BaseFragment
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import app.ui.dialog.ExpressNumberDialog
import app.ui.dialog.PrivacyInfoDialog
import com.gyf.immersionbar.ImmersionBar
import app.util.ClickBinder
import app.common.util.dp
import app.prefs.PrefsStore
import app.app.net.storage.ExpressInfoStore
import app.settings.DialogViewHelper
import org.jetbrains.anko.internals.AnkoInternals
import scanlib.core.decode.image.ImagePathResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SyreDorFragment : BaseFragment() {

    /**
     * Overwritten by each lookupNumber call, so only the most recent query coroutine can be
     * cancelled.
     */
    private var job: Job? = null
    /**
     * Stays null until initData runs, and every use goes through a safe call, so loading before
     * that point does nothing.
     */
    private var adapter: ExpressResultAdapter?=null

    override fun getLayoutId(): Int {
        return R.layout.fragment_fast_mail
    }

    override fun initView() {

    }

    override fun initData() {
        // Re-arms the one-time ad, so after each initData run the next onResume shows it once.
        PrefsStore.put("isFirst1", true)
        ImmersionBar.setTitleBar(requireActivity(),requireView().findViewById<LinearLayout>(R.id.ll_top));


        requireView().findViewById<SwipeRecyclerView>(R.id.rcv_syredor).addItemDecoration(SpaceItemDecoration(dp(8f)))
        requireView().findViewById<SwipeRecyclerView>(R.id.rcv_syredor).layoutManager = LinearLayoutManager(requireActivity())
        adapter = ExpressResultAdapter()
        requireView().findViewById<SwipeRecyclerView>(R.id.rcv_syredor).setAdapter(adapter)
        adapter?.setEmptyView(R.layout.empty_item_layout)
        // A tap on the row opens the detail with needReq left false, while a tap on a child view
        // passes true.
        adapter?.setOnItemClickListener { adapter, view, position ->
            openDetail((adapter.getItem(position) as Result).number)
        }
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            openDetail((adapter.getItem(position) as Result).number,true)
        }

        // Each button hands DialogViewHelper.startPage an action object bound to this fragment,
        // and the click goes through ClickBinder rather than a plain listener.
        ClickBinder.instance.bind(requireView().findViewById<TextView>(R.id.tv_query), object : ClickBinder.OnClick {
            override fun onClick() {
                DialogViewHelper.startPage(requireActivity(), SubmitNumberAction(this@SyreDorFragment))
            }
        })
        ClickBinder.instance.bind(requireView().findViewById<ImageView>(R.id.iv_xcsmmd), object : ClickBinder.OnClick {
            override fun onClick() {
                DialogViewHelper.startPage(requireActivity(), RequestCameraPermissionAction(this@SyreDorFragment))
            }
        })
        ClickBinder.instance.bind(requireView().findViewById<ImageView>(R.id.iv_sbtptxm), object : ClickBinder.OnClick {
            override fun onClick() {
                DialogViewHelper.startPage(requireActivity(), RequestImagePermissionAction(this@SyreDorFragment))
            }
        })
        // The bitwise OR adds the underline and keeps the paint flags the view already has.
        requireView().findViewById<TextView>(R.id.ll_beian).getPaint().apply { flags = flags or Paint.UNDERLINE_TEXT_FLAG }
        ClickBinder.instance.bind(requireView().findViewById<TextView>(R.id.ll_beian), object : ClickBinder.OnClick {
            override fun onClick() {
                DialogViewHelper.startPage(requireActivity(), OpenBeianAction(this@SyreDorFragment))
            }
        })
    }



    override fun onResume() {
        super.onResume()
        loadDeliveredResults()
        // The flag is cleared before the ad is shown, so later resumes skip it until initData sets
        // it to true again.
        if (PrefsStore.getBoolean("isFirst1")) {
            PrefsStore.put("isFirst1", false)
            DialogViewHelper.showAd(requireActivity(), requireView().findViewById<FrameLayout>(R.id.fl_n))
        }
    }

    // 显示 deliverystatus 为 2 的记录
    fun loadDeliveredResults() {
        val list = ExpressInfoStore.loadList()
        // For stored statuses 2, 1 and 2, the filter keeps two rows; an empty store clears the
        // adapter so the empty layout can show.
        if (list.isNotEmpty()) {
            val newlist =
               list.filter {
                   it.deliverystatus==2}
            adapter?.setList(newlist.toMutableList())
        } else adapter?.setList(null)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1001 carries a decoded text under scanResult, and 1002 carries an image
        // location under imageUri; any other code or a cancelled result is ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val scanValue = data.getStringExtra("scanResult").toString()

                if (scanValue.length > 0) {

                    // 有值时的处理代码
                    queryScannedNumber(scanValue)
                } else {
                    // 无值时的处理代码
                    showErrorDialog()
                }
            }
        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val imagePath = data.getStringExtra("imageUri").toString()
                // The image is decoded to a number, and the device vibrates before the result is
                // checked, so the user feels feedback even when decoding fails.
                val scanResult = ImagePathResolver.resolveImagePath(imagePath)
                vibrateDevice()
                if (scanResult == null || scanResult.isEmpty())
                    showErrorDialog()
                else {
                    queryScannedNumber(scanResult)
                }
            }
        }
    }


    // 添加震动反馈
    fun vibrateDevice() {
        val vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // 执行振动效果
        vibrator.vibrate(200)
    }

    // 查询扫描的快递单号
    fun queryScannedNumber(scanned: String) {
        // The scanned text is only a proposal, and the query starts only when the user confirms in
        // the dialog, which may hand back an edited number.
        val dialog = ExpressNumberDialog(requireActivity(), scanned)
        dialog.setOnConfirmListener(object : ExpressNumberDialog.OnConfirmListener {
            override fun confirm(number: String) {
                lookupNumber(number)
            }
        })
        dialog.show()
    }

    fun lookupNumber(number: String) {
        DialogViewHelper.requestAppKey(this) {
            // The query runs on Dispatchers.Main in a scope that is not tied to the fragment, so
            // onDestroyView has to cancel it by hand.
            job = CoroutineScope(Dispatchers.Main).launch(block = QueryExpressAction(number, this@SyreDorFragment))
        }
    }

    fun openDetail(number: String, needReq: Boolean=false) {

        // Both values travel as intent extras named number and needReq to TrackActivity.
        AnkoInternals.internalStartActivity(requireActivity(),
            TrackActivity::class.java,
            arrayOf("number" to number,"needReq" to needReq
            ))
    }

    private fun showErrorDialog() {
        // Used when a scan or an image yields no text.
        PrivacyInfoDialog(requireActivity()).show()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        job?.cancel()
    }
}
