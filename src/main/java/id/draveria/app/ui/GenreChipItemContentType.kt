package id.draveria.app.ui

// Maps a LazyList index to the content type of the item at that index.
internal class GenreChipItemContentType(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    /**
     * The index must lie within items, as for the item key.
     */
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
