package app.common.net

import com.app.network.model.ApiResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/** 请求抛出的异常转为 ApiResult.Error */
suspend fun <T : Any> safeCall(call: suspend () -> ApiResult<T>): ApiResult<T> = try {
    call()
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    ApiResult.Error(IOException(e.message ?: "网络请求失败", e))
}
