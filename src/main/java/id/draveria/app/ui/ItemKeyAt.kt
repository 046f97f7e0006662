/*
 * Turns an item-based key function into an index-based one.
 */
package id.draveria.app.ui

private class ItemKeyAt(
    private val key: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
