/*
 * Submits feedback over the network and turns the server's reply into an ApiResult. The public
 * feedback method runs the private request inside safeCall. The request maps a response code of
 * 200 to Success with the response data, and any other code to an Error that wraps the server
 * message.
 */
package app.repository.feedback

import app.api.net.ApiClient
import app.common.net.safeCall
import com.app.network.model.ApiResult
import com.app.network.model.FeedbackRequest
import java.io.IOException

class FeedbackRemoteDataSource {
    suspend fun feedback(bean: FeedbackRequest): ApiResult<String> {
        return safeCall { requestFeedback(bean) }
    }

    private suspend fun requestFeedback(bean: FeedbackRequest): ApiResult<String> {

        val res = ApiClient(2).apiService().submitFeedback(bean)
        return if (res.code == 200)
            ApiResult.Success(res.data)
        else ApiResult.Error(IOException("Failed to get feedback" + res.message))
    }
}
