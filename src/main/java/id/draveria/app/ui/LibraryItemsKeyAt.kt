/*
 * Adapts a per-item key function to an index-based lazy list key function.
 */
package id.draveria.app.ui

import id.draveria.app.data.LibraryItem

internal class LibraryItemsKeyAt(
    private val key: (LibraryItem) -> Any,
    private val items: List<LibraryItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
