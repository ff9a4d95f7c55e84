/*
 * Pairs a required string tag, set from the constructor, with optional untyped data.
 */
package com.app.network.model

class TaggedData(i: String) {
    var tag: String
    var data: Any? = null

    init {
        this.tag = i
    }
}
