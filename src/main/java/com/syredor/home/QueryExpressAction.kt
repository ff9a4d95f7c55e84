package com.syredor.home

import app.api.net.ApiClient
import app.app.net.storage.ExpressInfoStore
import app.ui.dialog.PromptDialog
import app.prefs.PrefsStore
import com.app.network.model.ApiResponse
import kotlinx.coroutines.CoroutineScope

class QueryExpressAction(
    private val number: String,
    private val fragment: SyreDorFragment
) : suspend (CoroutineScope) -> Unit {
    // Queries the express info for the number; any failure shows a prompt dialog
    override suspend fun invoke(scope: CoroutineScope) {
        val response: ApiResponse = try {
            val apiService = ApiClient(3).apiService()
            apiService.expressQuery(PrefsStore.getString("appkey"), number)
        } catch (ex: Exception) {
            PromptDialog(fragment.requireActivity()).show()
            return
        }
        try {
            if (response.status == 0 && response.result != null) {
                ExpressInfoStore.add(response.result)
                fragment.openDetail(response.result.number)
            }
        } catch (ex: Exception) {
            PromptDialog(fragment.requireActivity()).show()
        }
    }
}
