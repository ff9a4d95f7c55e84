/*
 * Sends a feedback request through the remote data source and returns that source's ApiResult to
 * the caller as is.
 */
package app.repository

import app.repository.feedback.FeedbackRemoteDataSource
import com.app.network.model.ApiResult
import com.app.network.model.FeedbackRequest

/**
 * Keeps only the remote data source and hands each call on to it.
 */
class FeedbackRepository (private val remoteDataSource: FeedbackRemoteDataSource) {
    suspend fun feedback(bean: FeedbackRequest) : ApiResult<String> {
        val result = remoteDataSource.feedback(bean)
        if (result is ApiResult.Success) {
        }
        return result
    }
}
