package id.draveria.app.ui

/**
 * Maps any value, including null, to a null content type.
 */
internal object LibraryItemsNullContentType : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
