/*
 * Unchecked exception carrying an integer code alongside a mutable, overridden message.
 */
package app.api.net

class ApiException : RuntimeException {
    var code: Int
    override var message: String  // 直接重写 message 属性

    constructor(code: Int,  message: String) {
        this.code = code
        this.message = message  // 直接赋值
    }
}
