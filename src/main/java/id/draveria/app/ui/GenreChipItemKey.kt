package id.draveria.app.ui

// Maps a LazyList index to the key of the item at that index.
internal class GenreChipItemKey(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    /**
     * items[index] throws for an index outside 0 until items.size.
     */
    override fun invoke(index: Int): Any? =
        key(items[index])
}
