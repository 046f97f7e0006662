package id.draveria.app.ui

// Default LazyList contentType: every item gets null.
internal object NullItemContentType : (Any?) -> Any? {
    /**
     * Returning null puts every item in one shared content type.
     */
    override fun invoke(p1: Any?): Any? = null
}
