package com.app.ui

import androidx.lifecycle.MutableLiveData
import app.common.util.ToastUtils
import app.repository.FeedbackRepository
import com.app.network.model.ApiResult
import com.app.network.model.FeedbackRequest
import com.cyrevik.wwiauso.viewmodel.CoroutineViewModel

class FeedbackViewModel(private val repository: FeedbackRepository) : CoroutineViewModel() {

    val submitResult = MutableLiveData<String>()

    fun submit(request: FeedbackRequest) = launchUI {
        when (val result = repository.feedback(request)) {
            is ApiResult.Success -> submitResult.value = "提交成功，感谢您的反馈"
            is ApiResult.Error -> ToastUtils.show("提交失败：${result.exception.message}")
            is ApiResult.ErrorMessage -> ToastUtils.show(result.message)
        }
    }
}
