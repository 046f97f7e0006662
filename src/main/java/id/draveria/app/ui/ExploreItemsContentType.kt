/*
 * Turns a per-item content type function into the per-index form a lazy grid expects; by default
 * every index yields null.
 */
package id.draveria.app.ui

import id.draveria.app.data.CatalogItem

internal fun exploreItemsContentType(contentType: (item: CatalogItem) -> Any? = ExploreItemsDefaultContentType, items: List<CatalogItem>): (itemIndex: Int) -> Any? {
    return { itemIndex: Int -> contentType(items[itemIndex]) }
}
