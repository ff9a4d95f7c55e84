package com.ralremex.eoaiskzlxc.eeoaiskz

import app.api.net.ApiClient
import app.common.util.ToastUtils
import app.util.ChannelUtil
import com.app.network.model.AppChannelConfig
import com.app.network.model.VersionUpdateInfo
import com.bc.syredor.wlkdssc.R
import com.google.gson.Gson
import common.util.tools.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 检查更新：服务端的版本配置与当前版本比较
class CheckUpdateAction(val settingsFragment: SettingsFragment) : () -> Unit {
    override operator fun invoke() {
        val request = AppChannelConfig()
        request.appSource = "wlkdssc"
        request.channelName = ChannelUtil.getChannel(settingsFragment.requireContext())
        request.configKey = "version_update"
        settingsFragment.job = CoroutineScope(Dispatchers.Main).launch {
            val info = try {
                val config = ApiClient(2).apiService().getConfigList(request).apiData()
                Gson().fromJson(config?.configValue, VersionUpdateInfo::class.java)
            } catch (e: Exception) {
                ToastUtils.show(settingsFragment.getString(R.string.connect_error))
                return@launch
            }
            if (info?.versionId != null && isNewer(info.versionId!!, AppInfo.getAppVersion())) {
                ToastUtils.show("发现新版本V${info.versionId}\n${info.versionBody ?: ""}")
            } else {
                ToastUtils.show("当前已是最新版本")
            }
        }
    }

    private fun isNewer(remote: String, local: String): Boolean {
        val r = remote.split(".").map { it.toIntOrNull() ?: 0 }
        val l = local.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(r.size, l.size)) {
            val diff = r.getOrElse(i) { 0 } - l.getOrElse(i) { 0 }
            if (diff != 0) return diff > 0
        }
        return false
    }
}
