package id.draveria.app.ui

/**
 * Maps any value, including null, to a null key.
 */
internal object LibraryItemsNullKey : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
