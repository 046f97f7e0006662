package id.draveria.app.ui

// Default LazyList contentType: every item gets null.
internal object NullItemContentType : (Any?) -> Any? {
    /**
     * Returning null puts every item in one shared content type.
     */
    override fun invoke(item: Any?): Any? = null
}
