/*
 * Mutable record of one configuration entry: its key, name, value, lastValues, remark, channel,
 * source and timestamps.
 */
package com.app.network.model

class ConfigItem {
    /**
     * Numeric fields start at 0 and text fields at null.
     */
    var id = 0
    var configKey: String? = null
    var name: String? = null
    var configValue: String? = null
    var lastValues: String? = null
    var remark: String? = null
    var channelName: String? = null
    var appSource: String? = null
    var type = 0
    var createTime: String? = null
    var status = 0
    var updateTime: String? = null
    var deleted = 0
}
