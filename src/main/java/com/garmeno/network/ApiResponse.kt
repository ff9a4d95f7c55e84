package com.garmeno.network

import app.api.net.ApiException

data class ApiResponse<T>(val code: Int, val message: String, var data: T?) {
    /** Returns [data] when [code] is 200, otherwise throws an [ApiException]. */
    fun apiData(): T? {
        // Only 200 counts as success; a 200 with null data returns null.
        if (code == 200) {
            return data?.let {
                return data
            }
        }
        throw ApiException(code, message)
    }
}
