/*
 * Maps an integer service type to a fixed base URL; any unmapped type throws instead of returning
 * null.
 */
package app.api.net

fun getBaseUrl(type: Int): String {
    val host: String? = when (type) {
        2 -> "https://app-api.service.example/"
        3 -> "https://api.jisuapi.com/"
        4 -> "https://aip.baidubce.com/"
        5 -> "https://api.kuyinyun.com/"
        else -> null
    }
    return host ?: throw UninitializedPropertyAccessException("lateinit property host has not been initialized")
}
