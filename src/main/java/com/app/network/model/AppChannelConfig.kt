/*
 * Mutable holder that pairs an app source and a channel name with a config key.
 */
package com.app.network.model

class AppChannelConfig {
    var appSource: String? = null
    var channelName: String? = null
    var configKey: String? = null
}
