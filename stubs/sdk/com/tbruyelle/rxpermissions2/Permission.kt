// Stand-in for RxPermissions' Permission (not served): a permission name (or several, comma-joined)
// and whether it is granted.
package com.tbruyelle.rxpermissions2

data class Permission(@JvmField val name: String, @JvmField val granted: Boolean)
