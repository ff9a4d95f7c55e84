// Stand-in for the key SDK's AccountCallBack (com.ny.key, not served): callers override only the
// answers they use, so each has an empty default body.
package com.ny.key

interface AccountCallBack {
    /** The express-query app key. */
    fun jishuInfro(key: String?) {}

    /** The access key / secret key pair. */
    fun zijieInfro(ak: String, sk: String) {}

    /** No key could be had. */
    fun error() {}
}
