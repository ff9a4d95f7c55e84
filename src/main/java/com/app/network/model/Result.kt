/*
 * Bundles ExpressData entries with mutable identifying strings and two integer fields.
 */
package com.app.network.model

data class Result(
    var list: List<ExpressData>,
    var number: String,
    var type: String,
    var typename: String,
    var logo: String,
    var deliverystatus: Int,
    var issign: Int,
)
