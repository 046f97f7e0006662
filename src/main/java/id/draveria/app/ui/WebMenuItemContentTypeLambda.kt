/*
 * Adapts a per-item content-type function into an index-based lookup over a fixed item list.
 */
package id.draveria.app.ui

internal class WebMenuItemContentTypeLambda(
    private val contentType: (WebMenuItem) -> Any?,
    private val items: List<WebMenuItem>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
