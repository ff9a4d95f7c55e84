/*
 * Holds a message string, a nullable result and an integer status.
 */
package com.app.network.model

data class ApiResponse(
    val msg: String,
    val result: Result?,
    val status: Int
)
