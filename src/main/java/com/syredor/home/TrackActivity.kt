package com.syredor.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.net.ApiClient
import app.app.net.storage.ExpressInfoStore
import app.common.util.ToastUtils
import app.settings.DialogViewHelper
import com.app.network.model.Result
import com.bc.syredor.wlkdssc.R
import com.bumptech.glide.Glide
import com.dormerel.eoaslzx.ExpressTrackAdapter
import com.syredor.app.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 物流详情：extras number（单号）、needReq（是否重新查询并更新保存的记录）
 */
class TrackActivity : BaseActivity() {

    private val adapter = ExpressTrackAdapter()
    private var job: Job? = null

    override fun getLayoutId(): Int = R.layout.activity_track

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = "物流详情"
        findViewById<RecyclerView>(R.id.rv_track).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_track).adapter = adapter
        adapter.setOnItemChildClickListener { _, _, position ->
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", adapter.getItem(position).status))
            ToastUtils.show("复制成功")
        }
    }

    override fun initData() {
        val number = intent.getStringExtra("number") ?: return
        showResult(ExpressInfoStore.find(number))
        if (!intent.getBooleanExtra("needReq", false)) return
        DialogViewHelper.requestAppKey(this) { appkey ->
            job = CoroutineScope(Dispatchers.Main).launch {
                val response = try {
                    ApiClient(3).apiService().expressQuery(appkey, number)
                } catch (e: Exception) {
                    return@launch
                }
                if (response.status == 0 && response.result != null) {
                    ExpressInfoStore.update(response.result)
                    showResult(ExpressInfoStore.find(number))
                }
            }
        }
    }

    private fun showResult(result: Result?) {
        if (result == null) return
        Glide.with(this).load(result.logo).into(findViewById<ImageView>(R.id.iv_logo))
        findViewById<TextView>(R.id.tv_company).text = result.typename
        findViewById<TextView>(R.id.tv_number).text = result.number
        findViewById<TextView>(R.id.tv_status).text = STATUS.getOrElse(result.deliverystatus) { "" }
        adapter.setList(result.list)
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
    }

    companion object {
        // deliverystatus 的含义，与物流列表一致
        private val STATUS = listOf("", "运输中", "派送中", "已签收", "派送失败")
    }
}
