/*
 * Mutable entry with a title, an integer count and a selection flag.
 */
package com.app.network.model

class SelectableItem(var title: String, var count: Int, var isSelect: Boolean)
