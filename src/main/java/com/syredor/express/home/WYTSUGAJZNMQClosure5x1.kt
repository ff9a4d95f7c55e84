package com.syredor.express.home

import app.api.net.SingleBeanDefinition
import app.base.common.store.ExpressInfoStore
import app.ui.dialog.PromptDialog
import app.utils.common.AppConfig
import com.app.network.model.ApiResponse
import kotlinx.coroutines.CoroutineScope

class WYTSUGAJZNMQClosure5x1(
    private val number: String,
    private val fragment: SyreDorFragment
) : suspend (CoroutineScope) -> Unit {
    // Queries the express info for the number; any failure shows a prompt dialog
    override suspend fun invoke(scope: CoroutineScope) {
        val response: ApiResponse = try {
            val apiService = SingleBeanDefinition(3).getApiService()
            apiService.queryExpress(AppConfig.getString("appkey"), number)
        } catch (ex: Exception) {
            PromptDialog(fragment.requireActivity()).show()
            return
        }
        try {
            if (response.status == 0 && response.result != null) {
                ExpressInfoStore.saveExpressInfo(response.result)
                fragment.showSyredorDetail(response.result.number)
            }
        } catch (ex: Exception) {
            PromptDialog(fragment.requireActivity()).show()
        }
    }
}
