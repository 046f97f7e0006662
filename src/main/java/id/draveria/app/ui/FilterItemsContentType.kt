/*
 * Turns a per-string content type function into per-index lookup; the default returns null for
 * every index.
 */
package id.draveria.app.ui

internal fun filterItemsContentType(contentType: (item: String) -> Any? = FilterItemsDefaultContentType, items: List<String>): (itemIndex: Int) -> Any? {
    return { itemIndex: Int -> contentType(items[itemIndex]) }
}
