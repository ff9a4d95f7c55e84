/*
 * Mutable holder for a protocol URL, its nullable type, channel and app source.
 */
package com.app.network.model

class ProtocolInfo {
    var channel: String? = null
    var appSource: String? = null
    var protocolUrl: String? = null
    var protocolType: Int? = null
}
