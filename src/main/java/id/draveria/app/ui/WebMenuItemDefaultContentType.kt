/*
 * Content-type function that ignores its argument and always returns null.
 */
package id.draveria.app.ui

internal object WebMenuItemDefaultContentType : (Any?) -> Any? {
    override fun invoke(value: Any?) = null
}
