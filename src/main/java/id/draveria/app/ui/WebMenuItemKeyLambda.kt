/*
 * Turns a per-item key function into an index-based key lookup over items.
 */
package id.draveria.app.ui

internal class WebMenuItemKeyLambda(
    private val key: (WebMenuItem) -> Any,
    private val items: List<WebMenuItem>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
