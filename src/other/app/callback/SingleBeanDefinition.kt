/*
 * Defines a one-method interface whose implementers are handed a CallbackEvent to handle.
 */
package app.callback

interface SingleBeanDefinition {
    fun handle(event: CallbackEvent)
}
