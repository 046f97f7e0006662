/*
 * Turns a per-item content-type function into a lookup by list index; out-of-range indexes throw.
 */
package id.draveria.app.ui

class ItemContentTypeLookup<T>(
    private val contentType: Function1<T, Any?>,
    private val items: List<T>,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

}
