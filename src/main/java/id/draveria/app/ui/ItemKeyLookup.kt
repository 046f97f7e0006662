/*
 * Maps an index to the key computed from items[index]; bad indexes throw.
 */
package id.draveria.app.ui

class ItemKeyLookup<T>(
    private val key: Function1<T, Any?>,
    private val items: List<T>,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return key(items[index])
    }

}
