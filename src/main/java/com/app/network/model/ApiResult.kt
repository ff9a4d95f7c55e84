/*
 * Represents an outcome as success with optional data, an exception, or a message.
 */
package com.app.network.model

sealed class ApiResult<out T> {
    data class Success<out T>(val data: T? = null) : ApiResult<T>()
    /**
     * Nothing plus the covariant T lets an error stand for any ApiResult<T>.
     */
    data class Error(val exception: Exception) : ApiResult<Nothing>()
    data class ErrorMessage(val message: String) : ApiResult<Nothing>()

    override fun toString(): String = when (this) {
        is Success<*> -> "Success[data=$data]"
        is Error -> "Error[exception=$exception]"
        is ErrorMessage -> this.message
    }
}
