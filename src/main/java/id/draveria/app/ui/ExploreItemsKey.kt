/*
 * Turns an optional per-item key function into per-index lookup, and passes null through
 * unchanged.
 */
package id.draveria.app.ui

import id.draveria.app.data.CatalogItem

internal fun exploreItemsKey(key: ((item: CatalogItem) -> Any)?, items: List<CatalogItem>): ((index: Int) -> Any)? {
    if (key == null) return null
    return { index: Int -> key(items[index]) }
}
