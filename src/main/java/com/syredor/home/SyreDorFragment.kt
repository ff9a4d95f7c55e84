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
import app.common.util.Checks
import app.common.util.ClickHelper
import app.common.util.dp
import app.common.util.getBoolean
import app.common.util.putBoolean
import app.data.local.history.getAll
import app.ext.helper.checkAccess
import app.ext.helper.requestPermission
import app.ext.helper.showAd
import basic.android.common.util.intent.FunctionBase
import scanlib.core.decode.image.ImagePathResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SyreDorFragment : BaseFragment() {

    private var disposable: Job? = null
    private var adapter: ExpressResultAdapter?=null

    override fun getLayoutId(): Int {
        return R.layout.fragment_fast_mail
    }

    override fun initView() {

    }

    override fun initData() {
        putBoolean("isFirst1", true)
        Checks.setupTopBar(requireActivity(),requireView().findViewById<LinearLayout>(R.id.ll_top));


        requireView().findViewById<SwipeRecyclerView>(R.id.rcv_syredor).addItemDecoration(SpaceItemDecoration(dp(8f)))
        requireView().findViewById<SwipeRecyclerView>(R.id.rcv_syredor).layoutManager = LinearLayoutManager(requireActivity())
        adapter = ExpressResultAdapter()
        requireView().findViewById<SwipeRecyclerView>(R.id.rcv_syredor).setAdapter(adapter)
        adapter?.setEmptyView(R.layout.empty_item_layout)
        adapter?.ΣΣΣΣΣガ { adapter, view, position ->
            openDetail((adapter.getItem(position) as Result).number)
        }
        adapter?.ゆΣゆゾガゾ { adapter, view, position ->
            openDetail((adapter.getItem(position) as Result).number,true)
        }

        ClickHelper.clicks(requireView().findViewById<TextView>(R.id.tv_query), object : ClickHelper.OnClickListener {
            override fun onClick() {
                requestPermission(requireActivity(), WYTSUGAJZNMQClosure3x1(this@SyreDorFragment))
            }
        })
        ClickHelper.clicks(requireView().findViewById<ImageView>(R.id.iv_xcsmmd), object : ClickHelper.OnClickListener {
            override fun onClick() {
                requestPermission(requireActivity(), WYTSUGAJZNMQClosure6x1(this@SyreDorFragment))
            }
        })
        ClickHelper.clicks(requireView().findViewById<ImageView>(R.id.iv_sbtptxm), object : ClickHelper.OnClickListener {
            override fun onClick() {
                requestPermission(requireActivity(), WYTSUGAJZNMQClosure4x1(this@SyreDorFragment))
            }
        })
        requireView().findViewById<TextView>(R.id.ll_beian).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG)
        ClickHelper.clicks(requireView().findViewById<TextView>(R.id.ll_beian), object : ClickHelper.OnClickListener {
            override fun onClick() {
                requestPermission(requireActivity(), WYTSUGAJZNMQClosure1x1(this@SyreDorFragment))
            }
        })
    }



    override fun onResume() {
        super.onResume()
        loadDeliveredResults()
        if (getBoolean("isFirst1")) {
            putBoolean("isFirst1", false)
            requireActivity().showAd(requireView().findViewById<FrameLayout>(R.id.fl_n))
        }
    }

    // 显示 deliverystatus 为 2 的记录
    fun loadDeliveredResults() {
        val list = getAll()
        if (list.isNotEmpty()) {
            val newlist =
               list.filter {
                   it.deliverystatus==2}
            adapter?.ガΣゆΣΣゆゾガ(newlist.toMutableList())
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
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
        val dialog = ExpressNumberDialog(requireActivity(), scanned)
        dialog.setConfirmListener(object : ExpressNumberDialog.OnConfirmListener {
            override fun onConfirm(number: String) {
                lookupNumber(number)
            }
        })
        dialog.show()
    }

    private fun lookupNumber(number: String) {
        checkAccess(this) {
            disposable = CoroutineScope(Dispatchers.IO).launch(block = WYTSUGAJZNMQClosure5x1(number, this@SyreDorFragment))
        }
    }

    private fun openDetail(number: String, needReq: Boolean=false) {

        FunctionBase.startActivity(requireActivity(),
            TrackActivity::class.java,
            arrayOf("number" to number,"needReq" to needReq
            ))
    }

    private fun showErrorDialog() {
        PrivacyInfoDialog(requireActivity()).show()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.let { it.cancel() }
    }
}
