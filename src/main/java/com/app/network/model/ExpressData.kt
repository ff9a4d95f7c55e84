/*
 * Pairs a time string with a status string as one immutable record.
 */
package com.app.network.model

data class ExpressData(
    val time: String,
    val status: String,
)
