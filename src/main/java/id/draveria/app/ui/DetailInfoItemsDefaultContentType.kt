package id.draveria.app.ui

/** Returns no value for any detail info item. */
internal object DetailInfoItemsDefaultContentType : Function1<Any?, Void?> {
    /**
     * Ignores the item and always yields null, whatever its type.
     */
    override fun invoke(item: Any?): Void? = null
}
